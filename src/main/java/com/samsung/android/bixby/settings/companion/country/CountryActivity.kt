package com.samsung.android.bixby.settings.companion.country

import android.os.Bundle
import countryfragment.CountryListFragment
import navigation.FragmentNavigator
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import settingsbase.BaseSettingsActivity

/**
 * Settings screen that hosts CountryListFragment under the Bixby country title.
 */
class CountryActivity : BaseSettingsActivity() {
    public override fun getLayoutId(): Int {
        return LayoutIds.country_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(StringIds.settings_privacy_bixby_country_title)

        // Runs on every onCreate, including when savedInstanceState is non-null.
        FragmentNavigator.replaceFragment(this, ViewIds.bixby_country_list_fragment, CountryListFragment())
    }
}
