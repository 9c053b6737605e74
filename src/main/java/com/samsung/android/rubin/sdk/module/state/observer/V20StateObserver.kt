/*
 * Shares one content observer among many StateListener instances. Register and unregister steps
 * are queued on a single-threaded dispatcher. The observer is attached to the content resolver
 * when the first listener arrives and detached when the last one leaves. Each change at the ICS
 * URI is turned into a boolean and passed to every pooled listener.
 */
package com.samsung.android.rubin.sdk.module.state.observer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.samsung.android.rubin.sdk.common.RequireRunestone
import com.samsung.android.rubin.sdk.common.RunestoneLogger
import com.samsung.android.rubin.sdk.common.result.ApiResult
import com.samsung.android.rubin.sdk.common.result.CommonCode
import com.samsung.android.rubin.sdk.common.servicelocator.d
import com.samsung.android.rubin.sdk.common.servicelocator.contentResolver
import com.samsung.android.rubin.sdk.common.servicelocator.mainLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.samsung.android.rubin.contract.RunestoneUris
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CopyOnWriteArrayList

@RequireRunestone(version = "2.0")
internal class V20StateObserver : StateObserver, CoroutineScope {

    /**
     * The lazy holds ContextProvider itself rather than a Context, so the lookup happens whenever
     * that function is called.
     */
    private val ctx: () -> Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextInjector)

    private val logger: () -> RunestoneLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoggerInjector)

    /**
     * As a SupervisorJob parent, one failing step does not cancel the other launched steps.
     */
    private val pendingJobs = SupervisorJob()

    // Runs register and unregister steps one at a time, in the order they were launched.
    private val serialDispatcher = Dispatchers.Default.limitedParallelism(1)

    // Notifies every registered listener when the ICS "enabled" state changes
    internal val runestoneICSObserver: ContentObserver = object : ContentObserver(Handler(ctx.mainLooper)) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            logger.d("ICS Called")
            // A URI without an enabled parameter notifies nobody, and enabled=true gives true
            // while any other value, such as TRUE, gives false.
            uri?.getQueryParameter("enabled")?.let {
                val newValue = it.equals("true")
                logger.d("ICS Observer : $newValue, Pool count: ${listenerPool.size}")
                listenerPool.forEach { listener ->
                    listener.onChange(newValue)
                }
            }
        }
    }

    private val listenerPool = CopyOnWriteArrayList<StateListener>()

    private fun register() {
        logger.d("Registering runestone ics observer")
        ctx.contentResolver.registerContentObserver(RunestoneUris.ICS_OBSERVER_URI, false, runestoneICSObserver)
    }

    private fun unregister() {
        logger.d("Unregistering runestone ics observer")
        ctx.contentResolver.unregisterContentObserver(runestoneICSObserver)
    }

    /**
     * Every launch below runs on the serial dispatcher as a child of pendingJobs.
     */
    override val coroutineContext: CoroutineContext
        get() = serialDispatcher + pendingJobs

    override fun registerListener(listener: StateListener): ApiResult<Unit, CommonCode> {
        // The empty check and the add share one serialized step, so two first registrations cannot
        // both call register(). SUCCESS is returned before that step runs.
        launch {
            if (listenerPool.isEmpty()) {
                register()
            }
            listenerPool.add(listener)
        }
        return ApiResult.SUCCESS(Unit, CommonCode)
    }

    override fun unregisterListener(listener: StateListener): ApiResult<Unit, CommonCode> {
        launch {
            // Removing the last listener empties the pool and detaches the observer.
            listenerPool.remove(listener)
            if (listenerPool.isEmpty()) {
                unregister()
            }
        }
        return ApiResult.SUCCESS(Unit, CommonCode)
    }
}
