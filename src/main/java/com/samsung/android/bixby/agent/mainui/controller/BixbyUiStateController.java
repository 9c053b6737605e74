/*
 * Fans conversation-state changes out to the UI window controllers and binds or releases the
 * conversation engine's stores. destroy() and resume() act as a reference count on viewCount. The
 * first destroy() stops the data source, acquires the stores, subscribes to UiStateController
 * streams, binds the components and registers a ComponentWatcher listener on the executor. The
 * resume() that brings the count to zero sends FINISH and undoes all of that. Stream handlers set
 * the inAppLaunch, urlOpenedInResult and ignoreNextResume flags. The listener reads those flags to
 * decide whether another activity's resume is reported to the controllers.
 */
package com.samsung.android.bixby.agent.mainui.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.UnlockData;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.flex2.FlexActivityController;
import com.samsung.android.bixby.agent.mainui.util.component.ComponentListener;
import com.samsung.android.bixby.agent.mainui.util.component.ComponentWatcher;
import com.samsung.android.bixby.agent.mainui.view.ViewLauncher;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewController;
import com.samsung.android.bixby.agent.mainui.viewcontrol.ViewControl;
import com.samsung.android.bixby.agent.mainui.viewmodel.UiStateController;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandWindowController;
import com.tellerix.protos.viv.DrivingModeDisplay;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Registered in ObjectRegistry under ViewControl by the constructor, so it becomes reachable as
 * soon as it is built.
 */
public class BixbyUiStateController implements ConversationStateListener, Hideable, ViewControl {

    private static final String TAG = "BixbyUiStateController";
    private static final String BIXBY_PACKAGE_NAME = "com.samsung.android.bixby.agent";

    private final Context appContext;
    /**
     * Guards bindCesService and unbindCesService; getAndSet lets each run only on a real
     * unbound-to-bound or bound-to-unbound transition.
     */
    private final AtomicBoolean bound = new AtomicBoolean(false);
    /**
     * Cleared rather than disposed on unbind, so the same container accepts new subscriptions on
     * the next bind.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * destroy() increments this count and resume() decrements it; only 0 to 1 binds and only
     * reaching 0 or below unbinds. Example: two destroy() calls give 2, the first resume() gives 1
     * and returns, and the second gives 0 and unbinds.
     */
    private final AtomicInteger viewCount = new AtomicInteger(0);
    /**
     * Only the first initialize() (count 0 to 1) seeds ignoreNextResume; pause() decrements the
     * count, so a later initialize() can seed it again.
     */
    private final AtomicInteger sessionCount = new AtomicInteger(0);

    /**
     * State processing and resume notifications all run on the main looper, which keeps the plain
     * boolean flags below on one thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Single thread, so registering and stopping the component watcher run in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ComponentWatcher componentWatcher = ComponentWatcher.getInstance();
    private final FlexCapsuleWindowController stateController;
    private final ConversationViewController conversationWindow;
    private final CoverWindowController coverWindow;
    private final FlexActivityController drivingDisplay;
    private final FlexEdgeCaseWindowController statusController;
    private final UnlockMsgWindowController unlockController;
    private final TypingCommandWindowController typingCommandWindow;

    private final ConversationEntryPoint engine;
    /**
     * Created lazily on the first bind and kept across unbinds; until then it is null, which
     * isEnabled, processDeepLink and resetForState check for.
     */
    private UiStateController uiStateController;
    /**
     * Set when the app's own package pauses, or when the keyguard is locked at the first
     * initialize(); shouldIgnoreResume consumes it once.
     */
    private boolean ignoreNextResume;
    /**
     * Set by the URL-open stream; it makes the next resume be reported and is then cleared.
     */
    private boolean urlOpenedInResult;
    /**
     * True from a launch request or capsule event until TTS ends, a displayed launch event
     * arrives, or resetForState sees one of its listed states; while true, resumes are not
     * reported.
     */
    private boolean inAppLaunch;
    /**
     * Written at the end of processState, so while the controllers run, getState still returns the
     * previous state.
     */
    private ConversationState currentState = ConversationState.NONE;

    public BixbyUiStateController(Context context) {
        appContext = context.getApplicationContext();

        stateController = new FlexCapsuleWindowController(appContext);
        conversationWindow = ConversationViewController.getInstance(appContext);
        coverWindow = CoverWindowController.getInstance(appContext);

        drivingDisplay = new FlexActivityController(appContext);
        statusController = new FlexEdgeCaseWindowController(appContext);
        unlockController = new UnlockMsgWindowController();
        typingCommandWindow = new TypingCommandWindowController();

        engine = ConversationEntryPoint.getInstance();

        ObjectRegistry.getInstance().register(ViewControl.class, this);
    }

