/*
 * Handles a change to the native renderer debug checkbox by flipping the stored flag and the
 * checkbox together, working from the checkbox's current state and ignoring the incoming new
 * value.
 */
package com.samsung.android.bixby.agent.debugsettings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class NativeRendererEnableOnChangedListener extends OnPreferenceChangedListener {
    public final CheckBoxPreference nativeRendererEnable;

    public NativeRendererEnableOnChangedListener(CheckBoxPreference preference) {
        nativeRendererEnable = preference;
    }

    @Override
    public boolean onChanged(BixbyConfigPreferences bixbyPreferences, Preference preference,
                             Object newValue) {

        // For example, if the box is checked, false is written to preferences and the box is
        // unchecked. Returning true accepts the change.
        boolean currentEnable = nativeRendererEnable.isChecked();
        bixbyPreferences.setNativeRendererEnable(!currentEnable);
        nativeRendererEnable.setChecked(!currentEnable);
        return true;
    }
}
