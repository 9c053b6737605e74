/*
 * Relays a ResultReceiver result into the main UI: a supplied callback is run, and without one the
 * main UI controller moves to the deep-link processing state with the stored extras.
 */
package com.samsung.android.bixby.agent.mainui.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

import com.samsung.android.bixby.agent.common.logging.LogModule

import state.MainUiState

import uistate.UiStateUtils

internal class TncUpdateResultReceiver(
    private val callback: Runnable?,
    private val extras: Bundle?,
    handler: Handler?,
) : ResultReceiver(handler) {
    override fun onReceiveResult(
        resultCode: Int,
        resultData: Bundle?,
    ) {
        super.onReceiveResult(resultCode, resultData)
        LogModule.MainUi.info("Utils", "onReceiveResult, resultCode: $resultCode")

        // The result code is only logged. The branch depends only on whether a callback was given,
        // and with no controller nothing happens.
        if (this.callback == null) {
            val state = MainUiState.DEEPLINK_PROCESSING
            val controller = UiStateUtils.mainUiController
            if (controller != null) {
                LogModule.MainUi.info("UiStateUtils", "setMainUiState : $state")
                controller.setState(state, this.extras)
            }
        } else {
            this.callback.run()
        }
    }
}
