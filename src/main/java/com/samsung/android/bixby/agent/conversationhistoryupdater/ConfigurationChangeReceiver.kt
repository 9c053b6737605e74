/*
 * Listens for the ENDPOINTS_CHANGED broadcast and tells EndpointChangeHandler when provisioning
 * may have moved. Other actions are only logged. A broadcast without the changed_server_names list
 * always triggers the handler. A broadcast with the list logs each name and triggers the handler
 * only when Provisioning is among them.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import endpoint.EndpointChangeHandler
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

class ConfigurationChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        AppLogger.Repository.log(TAG, "onReceive(), action :: $action")
        if (action == "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED") {
            AppLogger.Repository.log(TAG, "Endpoint changed")
            val changedEndpoints = intent?.getStringArrayListExtra("changed_server_names")
            // A missing list still counts as a change, so the handler runs and the per-name check
            // is skipped.
            if (changedEndpoints == null) {
                AppLogger.Repository.log(TAG, "Endpoint changed by Debug settings menu")
                EndpointChangeHandler.changed()
                return
            }
            changedEndpoints.forEach { changedEndpoint ->
                AppLogger.Repository.log(TAG, "changedEndpoint :: $changedEndpoint")
            }
            // The match is exact and case-sensitive; a list without Provisioning, or an empty
            // list, triggers nothing beyond the logs.
            if (changedEndpoints.contains("Provisioning")) {
                EndpointChangeHandler.changed()
            }
        }
    }

    companion object {
        private const val TAG = "ConfigurationChangeReceiver"
        const val DEFAULT_VALUE = 0
    }
}
