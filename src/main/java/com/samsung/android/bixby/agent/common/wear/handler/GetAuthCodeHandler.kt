/*
 * Answers an auth-code message by waiting for an account auth code and sending it to the
 * requesting node as AuthCode JSON. When no service id is stored, the request is only logged and
 * gets no reply. DataMap requests are ignored.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelperExt
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.wear.data.AuthCode

class GetAuthCodeHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleRequest(map: DataMap) {
        return
    }

    override suspend fun handleMessageRequest(sourceNodeId: String, message: String) {
        if (!ProvisionDataManager.hasServiceId()) {
            Log.Common.e("DataLayerHandler", "postAssistantHome : no service id")
            return
        }

        // Suspends until the auth code is returned, and only then sends the message.
        val data = getAuthCode()
        // The auth code is a credential, so only the event is logged
        Log.Common.d("DataLayerHandler", "postAuthCode")

        sendMessage(sourceNodeId, "/bixby/bixbyvoice/authCode/POST", Gson().toJson(data))
    }

    suspend fun getAuthCode(): AuthCode {
        // Wraps whatever SaHelperExt.awaitAuthCode returns, without checking it, in AuthCode for
        // serialisation.
        return AuthCode(SaHelperExt.awaitAuthCode())
    }

}
