/*
 * Runs event queries against a remote event service that is reached by binding to a fixed intent
 * action in a package looked up from the context. Each query suspends twice. It first waits in
 * bindService until a connection callback resumes it with the ServiceConnection, then waits again
 * while the remote call streams results into a response stub. It unbinds in a finally block
 * afterwards. The bound interface lives in the shared eventService field, which the connection
 * callbacks set and clear.
 */
package com.samsung.android.sdk.moneta.event.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.samsung.android.rubin.sdk.module.fence.AppVersionProvider
import com.samsung.android.sdk.moneta.common.Logger
import com.samsung.android.sdk.moneta.common.Util
import com.samsung.android.sdk.moneta.event.IEventService
import com.samsung.android.sdk.moneta.event.IEventServiceResponse
import com.samsung.android.sdk.moneta.event.entity.event.Event
import com.samsung.android.sdk.moneta.event.option.EventQueryOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class EventServiceImpl(val context: Context) : EventService {
    companion object {
        private const val TAG = "EventServiceImpl"
        private const val ACTION_BIND_EVENT_SERVICE = "com.samsung.android.moneta.service.intent.action.BIND_EVENT_SERVICE"
    }

    /**
     * Set in onServiceConnected and nulled in onServiceDisconnected; every query on this instance
     * reads the same field.
     */
    private var eventService: IEventService? = null
    override suspend fun queryEvents(options: EventQueryOption): List<Event> {
        Logger.i(TAG, "[queryEvent] in options: $options")
        // A null from bindService, whether the bind was refused or the service disconnected before
        // connecting, stops the query before any remote call.
        val bindConnection = bindService() ?: throw AppVersionProvider.logAndCreateException(Logger, TAG, "[queryEvent] bind service fail", "bind service fail")
        val res = try {
            // If eventService was cleared between binding and this call, the elvis branch fails
            // the continuation instead of leaving the caller suspended forever.
            suspendCancellableCoroutine<List<Event>> {continuation ->
                eventService?.queryEvents(options, createEventServiceResponse(continuation, ArrayList())   )
                    ?: continuation.resumeWithException(Exception("Event service disconnected"))
            }
        } finally {
            // Runs on success, remote error and cancellation alike, so the binding is released
            // after every query.
            context.unbindService(bindConnection)
        }
        return res
    }

    override suspend fun queryEvents(keyword: List<String>): List<Event> {
        Logger.i(TAG, "[queryEvent] keyword: $keyword")
        val bindConnection = bindService() ?: throw AppVersionProvider.logAndCreateException(Logger, TAG, "[queryEvent] bind service fail", "bind service fail")
        val res = try {
            suspendCancellableCoroutine<List<Event>> {continuation ->
                eventService?.queryEventsContaingKeyword(keyword, createEventServiceResponse(continuation, ArrayList()))
                    ?: continuation.resumeWithException(Exception("Event service disconnected"))
            }
        } finally {
            context.unbindService(bindConnection)
        }
        return res
    }

    /**
     * Resumes with the connection once onServiceConnected fires, and with null when bindService
     * returns false or the service disconnects first. The isActive checks keep a later callback,
     * such as a disconnect after connecting, from resuming a second time.
     */
    private suspend fun bindService(): ServiceConnection? {
        return suspendCancellableCoroutine {continuation ->
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    eventService = IEventService.Stub.asInterface(service)
                    if (continuation.isActive) continuation.resume(this)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    eventService = null
                    if (continuation.isActive) continuation.resume(null)
                }
            }

            val bindService = context.bindService(getIntent(), connection, Context.BIND_AUTO_CREATE)
            Logger.e(TAG, "bind service failed : ${bindService}")
            if (!bindService) {
                continuation.resume(null)
            }
        }
    }


    /**
     * Each call gets its own stub and list, and chunks accumulate across onResponse calls. For
     * example, chunks [e1, e2], then [e3], then [] resume the caller with [e1, e2, e3]. T is only
     * asserted by an unchecked cast, so the items must already be of that type.
     */
    private fun <T> createEventServiceResponse(continuation: Continuation<List<T>>, eventList: MutableList<Any?>) =
        object : IEventServiceResponse.Stub() {
            override fun onError(code: Int, message: String?) {
                continuation.resumeWithException(Exception("Response error code: ${code}, message: ${message}"))
            }

            // A null chunk throws here without resuming the continuation.
            override fun onResponse(response: MutableList<Any?>?) {
                response?.run {
                    // An empty chunk marks the end of the results; deliver everything collected so far.
                    if (this.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        continuation.resume(eventList as List<T>)
                    } else {
                        eventList.addAll(this)
                    }
                }?: throw Exception("RemoteException")
            }
        }

    /**
     * Setting the package restricts the intent to that one application.
     */
    private fun getIntent(): Intent  = Intent(ACTION_BIND_EVENT_SERVICE).apply {
        setPackage(Util.getMonetaApplicationPackageName(context))
    }

    /**
     * Follows the same bind, query and unbind sequence as both queryEvents overloads, with no
     * filter passed to the service.
     */
    @Throws(RemoteException::class)
    override suspend fun queryAllEvents(): List<Event> {
        Logger.i(TAG, "[queryAllEvents]")
        val bindConnection = bindService() ?: throw AppVersionProvider.logAndCreateException(Logger, TAG, "[queryAllEvents] bind service fail", "bind service fail")
        val res = try {
            suspendCancellableCoroutine<List<Event>> {continuation ->
                eventService?.queryAllEvents(createEventServiceResponse(continuation, ArrayList())   )
                    ?: continuation.resumeWithException(Exception("Event service disconnected"))
            }
        } finally {
            context.unbindService(bindConnection)
        }
        return res
    }

}
