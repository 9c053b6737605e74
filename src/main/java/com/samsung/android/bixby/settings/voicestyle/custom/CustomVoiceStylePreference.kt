/*
 * Shows one custom voice style as a radio-button preference. Its row holds a progress spinner
 * while the voice is training, or a more icon with a click listener otherwise. init sets
 * isTraining from the item's state and, for non-training items, consults
 * CustomVoiceStyleBadgeHelper for the voice's uid. Checking the row later writes "consume" under
 * that uid in the helper's SharedPreferences.
 */
package com.samsung.android.bixby.settings.voicestyle.custom

import listeners.BadgeClickListener

import customvoice.SupportedDeviceTypeMapper
import customvoice.StateCallback
import customvoice.TrainingState
import customvoice.VoiceStyleItem

import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.ViewIds

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SeslProgressBar
import androidx.preference.A

import com.samsung.android.bixby.settings.customview.RadioButtonPreference

import badges.CustomVoiceStyleBadgeHelper

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

class CustomVoiceStylePreference(
    context: Context,
    val customVoiceStyle: VoiceStyleItem,
    val stateCallback: StateCallback,
    val actionCallback: SupportedDeviceTypeMapper
) : RadioButtonPreference(context) {

    /**
     * Each instance creates its own helper with argument 2; the badge state itself lives in the
     * helper's preferences.
     */
    val badgeHelper = CustomVoiceStyleBadgeHelper(2)
    var isTraining = false

    /**
     * A training item sets isTraining and skips the badge branch, so in init it never receives the
     * badge description, even if the helper holds one.
     */
    init {
        e0 = LayoutIds.settings_custom_voice_style_preference_layout
        if (customVoiceStyle.state == TrainingState.ON_TRAINING) {
            isTraining = true
            C(false)
        } else if (badgeHelper.hasBadge(customVoiceStyle.uid)) {
            B(true)
            g0 = context.getString(StringIds.settings_dot_badge_description)
            k()
        }
        H(5)
    }

    /**
     * Unchecking only reaches the superclass. Checking writes "consume" under the uid, and only
     * when hasBadge reports one for it.
     */
    override fun R(isChecked: Boolean) {
        super.R(isChecked)
        if (!isChecked) return
        val uid = customVoiceStyle.uid
        if (badgeHelper.hasBadge(uid)) {
            B(false)
            // Mark the badge for this voice as seen
            AppLogger.Settings.info("CustomVoiceStyleBadgeHelper", "consume : $uid")
            (badgeHelper.preferences as SharedPreferences).edit().putString(uid, "consume").apply()
        }
    }

    override fun p(holder: A) {
        super.p(holder)

        val moreIcon = holder.v(ViewIds.more_icon) as ImageView
        val progressCircle = holder.v(ViewIds.progress_circle_24) as SeslProgressBar

        // The spinner and more icon are mutually exclusive, and only the non-training branch sets
        // a click listener here.
        if (isTraining) {
            progressCircle.visibility = View.VISIBLE
            moreIcon.visibility = View.GONE
        } else {
            progressCircle.visibility = View.GONE
            moreIcon.contentDescription = i_3
            moreIcon.visibility = View.VISIBLE
            moreIcon.setOnClickListener(BadgeClickListener(this, 3))
        }
    }
}
