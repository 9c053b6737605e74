/*
 * Hosts the on-device testing screen. It sets the screen title and places an
 * OnDeviceTestingFragment into the on_device_testing_fragment view of its layout.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.os.Bundle;

import com.samsung.android.bixby.settings.base.SettingsBaseActivity;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;

public final class OnDeviceTestingActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        // The layout supplies the view that onCreate fills with the fragment.
        return LayoutIds.settings_on_device_testing_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleFromRes(StringResources.settings_on_device_testing_title);
        SettingsUtils.replaceFragment(this, ViewIds.on_device_testing_fragment, new OnDeviceTestingFragment());
    }
}
