/*
 * Switches dictation or voice wake-up on or off from the setEnable and featureName query values.
 * On shop demo devices it only shows a not-supported toast and changes nothing. Enabling wake-up
 * where WakeUpSettingUtil reports it unavailable opens the voice wake-up recording settings
 * instead of changing the setting.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

public class SetFeatureEnableDeepLinkLauncher extends DeepLinkLauncher {
    private static final String KEY_SETTING_ENABLE = "setEnable";
    private static final String KEY_SETTING_FEATURE_NAME = "featureName";
    private static final String SETTING_DICTATION = "dictation";
    private static final String SETTING_WAKE_UP = "tormeVan";

    public SetFeatureEnableDeepLinkLauncher() {
        pathPrefix = "/SetFeatureEnable";
    }

    @Override
    public void launch(Context context, Uri uri) {
        // parseBoolean gives true only for true in any letter case, so a missing value or
        // something like yes or 1 means disable.
        boolean isSettingEnable = Boolean.parseBoolean(uri.getQueryParameter(KEY_SETTING_ENABLE));
        String settingName = uri.getQueryParameter(KEY_SETTING_FEATURE_NAME);

        // Not supported on shop demo devices (retail mode)
        if (DeviceInfoUtils.isShopDemoDevice()) {
            Toast.makeText(context, context.getResources().getText(StringResources.assi_home_not_supported_in_retail_mode), Toast.LENGTH_SHORT).show();
            return;
        }
        // Feature names other than dictation and tormeVan are ignored without any feedback.
        if (SETTING_DICTATION.equals(settingName)) {
            SettingsDataManager.setBooleanValue("dictation_enable", isSettingEnable);
        } else if (SETTING_WAKE_UP.equals(settingName)) {
            // Disabling always goes through setSpeakerVerifyEnabled; only an enable request while
            // wake-up is unavailable is redirected to the recording screen.
            if (isSettingEnable && !WakeUpSettingUtil.isWakeUpAvailable(context)) {
                Intent intent = new Intent("com.samsung.android.bixby.settings.SETTINGS_RECORD_VOICE_WAKEUP");
                LaunchUtils.startActivity(context, intent);
            } else {
                WakeUpSettingUtil.setSpeakerVerifyEnabled(context, isSettingEnable);
            }
        }
    }
}
