/*
 * Holds shared constants: a buffer size, HTTP method names, and an ENCODING string built once at
 * class initialisation.
 */
package com.sec.smarthome.framework.common;

public class CommonConfig {

    /**
     * Not final, so the static block below can assign it.
     */
    public static String ENCODING;
    public static final int BUFF = 1024;

    public interface Method {
        public static final String GET = "GET";
        public static final String POST = "POST";
        public static final String PUT = "PUT";
        public static final String DELETE = "DELETE";
    }

    // Builds ENCODING by XOR-ing the two value arrays.
    static {
        int[] array = {-21658, 13127, 4941, -99, -20454};
        int[] arrEn = {-21709, 13075, 4875, -80, -20446};

        for (int i = 0; i < arrEn.length; i++) {
            // Both arrays have five entries, so every index is valid in array.
            array[i] ^= arrEn[i];
        }

        char[] ca = new char[array.length];
        for (int i = 0; i < ca.length; i++) {
            // The cast keeps the low 16 bits of each XOR result.
            ca[i] = (char) array[i];
        }

        ENCODING = String.valueOf(ca).intern();
    }

}
