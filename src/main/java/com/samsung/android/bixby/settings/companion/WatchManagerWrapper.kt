/*
 * Keeps a list of the watches this phone knows about and sends client messages and setting-change
 * notices to them over one of two routes: WatchManager (SAP) or a plugin content provider.
 * Construction starts an IO coroutine that first subscribes to WatchManager state, which adds a
 * watch with connectedType 99 when a peer is found, and then asks the plugin provider for its
 * watches. Both paths write to the shared watchDevices list. The callers' PhraseCallback receives
 * each found watch id. notifyClientMessage picks the route from the stored device's connectedType,
 * while the companion's notifySettingChanged relies on an isSap flag from the caller.
 */
package com.samsung.android.bixby.settings.companion

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.contract.PushContract
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.sap.SapEventType
import com.samsung.android.bixby.agent.common.sap.WatchError
import com.samsung.android.bixby.agent.common.sap.WatchManager
import com.samsung.android.bixby.agent.common.sap.WatchMessageResultListener
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.common.wear.data.BixbyWatchDevice
import com.samsung.android.bixby.companion.repository.memberrepository.InjectionMember
import com.samsung.android.bixby.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor starts work straight away, so callers get instances through create, which first
 * checks the device repository for watches.
 */
open class WatchManagerWrapper protected constructor(context: Context, listener: PhraseCallback) : Serializable {

    /**
     * Written from the IO coroutine and from WatchManager callbacks while callers read it;
     * copy-on-write lets those reads iterate without locking.
     */
    val watchDevices: MutableList<BixbyWatchDevice> = CopyOnWriteArrayList()
    /**
     * Set when a SAP watch id lookup succeeds and cleared when it fails; reported through
     * onComplete when the peer goes away.
     */
    var connectedWatchId: String? = null

    /**
     * Rebuilt from watchDevices on every read, so it is a snapshot rather than a live view.
     */
    val watchIds: List<String> get() = watchDevices.map { it.deviceId }

    init {
        // This runs off the main thread because initWatchManager blocks on the repository and on a
        // provider call. The subscription starts first, so SAP events can arrive before the plugin
        // list is loaded.
        CoroutineScope(Dispatchers.IO).launch {
            subscribeWatchState(context, listener)
            initWatchManager(listener)
        }
    }

    /**
     * Only the WatchManager session is finished; watchDevices and connectedWatchId keep their
     * values.
     */
    fun stop() {
        WatchManager.getInstance().finish()
    }

    fun hasWatch(deviceId: String?) = watchDevices.any { it.deviceId == deviceId }

    /**
     * An id that is not in watchDevices is not treated as SAP, so it goes to the plugin route; for
     * example, an unknown "abc" is posted to the plugin provider.
     */
    open fun notifyClientMessage(deviceId: String?, command: String?, revisionId: String?, cesHost: String?) {
        if (isSapWatch(deviceId)) {
            sendOdtMessage(command, revisionId, cesHost)
        } else {
            sendClientMessageForWater(command, revisionId, cesHost, deviceId)
        }
    }

