/*
 * Settings activity with the same country title that hosts a CountryInterimFragment from the
 * privacy package, not the country list.
 */
package com.samsung.android.bixby.settings.companion.country

import android.os.Bundle
import com.samsung.android.bixby.settings.privacy.country.CountryInterimFragment
import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity

class CountryInterimActivity : SettingsBaseActivity() {
    override fun getLayoutRes(): Int {
        return LayoutIds.country_interim_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(StringResources.settings_privacy_bixby_country_title)

        // A new fragment is created and swapped in on every onCreate call, including recreation,
        // inside a container that country_interim_activity must provide.
        SettingsUtils.replaceFragment(this, ViewIds.bixby_country_interim_fragment, CountryInterimFragment())
    }
}
