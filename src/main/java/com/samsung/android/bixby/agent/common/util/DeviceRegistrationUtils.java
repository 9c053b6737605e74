/*
 * Sends a device-registration broadcast, using the context held by ContextHolder; a null context
 * is logged and nothing is sent.
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

public class DeviceRegistrationUtils {
    private static String TAG = "DeviceRegistrationUtils";

    public static void registerUserDevice() {

        LogModule.Common.info(TAG, "registerUserDevice()");

        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.Common.info(TAG, "Context is null");
            return;
        }

        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.action.REGISTER_USER_DEVICE");
        // The broadcast stays inside this app's package, so only its own receivers get it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
