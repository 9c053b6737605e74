/*
 * Sink for LogBridge: each method takes a tag plus a message, and the Args forms take a format
 * string and its arguments.
 */
package com.samsung.android.bixby.bridge;

public interface Logger {

    void debug(String tag, String msg);

    void debugArgs(String tag, String format, Object... args);

    void error(String tag, String msg);

    void exception(String tag, String message, Throwable throwable);

    void info(String tag, String msg);

    void infoArgs(String tag, String format, Object... args);

    void warnArgs(String tag, String format, Object... args);
}
