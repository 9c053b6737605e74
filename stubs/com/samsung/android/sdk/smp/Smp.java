// Stand-in for the maker's push SDK entry point, which the tree's copy of the SDK lacks and no
// registry serves: only the calls this app makes, each handed to the SDK's own controller
// (smp.core.SmpManager) with the SDK's usual 60-second request timeout.
package com.samsung.android.sdk.smp;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class Smp {
    private static final int TIMEOUT_SECONDS = 60;

    public static void initialize(Context context, String appId, PushMode pushMode, PopupOptions options) {
        com.samsung.android.sdk.smp.core.SmpManager.initialize(context, appId, pushMode, options);
    }

    public static String getToken(Context context) {
        return com.samsung.android.sdk.smp.core.SmpManager.getToken(context);
    }

    public static String getPushType(Context context) {
        return com.samsung.android.sdk.smp.core.SmpManager.getPushType(context);
    }

    public static String getUserId(Context context) {
        return com.samsung.android.sdk.smp.core.SmpManager.getUserId(context);
    }

    public static void setGuid(Context context, String guid) {
        com.samsung.android.sdk.smp.core.SmpManager.setUid(context, guid);
    }

    public static Task<Void> subscribeTopic(String topic) {
        return com.samsung.android.sdk.smp.core.SmpManager.subscribeTopic(topic);
    }

    public static Task<Void> unsubscribeTopic(String topic) {
        return com.samsung.android.sdk.smp.core.SmpManager.unsubscribeTopic(topic);
    }

    public static ResultBundle clearData(Context context) {
        return com.samsung.android.sdk.smp.core.SmpManager.clearData(context, TIMEOUT_SECONDS);
    }

    public static ResultBundle getOptin(Context context) {
        return com.samsung.android.sdk.smp.core.SmpManager.getOptin(context, TIMEOUT_SECONDS);
    }

    public static ResultBundle setOptin(Context context, boolean optin, boolean updateOption) {
        return com.samsung.android.sdk.smp.core.SmpManager.setOptin(context, optin, TIMEOUT_SECONDS, updateOption);
    }
}
