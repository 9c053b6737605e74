/*
 * Clears every entry in the private "capsule-hint" shared preferences when the endpoints, the
 * language or the companion country change, so no values stored under the old setup remain.
 */
package com.samsung.android.bixby.agent.capsulehint

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.bixby.agent.common.ContextHolder

class CapsuleHintConfigurationChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action returns at once; actions not listed below are ignored.
        when (intent?.action ?: return) {
            "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED",
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED",
            "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED" -> {
                // Uses the app-wide context from ContextHolder instead of the receiver's context
                // and throws if it is null; apply writes asynchronously.
                requireNotNull(ContextHolder.getContext())
                    .getSharedPreferences(PREF_PACKAGE_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            }
        }
    }

    private companion object {
        private const val PREF_PACKAGE_NAME = "capsule-hint"
    }
}
