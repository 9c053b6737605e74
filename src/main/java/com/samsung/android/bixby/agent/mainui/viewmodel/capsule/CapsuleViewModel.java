/*
 * Backs the capsule screen by handing use-case streams to the UI and keeping the punch-out, TTS
 * and rendering flags that decide how those streams behave. Most observe methods pass a stream
 * through, sometimes adding a doOnNext or doAfterNext hook that updates fields, so a flag changes
 * only while its stream is subscribed. Lock timing goes to a CapsuleLockManager built on the same
 * conversation and TTS use cases. Four PublishSubjects carry internal events (capsule started or
 * dismissed, TTS started, playback done, cleared action lists) to the matching observe methods,
 * and only subscribers present when a value is pushed see it.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.viv.event.PaymentGatewayEvent;
import com.samsung.android.bixby.agent.viv.event.WebViewCallbackEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchResult;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.ErrorEvent;
import com.samsung.android.bixby.agent.conversation.data.IndexedEvent;
import com.samsung.android.bixby.agent.conversation.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.notifier.CapsuleNotifier;
import com.samsung.android.bixby.agent.conversation.data.provider.Finishable;
import com.samsung.android.bixby.agent.conversation.data.provider.StringResolver;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.usecase.ActionCenterUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CesUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.EaUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ErrorUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.RendererUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.SessionUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.SpsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UseCaseChecks;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.webview.WebViewWrapper;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.VivRequest;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class CapsuleViewModel extends ViewModel {
    /**
     * Set true by each capsule-started event and false after each dismissal; observeDismissable
     * combines its latest value with TTS states.
     */
    private final Subject<Boolean> activeSubject = PublishSubject.create();
    /**
     * True when TTS starts and false on each init page; observeReadyEvents forwards only the true
     * values.
     */
    private final Subject<Boolean> readySubject = PublishSubject.create();
    /**
     * True once playback is done while speech is inactive, false on each init page; only the true
     * values drive observeLockDelay.
     */
    private final Subject<Boolean> playbackDoneSubject = PublishSubject.create();
    /**
     * Carries the empty lists that clear the action center after a punch-out is cancelled or its
     * TTS finishes.
     */
    private final Subject<List<ActionBase>> actionsSubject = PublishSubject.create();
    private final SessionUseCase sessionUseCase;
    private final NavigationUseCase navigationUseCase;
    private final ActionCenterUseCase actionCenterUseCase;
    private final CapsuleUseCase capsuleUseCase;
    private final SpsUseCase spsUseCase;
    private final CesUseCase cesUseCase;
    private final RendererUseCase rendererUseCase;
    private final AppLaunchUseCase appLaunchUseCase;
    private final ConversationUseCase conversationUseCase;
    private final DriverCommandUseCase driverCommandUseCase;
    private final QuickCommandUseCase quickCommandUseCase;
    private final TtsUseCase ttsUseCase;
    private final UnderstandingUseCase understandingUseCase;
    private final ErrorUseCase errorUseCase;
    private final Finishable speechGate;
    private final CapsuleNotifier capsuleNotifier;
    private final CapsuleLockManager lockManager;
    private final StringResolver resources;
    private final TaskScheduler delayedTaskScheduler;
    private final AsrUseCase asrUseCase;
    private final EaUseCase eaUseCase;
    /**
     * Latest capsule info from observeResultUpdates; null until the first arrives, and
     * getCurrentResultText then gives an empty string.
     */
    private ExecutionScope currentResult;
    /**
     * Set through setCapsuleView; most uses check it for null, but showCapsule reads it directly.
     */
    private WebViewWrapper capsuleView;
    /**
     * Given by setPendingResume and posted 1000 ms after an app-launch request when a
     * post-punch-out TTS was flagged ready; resetSession drops it.
     */
    private Runnable pendingResumeTask;
    private boolean suppressed;
    private boolean lockSuppressed;
    /**
     * True only from a PRE_PUNCH_OUT_TTS event whose launch needs permission and is ready until a
     * done, cancel, app-launch or init-page event; while true, action center items are held back.
     */
    private boolean punchOutPending;
    /**
     * Set from a POST_PUNCH_OUT_TTS event and cleared by app-launch requests, result updates,
     * session-cleared values and already-cancelled punch-outs.
     */
    private boolean postPunchOut;
    /**
     * Follows the prompt stream and is cleared again by a pre-punch-out TTS or a direct launch
     * with TTS; while true, stopped playback, session resets and dismissals also stop driver
     * playback.
     */
    private boolean ttsPending;
    /**
     * Refreshed from the roaming check on the STARTED, NOT_PLAYED, STOPPED and DONE_BEFORE_PLAYING
     * states; while true, a done TTS state neither signals playback done nor starts the lock
     * timer.
     */
    private boolean speechActive;
    /**
     * Mirrors the last meta-command value; while true, a stored client call is dropped instead of
     * run.
     */
    private boolean renderingNotified;
    private Runnable pendingClientCall;
    /**
     * True after renderer content is ready and false after a session reset; capsule cancels pass
     * observeCapsuleCancelEvents only while it is false.
     */
    private boolean rendered;
    private boolean forceVisible;
    /**
     * Set by direct-launch punch-out events and cleared on each init page; while true,
     * hideCapsuleView does nothing and refreshRenderer turns auto-listen on.
     */
    private boolean directAppLaunch;
    private boolean directLaunchFlag;
    private boolean hasPunchOutEvent;

    public CapsuleViewModel(AppLaunchUseCase appLaunchUseCase,
                            SessionUseCase sessionUseCase,
                            NavigationUseCase navigationUseCase,
                            ActionCenterUseCase actionCenterUseCase,
                            CapsuleUseCase capsuleUseCase,
                            SpsUseCase spsUseCase,
                            CesUseCase cesUseCase,
                            RendererUseCase rendererUseCase,
                            ConversationUseCase conversationUseCase,
                            DriverCommandUseCase driverCommandUseCase,
                            QuickCommandUseCase quickCommandUseCase,
                            TtsUseCase ttsUseCase,
                            UnderstandingUseCase understandingUseCase,
                            ErrorUseCase errorUseCase,
                            Finishable speechGate,
                            CapsuleNotifier capsuleNotifier,
                            StringResolver resources,
                            TaskScheduler delayedTaskScheduler,
                            AsrUseCase asrUseCase,
                            EaUseCase eaUseCase) {
        this.appLaunchUseCase = appLaunchUseCase;
        this.sessionUseCase = sessionUseCase;
        this.navigationUseCase = navigationUseCase;
        this.actionCenterUseCase = actionCenterUseCase;
        this.capsuleUseCase = capsuleUseCase;
        this.spsUseCase = spsUseCase;
        this.cesUseCase = cesUseCase;
        this.rendererUseCase = rendererUseCase;
        this.conversationUseCase = conversationUseCase;
        this.driverCommandUseCase = driverCommandUseCase;
        this.quickCommandUseCase = quickCommandUseCase;
        this.ttsUseCase = ttsUseCase;
        this.understandingUseCase = understandingUseCase;
        this.errorUseCase = errorUseCase;
        this.speechGate = speechGate;
        this.capsuleNotifier = capsuleNotifier;
        // The lock manager shares conversationUseCase and ttsUseCase with this view model, so lock
        // and TTS state seen here and there stay the same.
        this.lockManager = new CapsuleLockManager(conversationUseCase, ttsUseCase);
        this.resources = resources;
        this.delayedTaskScheduler = delayedTaskScheduler;
        this.asrUseCase = asrUseCase;
        this.eaUseCase = eaUseCase;
    }

    public Observable<String> observeCapsuleText() {
        return lockManager.observeCancel();
    }

    public Observable<CapsuleLockData> observeLockEvents() {
        return lockManager.observeLockEvents();
    }

    public boolean tryUnlockCapsule() {
        return lockManager.tryUnlock();
    }

    public void stopLockTimer() {
        lockManager.stopLockTimer();
    }

    public void startLockTimer() {
        lockManager.startLockTimer();
    }

    public boolean isLockPaused() {
        return lockManager.isPaused();
    }

    public void endSession() {
        endSession(false, false);
    }

    /**
     * A pause is reported unless verifyInteraction is set without fromSpeechResult; the
     * no-argument form passes false twice, so it always reports. The lock timer is stopped only
     * while a TTS prompt is pending.
     */
    public void endSession(boolean fromSpeechResult, boolean verifyInteraction) {
        driverCommandUseCase.resetSession();
        if (capsuleView != null) {
            capsuleView.onPause();
        }
        if (fromSpeechResult || !verifyInteraction) {
            capsuleNotifier.notifyCapsulePaused(getCurrentResultText());
        }
        lockManager.onUnlock();

        if (isTtsPending()) {
            stopLockTimer();
        }
    }

    /**
     * A refresh still waiting in the scheduler is cancelled and run at once, so its auto-listen
     * setting is applied before the view is destroyed. Clearing rendered lets later capsule
     * cancels through observeCapsuleCancelEvents again.
     */
    public void resetSession(boolean main, boolean isSessionTimeout) {
        if (delayedTaskScheduler.hasPending()) {
            delayedTaskScheduler.cancel();
            refreshRenderer();
        }
        capsuleUseCase.clearPendingCommand();
        rendererUseCase.clearPendingCommand();
        driverCommandUseCase.updateSessionState(main, isSessionTimeout);
        if (null != capsuleView) {
            capsuleView.onDestroy();
        }
        rendered = false;
        pendingResumeTask = null;
        if (ttsPending) {
            driverCommandUseCase.stopPlayback();
        }
    }

    public Observable<PaymentGatewayEvent> observeIntents() {
        return spsUseCase.getPaymentGateway();
    }

    public Observable<Boolean> observeConversationReady() {
        return rendererUseCase.observeCapsuleContext();
    }

    public Observable<Boolean> observeRendererShown() {
        return rendererUseCase.observeEditTextSelectedEvents();
    }

    /**
     * Focus requests for the window: the renderer's edit-text selection state, so the window takes
     * focus (and the keyboard) while a text field of the content is selected.
     */
    public Observable<Boolean> getFocusControlEvents() {
        return rendererUseCase.observeEditTextSelectedEvents();
    }

    public Observable<Bundle> observeBundles() {
        return rendererUseCase.observeLightboxLaunchEvents();
    }

    /**
     * Subscribers get each pending client call as it arrives, and it is also stored, a newer one
     * replacing an older one not yet run. The TTS branch never emits; on each done TTS state it
     * runs the stored call unless rendering was notified, then forgets it either way.
     */
    public Observable<Runnable> observePendingClientCalls() {
        return appLaunchUseCase.observePendingClientFunctionCall().doOnNext(runnable -> this.setPendingClientCall(runnable))
                .mergeWith(ttsUseCase.observeTtsStates()
                        .filter(TtsState::isDone)
                        .doOnNext(state -> runPendingClientCalls(state))
                        .flatMap(ignoreErrorReset -> Observable.never())
                );
    }

    /**
     * zip pairs the first low-confidence event with the first init page, the second with the
     * second and so on, so each one waits for an init page of its own; the merger keeps the
     * low-confidence info, and the hook then sets the prior request id to -9999.
     */
    public Observable<LowConfidenceInfo> observeLowConfidence() {
        return Observable.zip(navigationUseCase.lowConfidence(),
                cesUseCase.observeInitPage(),
                LowConfidenceMerger.INSTANCE).doOnNext(low -> onLowConfidence(low));
    }

    public Observable<ConversationSingleton> observeInitPage() {
        // Each init page resets the direct-launch, meta-command and punch-out flags and pushes
        // false to the ready and playback-done subjects.
        return cesUseCase.observeInitPage().doOnNext(event -> resetCapsuleFlags(event));
    }

    public Observable<ConversationSingleton> observeCapsuleStarted() {
        return navigationUseCase.mdeUnlinkEvents().doOnNext(event -> onCapsuleStartedEvent(event));
    }

    /**
     * Emits once for each true value pushed by onPlaybackStateChanged, carrying what
     * lockManager.getLockDelay returns at that moment.
     */
    public Observable<Long> observeLockDelay() {
        return playbackDoneSubject.hide()
                .filter(done -> done)
                .map(done -> toLockDelay(done));
    }

    /**
     * Action center items are dropped while a punch-out is pending; the empty lists pushed through
     * actionsSubject are merged in without that filter.
     */
    public Observable<List<ActionBase>> observeClearedActions() {
        return actionCenterUseCase.observeActionCenterItems()
                .filter(actions -> isNotPunchingOut(actions))
                .mergeWith(actionsSubject);
    }

    public Observable<AppInstallInfo> observeAppInstalls() {
        return navigationUseCase.appInstall();
    }

    public Observable<Integer> observeRequestIds() {
        return eaUseCase.observeEaExecution();
    }

    public Observable<ConversationSingleton> observeCapsuleUpdates() {
        return rendererUseCase.observeInitOnContentClear();
    }

    public Observable<IndexedEvent> observeCapsuleData() {
        return rendererUseCase.observeContentHeightChanges();
    }

    /**
     * Fires only when a capsule was started and TTS has ended, finished before playing or was not
     * received. Null halves are rejected before they are read. onCapsuleDismissed sets active back to
     * false, so a further TTS state needs a new capsuleStarted event.
     */
    public Observable<ConversationSingleton> observeDismissable() {
        return Observable.combineLatest(activeSubject, ttsUseCase.observeTtsStates(),
                        (given0, given1) -> androidx.core.util.Pair.create(given0, given1))
                .filter(pair -> pair.first != null && pair.first
                        && pair.second != null && (pair.second.isEnded()
                        || pair.second.equals(TtsState.DONE_BEFORE_PLAYING)
                        || pair.second.equals(TtsState.NOT_RECEIVED)))
                .map(pair -> ConversationSingleton.INSTANCE)
                .doAfterNext(event -> onCapsuleDismissed(event))
                .mergeWith(navigationUseCase.cancelCapsule());
    }

    public Observable<ConversationSingleton> observeReadyEvents() {
        return readySubject.hide()
                .filter(ready -> ready)
                .map(ready -> ConversationSingleton.INSTANCE);
    }

    public Observable<ConversationSingleton> observeRendererEvents() {
        return sessionUseCase.watchSessionTimeout();
    }

    /**
     * Capsule cancels pass only before content is rendered, while presentation-request cancels
     * always pass; both are logged.
     */
    public Observable<ConversationSingleton> observeCapsuleCancelEvents() {
        return navigationUseCase.cancelCapsule()
                .filter(ignored -> isNotRendered(ignored))
                .mergeWith(navigationUseCase.cancelPresentationRequest())
                .doOnNext(e -> LogModule.MainUi.info("CapsuleViewModel", "Cancel capsule event"));
    }

    public Observable<ConversationSingleton> observeRendererContent() {
        // doAfterNext lets subscribers handle the ready event before onContentRendered marks the
        // content rendered and may start TTS.
        return rendererUseCase.observeContentReadyEvents()
                .doAfterNext(event -> onRendererContentReady(event));
    }

    public Observable<TtsState> observePlaybackState() {
        // doOnNext updates the speech flag, playback-done signal and lock timer before subscribers
        // see the state.
        return ttsUseCase.observeTtsStates()
                .doOnNext(state -> onPlaybackStateChanged(state));
    }

    public Observable<Boolean> observeRendererState() {
        // Each session-cleared value, true or false, clears the post-punch-out flag.
        return sessionUseCase.watchSessionCleared()
                .doOnNext(cleared -> resetPostPunchOut(cleared));
    }

    public Observable<AppLaunchResult> observeCapsuleEvents() {
        // Request and finish events are both reported to the notifier before reaching subscribers;
        // observeCapsuleEntries merges the same two streams without that reporting.
        return appLaunchUseCase.observeClientFunctionRequest()
                .doOnNext(result -> capsuleNotifier.onClientFunctionCallRequest(result))
                .mergeWith(appLaunchUseCase.observeClientFunctionFinish()
                        .doOnNext(result -> capsuleNotifier.onClientFunctionCallFinish(result)));
    }

    public Observable<ConversationSingleton> observeCapsuleFinish() {
        return rendererUseCase.observeContentFailEvents();
    }

    public Observable<ConversationSingleton> observeCapsuleCancel() {
        return rendererUseCase.observeFileLoadedEvents();
    }

    public Observable<AppLaunchResult> observeCapsuleEntries() {
        return appLaunchUseCase.observeClientFunctionRequest()
                .mergeWith(appLaunchUseCase.observeClientFunctionFinish());
    }

    public Observable<Boolean> observeMetaCommands() {
        return capsuleUseCase.observeMetaCommands()
                .doOnNext(isMetaCommand -> setRenderingNotified(isMetaCommand));
    }

    public Observable<String> observeSpeechText() {
        return capsuleUseCase.observeConversationMessage();
    }

    public Observable<WebViewCallbackEvent> observeWebViewCallbacks() {
        return rendererUseCase.observeWebViewCommands();
    }

    public Observable<Boolean> observeResponseState() {
        return actionCenterUseCase.observeActionCenterEnabled();
    }

    public Observable<Boolean> observeTtsPending() {
        return capsuleUseCase.observePrompt()
                .doOnNext(pending -> setTtsPending(pending));
    }

    public Observable<String> observePunchOutText() {
        return understandingUseCase.observeRelaxation();
    }

    public Observable<String> observeSpeechResult() {
        return capsuleUseCase.observeHintMessages();
    }

    public Observable<ErrorEvent> observeIntentResult() {
        return errorUseCase.observeBixbyError();
    }

    public Observable<AppLaunchData> observePunchOutEvents() {
        // Every launch event updates the punch-out state first; only events that are neither
        // hands-free nor local reach subscribers.
        return appLaunchUseCase.getDirectLaunchEvents()
                .doOnNext(data -> onPunchOutEvent(data))
                .filter(data -> !data.getEvent().isHandsFree() && !data.getEvent().isLocal());
    }

    public Observable<AppLaunchEvent> observeAppLaunchEvents() {
        return appLaunchUseCase.getAppLaunchRequests()
                .doOnNext(event -> onTtsStateChanged(event));
    }

    public Observable<ExecutionScope> observeResults() {
        return appLaunchUseCase.getClientFunctionRequests();
    }

    public void showCapsule() {
        // capsuleView is read without a null check, so setCapsuleView must run first; the request
        // passed on is null.
        driverCommandUseCase.sendRequest(null, capsuleView.getRendererListener());
    }

    public void sendIntentRequest(VivRequest.IntentRequest intentRequest) {
        // The view is hidden even when the request is then dropped because the prior request id is
        // 0.
        hideCapsuleView();
        if (hasNoPriorRequest()) {
            LogModule.MainUi.warn("CapsuleViewModel", "Not sending intent request because prior request id is 0");
            return;
        }
        driverCommandUseCase.sendIntentRequest(intentRequest);
    }

    public Observable<ConversationSingleton> observeRendererCallbackEvents() {
        return rendererUseCase.observeTouchEvents();
    }

    public void recordEvent(TrackingEvent event, long id) {
        driverCommandUseCase.scheduleAction(event, id);
    }

    public void recordEventText(TrackingEvent event, String text) {
        driverCommandUseCase.sendTrackedText(event, text);
    }

    public void setRendererFlag(boolean active) {
        driverCommandUseCase.setMicMuted(active);
    }

    public void setRendererMode(boolean active) {
        driverCommandUseCase.setMicActive(active);
    }

    /**
     * Speech stops at once; the task runs later, and only if an app-launch request follows a ready
     * post-punch-out TTS.
     */
    public void setPendingResume(Runnable pendingResumeTask) {
        this.pendingResumeTask = pendingResumeTask;
        driverCommandUseCase.stopSpeech();
    }

    public Observable<ExecutionScope> observeResultUpdates() {
        return capsuleUseCase.observeCapsuleInfo()
                .doOnNext(result -> onResultUpdated(result));
    }

    public String getCurrentResultText() {
        return currentResult == null ? "" : currentResult.getCapsuleId();
    }

    public boolean isCapsuleShown() {
        return lockManager.isCapsuleShown();
    }

    public void closeCapsuleDefault() {
        closeCapsule(false);
    }

    public void setDirectLaunchFlag(boolean flag) {
        directLaunchFlag = flag;
    }

    public boolean hasSpeechResult() {
        return UseCaseChecks.isAutoTts(capsuleUseCase);
    }

    public boolean isPunchingOut() {
        return punchOutPending;
    }

    public boolean canLock() {
        return lockManager.canLock();
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void ensureCapsuleVisible() {
        // Returns while TTS is already playing, so a second call does not restart speech.
        if (ttsUseCase.isPlaying()) {
            return;
        }
        ttsUseCase.playTtsWhenReady();
    }

    public LocationProvider getCapsuleRenderer() {
        return driverCommandUseCase.getActiveSession().orElse(null);
    }

    public boolean isPlaybackActive() {
        return quickCommandUseCase.isQuickCommandRunning();
    }

    public boolean isRenderingNotified() {
        return renderingNotified;
    }

    public void resetLock() {
        lockManager.reset();
    }

    public boolean isDirectAppLaunch() {
        return directAppLaunch;
    }

    public void setForceVisible(boolean force) {
        // The refresh runs after the scheduler's default delay; resetSession may cancel it and run
        // it at once instead.
        this.forceVisible = force;
        delayedTaskScheduler.schedule(this::refreshRenderer);
    }

    public boolean isCapsuleViewShown() {
        return ttsUseCase.isPlaying();
    }

    public boolean isLocked() {
        return lockManager.isLocked();
    }

    public boolean isDialogActive() {
        return asrUseCase.isRecording();
    }

    public void clearCapsule() {
        clearCapsuleState(false);
    }

    public boolean isTtsPending() {
        return ttsPending;
    }

    public void resetRenderer() {
        driverCommandUseCase.resetAllSessions();
    }

    public void onUiReady() {
        LogModule.MainUi.debug("CapsuleViewModel", "onUiReady");
        driverCommandUseCase.pauseSession();
    }

    public void setLockPaused(boolean paused) {
        lockManager.setPaused(paused);
    }

    public boolean isCapsuleActive() {
        return lockManager.isActive();
    }

    public boolean isSpeechActive() {
        return speechActive;
    }

    public void setLockSuppressed(boolean suppressed) {
        this.lockSuppressed = suppressed;
    }

    public void startRenderer() {
        driverCommandUseCase.stopListening();
    }

    public boolean isSpeechGateOpen() {
        return speechGate.isFinished();
    }

    public boolean isViewVisible() {
        return ttsUseCase.isBusy();
    }

    public void cancelTtsPending() {
        if (!ttsPending) {
            return;
        }
        driverCommandUseCase.setPlaybackMuted(false);
    }

    public void hideCapsuleView() {
        if (directAppLaunch) {
            return;
        }
        ttsUseCase.stop();
    }

    public boolean cancelCapsule() {
        // The punch-out is cancelled through the use case first; the canceled text and cleared
        // action list follow only when that succeeded and a punch-out was pending, and the use
        // case's result is returned either way.
        boolean cancelled = appLaunchUseCase.cancelPunchOut(true);
        if (cancelled && punchOutPending) {
            showErrorText(resources.getString(MainUiStrings.punchout_canceled));
            punchOutPending = false;
            actionsSubject.onNext(Collections.emptyList());
        }
        return cancelled;
    }

    public boolean isSpeechComplete() {
        return UseCaseChecks.isCaptionEnabled(capsuleUseCase);
    }

    private void resetPostPunchOut(Boolean isClearedEvent) {
        postPunchOut = false;
    }

    public void hideRenderer() {
        driverCommandUseCase.clearSession();
    }

    public boolean dismissCapsule() {
        // When the current capsule is the notifier's target, history-back is sent and nothing else
        // runs, not even the pending-TTS playback stop.
        if (capsuleNotifier.isTargetCapsule(getCurrentResultText())) {
            capsuleNotifier.notifyHistoryBack(getCurrentResultText());
            return true;
        }

        // Otherwise the result is the mic state: with the mic active the view is hidden and
        // history-back sent; with it inactive only the playback stop below may run.
        boolean active = driverCommandUseCase.isMicActive();
        if (active) {
            hideCapsuleView();
            capsuleNotifier.notifyHistoryBack(getCurrentResultText());
        }

        if (ttsPending) {
            driverCommandUseCase.stopPlayback();
        }
        return active;
    }

    public void closeCapsule(boolean compressed) {
        // Recording stops and the view resumes in both modes; compressed skips only the lock timer
        // restart, which itself happens only while the capsule is active.
        driverCommandUseCase.stopRecording();
        if (capsuleView != null) {
            capsuleView.onResume();
        }
        if (compressed) {
            return;
        }

        lockManager.restartTimerIfShown();
    }

    /**
     * Runs after each content-ready event. TTS is started only when no recording is in progress,
     * and the pending driver action is cancelled when voice feedback is off.
     */
    private void onContentRendered() {
        rendered = true;
        recordEvent(TrackingEvent.FIRST_NLP_RESPONSE_RENDERED, System.currentTimeMillis());

        if (!isDialogActive()) {
            ensureCapsuleVisible();
        }
        if (!UseCaseChecks.isVoiceFeedbackOn(ttsUseCase)) {
            driverCommandUseCase.cancelPendingAction();
        }
    }

    public void clearRendererContent() {
        LogModule.MainUi.info("CapsuleViewModel", "clearRendererContent");
        driverCommandUseCase.resetState();
    }

    public void setCapsuleView(WebViewWrapper capsuleView) {
        this.capsuleView = capsuleView;
    }

    private void showSpeechText(String message) {
        // showSpeechText and showErrorText both set the prior request id to -1 before deferring
        // their text.
        capsuleUseCase.setPriorRequestId(-1L);
        capsuleUseCase.deferConversationMessage(message);
    }

    private void onTtsStateChanged(final AppLaunchEvent tts) {
        // An app-launch request ends any punch-out. The resume task is posted 1000 ms later only
        // when a post-punch-out TTS was ready, so the flags are cleared after that check reads
        // them.
        punchOutPending = false;
        if (postPunchOut && null != pendingResumeTask) {
            delayedTaskScheduler.postDelayed(pendingResumeTask, 1000);
        }
        postPunchOut = false;
        hasPunchOutEvent = false;
    }

    private void onRendererContentReady(ConversationSingleton event) {
        LogModule.MainUi.info("CapsuleViewModel", "getRendererContentReadyEvents ->  doOnRenderContentReady");
        onContentRendered();
    }

    private void onResultUpdated(ExecutionScope result) {
        // The change is reported with the old capsule id before currentResult is replaced, so this
        // order must stay.
        capsuleNotifier.notifyCapsuleChanged(getCurrentResultText(), result.getCapsuleId());
        currentResult = result;
        postPunchOut = false;
    }

    private void refreshRenderer() {
        if (capsuleView != null) {
            capsuleView.onStop();
        }
        // Auto-listen is on when either flag is true; for example, forceVisible false with a
        // direct launch still passes true.
        driverCommandUseCase.setAutoListen(forceVisible || directAppLaunch);
    }

    private void resetCapsuleFlags(ConversationSingleton event) {
        directAppLaunch = false;
        renderingNotified = false;
        punchOutPending = false;
        readySubject.onNext(false);
        playbackDoneSubject.onNext(false);
    }

    private void onCapsuleStartedEvent(ConversationSingleton event) {
        activeSubject.onNext(true);
    }

    private boolean isNotPunchingOut(List ignored) {
        return !punchOutPending;
    }

    private void onLowConfidence(LowConfidenceInfo low) {
        capsuleUseCase.setPriorRequestId(-9999L);
    }

    private boolean hasNoPriorRequest() {
        return cesUseCase.getPriorRequestId() == 0;
    }

    private Long toLockDelay(Boolean ready) {
        return lockManager.getLockDelay();
    }

    private boolean isNotRendered(ConversationSingleton event) {
        return !rendered;
    }

    private void showErrorText(String message) {
        capsuleUseCase.setPriorRequestId(-1L);
        capsuleUseCase.deferCapsuleText(message);
    }

    private void onCapsuleDismissed(ConversationSingleton event) {
        activeSubject.onNext(false);
    }

    private void setRenderingNotified(Boolean isMetaCommand) {
        renderingNotified = isMetaCommand;
    }

    /**
     * The three branches refresh speechActive from the roaming check, and other states keep its
     * previous value. A STOPPED or DONE_BEFORE_PLAYING state also stops driver playback while a
     * prompt is pending.
     */
    private void onPlaybackStateChanged(TtsState state) {
        if (state == TtsState.STARTED) {
            speechActive = UseCaseChecks.isRoamingAllowed(capsuleUseCase);
            readySubject.onNext(true);
        } else if (state == TtsState.NOT_PLAYED) {
            speechActive = UseCaseChecks.isRoamingAllowed(capsuleUseCase);
        } else if (state == TtsState.STOPPED || state == TtsState.DONE_BEFORE_PLAYING) {
            speechActive = UseCaseChecks.isRoamingAllowed(capsuleUseCase);

            if (ttsPending) {
                driverCommandUseCase.stopPlayback();
            }
        }

        // Only done states with speech inactive go further: playback done is pushed, then the lock
        // timer starts unless the capsule is inactive or lock starts are suppressed.
        if (!state.isDone() || speechActive) {
            return;
        }
        playbackDoneSubject.onNext(true);
        if (!lockManager.isCapsuleShown() || lockSuppressed) {
            return;
        }
        lockManager.startLockTimer();
    }

    private void setTtsPending(Boolean isPending) {
        ttsPending = isPending;
    }

    private void setPendingClientCall(Runnable functionCall) {
        pendingClientCall = functionCall;
    }

    private void runPendingClientCalls(TtsState pendingClientCall) {
        // The parameter shadows the field, so the stored call is reached through this.
        LogModule.MainUi.info("CapsuleViewModel", "getPendingClientFunctionCalls : " + renderingNotified);
        // The field is cleared either way, so a call arriving while rendering was notified is
        // dropped without running.
        if (this.pendingClientCall != null && !this.renderingNotified) {
            this.pendingClientCall.run();
        }
        this.pendingClientCall = null;
    }

    private void onPunchOutEvent(AppLaunchData state) {
        // Set for every event, whatever its state.
        hasPunchOutEvent = true;

        if (state.getState() == AppLaunchState.PRE_PUNCH_OUT_TTS) {
            AppLaunchEvent punchOut = state.getEvent();
            // The pending flag needs both permission and readiness; for example, a ready launch
            // that needs no permission shows its action name but leaves punchOutPending false.
            punchOutPending = punchOut.isNeedsPermission() && punchOut.isReady();
            ttsPending = false;
            if (punchOut.isReady()) {
                showSpeechText(punchOut.getActionName());
            }
        } else if (state.getState() == AppLaunchState.PUNCH_OUT_TTS_DONE) {
            // The action list is cleared only when a pending punch-out's event is ready; the
            // pending flag is cleared in every case.
            if (punchOutPending && state.getEvent().isReady()) {
                actionsSubject.onNext(Collections.emptyList());
            }
            punchOutPending = false;
        } else if (state.getState() == AppLaunchState.POST_PUNCH_OUT_TTS) {
            postPunchOut = state.getEvent().isReady();
        } else if (state.getState() == AppLaunchState.ALREADY_CANCELED_PUNCH_OUT_TTS) {
            // An already cancelled punch-out shows the canceled text, clears both punch-out flags
            // and the action list, then cancels through the use case with false.
            showErrorText(resources.getString(MainUiStrings.punchout_canceled));
            punchOutPending = false;
            postPunchOut = false;
            actionsSubject.onNext(Collections.emptyList());
            appLaunchUseCase.cancelPunchOut(false);
        } else if (state.getState() == AppLaunchState.DIRECT_APP_LAUNCH_WITH_TTS) {
            directAppLaunch = true;
            ttsPending = false;
        } else if (state.getState() == AppLaunchState.DIRECT_APP_LAUNCH
                && (DeviceInfoUtils.isBloomFamilyFolded() || directLaunchFlag)) {
            directAppLaunch = true;
        }
    }

    public void clearCapsuleState(boolean skipActionHistory) {
        // The prior request id is set even when skipActionHistory returns early; only the
        // paused-event cancel is skipped.
        capsuleUseCase.setPriorRequestId(-9999L);
        if (skipActionHistory) {
            return;
        }
        capsuleNotifier.cancelPausedEvent();
    }
}
