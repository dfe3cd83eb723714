/*
 * Receives a camera's RTP stream, splits it into packets by their two-byte length prefix, counts
 * them, and passes video and audio packets to a separate sender thread through a bounded queue of
 * pooled buffers. The public constructor allocates the pool, the queue and the counters up front.
 * run() must then execute on its own thread: it starts the sender, wakes threads waiting on this
 * object, loops over packets, and finally stops the sender and releases what was allocated. Other
 * threads read or reset the byte total through synchronized methods, so run() updates the counters
 * under the same lock. The static methods each rebuild a fixed string from two integer tables.
 */
package com.sec.smarthome.framework.service.rtsp;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * run() ends by calling destroy(), which nulls the pool, the queue and the counters, and only the
 * constructor creates them. Each instance therefore serves a single run.
 */
public class RTPDataReceiver implements Runnable
{
    /**
     * Android log tag for run()'s messages. The static initializer below assigns it once, when the
     * class loads.
     */
    private static String                   TAG;

    /**
     * run() reads this stream through a DataInputStream wrapper. It must carry length-prefixed
     * packets in the layout described on run().
     */
    private InputStream                     mCameraIS                  = null;
    private Thread                          mParentThread              = null;
    /**
     * run() draws one buffer from this pool for each forwarded packet. The same pool object is
     * also passed to the sender, so both threads work with it.
     */
    private BufferPool                      mGlobalBufferPool          = null;
    /**
     * Created and started by run(); run()'s finally block interrupts it and joins it.
     */
    private RTPDataSender                   mDataSender1               = null;
    private Thread                          mDataSenderThread1         = null;
    /**
     * Hand-off queue from run() to the sender, bounded at 15 entries by init(). While it is full,
     * put() in run() blocks, so reading from the camera slows to the sender's pace.
     */
    private ArrayBlockingQueue<BufferPool.Buffer> mDataSenderBufferPool1 = null;
    /**
     * Passed unchanged to the sender's constructor. The public constructor replaces the -1
     * default.
     */
    private int                             mDataSenderDestPort1       = -1;
    /**
     * Guarded by this object's lock once run() starts. destroy() sets it to null, after which both
     * accessors treat the counters as absent.
     */
    private RTPPacketStats                  mStats                     = null;
    private String                          mSessionId                 = null;
    private int                             mRTSPProtocol              = RTSPProxyServerConfig.RTSPProtocol.RTSP_CUSTOM;
    /**
     * Staging array for one packet at a time. It starts at RTSP_PACKET_SIZE bytes and only grows,
     * at most to 65535, the largest 16-bit length.
     */
    private byte                            rawBuffer[]                = null;
    private String                          mPeerID                    = null;
    public  Context                         mContext                   = null;

