/*
 * Keeps a single flag in a private SharedPreferences file that records whether the discovery
 * guidance still needs showing. The flag reads true until markGuidanceShown stores false, and a
 * new instance can be made whenever it is needed because nothing is cached.
 */
package com.samsung.android.bixby.agent.commonui.inputpanel;

import android.content.Context;
import android.content.SharedPreferences;

public class InputPanelPreferences {
    private final Context context;

    public InputPanelPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(
                "input_panel_preference",
                Context.MODE_PRIVATE);
    }

    public boolean isGuidanceNeeded() {
        // Returns true when the key has never been written.
        return getPreferences().getBoolean(
                "key_need_to_show_discovery_guidance", true);
    }

    public void markGuidanceShown() {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        getPreferences().edit()
                .putBoolean("key_need_to_show_discovery_guidance",
                        false)
                .apply();
    }
}
