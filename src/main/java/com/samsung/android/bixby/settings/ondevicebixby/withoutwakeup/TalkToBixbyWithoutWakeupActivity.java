/*
 * Hosts the screen: it gives the base activity this setting's layout resource and, once the base
 * onCreate has run, sets the title from a string resource.
 */
package com.samsung.android.bixby.settings.ondevicebixby.withoutwakeup;

import android.os.Bundle;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class TalkToBixbyWithoutWakeupActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_bixby_without_wakeup_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_bixby_without_wakeup);
    }
}
