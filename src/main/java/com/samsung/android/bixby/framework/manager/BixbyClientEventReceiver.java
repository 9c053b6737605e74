/*
 * Listens for broadcasts. On the language-changed action it reads the "language" extra as a
 * language tag and passes the resulting Locale to BixbySettings. Every other action is only
 * logged.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.phoebus.utils.PhLogger;

import app.pelvalin.client.BixbySettings;

import java.util.Locale;

public class BixbyClientEventReceiver extends BroadcastReceiver {
    private final String tag = "BixbyClientEventReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PhLogger.verbose(tag, "onReceive action: " + action);

        if (action.equals("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")) {
            String currentLanguage = intent.getStringExtra("language");
            PhLogger.verbose(tag, "set Locale : " + currentLanguage);
            // The extra is parsed as a BCP 47 tag, so "en-US" becomes Locale en_US.
            BixbySettings.changeBixbyLanguage(context, Locale.forLanguageTag(currentLanguage));
        }
    }
}
