/*
 * Turns the selected index into a promotion server value from a string-array resource. It stores
 * that value, then calls EndpointUtils.notifyEndpointChange with null, so the notice follows the
 * stored change. An index past the end of the array only logs an error.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

class PromotionServerTypeChangeListener extends PreferenceChangeHandler {
    private final Activity activity;

    PromotionServerTypeChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        // newValue must be decimal text such as "1". Non-numeric text throws NumberFormatException
        // inside getArrayItem.
        String endpoint = getArrayItem(activity, newValue.toString(),
                ResourceIds.promotionServerType);
        if (endpoint != null) {
            prefs.setPromotionServerType(endpoint);
            EndpointUtils.notifyEndpointChange(null);
        } else {
            LogModule.CoreSvc.error("PromotionServerTypeOnChangedListener", "Got null for promotion endpoint");
        }

        return true;
    }
}