    // Log tag, stored XOR-encoded
    static
    {
        // The tag is rebuilt from two 15-entry tables, codes and mask, combined index by index.
        int[] codes = new int[15];
        codes[14] = -60 ;
        codes[13] = -29833 ;
        codes[12] = -3 ;
        codes[11] = -31381 ;
        codes[10] = -32 ;
        codes[9] = -28640 ;
        codes[8] = -11 ;
        codes[7] = 8521 ;
        codes[6] = 22080 ;
        codes[5] = -11230 ;
        codes[4] = -75 ;
        codes[3] = 17232 ;
        codes[2] = -32493 ;
        codes[1] = -43 ;
        codes[0] = -109 ;
        int[] mask = new int[15];
        mask[14] = -74 ;
        mask[13] = -29934 ;
        mask[12] = -117 ;
        mask[11] = -31486 ;
        mask[10] = -123 ;
        mask[9] = -28605 ;
        mask[8] = -112 ;
        mask[7] = 8475 ;
        mask[6] = 22049 ;
        mask[5] = -11178 ;
        mask[4] = -44 ;
        mask[3] = 17172 ;
        mask[2] = -32445 ;
        mask[1] = -127 ;
        mask[0] = -63 ;
        // Each codes entry is replaced by its XOR with the mask entry at the same index. The loop
        // covers all 15 positions because both tables have the same length.
        for (int i = 0; i < mask.length; i++) {
            codes[i] = mask[i] ^ codes[i];
        }
        char[] chars = new char[codes.length];
        // The cast to char keeps only the low 16 bits of each int, giving one UTF-16 unit per
        // table entry.
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) codes[i];
        }
        String tmp = new String(chars);
        // intern() returns the JVM's canonical instance for this content, so TAG shares one object
        // with any equal interned string.
        TAG = tmp.intern();
    }



    /**
     * Per-session packet counters. As a non-static inner class, each instance belongs to one
     * RTPDataReceiver, and after construction its fields are touched only under that receiver's
     * lock.
     */
    class RTPPacketStats
    {
        public RTPPacketStats()
        {
            // Java already zeroes long fields. These assignments only make the starting state
            // explicit.
            mAllPacketsCount        = 0;
            mVideoPacketsCount      = 0;
            mAudioPacketsCount      = 0;
            mJunkPacketsCount       = 0;
            mBytesReceived          = 0;
            mlastPacketTS           = 0;
        }

        /**
         * Each packet read adds one here and one to exactly one of the three counters below. Only
         * the byte total is ever reset, so this equals video + audio + junk for the whole run.
         */
        public  long mAllPacketsCount;
        public  long mVideoPacketsCount;
        public  long mAudioPacketsCount;
        public  long mJunkPacketsCount;
        /**
         * Sum of packet lengths without their two-byte prefixes. For example, packets of 1200 and
         * 300 bytes give 1500. resetRxDataBytes() sets it back to zero.
         */
        public  long mBytesReceived;
        /**
         * Milliseconds from System.currentTimeMillis() at the most recent packet of any kind, junk
         * included.
         */
        public  long mlastPacketTS;
    }


    /**
     * Shared part of construction. The public constructor chains here first and then sets the
     * stream, port, context and peer fields.
     */
    private RTPDataReceiver(Thread aParentThread, String sessionId)
    {
        mParentThread   = aParentThread;
        mSessionId      = sessionId;
    }


    /**
     * All allocation happens here through init(), so the object is complete before a thread runs
     * it. No reading starts until run() is called.
     */
    public  RTPDataReceiver(Thread aParentThread,
                            String sessionId,
                            InputStream cameraIS,
                            int     dataSenderDestPort1,
                            Context aContext,
                            String   peerId)
    {
        this(aParentThread, sessionId);
        mContext                = aContext;
        mCameraIS               = cameraIS;
        mDataSenderDestPort1    = dataSenderDestPort1;
        mRTSPProtocol           = RTSPProxyServerConfig.RTSPProtocol.RTSP_CUSTOM;
        mPeerID                 = peerId;


        // init() runs last so the pool and queue exist before any thread can call run(). Its
        // boolean result is not checked.
        init();
    }


    /**
     * Creates the buffer pool, the 15-slot hand-off queue and fresh counters, and always returns
     * true.
     */
    private boolean init()
    {
        mGlobalBufferPool =  new BufferPool(15, 2048);
        // The pool is constructed and initialised in two separate calls, both before run() can
        // draw a buffer.
        mGlobalBufferPool.init();
        // The capacity of 15 matches the first argument given to the pool above.
        mDataSenderBufferPool1 = new ArrayBlockingQueue<BufferPool.Buffer>(15);
        mStats = new RTPPacketStats();

        return true;
    }

    /**
     * Releases what init() and run() allocated. run()'s finally block calls it under this object's
     * lock after interrupting and joining the sender. A concurrent getRxDataBytes() therefore sees
     * either the live counters or null.
     */
    private void destroy()
    {
        if (mDataSenderBufferPool1 != null)
        {
            // Clearing drops any buffers the sender had not yet taken, so those packets are never
            // forwarded.
            mDataSenderBufferPool1.clear();
            mDataSenderBufferPool1 = null;
        }

        if (mGlobalBufferPool != null)
        {
            mGlobalBufferPool.destroy();
            mGlobalBufferPool = null;
        }

        rawBuffer = null;
        // From here on, getRxDataBytes() returns 0 and resetRxDataBytes() does nothing, because
        // both check mStats for null.
        mStats = null;
    }

    /**
     * Reads the camera's RTP stream, cuts it into packets and queues the video and audio ones for
     * the sender thread, which passes them to the media player. On the stream each packet follows
     * its length in two bytes, high byte first (RTP over a connection, RFC 4571). Runs until the
     * stream ends or fails, or the thread is interrupted.
     */
    @Override
    public void run()
    {
        // The sender receives the same queue and pool plus the destination port. It starts before
        // the first read, so the queue is drained from the first packet on.
        mDataSender1 = new RTPDataSender(mDataSenderBufferPool1, mGlobalBufferPool, mDataSenderDestPort1);
        // A null thread group lets Thread choose the group by its default rules. The name
        // identifies the sender thread in thread dumps.
        mDataSenderThread1 = new Thread(null, mDataSender1, "RtpDataSender");
        mDataSenderThread1.start();
        // Allocated per run rather than in init(), so each run starts at RTSP_PACKET_SIZE bytes
        // and grows only when a longer packet arrives.
        rawBuffer = new byte[RTSPProxyServerConfig.RTSP_PACKET_SIZE];

        // The proxy waits on this receiver until it is ready
        synchronized (this)
        {
            // By this point the sender thread is running and rawBuffer exists, so any thread woken
            // here finds both in place.
            notifyAll();
        }

        // readUnsignedShort and readFully block until the requested bytes arrive. Each throws
        // EOFException if the stream ends first.
        DataInputStream in = new DataInputStream(mCameraIS);
        try
        {
            // The interrupt flag is tested before each packet. An interrupt that arrives while
            // put() waits ends the loop through InterruptedException instead.
            while (!Thread.currentThread().isInterrupted())
            {
                // Two bytes, high byte first, read as 0 to 65535. For example, 0x05 0xDC gives
                // 1500. A length of 0 is accepted and reads no packet bytes.
                int len = in.readUnsignedShort();
                // Once rawBuffer grows, it stays large. After one 4000-byte packet it holds at
                // least 4000 bytes for the rest of the run.
                if (len > rawBuffer.length)
                {
                    rawBuffer = new byte[len];
                }
                // readFully loops over short reads until exactly len bytes are in place. If the
                // stream ends mid-packet, it throws EOFException, which ends the run the same way
                // a clean end does.
                in.readFully(rawBuffer, 0, len);

                // Payload type in the second header byte, past the marker bit
                int payloadType = len > 1 ? rawBuffer[1] & RTSPProxyServerConfig.RTP_PAYLOAD_TYPE_MASK : -1;
                // Packets of 0 or 1 bytes get payloadType -1 and are counted as junk. The counters
                // change under the lock because getRxDataBytes() and resetRxDataBytes() run on
                // other threads.
                synchronized (this)
                {
                    // Example: a 1200-byte packet whose type matches RTP_VIDEO_DATA adds one to
                    // the total, 1200 to the bytes and one to the video count, then falls through
                    // to be forwarded.
                    mStats.mAllPacketsCount++;
                    mStats.mBytesReceived += len;
                    mStats.mlastPacketTS = System.currentTimeMillis();
                    if (payloadType == RTSPProxyServerConfig.RTP_VIDEO_DATA)
                    {
                        mStats.mVideoPacketsCount++;
                    }
                    else if (payloadType == RTSPProxyServerConfig.RTP_AUDIO_DATA)
                    {
                        mStats.mAudioPacketsCount++;
                    }
                    else
                    {
                        // A type that matches neither constant is counted but never queued, so no
                        // pool buffer is spent on it.
                        mStats.mJunkPacketsCount++;
                        // continue leaves the synchronized block, which releases the lock before
                        // the next length is read.
                        continue;
                    }
                }

                // Only video and audio packets reach this point, so they are the only ones that
                // take buffers from the pool.
                BufferPool.Buffer buffer = mGlobalBufferPool.getFreeBuffer();
                // The buffer gets a new array when it has none or its array is too short. For
                // example, a 3000-byte packet in a buffer holding 2048 bytes gets a new array of
                // max(3000, RTP_BUFF_SIZE) bytes.
                if (buffer.getData() == null || buffer.getData().length < len)
                {
                    buffer.setBuffer(new byte[Math.max(len, RTSPProxyServerConfig.RTP_BUFF_SIZE)]);
                }
                // Copying out of rawBuffer frees rawBuffer for the next packet while this copy
                // waits in the queue.
                System.arraycopy(rawBuffer, 0, buffer.getData(), 0, len);
                // The array may be longer than the packet. validBytes marks how much of it is
                // packet data.
                buffer.validBytes = len;
                // Only video and audio packets get this far, so false here means audio.
                buffer.isVideo = payloadType == RTSPProxyServerConfig.RTP_VIDEO_DATA;
                // put() blocks while all 15 slots are taken. An interrupt during that wait throws
                // InterruptedException and ends the run.
                mDataSenderBufferPool1.put(buffer);
            }
        }
        catch (EOFException e)
        {
            // This handler must come before the general Exception one. EOFException is a subclass,
            // so listing it later would make it unreachable and fail to compile.
            Log.i(TAG, "RTP stream ended (" + mSessionId + ")");
        }
        catch (InterruptedException e)
        {
            // Reached when put() is interrupted. An interrupt caught by the loop's own
            // isInterrupted() test exits quietly, without this message.
            Log.i(TAG, "RTP receiver interrupted (" + mSessionId + ")");
        }
        catch (Exception e)
        {
            // Any other failure ends the run the same way and logs the exception's text: an
            // IOException from the stream, or a runtime error in the loop body such as a failure
            // while filling a buffer.
            Log.e(TAG, "RTP receive failed (" + mSessionId + "): " + e);
        }
        finally
        {
            // The sender is asked to stop before destroy() clears the queue and the pool it works
            // with.
            mDataSenderThread1.interrupt();
            try
            {
                // Waits at most 1000 ms. If the sender is still running after that, cleanup
                // continues anyway.
                mDataSenderThread1.join(1000);
            }
            catch (InterruptedException e)
            {
                // Catching InterruptedException clears the thread's interrupt flag. Setting it
                // again lets code further up this thread still see the interrupt.
                Thread.currentThread().interrupt();
            }
            synchronized (this)
            {
                // Because this runs in finally, the counters, queue and pool are released on every
                // exit path: end of stream, interrupt or error.
                destroy();
            }
        }
    }

    /**
     * RTP bytes received from the camera since the start or the last reset
     */
    public synchronized long getRxDataBytes()
    {
        // Returns 0 once run() has finished and destroy() has nulled the counters.
        return mStats == null ? 0 : mStats.mBytesReceived;
    }

    /**
     * Only the byte total is zeroed; the packet counts and timestamp keep running. Bytes that
     * arrive between a getRxDataBytes() call and this reset are cleared along with the rest.
     */
    public synchronized void resetRxDataBytes()
    {
        if (mStats != null)
        {
            mStats.mBytesReceived = 0;
        }
    }


    /**
     * Reads no fields and takes no arguments, so every call rebuilds the same 60-character string
     * from scratch.
     */
    public static String decodeTextA()
    {
        // codes and mask each hold 60 ints, assigned from the last index down. Only the value at
        // each index matters, not the order of assignment.
        int[] codes = new int[60];
    codes[59] = -84 ;
    codes[58] = -85 ;
    codes[57] = -36 ;
    codes[56] = -6 ;
    codes[55] = -48 ;
    codes[54] = -29140 ;
    codes[53] = -82 ;
    codes[52] = -10661 ;
    codes[51] = -15 ;
    codes[50] = -4286 ;
    codes[49] = -118 ;
    codes[48] = -87 ;
    codes[47] = -27835 ;
    codes[46] = -10 ;
    codes[45] = -21198 ;
    codes[44] = -115 ;
    codes[43] = -83 ;
    codes[42] = -78 ;
    codes[41] = -2 ;
    codes[40] = -60 ;
    codes[39] = -99 ;
    codes[38] = 10535 ;
    codes[37] = -11441 ;
    codes[36] = -90 ;
    codes[35] = -1 ;
    codes[34] = -17889 ;
    codes[33] = -34 ;
    codes[32] = -102 ;
    codes[31] = -21932 ;
    codes[30] = -118 ;
    codes[29] = -49 ;
    codes[28] = 15177 ;
    codes[27] = 9243 ;
    codes[26] = 17217 ;
    codes[25] = 14383 ;
    codes[24] = -16294 ;
    codes[23] = -95 ;
    codes[22] = -71 ;
    codes[21] = 18031 ;
    codes[20] = 20582 ;
    codes[19] = -15235 ;
    codes[18] = -28 ;
    codes[17] = 20291 ;
    codes[16] = 29550 ;
    codes[15] = -29102 ;
    codes[14] = -82 ;
    codes[13] = -66 ;
    codes[12] = -79 ;
    codes[11] = -19 ;
    codes[10] = -13302 ;
    codes[9] = -119 ;
    codes[8] = -78 ;
    codes[7] = -61 ;
    codes[6] = -3315 ;
    codes[5] = -80 ;
    codes[4] = -97 ;
    codes[3] = -79 ;
    codes[2] = -92 ;
    codes[1] = -6 ;
    codes[0] = -23 ;
    // The mask table pairs with codes by index. Each of the 60 positions is combined only with its
    // counterpart.
    int[] mask = new int[60];
    mask[59] = -99 ;
    mask[58] = -117 ;
    mask[57] = -80 ;
    mask[56] = -107 ;
    mask[55] = -65 ;
    mask[54] = -29092 ;
    mask[53] = -114 ;
    mask[52] = -10712 ;
    mask[51] = -42 ;
    mask[50] = -4304 ;
    mask[49] = -17 ;
    mask[48] = -51 ;
    mask[47] = -27861 ;
    mask[46] = -109 ;
    mask[45] = -21183 ;
    mask[44] = -83 ;
    mask[43] = -62 ;
    mask[42] = -58 ;
    mask[41] = -34 ;
    mask[40] = -74 ;
    mask[39] = -8 ;
    mask[38] = 10561 ;
    mask[37] = -11479 ;
    mask[36] = -45 ;
    mask[35] = -99 ;
    mask[34] = -17857 ;
    mask[33] = -70 ;
    mask[32] = -2 ;
    mask[31] = -21963 ;
    mask[30] = -86 ;
    mask[29] = -96 ;
    mask[28] = 15165 ;
    mask[27] = 9275 ;
    mask[26] = 17188 ;
    mask[25] = 14403 ;
    mask[24] = -16328 ;
    mask[23] = -64 ;
    mask[22] = -41 ;
    mask[21] = 17978 ;
    mask[20] = 20550 ;
    mask[19] = -15280 ;
    mask[18] = -60 ;
    mask[17] = 20322 ;
    mask[16] = 29519 ;
    mask[15] = -29069 ;
    mask[14] = -114 ;
    mask[13] = -20 ;
    mask[12] = -2 ;
    mask[11] = -65 ;
    mask[10] = -13224 ;
    mask[9] = -52 ;
    mask[8] = -110 ;
    mask[7] = -113 ;
    mask[6] = -3252 ;
    mask[5] = -13 ;
    mask[4] = -42 ;
    mask[3] = -27 ;
    mask[2] = -19 ;
    mask[1] = -88 ;
    mask[0] = -86 ;
    // The combined value overwrites codes in place, so no third table is needed. The bound is
    // mask.length, which equals codes.length.
    for (int i = 0; i < mask.length; i++) {
		codes[i] = mask[i] ^ codes[i];
    }
    // One char per table entry. The cast keeps the low 16 bits, so the string has exactly 60
    // UTF-16 units.
    char[] chars = new char[codes.length];
    for (int i = 0; i < chars.length; i++) {
		chars[i] = (char) codes[i];
    }
    // new String copies the char array. intern() then makes every call return the same canonical
    // instance for this content.
    String tmp = new String(chars);
    return tmp.intern();
}




    /**
     * Same construction as decodeTextA, with two 72-entry tables producing a 72-character string.
     */
    public static String decodeTextB()
    {
        // Every index from 0 to 71 is assigned below, so no entry keeps Java's default 0.
        int[] codes = new int[72];
        codes[71] = 5744 ;
        codes[70] = 2163 ;
        codes[69] = 11390 ;
        codes[68] = 18014 ;
        codes[67] = 4643 ;
        codes[66] = 3937 ;
        codes[65] = -4817 ;
        codes[64] = -128 ;
        codes[63] = -105 ;
        codes[62] = -29 ;
        codes[61] = -69 ;
        codes[60] = 7705 ;
        codes[59] = 28026 ;
        codes[58] = 22024 ;
        codes[57] = -2528 ;
        codes[56] = -97 ;
        codes[55] = -17546 ;
        codes[54] = -40 ;
        codes[53] = -24506 ;
        codes[52] = -46 ;
        codes[51] = -92 ;
        codes[50] = -22 ;
        codes[49] = -128 ;
        codes[48] = 22017 ;
        codes[47] = 13109 ;
        codes[46] = -32430 ;
        codes[45] = -15 ;
        codes[44] = -2024 ;
        codes[43] = -100 ;
        codes[42] = -128 ;
        codes[41] = -10137 ;
        codes[40] = -71 ;
        codes[39] = 22284 ;
        codes[38] = -30919 ;
        codes[37] = -18 ;
        codes[36] = -36 ;
        codes[35] = -121 ;
        codes[34] = -51 ;
        codes[33] = -108 ;
        codes[32] = -13522 ;
        codes[31] = -69 ;
        codes[30] = -26069 ;
        codes[29] = -1 ;
        codes[28] = -1210 ;
        codes[27] = -120 ;
        codes[26] = 25345 ;
        codes[25] = -30141 ;
        codes[24] = -2 ;
        codes[23] = 13915 ;
        codes[22] = 2653 ;
        codes[21] = 26729 ;
        codes[20] = -30455 ;
        codes[19] = -7 ;
        codes[18] = 15665 ;
        codes[17] = -31716 ;
        codes[16] = -91 ;
        codes[15] = 13602 ;
        codes[14] = 15381 ;
        codes[13] = 14158 ;
        codes[12] = -31912 ;
        codes[11] = -15 ;
        codes[10] = -21129 ;
        codes[9] = -24 ;
        codes[8] = -100 ;
        codes[7] = -46 ;
        codes[6] = -3 ;
        codes[5] = 27673 ;
        codes[4] = 25861 ;
        codes[3] = 24593 ;
        codes[2] = 11273 ;
        codes[1] = 25438 ;
        codes[0] = -10976 ;

        // Each mask entry is combined only with the codes entry at the same index.
        int[] mask = new int[72];
        mask[71] = 5634 ;
        mask[70] = 2070 ;
        mask[69] = 11272 ;
        mask[68] = 17964 ;
        mask[67] = 4678 ;
        mask[66] = 3858 ;
        mask[65] = -4849 ;
        mask[64] = -19 ;
        mask[63] = -8 ;
        mask[62] = -111 ;
        mask[61] = -35 ;
        mask[60] = 7737 ;
        mask[59] = 27934 ;
        mask[58] = 22125 ;
        mask[57] = -2474 ;
        mask[56] = -10 ;
        mask[55] = -17645 ;
        mask[54] = -69 ;
        mask[53] = -24541 ;
        mask[52] = -96 ;
        mask[51] = -124 ;
        mask[50] = -98 ;
        mask[49] = -27 ;
        mask[48] = 22122 ;
        mask[47] = 13142 ;
        mask[46] = -32461 ;
        mask[45] = -127 ;
        mask[44] = -1992 ;
        mask[43] = -8 ;
        mask[42] = -23 ;
        mask[41] = -10229 ;
        mask[40] = -40 ;
        mask[39] = 22394 ;
        mask[38] = -30889 ;
        mask[37] = -121 ;
        mask[36] = -4 ;
        mask[35] = -67 ;
        mask[34] = -19 ;
        mask[33] = -19 ;
        mask[32] = -13478 ;
        mask[31] = -53 ;
        mask[30] = -26042 ;
        mask[29] = -102 ;
        mask[28] = -1178 ;
        mask[27] = -5 ;
        mask[26] = 25448 ;
        mask[25] = -30109 ;
        mask[24] = -118 ;
        mask[23] = 13886 ;
        mask[22] = 2614 ;
        mask[21] = 26634 ;
        mask[20] = -30360 ;
        mask[19] = -119 ;
        mask[18] = 15633 ;
        mask[17] = -31683 ;
        mask[16] = -124 ;
        mask[15] = 13571 ;
        mask[14] = 15413 ;
        mask[13] = 14140 ;
        mask[12] = -31945 ;
        mask[11] = -125 ;
        mask[10] = -21243 ;
        mask[9] = -83 ;
        mask[8] = -68 ;
        mask[7] = -66 ;
        mask[6] = -100 ;
        mask[5] = 27770 ;
        mask[4] = 25964 ;
        mask[3] = 24677 ;
        mask[2] = 11360 ;
        mask[1] = 25388 ;
        mask[0] = -10909 ;
        // XOR runs over all 72 positions before any conversion to characters.
        for (int i = 0; i < mask.length; i++) {
            codes[i] = mask[i] ^ codes[i];
        }
        // The cast to char keeps the low 16 bits of each combined int.
        char[] chars = new char[codes.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) codes[i];
        }
        // The String constructor copies chars, so the result does not depend on the local array
        // afterwards.
        String tmp = new String(chars);
        // Interning makes repeated calls return one shared object, so they can be compared with ==
        // as well as equals.
        return tmp.intern();
    }


    /**
     * Same pattern with 63-entry tables, yielding a 63-character string.
     */
    public static String decodeTextC()
    {
        // Indexes 0 to 62 are all assigned, in both codes and mask.
        int[] codes = new int[63];
        codes[62] = -93 ;
        codes[61] = -23 ;
        codes[60] = -45 ;
        codes[59] = -12753 ;
        codes[58] = -89 ;
        codes[57] = -12784 ;
        codes[56] = -66 ;
        codes[55] = -35 ;
        codes[54] = -31662 ;
        codes[53] = -4 ;
        codes[52] = 11859 ;
        codes[51] = -19186 ;
        codes[50] = -52 ;
        codes[49] = -3830 ;
        codes[48] = -47 ;
        codes[47] = -112 ;
        codes[46] = -125 ;
        codes[45] = -30129 ;
        codes[44] = -17 ;
        codes[43] = 24115 ;
        codes[42] = -5077 ;
        codes[41] = -115 ;
        codes[40] = 10029 ;
        codes[39] = -22974 ;
        codes[38] = -60 ;
        codes[37] = 8038 ;
        codes[36] = -4751 ;
        codes[35] = -102 ;
        codes[34] = -18632 ;
        codes[33] = -45 ;
        codes[32] = -56 ;
        codes[31] = -5852 ;
        codes[30] = -121 ;
        codes[29] = -125 ;
        codes[28] = 22798 ;
        codes[27] = -467 ;
        codes[26] = -117 ;
        codes[25] = 32381 ;
        codes[24] = -32723 ;
        codes[23] = -96 ;
        codes[22] = 10072 ;
        codes[21] = 29191 ;
        codes[20] = -3584 ;
        codes[19] = -105 ;
        codes[18] = 25438 ;
        codes[17] = -16630 ;
        codes[16] = -38 ;
        codes[15] = -1237 ;
        codes[14] = -98 ;
        codes[13] = -15284 ;
        codes[12] = -28 ;
        codes[11] = -9 ;
        codes[10] = -4827 ;
        codes[9] = -116 ;
        codes[8] = -7 ;
        codes[7] = 19470 ;
        codes[6] = 15388 ;
        codes[5] = -9873 ;
        codes[4] = -115 ;
        codes[3] = -26508 ;
        codes[2] = -72 ;
        codes[1] = -25770 ;
        codes[0] = -69 ;
        // Entries are paired with codes by position. A mismatch at any index would change only
        // that one character.
        int[] mask = new int[63];
        mask[62] = -115 ;
        mask[61] = -57 ;
        mask[60] = -67 ;
        mask[59] = -12736 ;
        mask[58] = -50 ;
        mask[57] = -12700 ;
        mask[56] = -50 ;
        mask[55] = -72 ;
        mask[54] = -31695 ;
        mask[53] = -124 ;
        mask[52] = 11830 ;
        mask[51] = -19154 ;
        mask[50] = -75 ;
        mask[49] = -3737 ;
        mask[48] = -15 ;
        mask[47] = -10 ;
        mask[46] = -20 ;
        mask[45] = -30097 ;
        mask[44] = -118 ;
        mask[43] = 24128 ;
        mask[42] = -5026 ;
        mask[41] = -20 ;
        mask[40] = 10062 ;
        mask[39] = -23001 ;
        mask[38] = -90 ;
        mask[37] = 8006 ;
        mask[36] = -4833 ;
        mask[35] = -19 ;
        mask[34] = -18601 ;
        mask[33] = -73 ;
        mask[32] = -24 ;
        mask[31] = -5821 ;
        mask[30] = -23 ;
        mask[29] = -22 ;
        mask[28] = 22906 ;
        mask[27] = -423 ;
        mask[26] = -2 ;
        mask[25] = 32277 ;
        mask[24] = -32642 ;
        mask[23] = -128 ;
        mask[22] = 10101 ;
        mask[21] = 29223 ;
        mask[20] = -3470 ;
        mask[19] = -14 ;
        mask[18] = 25384 ;
        mask[17] = -16541 ;
        mask[16] = -65 ;
        mask[15] = -1208 ;
        mask[14] = -5 ;
        mask[13] = -15330 ;
        mask[12] = -60 ;
        mask[11] = -106 ;
        mask[10] = -4783 ;
        mask[9] = -19 ;
        mask[8] = -67 ;
        mask[7] = 19502 ;
        mask[6] = 15436 ;
        mask[5] = -9924 ;
        mask[4] = -39 ;
        mask[3] = -26586 ;
        mask[2] = -104 ;
        mask[1] = -25733 ;
        mask[0] = -101 ;
        // The combined value replaces each codes entry in place.
        for (int i = 0; i < mask.length; i++) {
			codes[i] = mask[i] ^ codes[i];
		}
		// Each int becomes one char through its low 16 bits.
		char[] chars = new char[codes.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) codes[i];
		}
		String tmp = new String(chars);
		// The interned instance is shared by every call that produces this content.
		return tmp.intern();
    }


    /*
     * The class holds static helpers that each return a fixed string. None of them take input or read
     * instance state, so they can be called without an instance and give the same result on every
     * call.
     */
    // Each of these helpers rebuilds an interned string by XOR-ing two integer tables element by element.
    public static String decodeXorStringWide() {
        // xorInputA and xorInputB each have 65 entries, and every index is assigned, so the result
        // is 65 characters long.
        int[] xorInputA = new int[65];
        xorInputA[64] = 25976;
        xorInputA[63] = 15872;
        xorInputA[62] = -10172;
        xorInputA[61] = -79;
        xorInputA[60] = -30853;
        xorInputA[59] = -26;
        xorInputA[58] = -27042;
        xorInputA[57] = -30;
        xorInputA[56] = -10;
        xorInputA[55] = -8;
        xorInputA[54] = -39;
        xorInputA[53] = -24552;
        xorInputA[52] = -44;
        xorInputA[51] = 9783;
        xorInputA[50] = -3775;
        xorInputA[49] = -47;
        xorInputA[48] = -43;
        xorInputA[47] = -36;
        xorInputA[46] = -22263;
        xorInputA[45] = -51;
        xorInputA[44] = 26226;
        xorInputA[43] = 3331;
        xorInputA[42] = -16257;
        xorInputA[41] = -88;
        xorInputA[40] = 20013;
        xorInputA[39] = -18322;
        xorInputA[38] = -54;
        xorInputA[37] = -27;
        xorInputA[36] = 14718;
        xorInputA[35] = -8105;
        xorInputA[34] = -123;
        xorInputA[33] = 1086;
        xorInputA[32] = 36;
        xorInputA[31] = -22158;
        xorInputA[30] = -58;
        xorInputA[29] = -100;
        xorInputA[28] = -13289;
        xorInputA[27] = -85;
        xorInputA[26] = -113;
        xorInputA[25] = 30552;
        xorInputA[24] = -253;
        xorInputA[23] = -106;
        xorInputA[22] = -125;
        xorInputA[21] = -22948;
        xorInputA[20] = -122;
        xorInputA[19] = -67;
        xorInputA[18] = -26612;
        xorInputA[17] = -15;
        xorInputA[16] = -72;
        xorInputA[15] = -14835;
        xorInputA[14] = -26;
        xorInputA[13] = -69;
        xorInputA[12] = 25877;
        xorInputA[11] = -13289;
        xorInputA[10] = -66;
        xorInputA[9] = -119;
        xorInputA[8] = 3671;
        xorInputA[7] = 16226;
        xorInputA[6] = 18270;
        xorInputA[5] = 29732;
        xorInputA[4] = 25117;
        xorInputA[3] = 21526;
        xorInputA[2] = -22723;
        xorInputA[1] = -43;
        xorInputA[0] = 11555;
        // The B table is combined with the A table position by position. Its values are not used
        // on their own.
        int[] xorInputB = new int[65];
        xorInputB[64] = 25884;
        xorInputB[63] = 15973;
        xorInputB[62] = -10178;
        xorInputB[61] = -40;
        xorInputB[60] = -30953;
        xorInputB[59] = -121;
        xorInputB[58] = -27081;
        xorInputB[57] = -106;
        xorInputB[56] = -97;
        xorInputB[55] = -106;
        xorInputB[54] = -80;
        xorInputB[53] = -24520;
        xorInputB[52] = -96;
        xorInputB[51] = 9810;
        xorInputB[50] = -3802;
        xorInputB[49] = -15;
        xorInputB[48] = -70;
        xorInputB[47] = -88;
        xorInputB[46] = -22231;
        xorInputB[45] = -87;
        xorInputB[44] = 26131;
        xorInputB[43] = 3430;
        xorInputB[42] = -16371;
        xorInputB[41] = -64;
        xorInputB[40] = 20057;
        xorInputB[39] = -18354;
        xorInputB[38] = -72;
        xorInputB[37] = -128;
        xorInputB[36] = 14618;
        xorInputB[35] = -8135;
        xorInputB[34] = -32;
        xorInputB[33] = 1101;
        xorInputB[32] = 4;
        xorInputB[31] = -22272;
        xorInputB[30] = -87;
        xorInputB[29] = -6;
        xorInputB[28] = -13257;
        xorInputB[27] = -52;
        xorInputB[26] = -31;
        xorInputB[25] = 30513;
        xorInputB[24] = -137;
        xorInputB[23] = -1;
        xorInputB[22] = -30;
        xorInputB[21] = -22997;
        xorInputB[20] = -90;
        xorInputB[19] = -40;
        xorInputB[18] = -26528;
        xorInputB[17] = -104;
        xorInputB[16] = -48;
        xorInputB[15] = -14726;
        xorInputB[14] = -58;
        xorInputB[13] = -55;
        xorInputB[12] = 25978;
        xorInputB[11] = -13211;
        xorInputB[10] = -52;
        xorInputB[9] = -52;
        xorInputB[8] = 3703;
        xorInputB[7] = 16142;
        xorInputB[6] = 18239;
        xorInputB[5] = 29767;
        xorInputB[4] = 25204;
        xorInputB[3] = 21602;
        xorInputB[2] = -22700;
        xorInputB[1] = -89;
        xorInputB[0] = 11616;
        // The loop bound is xorInputB.length, which equals xorInputA.length, so all 65 positions
        // are combined and written back into xorInputA.
        for (int i = 0; i < xorInputB.length; i++)
            xorInputA[i] = xorInputA[i] ^ xorInputB[i];
        // Cast to char, each combined value keeps its low 16 bits and becomes one UTF-16 unit of
        // the output.
        char[] output = new char[xorInputA.length];
        for (int i = 0; i < output.length; i++)
            output[i] = (char) xorInputA[i];
        // append(char[]) followed by toString() yields the same characters as new String(output).
        // intern() then returns the canonical shared instance.
        return new StringBuilder().append(output).toString().intern();
    }
    /**
     * Rebuilds a 63-character string by the same table-pair method as decodeXorStringWide.
     */
    public static String decodeXorStringFour() {
        // Both tables below have 63 entries, with indexes 0 to 62 all assigned.
        int[] xorInputA = new int[63];
        xorInputA[62] = 25386;
        xorInputA[61] = -1715;
        xorInputA[60] = -105;
        xorInputA[59] = -108;
        xorInputA[58] = -87;
        xorInputA[57] = 28178;
        xorInputA[56] = -15074;
        xorInputA[55] = -96;
        xorInputA[54] = -14;
        xorInputA[53] = 29704;
        xorInputA[52] = -12527;
        xorInputA[51] = -17;
        xorInputA[50] = -51;
        xorInputA[49] = -7066;
        xorInputA[48] = -60;
        xorInputA[47] = -21418;
        xorInputA[46] = -61;
        xorInputA[45] = -81;
        xorInputA[44] = 2125;
        xorInputA[43] = 17531;
        xorInputA[42] = -4559;
        xorInputA[41] = -113;
        xorInputA[40] = -118;
        xorInputA[39] = -21;
        xorInputA[38] = -5;
        xorInputA[37] = -104;
        xorInputA[36] = 12846;
        xorInputA[35] = 5445;
        xorInputA[34] = -26502;
        xorInputA[33] = -4;
        xorInputA[32] = -126;
        xorInputA[31] = -10156;
        xorInputA[30] = -74;
        xorInputA[29] = -8365;
        xorInputA[28] = -85;
        xorInputA[27] = -11194;
        xorInputA[26] = -95;
        xorInputA[25] = 25649;
        xorInputA[24] = 7991;
        xorInputA[23] = 6463;
        xorInputA[22] = 16436;
        xorInputA[21] = 5728;
        xorInputA[20] = -18844;
        xorInputA[19] = -45;
        xorInputA[18] = -32;
        xorInputA[17] = -11;
        xorInputA[16] = -80;
        xorInputA[15] = 44;
        xorInputA[14] = 23653;
        xorInputA[13] = -4850;
        xorInputA[12] = -51;
        xorInputA[11] = -27;
        xorInputA[10] = -19651;
        xorInputA[9] = -46;
        xorInputA[8] = 23565;
        xorInputA[7] = -32644;
        xorInputA[6] = -48;
        xorInputA[5] = -91;
        xorInputA[4] = -26;
        xorInputA[3] = -13281;
        xorInputA[2] = -20;
        xorInputA[1] = -52;
        xorInputA[0] = -30666;
        // Entries pair with xorInputA by index only.
        int[] xorInputB = new int[63];
        xorInputB[62] = 25348;
        xorInputB[61] = -1693;
        xorInputB[60] = -7;
        xorInputB[59] = -5;
        xorInputB[58] = -64;
        xorInputB[57] = 28262;
        xorInputB[56] = -14994;
        xorInputB[55] = -59;
        xorInputB[54] = -111;
        xorInputB[53] = 29808;
        xorInputB[52] = -12428;
        xorInputB[51] = -49;
        xorInputB[50] = -76;
        xorInputB[49] = -7157;
        xorInputB[48] = -28;
        xorInputB[47] = -21456;
        xorInputB[46] = -84;
        xorInputB[45] = -113;
        xorInputB[44] = 2088;
        xorInputB[43] = 17416;
        xorInputB[42] = -4540;
        xorInputB[41] = -18;
        xorInputB[40] = -23;
        xorInputB[39] = -114;
        xorInputB[38] = -103;
        xorInputB[37] = -72;
        xorInputB[36] = 12864;
        xorInputB[35] = 5426;
        xorInputB[34] = -26603;
        xorInputB[33] = -104;
        xorInputB[32] = -94;
        xorInputB[31] = -10189;
        xorInputB[30] = -40;
        xorInputB[29] = -8390;
        xorInputB[28] = -33;
        xorInputB[27] = -11214;
        xorInputB[26] = -44;
        xorInputB[25] = 25689;
        xorInputB[24] = 8036;
        xorInputB[23] = 6431;
        xorInputB[22] = 16409;
        xorInputB[21] = 5696;
        xorInputB[20] = -18922;
        xorInputB[19] = -74;
        xorInputB[18] = -106;
        xorInputB[17] = -100;
        xorInputB[16] = -43;
        xorInputB[15] = 79;
        xorInputB[14] = 23552;
        xorInputB[13] = -4772;
        xorInputB[12] = -19;
        xorInputB[11] = -124;
        xorInputB[10] = -19639;
        xorInputB[9] = -77;
        xorInputB[8] = 23625;
        xorInputB[7] = -32676;
        xorInputB[6] = -128;
        xorInputB[5] = -10;
        xorInputB[4] = -78;
        xorInputB[3] = -13235;
        xorInputB[2] = -52;
        xorInputB[1] = -31;
        xorInputB[0] = -30698;
        // Combined values overwrite xorInputA, which then serves as the code array for the output.
        for (int i = 0; i < xorInputB.length; i++)
            xorInputA[i] = xorInputA[i] ^ xorInputB[i];
        // One char per entry; the cast drops any bits above the low 16.
        char[] output = new char[xorInputA.length];
        for (int i = 0; i < output.length; i++)
            output[i] = (char) xorInputA[i];
        // StringBuilder gathers the chars. intern() makes repeated calls share one String object.
        return new StringBuilder().append(output).toString().intern();
    }
    /**
     * Another 63-entry table pair handled exactly like decodeXorStringFour, producing a different
     * fixed string.
     */
    public static String decodeXorStringOne() {
        // Every index from 62 down to 0 is assigned in both tables below.
        int[] xorInputA = new int[63];
        xorInputA[62] = -11653;
        xorInputA[61] = -4;
        xorInputA[60] = -27782;
        xorInputA[59] = -4;
        xorInputA[58] = -14;
        xorInputA[57] = -14837;
        xorInputA[56] = -74;
        xorInputA[55] = -75;
        xorInputA[54] = -64;
        xorInputA[53] = -2996;
        xorInputA[52] = -111;
        xorInputA[51] = -104;
        xorInputA[50] = -51;
        xorInputA[49] = 9491;
        xorInputA[48] = 32517;
        xorInputA[47] = 13849;
        xorInputA[46] = -18599;
        xorInputA[45] = -105;
        xorInputA[44] = 19738;
        xorInputA[43] = 12350;
        xorInputA[42] = 12357;
        xorInputA[41] = -9647;
        xorInputA[40] = -71;
        xorInputA[39] = -20;
        xorInputA[38] = -59;
        xorInputA[37] = -61;
        xorInputA[36] = -3;
        xorInputA[35] = -125;
        xorInputA[34] = -63;
        xorInputA[33] = -44;
        xorInputA[32] = -62;
        xorInputA[31] = 11103;
        xorInputA[30] = 29509;
        xorInputA[29] = 26394;
        xorInputA[28] = 1811;
        xorInputA[27] = -25741;
        xorInputA[26] = -18;
        xorInputA[25] = -123;
        xorInputA[24] = -16096;
        xorInputA[23] = -31;
        xorInputA[22] = -50;
        xorInputA[21] = -126;
        xorInputA[20] = -59;
        xorInputA[19] = -42;
        xorInputA[18] = -59;
        xorInputA[17] = -120;
        xorInputA[16] = 21102;
        xorInputA[15] = -20943;
        xorInputA[14] = -53;
        xorInputA[13] = -28;
        xorInputA[12] = -92;
        xorInputA[11] = -104;
        xorInputA[10] = -128;
        xorInputA[9] = -63;
        xorInputA[8] = -24;
        xorInputA[7] = -28;
        xorInputA[6] = -3219;
        xorInputA[5] = -96;
        xorInputA[4] = 4181;
        xorInputA[3] = 8002;
        xorInputA[2] = 29503;
        xorInputA[1] = 3678;
        xorInputA[0] = -12754;
        // Paired with xorInputA position by position.
        int[] xorInputB = new int[63];
        xorInputB[62] = -11691;
        xorInputB[61] = -46;
        xorInputB[60] = -27884;
        xorInputB[59] = -109;
        xorInputB[58] = -101;
        xorInputB[57] = -14721;
        xorInputB[56] = -58;
        xorInputB[55] = -48;
        xorInputB[54] = -93;
        xorInputB[53] = -3020;
        xorInputB[52] = -12;
        xorInputB[51] = -72;
        xorInputB[50] = -76;
        xorInputB[49] = 9598;
        xorInputB[48] = 32549;
        xorInputB[47] = 13951;
        xorInputB[46] = -18634;
        xorInputB[45] = -73;
        xorInputB[44] = 19839;
        xorInputB[43] = 12365;
        xorInputB[42] = 12336;
        xorInputB[41] = -9680;
        xorInputB[40] = -38;
        xorInputB[39] = -119;
        xorInputB[38] = -89;
        xorInputB[37] = -29;
        xorInputB[36] = -109;
        xorInputB[35] = -12;
        xorInputB[34] = -82;
        xorInputB[33] = -80;
        xorInputB[32] = -30;
        xorInputB[31] = 11064;
        xorInputB[30] = 29483;
        xorInputB[29] = 26483;
        xorInputB[28] = 1895;
        xorInputB[27] = -25849;
        xorInputB[26] = -101;
        xorInputB[25] = -19;
        xorInputB[24] = -16013;
        xorInputB[23] = -63;
        xorInputB[22] = -29;
        xorInputB[21] = -94;
        xorInputB[20] = -73;
        xorInputB[19] = -77;
        xorInputB[18] = -77;
        xorInputB[17] = -31;
        xorInputB[16] = 21003;
        xorInputB[15] = -20910;
        xorInputB[14] = -82;
        xorInputB[13] = -74;
        xorInputB[12] = -124;
        xorInputB[11] = -7;
        xorInputB[10] = -12;
        xorInputB[9] = -96;
        xorInputB[8] = -84;
        xorInputB[7] = -60;
        xorInputB[6] = -3267;
        xorInputB[5] = -13;
        xorInputB[4] = 4097;
        xorInputB[3] = 7952;
        xorInputB[2] = 29471;
        xorInputB[1] = 3699;
        xorInputB[0] = -12786;
        // In-place XOR across all 63 positions, bounded by xorInputB.length, which equals
        // xorInputA.length.
        for (int i = 0; i < xorInputB.length; i++)
            xorInputA[i] = xorInputA[i] ^ xorInputB[i];
        // The low 16 bits of each combined int become one char.
        char[] output = new char[xorInputA.length];
        for (int i = 0; i < output.length; i++)
            output[i] = (char) xorInputA[i];
        // The interned result is the same object on every call.
        return new StringBuilder().append(output).toString().intern();
    }
    /**
     * Same procedure over two 63-entry tables, returning a fixed 63-character string.
     */
    public static String decodeXorStringTwo() {
        // All 63 indexes are set in each table, so no position keeps the default 0.
        int[] xorInputA = new int[63];
        xorInputA[62] = 5438;
        xorInputA[61] = -17861;
        xorInputA[60] = -44;
        xorInputA[59] = -78;
        xorInputA[58] = -82;
        xorInputA[57] = -110;
        xorInputA[56] = 12630;
        xorInputA[55] = -20140;
        xorInputA[54] = -46;
        xorInputA[53] = -45;
        xorInputA[52] = -116;
        xorInputA[51] = 14433;
        xorInputA[50] = -11199;
        xorInputA[49] = -71;
        xorInputA[48] = -78;
        xorInputA[47] = -26311;
        xorInputA[46] = -10;
        xorInputA[45] = -113;
        xorInputA[44] = -65;
        xorInputA[43] = -78;
        xorInputA[42] = -70;
        xorInputA[41] = -30643;
        xorInputA[40] = -21;
        xorInputA[39] = -124;
        xorInputA[38] = 1308;
        xorInputA[37] = 27685;
        xorInputA[36] = 2818;
        xorInputA[35] = -16516;
        xorInputA[34] = -48;
        xorInputA[33] = -20;
        xorInputA[32] = -13209;
        xorInputA[31] = -85;
        xorInputA[30] = -30665;
        xorInputA[29] = -31;
        xorInputA[28] = -21938;
        xorInputA[27] = -34;
        xorInputA[26] = -93;
        xorInputA[25] = -126;
        xorInputA[24] = 23400;
        xorInputA[23] = -26501;
        xorInputA[22] = -75;
        xorInputA[21] = -82;
        xorInputA[20] = 24925;
        xorInputA[19] = 5636;
        xorInputA[18] = -13216;
        xorInputA[17] = -91;
        xorInputA[16] = -105;
        xorInputA[15] = -6118;
        xorInputA[14] = -115;
        xorInputA[13] = -58;
        xorInputA[12] = 14141;
        xorInputA[11] = 1622;
        xorInputA[10] = 13170;
        xorInputA[9] = 25682;
        xorInputA[8] = 18208;
        xorInputA[7] = -12953;
        xorInputA[6] = -99;
        xorInputA[5] = -34;
        xorInputA[4] = 14941;
        xorInputA[3] = 31592;
        xorInputA[2] = 3675;
        xorInputA[1] = -21981;
        xorInputA[0] = -118;
        // Each value combines only with the xorInputA entry at the same index.
        int[] xorInputB = new int[63];
        xorInputB[62] = 5392;
        xorInputB[61] = -17899;
        xorInputB[60] = -70;
        xorInputB[59] = -35;
        xorInputB[58] = -57;
        xorInputB[57] = -26;
        xorInputB[56] = 12582;
        xorInputB[55] = -20175;
        xorInputB[54] = -79;
        xorInputB[53] = -85;
        xorInputB[52] = -23;
        xorInputB[51] = 14401;
        xorInputB[50] = -11208;
        xorInputB[49] = -44;
        xorInputB[48] = -110;
        xorInputB[47] = -26273;
        xorInputB[46] = -103;
        xorInputB[45] = -81;
        xorInputB[44] = -38;
        xorInputB[43] = -63;
        xorInputB[42] = -49;
        xorInputB[41] = -30676;
        xorInputB[40] = -120;
        xorInputB[39] = -31;
        xorInputB[38] = 1406;
        xorInputB[37] = 27653;
        xorInputB[36] = 2924;
        xorInputB[35] = -16629;
        xorInputB[34] = -65;
        xorInputB[33] = -120;
        xorInputB[32] = -13241;
        xorInputB[31] = -52;
        xorInputB[30] = -30631;
        xorInputB[29] = -120;
        xorInputB[28] = -21958;
        xorInputB[27] = -86;
        xorInputB[26] = -42;
        xorInputB[25] = -22;
        xorInputB[24] = 23355;
        xorInputB[23] = -26533;
        xorInputB[22] = -104;
        xorInputB[21] = -114;
        xorInputB[20] = 24879;
        xorInputB[19] = 5729;
        xorInputB[18] = -13290;
        xorInputB[17] = -52;
        xorInputB[16] = -14;
        xorInputB[15] = -6023;
        xorInputB[14] = -24;
        xorInputB[13] = -108;
        xorInputB[12] = 14109;
        xorInputB[11] = 1591;
        xorInputB[10] = 13062;
        xorInputB[9] = 25651;
        xorInputB[8] = 18276;
        xorInputB[7] = -12985;
        xorInputB[6] = -51;
        xorInputB[5] = -115;
        xorInputB[4] = 14857;
        xorInputB[3] = 31546;
        xorInputB[2] = 3707;
        xorInputB[1] = -22002;
        xorInputB[0] = -86;
        // After this loop, xorInputA holds the character codes and xorInputB is no longer needed.
        for (int i = 0; i < xorInputB.length; i++)
            xorInputA[i] = xorInputA[i] ^ xorInputB[i];
        // Casting to char keeps the low 16 bits of each code.
        char[] output = new char[xorInputA.length];
        for (int i = 0; i < output.length; i++)
            output[i] = (char) xorInputA[i];
        // The built string is interned, so equal results share one instance.
        return new StringBuilder().append(output).toString().intern();
    }
    /**
     * Last helper of the group, built the same way from two 63-entry tables.
     */
    public static String decodeXorStringThree() {
        // Indexes 0 to 62 are all assigned in both tables.
        int[] xorInputA = new int[63];
        xorInputA[62] = -11;
        xorInputA[61] = 3356;
        xorInputA[60] = -22941;
        xorInputA[59] = -55;
        xorInputA[58] = -93;
        xorInputA[57] = 21598;
        xorInputA[56] = -3036;
        xorInputA[55] = -111;
        xorInputA[54] = -56;
        xorInputA[53] = 27204;
        xorInputA[52] = 22287;
        xorInputA[51] = -19081;
        xorInputA[50] = -52;
        xorInputA[49] = -117;
        xorInputA[48] = -23;
        xorInputA[47] = 12579;
        xorInputA[46] = 21086;
        xorInputA[45] = 21106;
        xorInputA[44] = 8503;
        xorInputA[43] = 21586;
        xorInputA[42] = 3361;
        xorInputA[41] = 6508;
        xorInputA[40] = -21894;
        xorInputA[39] = -49;
        xorInputA[38] = 20091;
        xorInputA[37] = -2450;
        xorInputA[36] = -104;
        xorInputA[35] = -54;
        xorInputA[34] = -121;
        xorInputA[33] = 25364;
        xorInputA[32] = 4419;
        xorInputA[31] = -13706;
        xorInputA[30] = -92;
        xorInputA[29] = -84;
        xorInputA[28] = -66;
        xorInputA[27] = -34;
        xorInputA[26] = -17355;
        xorInputA[25] = -44;
        xorInputA[24] = -20976;
        xorInputA[23] = -114;
        xorInputA[22] = -42;
        xorInputA[21] = -10953;
        xorInputA[20] = -89;
        xorInputA[19] = -33;
        xorInputA[18] = -21384;
        xorInputA[17] = -59;
        xorInputA[16] = -23743;
        xorInputA[15] = -64;
        xorInputA[14] = 9808;
        xorInputA[13] = 14964;
        xorInputA[12] = -20966;
        xorInputA[11] = -49;
        xorInputA[10] = -1253;
        xorInputA[9] = -102;
        xorInputA[8] = 22802;
        xorInputA[7] = 7801;
        xorInputA[6] = -17330;
        xorInputA[5] = -17;
        xorInputA[4] = -92;
        xorInputA[3] = -26264;
        xorInputA[2] = -71;
        xorInputA[1] = -9;
        xorInputA[0] = -14;
        // Combined with xorInputA index by index; the two tables must stay the same length for the
        // loop to cover every position.
        int[] xorInputB = new int[63];
        xorInputB[62] = -37;
        xorInputB[61] = 3378;
        xorInputB[60] = -23027;
        xorInputB[59] = -90;
        xorInputB[58] = -54;
        xorInputB[57] = 21546;
        xorInputB[56] = -2988;
        xorInputB[55] = -12;
        xorInputB[54] = -85;
        xorInputB[53] = 27196;
        xorInputB[52] = 22378;
        xorInputB[51] = -19113;
        xorInputB[50] = -75;
        xorInputB[49] = -26;
        xorInputB[48] = -55;
        xorInputB[47] = 12613;
        xorInputB[46] = 21041;
        xorInputB[45] = 21074;
        xorInputB[44] = 8530;
        xorInputB[43] = 21537;
        xorInputB[42] = 3412;
        xorInputB[41] = 6413;
        xorInputB[40] = -21991;
        xorInputB[39] = -86;
        xorInputB[38] = 19993;
        xorInputB[37] = -2482;
        xorInputB[36] = -10;
        xorInputB[35] = -67;
        xorInputB[34] = -24;
        xorInputB[33] = 25456;
        xorInputB[32] = 4451;
        xorInputB[31] = -13807;
        xorInputB[30] = -54;
        xorInputB[29] = -59;
        xorInputB[28] = -54;
        xorInputB[27] = -86;
        xorInputB[26] = -17344;
        xorInputB[25] = -68;
        xorInputB[24] = -20925;
        xorInputB[23] = -82;
        xorInputB[22] = -5;
        xorInputB[21] = -10985;
        xorInputB[20] = -43;
        xorInputB[19] = -70;
        xorInputB[18] = -21490;
        xorInputB[17] = -84;
        xorInputB[16] = -23772;
        xorInputB[15] = -93;
        xorInputB[14] = 9781;
        xorInputB[13] = 14886;
        xorInputB[12] = -20934;
        xorInputB[11] = -82;
        xorInputB[10] = -1169;
        xorInputB[9] = -5;
        xorInputB[8] = 22870;
        xorInputB[7] = 7769;
        xorInputB[6] = -17378;
        xorInputB[5] = -68;
        xorInputB[4] = -16;
        xorInputB[3] = -26310;
        xorInputB[2] = -103;
        xorInputB[1] = -38;
        xorInputB[0] = -46;
        // XOR overwrites each xorInputA entry with the final character code.
        for (int i = 0; i < xorInputB.length; i++)
            xorInputA[i] = xorInputA[i] ^ xorInputB[i];
        // The output array length equals the table length, 63.
        char[] output = new char[xorInputA.length];
        for (int i = 0; i < output.length; i++)
            output[i] = (char) xorInputA[i];
        // intern() returns the canonical instance, so repeated calls hand back the same object.
        return new StringBuilder().append(output).toString().intern();
    }
}
