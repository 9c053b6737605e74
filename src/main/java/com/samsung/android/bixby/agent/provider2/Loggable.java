package com.samsung.android.bixby.agent.provider2;

/**
 * Log sink of the account-link code, registered through LogFacade.setLogger.
 */
public interface Loggable {
    void error(String tag, String format, Throwable throwable);

    void d(String tag, String format);

    void e(String tag, String format);

    void i(String tag, String format);
}
