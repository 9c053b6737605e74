/*
 * Starts a forced quick command sync in response to two broadcasts and ignores every other action.
 * Each case requires the quick command feature flag, builds a new QuickCommandSync, sets
 * isForceSync and then calls start().
 */
package com.samsung.android.bixby.agent.quickcommandprovider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import feature.FeatureFlag

import quickcommand.QuickCommandSync

import settings.SettingsReader

internal class ConfigurationChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED" -> {
                if (FeatureFlag.IS_QUICK_COMMAND_SUPPORTED.isEnabled()) {
                    QuickCommandSync().apply {
                        isForceSync = true
                    }.start()
                }
            }
            "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED" -> {
                // An endpoints change without the changed_server_names extra returns here, before
                // the sync setting or the feature flag is read.
                intent.getStringArrayListExtra("changed_server_names") ?: return
                if (SettingsReader.isSyncAllowed() && FeatureFlag.IS_QUICK_COMMAND_SUPPORTED.isEnabled()) {
                    QuickCommandSync().apply {
                        isForceSync = true
                    }.start()
                }
            }
            else -> Unit
        }
    }
}
