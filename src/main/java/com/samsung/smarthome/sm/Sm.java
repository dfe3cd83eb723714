/*
 * Declares a set of static native methods whose work happens in a native library loaded when the
 * class initializes. The static initializer builds the library name with xorDecode, stores it in
 * libraryName and loads it. Methods marked synchronized lock on Sm.class, so those calls never
 * overlap one another. The others can run at the same time.
 */
package com.samsung.smarthome.sm;

public class Sm {

    /**
     * One-element array holding the library name; the array reference is final, but its element
     * can still be reassigned.
     */
    public final static String[] libraryName = new String[1];

    public synchronized static native String dmJ(String arg1);

    public synchronized static native byte[] emJI(String arg1);

    static {
        if (libraryName[0] == null) {
            // xorDecode changes the first array in place and returns that same array.
            char[] realString = Sm.xorDecode(
                    "".toCharArray(),
                    "".toCharArray());
            String libNameStr = (new String(realString)).intern();
            libraryName[0] = libNameStr;
        }
        // If the library cannot be found or loaded, class initialization fails, and no native
        // method here can then be called.
        System.loadLibrary(libraryName[0]);

    }

    public synchronized static native String dmJI(String arg1);

    public static native void la(String arg1, String arg2, String arg3, String arg4);

    public static native void ma(String arg1, String arg2, String arg3, String arg4);

    public static native void am(String arg1, String arg2, String arg3, String arg4);

    public static native void mc(String arg1, String arg2, String arg3, String arg4);

    public static native void mz(String arg1, String arg2, String arg3, String arg4);

    public static native void na(String arg1, String arg2, String arg3, String arg4);

    public static native void pa(String arg1, String arg2, String arg3, String arg4);

    public synchronized static native boolean ttdmzl(byte[] arg1, int arg2);

    public static native String rtalTm();
    
    public static native String rtalTlTm();
    
    public static native String rteldlcs();
    
    public static native String rttjTmvm();
    
    public static native String rttlnbma();
    
    public static native String rttjTmsa();
    
    public static native String rttlnbsa();
    
    public static native String rtdmdlvlTm();
    
    public static native String rtdstkzl();
    
    public static native String rtdlPnha();
    
    public static native String rtdlTbna();
    
    public static native String rtdltkzl();
    
    public static native String rtdlnbsa();
    
    public static native String rtlmPmsm();
    
    public static native String rteldlva1();
    
    public static native String rteldlva2();
    
    public static native String rtzlTnhm();
    
    public static native String rteatkzl();

    public static synchronized native void ttzl();
    
    public static native String rtdmOmsa();
    
    public static native String rtvtzl();
    
    public static native String rtvm();
    
    public static native String rtzmTmvm();
    
    
    public static native String rtzmTmsa();
    
    public static native String rtTmcs();

    // Cycles through the key, XOR-ing each character of data in place
    static char[] xorDecode(char[] data, char[] key) {
        // The key index wraps to 0 at the key's length. For example, data of length 5 and a key of
        // length 2 use key indices 0,1,0,1,0. Applying the same key twice gives back the original
        // characters, and empty data returns at once.
        int keyLoop = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = (char) (data[i] ^ key[keyLoop]);
            keyLoop++;
            if (keyLoop >= key.length) {
                keyLoop = 0;
            }
        }
        return data;
    }
}
