/*
 * Wraps android.util.Log with one fixed tag and writes every message as "(threadId)
 * className::message". A static initializer decides once per process whether debug output is on.
 * It is on for "eng" builds, or when the ro.debug_level property differs from one fixed value,
 * which includes the case where the property can't be read. debug and debugInfo check that flag;
 * error, info, warn and verbose always log. verboseEnabled is only ever false, since nothing
 * assigns it.
 */
package app.device;

import android.os.Build;
import android.os.SemSystemProperties;
import android.util.Base64;
import android.util.Log;

/**
 * Set of utilities method to log with specified format and policy
 */

public class SyncLogger {

    private static boolean debugEnabled;
    private static boolean verboseEnabled = false;

    static {
        // The "unknown" default stays when the lookup fails, and it doesn't match the compared
        // value, so debug output ends up enabled.
        String debugLevel = "unknown";
        try {
            debugLevel = SemSystemProperties.get("ro.debug_level", "unknown");
        } catch (Exception e) {
            Log.e("VFW@Pds", "This is non samsung device" + e.getMessage());
        } catch (Error e) {
            Log.e("VFW@Pds", "This is non samsung device error = " + e.getMessage());
        }
        debugEnabled = "eng".equalsIgnoreCase(Build.TYPE) || !"0x4f4c".equalsIgnoreCase(debugLevel);
    }

    public static void debug(final String className,
                             final String message) {
        if (debugEnabled) {
            Log.d("VFW@Pds", String.format("(%s) %s::%s",
                    currentThreadId(), className, message));
        }
    }

    public static void error(final String className,
                             final String message) {
        Log.e("VFW@Pds", String.format("(%s) %s::%s",
                currentThreadId(), className, message));
    }

    /**
     * The current thread's numeric id as a decimal string; it sits in parentheses at the front of
     * every line.
     */
    private static String currentThreadId() {
        return String.format("%d", Thread.currentThread().getId());
    }

    private static void logInfo(final String className,
                                final String message) {
        Log.i("VFW@Pds", String.format("(%s) %s::%s",
                currentThreadId(), className, message));
    }

    /**
     * Logs at info priority like info, but only when the debug flag is on.
     */
    public static void debugInfo(final String className,
                                 final String message) {
        if (debugEnabled) {
            Log.i("VFW@Pds", String.format("(%s) %s::%s",
                    currentThreadId(), className, message));
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public static void info(final String className,
                            final String message) {
        logInfo(className, message);
    }

    /**
     * Base64-encodes each argument, then formats and logs the message at debug level
     *
     * @param message message to format and log
     * @param args to add in the message
     */
    public static void formatAndDebug(final String className,
                                      final String message,
                                      final Object... args) {
        // Each element of args is replaced in place with URL-safe, unwrapped, unpadded Base64 of
        // String.valueOf, using the platform default charset. An array passed in by the caller is
        // therefore changed. Format specifiers must accept strings: "%s" works, while "%d" would
        // throw. For example, "ab" becomes "YWI". This encoding runs even when debug logging is
        // off.
        int i = 0;
        for (Object o : args) {
            args[i++] = Base64.encodeToString(String.valueOf(o).getBytes(),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        }
        debug(className, String.format(message, args));
    }

    public static void verbose(final String className,
                               final String message) {
        Log.v("VFW@Pds", String.format("(%s) %s::%s",
                currentThreadId(), className, message));
    }

    public static void warn(final String className,
                            final String message) {
        Log.w("VFW@Pds", String.format("(%s) %s::%s",
                currentThreadId(), className, message));
    }



}
