/*
 * The settings screen for companion voice wake-up options. It sets the layout and title, then puts
 * a CompanionTormeVanFragment into the layout's fragment container.
 */
package com.samsung.android.bixby.settings.companion.wakeup;

import com.samsung.android.bixby.settings.util.SettingsUtils;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

import com.samsung.android.bixby.settings.companion.CompanionTormeVanFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 보이스 촉발어 부과 기능을 갖는 액티비티
 *
 */
public class CompanionTormeVanActivity extends SettingsBaseActivity {

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.settings_companion_wake_up_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_voice_wakeup_options_title);

        Fragment fragment = new CompanionTormeVanFragment();
        // The intent extras are passed on as the fragment's arguments, so anything the caller put
        // in the intent reaches the fragment.
        fragment.setArguments(getIntent().getExtras());
        // Putting the fragment in with replace means the container holds only this fragment.
        SettingsUtils.replaceFragment(this, ViewIds.companion_voice_wakeup_fragment, fragment);
    }
}
