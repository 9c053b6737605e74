/*
 * Opens the detail screen for one permission, titled with the permission name extra that
 * CapsulePermissionFragment.showPermissionChange puts on the launching intent.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class PermissionDetailActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_permission_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        setupExtendedAppBar(intent.getStringExtra(CapsulePermissionFragment.PERMISSION_NAME));

        Fragment fragment = new PermissionDetailFragment();
        // All extras, including the service, capsule and permission ids and the device flag, are
        // passed on unchanged as the fragment's arguments.
        fragment.setArguments(intent.getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.permission_detail_fragment, fragment);
    }
}
