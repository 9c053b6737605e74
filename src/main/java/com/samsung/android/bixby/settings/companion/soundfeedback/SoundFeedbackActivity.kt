/*
 * Shows the sound feedback settings screen and picks which fragment fills it based on the
 * launching intent. onCreate sets the title first, then replaceContent chooses the fragment and
 * passes the intent's extras to it as arguments.
 */
package com.samsung.android.bixby.settings.companion.soundfeedback

import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.base.SettingsBaseActivity
import com.samsung.android.bixby.settings.soundfeedback.SoundFeedbackFragment
import soundfeedback.SoundFeedbackVblsFragment
import android.os.Bundle
import androidx.fragment.app.Fragment

class SoundFeedbackActivity : SettingsBaseActivity() {
    override fun getLayoutRes(): Int {
        return LayoutIds.settings_sound_feedback_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(StringResources.settings_sound_feedback)
        replaceContent()
    }

    private fun replaceContent() {
        // Only an exact match of the Capability extra selects SoundFeedbackVblsFragment. A missing
        // extras bundle, a missing key or any other value falls back to SoundFeedbackFragment.
        val fragment: Fragment = if (intent.extras?.getString("Capability") == "Settings_SUPPORT_SoundFeedback_with_vBLS") SoundFeedbackVblsFragment() else SoundFeedbackFragment()
        SettingsUtils.replaceFragment(
            this,
            ViewIds.setting_sound_feedback_activity_content,
            fragment.apply { this.arguments = intent.extras }
        )
    }
}
