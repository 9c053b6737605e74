// Stand-in for the log helper of the maker's speech platform (phoebus), which no registry serves:
// only the members this app calls. Joins its arguments with spaces and writes them to android.util.Log.
package com.samsung.phoebus.utils;

import android.os.Build;
import android.util.Log;

public final class Logger2 {
    /** Debug output is on except in user builds. */
    public static final boolean DEBUG = !"user".equals(Build.TYPE);
    public static final boolean debugEnabled = DEBUG;
    public static final boolean enabled = DEBUG;

    private Logger2() {
    }

    public static void log(int priority, String tag, Object... msg) {
        Throwable t = null;
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (o instanceof Throwable && t == null) {
                t = (Throwable) o;
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        if (t != null) {
            sb.append('\n').append(Log.getStackTraceString(t));
        }
        Log.println(priority, tag, sb.toString());
    }

    public static void verbose(String tag, Object... msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, Object... msg) {
        if (DEBUG) {
            log(Log.DEBUG, tag, msg);
        }
    }

    /** Debug output that may hold personal data: written only where debug output is on. */
    public static void debugSecure(String tag, Object... msg) {
        debug(tag, msg);
    }

    public static void d(String tag, Object... msg) {
        debug(tag, msg);
    }

    public static void info(String tag, Object... msg) {
        log(Log.INFO, tag, msg);
    }

    public static void warn(String tag, Object... msg) {
        log(Log.WARN, tag, msg);
    }

    public static void error(String tag, Object... msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void logError(String tag, Object... msg) {
        log(Log.ERROR, tag, msg);
    }

    /** Logs a named event with its details. */
    public static void logEvent(String tag, Object... msg) {
        log(Log.INFO, tag, msg);
    }

    /** Logs an object with its label, in debug builds. */
    public static void logObject(String tag, Object... msg) {
        debug(tag, msg);
    }

    public static void print(String tag, Object... msg) {
        log(Log.INFO, tag, msg);
    }
}
