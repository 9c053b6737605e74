package com.samsung.android.bixby.settings.companion.personalization

import navigation.FragmentNavigator
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import base.BaseSettingsActivity
import com.samsung.android.bixby.settings.personalization.PersonalizationFragment
import android.os.Bundle

class PersonalizationActivity : BaseSettingsActivity() {
    override fun layoutRes(): Int {
        return LayoutIds.settings_personalization_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title and content are both set only after super.onCreate, once the base class has set up
        // the layout from layoutRes.
        setToolbarTitleRes(StringIds.settings_personalization)
        // Shows PersonalizationFragment in the screen's content container.
        FragmentNavigator.replace(this, ViewIds.setting_personalization_activity_content, PersonalizationFragment())
    }
}
