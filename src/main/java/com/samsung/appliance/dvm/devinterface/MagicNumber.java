/*
 * Holds shared numeric constants for the appliance screens: plain integers named after their own
 * value, result and status codes, millisecond delays, float sizes and temperature limits, level
 * codes and time multipliers. Fields of an interface are implicitly public static final, and these
 * are compile-time constants. The compiler therefore copies their values into the classes that use
 * them, so changing one means recompiling those classes.
 */
package com.samsung.appliance.dvm.devinterface;

public interface MagicNumber {
	int INT_1 = 1;
	int INT_2 = 2;
	int INT_3 = 3;
	int INT_4 = 4;
	int INT_5 = 5;
	int INT_6 = 6;
	int INT_7 = 7;
	int INT_8 = 8;
	int INT_9 = 9;
	int INT_10 = 10;
	int INT_11 = 11;
	int INT_12 = 12;
	int INT_14 = 14;
	int INT_16 = 16;
	int INT_18 = 18;
	int INT_23 = 23;
	int INT_24 = 24;
	int INT_30 = 30;
	int INT_31 = 31;
	int INT_48 = 48;
	int INT_59 = 59;
	int INT_60 = 60;
	int INT_64 = 64;
	int INT_70 = 70;
	int INT_75 = 75;
	int INT_86 = 86;
	int INT_100 = 100;
	int INT_200 = 200;
	int INT_490 = 490;
	int INT_1000 = 1000;
	int INT_1900 = 1900;
	int INT_CODE_RESULT_0 = 0;
	int INT_CODE_RESULT_1 = 1;
	int INT_CODE_RESULT_98 = 98;
	int INT_CODE_RESULT_MINUS_98 = -98;
	int INT_SUCCESS_STATUS_CODE_200 = 200;
	int INT_SUCCESS_STATUS_CODE_300 = 300;
	int NETWORK_ERROR_CODE = 628;
	int DEFROST_ERROR_CODE = 999;
	/**
	 * Delays here and below are in milliseconds; these three are typed long, while the three that
	 * follow are int.
	 */
	long INT_2000_MSSEC_DELAYED = 2000l;	// 2 SEC DELAYED
	long INT_500_MSSEC_DELAYED = 500l;		// 0.5 SEC DELAYED
	long INT_100_MSSEC_DELAYED = 100l;		// 0.1 SEC DELAYED
	int INT_10_MSSEC_DELAYED = 10;
	int INT_20_MSSEC_DELAYED = 20;
	int INT_200_MSSEC_DELAYED = 200;
	
	
	/**
	 * FRAGMENT COMMON DATA
	 */
	String DEV_ID_0 = "0";
	int INDEX_ZERO = 0;
	int INT_FIRST_20_SEC = 0;
	int INT_SECOND_20_SEC = 1;
	int INT_TEMP_MINIMUM = 18;
	float INT_POP_UP_WIDTH = 48.0f;
	float FLOAT_17_3F = 17.3f;
	float FLOAT_15_3F = 15.3f;
	float FLOAT_56F = 56.0f;
	float FLOAT_54F = 54.0f;
	float FLOAT_0_5_F = 0.5f;
	float FLOAT_48F = 48.0f;
	float FLOAT_32F = 32.0f;
	/**
	 * 212 °F and 100 °C are the same temperature, so the two maximums agree across units.
	 */
	float FARENHEIT_MAX_VALUE = 212.0f;
	float CELSIUS_MAX_VALUE = 100.0f;
	float FLOAT_18_3F = 18.3f;
	float FLOAT_360_0F = 360.0f;
	float FLOAT_160F = 160.0f;
	float FLOAT_306_7F = 306.7f;
	int LEVEL_TURBO_ONE = 1;
	int LEVEL_HIGH_TWO = 2;
	int LEVEL_MID_THREE = 3;
	int LEVEL_LOW_FOUR = 4;
	int LEVEL_AUTO_ZERO = 0;
	int MAX_YEAR = 2100;
	
	int THOUSAND_MULTIPLIER = 1000;
	int SIXTY_MULTIPLIER = 60;
	int SEC_CORE_9999 = 9999;
}
