package app.mobileservice.session.log;

import android.util.Log;

/** Log lines of the mobile service session, under one tag prefix. */
public final class SessionLog {
    private static final String PREFIX = "SEMS-";

    private SessionLog() {
    }

    public static void print(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void exception(Throwable throwable) {
        Log.e(PREFIX + "Exception", Log.getStackTraceString(throwable));
    }

    /** A short reference to an object for the log: " [ClassName@hash]", or " [null]". */
    public static String describe(Object object) {
        if (object == null) {
            return " [null]";
        }
        return " [" + object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object)) + "]";
    }
}
