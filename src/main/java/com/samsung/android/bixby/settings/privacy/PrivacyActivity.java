/*
 * Hosts PrivacyFragment in the privacy content container under the manage-privacy title. The
 * activity's intent extras become the fragment's arguments, or null arguments when the intent has
 * none, so the fragment sees the same launch options.
 */
package com.samsung.android.bixby.settings.privacy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

/**
 * Activity hosting the privacy settings screen.
 */
public final class PrivacyActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_privacy_main;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleFromRes(StringResources.settings_manage_privacy_settings);
        Fragment newInstance = new PrivacyFragment();
        newInstance.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.setting_privacy_activity_content, newInstance);
    }
}
