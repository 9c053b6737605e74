/*
 * Coordinates UI reactions to conversation events. It turns a launch Bundle into one of three
 * request kinds and exposes streams for app launches, authorization prompts, driving-mode display,
 * client functions and URL opens. A direct launch that arrives while FlexCapsuleWindow is shown
 * and TTS is playing is parked, then started when TTS reaches STARTED. An authorization prompt
 * sets a pending flag that gates conversation timeouts. A paused flag, set by
 * observeUrlOpenRequests and cleared by resume, suppresses driving-mode and client-function items.
 * These side effects run inside doOnNext, so they happen only while the streams are subscribed.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.os.Bundle;
import android.util.Pair;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ErrorUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.RendererUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.UnlockData;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.DrivingModeDisplay;

import io.reactivex.Observable;

public class UiStateController {

    private final ErrorUseCase sessionRepository;
    private final NavigationUseCase repository;
    private final AppLaunchUseCase eventStore;
    private final TtsUseCase launchState;
    private final RendererUseCase authorizationSource;
    private final DriverCommandUseCase requestSender;

    /**
     * Launch parked by handleLaunchRequest. Only one is kept, so a second parked launch replaces
     * the first before it runs.
     */
    private AppLaunchEvent pendingLaunchAction;
    /**
     * Set when an authorization or account-link event arrives and cleared once a combined event is
     * emitted; while false, conversation timeouts are filtered out.
     */
    private boolean authorizationPending = false;
    /**
     * Starts false and stays true from the first cancelCapsule item until resume is called.
     */
    private boolean paused;

    public UiStateController(ErrorUseCase sessionRepository,
                             NavigationUseCase repository,
                             AppLaunchUseCase eventStore,
                             TtsUseCase launchState,
                             RendererUseCase authorizationSource,
                             DriverCommandUseCase requestSender) {
        this.sessionRepository = sessionRepository;
        this.repository = repository;
        this.eventStore = eventStore;
        this.launchState = launchState;
        this.authorizationSource = authorizationSource;
        this.requestSender = requestSender;
    }

    /**
     * Both pause filters ignore the item itself and decide only on the paused flag.
     */
    private boolean isNotPaused(DrivingModeDisplay.DisplayValue mode) {
        return !paused;
    }

    private boolean isActive(AppLaunchResult launchResult) {
        return !paused;
    }

    private void trackEvent(TrackingEvent event, String key) {
        this.requestSender.sendTrackedText(event, key);
    }

    /**
     * Called for each STARTED TTS state. It starts the parked launch at most once and clears it,
     * so a later STARTED does not run it again.
     */
    private void runPendingLaunch(TtsState ttsState) {
        if (this.pendingLaunchAction != null) {
            LogModule.MainUi.info("UiStateControllerModel", "pendingAppLaunchEvent.doAction() called");
            this.pendingLaunchAction.start();
            this.pendingLaunchAction = null;
        }
    }

    /**
     * While the flex capsule window is shown nothing launches now: a DIRECT_APP_LAUNCH during
     * playing TTS is parked and every other case is dropped. Otherwise DIRECT_APP_LAUNCH starts
     * the event, and DIRECT_APP_LAUNCH_WITH_TTS starts it and then requests TTS playback. Any
     * other state does nothing.
     */
    private void handleLaunchRequest(AppLaunchData data) {
        if (BixbyWindowUtils.isWindowShown(FlexCapsuleWindow.class)) {
            if (data.getState() == AppLaunchState.DIRECT_APP_LAUNCH && this.launchState.isPlaying()) {
                this.pendingLaunchAction = data.getEvent();
                return;
            }
            return;
        }

        AppLaunchState state = data.getState();
        if (state == AppLaunchState.DIRECT_APP_LAUNCH) {
            LogModule.MainUi.info("UiStateControllerModel", "DIRECT_APP_LAUNCH.doAction() called");
            data.getEvent().start();
        } else if (state == AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS) {
            LogModule.MainUi.info("UiStateControllerModel", "DIRECT_APP_LAUNCH_WITH_TTS.doAction() called");
            data.getEvent().start();
            this.launchState.playTtsWhenReady();
        }
    }

    private void markAuthorizationPending(AuthorizationEvent event) {
        this.authorizationPending = true;
    }

    /**
     * The timeout value is ignored; this only lets timeouts through while a prompt is pending.
     */
    private boolean isAuthorizationRequested(Integer timeout) {
        return this.authorizationPending;
    }

    private void clearAuthorizationPending(AuthorizationEvent data) {
        this.authorizationPending = false;
        LogModule.MainUi.debug("UiStateControllerModel", "getAuthorizationPrompts : " + data.toString());
    }

    private void pause(ConversationSingleton result) {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
    }

    public void resetLaunchState() {
        this.launchState.stop();
    }

    /**
     * Routing goes by priority: a decision id sends a touch utterance. Otherwise an action request
     * value stops TTS and is sent as an utterance with the origin flags. Otherwise asr_text is
     * sent as text input with capsule context and prior request id. Missing keys read as null, or
     * as false for the flags.
     */
    public void handleLaunchBundle(Bundle bundle) {

        String launchMethod = bundle.getString("LAUNCH_METHOD");
        LogModule.MainUi.info("UiStateControllerModel", "launchMethod : " + launchMethod);
        // Tracked only when present; the same value also decides targetCustomized and is passed
        // with text input.
        if (launchMethod != null) {
            trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, launchMethod);
        }
        String utterance = bundle.getString("asr_text");
        String actionRequestValue = bundle.getString("action_request_value");
        String decisionId = bundle.getString("decision_id");
        boolean fromUnderstandingPage = bundle.getBoolean("FROM_UNDERSTANDING_PAGE", false);
        boolean fromActionCenter = bundle.getBoolean("FROM_ACTION_CENTER", false);
        boolean fromCardTouch = bundle.getBoolean("FROM_CARD_TOUCH", false);
        // equals is called on the literal, so a missing launch method gives false instead of
        // throwing.
        boolean targetCustomized = "AUTO_GENERATED".equals(launchMethod);
        boolean isLocationUpdated = bundle.getBoolean("IS_LOCATION_UPDATED", false);
        // Boxed so that a missing key stays null and remains distinct from an explicit false.
        Boolean needTts = bundle.containsKey("need_tts") ? bundle.getBoolean("need_tts") : null;

        if (decisionId != null) {
            // Only the decision id is forwarded; the other bundle values are unused in this
            // branch.
            requestSender.sendTouchUtterance(decisionId, null, 0L);
        } else if (actionRequestValue != null) {
            resetLaunchState();
            requestSender.sendUtterance(actionRequestValue, needTts, fromUnderstandingPage, fromActionCenter, fromCardTouch, targetCustomized);
        } else {
            String capsuleContext = bundle.getString("capsule_context");
            // Null when the key is absent. When present, Bundle.getLong returns the stored long,
            // or -1 if the stored value is not a long.
            Long priorRequestId = bundle.containsKey("prior_request_id") ? bundle.getLong("prior_request_id", -1) : null;
            LogModule.MainUi.info("UiStateControllerModel", "submitNlRequest priorRequestId = " + priorRequestId);
            requestSender.sendTextInput(utterance, needTts, capsuleContext, priorRequestId, isLocationUpdated, launchMethod);
        }
    }

    // Source Observables

    public Observable<AppInstallInfo> observeAppInstalls() {
        return this.repository.appInstall();
    }

    /**
     * Items come only from the direct-launch stream. The TTS branch runs runPendingLaunch for
     * STARTED states and maps each to never(), so it adds no items, and while subscribed the
     * merged stream does not complete.
     */
    public Observable<AppLaunchData> observeLaunchEvents() {
        return this.eventStore.getDirectLaunchEvents()
                .doOnNext(this::handleLaunchRequest)
                .mergeWith(this.launchState.observeTtsStates()
                        .filter(ttsState -> ttsState == TtsState.STARTED)
                        .doOnNext(this::runPendingLaunch)
                        .flatMap(ttsState -> Observable.never()));
    }

    public Observable<AppLaunchEvent> observeConversationState() {
        return this.eventStore.getAppLaunchRequests();
    }

    public Observable<AuthorizationEvent> observeAuthorizations() {
        // Trace: prompt A sets pending, timeout 30 passes the filter, A is emitted carrying 30 and
        // pending clears. A later timeout 40 is filtered out. When prompt B arrives, combineLatest
        // pairs it with the last timeout that passed, so B is emitted at once with 30.
        // Account-link states join the prompts already as AuthorizationEvent, while prompts are
        // wrapped by its constructor.
        return Observable.combineLatest(
                this.repository.authorizationPrompt()
                        .map(AuthorizationEvent::new)
                        .mergeWith(this.repository.accountLinkState())
                        .doOnNext(this::markAuthorizationPending),
                this.authorizationSource.getConversationTimeout().filter(this::isAuthorizationRequested),
                Pair::create)
                .map(pack -> {
                    // Sets the timeout on the event object itself and passes that same object on.
                    pack.first.setConversationTimeout(pack.second);
                    return pack.first;
                })
                .doOnNext(this::clearAuthorizationPending);
    }

    public Observable<ConversationSingleton> observeUrlOpenRequests() {
        // Each cancelCapsule item pauses the controller, so driving-mode and client-function
        // streams stay silent until resume is called.
        return this.repository.cancelCapsule().doOnNext(this::pause);
    }

    public Observable<DrivingModeDisplay.DisplayValue> observeDrivingMode() {
        return this.repository.capsuleShow().filter(this::isNotPaused);
    }

    public Observable<AppLaunchResult> observeCapsuleEvents() {
        return this.eventStore.observeClientFunctionRequest().filter(this::isActive);
    }

    public Observable<TtsState> observeLaunchState() {
        return this.launchState.observeTtsStates();
    }

    public Observable<UnlockData> observeUnlock() {
        return this.repository.unlockEvent();
    }

    public Observable<ConversationSingleton> observeUrlOpenRequest() {
        // Each URL open request is replaced by the shared INSTANCE marker and logged, so the
        // request's contents are not passed on.
        return this.authorizationSource.observeUrlOpenRequests()
                .map(request -> ConversationSingleton.INSTANCE)
                .doOnNext(ignore -> LogModule.MainUi.info("UiStateControllerModel", "getUrlOpenRequest"));
    }

    public boolean isSessionActive() {
        // Reports the navigation use case's voice-match setting as the session-active answer.
        return this.repository.isVoiceMatchEnabled();
    }
}
