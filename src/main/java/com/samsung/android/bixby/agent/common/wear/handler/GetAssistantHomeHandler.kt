/*
 * Gathers provisioning, device, locale and account values into an AssistantHome object and sends
 * it as JSON to the requesting watch node. A request gets no reply when no service id is stored.
 * getAssistantHomeData first suspends in SaHelperExt.awaitSaInfo, then reads the other values from
 * provisioning storage, device utilities, telephony and the vendor property control. The reply is
 * sent only after every field has been read.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.apppackage.PackageUtils
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelperExt
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.wear.data.AssistantHome
import com.samsung.android.bixby.agent.location.util.PropertyControl
import com.samsung.android.bixby.agent.location.util.Vendor

class GetAssistantHomeHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleRequest(map: DataMap) {
        return
    }

    override suspend fun handleMessageRequest(sourceNodeId: String, message: String) {
        if (!ProvisionDataManager.hasServiceId()) {
            Log.Common.e("DataLayerHandler", "postAssistantHome : no service id")
            return
        }

        // Suspends here until the account info is available, so sendMessage waits on the account
        // lookup.
        val data = getAssistantHomeData()
        // The payload carries the account token, so only the event is logged
        Log.Common.d("DataLayerHandler", "postAssistantHome")

        sendMessage(sourceNodeId, "/bixby/plugin/assistantHome/POST", Gson().toJson(data))
    }

    suspend fun getAssistantHomeData(): AssistantHome {
        // saInfo may be null; the safe calls below then leave saId and both server URLs null.
        val saInfo = SaHelperExt.awaitSaInfo()
        val serviceId = ProvisionDataManager.getServiceId()
        val agreedCc = ProvisionDataManager.getAgreedCountryCode()
        val agreedMcc = ProvisionDataManager.getAgreedMcc()
        // The mcc field is filled with the network country ISO from TelephonyManager, not a
        // numeric code.
        val mcc = getCcFromMcc()
        val armDeviceId = ProvisionDataManager.getDeviceId()
        val modelName = DeviceInfoUtils.getModelNameForHttpHeader()
        val osName = "Android"
        val osVersion = Build.VERSION.RELEASE
        val systemLanguage = DeviceInfoUtils.getSystemLocaleAsString()
        val appVersion = PackageUtils.getVersionName()
        val language = CommonUtils.getBixbyLocale()
        val saId = saInfo?.userId
        // The string template runs even when saInfo is null, so saToken is never null, unlike the
        // other account fields.
        val saToken = "Bearer ${saInfo?.authToken}"
        val saApiServerUrl = saInfo?.apiServerUrl
        val saAuthServerUrl = saInfo?.authServerUrl
        val canTypeId = CommonUtils.getCanTypeId()
        val salesCode = DeviceInfoUtils.getSalesCode()
        val userType = ProvisionDataManager.getUserType()
        val deviceType = DeviceInfoUtils.getDeviceType()
        val clientUID = SaHelper.getClientId()
        // baccIso comes from the vendor property control's countryIso, separate from the telephony
        // value used for mcc.
        val propertyService: PropertyControl = Vendor.getPropertyControl()
        val baccIso = propertyService.countryIso

        // Arguments are positional, so their order must match the AssistantHome constructor;
        // swapping two String values would go unnoticed by the compiler.
        return AssistantHome(
            serviceId,
            agreedCc,
            agreedMcc,
            mcc,
            armDeviceId,
            modelName,
            osName,
            osVersion,
            systemLanguage,
            appVersion,
            language,
            saId,
            saToken,
            saApiServerUrl,
            saAuthServerUrl,
            canTypeId,
            salesCode,
            userType,
            deviceType,
            clientUID,
            baccIso
        )
    }

    fun getCcFromMcc(): String? {
        // Uses the handler's context, so the value reflects the network this device is registered
        // on.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkCountryIso
    }
}
