/*
 * Provides per-tag loggers with five severity levels that either forward to Android's Log or write
 * to a per-tag file. Callers get an instance from getLoggerInstance, which checks the tag and
 * level and lets the private constructor open the file writer when console output is off. Each
 * level has two public methods: one rethrows IOException and the one-letter variant catches it.
 * Both check the static release flag, then call a private level method that filters by
 * moduleLogLevel and prefixes the caller's method name and line number. In file mode the buffered
 * writer is flushed and closed only in finalize.
 */
package com.sec.smarthome.framework.ra.utility.logger;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class LoggerFactory {
    /**
     * Threshold from 0 to 5. A message of severity s (verbose 1 through error 5) is emitted only
     * when 0 < moduleLogLevel <= s, so level 3 emits info, warning and error but drops verbose and
     * debug, and level 0 emits nothing.
     */
    int moduleLogLevel = 0;
    boolean isConsoleLog = true;
    String tag = null;
    /**
     * Non-null only in file mode, where the constructor either assigns it or throws; writes stay
     * buffered until finalize flushes them.
     */
    BufferedWriter out = null;
    /**
     * When true, every public logging method returns without calling the private level methods.
     */
    private static boolean isReleaseVersion = false;

    private LoggerFactory() {

    }

    /**
     * In file mode the file name is a decoded prefix, then the tag, then a decoded suffix.
     * FileWriter given only a name replaces any existing file. An IOException here propagates to
     * getLoggerInstance, which turns it into a null result.
     */
    private LoggerFactory(String logTag, int logLevel, boolean consoleLog)
            throws IOException {
        tag = logTag;
        isConsoleLog = consoleLog;

        moduleLogLevel = logLevel;
        if (!isConsoleLog) {
            FileWriter fWriter = new FileWriter(decodeString(
                    new int[] { -7663, -38, -22163, -110, -3838, -10, -31685, -12 },
                    new int[] { -7618, -87, -22263, -15, -3741, -124, -31649, -37 })
                    + tag
                    + decodeString(new int[] { 4721, 24415, 11100, 9305 },
                            new int[] { 4703, 24363, 11044, 9261 }));
            out = new BufferedWriter(fWriter);
        }
    }

    // Rebuilds an obfuscated string by XOR-ing each value with its key.
    private static String decodeString(int[] data, int[] key) {
        // Only key.length entries are XOR-ed, in place, so data must be at least as long as key;
        // any extra data entries pass through unchanged. The caller's array is altered.
        for (int index = 0; index < key.length; index++) {
            data[index] = key[index] ^ data[index];
        }
        char[] chars = new char[data.length];
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) data[index];
        }
        // Interning makes equal decoded strings share one instance.
        return new StringBuilder().append(chars).toString().intern();
    }

    /**
     * Synchronized on the class so calls from different threads run one at a time, but each call
     * still builds a new instance. Returns null for a null tag, a level outside 0..5 or a file
     * that cannot be opened, so callers must check for null.
     */
    synchronized public static LoggerFactory getLoggerInstance(String logTag,
            int logLevel, boolean consoleLog) {
        LoggerFactory loggerFactory;
        if (null == logTag) {
            return null;
        }
        if (logLevel < 0 || logLevel > 5) {
            return null;
        }
        try {
            loggerFactory = new LoggerFactory(logTag, logLevel, consoleLog);
            return loggerFactory;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Refusing copies means every instance comes from getLoggerInstance and owns its own
        // writer.
        throw new CloneNotSupportedException();
    }

    @Override
    protected void finalize() {
        try {
            super.finalize();
            // Only file mode holds a writer to flush and close; console mode has nothing to
            // release.
            if (!isConsoleLog) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void verboseLog(String msg) throws IOException {
        // The fixed stack index 4 depends on call depth: each private level method is reached
        // through exactly one public wrapper. Adding or removing a call layer changes which method
        // name and line number get reported.
        if (1 == moduleLogLevel) {
            // A null message is dropped silently even when the level passes.
            if (null == msg) {
                return;
            }
            // Console mode puts the location into the Log tag and the message into the body. File
            // mode writes the location and the message together into the buffered writer.
            if (isConsoleLog) {
                Log.v(tag
                        + decodeString(new int[] { -4818, 5155 }, new int[] { -4844, 5145 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getMethodName()
                        + decodeString(new int[] { -19 }, new int[] { -41 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getLineNumber(), msg);
            } else {
                if (null != out) {
                    out.write(Thread.currentThread().getStackTrace()[4]
                            .getMethodName()
                            + decodeString(new int[] { 2369 }, new int[] { 2427 })
                            + Thread.currentThread().getStackTrace()[4]
                                    .getLineNumber()
                            + decodeString(new int[] { -44, -38, -18 }, new int[] { -23, -25, -48 })
                            + msg);
                }
            }
        }
    }

    private void debugLog(String msg) throws IOException {
        // Debug passes at levels 1 and 2; at level 3 this returns without output.
        if (moduleLogLevel > 0 && moduleLogLevel <= 2) {
            if (null == msg) {
                return;
            }
            if (isConsoleLog) {
                Log.d(tag
                        + decodeString(new int[] { -176, -53 }, new int[] { -150, -15 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getMethodName()
                        + decodeString(new int[] { 5413 }, new int[] { 5407 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getLineNumber(), msg);
            } else {
                if (null != out) {
                    out.write(Thread.currentThread().getStackTrace()[4]
                            .getMethodName()
                            + decodeString(new int[] { 10569 }, new int[] { 10611 })
                            + Thread.currentThread().getStackTrace()[4]
                                    .getLineNumber()
                            + decodeString(new int[] { 15393, -34, -7346 }, new int[] { 15388, -29, -7312 })
                            + msg);
                }
            }
        }
    }

    private void infoLog(String msg) throws IOException {
        // Info needs a level from 1 to 3; for example, level 3 passes since 0 < 3 <= 3.
        if (moduleLogLevel > 0 && moduleLogLevel <= 3) {
            if (null == msg) {
                return;
            }
            if (isConsoleLog) {
                Log.i(tag
                        + decodeString(new int[] { -195, 1846 }, new int[] { -249, 1804 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getMethodName()
                        + decodeString(new int[] { -85 }, new int[] { -111 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getLineNumber(), msg);
            } else {
                if (null != out) {
                    out.write(Thread.currentThread().getStackTrace()[4]
                            .getMethodName()
                            + decodeString(new int[] { -81 }, new int[] { -107 })
                            + Thread.currentThread().getStackTrace()[4]
                                    .getLineNumber()
                            + decodeString(new int[] { 25110, -81, -28142 }, new int[] { 25131, -110, -28116 })
                            + msg);
                }
            }
        }
    }

    private void warningLog(String msg) throws IOException {
        // Warning passes at levels 1 through 4 and is dropped only at 0 or 5.
        if (moduleLogLevel > 0 && moduleLogLevel <= 4) {
            if (null == msg) {
                return;
            }
            if (isConsoleLog) {
                Log.w(tag
                        + decodeString(new int[] { 6748, -4 }, new int[] { 6758, -58 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getMethodName()
                        + decodeString(new int[] { -49 }, new int[] { -11 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getLineNumber(), msg);
            } else {
                if (null != out) {
                    out.write(Thread.currentThread().getStackTrace()[4]
                            .getMethodName()
                            + decodeString(new int[] { 10309 }, new int[] { 10367 })
                            + Thread.currentThread().getStackTrace()[4]
                                    .getLineNumber()
                            + decodeString(new int[] { -87, -111, -82 }, new int[] { -108, -84, -112 })
                            + msg);
                }
            }
        }
    }

    private void errorLog(String msg) throws IOException {
        // Error passes at every nonzero level the factory accepts. The upper bound never rejects,
        // because getLoggerInstance caps the level at 5.
        if (moduleLogLevel > 0 && moduleLogLevel <= 5) {
            if (null == msg) {
                return;
            }
            if (isConsoleLog) {
                Log.e(tag
                        + decodeString(new int[] { 18979, 6504 }, new int[] { 18969, 6482 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getMethodName()
                        + decodeString(new int[] { -25790 }, new int[] { -25736 })
                        + Thread.currentThread().getStackTrace()[4]
                                .getLineNumber(), msg);
            } else {
                if (null != out) {
                    out.write(Thread.currentThread().getStackTrace()[4]
                            .getMethodName()
                            + decodeString(new int[] { -91 }, new int[] { -97 })
                            + Thread.currentThread().getStackTrace()[4]
                                    .getLineNumber()
                            + decodeString(new int[] { -24000, 32103, -22 }, new int[] { -23939, 32090, -44 })
                            + msg);
                }
            }
        }
    }

    /**
     * Throwing variant: a failed file write reaches the caller as IOException.
     */
    public void verbose(String msg) throws IOException {
        if (!isReleaseVersion) {
            verboseLog(msg);
        }
    }

    /**
     * Same as verbose, but a write failure's stack trace is printed instead of thrown, so callers
     * need no try block.
     */
    public void v(String msg) {
        if (!isReleaseVersion) {
            try {
                verboseLog(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void debug(String msg) throws IOException {
        if (!isReleaseVersion) {
            debugLog(msg);
        }
    }

    public void d(String msg) {
        if (!isReleaseVersion) {
            try {
                debugLog(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void info(String msg) throws IOException {
        if (!isReleaseVersion) {
            infoLog(msg);
        }
    }

    public void i(String msg) {
        if (!isReleaseVersion) {
            try {
                infoLog(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void warning(String msg) throws IOException {
        if (!isReleaseVersion) {
            warningLog(msg);
        }
    }

    public void w(String msg) {
        if (!isReleaseVersion) {
            try {
                warningLog(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The error pair follows the same throwing and catching split as the other levels.
     */
    public void error(String msg) throws IOException {
        if (!isReleaseVersion) {
            errorLog(msg);
        }
    }

    /**
     * Even errors are suppressed entirely when isReleaseVersion is true.
     */
    public void e(String msg) {
        if (!isReleaseVersion) {
            try {
                errorLog(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
