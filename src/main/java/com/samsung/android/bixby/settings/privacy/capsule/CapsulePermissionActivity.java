/*
 * Opens the permission screen for one capsule. It uses the capsule name extra as the app bar title
 * and hands all intent extras to a new CapsulePermissionFragment as its arguments.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class CapsulePermissionActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_privacy_capsule_permission_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        setupExtendedAppBar(intent.getStringExtra(CapsulePermissionFragment.CAPSULE_NAME));

        Fragment fragment = new CapsulePermissionFragment();
        // When the intent has no extras, the fragment gets null arguments and skips reading the
        // capsule and service ids.
        fragment.setArguments(intent.getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.setting_privacy_capsule_permission_content, fragment);
    }
}
