/*
 * Sets up the application process: builds the dependency-injection component, fills shared context
 * holders, registers services and action handlers, and wires listeners and providers into
 * companion libraries. onCreate runs these steps in a fixed order on the main thread. Heavier work
 * is deferred: receiver registration runs on an RxJava I/O thread, and initBackgroundServices runs
 * about one second later off the main thread. The class also observes the process lifecycle and
 * posts bus events on foreground and background changes. It finishes its own tasks when
 * ConfigurationControl reports an enabled state while the matching feature flag is off.
 */
package com.samsung.android.bixby.agent.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.samsung.android.bixby.CorePushMessageListener;
import com.samsung.android.bixby.CoreServiceComponentEnabler;
import com.samsung.android.bixby.companion.repository.common.network.config.ActivityConfig;
import com.samsung.android.bixby.companion.repository.common.network.config.ConversationHistoryConfig;
import com.samsung.android.bixby.companion.repository.common.network.config.MemberApiConfig;
import com.samsung.android.bixby.companion.repository.common.network.config.MetaDataConfig;
import com.samsung.android.bixby.companion.repository.common.network.config.ResetApiConfig;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.diagmon.DiagMonLogger;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.FlagEvent;
import com.samsung.android.bixby.agent.common.event.bus.VoiceBackgroundEvent;
import com.samsung.android.bixby.agent.common.history.SuggestionHistory;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.logging.SettingsLogger;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.push.PushManager;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.common.util.analytics.statuslog.StatusLogHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.conversation.data.service.QuickCommandSourceImpl;
import com.samsung.android.bixby.agent.data.RepositoryPushMessageListener;
import com.samsung.android.bixby.agent.data.ConfigurationChangeReceiver;
import com.samsung.android.bixby.agent.data.memberrepository.push.registration.PushRepositoryProvider;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.quickcommandrepository.local.QuickCommandDataSyncManager;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.setting.SettingSyncManager;
import com.samsung.android.bixby.agent.component.AppComponent;
import com.samsung.android.bixby.agent.component.AppComponentProvider;
import com.samsung.android.bixby.agent.component.BixbyAgentComponent;
import com.samsung.android.bixby.agent.hintsuggestion.service.BatchJobScheduler;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.mainui.controller.BixbyUiStateController;
import com.samsung.android.bixby.agent.mainui.util.MainUiPushMessageListener;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandSource;
import com.samsung.android.bixby.agent.sa.ProviderHub;
import com.samsung.android.bixby.agent.hintsuggestion.evaluation.CapsuleGoalExecutionObserver;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.analyzer.AnalyzerModule;
import com.samsung.android.bixby.assistanthome.base.AppContextHolder;
import com.samsung.android.bixby.assistanthome.parking.notification.ParkingNotificationChannels;
import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;
import com.samsung.android.bixby.onboarding.OnBoardingPushListener;
import com.samsung.android.bixby.resources.SettingsPushMessageListener;
import com.samsung.android.bixby.settings.inappnoti.InAppNotificationManager;
import com.samsung.android.bixby.settings.ondevicebixby.PackageDownloadManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The process Application. It builds the app component in applicationInjector() and observes the process lifecycle
 * for foreground and background events.
 */
public class BixbyApplication extends DaggerApplication implements LifecycleObserver, AppComponentProvider {
    /**
     * Set by applicationInjector, which DaggerApplication calls during super.onCreate;
     * getAppComponent returns null before that.
     */
    private AppComponent appComponent;

    /**
     * Hands the companion library its logger, device-info, config, account, test-state and
     * error-code collaborators, then registers logging, state, client-info and intent providers
     * with ProviderHub. onCreate calls this as its last setup step.
     */
    private void registerHandlers(Context context) {
        BixbyCompanion.initialize(context, new BixbyCompanionLogger());
        BixbyCompanion.setProvider(new DeviceInfoProvider());
        BixbyCompanion.setConfigProvider(new TextTransformer());
        BixbyCompanion.setConfigs(new ActivityConfig(), new MetaDataConfig(), new MemberApiConfig(), new ConversationHistoryConfig(), new ResetApiConfig());
        BixbyCompanion.setSamsungAccountState(new SamsungAccountStateImpl());
        BixbyCompanion.setAccountNameProvider(new AccountNameProvider());
        BixbyCompanion.setOdtStateProvider(new OnDeviceTestingStateProvider(this));
        BixbyCompanion.setErrorCodeChecker(new ResetErrorHandler());

        ProviderHub.registerLoggable(new AuthenticationLogger());
        ProviderHub.registerStateProvider(new AccountInfoProvider());
        ProviderHub.registerProvider(new CpLoginConfig());
        ProviderHub.registerEventProvider(new IntentForwarder());
    }

