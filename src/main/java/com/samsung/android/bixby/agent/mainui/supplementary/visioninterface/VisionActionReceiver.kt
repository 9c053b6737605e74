/*
 * Binds to the UI service as soon as the receiver is constructed, and on a SAVE_PARKING_LOCATION
 * broadcast hands the intent to the vision handler from a worker thread. A ReentrantLock with one
 * Condition gates that hand-off: the worker waits until onServiceConnected has stored the binder
 * and set isBound, then every waiter is signalled. The receiver is itself the ServiceConnection
 * passed to bindService in the init block.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.visioninterface

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.samsung.android.bixby.agent.UiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ks.D_2
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import receiver.BaseReceiver
import uiservice.UiServiceLocator
import utils.AppContextProvider
import vision.VisionHandler
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class VisionActionReceiver : BaseReceiver(), ServiceConnection {

    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Guards isBound and visionService; lockCondition is signalled once the binding arrives.
     */
    private val lock = ReentrantLock()
    private val lockCondition: Condition = lock.newCondition()
    private var visionService: UiController? = null
    private var isBound = false
    private var visionHandler: VisionHandler? = null

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val str: String? = intent.action
        AppLogger.MainUi.info("VisionActionReceiver", "Got intent $str")
        if (str != null && str == "com.samsung.android.bixby.agent.intent.action.SAVE_PARKING_LOCATION")
            // A separate thread keeps onReceive from blocking while the binding is still pending.
            Thread {
                // Waits until the service connection has been established.
                lock.withLock {
                    // The loop re-checks isBound after each wakeup, so spurious wakeups are
                    // harmless, and once bound every later broadcast passes straight through.
                    while (!isBound) {
                        lockCondition.await()
                    }
                }
                visionHandler?.saveParkingLocation(intent)
            }.start()
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        CoroutineScope(D_2.e()).launch(Dispatchers.IO) {
            lock.withLock {
                // A binder that is not a UiController leaves visionService null but still counts
                // as bound, so waiting threads are released either way.
                visionService = service as? UiController
                isBound = true
                lockCondition.signalAll()
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {}

    init {
        val context: Context? = AppContextProvider.getContext()
        if (context != null)
            context.bindService(
                Intent(AppContextProvider.getContext(), UiServiceLocator.getServiceClass()),
                this,
                Context.BIND_AUTO_CREATE
            )
    }
}
