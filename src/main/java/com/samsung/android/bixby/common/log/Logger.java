package com.samsung.android.bixby.common.log;

import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Static logging for the shared helpers under this package (device filters, tutorial model),
 * written to the common log module.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String message) {
        LogModule.Common.error(tag, message);
    }
}
