/*
 * Shows the labs settings screen: the base activity inflates the layout from getLayoutRes, and
 * onCreate then sets the title from a string resource.
 */
package com.samsung.android.bixby.settings.labs

import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds

import com.samsung.android.bixby.settings.base.SettingsBaseActivity

import android.os.Bundle

class LabsActivity : SettingsBaseActivity() {
    override fun getLayoutRes(): Int = LayoutIds.settings_labs_main
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(StringIds.settings_labs_activity_title)
    }
}
