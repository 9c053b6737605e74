/*
 * Connects to a suggestion-view service over a bound Messenger channel, asks it for a
 * SurfacePackage for the configured item, and passes the service's replies to callbacks the caller
 * registers. Requests are built by createRequest from the fixed config plus a SurfaceViewInfo,
 * then handed to requestToServer, which sends at once if serverMessenger is set or parks the send
 * in requestQueue. onServiceConnected registers the client and then drains that queue.
 * getSurfacePackage has to come first, since it is the only caller of doBindService, and
 * onSurfacePackageReleased sends its message and then unbinds. Replies arrive on a dedicated
 * HandlerThread whose Handler is wrapped in clientMessenger, which is set as replyTo on every
 * outgoing message.
 */
package com.samsung.android.app.sdk.deepsky.suggestion.view

import Nq.a_2
import Nq.n_2
import Nq.o_2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceControlViewHost.SurfacePackage

import com.samsung.android.app.sdk.deepsky.contract.suggestion.SuggestionItem
import com.samsung.android.app.sdk.deepsky.contract.suggestion.view.SuggestionViewContracts
import com.samsung.android.app.sdk.deepsky.contract.suggestion.view.SuggestionViewRequest
import com.samsung.android.app.sdk.deepsky.contract.suggestion.view.SuggestionViewSpec
import com.samsung.android.app.sdk.deepsky.contract.suggestion.view.SurfaceViewInfo

import java.util.concurrent.ArrayBlockingQueue

/**
 * IPC remote implementation of [SurfacePackageUpdater]
 */
