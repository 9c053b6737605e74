/*
 * Bound service that hands every client the same lazily created EdgeAiBinder and owns a coroutine
 * scope that ends with the service.
 */
package com.samsung.android.bixby.agent.edgeai

import android.app.Service
import android.content.Intent
import android.os.IBinder

import binder.EdgeAiBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

class EdgeAiService : Service() {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and onDestroy cancels the
     * whole scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob())

    private val binder by lazy { EdgeAiBinder(this) }

    override fun onBind(intent: Intent?): IBinder = binder.also { AppLogger.EdgeAi.log("EdgeAiService", "onBind $it") }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }
}
