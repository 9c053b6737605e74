package com.samsung.android.bixby.settings.companion.talktobixbywithout

import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import base.BaseSettingsActivity
import android.os.Bundle

class CompanionTalkToBixbyWithoutWakeupActivity: BaseSettingsActivity() {
    override fun layoutRes(): Int {
        return LayoutIds.settings_companion_bixby_without_wakeup_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No fragment is added in code; the screen's content comes only from the layout returned
        // by layoutRes.
        setToolbarTitleRes(StringIds.settings_bixby_without_wakeup)
    }
}
