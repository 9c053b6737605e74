/*
 * Implements the bridge Logger by forwarding every call to one LogModule channel, so callers of
 * that interface need no dependency on LogModule.
 */
package com.samsung.android.bixby.agent.app;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.bridge.Logger;

/**
 * Log message for BixbyCompanion.
 */
public class BixbyCompanionLogger implements Logger {

    @Override
    public void exception(String tag, String format, Throwable throwable) {
        // Exceptions are logged at error level with the throwable attached.
        LogModule.BixbyCompanion.errorWithThrowable(tag, format, throwable);
    }

    @Override
    public void warnArgs(String tag, String format, Object... args) {
        // The variadic overloads pass args straight through for the module to format, while the
        // plain overloads pass only the format string.
        LogModule.BixbyCompanion.warn(tag, format, args);
    }

    @Override
    public void infoArgs(String tag, String format, Object... args) {
        LogModule.BixbyCompanion.info(tag, format, args);
    }

    @Override
    public void debug(String tag, String format) {
        LogModule.BixbyCompanion.debug(tag, format);
    }

    @Override
    public void error(String tag, String format) {
        LogModule.BixbyCompanion.error(tag, format);
    }

    @Override
    public void info(String tag, String format) {
        LogModule.BixbyCompanion.info(tag, format);
    }

    @Override
    public void debugArgs(String tag, String format, Object... args) {
        LogModule.BixbyCompanion.debug(tag, format, args);
    }
}
