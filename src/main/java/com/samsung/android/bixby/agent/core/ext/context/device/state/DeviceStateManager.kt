/*
 * Builds DeviceState snapshots asynchronously and caches the latest one. update starts a coroutine
 * in the caller's scope that refreshes the ringer manager, reads media and wakeup state, and
 * stores the new snapshot. getContext returns whatever is cached without waiting, while
 * awaitUpdate waits briefly for a pending refresh.
 */
package com.samsung.android.bixby.agent.core.ext.context.device.state

import android.content.Context
import contexts.ContextManager
import contexts.WakeupContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import com.samsung.phoebus.utils.Logger2
import status.MediaStateHolder

class DeviceStateManager(
    private val context: Context,
    private val wakeupContextProvider: WakeupContextProvider
) : ContextManager {
    private val deviceRingerManager: DeviceRingerManager = DeviceRingerManager()
    private var deferredContext: Deferred<DeviceState>? = null
    private var lastDeviceState: DeviceState

    override fun getContext(): DeviceState {
        return lastDeviceState
    }

    suspend fun awaitUpdate(): DeviceState {
        val deferred = deferredContext
        return if (deferred == null || deferred.isCompleted) {
            lastDeviceState
        } else {
            // Waits at most 500 ms and re-reads deferredContext, so a refresh started in the
            // meantime is the one awaited; on timeout the cached snapshot is returned.
            withTimeoutOrNull(500) {
                deferredContext?.await()
            } ?: lastDeviceState
        }
    }

    fun clear() {
        lastDeviceState = DeviceState.DUMMY
    }

    override fun update(coroutineScope: CoroutineScope) {
        Logger2.info(TAG, "update")
        deferredContext = coroutineScope.async {
            deviceRingerManager.update(context)
            val mediaPlayStatusManager: MediaStateHolder = MediaStateHolder.get(context)
            val wakeupContext = wakeupContextProvider.wakeupContext
            var screenState: Boolean
            var inUseState: Boolean

            // Screen counts as off only when a wakeup context exists and is locked; e.g. unlocked
            // but idle gives screen on and not in use, and no context gives screen on and in use.
            screenState = !(wakeupContext != null && wakeupContext.isLocked())
            val latestWakeupContext = wakeupContextProvider.wakeupContext
            inUseState = latestWakeupContext == null || (!latestWakeupContext.isLocked() && !latestWakeupContext.isIdle)

            lastDeviceState = DeviceState(
                MediaStateHolder.get(context).mediaState,
                deviceRingerManager.ringerState,
                screenState,
                inUseState
            )
            return@async lastDeviceState
        }
    }

    companion object {
        private const val TAG = "DeviceStateManager"
    }

    init {
        lastDeviceState = DeviceState.DUMMY
    }
}
