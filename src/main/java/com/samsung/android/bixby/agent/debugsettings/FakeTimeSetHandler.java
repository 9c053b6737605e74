/*
 * Stores the typed text as the fake time only while fake time is enabled, and reports the outcome
 * in a toast either way.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.widget.Toast;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class FakeTimeSetHandler extends PreferenceChangeHandler {

    private final Context context;

    FakeTimeSetHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // While fake time is off, returning false leaves the value unsaved and the toast says why.
        if (!preferences.isFakeTimeEnabled()) {
            Toast.makeText(context, "You must enable fake time", Toast.LENGTH_LONG).show();
            return false;
        }

        // The text is stored as typed with no format check; FakeTimeDialog reads this value back
        // by splitting on space, dash and colon.
        String timeValue = newValue.toString();
        preferences.setFakeTime(timeValue);
        Toast.makeText(context, "Set fake time : " + timeValue, Toast.LENGTH_LONG).show();
        return true;
    }
}
