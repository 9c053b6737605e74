/*
 * Answers an onboarding-finished query by reading one provision status code and sending an
 * OnboardingFinished summary of it as JSON to the requesting node. Data-map requests do nothing.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.wear.data.OnboardingFinished

class PostOnboardingFinishedHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        val provisionCategory = ProvisionHelper.getProvisionStatus(false)

        // All three flags come from the one status code. Status 2 gives true, true, false. Status
        // 4 gives true, false, true. Status 1 gives false, false, false. Any other code gives
        // true, false, false.
        val onboardingConfirmation = OnboardingFinished(
            provisionCategory != 1,
            provisionCategory == 2,
            provisionCategory == 4,
            // serviceId is sent only when the provision status is not 1
            if (provisionCategory != 1) {
                ProvisionDataManager.getServiceId()
            } else ""
        )

        Log.Common.d("DataLayerHandler", "onboardingFinished :$onboardingConfirmation")
        sendMessage(nodeId, "/bixby/bixbyvoice/onboardingFinished/POST", Gson().toJson(onboardingConfirmation))
    }

    override suspend fun handleRequest(dataMap: DataMap) {

    }
}
