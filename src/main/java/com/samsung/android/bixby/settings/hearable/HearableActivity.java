/*
 * Shows the list of hearable devices that can be set up for voice wakeup, unless exactly one such
 * device is found. In that case it sends that device's settings broadcast and closes itself.
 * onCreate first asks HearableUtil.launchIfSingle. If no single device was launched, it sets the
 * app bar title and the description text, then places a HearableFragment into the content
 * container, which loads and lists the devices through its presenter.
 */
package com.samsung.android.bixby.settings.hearable;

import android.os.Bundle;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HearableActivity extends SettingsBaseActivity {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected int getLayoutRes() {
        // The layout must contain the description TextView and the content container that onCreate
        // looks up, or findViewById returns null for them.
        return LayoutIds.settings_wakeup_by_hearable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a single device its own settings are opened instead of this list.
        if (HearableUtil.COMPANION.launchIfSingle()) {
            LogModule.Settings.info("HearableActivity", "do not support 2nd depth list because has one hearable device");
            // Returning right after finish keeps the title, description and fragment setup from
            // running on an activity that is already closing.
            finish();
            return;
        }
        // The title and description use the generic marketing-name string, never the name of a
        // particular device.
        setupExtendedAppBar(getString(StringResources.settings_voice_wakeup_by_hearable_title, getString(StringResources.settings_voice_wakeup_by_hearable_marketing_name)));
        ((TextView) findViewById(ViewIds.settings_wakeup_hearable_desc)).setText(getString(StringResources.settings_voice_wakeup_by_hearable_summary, getString(StringResources.settings_voice_wakeup_hibixby), getString(StringResources.settings_voice_wakeup_by_hearable_marketing_name)));
        SettingsUtils.replaceFragment(this, ViewIds.settings_wakeup_hearable_content, new HearableFragment());
    }
}
