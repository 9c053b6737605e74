/*
 * Shows the personalization settings screen by setting its title and placing a
 * PersonalizationFragment into the content container of the layout that getLayoutRes returns.
 */
package com.samsung.android.bixby.settings.companion.personalization

import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import com.samsung.android.bixby.settings.personalization.PersonalizationFragment
import android.os.Bundle

class PersonalizationActivity : SettingsBaseActivity() {
    override fun getLayoutRes(): Int {
        return LayoutIds.settings_personalization_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(StringIds.settings_personalization)
        // This runs after super.onCreate, and the container id must exist in the
        // settings_personalization_main layout for the fragment to be placed.
        SettingsUtils.replaceFragment(this, ViewIds.setting_personalization_activity_content, PersonalizationFragment())
    }
}
