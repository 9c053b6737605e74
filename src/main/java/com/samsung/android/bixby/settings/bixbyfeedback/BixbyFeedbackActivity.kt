/*
 * Settings screen with a toolbar that shows the feedback title and fills its content container
 * with a VoiceFeedbackFragment.
 */
package com.samsung.android.bixby.settings.bixbyfeedback

import android.os.Bundle
import androidx.fragment.app.Fragment
import navigation.FragmentNavigator
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds
import settingsbase.SettingsToolbarActivity
import com.samsung.android.bixby.settings.voicefeedback.VoiceFeedbackFragment

class BixbyFeedbackActivity : SettingsToolbarActivity(1) {
    override fun getLayoutId(): Int {
        return LayoutIds.settings_voice_feedback_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(StringIds.settings_bixby_feedback_title)

        var fragment: Fragment = VoiceFeedbackFragment()
        // Passes the launching intent's extras straight through as the fragment's arguments. If
        // the intent had no extras, the arguments are null.
        fragment.arguments = intent.extras

        FragmentNavigator.replaceFragment(this, 
            ViewIds.setting_voice_feedback_activity_content,
            fragment)
    }
}
