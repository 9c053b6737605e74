/*
 * Answers an about-page message from a watch by checking for an app update and sending the result
 * back to the node that asked. handleMessageRequest drops the request when provisioning has no
 * service id. Otherwise checkLatestVersion hands a ResultReceiver to
 * ProvisionHelper.checkAppUpdate, and the result code it receives is forwarded to postAboutPage.
 * postAboutPage sends that code inside AboutPage JSON from a coroutine on the IO dispatcher.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.wear.BixbyWatchContract
import com.samsung.android.bixby.agent.common.wear.data.AboutPage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetAboutPageHandler(context: Context) : BaseDataLayerHandler(context) {
    /**
     * DataMap requests are accepted but do nothing; only the message path produces a reply.
     */
    override suspend fun handleRequest(map: DataMap) {
        return
    }

    override suspend fun handleMessageRequest(sourceNodeId: String, message: String) {
        if (!ProvisionDataManager.hasServiceId()) {
            Log.Common.e("DataLayerHandler", "ignore : no service id")
            return
        }
        checkLatestVersion(sourceNodeId)
    }

    fun checkLatestVersion(sourceNodeId: String) {
        Log.Common.i("DataLayerHandler", "checkLatestVersion()")
        val receiverForCheckUpdate: ResultReceiver = object :
            ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                super.onReceiveResult(resultCode, resultData)
                Log.Common.i(
                    "DataLayerHandler", "checkLatestVersion onReceiveResult($resultCode, $resultData)"
                )
                postAboutPage(sourceNodeId, resultCode)
            }
        }

        // A false return is answered at once with ERROR, so the watch still gets a reply when the
        // update check does not start.
        if (!ProvisionHelper.checkAppUpdate(receiverForCheckUpdate)) {
            postAboutPage(sourceNodeId, BixbyWatchContract.AboutPage.AppUpdateStatus.ERROR)
        }
    }

    fun postAboutPage(sourceNodeId: String, appUpdateStatus: Int) {
        // A new scope is created for each post and is not cancelled with the handler, so the
        // main-thread callback returns without waiting for sendMessage.
        CoroutineScope(Dispatchers.IO).launch {
            Log.Common.i("DataLayerHandler", "postAboutPage thread($appUpdateStatus)")
            // The integer status is sent as text, so a result code of 2 travels as "2".
            sendMessage(sourceNodeId, "/bixby/bixbyvoice/aboutpage/POST", Gson().toJson(AboutPage(appUpdateStatus.toString())))
        }
    }
}
