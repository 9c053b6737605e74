/*
 * Reacts to setting-change messages from another node. handleMessageRequest unescapes the JSON
 * payload and parses it into ChangeSettings. When the service id is blank or equals this device's
 * provisioned id, it sends a local broadcast so in-process receivers learn that settings changed.
 * Data-item requests are ignored.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.Anonymizer
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.wear.data.ChangeSettings

/**
ChangeSettingsHandler handles setting change messages and notifies the app through a local broadcast
when the message targets this service id.
 */
class ChangeSettingsHandler(context: Context) : BaseDataLayerHandler(context){

    override suspend fun handleRequest(map: DataMap) {
    }

    override suspend fun handleMessageRequest(sourceNodeId: String,json:String) {
        Log.Common.i("DataLayerHandler", "handleMessageRequest $sourceNodeId")
        // Strip escape characters and surrounding quotes from the payload
        val cleanupData = json.replace("\\", "").removeSurrounding("\"")

        // Every backslash is dropped, so "{\"serviceId\":\"x\"}" becomes {"serviceId":"x"} before
        // parsing; an empty payload makes Gson return null, and then nothing happens.
        val changeSettings = Gson().fromJson(cleanupData, ChangeSettings::class.java)

        changeSettings?.also {
            // A null or empty target id counts as addressed to this device, so it still triggers
            // the broadcast.
            if(it.serviceId != ProvisionDataManager.getServiceId() && !it.serviceId.isNullOrEmpty()) {
                Log.Common.e("DataLayerHandler", "ChangeSettings service id is not matched : target:${Anonymizer.anonymize(it.serviceId)}/this:${Anonymizer.anonymize(ProvisionDataManager.getServiceId())}")
            }else{
                //only send notifying
                settingChangeNotifyOnly()
            }
        }
    }

    fun settingChangeNotifyOnly() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.samsung.android.bixby.action.SETTING_UPDATED_PUSH_ARRIVED"))
    }
}
