package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;

import androidx.preference.Preference;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

class RendererBranchChangeListener extends PreferenceChangeHandler {
    private final Activity activity;
    private final VoiceServiceController rendererController;

    RendererBranchChangeListener(Activity activity, VoiceServiceController rendererController) {
        this.activity = activity;
        this.rendererController = rendererController;
    }

    @Override
    public boolean onPreferenceChange(BixbyConfigPreferences prefs, Preference preference, Object newValue) {
        // newValue is an index into rendererBranchList, and the selected entry is what gets
        // stored.
        String rendererBranch = getArrayItem(activity, newValue.toString(), ResourceIds.rendererBranchList);
        if (rendererBranch != null) {
            // The branch is stored before the renderer cache is reset. When the index has no entry,
            // nothing is stored, no reload happens, and true is still returned.
            prefs.setRendererBranch(rendererBranch);
            rendererController.reset();
        } else {
            LogModule.CoreSvc.error("RendererBranchOnChangedListener", "Got null for rendererBranch");
        }

        return true;
    }
}