    /**
     * Starts the push message listeners of several modules; the instance returned by
     * CorePushMessageListener.getInstance is discarded, and the call is kept for its side effects.
     */
    private void initComponents() {
        CorePushMessageListener.getInstance();
        MainUiPushMessageListener.initialize();
        OnBoardingPushListener.initialize();
        RepositoryPushMessageListener.registerInstance();
        SettingsPushMessageListener.init();
    }

    private void registerConfigReceiver() {
        ConfigurationChangeReceiver.register(getApplicationContext());
    }

    /**
     * Runs off the main thread about one second after onCreate. Push start and topic subscription
     * wait until provisioning is no longer needed. The goal-execution observer is registered only
     * while DeviceInfoUtils reports the user as not locked. Nothing in this method retries these
     * steps, so a skipped step stays skipped for this run.
     */
    private void initBackgroundServices() {
        initComponents();
        if (!ProvisionHelper.isProvisionNeeded()) {
            PushManager.startIfNotStarted(getApplicationContext());
            InAppNotificationManager.subscribePushTopic();
        }
        startDiagnostics();
        if (!DeviceInfoUtils.isUserLocked(getApplicationContext())) {
            CapsuleGoalExecutionObserver.INSTANCE.register(SuggestionHistory.getInstance());
        }
        SettingSyncManager.initialize(this);
        SettingsLogger.logOnSettingChanged();
        StatusLogHelper.initialize();
        OnDevicePackageManager.getInstance().setCallback(PackageDownloadManager.INSTANCE.getDownloadHelper());
        QuickCommandDataSyncManager.getInstance().register(this);

        Repositories.getPromotionRepository().refresh();
        PushRepositoryProvider.create().registerSmpTokenChangeObserver();
        DataRegistry.getPrimaryStore().subscribeToEvents();
        initParkingNotifications();
        BatchJobScheduler.rescheduleMissingJobs(getApplicationContext());
    }

