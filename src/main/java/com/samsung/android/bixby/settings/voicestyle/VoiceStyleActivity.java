/*
 * Hosts the voice style settings screen. It supplies its layout, sets the toolbar title, and
 * places a VoiceStyleFragment in the style fragment container, passing the launching intent's
 * extras as its arguments.
 */
package com.samsung.android.bixby.settings.voicestyle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.companion.DisposingCompanionActivity;

public final class VoiceStyleActivity extends DisposingCompanionActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_language_speaking_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(StringResources.settings_language_speaking_title);

        Fragment fragment = new VoiceStyleFragment();
        fragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.settings_language_speaking_style_fragment, fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The window title is set again on every resume, in addition to the toolbar title set once
        // in onCreate.
        setTitle(StringResources.settings_language_speaking_title);
    }
}
