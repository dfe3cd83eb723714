/*
 * Keeps a fixed-size pool of reusable Buffer objects in a bounded blocking queue. The constructor
 * records only the slot count, and init() must run before getFreeBuffer() or returnFreeBuffer() to
 * create the queue and fill it with that many empty buffers. Consumers block in getFreeBuffer()
 * until a buffer is available and hand it back with returnFreeBuffer(). destroy() empties and
 * drops the queue, after which get and return throw until init() runs again.
 */
package com.sec.smarthome.framework.service.rtsp;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class BufferPool {
    
    /**
     * Assigned once by the static initializer below and interned there.
     */
    private static String TAG;
    private double mAvgSizeOfFreeBufferPool;
    private long mLogWindowSize;
    /**
     * Sets both the queue capacity and the number of buffers init() creates; the constructor is
     * the only place it is set from a caller's value.
     */
    private int mNumSlots;
    private long mTotalBufferRequested;
    
    static {
        // Each of the ten data entries is XORed with the key entry at the same index, and each
        // result is cast to a char to form TAG's characters.
        int data[] = new int[10];
        data[9] = -119;
        data[8] = -91;
        data[7] = -32184;
        data[6] = -46;
        data[5] = -9;
        data[4] = -85;
        data[3] = 29794;
        data[2] = -19438;
        data[1] = -63;
        data[0] = 20743;
        int key[] = new int[10];
        key[9] = -27;
        key[8] = -54;
        key[7] = -32217;
        key[6] = -126;
        key[5] = -123;
        key[4] = -50;
        key[3] = 29700;
        key[2] = -19340;
        key[1] = -76;
        key[0] = 20805;
        byte charIndex = 0;
        byte keyIndex = 0;
        while(keyIndex < key.length) {
            data[keyIndex] = key[keyIndex] ^ data[keyIndex];
            ++keyIndex;
        }

        char[] chars = new char[data.length];
        while(charIndex < chars.length) {
            chars[charIndex] = ((char)data[charIndex]);
            ++charIndex;
        }

        BufferPool.TAG = new String(chars).intern();
    }

    /**
     * Only numSlots reaches a field; bufferSize is packed into the high half of the word and
     * dropped when mNumSlots is read back.
     */
    public BufferPool(int numSlots, int bufferSize) {
        super();
        this.mLogWindowSize = 100;
        this.mAvgSizeOfFreeBufferPool = (double)0;
        this.mTotalBufferRequested = 0;
        this.mNumSlots = 0;
        this.freeBuffers = null;
        // Both arguments are packed into one masked long: numSlots in the low half, bufferSize in the high half.
        long[] state = new long[2];
        // state[1] holds 2, so the index checks that compare against it pass on every path through
        // this constructor.
        state[1] = 2;
        if(((int)state[state.length - 1]) <= 0) {
            throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
        }

        long packed = state[0];
        if(packed != 0) {
            // A zero word counts as empty and is used without unmasking; this holds on the first
            // pass because state[0] starts at zero.
            packed ^= 0x46c8b35dcef324e1L;
        }

        // Keeps the unmasked high half, puts numSlots' low 32 bits in the low half and masks
        // again; with numSlots = 8 the unmasked word is 0x0000000000000008.
        state[0] = packed >>> 32 << 32 ^ (long)numSlots << 32 >>> 32 ^ 0x46c8b35dcef324e1L;
        if(1 >= (((int)state[state.length - 1]))) {
            throw new ArrayIndexOutOfBoundsException(new Integer(1).toString());
        }

        long packedWithSlots = state[0];
        if(packedWithSlots != 0) {
            packedWithSlots ^= 0x46c8b35dcef324e1L;
        }

        // Keeps the low half and moves bufferSize into the high half; with bufferSize = 1500 the
        // unmasked word becomes 0x000005DC00000008.
        state[0] = packedWithSlots << 32 >>> 32 ^ (long)bufferSize << 32 ^ 0x46c8b35dcef324e1L;
        if(((int)state[state.length - 1]) <= 0) {
            int[] data = new int[1];
            data[0] = -91;
            int[] key = new int[1];
            key[0] = -107;
            byte charIndex = 0;
            byte keyIndex = 0;
            while(keyIndex < key.length) {
                data[keyIndex] = key[keyIndex] ^ data[keyIndex];
                ++keyIndex;
            }

            char[] chars = new char[data.length];
            while(charIndex < chars.length) {
                chars[charIndex] = ((char)data[charIndex]);
                ++charIndex;
            }

            throw new ArrayIndexOutOfBoundsException(new String(chars).intern());
        }

        long packedFinal = state[0];
        if(packedFinal != 0) {
            packedFinal ^= 0x46c8b35dcef324e1L;
        }

        // Shifting left then arithmetically right sign-extends the low half, so 0x000005DC00000008
        // yields 8 and a negative numSlots round-trips unchanged.
        this.mNumSlots = (((int)(packedFinal<<32>>32)));
    }

    /**
     * Calling it on an uninitialised or already destroyed pool returns at once, because the null
     * probe fails.
     */
    public void destroy() {
        try {
            this.freeBuffers.getClass();
        }
        catch(NullPointerException e) {
            return;
        }

        // Nulling the queue after clearing makes later get and return calls throw until init()
        // builds a fresh queue.
        this.freeBuffers.clear();
        this.freeBuffers = null;
    }

    /**
     * Blocks until a buffer is free; if interrupted while waiting it returns null instead of
     * throwing.
     */
    public Buffer getFreeBuffer() throws Exception {
        Buffer buffer;
        try {
            // Dereferencing the queue turns a null queue into a NullPointerException, which
            // selects the not-initialised error path.
            this.freeBuffers.getClass();
        }
        catch(NullPointerException e) {
            int[] data = new int[18];
            data[17] = 6419;
            data[16] = -5771;
            data[15] = -100;
            data[14] = -33;
            data[13] = -124;
            data[12] = -5336;
            data[11] = -126;
            data[10] = -84;
            data[9] = 9985;
            data[8] = 12354;
            data[7] = -426;
            data[6] = -104;
            data[5] = 6445;
            data[4] = 379;
            data[3] = -7068;
            data[2] = -127;
            data[1] = -6;
            data[0] = -6;
            int[] key = new int[18];
            key[17] = 6527;
            key[16] = -5863;
            key[15] = -23;
            key[14] = -79;
            key[13] = -92;
            key[12] = -5285;
            key[11] = -21;
            key[10] = -116;
            key[9] = 10099;
            key[8] = 12327;
            key[7] = -464;
            key[6] = -2;
            key[5] = 6488;
            key[4] = 281;
            key[3] = -7167;
            key[2] = -28;
            key[1] = -120;
            key[0] = -68;

            byte i = 0;
            byte i1 = 0;
            while(i1 < key.length) {
                data[i1] = key[i1] ^ data[i1];
                ++i1;
            }

            char[] chars = new char[data.length];
            while(i < chars.length) {
                chars[i] = ((char)data[i]);
                ++i;
            }

            throw new Exception(new String(chars).intern());
        }

        try {
            // take() waits while all buffers are checked out, so a caller that never returns
            // buffers can stall other callers.
            buffer = this.freeBuffers.take();
        }
        catch(InterruptedException e) {
            // The interruption is printed and reported as a null result, so callers must check for
            // null.
            e.printStackTrace();
            buffer = null;
        }

        return buffer;
    }

    public int getNumFreeBuffers() {
        // Throws NullPointerException before init() or after destroy(), since no null probe guards
        // this call.
        return this.freeBuffers.size();
    }

    /**
     * Returns true once the queue holds mNumSlots new Buffer objects; calling it again replaces
     * any queue and buffers already present.
     */
    public boolean init() {
        // The loop counter is kept in the low half of a masked long.
        long[] state = new long[2];
        state[1] = 1;
        // ArrayBlockingQueue rejects a capacity below one, so a pool built with zero or negative
        // slots fails here with IllegalArgumentException.
        this.freeBuffers = new ArrayBlockingQueue<Buffer>(this.mNumSlots);
        if(((int)state[state.length - 1]) <= 0) {
            throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
        }

        long initial = state[0];
        if(initial != 0) {
            initial ^= 0xab171d8d75f44effL;
        }

        // The loop counter starts at 0 in the low half of the masked word.
        state[0] = initial >>> 32 << 32 ^ (long)0 << 32 >>> 32 ^ 0xab171d8d75f44effL;
        while(((int)state[state.length - 1]) > 0) {
            long current = state[0];
            if(current != 0) {
                current ^= 0xab171d8d75f44effL;
            }

            // With mNumSlots = 3 the counter takes 0, 1 and 2, adds three buffers, then 3 >= 3
            // returns true.
            if(((((int)(current<<32>>32)))) >= this.mNumSlots) {
                return true;
            }

            // add() cannot overflow the queue because the loop stops as soon as the count reaches
            // its capacity.
            this.freeBuffers.add(new Buffer());
            if(((int)state[state.length - 1]) <= 0) {
                throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
            }

            long counter = state[0];
            if(counter != 0) {
                counter ^= 0xab171d8d75f44effL;
            }

            int next = ((int)(counter<<32>>32)) + 1;
            if(((int)state[state.length - 1]) <= 0) {
                throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
            }

            long nextLow = (long)next << 32 >>> 32;
            long previous = state[0];
            if(previous != 0) {
                previous ^= 0xab171d8d75f44effL;
            }

            // Preserves the high half and replaces only the low half with the incremented counter
            // before masking again.
            state[0] = previous >>> 32 << 32 ^ nextLow ^ 0xab171d8d75f44effL;
        }

        // This exception is built only when the loop ends through its state[1] guard rather than
        // the counter check.
        int[] data = new int[1];
        data[0] = -3267;
        int[] key = new int[1];
        key[0] = -3315;
        byte charIndex = 0;
        byte keyIndex = 0;
        while(keyIndex < key.length) {
            data[keyIndex] = key[keyIndex] ^ data[keyIndex];
            ++keyIndex;
        }

        char[] chars = new char[data.length];
        while(charIndex < chars.length) {
            chars[charIndex] = ((char)data[charIndex]);
            ++charIndex;
        }

        throw new ArrayIndexOutOfBoundsException(new String(chars).intern());
    }

    /**
     * Returns true if the buffer was queued and false if the queue was already full; throws if the
     * pool is not initialised.
     */
    public boolean returnFreeBuffer(Buffer buffer) throws Exception {
        try {
            this.freeBuffers.getClass();
        }
        catch(NullPointerException e) {
            int[] data = new int[18];
            data[17] = 4932;
            data[16] = -5505;
            data[15] = -97;
            data[14] = -13757;
            data[13] = -22;
            data[12] = -79;
            data[11] = -15;
            data[10] = -8;
            data[9] = -32209;
            data[8] = -25;
            data[7] = -49;
            data[6] = -3254;
            data[5] = -122;
            data[4] = -76;
            data[3] = -7130;
            data[2] = -127;
            data[1] = 3134;
            data[0] = 25418;
            int[] key = new int[18];
            key[17] = 4904;
            key[16] = -5613;
            key[15] = -22;
            key[14] = -13779;
            key[13] = -54;
            key[12] = -62;
            key[11] = -104;
            key[10] = -40;
            key[9] = -32163;
            key[8] = -126;
            key[7] = -87;
            key[6] = -3284;
            key[5] = -13;
            key[4] = -42;
            key[3] = -7101;
            key[2] = -28;
            key[1] = 3148;
            key[0] = 25356;

            byte i = 0;
            byte i1 = 0;
            while(i1 < key.length) {
                data[i1] = key[i1] ^ data[i1];
                ++i1;
            }

            char[] chars = new char[data.length];
            while(i < chars.length) {
                chars[i] = ((char)data[i]);
                ++i;
            }

            throw new Exception(new String(chars).intern());
        }

        // offer() does not block, so returning more buffers than the capacity drops the extras and
        // reports false.
        return this.freeBuffers.offer(buffer);
    }

    /**
     * Holds one payload array and its valid length together with public timing, id and flag
     * fields; this class only zeroes those fields and never reads them.
     */
    public static class Buffer {

        private byte[] buff;
        public long afterConsumerGetsBufferTime;
        public long afterIPCAMReadTime;
        public long beforeIPCAMReadTime;
        public long beforePacketSentTime;
        public  boolean enableLogging;
        public long id;
        public  boolean isVideo;
        public int validBytes;

        public Buffer() {
            super();
            this.buff = null;
            this.validBytes = 0;
            this.beforeIPCAMReadTime = 0;
            this.afterIPCAMReadTime = 0;
            this.afterConsumerGetsBufferTime = 0;
            this.beforePacketSentTime = 0;
            this.isVideo = false;
            this.enableLogging = false;
            this.id = -1;
        }

        public byte[] getData() {
            return this.buff;
        }

        public int getDataLen() {
            return this.validBytes;
        }

        /**
         * Sets validBytes to the whole array length, so a partially filled array must be followed
         * by a direct validBytes update; a null array throws NullPointerException.
         */
        public void setBuffer(byte[] buff) {
            this.buff = buff;
            this.validBytes = buff.length;
        }
    }


    /**
     * Null before init() and after destroy(); each get and return method probes it first.
     */
    private  BlockingQueue<Buffer> freeBuffers;
}
