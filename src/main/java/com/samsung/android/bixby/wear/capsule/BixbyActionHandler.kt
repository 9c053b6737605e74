/*
 * Answers a Bixby action by fetching the enabled capsules for the current service ID on an I/O
 * thread, then replying on the main thread through the response callback. Each capsule with a
 * non-empty ID and name becomes a ServiceItem carrying its icon URL and its first utterance as a
 * hint. The list is returned as ServiceListResult JSON. If the request fails, the callback instead
 * receives an ActionResult of "Fail" as JSON.
 */
package com.samsung.android.bixby.wear.capsule

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.data.companionrepository.CompanionService
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList
import com.samsung.android.sdk.bixby2.action.ActionHandler
import com.samsung.android.sdk.bixby2.action.ResponseCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BixbyActionHandler: ActionHandler() {
    override fun executeAction(context: Context, actionId: String, bundle: Bundle, responseCallback: ResponseCallback?) {
        Log.Wear.i(TAG, "executeAction : $actionId")

        // actionId is only logged and the bundle is unused, so every action ID gets the same
        // capsule list.
        CompanionService.getInstance().userRepository
            .getEnabledCapsuleListByServiceIdSingle(0, null, ProvisionDataManager.getServiceId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ capsuleList ->
                onEnabledCapsuleListReceived(capsuleList, responseCallback)
            }) { error ->
                onErrorReceived(error, responseCallback)
            }
    }

    fun onEnabledCapsuleListReceived(capsuleSimpleList: CapsuleSimpleList?, responseCallback: ResponseCallback?) {
        Log.Wear.i(TAG, "onEnabledCapsuleListReceived(), capsuleSimpleList :: $capsuleSimpleList")
        // A null response is treated as an empty list, so the callback still gets a result with
        // zero services.
        val capsuleList = capsuleSimpleList?.capsuleList ?: ArrayList()
        val serviceList = ArrayList<ServiceItem>()
        for (capsuleSimple in capsuleList) {
            val capsuleId: String = capsuleSimple.capsuleId
            val name = capsuleSimple.capsuleName
            // For example, a capsule with ID "a" and a null name is skipped, as is any capsule
            // with an empty ID.
            if (capsuleId.length > 0 && !name.isNullOrEmpty()) {
                val iconUrl = capsuleSimple.iconUrl
                val hint = getHintFromCapsule(capsuleSimple.utteranceList)
                val serviceItem = ServiceItem(capsuleId, name, iconUrl, hint)
                serviceList.add(serviceItem)
            }
        }
        Log.Wear.i(TAG, "ServiceList size : ${serviceList.size}")
        responseCallback?.onComplete(Gson().toJson(ServiceListResult(serviceList)))
    }

    fun getHintFromCapsule(utteranceList: List<String>?): String {
        return if (utteranceList.isNullOrEmpty()) "" else utteranceList[0]
    }

    fun onErrorReceived(error: Throwable, responseCallback: ResponseCallback?) {
        Log.Wear.e(TAG, "onErrorReceived(), error message from server :: ${error.message}")
        val result = ActionResult("Fail")
        responseCallback?.onComplete(Gson().toJson(result))
    }

    companion object {
        private const val TAG = "BixbyActionHandler"
    }
}
