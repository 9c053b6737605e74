package com.samsung.android.bixby.agent.provider2;

/**
 * Static log entry of the account-link code. Lines are dropped until a Loggable is registered.
 */
public final class LogFacade {
    private static volatile Loggable logger;

    private LogFacade() {
    }

    public static void setLogger(Loggable loggable) {
        logger = loggable;
    }

    public static void logDebug(String tag, String message) {
        Loggable current = logger;
        if (current != null) {
            current.d(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        Loggable current = logger;
        if (current != null) {
            current.i(tag, message);
        }
    }

    /**
     * Loggable has no warning level; warnings go to its error level.
     */
    public static void logWarn(String tag, String message) {
        Loggable current = logger;
        if (current != null) {
            current.e(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Loggable current = logger;
        if (current != null) {
            current.error(tag, message, throwable);
        }
    }
}
