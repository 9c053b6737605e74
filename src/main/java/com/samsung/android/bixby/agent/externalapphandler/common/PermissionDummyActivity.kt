/*
 * Short-lived activity that reads the THIRD_PARTY_PERMISSION string array from its intent, logs
 * each entry and requests those permissions. It then finishes at once, whether or not the extra
 * was present.
 */
package com.samsung.android.bixby.agent.externalapphandler.common

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import history.HistoryAnalytics
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

class PermissionDummyActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "PermissionDummyActivity"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.ExternalAppHandler.log(TAG, "onCreate()")
        window.setType(HistoryAnalytics.getType(this))
        intent?.getStringArrayExtra("THIRD_PARTY_PERMISSION")?.apply {
            for (permission in this) {
                AppLogger.ExternalAppHandler.log(TAG, "request permission : $permission")
            }
            // Request code 0 is passed, and this class does not override
            // onRequestPermissionsResult, so no result is handled here.
            ActivityCompat.requestPermissions(this@PermissionDummyActivity, this, 0)
        }
        finish()
    }
}