    /**
     * Routed as an AUTH_ACTIVITY state through onStateChanged, so every window controller sees the
     * event inside the bundle.
     */
    private void showAuthorization(final AuthorizationEvent authorizationEvent) {
        final Bundle params = new Bundle();
        params.putString("activity_type", "auth_activity");
        params.putParcelable("key_authorization_event", authorizationEvent);

        onStateChanged(ConversationState.AUTH_ACTIVITY, params);
    }

    /**
     * The display value travels as its protobuf enum number. Because it arrives as CAPSULE_WINDOW,
     * resetForState also clears inAppLaunch.
     */
    private void showDrivingDisplay(DrivingModeDisplay.DisplayValue changed) {
        final Bundle params = new Bundle();
        params.putInt("driving_view_display_value", changed.getNumber());
        onStateChanged(ConversationState.CAPSULE_WINDOW, params);
    }

    /**
     * inAppLaunch is set before the check, so even when the capsule window is showing and the
     * callback is not run here, later resumes are suppressed.
     */
    private void handleClientFunctionCall(final AppLaunchResult result) {
        inAppLaunch = true;
        boolean isFlexShowing = stateController.isCapsuleWindowShowing();
        if (isFlexShowing == false) {
            LogModule.MainUi.info(TAG, "handleClientFunctionCallRequest handling");
            result.getCallback().ifPresent(Runnable::run);
        }
    }

    private void updateInAppLaunch(TtsState state) {
        if (state.isEnded()) {
            inAppLaunch = false;
        }
    }

    /**
     * conversationWindow.putState may adjust the bundle; its result is what
     * UnlockMsgWindowController receives with the UNLOCK state.
     */
    private void showUnlock(UnlockData parameters) {
        final Bundle stateParams = new Bundle();
        stateParams.putString("key_message", parameters.getToken());
        stateParams.putBoolean("voice_match_by_pass", parameters.isDeviceLocked());
        stateParams.putBoolean("do_not_request_to_show_unlock", false);
        stateParams.putBoolean("is_without_additional_message", parameters.isTrusted());
        Bundle newState = conversationWindow.putState(stateParams);
        onStateChanged(ConversationState.UNLOCK, newState);
    }

    private void onUrlOpened(ConversationSingleton singleton) {
        urlOpenedInResult = true;
    }

    /**
     * Every window controller except drivingDisplay is told that a foreign activity came to the
     * front.
     */
    private void notifyAnotherActivityResumed() {
        LogModule.MainUi.info(TAG, "notifyAnotherActivityIsResumed - called.");
        conversationWindow.onAnotherActivityResumed();
        stateController.onAnotherActivityIsResumed();
        coverWindow.onAnotherActivityResumed();
        statusController.onAnotherActivityResumed();
        unlockController.onAnotherActivityResumed();
        typingCommandWindow.onAnotherActivityResumed();
    }

    private void processStateOnMainThread(ConversationState newState, Bundle newStateParams) {
        this.processState(newState, newStateParams);
    }

    /**
     * Posting defers the notification until the message currently on the main looper, the
     * listener's own noteResume, has finished.
     */
    private void postNotifyAnotherActivityResumed() {
        mainHandler.post(() -> {
            notifyAnotherActivityResumed();
        });
    }

    /**
     * Runs after the stores are acquired and the streams subscribed; unbindComponents mirrors it
     * in the same controller order.
     */
    private void bindComponents() {
        stateController.onCesServiceBound();
        conversationWindow.onBind();
        coverWindow.onBind();
        statusController.onBind();
        unlockController.onBind();
    }

    private void unbindComponents() {
        stateController.onCesServiceUnbound();
        conversationWindow.onUnbind();
        coverWindow.onUnbind();
        statusController.onUnbind();
        unlockController.onUnbind();
    }

