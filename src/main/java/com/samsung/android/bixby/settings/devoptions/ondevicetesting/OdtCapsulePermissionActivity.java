/*
 * Opens the on-device-testing capsule permission screen. The launching intent's extras become the
 * arguments of a new OdtCapsulePermissionFragment, which reads its service_id from them.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class OdtCapsulePermissionActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_odt_capsule_permission_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitleFromRes(StringResources.settings_manage_privacy_settings);
        Fragment fragment = new OdtCapsulePermissionFragment();
        // When the intent has no extras, the fragment gets null arguments and skips its service-id
        // setup.
        fragment.setArguments(intent.getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.setting_odt_capsule_permission_content, fragment);
    }
}
