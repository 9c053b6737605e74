/*
 * Takes started intents that carry MDE messages and passes them to the MDE message executor of a
 * CoreService. If no core service is set, onStartCommand binds to BixbyCoreService instead and
 * keeps the intent in pendingIntent with its START_ID. Otherwise it registers a
 * PostExecuteListener for that start and calls handleMessage. handleMessage parses the extraData
 * JSON and sends remote-attach actions to the remote attach executor and sync actions to the sync
 * executor. It always ends by notifying every post-execute listener.
 */
package com.samsung.android.bixby.receiver

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.core.sdk.input.CoreInputMethodType
import com.samsung.android.bixby.agent.core.sdk.session.MdeUnLinkedSessionEvent
import com.samsung.android.bixby.agent.core.sdk.session.SessionRelay
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService
import com.samsung.android.rubin.sdk.module.fence.a_2
import coreapi.CoreService
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import environment.AppEnvironment
import eventsink.EventSink
import listeners.IndexedConsumer
import com.samsung.phoebus.utils.Logger2
import mde.ArrayGenerator
import mde.NonNullFilter
import mde.PostExecuteListener
import mdeexecutor.RemoteAttachRequest
import mdeexecutor.SessionCommand
import remotesession.RemoteSessionConfig
import speechcancel.CancelReason
import speechproxy.SpeechRecognizingServiceProxy
import tasks.CancelTask
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class MdeService : Service() {
    @JvmField
    var coreService: CoreService? = null
    @JvmField
    var pendingIntent: Intent? = null
    @JvmField
    val onPostExecuteMessageListener = ArrayGenerator(this, 0)
    @JvmField
    val connection = NonNullFilter(this)

    /**
     * Returning null means clients can only start this service and never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        AppLogger.CoreSvc.log(TAG, "onCreate")
    }

    override fun onDestroy() {
        AppLogger.CoreSvc.log(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        AppLogger.CoreSvc.log(TAG, a_2.h(startId, "onStartCommand: "))
        if (coreService != null) {
            AppLogger.CoreSvc.log(TAG, "coreService is not null")
            val messageExecutor = coreService!!.mdeMessageExecutor()
            // Registered before handleMessage runs, so the listener is already in the list when
            // handleMessage notifies listeners at its end.
            val listener = PostExecuteListener(this, startId)
            Logger2.info("MdeMessageExecutor", "registerOnPostExecuteMessage")
            messageExecutor.onPostExecuteMessageListeners.add(listener)
            handleMessage(intent)
        } else {
            AppLogger.CoreSvc.log(TAG, "coreService is null")
            val service = connection.service
            // Bind to the core service only once; the intent is replayed after connecting
            if (service.coreService == null) {
                AppLogger.CoreSvc.log(TAG, "BixbyCoreServiceConnection.bind()")
                // Only the start that triggers the bind records its startId here. Later starts
                // during binding only replace pendingIntent.
                connection.startId = startId
                val bindIntent = Intent(service.applicationContext, BixbyCoreService::class.java)
                service.applicationContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
            }
            // The startId rides inside the parked intent, because this path does not register a
            // PostExecuteListener.
            intent.putExtra("START_ID", startId)
            pendingIntent = intent
        }
        // START_NOT_STICKY means a killed process does not get this service recreated unless start
        // requests are pending.
        return START_NOT_STICKY
    }

    fun handleMessage(intent: Intent) {
        val messageExecutor = coreService!!.mdeMessageExecutor()
        val action = intent.action
        val value = intent.getStringExtra("extraData")
        Logger2.info("MdeMessageExecutor", "action: $action")
        Logger2.info("MdeMessageExecutor", "value : $value")
        // Starts as an empty object. If parsing or the object cast throws, the catch keeps it
        // empty, so later lookups return null instead of failing.
        var jsonInfo = JsonObject()
        try {
            jsonInfo = JsonParser.parseString(value).asJsonObject
        } catch (exception: Exception) {
            Logger2.error("MdeMessageExecutor", "Exception: " + exception.message)
        }

        // Skips routing only when both the action and the JSON are empty. The listener
        // notification below still runs.
        if (action != null || !jsonInfo.entrySet().isEmpty()) {
            if ("com.samsung.android.bixby.agent.common.action.MDE_REMOTE_ATTACH" == action) {
                val remoteAttachExecutor = messageExecutor.remoteAttachExecutor
                val map = HashMap<String, String>()
                // Only keys listed by the executor are copied; any other JSON fields are ignored.
                for (key in remoteAttachExecutor.keys) {
                    val element = jsonInfo.get(key)
                    if (element != null) {
                        map[key] = element.asString
                    }
                }
                Logger2.info("MdeRemoteAttachExecutor", "sendRemoteAttach")
                // A missing requestId defaults to "0", and 0 drops the request. For example, "42"
                // continues but an absent value stops here.
                val requestId = (map["requestId"] ?: "0").toLong()
                if (requestId != 0L) {
                    val conversationId = map["conversationId"] ?: ""
                    if (conversationId.length != 0) {
                        val deviceId = map["VivDeviceId"]
                        val host = map["XVivHost"]
                        // The device id and host must both be non-empty, as must the conversation
                        // id. If any is missing, the request is dropped without a log.
                        if (!deviceId.isNullOrEmpty() && !host.isNullOrEmpty()) {
                            // Host and device id go into the session config before the request is
                            // accepted, so the request runs with them.
                            val config = remoteAttachExecutor.configProvider.get() as RemoteSessionConfig
                            config.host = host
                            config.deviceId = deviceId
                            val launchMethod = map["launchMethod"]
                            // A missing launchMethod counts as known: "" differs from "Unknown",
                            // giving true. Only the literal "Unknown" gives false.
                            val isKnownLaunch = "Unknown" != (launchMethod ?: "")
                            val execution = CoreInputMethodType.MdeRemoteExecution(isKnownLaunch)
                            val deeplink = UiOption.Deeplink("", isKnownLaunch)
                            val uiOptionHandler = AppEnvironment.uiOptionHandler
                            uiOptionHandler?.setUiOption(deeplink)
                            // The relay is made inactive before the request is handed to the
                            // consumer.
                            SessionRelay.setActive(false)
                            val request = RemoteAttachRequest(remoteAttachExecutor, conversationId, requestId, execution)
                            remoteAttachExecutor.requestConsumer.accept(request)
                        }
                    }
                }
            } else if ("com.samsung.android.bixby.agent.common.action.MDE_SYNC" == action) {
                val syncExecutor = messageExecutor.syncExecutor
                val element = jsonInfo.get("command")
                if (element != null) {
                    val command = element.asString
                    var handled = false
                    if (command != null) {
                        val service = syncExecutor.coreService as CoreService
                        when (command) {
                            "OTHER_DEVICE_MIC_OPEN" -> {
                                val recognizer = service.speechRecognizer()
                                val reason = CancelReason.MDE
                                val proxy = recognizer as SpeechRecognizingServiceProxy
                                Logger2.info("SpeechRecognizingServiceProxy", "cancel $reason")
                                // With no active session nothing is posted, but the command still
                                // counts as handled.
                                val session = proxy.session
                                if (session != null) {
                                    val task = CancelTask(18, reason, session)
                                    (session.sink as EventSink).dispatcher.post(task)
                                }
                                handled = true
                            }
                            "RESET_TIMEOUT" -> {
                                if (jsonInfo.get("adjustmentInMillis") != null) {
                                    Logger2.info("MdeSyncExecutor", "resetTimeout")
                                }
                                handled = true
                            }
                            "UNLINK" -> {
                                Logger2.info("MdeSyncExecutor", "sendUnlink")
                                // Sends SessionCommand(0) to the core service, then tells session
                                // listeners through the relay that the link is gone.
                                service.send(SessionCommand(0))
                                SessionRelay.dispatch(MdeUnLinkedSessionEvent)
                                handled = true
                            }
                        }
                    }
                    // Logs unknown commands. A message with no command field logs nothing.
                    if (!handled) {
                        Logger2.info("MdeSyncExecutor", "command[$element] is not defined")
                    }
                }
            } else {
                // Any other non-null action, or a null action with non-empty JSON, ends up here.
                Logger2.error("MdeMessageExecutor", "Not able to handle action")
            }
        }
        Logger2.info("MdeMessageExecutor", "notifyToOnPostExecuteMessageListener")
        // Iterates over a copy, so listeners that change the original list during notification do
        // not disturb the loop.
        ArrayList(messageExecutor.onPostExecuteMessageListeners).forEach(IndexedConsumer(29))
    }

    companion object {
        private const val TAG = "MdeService"
        @JvmField
        val BIND_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L)
    }
}
