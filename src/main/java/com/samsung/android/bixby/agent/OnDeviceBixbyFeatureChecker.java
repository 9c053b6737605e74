/*
 * Reports whether on-device Bixby is enabled, caching the answer in a single shared instance. The
 * first query, or any explicit updateAvailability call, reads OnDevicePackageManager and stores
 * the result; later isAvailable calls return the cached value without rereading.
 * isOfflineCommandAvailable builds on that and is true only when the feature is available, a
 * context exists and no network is reachable.
 */
package com.samsung.android.bixby.agent;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnDeviceBixbyFeatureChecker {

    private static class InstanceHolder {
        private static final OnDeviceBixbyFeatureChecker instance = new OnDeviceBixbyFeatureChecker();
    }

    public static OnDeviceBixbyFeatureChecker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Stays null until updateAvailability first runs; after that it is only updated in place,
     * never reset.
     */
    private AtomicBoolean available = null;
    public Boolean isAvailable() {
        if(available == null) {
            LogModule.CoreSvc.info("OnDeviceBixbyFeatureChecker", "isAvailable :  variable is null");
            return isAvailableNow();
        }
        return available.get();
    }

    public boolean isOfflineCommandAvailable() {
        if(!isAvailable()) {
            return false;
        }

        Context context = ContextHolder.getContext();
        if(context == null) {
            LogModule.CoreSvc.error("OnDeviceBixbyFeatureChecker", "isOfflineCommandAvailable: context is null");
            return false;
        }

        // Having a network makes offline commands unavailable, so the result is the negation of
        // network availability.
        if(DeviceInfoUtils.isNetworkAvailable(context)) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isAvailableNow() {
        updateAvailability();
        return available.get();
    }

    public void updateAvailability(){
        boolean isEnabled = OnDevicePackageManager.getInstance().isOnDeviceEnabled();
        if(available == null) {
            LogModule.CoreSvc.info("OnDeviceBixbyFeatureChecker", "setIsAvailable : not set yet [" + isEnabled + "]");
            available = new AtomicBoolean(isEnabled);
        } else if(available.get() != isEnabled) {
            // Logs and writes only on an actual change; when the value already matches, nothing
            // happens.
            LogModule.CoreSvc.info("OnDeviceBixbyFeatureChecker", "setIsAvailable : [" + available + "] --> [" + isEnabled + "]");
            available.set(isEnabled);
        }
    }

    private OnDeviceBixbyFeatureChecker() {
    }
}
