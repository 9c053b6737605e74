/*
 * Changes the Bixby language from a /ChangeBixbyLanguage link. On retail demo devices it only
 * shows a toast, and without a targetLanguage it opens the language settings screen instead.
 * Otherwise it stores the language, sets the matching locale on the application context, notifies
 * the agent's settings receiver by an explicit broadcast and reopens the main screen with
 * refreshed data.
 */
package com.samsung.android.bixby.assistanthome.deeplink.launchers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.StringResources;

import java.util.Locale;

public class ChangeBixbyLanguageDeepLinkLauncher extends DeepLinkLauncher {

    public ChangeBixbyLanguageDeepLinkLauncher() {
        pathPrefix = "/ChangeBixbyLanguage";
    }

    private static void launchMainScreen(Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN");
        intent.putExtra("open_with_refreshed_data", true);
        // CLEAR_TOP removes activities stacked above an existing main screen so it comes to the
        // front, and open_with_refreshed_data marks this launch as one that follows a settings
        // change.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchUtils.startActivity(context, intent);
    }

    private static void broadcastLocaleChange(Context context, String lang) {
        Intent intent = new Intent();
        // The broadcast is explicit, addressed to one receiver component in the agent package, and
        // carries the language as given in locale_tag.
        intent.setComponent(new ComponentName("com.samsung.android.bixby.agent",
                "com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver"));
        intent.setAction("bixby.settings.ON_LOCALE_CHANGE");
        intent.putExtra("locale_tag", lang);
        context.sendBroadcast(intent);
    }

    private static void applyLanguage(Context context, String lang) {
        SettingsDataManager.setLanguage(lang);
        // Locale.forLanguageTag needs hyphens, so underscores are replaced first; for example
        // ko_KR becomes ko-KR, while the stored and broadcast value keeps the underscore form.
        Locale locale = Locale.forLanguageTag(lang.replace("_", "-"));
        CommonUtils.setLocale(context.getApplicationContext(), locale);
        broadcastLocaleChange(context, lang);
    }

    @Override
    public void launch(Context context, Uri uri) {
        LogModule.AssiHome.info("ChangeBixbyLanguageDeepLinkLauncher", "launch()");
        if (DeviceInfoUtils.isShopDemoDevice()) {
            Toast.makeText(context, context.getResources().getText(StringResources.assi_home_not_supported_in_retail_mode), Toast.LENGTH_SHORT).show();
            return;
        }

        String lang = uri.getQueryParameter("targetLanguage");
        if (TextUtils.isEmpty(lang)) {
            LaunchUtils.startActivity(context, new Intent("com.samsung.android.bixby.settings.SETTINGS_LANGUAGE_SCREEN"));
            return;
        }
        applyLanguage(context, lang);
        launchMainScreen(context);
    }
}
