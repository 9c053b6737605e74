/*
 * Hosts the use-on-screen-context setting. It uses the generic settings layout, sets the title,
 * and puts a UseOnScreenContextFragment into the content container on each onCreate.
 */
package com.samsung.android.bixby.settings.privacy.useonscreencontext;

import android.os.Bundle;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class UseOnScreenContextActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleFromRes(StringResources.settings_privacy_use_on_screen_context_title);

        // ViewIds.setting_fragment_content has to exist in settings_activity_layout for the
        // fragment to be placed.
        SettingsUtils.replaceFragment(this, ViewIds.setting_fragment_content,
                new UseOnScreenContextFragment());
    }
}
