/*
 * Shows the detail screen for one permission. The permission_name extra titles the extended app
 * bar, and the launching intent's extras become the arguments of a new
 * OdtPermissionDetailFragment.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class OdtPermissionDetailActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_permission_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the extra is missing, and it is then passed to setupExtendedAppBar unchanged.
        String permissionName = getIntent().getStringExtra("permission_name");
        setupExtendedAppBar(permissionName);

        Fragment fragment = new OdtPermissionDetailFragment();
        fragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.permission_detail_fragment, fragment);
    }
}
