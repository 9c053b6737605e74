package com.velrinor.upload.util;

import app.device.SyncLogger;

/**
 * The upload code's name for {@link SyncLogger}: same tag and policy, plus the few extra forms it calls.
 */
public class PlmLog extends SyncLogger {

    public static void lty(final String className, final String message) {
        debug(className, message);
    }

    public static void secLog(final String className, final String message, final Object... args) {
        formatAndDebug(className, message, args);
    }
}
