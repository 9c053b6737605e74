/*
 * Answers three settings queries from the assistant by reading provisioning and settings data and
 * returning JSON through the callback. Each branch builds a result data class and serializes it
 * with Gson. An action id that matches no branch sends no response at all. Supported languages and
 * TTS voices come from ProvisionDataManager, and the current locale and voice style come from
 * SettingsDataManager.
 */
package com.samsung.android.bixby.wear.capsule

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts
import com.samsung.android.bixby.wear.utils.ActionHandlerUtils
import com.samsung.android.sdk.bixby2.action.ActionHandler
import com.samsung.android.sdk.bixby2.action.ResponseCallback

class SettingsActionHandler : ActionHandler() {
    override fun executeAction(context: Context, actionId: String, bundle: Bundle, callback: ResponseCallback?) {
        Log.Wear.i("SettingsActionHandler", "executeAction : $actionId")

        when {
            actionId.equals("GetLanguageList") -> {
                val bixbyLanguages = ProvisionDataManager.getBixbyLanguage()
                LanguageResult(bixbyLanguages, "Success").run {
                    callback?.onComplete(Gson().toJson(this))
                }
            }
            actionId.equals("DoYouSpeakLanguage") -> {
                val languageCode = ActionHandlerUtils.getParam(bundle, "Language").toString()
                val bixbyLanguages = ProvisionDataManager.getBixbyLanguage()
                val findLanguage = ArrayList<BixbyLanguage>()
                // Collects every provisioned language whose code equals the requested one. The
                // reply only says whether any matched, as lowercase success or fail.
                for (language in bixbyLanguages) {
                    if (language.languageCode == languageCode) {
                        findLanguage.add(language)
                    }
                }
                var result = "fail"
                if (findLanguage.isNotEmpty()) {
                    result = "success"
                }
                ActionResult(result).run {
                    callback?.onComplete(Gson().toJson(this))
                }
            }
            actionId.equals("GetVoiceStyleList") -> {
                val localVoiceList = ArrayList<Tts>()
                val ttsList = ProvisionDataManager.getTtsList()
                // A null or empty TTS list still yields a Success reply, just with an empty voice
                // list.
                if (ttsList !== null && !ttsList.isEmpty()) {
                    val currentLocale = SettingsDataManager.getString("bixby_locale")
                    for (tts in ttsList) {
                        // Skips null entries and keeps only voices for the current locale. For
                        // example, with bixby_locale en-US, an entry whose serverLocale is ko-KR
                        // is dropped.
                        if (tts !== null && currentLocale == tts.serverLocale) {
                            localVoiceList.add(tts)
                        }
                    }
                }
                // The current style is read whether or not any voice matched the locale.
                val currentVoiceType = SettingsDataManager.getString("feedback_voice_style")
                VoiceStyleResult(localVoiceList, currentVoiceType, "Success").run {
                    callback?.onComplete(Gson().toJson(this))
                }
            }
        }
    }
}
