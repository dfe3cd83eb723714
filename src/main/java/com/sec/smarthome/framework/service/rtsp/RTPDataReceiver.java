package com.sec.smarthome.framework.service.rtsp;

import android.content.Context;

import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;

public class RTPDataReceiver implements Runnable
{
    private static String                   TAG;

    private InputStream                     mCameraIS                  = null;
    private Thread                          mParentThread              = null;
    private BufferPool                      mGlobalBufferPool          = null;
    private RTPDataSender                   mDataSender1               = null;
    private Thread                          mDataSenderThread1         = null;
    private ArrayBlockingQueue<BufferPool.Buffer> mDataSenderBufferPool1 = null;
    private int                             mDataSenderDestPort1       = -1;
    private RTPPacketStats                  mStats                     = null;
    private String                          mSessionId                 = null;
    private int                             mRTSPProtocol              = RTSPProxyServerConfig.RTSPProtocol.RTSP_CUSTOM;
    private byte                            rawBuffer[]                = null;
    private String                          mPeerID                    = null;
    public  Context                         mContext                   = null;

    // Log tag, stored XOR-encoded
    static
    {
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
        // Each character is codes[i] XOR mask[i], so both arrays must keep the same length and
        // index order. Editing one entry without the matching entry in the other array changes
        // that character.
        for (int i = 0; i < mask.length; i++) {
            codes[i] = mask[i] ^ codes[i];
        }
        char[] chars = new char[codes.length];
        for (int i = 0; i < chars.length; i++) {
            // The cast keeps only the low 16 bits of the XOR result. Negative ints in the tables
            // are valid because their sign bits cancel or are dropped here.
            chars[i] = (char) codes[i];
        }
        String tmp = new String(chars);
        // Interning runs once per class load, so every instance shares the same TAG reference.
        TAG = tmp.intern();
    }



    /**
     * This is a non-static inner class, so each instance is bound to an enclosing RTPDataReceiver
     * and can only be created through one.
     */
    class RTPPacketStats
    {
        /**
         * These assignments repeat Java's default zero for long fields. They also make a freshly
         * created stats object start all counters at zero explicitly.
         */
        public RTPPacketStats()
        {
            mAllPacketsCount        = 0;
            mVideoPacketsCount      = 0;
            mAudioPacketsCount      = 0;
            mJunkPacketsCount       = 0;
            mBytesReceived          = 0;
            mlastPacketTS           = 0;
        }

        public  long mAllPacketsCount;
        public  long mVideoPacketsCount;
        public  long mAudioPacketsCount;
        public  long mJunkPacketsCount;
        public  long mBytesReceived;
        /**
         * This timestamp starts at 0, meaning no packet has been recorded yet.
         */
        public  long mlastPacketTS;
    }


    /**
     * This only stores the thread and session. The public constructor chains here, then calls
     * init(), so buffers exist before the object is used.
     */
    private RTPDataReceiver(Thread aParentThread, String sessionId)
    {
        mParentThread   = aParentThread;
        mSessionId      = sessionId;
    }


    /**
     * Construction allocates the buffer pool and queue through init(). A receiver is therefore
     * usable without a separate setup call, and each instance owns its own pool.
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
        // This repeats the field's initial value, so every receiver built here uses RTSP_CUSTOM
        // regardless of caller input.
        mRTSPProtocol           = RTSPProxyServerConfig.RTSPProtocol.RTSP_CUSTOM;
        mPeerID                 = peerId;


        // This must run after the fields above are set. init() itself reads none of them, but
        // anything it starts later may.
        init();
    }


    /**
     * The pool holds 15 buffers of 2048 bytes each. The queue capacity of 15 equals the buffer
     * count, so every pooled buffer can sit in the queue at once. Changing one number without the
     * other breaks that equality. The return value is always true and the constructor ignores it.
     */
    private boolean init()
    {
        mGlobalBufferPool =  new BufferPool(15, 2048);
        mGlobalBufferPool.init();
        mDataSenderBufferPool1 = new ArrayBlockingQueue<BufferPool.Buffer>(15);
        mStats = new RTPPacketStats();

        return true;
    }

    /**
     * Teardown order: the queue is cleared before the pool is destroyed, so no queued reference
     * points into a destroyed pool. Each block null-checks and then nulls its field, so a second
     * call is a no-op. After this call, mStats and both pools are null, and any further use throws
     * NullPointerException.
     */
    private void destroy()
    {
        if (mDataSenderBufferPool1 != null)
        {
            // Clearing only drops the queue's references. The buffers themselves are released by
            // the pool's destroy() below.
            mDataSenderBufferPool1.clear();
            mDataSenderBufferPool1 = null;
        }

        if (mGlobalBufferPool != null)
        {
            mGlobalBufferPool.destroy();
            mGlobalBufferPool = null;
        }

        // rawBuffer and mStats are dropped unconditionally, since nulling an already-null field is
        // harmless.
        rawBuffer = null;
        mStats = null;
    }


    /**
     * The 60-character string is rebuilt on every call by XORing paired entries. intern() makes
     * repeated calls return the same String instance, so callers may compare results by reference.
     */
    public static String decodeTextA()
    {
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
    // This works the same way as the static block: the codes and mask arrays must stay the same
    // length, 60 here.
    for (int i = 0; i < mask.length; i++) {
		codes[i] = mask[i] ^ codes[i];
    }
    char[] chars = new char[codes.length];
    for (int i = 0; i < chars.length; i++) {
		chars[i] = (char) codes[i];
    }
    String tmp = new String(chars);
    return tmp.intern();
}




    /**
     * This method uses the same XOR scheme with 72 entries. Nothing is cached, so each call
     * allocates two int arrays and a char array before interning.
     */
    public static String decodeTextB()
    {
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
        // Loop bounds come from mask.length. If codes were ever shorter than mask, this loop would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mask.length; i++) {
            codes[i] = mask[i] ^ codes[i];
        }
        char[] chars = new char[codes.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) codes[i];
        }
        String tmp = new String(chars);
        return tmp.intern();
    }


    /**
     * This method uses the same XOR scheme with 63 entries. The result is interned, so equal
     * results from separate calls are the same object.
     */
    public static String decodeTextC()
    {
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
        // As in the other decoders, each char depends only on the entries at its own index, so
        // entries can be edited independently as long as both arrays keep length 63.
        for (int i = 0; i < mask.length; i++) {
			codes[i] = mask[i] ^ codes[i];
		}
		char[] chars = new char[codes.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) codes[i];
		}
		String tmp = new String(chars);
		return tmp.intern();
    }
}
