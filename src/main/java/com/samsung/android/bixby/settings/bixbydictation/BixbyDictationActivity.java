/*
 * Dictation settings screen: it supplies the dictation layout to SettingsBaseActivity and, after
 * the base onCreate has run, sets the dictation title.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import android.os.Bundle;

import com.samsung.android.bixby.settings.base.SettingsBaseActivity;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;

public final class BixbyDictationActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_bixby_dictation_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base activity has set up its layout first.
        setTitleFromRes(StringResources.settings_dictation_title);
    }
}
