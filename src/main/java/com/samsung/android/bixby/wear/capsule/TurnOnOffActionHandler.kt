/*
 * Switches a named feature's setting on request and replies with whether it was already in the
 * requested state. Nothing runs, not even the setting write, when no callback is supplied. Only
 * SetTurnOnOffFeature with featureName tormeVan changes anything. Any other action or feature
 * keeps the defaults and replies with isChecked true and state notSupported.
 */
package com.samsung.android.bixby.wear.capsule

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.wear.utils.ActionHandlerUtils
import com.samsung.android.sdk.bixby2.action.ActionHandler
import com.samsung.android.sdk.bixby2.action.ResponseCallback

class TurnOnOffActionHandler : ActionHandler() {
    override fun executeAction(context: Context, actionId: String, bundle: Bundle, callback: ResponseCallback?) {
        Log.Wear.i("TurnOnOffActionHandler", "executeAction : $actionId")

        var isChecked = true
        var state = "notSupported"
        callback?.let {
            when {
                actionId.equals("SetTurnOnOffFeature") -> {
                    val setEnable: Boolean = ActionHandlerUtils.getParam(bundle, "setEnable").toBoolean()
                    when (ActionHandlerUtils.getParam(bundle, "featureName")) {
                        "tormeVan" -> {
                            // Already in the requested state: nothing to change
                            isChecked = setEnable == SettingsDataManager.getBoolean("voice_wakeup")
                            if (isChecked)
                                state = "fail"
                            else {
                                state = "success"
                                SettingsDataManager.setBoolean("voice_wakeup", setEnable)
                            }
                        }
                    }
                }
            }

            // The same JSON is logged and then sent.
            TurnOnOffResult(isChecked, state).run {
                Log.Wear.d("TurnOnOffActionHandler", Gson().toJson(this))
                callback.onComplete(Gson().toJson(this))
            }
        }
    }
}
