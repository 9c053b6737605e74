/*
 * Exposes DeviceContextManager as a ContextProvider, so a caller can start a context refresh in
 * its own coroutine scope and wait for it later. update launches makeDeviceContextStructured
 * asynchronously and keeps its Deferred. awaitUpdate waits on that Deferred only while it is still
 * running.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

import id.ContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import com.samsung.phoebus.utils.Logger2

internal class DeviceContextManagerWrapper(private val deviceContextManager: DeviceContextManager) : ContextProvider {

    /**
     * Replaced on each update call; an earlier Deferred is not cancelled.
     */
    private var deferredContext: Deferred<DeviceContext>? = null

    override fun getContext(): DeviceContext = deviceContextManager.getDeviceContext()

    override fun update(coroutineScope: CoroutineScope) {
        Logger2.x(TAG, "update")
        deferredContext = coroutineScope.async { deviceContextManager.makeDeviceContextStructured() }
    }

    override suspend fun awaitUpdate(): DeviceContext {
        // When no update was started, or it already finished, the cached context from
        // getDeviceContext is returned rather than the Deferred's value.
        return deferredContext?.takeIf { !it.isCompleted }?.let {
            // Waits up to 500 ms for the pending update, otherwise builds the context directly
            withTimeoutOrNull(500L) { deferredContext?.await() }
                ?: deviceContextManager.makeDeviceContextStructured()
        } ?: deviceContextManager.getDeviceContext()
    }


    override fun clear() {
    }

    companion object {
        const val TAG = "DeviceContextManagerWrapper"
    }
}
