/*
 * Hosts the voice feedback settings screen. It supplies its layout to the parent activity, sets
 * the toolbar title, and puts a VoiceFeedbackFragment into the content container, passing the
 * launching intent's extras as its arguments.
 */
package com.samsung.android.bixby.settings.voicefeedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.companion.DisposingCompanionActivity;

public final class VoiceFeedbackActivity extends DisposingCompanionActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_voice_feedback_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(StringResources.settings_voice_feedback_title);
        Fragment fragment = new VoiceFeedbackFragment();
        // The fragment reads the service ID, device model and device type from these extras. If no
        // extras are present, the fragment falls back to empty strings.
        fragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(
                this, ViewIds.setting_voice_feedback_activity_content, fragment);
    }
}
