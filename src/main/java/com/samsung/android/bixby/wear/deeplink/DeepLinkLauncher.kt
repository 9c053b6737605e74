/*
 * Handles deep links whose path equals the empty string and opens the main screen on the view
 * named by the view_type query parameter. It acts only on view types known to DeepLinkItems. For
 * assistant_home, an optional language parameter also switches the Bixby voice locale before the
 * screen opens.
 */
package com.samsung.android.bixby.wear.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.wear.DeepLinkItems
import com.samsung.android.bixby.wear.setting.data.BixbyVoiceGeneralSettingsData

import java.util.Locale

class DeepLinkLauncher : BaseDeepLinkLauncher() {
    init {
        path = ""
    }

    override fun launch(context: Context, uri: Uri) {
        val viewType = uri.getQueryParameter("view_type")
        // An unknown or missing view_type yields no item, so the link is ignored without opening
        // anything.
        if (DeepLinkItems.getDeepLinkItem(viewType) != null) {
            Log.Wear.i(TAG, "launch : $viewType")
            if (viewType == "assistant_home") {
                val language = uri.getQueryParameter("language") ?: ""
                if (language.isNotEmpty()) {
                    changeBixbyLanguage(context, language)
                }
            }
            val mainIntent = Intent("com.samsung.android.bixby.wear.action.MAIN_SCREEN").apply {
                putExtra("view_type", viewType)
            }
            LaunchUtils.startActivity(context, mainIntent)
        }
    }

    fun changeBixbyLanguage(context: Context, language: String) {
        // The value is parsed as a language tag, so language=en-US gives the locale en_US; the
        // local broadcast reaches only receivers in this app's process.
        BixbyVoiceGeneralSettingsData.setBixbyVoiceLocale(Locale.forLanguageTag(language))
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED"))
    }

    companion object {
        private const val TAG = "DeepLinkLauncher"
    }
}
