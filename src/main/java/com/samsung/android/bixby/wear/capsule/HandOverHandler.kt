/*
 * Handles the "Handoff" action by taking a remote URL from the bundle and rewriting it for the
 * main page or a target device. It then sends the URL as HandOver JSON to the first nearby
 * connected Wear OS node through the MessageClient. The node lookup and the message send both
 * finish asynchronously. The result reaches the callback as an ActionResult of "Success" or
 * "Fail".
 */
package com.samsung.android.bixby.wear.capsule

import android.content.Context
import android.os.Bundle

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.wear.data.HandOver
import com.samsung.android.bixby.agent.commonui.utils.HandOverUtils
import com.samsung.android.bixby.wear.utils.ActionHandlerUtils
import com.samsung.android.sdk.bixby2.action.ActionHandler
import com.samsung.android.sdk.bixby2.action.ResponseCallback

class HandOverHandler: ActionHandler() {
    override fun executeAction(context: Context, actionId: String, bundle: Bundle, callback: ResponseCallback?) {
        Log.Wear.i(TAG, "executeAction : $actionId")

        // Any other action ID, or a missing handover parameter, returns without calling the
        // callback.
        if (actionId == "Handoff") {
            ActionHandlerUtils.getParam(bundle, "handover")?.let { handover ->
                ActionHandlerUtils.getParam(bundle, "targetDevice").let { targetDevice ->
                    launchRemoteUrl(context, getRemoteUrl(handover.split("RemoteUrl=").last(), targetDevice), callback)
                }
            }
        }
    }

    fun getRemoteUrl(remoteUrl: String, targetDevice: String?): String {
        // Any URL containing "MainPage" is replaced by the main page deep link, whatever
        // targetDevice is.
        if (remoteUrl.contains("MainPage")) {
            return HandOverUtils.getMainPageDeepLink()
        }

        // The targetDevice value itself is not put into the URL; a non-empty value only appends
        // this device's service ID as the targetDevice query value after an "&".
        return if (targetDevice.isNullOrEmpty()) {
            remoteUrl
        } else {
            "$remoteUrl&targetDevice=${ProvisionDataManager.getServiceId()}"
        }
    }

    fun launchRemoteUrl(context: Context, remoteUrl: String, callback: ResponseCallback?) {
        val client: NodeClient = Wearable.getNodeClient(context)
        client.connectedNodes.addOnCompleteListener {
            // A failed lookup, an empty node list, or a list with no nearby node all fall through
            // to the failure reply below.
            val nodeList = if (it.isSuccessful) it.result else null
            if (nodeList != null) {
                for (node in nodeList) {
                    if (node.isNearby) {
                        sendHandOverMessage(context, node.id, remoteUrl, callback)
                        return@addOnCompleteListener
                    }
                }
            }
            Log.Wear.i(TAG, "launchRemoteUrl : failed")
            callback?.onComplete(Gson().toJson(ActionResult("Fail")))
        }
    }

    fun sendHandOverMessage(context: Context, nodeId: String, url: String, callback: ResponseCallback?) {
        Log.Wear.i(TAG, "sendHandOverMessage : {$url}")
        val client: MessageClient = Wearable.getMessageClient(context)
        val message = Gson().toJson(HandOver(url)).toByteArray()

        client.sendMessage(nodeId, "/bixby/bixbyvoice/handover", message).also {
            it.addOnSuccessListener {
                Log.Wear.i(TAG, "sendHandOverMessage : OnSuccess")
                callback?.onComplete(Gson().toJson(ActionResult("Success")))
            }
            it.addOnFailureListener {
                Log.Wear.i(TAG, "sendHandOverMessage : OnFailure")
                callback?.onComplete(Gson().toJson(ActionResult("Fail")))
            }
        }
    }

    companion object {
        private const val TAG = "HandOverHandler"
    }
}
