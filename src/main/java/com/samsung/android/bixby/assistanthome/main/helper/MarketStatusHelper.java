/*
 * Reports changes of the market_support flag in the market_config preferences to a callback. On
 * release it stores the beta-feature state and stops listening. The listener lives in a field
 * because SharedPreferences holds listeners only weakly. Unregistering needs the same file name.
 */
package com.samsung.android.bixby.assistanthome.main.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.function.Consumer;

public class MarketStatusHelper {
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    public MarketStatusHelper(Activity activity, final Consumer<Boolean> onSupportChanged) {
        listener = (sharedPreferences, key) -> {
            // Other keys, including a null key, are ignored. A missing value reads as false.
            if ("market_support".equals(key)) {
                onSupportChanged.accept(sharedPreferences.getBoolean(key, false));
            }
        };

        activity.getSharedPreferences("market_config", Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(listener);
    }

    public void release(Activity activity) {
        LogModule.AssiHome.info("MarketStatusHelper", "destroy()");

        // Save the market opened state
        PreferenceHelper.putBoolean("assi_home", "MARKET_OPENED", AssistantHomeUtils.isBetaFeatureEnabled());

        // A second release() skips unregistering but still writes the preference.
        if (listener != null) {
            activity.getSharedPreferences("market_config", Context.MODE_PRIVATE)
                    .unregisterOnSharedPreferenceChangeListener(listener);
            listener = null;
        }
    }
}
