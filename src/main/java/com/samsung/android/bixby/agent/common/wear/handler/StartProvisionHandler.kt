/*
 * Launches the onboarding provision flow when the paired device reports that onboarding is not
 * finished. Both entry points, DataMap and JSON message, reduce the report to a boolean and call
 * startProvision only when it is false. startProvision checks ProvisionHelper, fetches the
 * application context and builds the provision intent. If the screen is interactive it starts that
 * intent directly. Otherwise it starts ScreenWakerActivity and hands it the provision intent to
 * launch later.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context
import android.content.Intent

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.wear.ScreenWakerActivity
import com.samsung.android.bixby.agent.common.wear.data.OnboardingFinished

class StartProvisionHandler(context: Context) : BaseDataLayerHandler(context) {

    override suspend fun handleRequest(dataMap: DataMap) {
        dataMap.getString("onboardingFinished")?.let {
            // toBoolean is true only for "true" in any letter case, so any other value, for
            // example "yes", starts provision.
            if (!it.toBoolean()) {
                startProvision()
            }
        }
    }

    override suspend fun handleMessageRequest(path: String, json: String) {
        val onboardingFinished = Gson().fromJson(json, OnboardingFinished::class.java)
        if (!onboardingFinished.isOnBoardingFinished) {
            startProvision()
        }
    }

    private fun startProvision() {
        if (ProvisionHelper.isProvisionNeeded()) {
            Log.Common.d("StartProvisionHandler", "startProvision")
            // With no application context, provision is skipped and only the error log marks it.
            val context: Context = CommonContextHolder.getApplicationContext() ?: run {
                Log.Common.e("StartProvisionHandler", "Null context!")
                return
            }
            val intent = getStartProvisionIntent()

            if (DeviceInfoUtils.isPowerManagerInteractive(context)) {
                LaunchUtils.startActivity(context, intent)
            } else {
                Log.Common.i(
                    "StartProvisionHandler",
                    "Screen is off now. Start provision after screen turned on and " +
                        "watch-face launched. Otherwise watch-face will cover " +
                        "provision screen when screen turned on!"
                )
                // The provision intent travels as the "data" extra of ScreenWakerActivity rather
                // than being started now.
                LaunchUtils.startActivity(
                    context,
                    Intent(context, ScreenWakerActivity::class.java)
                        .putExtra("data", intent)
                )
            }
        }
    }

    private fun getStartProvisionIntent(): Intent {
        // NEW_TASK is required because the launch comes from the application context, not an
        // activity. CLEAR_TASK removes any existing task for the target first.
        return Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION")
            .putExtra("bixby_trigger_source_type", -1)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
