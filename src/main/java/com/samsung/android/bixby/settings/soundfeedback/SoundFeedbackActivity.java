/*
 * Hosts the sound feedback settings screen: it inflates its layout, sets the screen title and
 * places a SoundFeedbackFragment in the content container, passing the launching intent's extras
 * along to it.
 */
package com.samsung.android.bixby.settings.soundfeedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class SoundFeedbackActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_sound_feedback_main;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setTitleFromRes(StringResources.settings_sound_feedback);

        Fragment fragment = new SoundFeedbackFragment();
        // The extras become the fragment's arguments, which its createPresenter reads for the
        // service id and device type.
        fragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.setting_sound_feedback_activity_content, fragment);
    }
}
