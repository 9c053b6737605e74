/*
 * Reacts to two settings broadcasts. A locale change resets the renderer preferences, reconnects
 * the on-device connection and, when the on-device feature checker reports availability, releases
 * the embedded TTS player. An on-device toggle connects with the new enabled flag. Other actions
 * and a null intent are only logged. The manager field is filled by dagger.android injection
 * during super.onReceive.
 */
package com.samsung.android.bixby.agent.receivers;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.renderer2.RendererManifestManager;
import com.samsung.android.bixby.framework.manager.EmbeddedTtsPlayer;

import dagger.android.DaggerBroadcastReceiver;

import java.util.Locale;

public class BixbySettingsChangeReceiver extends DaggerBroadcastReceiver {
    OnDeviceCesConnection manager;

    public void onReceive(Context context, Intent intent) {
        // This must run first: DaggerBroadcastReceiver injects the fields here, and manager is
        // used below.
        super.onReceive(context, intent);
        if (intent != null) {
            String action = intent.getAction();
            LogModule.CoreSvc.info("BixbySettingsChangeReceiver", "Got: " + action);
            if ("bixby.settings.ON_LOCALE_CHANGE".equals(action)) {
                LogModule.CoreSvc.verbose("BixbySettingsChangeReceiver", "Locale tag: " + intent.getStringExtra("locale_tag"));
                // The path is the app's files directory followed by renderer and a fixed subfolder
                // name.
                RendererManifestManager.resetPreferences(new BixbyConfigPreferences(), String.format(Locale.ENGLISH, "%s/renderer/%s", new Object[]{context.getFilesDir(), "0a"}));
                this.manager.reconnect(context);
                if (OnDeviceBixbyFeatureChecker.getInstance().isAvailable()) {
                    EmbeddedTtsPlayer.getInstance().release();
                }
            } else if ("bixby.settings.ONDEVICE_BIXBY_CHANGE".equals(action)) {
                // A missing isEnabled extra is read as false.
                this.manager.connect(context, intent.getBooleanExtra("isEnabled", false));
            } else {
                LogModule.CoreSvc.warn("BixbySettingsChangeReceiver", "Not supported yet");
            }
        } else {
            LogModule.CoreSvc.error("BixbySettingsChangeReceiver", "intent is null");
        }
    }
}
