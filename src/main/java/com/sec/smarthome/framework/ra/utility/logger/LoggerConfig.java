/*
 * Holds log-level constants ordered by severity, and two static strings that the static
 * initializer builds from paired int arrays when the class loads.
 */
package com.sec.smarthome.framework.ra.utility.logger;

public class LoggerConfig
{

    public static final int LOG_LEVEL_NONE = 0;
    public static final int LOG_LEVEL_VERBOSE = 1;
    public static final int LOG_LEVEL_DEBUG = 2;
    public static final int LOG_LEVEL_INFO = 3;
    public static final int LOG_LEVEL_WARNING = 4;
    public static final int LOG_LEVEL_ERROR = 5;

    /**
     * Not final, so the value built below can be reassigned by any code later.
     */
    public static String FILE_LOGGING_BASE_PATH;

    public static String  ASP__1_6_56_PATCH;

    // Both strings are stored XOR-masked and unmasked when the class loads
    static {
        int index = 0;
        int[] pathCodes = new int[] { -15774, 19814, 5411, -127, -7596, 13589, -63, -91 };
        int[] pathMask = new int[] { -15795, 19733, 5447, -30, -7627, 13671, -91, -118 };
        // XORs each code with the mask at the same index, in place; both arrays hold eight
        // entries.
        for (int i = 0; i < pathMask.length; i++) {
            pathCodes[i] = pathMask[i] ^ pathCodes[i];
        }
        char[] pathChars = new char[pathCodes.length];
        for (int i = 0; i < pathChars.length; i++) {
            // The cast keeps only the low 16 bits of each XOR result.
            pathChars[i] = (char) pathCodes[i];
        }
        FILE_LOGGING_BASE_PATH = new StringBuilder().append(pathChars).toString().intern();

        int[] patchCodes = new int[] { -102, -76, -6283, -33, -25, -10712, -52, -1666, -12, -36 };
        int[] patchMask = new int[] { -37, -25, -6363, -128, -42, -10746, -7, -1712, -63, -22 };
        for (int i = 0; i < patchMask.length; i++) {
            patchCodes[i] = patchMask[i] ^ patchCodes[i];
        }
        char[] patchChars = new char[patchCodes.length];
        // Reuses the counter declared at the top, which is still zero because the earlier loops
        // use their own variable.
        for (; index < patchChars.length; index++) {
            patchChars[index] = (char) patchCodes[index];
        }
        ASP__1_6_56_PATCH = new StringBuilder().append(patchChars).toString().intern();
    }
}
