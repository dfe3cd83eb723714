/*
 * Runs external commands through Runtime.exec and gathers what they print. The two-argument exec
 * blocks until the command's standard output and error streams are drained and the process ends.
 * It returns the output text as a list of read chunks and only logs the error text. The
 * one-argument exec, list, getPid and isProcess all build on it: exec(String) turns any
 * RuntimeException into a logged null result. execNoWait starts a command without reading or
 * waiting. The constructor stores the context's package name once for getBinPath, and every log
 * tag, message and charset name is assembled at run time from paired int arrays.
 */
package com.sec.smarthome.framework.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Execute {
    private static String TAG;
    protected String mAppName = null;

    static {
        // Each character of the tag is the XOR of the entries at the same index in these two
        // arrays, cast to char. The loop length comes from tempKey, so both arrays must keep equal
        // lengths or the loop either skips entries or throws.
        int[] tempData = new int[]{-10, -19637, -118, -64, -23731, 14398, 18969};
        int[] tempKey = new int[]{-77, -19661, -17, -93, -23752, 14410, 19068};
        for (int index = 0; index < tempKey.length; index++) {
            tempData[index] = tempKey[index] ^ tempData[index];
        }
        char[] tempValue = new char[tempData.length];
        for (int index = 0; index < tempValue.length; index++) {
            tempValue[index] = (char) tempData[index];
        }
        // Interning makes equal texts built this way share one String instance, and the same
        // pattern is repeated for every text in the class.
        TAG = new StringBuilder().append(tempValue).toString().intern();
    }

    /**
     * The context is only read here, for its package name; the object does not keep it.
     */
    public Execute(Context context) {
        try {
            // A null context throws NullPointerException on this call. The catch logs it and the
            // object is still built, with mAppName left null.
            this.mAppName = context.getPackageName();
        } catch (NullPointerException e) {
            int[] tempData = new int[]{-35, -49, -18608, 13601, -46, -36, -22457};
            int[] tempKey = new int[]{-104, -73, -18635, 13634, -89, -88, -22494};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            char[] tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            String tagName = new StringBuilder().append(tempValue).toString().intern();
            tempData = new int[]{3656, 3410, 10797, -82, -90, -11451, 12651};
            tempKey = new int[]{3597, 3370, 10824, -51, -45, -11471, 12558};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            // The exception is passed to Logger.e so its stack trace goes with the error text.
            Logger.e(tagName, new StringBuilder().append(tempValue).toString().intern(), e);
        }
    }

    /**
     * Runs the command with the inherited environment. Any RuntimeException from the two-argument
     * exec is logged and turned into null, including one that wraps an I/O failure or an
     * interrupt. A null result can therefore mean either a null command or a failure, and callers
     * must check for it as getPid does.
     */
    public ArrayList<String> exec(String str) {
        try {
            ArrayList<String> arrayList = exec(str, null);
            return arrayList;
        } catch (RuntimeException e) {
            int[] tempData = new int[]{7545, -98, -6605, -108, -67, -14335, -74};
            int[] tempKey = new int[]{7484, -26, -6570, -9, -56, -14219, -45};
            for (int writeIndex = 0; writeIndex < tempKey.length; writeIndex++) {
                tempData[writeIndex] = tempKey[writeIndex] ^ tempData[writeIndex];
            }
            char[] tempValue = new char[tempData.length];
            for (int writeIndex = 0; writeIndex < tempValue.length; writeIndex++) {
                tempValue[writeIndex] = (char) tempData[writeIndex];
            }
            String tagName = new StringBuilder().append(tempValue).toString().intern();
            tempData = new int[]{-2, -25738, 3628, 18694, 25946, 31248, -25, -28072, -113, -1186, 14177, -31, -116, -60, -36, -16, -101, -23, -99, -3072, -105, -33};
            tempKey = new int[]{-101, -25842, 3657, 18789, 25978, 31298, -110, -28106, -5, -1225, 14092, -124, -55, -68, -65, -107, -21, -99, -12, -2961, -7, -1};
            for (int writeIndex = 0; writeIndex < tempKey.length; writeIndex++) {
                tempData[writeIndex] = tempKey[writeIndex] ^ tempData[writeIndex];
            }
            tempValue = new char[tempData.length];
            for (int writeIndex2 = 0; writeIndex2 < tempValue.length; writeIndex2++) {
                tempValue[writeIndex2] = (char) tempData[writeIndex2];
            }
            Logger.e(tagName, new StringBuilder().append(tempValue).toString().intern(), e);
            // Returning null here rather than rethrowing keeps callers of this overload free of
            // exceptions.
            return null;
        }
    }

    /**
     * Runs str, reads all of standard output and then all of standard error, and waits for the
     * process to exit. Each list entry is the text from one read of up to 1024 chars, not one
     * line. For example, 2500 chars of output could arrive as entries of 1024, 1024 and 452,
     * though the split depends on how much each read returns. A null str logs an error and returns
     * null. IOException and InterruptedException are rethrown wrapped in RuntimeException.
     */
    public ArrayList<String> exec(String str, String[] strArr) throws RuntimeException {
        // state[0] holds the last read count in masked form; state[1] is always positive
        long[] state = new long[2];
        // state[1] is set to 1 here and not written again, so every check below that compares it
        // with zero passes.
        state[1] = 1L;
        try {
            int[] tempData = new int[]{-24219, -101, -12, -45, -86, -8368, -21};
            int[] tempKey = new int[]{-24288, -29, -111, -80, -33, -8412, -114};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            char[] tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            String tagName = new StringBuilder().append(tempValue).toString().intern();
            tempData = new int[]{-116, -13990, 8781, 10294, 21853, -98, -5510, -26, -14293, -22, -3, -27875};
            tempKey = new int[]{-55, -14046, 8744, 10325, 21800, -22, -5601, -56, -14247, -97, -109, -27851};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            // The debug message is a fixed prefix, then the command, then one more built character
            // appended below. A null str is logged as the text "null" before the null check.
            StringBuilder logMessage = new StringBuilder(new StringBuilder().append(tempValue).toString().intern()).append(str);
            tempData = new int[]{-91};
            tempKey = new int[]{-116};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            Logger.d(tagName, logMessage.append(new StringBuilder().append(tempValue).toString().intern()).toString());
            // A null command is rejected after logging and before any process is started.
            if (str == null) {
                tempData = new int[]{23148, -71, -113, -5527, 2625, 13422, 6688};
                tempKey = new int[]{23081, -63, -22, -5622, 2612, 13338, 6725};
                for (int index = 0; index < tempKey.length; index++) {
                    tempData[index] = tempKey[index] ^ tempData[index];
                }
                tempValue = new char[tempData.length];
                for (int index = 0; index < tempValue.length; index++) {
                    tempValue[index] = (char) tempData[index];
                }
                String errorTag = new StringBuilder().append(tempValue).toString().intern();
                tempData = new int[]{-81, -13805, -10, -27800, -30, -15763, -73, -22, -30446, 32038, 19296, -115, -77, -65, -16, -12210, -9, -65, -24776, 22050, -64, -21425};
                tempKey = new int[]{-54, -13717, -109, -27893, -62, -15808, -105, -119, -30339, 32075, 19213, -20, -35, -37, -48, -12249, -124, -97, -24746, 22103, -84, -21469};
                for (int index = 0; index < tempKey.length; index++) {
                    tempData[index] = tempKey[index] ^ tempData[index];
                }
                tempValue = new char[tempData.length];
                for (int index = 0; index < tempValue.length; index++) {
                    tempValue[index] = (char) tempData[index];
                }
                Logger.e(errorTag, new StringBuilder().append(tempValue).toString().intern());
                return null;
            }
            Process process;
            // strArr is passed as the child's environment, one name=value entry per element, and
            // null inherits this process's environment. Runtime.exec(String) splits the command on
            // whitespace and runs no shell, so quotes, pipes and redirections are passed as plain
            // arguments.
            if (strArr == null) {
                process = Runtime.getRuntime().exec(str);
            } else {
                process = Runtime.getRuntime().exec(str, strArr);
            }
            InputStream inputStream = process.getInputStream();
            tempData = new int[]{-28, -20146, -72, -80, -93};
            tempKey = new int[]{-79, -20198, -2, -99, -101};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            // The charset name is assembled like the other texts. If the platform does not know
            // it, InputStreamReader throws UnsupportedEncodingException, an IOException, which the
            // catch at the end wraps.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, new StringBuilder().append(tempValue).toString().intern()));
            if (((int) state[state.length - 1]) <= 0) {
                throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
            }
            long initial = state[0];
            // With state[0] starting at 0, both shifted terms are 0, so state[0] becomes the mask
            // constant itself. Decoding that gives 0, meaning no chars have been counted yet.
            state[0] = (initial != 0L ? initial ^ 0xebebb8507e37c488L : initial) >>> 32 << 32 ^ (long) 0 << 32 >>> 32 ^ 0xebebb8507e37c488L;
            char[] readBuffer = new char[1024];
            ArrayList<String> arrayList = new ArrayList<>();
            while (true) {
                // Reader.read into a non-empty buffer returns at least 1 or returns -1 at end of
                // stream, so in practice the loop ends on -1.
                int readCount = bufferedReader.read(readBuffer);
                if (((int) state[state.length - 1]) <= 0) {
                    throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
                }
                // This keeps readCount as an unsigned 32-bit value in the low half. For example,
                // -1 becomes 0xFFFFFFFF and 300 stays 300.
                long lowBits = (long) readCount << 32 >>> 32;
                long stored = state[0];
                if (stored != 0L) {
                    stored ^= 0xebebb8507e37c488L;
                }
                // Unmasks the previous value, keeps its high 32 bits, puts the new count in the
                // low half and masks again. Worked case: a read of 300 after the start stores 0 ^
                // 300 ^ mask, and decoding XORs the mask back out to give 300.
                state[0] = stored >>> 32 << 32 ^ lowBits ^ 0xebebb8507e37c488L;
                if (readCount <= 0) {
                    break;
                }
                StringBuffer stringBuffer = new StringBuffer();
                if (((int) state[state.length - 1]) <= 0) {
                    tempData = new int[]{-23799};
                    tempKey = new int[]{-23751};
                    for (int index = 0; index < tempKey.length; index++) {
                        tempData[index] = tempKey[index] ^ tempData[index];
                    }
                    tempValue = new char[tempData.length];
                    for (int index = 0; index < tempValue.length; index++) {
                        tempValue[index] = (char) tempData[index];
                    }
                    throw new ArrayIndexOutOfBoundsException(new StringBuilder().append(tempValue).toString().intern());
                }
                // The count just stored is read back through the same unmasking step, so the
                // append below sees the current read's count.
                long decoded = state[0];
                if (decoded != 0L) {
                    decoded ^= 0xebebb8507e37c488L;
                }
                // Shifting left and then arithmetically right by 32 sign-extends the low half back
                // to an int, giving 300 for the example above. Only the chars filled by this read
                // are copied out of the reused buffer, so leftovers from a longer earlier read are
                // not included.
                stringBuffer.append(readBuffer, 0, (int) (decoded << 32 >> 32));
                tempData = new int[]{-19, -22415, -23, -63, -122, -31, -27294};
                tempKey = new int[]{-88, -22519, -116, -94, -13, -107, -27385};
                for (int index = 0; index < tempKey.length; index++) {
                    tempData[index] = tempKey[index] ^ tempData[index];
                }
                tempValue = new char[tempData.length];
                for (int index = 0; index < tempValue.length; index++) {
                    tempValue[index] = (char) tempData[index];
                }
                Logger.d(new StringBuilder().append(tempValue).toString().intern(), stringBuffer.toString());
                // A line can be split across two entries and one entry can hold many lines, so
                // callers that parse lines must first join the entries.
                arrayList.add(stringBuffer.toString());
            }
            // Standard output is closed only after it reaches end of stream, and standard error is
            // then read through the same buffer and state.
            bufferedReader.close();
            InputStream errorStream = process.getErrorStream();
            tempData = new int[]{-77, -111, -82, -6115, 12348};
            tempKey = new int[]{-26, -59, -24, -6096, 12292};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(errorStream, new StringBuilder().append(tempValue).toString().intern()));
            while (true) {
                // The same masked count bookkeeping is applied to the error stream, with state[0]
                // carrying over from the output loop.
                int readCount = bufferedReader2.read(readBuffer);
                if (((int) state[state.length - 1]) <= 0) {
                    throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
                }
                long lowBits = (long) readCount << 32 >>> 32;
                long stored = state[0];
                if (stored != 0L) {
                    stored ^= 0xebebb8507e37c488L;
                }
                state[0] = stored >>> 32 << 32 ^ lowBits ^ 0xebebb8507e37c488L;
                if (readCount <= 0) {
                    bufferedReader2.close();
                    // Waiting here happens only after both streams have reached end of stream. The
                    // exit value is not read, so a failing command still returns whatever it
                    // printed to standard output.
                    process.waitFor();
                    // The returned list holds standard output only; error text never enters it.
                    return arrayList;
                }
                StringBuffer stringBuffer2 = new StringBuffer();
                if (((int) state[state.length - 1]) <= 0) {
                    tempData = new int[]{-4820};
                    tempKey = new int[]{-4836};
                    for (int index = 0; index < tempKey.length; index++) {
                        tempData[index] = tempKey[index] ^ tempData[index];
                    }
                    tempValue = new char[tempData.length];
                    for (int index = 0; index < tempValue.length; index++) {
                        tempValue[index] = (char) tempData[index];
                    }
                    throw new ArrayIndexOutOfBoundsException(new StringBuilder().append(tempValue).toString().intern());
                }
                long decoded = state[0];
                if (decoded != 0L) {
                    decoded ^= 0xebebb8507e37c488L;
                }
                StringBuffer appended = stringBuffer2.append(readBuffer, 0, (int) (decoded << 32 >> 32));
                tempData = new int[]{30980, 16761, -123, -1, -25590, -43, -24246};
                tempKey = new int[]{31041, 16641, -32, -100, -25473, -95, -24273};
                for (int index = 0; index < tempKey.length; index++) {
                    tempData[index] = tempKey[index] ^ tempData[index];
                }
                tempValue = new char[tempData.length];
                for (int index = 0; index < tempValue.length; index++) {
                    tempValue[index] = (char) tempData[index];
                }
                // Each error chunk is logged at error level as it is read, using the same
                // 1024-char chunking as the output loop.
                Logger.e(new StringBuilder().append(tempValue).toString().intern(), appended.toString());
            }
        } catch (IOException e3) {
            // Both checked failures become unchecked RuntimeException, which exec(String) catches
            // and turns into null.
            throw new RuntimeException(e3);
        } catch (InterruptedException e4) {
            throw new RuntimeException(e4);
        }
    }

    /**
     * Starts the command and returns without reading its streams or waiting for it to exit. strArr
     * works the same way as in exec. A null command is logged and returns early. A start failure
     * is logged and not rethrown, so the caller gets no sign that the command did not run.
     */
    public void execNoWait(String str, String[] strArr) throws RuntimeException {
        Process exec;
        int[] tempData = new int[]{-128, -30, -26102, -72, -27, -28553, -79};
        int[] tempKey = new int[]{-59, -102, -26001, -37, -112, -28669, -44};
        for (int index = 0; index < tempKey.length; index++) {
            tempData[index] = tempKey[index] ^ tempData[index];
        }
        char[] tempValue = new char[tempData.length];
        for (int index = 0; index < tempValue.length; index++) {
            tempValue[index] = (char) tempData[index];
        }
        String tagName = new StringBuilder().append(tempValue).toString().intern();
        tempData = new int[]{-67, -2024, -21, -48, -19660, 16747, -67, -13, -38, -89, -3, -112};
        tempKey = new int[]{-8, -1952, -114, -77, -19647, 16671, -40, -35, -88, -46, -109, -72};
        for (int index = 0; index < tempKey.length; index++) {
            tempData[index] = tempKey[index] ^ tempData[index];
        }
        tempValue = new char[tempData.length];
        for (int index = 0; index < tempValue.length; index++) {
            tempValue[index] = (char) tempData[index];
        }
        StringBuilder logMessage = new StringBuilder(new StringBuilder().append(tempValue).toString().intern()).append(str);
        tempData = new int[]{-110};
        tempKey = new int[]{-69};
        for (int index = 0; index < tempKey.length; index++) {
            tempData[index] = tempKey[index] ^ tempData[index];
        }
        tempValue = new char[tempData.length];
        for (int index = 0; index < tempValue.length; index++) {
            tempValue[index] = (char) tempData[index];
        }
        // The debug message is built the same way as in exec: a prefix, the command, then one more
        // built character.
        Logger.d(tagName, logMessage.append(new StringBuilder().append(tempValue).toString().intern()).toString());
        if (str == null) {
            tempData = new int[]{11296, 25856, 30749, -30, -32504, 32069, 12637};
            tempKey = new int[]{11365, 25976, 30840, -127, -32387, 32049, 12600};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            String errorTag = new StringBuilder().append(tempValue).toString().intern();
            tempData = new int[]{11645, -111, -5833, 21099, -123, -23176, -32, -6, -112, -96, -12951, -62, -117, -58, -24049, 12150, 7964, 28425, 10521, -48, -23222, -51};
            tempKey = new int[]{11544, -23, -5806, 21000, -91, -23211, -64, -103, -1, -51, -13052, -93, -27, -94, -24017, 12063, 8047, 28457, 10615, -91, -23258, -95};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            // Returns after logging, and no process is started for a null command.
            Logger.e(errorTag, new StringBuilder().append(tempValue).toString().intern());
            return;
        }
        try {
            if (strArr == null) {
                exec = Runtime.getRuntime().exec(str);
            } else {
                exec = Runtime.getRuntime().exec(str, strArr);
            }
            exec.toString();
        } catch (IOException e2) {
            tempData = new int[]{20255, 23065, 24868, 16767, 7294, -14, -107};
            tempKey = new int[]{20314, 23137, 24897, 16668, 7179, -122, -16};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            String errorTag = new StringBuilder().append(tempValue).toString().intern();
            tempData = new int[]{-64, -23239, 16690, 22378, -110, -13, -25587, -7, -26575, 22581};
            tempKey = new int[]{-91, -23231, 16727, 22281, -36, -100, -25510, -104, -26536, 22593};
            for (int index = 0; index < tempKey.length; index++) {
                tempData[index] = tempKey[index] ^ tempData[index];
            }
            tempValue = new char[tempData.length];
            for (int index = 0; index < tempValue.length; index++) {
                tempValue[index] = (char) tempData[index];
            }
            // The IOException is logged with its stack trace, and the method then returns
            // normally.
            Logger.e(errorTag, new StringBuilder().append(tempValue).toString().intern(), e2);
        }
    }

    /**
     * Runs a short fixed prefix with str appended directly, adding no separator beyond what the
     * prefix holds, through exec(String). The result is null when the command fails.
     */
    public ArrayList<String> list(String str) {
        int[] tempData = new int[]{18512, -9, -31639};
        int[] tempKey = new int[]{18492, -124, -31671};
        for (int index = 0; index < tempKey.length; index++) {
            tempData[index] = tempKey[index] ^ tempData[index];
        }
        char[] tempValue = new char[tempData.length];
        for (int index = 0; index < tempValue.length; index++) {
            tempValue[index] = (char) tempData[index];
        }
        // Because exec(String) runs no shell, any spaces in str split it into separate arguments.
        return exec(new StringBuilder(new StringBuilder().append(tempValue).toString().intern()).append(str).toString());
    }

    /**
     * Folder that holds the app's helper binaries; it ends with a separator so a process name can
     * be appended.
     */
    public String getBinPath() {
        return "/data/data/" + mAppName + "/bin/";
    }

    /**
     * PID of the first running process whose name, the last column of "ps", is processName or a
     * path ending in it; null when none runs or ps gives no output.
     */
    public String getPid(String processName) {
        // The output of ps comes back in read-sized chunks, so the chunks are joined below before
        // splitting. A line cut at a 1024-char boundary would otherwise be parsed as two broken
        // lines.
        ArrayList<String> output = exec("ps");
        if (output == null) {
            return null;
        }
        StringBuilder all = new StringBuilder();
        for (String chunk : output) {
            all.append(chunk);
        }
        for (String line : all.toString().split("\n")) {
            // Trimming first keeps leading spaces from producing an empty first column. For a line
            // such as "u0_a12 1234 567 ... /data/data/x/bin/foo", columns[1] is "1234" and the
            // last column is the path.
            String[] columns = line.trim().split("\\s+");
            // String.split always returns at least one element, so this index is valid even for an
            // empty line. That line yields [""], which the length check below rejects.
            String name = columns[columns.length - 1];
            // Prefixing "/" keeps a name such as "myfoo" from matching processName "foo", while
            // "/path/foo" still matches. The first matching line in ps order wins, and its second
            // column is taken as the PID.
            if (columns.length > 1 && (name.equals(processName) || name.endsWith("/" + processName))) {
                return columns[1];
            }
        }
        return null;
    }

    /**
     * Returns false both when no process matches and when ps fails, because getPid returns null in
     * either case.
     */
    public boolean isProcess(String processName) {
        return getPid(processName) != null;
    }
}