    /**
     * Acts only on ENABLED or ENABLING, and only while FeatureFlag.SUPPORT_DEX is off: tasks whose
     * base activity is in this package are finished and removed. Any other state does nothing.
     */
    private void handleAssistantState(ConfigurationControl.DexConnectionState state) {
        if (state == ConfigurationControl.DexConnectionState.ENABLED
                || state == ConfigurationControl.DexConnectionState.ENABLING) {
            if (!FeatureFlag.SUPPORT_DEX.isEnabled()) {
                try {
                    ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);

                    for (ActivityManager.AppTask task : am.getAppTasks()) {
                        ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                        // The scan stops at the first task without task info, leaving later tasks
                        // in the list untouched.
                        if (info == null) {
                            break;
                        }

                        ComponentName callerActivity = info.baseActivity;
                        // A task with no base activity also ends the scan instead of being
                        // skipped.
                        if (callerActivity == null) {
                            break;
                        }

                        if (getPackageName().equals(callerActivity.getPackageName())) {
                            task.finishAndRemoveTask();
                        }
                    }
                } catch (SecurityException e) {
                    LogModule.Common.error("BixbyApplications", "Failed to exit application : " + e.getMessage());
                }
            }
        }
    }

    @Override
    public Context getAppContext() {
        return this.getApplicationContext();
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The component built here is also kept in appComponent, so the instance that performs
     * injection is the one getAppComponent hands out.
     */
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        appComponent = BixbyAgentComponent.create()
                .create(this);
        return appComponent;
    }

    /**
     * Registers three objects keyed by class, each built with this application, so other code can
     * fetch them from ObjectRegistry by type.
     */
    protected void registerServices() {
        ObjectRegistry.getInstance().register(BixbyWindowManager.class, new BixbyWindowManager(this));
        ObjectRegistry.getInstance().register(ConversationStateListener.class, new BixbyUiStateController(this));
        ObjectRegistry.getInstance().register(QuickCommandSource.class, new QuickCommandSourceImpl(this));
    }

    /**
     * subscribe() is given no error callback, so a failure while registering the receiver is
     * reported to RxJava's global error handler.
     */
    protected void initConfigurationAsync() {
        io.reactivex.Completable.fromAction(this::registerConfigReceiver)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * The timer fires once after one second, and doOnComplete runs initBackgroundServices on the
     * timer's background thread. An exception thrown there has no error consumer and is reported
     * to RxJava's global handler.
     */
    protected void initializeDelayed() {
        LogModule.Common.info("BixbyApplications","initializeDelayed");
        io.reactivex.Completable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(this::initBackgroundServices)
                .subscribe();
    }

    protected void initParkingNotifications() {
        ParkingNotificationChannels.updateChannels(this);
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the app as a whole leaves the foreground, not when
     * a single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        EventBus.getInstance().post(new VoiceBackgroundEvent());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CommonUtils.applyBixbyLocale(this);
    }

    @Override
    public void onCreate() {
        Log.i("BCL@Common", "/PERF/BixbyApplication onCreate() start");
        // super.onCreate must come first: DaggerApplication injects there, which also sets
        // appComponent through applicationInjector.
        super.onCreate();
        Log.i("BCL@Common", "/PERF/BixbyApplication onCreate() after super");
        // Raises the priority of the calling thread, the main thread here, to the urgent-audio
        // level.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // Engineering-mode detection and its listener are set up only when the user is not locked;
        // the listener copies LogModule.mEngineeringMode into DebugLog each time it fires.
        if (!DeviceInfoUtils.isUserLocked(getApplicationContext())) {
            LogModule.checkEngineeringMode(getApplicationContext());
            LogModule.setOnEngineeringModeListener(() -> DebugLog.setEnabled(LogModule.mEngineeringMode));
        }
        initLibraries(getApplicationContext());
        CommonUtils.applyBixbyLocale(this);
        initUtilities();
        registerServices();
        ActionRegistrar.registerHandlers(this);
        observeAssistantState();
        // These two calls only schedule work and return at once; the remaining steps run while
        // that work is pending.
        initializeDelayed();
        initConfigurationAsync();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        CoreServiceComponentEnabler.enableComponents(this);
        setRxErrorHandler();
        registerHandlers(this.getApplicationContext());
        Log.i("BCL@Common", "/PERF/BixbyApplication onCreate() end");
    }

    /**
     * Named onResume but bound to the process ON_START event; FlagEvent(true) is posted only when
     * a network is available, and nothing is posted otherwise.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (DeviceInfoUtils.isNetworkAvailable(getApplicationContext())) {
            EventBus.getInstance().post(new FlagEvent(true));
        }
    }

    protected void initLibraries(Context context) {
        AppContextHolder.setContext(context);
        ContextHolder.setContext(context);
        CommonContextHolder.setContext(context);
        ApplicationContextHolder.setAppContext(context);
        OnBoardingContextHolder.setContext(context);
        AnalyzerModule.companion.setContext(context);
    }

    protected void observeAssistantState() {
        Vendor.getConfigurationControl().registerStateListener(this, this::handleAssistantState);
    }

    /**
     * An UndeliverableException is unwrapped one level. IOException and InterruptedException are
     * then dropped silently. NullPointerException, IllegalArgumentException and
     * IllegalStateException go to the current thread's uncaught-exception handler. Anything else
     * is only logged. For example, an UndeliverableException wrapping an IOException is ignored,
     * while one wrapping an IllegalStateException reaches the uncaught handler.
     */
    protected void setRxErrorHandler() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof io.reactivex.exceptions.UndeliverableException) {
                // A null cause matches none of the instanceof checks below and ends up in the log
                // call.
                throwable = throwable.getCause();
            }
            if (throwable instanceof IOException) {
                return;
            } else if (throwable instanceof InterruptedException) {
                return;
            } else if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                return;
            } else if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            LogModule.Common.errorWithThrowable("BixbyApplications", "Undeliverable exception received : ", throwable);
        });
    }

    /**
     * A method reference is passed, not a value, so the agreed country code is read each time the
     * supplier is invoked.
     */
    protected void initUtilities() {
        Vendor.getPropertyControl().setCountryCodeSupplier(ProvisionDataManager::getAgreedCountryCode);
    }

    /**
     * Called from initBackgroundServices; diagnostics follow the provisioning check, enabled once
     * provisioning is no longer needed and disabled otherwise.
     */
    protected void startDiagnostics() {
        LogModule.Common.info("BixbyApplications", "startDiagMon");
        if (!ProvisionHelper.isProvisionNeeded()) {
            DiagMonLogger.enable(getApplicationContext());
        } else {
            DiagMonLogger.disable(getApplicationContext());
        }
    }
}
