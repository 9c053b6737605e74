/*
 * Checks a typed text length limit and accepts only whole numbers from 1 to 100, storing the limit
 * and confirming it in a toast. Any other input is refused with a toast and a return of false.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.widget.Toast;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

/* To change the text length limit */
public class TextLimitHandler extends PreferenceChangeHandler {

    private final Context context;

    /**
     * The constructor only sets the edit dialog's message; the EditTextPreference itself is not
     * kept.
     */
    TextLimitHandler(Context context, EditTextPreference editTextPreference) {
        this.context = context;
        editTextPreference.setDialogMessage("Please enter value between 1 & 100.");
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // Non-numeric text is rejected here, before the range check.
        int limit;
        try {
            // parseInt accepts a leading sign, so "-5" parses here and is then refused by the
            // range check.
            limit = Integer.parseInt(newValue.toString());
        } catch (NumberFormatException e) {
            Toast.makeText(context, "Invalid value, please enter between 1 & 100", Toast.LENGTH_LONG).show();
            return false;
        }

        // Both bounds are inclusive: 1 and 100 pass, while 0 and 101 get the same toast as
        // non-numeric text.
        if (limit < 1 || limit > 100) {
            Toast.makeText(context, "Invalid value, please enter between 1 & 100", Toast.LENGTH_LONG).show();
            return false;
        }

        // Only a value that passed both checks reaches storage.
        preferences.setKeyViewTextLimit(limit);
        Toast.makeText(context, "View Text Limit : " + limit, Toast.LENGTH_LONG).show();
        return true;
    }
}
