/*
 * The settings screen for changing the companion wake-up phrase. It sets the title, fills in a
 * description line, and places a CompanionWakeUpPhraseFragment in its container, passing on the
 * intent extras.
 */
package com.samsung.android.bixby.settings.companion.wakeup;

import com.samsung.android.bixby.settings.util.SettingsUtils;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

import com.samsung.android.bixby.settings.companion.CompanionWakeUpPhraseFragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 보이스 촉발어 변경 기능을 갖는 액티비티
 *
 */
public class CompanionWakeUpPhraseActivity extends SettingsBaseActivity {

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.settings_companion_wake_up_phrase_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleFromRes(StringResources.settings_companion_wake_up_phrase);

        TextView wakeUpPhraseDesc = findViewById(ViewIds.companion_voice_wakeup_phrase_desc);
        // The description resource is used as a format pattern, and the Galaxy Home string fills
        // its placeholder.
        wakeUpPhraseDesc.setText(String.format(
                getString(StringResources.settings_companion_wake_up_phrase_desc),
                getString(StringResources.settings_companion_galaxy_home)));

        Fragment fragment = new CompanionWakeUpPhraseFragment();
        // The fragment gets the caller's intent extras as its arguments, so values sent to the
        // activity reach it.
        fragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.companion_voice_wakeup_phrase_fragment, fragment);
    }
}
