/*
 * Keeps one process-wide Bundle that holds the Bixby locale, the media state and, optionally, the
 * client task id. updateContextInfo rebuilds it in place from a MediaContextInfo, and
 * getContextInfo returns that same instance. Both methods are synchronized on the class, but the
 * returned Bundle object is shared, so holders of it see later updates.
 */
package com.samsung.android.bixby.agent.appbridge.data;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

public class BixbyContextInfo {
    private static final Bundle CONTEXT_BUNDLE = new Bundle();

    public static synchronized Bundle getContextInfo() {
        LogModule.CoreSvc.info("BixbyContextInfo", "Get Bixby Context Info.");
        return CONTEXT_BUNDLE;
    }

    public static synchronized void updateContextInfo(MediaContextInfo mediaInfo, Context context) {
        LogModule.CoreSvc.info("BixbyContextInfo", "Update Bixby Context Info.");
        Bundle bundle = CONTEXT_BUNDLE;
        // Clearing first drops keys left by the previous update, such as a task id that this call
        // does not put back.
        bundle.clear();
        bundle.putString("locale", SettingsDataManager.getStringPreference("bixby_locale"));
        bundle.putBoolean("isMusicActive", mediaInfo.isMusicActive());
        bundle.putBoolean("isMediaControlActive", mediaInfo.isMediaControlActive());
        bundle.putStringArrayList("activeMediaPlayer", mediaInfo.getActivePlayers());
        bundle.putIntegerArrayList("mediaPlaybackState", mediaInfo.getPlaybackStateCodes());
        int taskId = CommonUtils.getTaskId(context);
        if (taskId != -1 && !DexUtils.isDexModeActive(context) && !DeviceInfoUtils.shouldLaunchOnFrontDisplay()) {
            bundle.putInt("bixbyClient_taskId", taskId);
        }
    }
}
