package com.samsung.pds.data;

import com.samsung.phoebus.utils.Logger2;

import mappers.IndexedGetter;

import functions.WakeLockAcquirer;

import java.util.Optional;

/**
 * By default, private information is not included in the log message.
 * This interface provides methods that return the value as is only when the log flag is enabled.
 */
public interface PrivateInfo {
    /**
     * Gives an empty string, not the value, when logging is disabled.
     */
    default String getPrivateLog(String appId) {
        return Logger2.enabled ? appId : "";
    }

    /**
     * When disabled, the value passes through two mappers; null gives "".
     */
    default String getPrivateTxt(String appId) {
        if (Logger2.enabled) {
            return appId;
        }

        return (String) Optional.ofNullable(appId)
                .map(new WakeLockAcquirer(7))
                .map(new IndexedGetter(16))
                .orElse("");
    }
}
