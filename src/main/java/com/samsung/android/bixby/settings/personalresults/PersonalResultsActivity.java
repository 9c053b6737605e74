/*
 * A settings screen that places a new PersonalResultsFragment in its content container and picks
 * its title from the device type.
 */
package com.samsung.android.bixby.settings.personalresults;

import android.os.Bundle;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;

public final class PersonalResultsActivity extends SettingsBaseActivity {
    @Override
    protected int getLayoutRes() {
        // The layout handed to the base class must contain the settings_personal_results_content
        // container that onCreate fills.
        return LayoutIds.settings_personal_results;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The tablet-locked title on a tablet, the phone-locked title otherwise.
        setTitleFromRes(GeneralSettingsUtil.instance.isTabletDevice() ? StringResources.settings_use_while_tablet_locked_title : StringResources.settings_use_while_phone_locked_title);
        // Runs on every onCreate, including recreation, and each run puts a fresh fragment
        // instance in the container.
        SettingsUtils.replaceFragment(this, ViewIds.settings_personal_results_content, new PersonalResultsFragment());
    }
}
