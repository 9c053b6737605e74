/*
 * Maps the chosen entry to an item of the text processor entries array resource, stores that item
 * as the debug text processor, and shows it as the value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class TextProcessorHandler extends PreferenceChangeHandler {

    private final Context context;

    TextProcessorHandler(Context context) {
        this.context = context;
    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences preferences, Preference preference, Object newValue) {
        // What is stored and shown is the item returned by getArrayItem for the new value, not the
        // raw value itself.
        String selectedValue = getArrayItem(context, newValue.toString(), ResourceIds.textProcessorEntries);
        preferences.setDebugTextProcessor(selectedValue);
        bindValue(preference, selectedValue);
        return true;
    }
}
