/*
 * Screen that shows the country list. It sets the country layout and title, then puts a
 * CountryFragment into the list container.
 */
package com.samsung.android.bixby.settings.privacy.country;

import android.os.Bundle;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

public final class CountryActivity extends SettingsBaseActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.country_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleFromRes(StringResources.settings_privacy_bixby_country_title);

        // A new CountryFragment is built on every onCreate call, whether or not there is saved
        // state.
        SettingsUtils.replaceFragment(this, ViewIds.bixby_country_list_fragment, new CountryFragment());
    }
}
