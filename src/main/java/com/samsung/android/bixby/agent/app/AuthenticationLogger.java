/*
 * Routes Loggable calls to the LogModule.Authentication channel, mapping the short d, e and i
 * methods to debug, error and info respectively.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.provider2.Loggable;

/**
 * Log message for Authentication.
 */
public class AuthenticationLogger implements Loggable {

    /**
     * Throwable-carrying errors go to the Authentication module's error log with the throwable.
     */
    @Override
    public void error(String tag, String format, Throwable throwable) {
        LogModule.Authentication.errorWithThrowable(tag, format, throwable);
    }

    /**
     * The format string is passed through unchanged, and no arguments are substituted at this
     * layer.
     */
    @Override
    public void d(String tag, String format) {
        LogModule.Authentication.debug(tag, format);
    }

    @Override
    public void e(String tag, String format) {
        LogModule.Authentication.error(tag, format);
    }

    @Override
    public void i(String tag, String format) {
        LogModule.Authentication.info(tag, format);
    }
}
