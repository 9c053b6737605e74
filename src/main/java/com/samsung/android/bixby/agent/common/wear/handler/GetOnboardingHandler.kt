/*
 * Answers an onboarding request from a remote node by building an Onboarding object and sending
 * its Gson JSON back to that node on the onboarding POST path. getOnboardingData gathers the
 * fields from stored provisioning data, settings and endpoint lookups. Each helper returns null
 * when its stored data is missing, and a default Gson drops null fields from the JSON. All four
 * endpoint lookups use the same server farm name, read from the debug_server_pointing setting.
 * Data-map requests do nothing.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.apppackage.PackageUtils
import com.samsung.android.bixby.agent.common.util.EndpointUtils
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.wear.data.Onboarding
import java.util.Locale

class GetOnboardingHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        // The payload is not read, and the reply goes back to the nodeId that made the request.
        sendMessage(nodeId, "/bixby/provisioning/onboarding/POST", Gson().toJson(getOnboardingData()))
    }

    override suspend fun handleRequest(dataMap: DataMap) {

    }

    fun getOnboardingData(): Onboarding {
        // The arguments are matched to the Onboarding constructor by position, so their order must
        // follow its parameters. Each endpoint key is looked up on its own with the current farm
        // name.
        return Onboarding(
            PackageUtils.getVersionName(),  //agentVersion
            "client_id",
            getLanguages(),
            getStyles(),
            getPrivacyPolicy(),
            getPersonalizationAgreementData(),
            getEndPoint("assistantHome"),
            getEndPoint("marketPlace"),
            getEndPoint("provisioning"),
            getEndPoint("conversationHistory")
        )
    }

    fun getLanguages(): List<Onboarding.Language>? {
        // Gives null when no language list is stored. A stored empty list gives an empty list.
        return ProvisionDataManager.getBixbyLanguage()?.map { languageItem ->
            Onboarding.Language(languageItem.languageCode, languageItem.languageDisplayName)
        }
    }

    fun getStyles(): List<Onboarding.SpeakingStyle>? {
        // defaultProfile is sent as the text form of its value through the template, so true
        // becomes "true".
        return ProvisionDataManager.getTtsList()?.map { tts ->
            Onboarding.SpeakingStyle(
                tts.imageUrl,
                tts.name,
                tts.previewSampleText,
                tts.serverProfile,
                tts.serverLocale,
                "${tts.defaultProfile}",
                tts.category
            )
        }
    }

    fun getPrivacyPolicy(): Onboarding.PrivacyPolicy? {
        // Picks the Korean policy key only when the stored terms country code equals "KR",
        // ignoring case, so "kr" also matches. Any other code, or null, picks the global key.
        val dataType = if (Locale.KOREA.country.equals(
                ProvisionDataManager.getTncsCountryCode(),
                ignoreCase = true
            )
        ) "korPrivacyPolicy" else "glbPrivacyPolicy"
        return ProvisionDataManager.getLatestTnc(dataType)?.let { latestTnC ->
            Onboarding.PrivacyPolicy(
                latestTnC.url,
                latestTnC.title,
                latestTnC.type,
                latestTnC.version,
                latestTnC.code
            )
        }
    }

    fun getPersonalizationAgreementData(): Onboarding.PersonalizationAgreementData? {
        // Only the version of the latest personalization terms is forwarded.
        return ProvisionDataManager.getLatestTnc("personalizationAgreement")?.let { latestTnC ->
            Onboarding.PersonalizationAgreementData(
                latestTnC.version
            )
        }
    }

    fun getEndPoint(endpoint: String): String? {
        // The farm name may be null and is passed to EndpointUtils as it is.
        return EndpointUtils.getEndpoint(getServerFarmName(), endpoint)
    }

    fun getServerFarmName(): String? {
        return SettingsDataManager.getString("debug_server_pointing")
    }
}
