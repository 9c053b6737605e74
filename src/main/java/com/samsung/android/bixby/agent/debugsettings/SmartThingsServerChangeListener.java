/*
 * Resolves the SmartThings server choice from an index into a string-array resource and writes it
 * to two stores: the Bixby config preferences and a SuggestionConfigPreference. Work happens only
 * when the changed preference's key equals the key read from resources at construction. Other keys
 * fall through and still return true.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.repository.ConfigPreference;
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SuggestionConfigPreference;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class SmartThingsServerChangeListener extends PreferenceChangeHandler {
    private final Context context;
    private final String smartThingsServerKey;

    public SmartThingsServerChangeListener(Context context) {
        this.context = context;
        // Read once here, so the Context must be non-null when the handler is built.
        smartThingsServerKey = context.getString(StringResourceIds.debug_smartthings_server_type);

    }

    @Override
    boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        // A new SuggestionConfigPreference is created on every call, even when the key does not
        // match.
        ConfigPreference config = new SuggestionConfigPreference();
        if (smartThingsServerKey.equals(preference.getKey())) {

            String smartThingsServer = getArrayItem(context, newValue.toString(),
                    ResourceIds.smartThingsServerList);
            if (smartThingsServer != null) {
                prefs.setSmartThingsServerType(smartThingsServer);
                config.setServerType(smartThingsServer);
            } else {
                // An index past the end of the array leaves both stores unchanged.
                LogModule.CoreSvc.error("SmartThingsDebugMenuOnChangedListener", "Got null for SmartThingsServerType");
            }
        }
        return true;
    }
}
