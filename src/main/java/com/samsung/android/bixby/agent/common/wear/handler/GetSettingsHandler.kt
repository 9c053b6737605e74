/*
 * Answers a settings request by reading the locale and four voice settings into a Settings object
 * and sending its Gson JSON back to the requesting node. Data-map requests do nothing.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.wear.data.Settings

class GetSettingsHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        sendMessage(nodeId, "/bixby/bixbyvoice/settings/POST", Gson().toJson(getSettingsData()))
    }

    override suspend fun handleRequest(dataMap: DataMap) {

    }

    fun getSettingsData(): Settings {
        // All values are sent as text. The booleans become "true" or "false", and the int feedback
        // setting becomes its digits, so 1 becomes "1". The argument order must match the Settings
        // constructor.
        return Settings(
            CommonUtils.getBixbyLocale(),
            SettingsDataManager.getString("feedback_voice_style"),
            "${SettingsDataManager.getBoolean("voice_wakeup")}",
            "${SettingsDataManager.getInt("voice_feedback_enable")}",
            "${SettingsDataManager.getBoolean("speak_seamlessly")}"
        )
    }
}
