/*
 * Bridges a pending request to a live activity. A caller puts a Callback in the static
 * pendingRequests map under an id and passes that id as the REQUEST_CODE extra before starting
 * this activity. onCreate looks the id up and hands this activity to the entry's launcher, or
 * finishes at once if nothing is stored. onDestroy removes the entry only when the activity is
 * really finishing.
 */
package com.samsung.android.bixby.agent.conversation.resultbridge.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import bridge.Callback
import logging.AppLogger
import java.util.LinkedHashMap

class ResultBridgeActivity : FragmentActivity() {

    private var requestId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives -1, which finds nothing unless an entry is stored under -1.
        requestId = intent.getIntExtra("REQUEST_CODE", -1)

        val request = pendingRequests[requestId]
        // No entry also happens when the system recreates the activity after its entry was
        // removed, so it closes instead of launching.
        if (request == null) {
            AppLogger.MainUi.log(
                TAG,
                "onCreate finish by no request. This maybe relaunch from recent without request"
            )
            finish()
        } else {
            AppLogger.MainUi.log(TAG, "onCreate $requestId")
            request.launcher.launch(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.MainUi.log(TAG, "onDestroy, RequestId=$requestId")
        // The entry is dropped when this instance is finishing, so the static map does not
        // hold the callback after the activity is gone.
        if (isFinishing) {
            pendingRequests.remove(requestId)
        }
    }

    companion object {
        private const val TAG = "ResultBridgeActivity"
        var sequence = 0
        val pendingRequests = LinkedHashMap<Int, Callback>()
    }
}