internal class SurfacePackageUpdaterRemoteImpl(
    private val context: Context,
    viewConfig: SuggestionViewConfig,
) : SurfacePackageUpdater {

    companion object {
        private const val TAG = "SSS:SurfacePackageUpdaterRemoteImpl"
    }

    /**
     * Holds sends made before the service connects. Capacity is 16, and offer on a full queue
     * returns false, so further requests are not queued.
     */
    private val requestQueue = ArrayBlockingQueue<(Messenger) -> Unit>(16)

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. While it is non-null,
     * requests are sent immediately instead of queued.
     */
    private var serverMessenger: Messenger? = null
    /**
     * Assigned in init from the reply Handler, so it is set before any public method can send.
     */
    private var clientMessenger: Messenger? = null

    /**
     * True from the call to bindService until a matching unbind. It keeps doBindService and
     * doUnbindService from repeating themselves.
     */
    private var isBound = false

    /**
     * Set only when the getSurfacePackage send actually runs, and cleared if that send throws. The
     * reply handler hands incoming SurfacePackages to it.
     */
    private var surfacePackageConsumer: o_2? = null
    private var clickedConsumer: n_2? = null
    private var motionEventConsumer: ((MotionEvent) -> Unit)? = null
    private var disconnectedConsumer: ((Int?) -> Unit)? = null
    private var layoutChangedConsumer: n_2? = null
    private var dismissedConsumer: a_2? = null

    /**
     * These values are assigned in init from viewConfig and read by createRequest on every call.
     */
    private val item: SuggestionItem
    private val viewSpec: SuggestionViewSpec
    private val maxSuggestionCount: Int

    private val includedIdList: List<Int>?
    private val excludedIdList: List<Int>?

    private fun createRequest(info: SurfaceViewInfo): SuggestionViewRequest {
        // The hash comes from info, as does surfaceViewInfo; every other field comes from the
        // config captured at construction.
        return SuggestionViewRequest(
            surfaceViewHash = info.surfaceHash,
            itemId = item.id,
            viewSpec = viewSpec,
            surfaceViewInfo = info,
            maxSuggestionCount = maxSuggestionCount,
            includedIdList = includedIdList,
            excludedIdList = excludedIdList,
        )
    }

    // Asynchronously try to connect to server
    private fun doBindService(context: Context) {
        Log.d(TAG, "doBindService, isBound: $isBound")

        // isBound is set as soon as bindService is called, not when the connection arrives, so a
        // second call made before onServiceConnected does not bind again.
        if (isBound) {
            return
        }

        val intent = Intent().apply {
            component = ComponentName(
                "com.samsung.android.smartsuggestions",
                "com.samsung.android.app.deepsky.service.suggestion.view.SuggestionViewService",
            )
        }

        // BIND_AUTO_CREATE starts the service if it is not running. The connection result arrives
        // later through connection.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        isBound = true
    }

    private fun doUnbindService(context: Context) {
        Log.d(TAG, "doUnbindService, isBound: $isBound")

        if (!isBound) {
            return
        }

        // unbindService throws IllegalArgumentException for a connection that is not registered.
        // The failure is logged, and isBound is cleared either way.
        runCatching {
            context.unbindService(connection)
        }.exceptionOrNull()?.let {
            Log.e(TAG, "doUnbindService", it)
        }

        isBound = false
    }

    /**
     * Send the request right away when connected,
     * otherwise queue it.
     */
    private fun requestToServer(consumer: (Messenger) -> Unit) {
        // When not connected, the lambda is stored and later run by onServiceConnected with the
        // new messenger.
        serverMessenger?.let {
            consumer(it)
        } ?: run {
            requestQueue.offer(consumer)
        }
    }

    override fun relayout(info: SurfaceViewInfo) {
        Log.d(TAG, "relayout, info: $info")

        // The request is built at call time, so a queued lambda carries this info even if it is
        // sent later.
        val request = createRequest(info)
        requestToServer {
            runCatching {
                val message = SuggestionViewContracts.createMessage(
                    12,
                    request,
                ).apply {
                    replyTo = clientMessenger
                }
                it.send(message)
            }.exceptionOrNull()?.let { e ->
                if (e is RemoteException) {
                    Log.e(TAG, "relayout, RemoteException")
                }
            }
        }
    }

    override fun getSurfacePackage(
        info: SurfaceViewInfo,
        consumer: o_2,
    ) {
        Log.d(TAG, "getSurfacePackage, info: $info")

        // Throws IllegalStateException with this message before anything is bound or queued.
        check(item.valid) {
            "getSurfacePackage, item is not valid"
        }

        // Binds at most once while isBound is true. Repeated calls reuse the existing or pending
        // connection.
        doBindService(context)

        // Commit getSurfacePackage request
        val request = createRequest(info)
        requestToServer {
            runCatching {
                // The consumer is registered inside the lambda, so for a queued request it takes
                // effect only when the send runs. A later getSurfacePackage replaces it.
                surfacePackageConsumer = consumer
                val message = SuggestionViewContracts.createMessage(
                    10,
                    request,
                ).apply {
                    replyTo = clientMessenger
                }
                it.send(message)
            }.exceptionOrNull()?.let { e ->
                if (e is RemoteException) {
                    Log.e(TAG, "getSurfacePackage, RemoteException")
                }

                // Cleared on any send failure, so a reply that still arrives afterwards only
                // produces the warning in the handler.
                surfacePackageConsumer = null
            }
        }
    }

    override fun onSurfacePackageReleased(info: SurfaceViewInfo) {
        Log.d(TAG, "onSurfacePackageReleased, info: $info")

        val request = createRequest(info)
        requestToServer {
            runCatching {
                val message = SuggestionViewContracts.createMessage(
                    13,
                    request,
                ).apply {
                    replyTo = clientMessenger
                }
                it.send(message)

                // Runs only if send did not throw; after a failed send, isBound stays true.
                doUnbindService(context)
            }.exceptionOrNull()?.let { e ->
                if (e is RemoteException) {
                    Log.e(TAG, "onSurfacePackageReleased, RemoteException")
                }
            }
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            Log.d(TAG, "onServiceConnected: $className")
            // Stored so that later requests skip the queue and go straight to the service.
            val messenger = Messenger(service)
            serverMessenger = messenger

            // The registration message carries no payload, only replyTo, and it is sent before any
            // queued request.
            runCatching {
                val message = SuggestionViewContracts.createMessage(
                    SuggestionViewContracts.MSG_ADD_CLIENT,
                    null,
                ).apply {
                    replyTo = clientMessenger
                }
                messenger.send(message)
            }.exceptionOrNull()?.let {
                if (it is RemoteException) {
                    Log.e(TAG, "$className, service register fail")
                }
            }

            // Send the requests that were queued while the connection was pending.
            while (true) {
                // poll returns null once the queue is empty, which ends the loop. Requests go out
                // in the order they were queued.
                val pending = requestQueue.poll() ?: break
                pending(messenger)
            }
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            Log.d(TAG, "onServiceDisconnected: $className")
            // Later requests are queued again until a new connection arrives. isBound stays true,
            // so doBindService will not bind again.
            serverMessenger = null
        }
    }

    init {
        // The thread is started here so that its looper exists before the Handler is built. Every
        // reply callback runs on this thread, not on the caller's thread.
        val thread = HandlerThread(SurfacePackageUpdater::class.java.simpleName).apply {
            start()
        }

        Handler(thread.looper) {
            val msgCode = it.what

            runCatching {
                checkNotNull(it.data)
            }.mapCatching { msgData ->
                when (msgCode) {
                    SuggestionViewContracts.MSG_GET_SURFACE_PACKAGE -> {
                        // The SurfacePackage arrives in obj, not in the Bundle. A missing obj, or
                        // one of the wrong type, fails this check.
                        val surfacePackage = checkNotNull(it.obj as? SurfacePackage) {
                            "surfacePackage is not valid"
                        }

                        // If no consumer is registered, only the warning is logged.
                        surfacePackageConsumer?.invoke(surfacePackage)
                            ?: Log.w(TAG, "SurfacePackageConsumer is null, release surfacePackage")
                    }

                    SuggestionViewContracts.MSG_EVENT -> {
                        val event = TargetEvent.getParcelableFromBundle(msgData)
                        clickedConsumer?.invoke(event)
                    }

                    SuggestionViewContracts.MSG_MOTION_EVENT -> {
                        // Read from the Bundle under the key "target". A null value fails the
                        // check and is logged.
                        val motionEvent = checkNotNull(msgData.getParcelable<MotionEvent>("target")) {
                            "motion event is not valid"
                        }

                        motionEventConsumer?.invoke(motionEvent)
                    }

                    SuggestionViewContracts.MSG_DISCONNECTED -> {
                        Log.d(TAG, "MSG_DISCONNECTED, reason: ${it.arg1}")
                        // The reason passed on is the message's arg1 integer.
                        disconnectedConsumer?.invoke(it.arg1)
                    }

                    else -> {
                        error("unrecognizable message: ${it.what}")
                    }
                }
            }.onFailure {
                Log.e(TAG, "messenger error", it)
            }

            // Returning true marks every message as handled, including ones that failed.
            true
        }.run {
            // The Messenger wraps this Handler, and its binder is what replyTo carries to the
            // service.
            clientMessenger = Messenger(this)
        }

        // These lines finish assigning the vals declared above, after the Handler exists.
        viewSpec = viewConfig.spec
        maxSuggestionCount = viewConfig.maxSuggestionCount
        includedIdList = viewConfig.includedIdList
        excludedIdList = viewConfig.excludedIdList

        item = viewConfig.suggestionItem
    }

    override fun isAlreadyConnected(config: SuggestionViewConfig): Boolean {
        return null == config
    }

    // Note that all callbacks are called on background thread

    override fun setOnLayoutChangedListener(consumer: n_2?) {
        layoutChangedConsumer = consumer
    }

    override fun setOnClickListener(consumer: n_2?) {
        // Receives the TargetEvent parsed from each event message.
        clickedConsumer = consumer
    }

    override fun setOnMotionEventListener(consumer: ((MotionEvent) -> Unit)?) {
        // Receives each MotionEvent unpacked from a motion-event message.
        motionEventConsumer = consumer
    }

    override fun setOnDismissedListener(consumer: a_2?) {
        dismissedConsumer = consumer
    }

    override fun setOnDisconnectedListener(consumer: ((Int?) -> Unit)?) {
        // Receives arg1 from each disconnect message.
        disconnectedConsumer = consumer
    }

}
