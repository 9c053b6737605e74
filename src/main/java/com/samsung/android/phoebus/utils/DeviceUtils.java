/*
 * Reports whether the device declares the watch system feature, asking the shared application
 * context's package manager; any exception is logged and answered as false.
 */
package com.samsung.android.phoebus.utils;

import android.content.pm.PackageManager;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.phoebus.utils.GlobalConstant;

public interface DeviceUtils {
    static boolean isWearable() {
        try {
            PackageManager pm = GlobalConstant.getContext().getPackageManager();
            return pm.hasSystemFeature(PackageManager.FEATURE_WATCH);
        } catch (Exception e) {
            Logger2.log(4, "DeviceUtils", "failed to check wearable", e);
            return false;
        }
    }
}
