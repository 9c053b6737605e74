package com.samsung.android.bixby.settings.labs

import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds

import base.BaseSettingsActivity

import android.os.Bundle

/**
 * Settings screen whose layout and title both come from resources; the layout is handed to the
 * base class through getLayoutId.
 */
class LabsActivity : BaseSettingsActivity() {
    override fun getLayoutId(): Int = LayoutIds.settings_labs_main
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleResource(StringIds.settings_labs_activity_title)
    }
}
