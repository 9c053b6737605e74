/*
 * Settings activity that shows the Bixby country title and hosts a CountryListFragment in its
 * layout.
 */
package com.samsung.android.bixby.settings.companion.country

import android.os.Bundle
import countryfragment.CountryListFragment
import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity

class CountryActivity : SettingsBaseActivity() {
    override fun getLayoutRes(): Int {
        return LayoutIds.country_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(StringResources.settings_privacy_bixby_country_title)

        // The layout from getLayoutRes must contain this container id, because the fragment is
        // placed into it after super.onCreate has run.
        SettingsUtils.replaceFragment(this, ViewIds.bixby_country_list_fragment, CountryListFragment())
    }
}
