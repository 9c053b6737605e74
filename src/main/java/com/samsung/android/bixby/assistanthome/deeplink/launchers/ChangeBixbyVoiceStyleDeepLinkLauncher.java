/*
 * Sets the Bixby voice style from a /ChangeBixbyVoiceStyle link, with the same guards as the
 * language launcher: a toast on retail demo devices and the style settings screen when
 * targetVoiceStyle is empty. Otherwise it saves the style and reopens the main screen.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.settings.VoiceStyleByLanguageList;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.StringResources;

public class ChangeBixbyVoiceStyleDeepLinkLauncher extends DeepLinkLauncher {

    public ChangeBixbyVoiceStyleDeepLinkLauncher() {
        pathPrefix = "/ChangeBixbyVoiceStyle";
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("ChangeBixbyVoiceStyleDeepLinkLauncher", "launch()");
        if (DeviceInfoUtils.isShopDemoDevice()) {
            Toast.makeText(context, StringResources.assi_home_not_supported_in_retail_mode, Toast.LENGTH_SHORT).show();
            return;
        }

        String style = uri.getQueryParameter("targetVoiceStyle");
        if (TextUtils.isEmpty(style)) {
            LaunchUtils.startActivity(context, new Intent("com.samsung.android.bixby.settings.SETTINGS_STYLE_SCREEN"));
            return;
        }
        // Voice styles are kept per language as one JSON string; the entry for the current
        // bixby_locale is replaced with the new style and the whole list is written back.
        String voiceStyleList = SettingsDataManager.getStringPreference("voice_style_by_language");
        String systemLang = SettingsDataManager.getStringPreference("bixby_locale");
        VoiceStyleByLanguageList voiceStyleByLanguageList = VoiceStyleByLanguageList.decodeFromString(voiceStyleList);
        voiceStyleByLanguageList.putVoiceStyle(systemLang, style);

        // Both the per-language list and feedback_voice_style are updated, so each setting holds
        // the chosen style.
        SettingsDataManager.setStringValueNotify("voice_style_by_language",
                voiceStyleByLanguageList.toJson(), false);
        SettingsDataManager.setStringValue("feedback_voice_style", style);

        // Unlike the language launcher, the main screen is reopened without the refreshed-data
        // extra.
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchUtils.startActivity(context, intent);
    }
}
