/*
 * Logs the outcome of a message sent to a watch through WatchManager, writing the success payload
 * or the error under the wrapper's shared log tag.
 */
package com.samsung.android.bixby.settings.companion

import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.sap.WatchError
import com.samsung.android.bixby.agent.common.sap.WatchMessageResultListener

class OdtMessageListener : WatchMessageResultListener {
    override fun onSuccess(data: String) {
        LogModule.Settings.info(WatchManagerWrapper.TAG, "onSuccess($data)")
    }

    override fun onFailure(error: WatchError, data: String) {
        LogModule.Settings.info(WatchManagerWrapper.TAG, "onError($error)")
    }
}
