/*
 * Picks the handler for a Wear data layer request by its path. create matches the path exactly
 * against a fixed table and builds a new handler with the given context on each call, so requests
 * share no handler. A path not in the table gets an anonymous handler whose two methods only log,
 * so the caller always receives a usable handler and never null.
 */
package com.samsung.android.bixby.agent.common.wear

import android.content.Context
import com.google.android.gms.wearable.DataMap
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.wear.handler.ChangeSettingsHandler
import com.samsung.android.bixby.agent.common.wear.handler.DataLayerHandler
import com.samsung.android.bixby.agent.common.wear.handler.DebugSettingsHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetAboutPageHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetAssistantHomeHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetAuthCodeHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetOnboardingHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetPrivacySettingsHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetSettingsHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetSummaryHandler
import com.samsung.android.bixby.agent.common.wear.handler.GetWatchInfoHandler
import com.samsung.android.bixby.agent.common.wear.handler.NotifyOdtHandler
import com.samsung.android.bixby.agent.common.wear.handler.PostConnectedDeviceInfoHandler
import com.samsung.android.bixby.agent.common.wear.handler.PostOnboardingFinishedHandler
import com.samsung.android.bixby.agent.common.wear.handler.PostPrivacySettingsHandler
import com.samsung.android.bixby.agent.common.wear.handler.PostSettingsHandler
import com.samsung.android.bixby.agent.common.wear.handler.PostWatchInfoHandler
import com.samsung.android.bixby.agent.common.wear.handler.StartProvisionHandler

object DataLayerHandlerFactory {
    /**
     * Matching is an exact, case-sensitive string comparison. A path such as
     * /bixby/bixbyvoice/ConnectedDeviceInfo/POST matches only with that capitalization, and a
     * trailing slash or extra query text falls through to the fallback.
     */
    fun create(context: Context, path: String): DataLayerHandler {
        // The verb at the end of the path picks the handler only as this table says.
        // /bixby/bixbyvoice/onboardingFinished/GET builds PostOnboardingFinishedHandler, and the
        // POST form builds StartProvisionHandler. Both debugSettings paths share
        // DebugSettingsHandler, which is passed the verb as GET or POST.
        return when (path) {
            "/bixby/plugin/assistantHome/GET" -> GetAssistantHomeHandler(context)
            "/bixby/bixbyvoice/authCode/GET" -> GetAuthCodeHandler(context)
            "/bixby/provisioning/onboarding/GET" -> GetOnboardingHandler(context)
            "/bixby/bixbyvoice/privacysettings/GET" -> GetPrivacySettingsHandler(context)
            "/bixby/bixbyvoice/settings/GET" -> GetSettingsHandler(context)
            "/bixby/bixbyvoice/debugSettings/summary/GET" -> GetSummaryHandler(context)
            "/bixby/watchManager/watchInfo/GET" -> GetWatchInfoHandler(context)
            "/bixby/bixbyvoice/aboutpage/GET" -> GetAboutPageHandler(context)
            "/bixby/bixbyvoice/provider2/settings/POST" -> ChangeSettingsHandler(context)
            "/bixby/bixbyvoice/onboardingFinished/GET" -> PostOnboardingFinishedHandler(context)
            "/bixby/bixbyvoice/privacysettings/POST" -> PostPrivacySettingsHandler(context)
            "/bixby/bixbyvoice/settings/POST" -> PostSettingsHandler(context)
            "/bixby/watchManager/watchInfo/POST" -> PostWatchInfoHandler(context)
            "/bixby/bixbyvoice/provider2/client-message/POST" -> NotifyOdtHandler(context)
            "/bixby/bixbyvoice/onboardingFinished/POST" -> StartProvisionHandler(context)
            "/bixby/bixbyvoice/debugSettings/GET" -> DebugSettingsHandler(context, "GET")
            "/bixby/bixbyvoice/debugSettings/POST" -> DebugSettingsHandler(context, "POST")
            "/bixby/bixbyvoice/ConnectedDeviceInfo/POST" -> PostConnectedDeviceInfoHandler(context)
            else -> object : DataLayerHandler {
                // Both fallback methods return the result of the log call and do nothing with the
                // data map or message.
                override suspend fun handleRequest(dataMap: DataMap) =
                    Log.Common.d("DataLayerHandlerFactory", "else nothing")

                override suspend fun handleMessageRequest(path: String, message: String) =
                    Log.Common.d("DataLayerHandlerFactory", "else nothing")
            }
        }
    }
}
