/*
 * Maps the chosen index to a millisecond string from a string-array resource. It stores that
 * string parsed as a long and shows the raw string as the summary and default value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class SessionTimeoutChangeListener extends PreferenceChangeHandler {
    private final Activity activity;

    SessionTimeoutChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        String milliSec = getArrayItem(activity, newValue.toString(),
                ResourceIds.sessionTimeout);
        if (milliSec != null) {
            // Long.valueOf throws NumberFormatException if the array entry is not a whole number,
            // and then nothing is bound to the preference.
            prefs.setSessionTimeoutDuration(Long.valueOf(milliSec));
            bindValue(preference, milliSec);
        } else {
            LogModule.CoreSvc.error("SessionTimeoutDurationOnChangedListener", "Got null for session_timeout_duration");
        }

        return true;
    }
}
