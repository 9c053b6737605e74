/*
 * Activity that receives a TMap action intent, checks it and starts TMapActionHandler on an IO
 * coroutine. It finishes on every path. appKey must be non-empty, while actionId may be empty.
 */
package com.samsung.android.bixby.agent.externalapphandler.tmap.sdk

import android.app.Activity
import android.os.Bundle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import tmap.TMapActionHandler

class TMapActionReceiver : Activity() {
    companion object {
        private const val TAG = "TMapActionReceiver"
    }
    private val dispatcher: CoroutineDispatcher

    /**
     * Fixed to Dispatchers.IO, so the handler's work runs off the main thread.
     */
    init {
        dispatcher = Dispatchers.IO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) {
            AppLogger.ExternalAppHandler.log(TAG, "intent is null. finish()")
            finish()
            return
        }
        // The application context is passed on because this activity finishes right after
        // launching the handler.
        val appContext = applicationContext
        AppLogger.ExternalAppHandler.logIntent(intent, TAG)
        val appKey = intent?.getStringExtra("appKey").orEmpty()
        val actionId = intent?.getStringExtra("actionId").orEmpty()
        // orEmpty turns a missing extra into an empty string, so an absent appKey and an empty one
        // both end here.
        if (appKey.isEmpty()) {
            AppLogger.ExternalAppHandler.log(TAG, "appKey is null. finish()")
            finish()
            return
        }
        AppLogger.ExternalAppHandler.log(TAG, "action id = $actionId")
        // A fresh scope on the IO dispatcher; launch returns at once, so finish() below runs
        // without waiting for the handler.
        CoroutineScope(dispatcher).launch {
            TMapActionHandler(actionId, appContext, appKey, this@TMapActionReceiver).run()
        }
        finish()
    }

}
