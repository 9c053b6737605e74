/*
 * Hosts the accessibility privacy setting. It inflates the shared settings layout, sets the screen
 * title from a string resource and places a new AccessibilityFragment in the content container,
 * and that fragment holds all the switch and dialog logic.
 */
package com.samsung.android.bixby.settings.privacy.accessibility;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class AccessibilityActivity extends SettingsBaseActivity {

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return LayoutIds.settings_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleFromRes(StringResources.settings_privacy_accessibility_title);
        SettingsUtils.replaceFragment(this, ViewIds.setting_fragment_content, new AccessibilityFragment());
    }
}
