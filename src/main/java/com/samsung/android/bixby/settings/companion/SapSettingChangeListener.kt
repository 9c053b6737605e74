/*
 * Logs the outcome of WatchManager.notifySettingChanges under the wrapper's shared log tag. Both
 * callbacks only log, so a failed settings notification is never retried or reported back to the
 * caller.
 */
package com.samsung.android.bixby.settings.companion

import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.sap.WatchError
import com.samsung.android.bixby.agent.common.sap.WatchMessageResultListener

class SapSettingChangeListener : WatchMessageResultListener {
    override fun onSuccess(data: String) {
        LogModule.Settings.info(
            WatchManagerWrapper.TAG,
            "notifySettingChangedForSap onSuccess data : $data"
        )
    }

    override fun onFailure(error: WatchError, data: String) {
        LogModule.Settings.info(
            WatchManagerWrapper.TAG,
            "notifySettingChangedForSap onError error : $error"
        )
    }
}