    /**
     * Forwards the bundle only when hide_processing is set, or when the deep-link flag is set
     * without show-processing. Example: deep link true and show-processing false forwards it; both
     * true with hide_processing false does not.
     */
    private void processDeepLink(Bundle newStateParams) {
        LogModule.MainUi.debug(TAG, "processDeepLink : " + newStateParams);
        if (newStateParams != null && uiStateController != null) {
            boolean hasShowProcessing =
                    newStateParams.getBoolean("show_processing_conversation_view", false);
            boolean hasShowConversation =
                    newStateParams.getBoolean("argument_conversation_deep_link", false);
            boolean hasShowProcessingDefault = !hasShowProcessing && hasShowConversation;
            boolean hideProcessing = newStateParams.getBoolean("hide_processing", false);

            if (hideProcessing || hasShowProcessingDefault) {
                uiStateController.handleLaunchBundle(newStateParams);
            }
        }
    }

    /**
     * Thread priority is raised and flags are reset before any controller sees the state. The
     * capsule controller is skipped for wakeup-less commands. Deep links are handled after all
     * controllers, and currentState is written last.
     */
    private void processState(ConversationState newState, Bundle newStateParams) {
        LogModule.MainUi.info(TAG, "processState: start");
        raiseThreadPriority();
        resetForState(newState);
        boolean wakeupLessCommand =
                newStateParams != null && newStateParams.getBoolean("wakeup_less_command");
        if (!wakeupLessCommand) {
            stateController.setState(newState, newStateParams);
        }
        conversationWindow.setState(newState, newStateParams);
        statusController.setState(newState, newStateParams);
        unlockController.onStateChanged(newState, newStateParams);
        drivingDisplay.dispatchEvent(newState, newStateParams);
        typingCommandWindow.onVoiceStateChanged(newState, newStateParams);
        coverWindow.setState(newState, newStateParams);

        processDeepLink(newStateParams);

        currentState = newState;
        LogModule.MainUi.info(TAG, "processState: end");
    }

