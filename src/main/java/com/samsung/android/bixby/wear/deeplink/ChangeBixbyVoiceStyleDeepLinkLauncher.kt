/*
 * Handles deep links whose path is /ChangeBixbyVoiceStyle by reading the targetVoiceStyle query
 * parameter. With no value it opens the main screen on the voice style settings view; with a value
 * it stores that style in settings first and then brings up the main screen.
 */
package com.samsung.android.bixby.wear.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager

class ChangeBixbyVoiceStyleDeepLinkLauncher : BaseDeepLinkLauncher() {

    companion object {
        private const val TAG = "ChangeBixbyVoiceStyleDeepLinkLauncher"
    }

    init {
        path = "/ChangeBixbyVoiceStyle"
    }

    override fun launch(context: Context, uri: Uri) {
        Log.Wear.i(TAG, "launch()")

        val targetVoiceStyle: String? = uri.getQueryParameter("targetVoiceStyle")
        // Null and empty both count as missing, so ?targetVoiceStyle= behaves exactly like leaving
        // the parameter out.
        if (TextUtils.isEmpty(targetVoiceStyle)) {
            val mainIntent = Intent("com.samsung.android.bixby.wear.action.MAIN_SCREEN").apply {
                putExtra("view_type", "voice_style_setting")
            }
            LaunchUtils.startActivity(context, mainIntent)
        } else {
            SettingsDataManager.setString("feedback_voice_style", targetVoiceStyle)

            val mainIntent = Intent("com.samsung.android.bixby.wear.action.MAIN_SCREEN").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            LaunchUtils.startActivity(context, mainIntent)
        }
    }
}
