package com.samsung.android.bixby.settings.contactus

import navigation.FragmentNavigator
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import base.BaseSettingsActivity
import contactus.ContactUsFragment
import android.os.Bundle

class ContactUsActivity : BaseSettingsActivity() {
    companion object {
        const val defaultRequestCode = 0
    }

    override fun layoutRes(): Int {
        return LayoutIds.settings_contact_us_activity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is resolved to a string here rather than passed as a resource id.
        setToolbarTitle(getString(StringIds.settings_contact_us_title))

        // Up navigation just finishes this activity. If there is no extended app bar or toolbar,
        // no listener is set.
        extendedAppBar()?.let {
            it.toolbar?.setNavigationOnClickListener {
                finish()
            }
        }
        // Shows ContactUsFragment in this screen's content container.
        FragmentNavigator.replace(
            this,
            ViewIds.settings_contact_us_content,
            ContactUsFragment()
        )
    }
}