    private fun subscribeWatchState(context: Context, listener: PhraseCallback) {
        WatchManager.getInstance().start(context) { watchState: SapEventType ->
            LogModule.Settings.info(TAG, "watchState : $watchState")
            when (watchState) {
                SapEventType.PEER_AGENT_FOUND -> {
                    // Each PEER_AGENT_FOUND event asks again for the id, so this callback can run
                    // several times in one session.
                    WatchManager.getInstance().requestWatchId(object : WatchMessageResultListener {
                        override fun onSuccess(data: String) {
                            LogModule.Settings.info(TAG, "getConnectedWatchId onSuccess")
                            connectedWatchId = data
                            listener.onSuccess(data)

                            val address: String = WatchManager.getInstance().accessoryAddress
                            // 99 marks a watch connected over SAP
                            val watchDevice = BixbyWatchDevice(data, address, 99)

                            // The contains check, which uses BixbyWatchDevice equality, keeps a
                            // repeated find of the same watch from adding a second entry.
                            if (!watchDevices.contains(watchDevice)) {
                                watchDevices.add(watchDevice)
                            }
                        }

                        override fun onFailure(error: WatchError, data: String) {
                            LogModule.Settings.debug(TAG, "getConnectedWatchId onError error : $error")
                            listener.onError(data)
                            connectedWatchId = null

                            // The failure payload is treated as the device id, so only an entry
                            // with that id is dropped.
                            watchDevices.removeIf { it.deviceId == data }
                        }
                    })
                }
                SapEventType.PEER_AGENT_UNAVAILABLE -> {
                    // Receives null if the last id lookup failed.
                    listener.onComplete(connectedWatchId)
                    Toast.makeText(context, context.getString(R.string.settings_companion_disconneted_from_watch), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    private fun initWatchManager(listener: PhraseCallback) {
        LogModule.Settings.debug(TAG, "initWatchManagerForWater")
        // blockingGet waits for the repository on this IO thread.
        val deviceList: List<String> = InjectionMember.provideDeviceRepository().getDeviceListByDeviceType("watch").blockingGet().map { it.deviceId }
        val uri = Uri.Builder().scheme("content").authority("com.samsung.android.waterplugin.bixby.wearable").build()
        val bundle = Bundle().apply { putStringArrayList("deviceIdList", ArrayList(deviceList)) }

        val deviceListUri: String = "/bixby/bixbyvoice/deviceList"
        // A null result, for example when no provider serves the authority, leaves watchDevices
        // unchanged and calls no listener.
        val result: Bundle? = callPlugin(uri, "SYNC_GET", deviceListUri, bundle)
        result?.let {
            // Without this class loader the Bundle cannot unmarshal the BixbyWatchDevice
            // parcelables it carries.
            it.classLoader = BixbyWatchDevice::class.java.classLoader
            val devices = result.getParcelableArrayList<BixbyWatchDevice>("deviceList") ?: emptyList()
            watchDevices.addAll(devices)
            for (device in devices) {
                LogModule.Settings.debug(TAG, "onWatchConnected $device")
                listener.onSuccess(device.deviceId)
            }
        }
    }

    private fun isSapWatch(deviceId: String?): Boolean {
        // Example: a stored device with connectedType 99 gives true; one with any other type, or a
        // missing device, gives false.
        val device: BixbyWatchDevice? = watchDevices.find { it.deviceId == deviceId }
        return device?.let {
            device.connectedType == 99
        } ?: false
    }

    private fun sendOdtMessage(command: String?, revisionId: String?, cesHost: String?) {
        val message = PushContract.OdtMessage()
        message.command = command
        message.revisionId = revisionId
        message.cesHost = cesHost
        message.from = ProvisionDataManager.getCachedProvisionValue()
        // The result reaches OdtMessageListener, which only logs it; nothing is returned to the
        // caller.
        WatchManager.getInstance().sendClientMessage(message, OdtMessageListener())
    }

    private fun sendClientMessageForWater(command: String?, revisionId: String?, cesHost: String?, deviceId: String?) {
        val uri = Uri.Builder().scheme("content").authority("com.samsung.android.waterplugin.bixby.wearable").build()
        val bundle = Bundle().apply {
            putString("deviceId", deviceId)
            putString("type", "ON_DEVICE_TESTING")
            putString("from", ProvisionDataManager.getCachedProvisionValue())
            putString("command", command)
            putString("revisionId", revisionId)
            putString("cesHost", cesHost)
        }

        val clientMessageUri: String = "/bixby/bixbyvoice/provider2/client-message"
        val result: Bundle? = callPlugin(uri, "POST", clientMessageUri, bundle)
        // Bundle.getInt returns 0 for a missing key, so a reply without RESULT_CODE logs success.
        // A null reply gives a null code and logs "fail : null".
        when (val resultCode = result?.getInt("RESULT_CODE")) {
            0 -> {
                LogModule.Settings.info(TAG, "notifyClientMessageForWater success")
            }
            else -> {
                LogModule.Settings.error(TAG, "notifyClientMessageForWater fail : $resultCode")
            }
        }
    }

    companion object {
        internal const val TAG = "WatchManagerWrapper"

        /**
         * As a static entry point it has no device list, so the caller must say whether the target
         * is a SAP watch.
         */
        fun notifySettingChanged(deviceId: String?, serviceId: String?, isSap: Boolean) {
            LogModule.Settings.debug(TAG, "notifySettingChanged $deviceId isSap:$isSap")
            if (isSap) {
                notifySapSettingChanged()
            } else {
                notifySettingChangedForWater(deviceId, serviceId)
            }
        }

        private fun notifySapSettingChanged() {
            WatchManager.getInstance().notifySettingChanges(SapSettingChangeListener())
        }

        private fun notifySettingChangedForWater(deviceId: String?, serviceId: String?) {
            val uri = Uri.Builder().scheme("content").authority("com.samsung.android.waterplugin.bixby.wearable").build()
            val bundle = Bundle().apply {
                putString("deviceId", deviceId)
                putString("serviceId", serviceId)
            }

            val settingsUri: String = "/bixby/bixbyvoice/provider2/settings"
            val result: Bundle? = callPlugin(uri, "POST", settingsUri, bundle)
            // The result handling matches sendClientMessageForWater: a missing RESULT_CODE counts
            // as 0, and a null reply falls to the error log.
            when (val resultCode = result?.getInt("RESULT_CODE")) {
                0 -> {
                    LogModule.Settings.info(TAG, "notifySettingChangedForWater success")
                }
                else -> {
                    LogModule.Settings.error(TAG, "notifySettingChangedForWater fail : $resultCode")
                }
            }
        }

        /**
         * Only IllegalArgumentException, which ContentResolver.call throws when no provider has
         * the authority, becomes null; other exceptions reach the caller.
         */
        private fun callPlugin(uri: Uri, method: String, path: String, bundle: Bundle?): Bundle? {
            return try {
                val resolver: ContentResolver = ContextHolder.getContentResolver()!!
                resolver.call(uri, method, path, bundle)
            } catch (e: IllegalArgumentException) {
                LogModule.Settings.error(TAG, "pluginCall fail : ${e.message}")
                null
            }
        }

        fun create(context: Context, listener: PhraseCallback): WatchManagerWrapper? {
            // This blocks the calling thread. The constructor's coroutine later asks the
            // repository again, and that second answer is the one used to build the plugin
            // request.
            val deviceList = InjectionMember.provideDeviceRepository().getDeviceListByDeviceType("watch").blockingGet()
            return if (deviceList.isNotEmpty()) {
                WatchManagerWrapper(context, listener)
            } else {
                null
            }
        }
    }
}
