/*
 * Handles queued work by routing each intent on its action: one action starts the debug endpoint
 * fetch, and the other passes the "keyString" extra to the debug key check. Null intents and any
 * other action are ignored.
 */
package com.samsung.android.bixby.agent.data.common.configuration;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class DebugMenuChangeService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }
        LogModule.Repository.debug("DebugMenuChangeService", "onHandleIntent() - " + intent.getAction());
        if ("com.samsung.android.bixby.action.ACTION_FETCH_DEBUG_ENDPOINTS".equals(intent.getAction())) {
            ConfigManager.fetchDebugEndpoints();
        } else if ("com.samsung.android.bixby.action.ACTION_CHECK_DEBUG_MODE_KEY_STRING".equals(intent.getAction())) {
            ConfigManager.checkDebugModeKeyString(intent.getStringExtra("keyString"));
        }

    }

}