    /**
     * Argument 0 means the calling thread, which is the main thread here. The raise is logged at
     * error level, and only when the priority actually changes.
     */
    private void raiseThreadPriority() {
        final int priority = Process.getThreadPriority(0);
        if (priority != Process.THREAD_PRIORITY_URGENT_AUDIO) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            LogModule.MainUi.error(TAG, "Raised priority from " + priority + " to" + Process.THREAD_PRIORITY_URGENT_AUDIO);
        }
    }

    /**
     * Runs on the executor. Both callbacks hop to the main handler, so ignoreNextResume and the
     * other flags are touched only on the main thread.
     */
    private void registerComponentListener() {
        ignoreNextResume = false;
        final ComponentListener listener = new ComponentListener() {
            @Override
            public void onComponentPaused(ComponentName component, Intent intent) {
                mainHandler.post(() -> notePause(component));
            }

            private void notePause(ComponentName component) {
                final String packageName = component.getPackageName();
                LogModule.MainUi.info(TAG, "notePauseComponent: " + packageName);

                // A pause of the app's own package marks the following resume, usually the return
                // from its own UI, as one to skip.
                if (BIXBY_PACKAGE_NAME.equals(packageName)) {
                    ignoreNextResume = true;
                }
            }

            @Override
            public void onComponentResumed(ComponentName component, Intent intent) {
                mainHandler.post(() -> noteResume(component, intent));
            }

            private void noteResume(ComponentName component, Intent intent) {
                final String packageName = component.getPackageName();
                LogModule.MainUi.info(TAG, "noteResumeComponent: " + packageName
                        + " - ignoreFlag:" + ignoreNextResume
                        + ", isInAppLaunch: " + inAppLaunch
                        + ", hasUserOpenedUrlInResultView: " + urlOpenedInResult);

                // Components that the watcher itself ignores are always reported, without
                // consulting or clearing any flag; other components are reported only when
                // shouldIgnoreResume returns false.
                if (!componentWatcher.isIgnored(packageName, component.getClassName())
                        && shouldIgnoreResume(component, intent, packageName)) {
                    return;
                }

                postNotifyAnotherActivityResumed();
            }

            // Returns true when the resumed component must not be reported to the controllers.
            private boolean shouldIgnoreResume(
                    ComponentName component, Intent intent, String packageName) {
                // Checks run in order and the first match decides. A pending URL open overrides
                // all other rules and is consumed here.
                if (urlOpenedInResult) {
                    urlOpenedInResult = false;
                    LogModule.MainUi.info(TAG, "noteResumeComponent:"
                            + " Has User Opened Url In ResultView? true.");
                    return false;
                } else if (getState().isInteractive() && !componentWatcher.isRinging()) {
                    LogModule.MainUi.info(TAG, "noteResumeComponent: "
                            + "Running State and not Ringing. Ignored.");
                    return true;
                }
                // getCategories may be null when the intent carries no categories.
                final Set<String> categories = intent.getCategories();
                if (categories != null && categories.contains("android.intent.category.HOME")) {
                    LogModule.MainUi.info(TAG, "noteResumeComponent: "
                            + "Intent.CATEGORY_HOME. Ignored.");
                    return true;
                } else if (coverWindow.isCoverOpen() || DeviceInfoUtils.isBloomFamilyFolded()) {
                    LogModule.MainUi.info(TAG, "noteResumeComponent: "
                            + "Cover Closed. Ignored.");
                    return true;
                } else if ("com.android.systemui.subscreen.SubHomeActivity".equals(
                        component.getClassName())) {
                    LogModule.MainUi.info(TAG, "noteResumeComponent: "
                            + "Bloom SubScreen resumed. Ignored.");
                    return true;
                } else if (ignoreNextResume && !componentWatcher.isRinging()) {
                    ignoreNextResume = false;
                    if (typingCommandWindow.isWindowShown()) {
                        LogModule.MainUi.info(TAG, "noteResumeComponent: "
                                + "TypingCommandWindow is shown.");
                        return false;
                    }
                    LogModule.MainUi.info(TAG, "noteResumeComponent: Ignored.");
                    return true;
                } else if (inAppLaunch) {
                    LogModule.MainUi.info(TAG, "noteResumeComponent: "
                            + "in AppLaunch. Ignored.");
                    return true;
                } else if (BIXBY_PACKAGE_NAME.equals(packageName)) {
                    LogModule.MainUi.info(TAG, "noteResumeComponent: "
                            + "Bixby Client. Ignored.");
                    return true;
                }
                LogModule.MainUi.info(TAG, "noteResumeComponent: "
                        + "Not ignoring case with " + packageName);
                return false;
            }

        };
        // The listener is added before watching starts, so no early callback is missed.
        componentWatcher.addListener(listener);
        componentWatcher.startWatching();
    }

    /**
     * Tasks run one at a time in submission order; the returned Future is not kept.
     */
    private void runOnExecutor(Runnable r) {
        executor.submit(r);
    }

    /**
     * Runs on every bind. Because unbind clears the container, each bind leaves exactly one live
     * subscription per stream, and each handler feeds the flags or onStateChanged.
     */
    private void subscribeToViewModel() {
        if (uiStateController == null) {
            uiStateController = new UiStateController(
                    engine.getShortcutStore(),
                    engine.getSuggestionStore(),
                    engine.getConversationManager(),
                    engine.getRepository(),
                    engine.getResultStore(),
                    engine.getSettingsStore()
            );
        }
        subscriptions.add(
                uiStateController
                        .observeDrivingMode()
                        .subscribe(this::showDrivingDisplay));
        subscriptions.add(
                uiStateController
                        .observeUrlOpenRequests()
                        .subscribe());
        subscriptions.add(
                uiStateController
                        .observeAppInstalls()
                        .subscribe(this::onAppInstalled));
        subscriptions.add(
                uiStateController
                        .observeLaunchEvents()
                        .subscribe(this::onRequestStarted));
        subscriptions.add(
                uiStateController
                        .observeCapsuleEvents()
                        .subscribe(this::handleClientFunctionCall));
        subscriptions.add(
                uiStateController
                        .observeConversationState()
                        .subscribe(this::onStateEvent));
        subscriptions.add(
                uiStateController
                        .observeUnlock()
                        .subscribe(this::showUnlock));
        subscriptions.add(
                uiStateController
                        .observeAuthorizations()
                        .subscribe(this::showAuthorization));
        subscriptions.add(
                uiStateController
                        .observeLaunchState()
                        .subscribe(this::updateInAppLaunch));
        subscriptions.add(
                uiStateController
                        .observeUrlOpenRequest()
                        .subscribe(this::onUrlOpened));
    }

    /**
     * getAndSet(false) returns the previous value, so only a bound controller proceeds. Streams
     * are cleared first so no event arrives mid-teardown, and the watcher stops on the executor
     * after any pending registration task.
     */
    private void unbindCesService() {
        if (!bound.getAndSet(false)) {
            LogModule.MainUi.info(TAG, "unbind already done");
            return;
        }
        LogModule.MainUi.info(TAG, "unbindCesService");
        disposeSubscriptions();
        unbindComponents();
        releaseServices();
        runOnExecutor(this::stopComponentWatcher);
    }

    /**
     * Releases the stores acquired in startServices.
     */
    private void releaseServices() {
        engine.getMessageStore().release();
        engine.getConversationManager().release();
        engine.getRepository().release();
        engine.getSessionCache().release();
        engine.getResultStore().release();
        // CesServiceConnector unbinds in start() and binds in stop().
        engine.getDataSource().start();
        engine.getSuggestionStore().release();
    }

    private void stopComponentWatcher() {
        componentWatcher.stopWatching();
    }

    /**
     * The data source is stopped before the stores are acquired. Streams are subscribed only once
     * the stores are live, and components are bound after that.
     */
    private void bindCesService() {
        if (bound.getAndSet(true)) {
            LogModule.MainUi.info(TAG, "bind already done");
            return;
        }
        LogModule.MainUi.info(TAG, "bindCesService");
        ConversationEntryPoint.getInstance().getDataSource().stop();
        startServices();
        subscribeToViewModel();
        bindComponents();
        runOnExecutor(this::registerComponentListener);
    }

    private void startServices() {
        engine.getMessageStore().acquire();
        engine.getConversationManager().acquire();
        engine.getRepository().acquire();
        engine.getSessionCache().acquire();
        engine.getResultStore().acquire();
        engine.getSuggestionStore().acquire();
    }

    private void disposeSubscriptions() {
        subscriptions.clear();
    }

    /**
     * Only the listed states clear inAppLaunch and resume the UiStateController; all other states
     * leave both untouched.
     */
    private void resetForState(ConversationState newState) {
        switch (newState) {
            case LISTENING:
            case CAPSULE_WINDOW:
            case RESULT_PROCESSING:
            case DEEPLINK_PROCESSING:
            case ERROR:
                inAppLaunch = false;
                if (uiStateController != null) {
                    uiStateController.resume();
                }
            default:
                break;
        }
    }

    private void onAppInstalled(AppInstallInfo installInfo) {
        ViewLauncher.launchAppInstallation(appContext, AppInstallInfo.toBundle(installInfo));
    }

    /**
     * Events flagged no-display keep inAppLaunch set; any other event clears it.
     */
    private void onStateEvent(AppLaunchEvent stateEvent) {
        if (!stateEvent.isNoDisplay()) {
            inAppLaunch = false;
        }
    }

    private void onRequestStarted(AppLaunchData appLaunchData) {
        inAppLaunch = true;
    }

    @Override
    public boolean isEnabled() {
        // False before the first bind, because the UiStateController does not exist yet.
        return uiStateController != null && uiStateController.isSessionActive();
    }

    @Override
    public void initialize() {
        if (sessionCount.incrementAndGet() == 1) {
            ignoreNextResume = DeviceInfoUtils.isKeyguardLocked(appContext);
        }
    }

    @Override
    public void onStateChanged(final ConversationState newState, final Bundle newStateParams) {
        LogModule.MainUi.info(TAG, "setCurrentState - new state: " + newState
                + ", current state: " + currentState);

        if (Looper.getMainLooper() != Looper.myLooper()) {
            mainHandler.post(() -> processStateOnMainThread(newState, newStateParams));
        } else {
            processState(newState, newStateParams);
        }
    }

    @Override
    public void resume() {
        // When called off the main thread, FINISH is only posted, so it may be processed after
        // unbindCesService has run.
        if (viewCount.decrementAndGet() > 0) {
            LogModule.MainUi.info(TAG, "ViewController is still alive");
            return;
        }
        setState(ConversationState.FINISH);
        unbindCesService();
    }

    @Override
    public void hide() {
        // Hides only the capsule window; the other windows keep their state.
        stateController.hideFlexCapsuleWindow();
    }

    @Override
    public void pause() {
        sessionCount.decrementAndGet();
    }

    @Override
    public ConversationState getState() {
        return currentState;
    }

    @Override
    public void setState(ConversationState state) {
        // Sends no parameters, so every controller receives a null bundle and processDeepLink does
        // nothing.
        onStateChanged(state, null);
    }

    @Override
    public void destroy() {
        // getAndIncrement returns the old count, so only the call that finds 0 can bind; the bound
        // check prevents a second bind.
        if (viewCount.getAndIncrement() > 0) {
            return;
        }
        if (!bound.get()) {
            bindCesService();
        }
    }
}
