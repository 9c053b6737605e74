/*
 * Result receiver that, when a result arrives, runs the completion callback if one was supplied,
 * and otherwise reads the UiOption stored under key_bundle_ui_option in resultExtras and shows it
 * through the UiController. resultCode is only logged and does not change which branch runs; a
 * missing option shows nothing.
 */
package com.samsung.android.bixby.agent.mainui.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.UiController
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
class GetTncUpdateIntentReceiver(
    private val onComplete: Runnable?,
    private val resultExtras: Bundle,
    private val uiController: UiController,
    handler: Handler?,
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)

        AppLogger.MainUi.info(
            "IUiControllerExt", "onReceiveResult, resultCode: $resultCode"
        )

        if (onComplete == null) {
            resultExtras.getParcelable(
                "key_bundle_ui_option", UiOption::class.java
            )?.let { uiController.show(it) }
        } else {
            onComplete.run()
        }
    }
}
