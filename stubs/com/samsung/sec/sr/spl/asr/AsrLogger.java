// Stand-in for the log bridge of the maker's on-device speech engine, which no registry serves:
// only the members this app calls. Messages go to the Loggable set by setLogger, if any.
package com.samsung.sec.sr.spl.asr;

public final class AsrLogger {
    private static final String TAG = "eASR";
    private static volatile Loggable logger;

    public interface Loggable {
        void d(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg);
    }

    private AsrLogger() {
    }

    public static void setLogger(Loggable l) {
        logger = l;
    }

    public static void d(String msg) {
        Loggable l = logger;
        if (l != null) l.d(TAG, msg);
    }

    public static void i(String msg) {
        Loggable l = logger;
        if (l != null) l.i(TAG, msg);
    }

    public static void w(String msg) {
        Loggable l = logger;
        if (l != null) l.w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Loggable l = logger;
        if (l != null) l.w(tag, msg);
    }

    public static void e(String msg) {
        Loggable l = logger;
        if (l != null) l.e(TAG, msg);
    }
}
