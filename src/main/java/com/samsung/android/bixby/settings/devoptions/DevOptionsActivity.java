/*
 * Hosts the developer options screen. After the base activity's setup, it sets the window title
 * and puts a new DevOptionsFragment into the dev_options_fragment container of the layout that
 * getLayoutRes returns.
 */
package com.samsung.android.bixby.settings.devoptions;

import android.os.Bundle;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class DevOptionsActivity extends SettingsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_developer_options);

        // A new fragment instance is created on every onCreate call.
        SettingsUtils.replaceFragment(this, ViewIds.dev_options_fragment, new DevOptionsFragment());
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_dev_options_activity;
    }
}
