/*
 * Settings screen that hosts the on-device mode layout and sets its title from the on-device title
 * string after the base onCreate has run.
 */
package com.samsung.android.bixby.settings.ondevicebixby;

import android.os.Bundle;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class OnDeviceModeActivity extends SettingsBaseActivity {
    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_bixby_ondevice_mode_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_ondevice_bixby_title);
    }
}
