/*
 * Collects named numeric constants for temperature limits, delays in milliseconds, status and
 * error codes, fan levels and sizes. It also holds one string, DEV_ID_0, which initDevId0 computes
 * when the interface is initialized. Every interface field is implicitly public, static and final,
 * whether or not it says public.
 */
package com.samsung.smarthome.dvm.common;

public interface MagicNumber {
    /**
     * Interface fields initialize in declaration order, so this must stay above DEV_ID_0. If it
     * were moved below, initDevId0 would read a null array and fail during initialization.
     */
    public String[] decodedStrings = new String[1];
    public String DEV_ID_0 = initDevId0();
    
    public float CELSIUS_MAX_VALUE = 100;
    public int CELSIUS_MAX_VALUE_INT = 100;
    public int INT_10_MSSEC_DELAYED = 10;
    public int INT_20_MSSEC_DELAYED = 20;
    public int INT_200_MSSEC_DELAYED = 200;
    public int DEFROST_ERROR_CODE = 999;
    /**
     * 212 is the Fahrenheit value of the 100 Celsius maximum: 100 × 9 / 5 + 32 = 212.
     */
    public float FARENHEIT_MAX_VALUE = 212;
    public int FARENHEIT_MAX_VALUE_INT = 212;
    public int FARENHEIT_MIN_VALUE = -42;
    public int GROUP_MAX_SIZE = 16;
    public int INDEX_ZERO = 0;
    public int INT_64 = 64;
    public int INT_FIRST_20_SEC_ACTIONS = 2 ;
    public int INT_FIRST_20_SEC = 0 ;
    public int INT_SECOND_20_SEC = 1 ;
    public float FLOAT_EPSILON = 0.0000001f ;
    public int INT_CODE_RESULT_0 = 0 ;
    public int INT_CODE_RESULT_1 = 1 ;
    /**
     * These INT_ names are typed float, so they carry fractional values such as 2.5 and 3.5.
     */
    public float INT_70 = 70.0f ;
    public float INT_2_5 = 2.5f ;
    public float INT_24 = 24.0F ;
    public float INT_75 =  75.0F;
    public float INT_3_5 = 3.5F;
    public float FLOAT_3_5_F = 3.5F ;
    /**
     * Its type is float, so the value is 98.0f, while INT_CODE_RESULT_MINUS_98 below is an int.
     */
    public float INT_CODE_RESULT_98 = 98 ;
    public int INT_CODE_RESULT_MINUS_98 = -98 ;
    public int INT_300 = 300 ;
    public int  INT_260 = 260 ;
    public int  INT_200 = 200 ;
    public int  INT_150 = 150 ;
    public int INT_101 = 101;
    public int INT_100 = 100;
    public int INT_86 = 86;
    public int INT_65 = 65;
    public int INT_52 = 52;
    public int INT_51 = 51;
    public short INT_48  =48;
    public int INT_35 = 35;
    public int INT_31 = 31;
    public int INT_30 = 30;
    public int INT_23 = 23;
    public int INT_18 = 18;
    public int INT_16 = 16;
    public int INT_14 = 14;
    public int INT_13 = 13;
    public int INT_12 = 12;
    public int INT_11 = 11;
    public int INT_10 = 10;
    public int INT_9 = 9;
    public int INT_8 = 8;
    public int INT_7 = 7;
    public int INT_6 = 6;
    public int INT_5 = 5;
    public int INT_3 = 3;
    public int INT_2 = 2;
    public int REMOTE_LOCK_CODE = 200 ;
    public long INT_500_MSSEC_DELAYED = 500 ;
    public long INT_100_MSSEC_DELAYED = 100 ;
    public long INT_2000_MSSEC_DELAYED = 2000 ;
    public long INT_490 = 490 ;
    public float FLOAT_32F = 32 ;
    public float FLOAT_86_0F = 86 ;
    public float FLOAT_18_0F = 18;
    public float FLOAT_30_0F = 30;
    public float FLOAT_160_0F = 160;
    public float FLOAT_360_0F = 360 ;
    public float FLOAT_160F = 160 ;
    public int INT_500 = 500 ;

    public int SEC_CORE_99999 = 99999;

    public float FLOAT_1_0_F = 1.0f;
    public float FLOAT_0_5_F = 0.5f;
    public float FLOAT_1_7778F = 1.7778f;
    public float FLOAT_0_5F = 0.5f;
    public float FLOAT_54F = 54f;
    public float FLOAT_56F = 56f;
    public float FLOAT_61_0F = 61f;

    public int NETWORK_ERROR_CODE = 628 ;

    /**
     * Together with SIXTY_MULTIPLIER this converts minutes to milliseconds: 10 × 60 × 1000 =
     * 600000, the SUBSCRIPTION_TIMER value.
     */
    public int THOUSAND_MULTIPLIER = 1000 ;

    public int SIXTY_MULTIPLIER = 60 ;
    /**
     * The five levels take consecutive values from 0 through 4.
     */
    public int LEVEL_AUTO_ZERO = 0 ;
    public int LEVEL_TURBO_ONE = 1 ;
    public int LEVEL_HIGH_TWO = 2 ;
    public int LEVEL_MID_THREE = 3 ;
    public int LEVEL_LOW_FOUR = 4 ;

    public int NEG_INT_42 = -42 ;
    public int INT_212 = 212 ;

    int YEAR_9999 = 9999 ;
    int YEAR_2016 = 2016 ;
    int YEAR_2015 = 2015 ;

    float INT_POP_UP_WIDTH = 48.0f ;
    int INT_1000 = 1000;

    int INT_SUCCESS_STATUS_CODE_200 = 200 ;
    int INT_SUCCESS_STATUS_CODE_300 = 300 ;
    int INT_NO_LIST_STATUS_CODE_404 = 404 ;

    public float FLOAT_48F =48;
    public float FLOAT_640_0F =640;
    public int INT_4 = 4 ;

    public int INT_TEMP_MINIMUM = 18;
    public int SUBSCRIPTION_TIMER = 600000; // 10 minutes in milliseconds
    public int SUBSCRIPTION_TIMEOUT = 0;
    public int SERVICEPORT = 5058;

    /**
     * Returns the cached slot when it is already set. Otherwise it XORs each character with the
     * one-element key, so keyi resets to 0 after every character. The result is interned and
     * cached in decodedStrings[0].
     */
    static String initDevId0() {
        String str0 = decodedStrings[0];
        if (str0 == null) {
            final char[] chars = "".toCharArray();
            final char[] key = {'\u1534'};
            for (int i = 0, keyi = 0; i < chars.length; i++) {
                chars[i] = (char) (key[keyi++] ^ chars[i]);
                if (keyi >= key.length)
                    keyi = 0;
            }
            str0 = new String(chars).intern();
            decodedStrings[0] = str0;
        }
        return str0;
    }
}
