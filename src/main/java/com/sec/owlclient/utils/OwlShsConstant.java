/*
 * Groups shared constants. The SCS values are static but not final, so any code can change them at
 * run time.
 */
package com.sec.owlclient.utils;

public class OwlShsConstant {

    public static class SCSConstant {
        // SCS FRAMEWORK TARGET
        public static int fwk_target = 1;
        //SERVER TYPE
        public static int server_type = 1;
    }

    /**
     * [HTTP DEFINITION]
     *
     */
    public static final String HTTP_SUCCESS = "ok";
    public static final String HTTP_FAILURE = "fail";

    public static final int ADD_DEVICE_LIST = 3001;
}
