/*
 * Hosts the personalization settings screen: it supplies the layout, sets the title from a string
 * resource and puts a new PersonalizationFragment into the content view, which does all the
 * preference work.
 */
package com.samsung.android.bixby.settings.personalization;

import android.os.Bundle;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class PersonalizationActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_personalization_main;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleFromRes(StringResources.settings_personalization);
        // The activity keeps no reference to the fragment it places here; the fragment and its
        // presenter drive the whole screen.
        SettingsUtils.replaceFragment(this, ViewIds.setting_personalization_activity_content, new PersonalizationFragment());
    }
}
