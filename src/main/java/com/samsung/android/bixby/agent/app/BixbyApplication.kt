/*
 * Sets up the process when the application starts. It builds the Dagger component, configures
 * logging and locale, fills shared context holders, registers helper objects and handlers, and
 * launches several coroutines on the process lifecycle scope. Work needed at once runs inline in
 * onCreate. Receiver toggling, configuration-receiver setup and a group of services delayed by one
 * second run on the IO dispatcher. The class observes the process lifecycle only after that
 * delayed block registers it, and it hands out the component and context through the provider
 * interface.
 */
package com.samsung.android.bixby.agent.app

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Process

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.samsung.android.bixby.agent.UiController
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.share.eventbus.BackgroundEvent
import com.samsung.android.bixby.agent.common.share.eventbus.RxEventBus
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.ObjectInjector
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog.StatusLoggingHelper
import com.samsung.android.bixby.agent.common.wear.DataLayerLocalNode
import com.samsung.android.bixby.agent.connection.di.AppComponent
import com.samsung.android.bixby.agent.connection.di.AppComponentProvider
import com.samsung.android.bixby.agent.connection.di.DaggerAppComponent
import com.samsung.android.bixby.agent.data.ConfigurationChangeReceiver
import com.samsung.android.bixby.agent.data.memberrepository.settingsync.SettingSyncManager
import com.samsung.android.bixby.agent.mainui.view.BixbyUiStateController
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager
import com.samsung.android.bixby.agent.mediaagent.audioplayer.AudioNotificationHelper
import com.samsung.android.bixby.agent.receivers.SqeAutoTestReceiver
import com.samsung.android.bixby.agent.util.autotest.SqeAutoTestUtils
import com.samsung.android.bixby.agent.log.LogCoreProd
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder
import com.samsung.android.bixby.receiver.HeadSetReceiver
import com.samsung.android.bixby.wear.setting.sync.SettingSyncReceiver

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException
import java.net.SocketException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BixbyApplication : DaggerApplication(), LifecycleObserver, AppComponentProvider {
    /**
     * Set only by applicationInjector. Reading it through provideAppComponent before that has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // The component is kept in the field as well as returned, so provideAppComponent hands out
        // the same instance the injector uses.
        appComponent = DaggerAppComponent.factory().create(this)
        return appComponent
    }

    override fun onCreate() {
        super.onCreate()
        // Raises the thread running onCreate, the main thread, to the urgent-audio priority level.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)

        Log.setApplicationContext(applicationContext)
        // Each time Log signals an engineering-mode change, the current flag is copied into
        // LogCoreProd so both loggers agree.
        Log.setOnEngineeringModeListener {
            LogCoreProd.setEngineeringMode(Log.mEngineeringMode)
        }

        // Runs before the injector binding, the handler registration and the background launches
        // below, so the holders already have a context when those steps start.
        setContext(applicationContext)
        CommonUtils.setContextBixbyLocale(this)

        bindObjectInjector()
        BixbyAppActionHandler.registerBixbyActionHandler(this)
        initializeDelayed()
        initConfigurationChangeReceiver()
        initLocalNode()

        // Component state changes go through PackageManager, so they run off the main thread. The
        // test receiver is enabled only when the user is unlocked and the test flag is set, and
        // nothing here disables it again.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            val packageManager: PackageManager = this@BixbyApplication.packageManager
            enableHeadsetReceiver(packageManager)

            if (!DeviceInfoUtils.isUserLocked(applicationContext) && SqeAutoTestUtils.isSqeTestEnabled()) {
                enableSqeAutoTestReceiver(packageManager)
            }
        }

        // Process-wide RxJava hook for errors that could not be delivered to a subscriber.
        RxJavaPlugins.setErrorHandler { err ->
            val e: Throwable

            if (err is UndeliverableException) {
                // Unwraps the wrapper so its cause decides the branch below. If there is no cause,
                // the wrapper itself is used.
                e = err.cause ?: err
            } else {
                e = err
            }

            // I/O, socket and interrupt errors are dropped silently. Null-pointer,
            // illegal-argument and illegal-state errors go to the thread's uncaught handler.
            // Anything else is only logged.
            when (e) {
                is IOException, is SocketException -> {
                    // ignored
                }
                is InterruptedException -> {
                    // ignored
                }
                is NullPointerException, is IllegalArgumentException -> {
                    // Passes the error to the current thread's uncaught-exception handler as if it
                    // had been thrown on that thread.
                    Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(Thread.currentThread(), e)
                }
                is IllegalStateException -> {
                    Thread.currentThread().uncaughtExceptionHandler
                        ?.uncaughtException(Thread.currentThread(), e)
                }
                else -> {
                    Log.Common.e(TAG, "Undeliverable exception received : ", e)
                }
            }
        }
    }

    fun bindObjectInjector() {
        // Binds one instance of each, keyed by class, so later ObjectInjector lookups for these
        // classes return these objects.
        ObjectInjector.getInstance().bind(BixbyWindowManager::class.java, BixbyWindowManager(this))
        ObjectInjector.getInstance().bind(UiController::class.java, BixbyUiStateController(this))
    }

    /**
     * Fires when the whole process moves to the background, and only after initializeDelayed has
     * added this observer. It then posts a BackgroundEvent on the shared Rx bus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        RxEventBus.getInstance().sendEvent(BackgroundEvent())
    }

    fun initConfigurationChangeReceiver() {
        // Runs on IO, so onCreate returns without waiting for the receiver to be set up.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            ConfigurationChangeReceiver.initialize(applicationContext)
        }
    }

    fun initLocalNode() {
        DataLayerLocalNode.init(this)
    }

    fun enableHeadsetReceiver(packageManager: PackageManager) {
        // Unsupported devices get the receiver disabled and all others get it enabled. The state
        // is set on every launch, so it follows the device check each time.
        val newState = (if (DeviceInfoUtils.isBixbyNotSupportedDevice()) {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        })

        val headsetReceiver = ComponentName(this, HeadSetReceiver::class.java)

        // DONT_KILL_APP keeps the running process alive while the component state changes.
        packageManager.setComponentEnabledSetting(
            headsetReceiver, newState, PackageManager.DONT_KILL_APP
        )
    }

    fun enableSqeAutoTestReceiver(packageManager: PackageManager) {
        val receiver = ComponentName(this, SqeAutoTestReceiver::class.java)

        packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the application locale after any configuration change, such as a system
        // language switch.
        CommonUtils.setContextBixbyLocale(this)
    }

    fun initializeDelayed() {
        Log.CoreSvc.i(TAG, "initializeDelayed")
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            // The one-second delay moves this setup past the start-up path.
            delay(1000)
            SettingSyncManager.initialize()
            StatusLoggingHelper.initialize()
            SettingSyncReceiver.register(this@BixbyApplication)
            // addObserver has to be called on the main thread, so the coroutine switches there for
            // this step only and then resumes on IO.
            withContext(Dispatchers.Main) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@BixbyApplication)
            }
            // Runs back on IO, after the observer is registered.
            initializeLanguageReceiver()
        }
    }

    fun setContext(context: Context) {
        CommonContextHolder.setContext(context)
        OnBoardingContextHolder.setContext(context)
    }

    fun initializeLanguageReceiver() {
        AudioNotificationHelper.registerLanguageChangeReceiver(this)
    }

    /**
     * The provider methods give other components access to the Dagger component and the
     * application context.
     */
    override fun provideAppComponent(): AppComponent {
        return appComponent
    }

    override fun provideAppContext(): Context {
        return applicationContext
    }

    companion object {
        private const val TAG = "BixbyApplications"
    }
}
