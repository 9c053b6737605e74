/*
 * Hosts the respond-only-to-my-voice screen: the base activity takes its layout from getLayoutRes,
 * and onCreate sets the title after the base setup.
 */
package com.samsung.android.bixby.settings.wakeup.respondmyvoice

import android.os.Bundle
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.base.SettingsBaseActivity

class RespondMyVoiceActivity : SettingsBaseActivity() {

    override fun getLayoutRes() = R.layout.settings_bixby_wakeup_respond_my_voice_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleFromRes(R.string.settings_respond_only_to_my_voice_title)
    }
}
