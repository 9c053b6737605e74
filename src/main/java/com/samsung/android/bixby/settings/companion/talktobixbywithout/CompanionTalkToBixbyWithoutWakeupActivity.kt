/*
 * Shows the settings_bixby_without_wakeup_setting layout with its title, placing no fragment and
 * adding nothing beyond the base activity.
 */
package com.samsung.android.bixby.settings.companion.talktobixbywithout

import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import android.os.Bundle

class CompanionTalkToBixbyWithoutWakeupActivity: SettingsBaseActivity() {
    override fun getLayoutRes(): Int {
        return LayoutIds.settings_bixby_without_wakeup_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(StringResources.settings_bixby_without_wakeup)
    }
}
