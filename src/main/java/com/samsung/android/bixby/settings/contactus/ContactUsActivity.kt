/*
 * Shows the contact-us screen. It sets the title, makes the toolbar's navigation button close the
 * activity, and places a ContactUsFragment in the settings_contact_us_content container.
 */
package com.samsung.android.bixby.settings.contactus

import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import contactus.ContactUsFragment
import android.os.Bundle

class ContactUsActivity : SettingsBaseActivity() {
    companion object {
        const val defaultRequestCode = 0
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.settings_contact_us_activity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(StringResources.settings_contact_us_title))

        // If findExtendedAppBar returns an app bar whose toolbar exists, its navigation button
        // finishes this activity. With no app bar or no toolbar, this step is skipped.
        findExtendedAppBar()?.let {
            it.toolbar?.setNavigationOnClickListener {
                finish()
            }
        }
        SettingsUtils.replaceFragment(
            this,
            ViewIds.settings_contact_us_content,
            ContactUsFragment()
        )
    }
}
