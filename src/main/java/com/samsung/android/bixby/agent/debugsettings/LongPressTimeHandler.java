/*
 * Stores a new custom long-press delay and shows it in the text field and summary. If an activity
 * was supplied, it then announces a restart in a toast and kills the app's own process three
 * seconds later.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class LongPressTimeHandler extends PreferenceChangeHandler {

    private final EditTextPreference editTextPreference;
    private Activity activity;

    LongPressTimeHandler(Activity activity, EditTextPreference editTextPreference) {
        this.activity = activity;
        this.editTextPreference = editTextPreference;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // parseLong throws NumberFormatException on non-numeric text before anything is stored or
        // shown.
        preferences.setCustomLongPressDelay(Long.parseLong(newValue.toString()));
        editTextPreference.setText(newValue.toString());
        editTextPreference.setSummary(newValue.toString());

        // With a null activity, the delay is stored but the process keeps running.
        if (activity != null) {
            Toast.makeText(activity, "Restarting BixbyAgent Process due to Long Press time change",
                    Toast.LENGTH_LONG).show();
            // new Handler() binds to the calling thread's looper; after 3000 ms, killProcess on
            // myPid ends this process, well after the toast has appeared.
            new Handler().postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 3000L);
        }
        return true;
    }
}
