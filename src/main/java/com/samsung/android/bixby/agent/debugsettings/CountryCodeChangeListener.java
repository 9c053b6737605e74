/*
 * Handles a change to the country code preference: it saves the new value, updates the
 * preference's shown value through bindValue, and broadcasts a country-changed action limited to
 * this app's package after a short delay.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class CountryCodeChangeListener extends PreferenceChangeHandler {
    private final Context context;

    CountryCodeChangeListener(Context context) {
        this.context = context;
    }

    private void broadcastIntent(Intent intent) {
        this.context.sendBroadcast(intent);
    }

    private void notifyCountryCodeChange() {
        LogModule.CoreSvc.debug("AssiHomeCountryCodeOnChangedListener", "notifyCountryCodeChange()");
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(this.context.getPackageName());
        (new Handler()).postDelayed(() -> {
            this.broadcastIntent(intent);
        }, 100L);
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        preferences.setAssiHomeCountryCode(newValue.toString());
        this.bindValue(preference, newValue.toString());
        this.notifyCountryCodeChange();
        // Returning true lets the preference framework store the new value as well.
        return true;
    }

}
