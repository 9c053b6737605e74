package com.samsung.android.bixby.settings.wakeup

import android.os.Bundle
import com.samsung.android.bixby.agent.commonui.wakeup.RegistrationStatusListener
import com.samsung.android.bixby.agent.commonui.wakeup.RegistrationView
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import com.samsung.android.bixby.settings.util.WakeupHelper

/**
 * Records the user's voice for voice wake-up with the enrollment view. A voice that the engine has
 * enrolled before is recorded again to improve its accuracy, in the view's short mode. Once the
 * voice is enrolled, wake-up is turned on and the screen closes.
 */
class VoiceWakeupRecordActivity : SettingsBaseActivity(), RegistrationStatusListener {

    private lateinit var registrationView: RegistrationView

    override fun getLayoutRes() = R.layout.voice_wakeup_base_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(R.string.settings_voice_wakeup_record_your_voice)
        registrationView = findViewById(R.id.registration_view)
        registrationView.setRegistrationStatusListener(this)
        val improveAccuracy = WakeUpSettingUtil.isWakeUpAvailable(this)
        // The view drops what it is asked before it is attached, so it begins once attached.
        registrationView.post { registrationView.beginEnrollment(improveAccuracy) }
    }

    override fun onPause() {
        super.onPause()
        registrationView.pauseEnroll()
    }

    override fun onResume() {
        super.onResume()
        registrationView.resumeEnroll()
    }

    override fun onStageChanged(stage: Int) {}

    override fun onComplete() {
        WakeupHelper.setHotwordEnabled(true)
        finish()
    }

    override fun onEnrollFailed() {
        finish()
    }
}
