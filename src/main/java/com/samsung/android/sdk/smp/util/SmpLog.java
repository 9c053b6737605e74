/*
 * Static logger that sends messages to logcat under the single tag SmpLog, with the caller's tag
 * in brackets, and can also append them to a text file in the app's external files directory. init
 * sets the package name, the logcat flag and, when file logging is on, the directory; before init,
 * fileLoggingEnabled is false, so nothing reaches the file. The file is opened lazily on the first
 * write, and once it passes 5 MB, writing moves to the other of two alternating file names,
 * truncating it. All state lives in static fields shared by every caller.
 */
package com.samsung.android.sdk.smp.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class SmpLog {
    private static final String TAG = "SmpLog";
    private static String packageName = null;
    private static boolean debugBuild = false;
    private static boolean logcatEnabled = false;
    private static String logDirectory = null;
    private static boolean fileLoggingEnabled = false;
    private static File logFile = null;
    private static FileOutputStream logStream = null;
    private static int rotationIndex = 0;

    /**
     * Returns true when the directory cannot be resolved, cannot be written, cannot be created, or
     * anything throws. A missing directory is created as a side effect.
     */
    public static boolean isLogDirectoryUnusable(Context context) {
        try {
            String logDir = getLogDirectory(context);
            if (TextUtils.isEmpty(logDir)) {
                return true;
            }

            File dir = new File(logDir);

            if (dir.exists()) {
                return !dir.canWrite();
            }

            // mkdir creates only the last path level, so this fails when the parent does not
            // exist.
            return !(dir.mkdir() && dir.canWrite());
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * A null context leaves every setting unchanged.
     */
    public static void init(Context context, boolean isDebug, boolean isLogFile) {
        if (context == null) {
            errorSmp(TAG, "Fail to set log. context null");
            return;
        }

        packageName = context.getPackageName();
        debugBuild = isDebug;
        // The flag is OR-ed, so once true it stays on across later init calls; only
        // setLogcatEnabled can turn it off, and not in a debug build.
        logcatEnabled = logcatEnabled | debugBuild;
        fileLoggingEnabled = isLogFile;

        // logDirectory is only refreshed when file logging is on. It stays null if external
        // storage is unavailable, which makes writeBytes return without writing.
        if (fileLoggingEnabled) {
            logDirectory = getLogDirectory(context);
        }
    }

    private static String getLogDirectory(Context context) {
        File f = context.getExternalFilesDir(null);

        if (f == null) {
            return null;
        }

        // Log files go into a ppmt subdirectory.
        return f.getAbsolutePath() + "/ppmt";
    }

    /**
     * rotationIndex % 2 alternates between two names, e.g. index 3 gives Smplog_<package>_1.txt.
     */
    private static String getLogFileName() {
        if (!TextUtils.isEmpty(packageName)) {
            return "Smplog_" + packageName + "_" + (rotationIndex % 2) + ".txt";
        } else {
            return "Smplog" + (rotationIndex % 2) + ".txt";
        }
    }

    /**
     * Closes any open stream, creates the directory if needed and opens the current file for
     * appending.
     */
    private static boolean openLogFile() {
        try {
            if (logStream != null) {
                logStream.close();
                logStream = null;
            }

            File logDir = new File(logDirectory);
            if (!logDir.exists()) {
                if (!logDir.mkdir()) {
                    return false;
                }
            }

            final String filePath = logDirectory + File.separator + getLogFileName();
            logFile = new File(filePath);
            logStream = new FileOutputStream(logFile, true);

            // This call re-enters writeBytes with logFile already set and existing, so when file
            // logging is on, the creation message is the first line written to the new file.
            debug(TAG, "Smp log file is created at " + filePath);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs after writeBytes has closed the stream. If the file is still over 5 MB, the index
     * advances and the other file is opened; otherwise the same file is reopened for appending. A
     * failed open leaves logStream null.
     */
    private static void rotateLogFile() {
        boolean isCreateNewFile = false;

        if (logFile.length() > 5 * 1024 * 1024) {
            isCreateNewFile = true;
        }

        if (isCreateNewFile) {
            rotationIndex++;
        }

        final String filePath = logDirectory + File.separator + getLogFileName();
        File file = new File(filePath);
        try {
            // The append flag is the negation of isCreateNewFile, so a rotation overwrites
            // whatever the other file held.
            logStream = new FileOutputStream(file, !isCreateNewFile);
            logFile = file;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits output only when the package name starts with the test prefix and logcat is enabled.
     * It never writes to the file.
     */
    public static void verboseTest(String tag, String message) {
        if (!isTestPackage()) {
            return;
        }

        if (logcatEnabled) {
            logToLogcat(Log.VERBOSE, tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (logcatEnabled) {
            logToLogcat(Log.DEBUG, tag, message);
        }

        if (fileLoggingEnabled) {
            writeFileEntry(Log.DEBUG, tag, message);
        }
    }

    /**
     * The tagged variants put the sub-tag in brackets before the message and route it through the
     * plain method of the same level.
     */
    public static void debugTagged(String tag, String subTag, String message) {
        debug(tag, "[" + subTag + "] " + message);
    }

    public static void info(String tag, String message) {
        if (logcatEnabled) {
            logToLogcat(Log.INFO, tag, message);
        }

        if (fileLoggingEnabled) {
            writeFileEntry(Log.INFO, tag, message);
        }
    }

    public static void infoTagged(String tag, String subTag, String message) {
        info(tag, "[" + subTag + "] " + message);
    }

    public static void warn(String tag, String message) {
        if (logcatEnabled) {
            logToLogcat(Log.WARN, tag, message);
        }

        if (fileLoggingEnabled) {
            writeFileEntry(Log.WARN, tag, message);
        }
    }

    public static void warnTagged(String tag, String subTag, String message) {
        warn(tag, "[" + subTag + "] " + message);
    }

    public static void error(String tag, String message) {
        if (logcatEnabled) {
            logToLogcat(Log.ERROR, tag, message);
        }

        if (fileLoggingEnabled) {
            writeFileEntry(Log.ERROR, tag, message);
        }
    }

    public static void errorTagged(String tag, String subTag, String message) {
        error(tag, "[" + subTag + "] " + message);
    }

    /**
     * Logs to logcat whatever logcatEnabled holds, so it works before init. The tag argument
     * appears only in the file entry, which uses the ASSERT level, written as H.
     */
    public static void errorSmp(String tag, String message) {
        Log.e(TAG, "[SMP] " + message);

        if (fileLoggingEnabled) {
            writeFileEntry(Log.ASSERT, tag, message);
        }
    }

    /**
     * Same pattern as errorSmp at info level, with the file entry also marked H.
     */
    public static void infoSmp(String tag, String message) {
        Log.i(TAG, "[SMP] " + message);

        if (fileLoggingEnabled) {
            writeFileEntry(Log.ASSERT, tag, message);
        }
    }

    private static boolean isTestPackage() {
        return !TextUtils.isEmpty(packageName) && packageName.startsWith("com.samsung.android.test.smp");
    }

    private static void writeFileEntry(int level, String tag, String message) {
        // Each line holds an MM/dd/yy HH:mm:ss timestamp, the level letter, the process id, the
        // thread id, the bracketed tag and the message, followed by a newline.
        String timestamp = DateFormat.format("MM/dd/yy HH:mm:ss", System.currentTimeMillis()).toString();
        char levelChar = 'V';
        switch (level) {
            case Log.ASSERT:
                levelChar = 'H';
                break;
            case Log.ERROR:
                levelChar = 'E';
                break;
            case Log.WARN:
                levelChar = 'W';
                break;
            case Log.INFO:
                levelChar = 'I';
                break;
            case Log.DEBUG:
                levelChar = 'D';
                break;
            default:
                levelChar = 'V';
                break;

        }

        String logLine = timestamp + ' ' + levelChar + ' '
                + android.os.Process.myPid() + ' '
                + android.os.Process.myTid() + ' '
                + "[" + tag + "] " + message + '\n';

        // getBytes uses the platform default charset.
        writeBytes(logLine.getBytes());
    }

    /**
     * Reopens the file when logFile is unset or the file was deleted, then writes and flushes each
     * entry at once. A write that takes the file past 5 MB closes the stream and hands over to
     * rotateLogFile.
     */
    private static void writeBytes(byte[] bytes) {
        if (TextUtils.isEmpty(logDirectory)) {
            return;
        }

        if (logFile == null || !logFile.exists()) {
            if (!openLogFile()) {
                return;
            }
        }

        try {
            logStream.write(bytes);
            logStream.flush();

            if (logFile.length() > 5 * 1024 * 1024) {
                logStream.close();
                logStream = null;

                rotateLogFile();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // After a write failure, clearing logFile makes the next write reopen the file through
            // openLogFile.
            try {
                logStream.close();
                logFile = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * In a debug build logcat stays on whatever flag is passed.
     */
    public static void setLogcatEnabled(boolean flag) {
        logcatEnabled = debugBuild || flag;
    }

    /**
     * VERBOSE through ERROR map to the matching Log call; any other level, such as ASSERT, prints
     * nothing.
     */
    private static void logToLogcat(int level, String tag, String message) {
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(tag).append("] ").append(message);

        switch (level) {
            case Log.ERROR:
                Log.e(TAG, builder.toString());
                break;
            case Log.WARN:
                Log.w(TAG, builder.toString());
                break;
            case Log.INFO:
                Log.i(TAG, builder.toString());
                break;
            case Log.DEBUG:
                Log.d(TAG, builder.toString());
                break;
            case Log.VERBOSE:
                Log.v(TAG, builder.toString());
                break;
        }
    }
}
