/*
 * Turns a remote privacy-settings request into a local broadcast that carries type GET and the
 * requesting node id. A receiver in the same app can then send the reply to that node. Data-map
 * requests do nothing.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.wearable.DataMap

class GetPrivacySettingsHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        val intent = Intent("com.samsung.android.bixby.action.SETTING_PRIVACY").apply {
            putExtra("type", "GET")
            putExtra("requestNodeId", nodeId)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override suspend fun handleRequest(dataMap: DataMap) {

    }
}
