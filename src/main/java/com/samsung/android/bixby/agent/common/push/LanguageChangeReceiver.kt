/*
 * Listens for the settings language-change broadcast and passes the new language code to
 * LanguageChangeHandler, but only when AgentComponents allows it. Any other action is logged and
 * ignored.
 */
package com.samsung.android.bixby.agent.common.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import component.AgentComponents

import logging.AppLogger

class LanguageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        AppLogger.OnBoarding.i(TAG, "Action : $action")
        if (action == "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED") {
            // When the component declines, the broadcast is dropped before the extra is read.
            if (!AgentComponents.get().shouldHandleLanguageChange()) return

            // The "language" extra can be absent, and a null code is passed on unchanged.
            val languageCode = intent?.getStringExtra("language")
            AppLogger.Common.i(TAG, "Language changed : $languageCode")

            LanguageChangeHandler.onLanguageChanged(context, languageCode)
        }
    }

    companion object {
        private const val TAG = "LanguageChangeReceiver"
    }
}
