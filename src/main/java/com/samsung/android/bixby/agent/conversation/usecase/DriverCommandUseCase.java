/*
 * Turns UI commands into calls on the voice session controller that the conversation source
 * supplies. The commands cover microphone and session state, playback, sending requests and
 * tracking. Most commands subscribe to observeSession and act on every controller it emits while
 * the subscription lives, and these subscriptions are collected in one CompositeDisposable. The
 * exceptions are the ones bound with an unbound AutoDispose scope, which the composite does not
 * track. Queries and a few commands use getSession instead: they act once on the current
 * controller and do nothing when there is none. updateSessionState, called with isTerminate false,
 * is the only place where the composite is emptied.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.app.Activity;

import com.samsung.android.bixby.agent.sps.ActivityProvider;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.renderer2.RendererCallback;
import com.samsung.android.bixby.agent.api.IntentRequestSender;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.tellerix.protos.viv.VivRequest;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Optional;

/**
 * Use Case that performs a command to the server-driver or renderer.
 */
public class DriverCommandUseCase extends BaseUseCase {

    /**
     * Holds the tracked command subscriptions so they can be disposed together. clear disposes
     * everything held and leaves the composite usable, so later commands can still add to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * create a use-case with conversation-data.
     *
     * @param conversationData conversation-data to emit event
     */
    public DriverCommandUseCase(ConversationSource conversationData) {
        super(conversationData);
    }

    /**
     * set the active for the microphone.
     *
     * @param isActive microphone activation state
     */
    public void setMicActive(boolean isActive) {
        // The UNBOUND scope never disposes this subscription by itself, and it is not added to
        // disposables. isActive is therefore passed to onCapsuleResultShown for each controller
        // emitted until observeSession terminates.
        dataSource.observeSession().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(controller -> controller.getSessionStateListener().onCapsuleResultShown(isActive));
    }

    /**
     * set the muted for the microphone.
     *
     * @param isMuted microphone mute state
     */
    public void setMicMuted(boolean isMuted) {
        // Has the same lifetime as setMicActive: isMuted goes to setRenderingActive on every
        // emitted controller, and no clear in this class stops it.
        dataSource.observeSession().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(controller -> controller.getSessionStateListener().setRenderingActive(isMuted));
    }

    /**
     * get the state of the microphone.
     */
    public boolean isMicActive() {
        // Reads only the current controller, through onUiBackPressed. With no session it returns
        // false at once instead of waiting for one.
        return dataSource.getSession()
                .map(controller -> controller.getSessionStateListener().onUiBackPressed())
                .orElse(false);
    }

    /**
     * stop playing the current speech.
     */
    public void stopSpeech() {
        // This subscription is added to disposables, so onUiCreate keeps running for each emitted
        // controller until updateSessionState clears the composite.
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getSessionStateListener().onUiCreate()));
    }

    /**
     * set the active for the session.
     *
     * @param isActive session activation state
     * @param isTerminate session termination state
     */
    public void updateSessionState(boolean isActive, boolean isTerminate) {
        // Passes both flags to onUiDestroy through an unbound subscription, which the clear below
        // does not reach.
        dataSource.observeSession().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(controller -> controller.getSessionStateListener()
                        .onUiDestroy(isActive, isTerminate));
        // Tracked subscriptions are kept when isTerminate is true and disposed when it is false.
        // For example, updateSessionState(true, false) disposes all of them, including any opened
        // by sendRequest or setTimeout.
        if (!isTerminate) {
            disposables.clear();
        }
    }

    /**
     * reset the session.
     */
    public void resetSession() {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getSessionStateListener().onUiPause()));
    }

    /**
     * pause the session.
     */
    public void pauseSession() {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getSessionStateListener().onUiReady()));
    }

    /**
     * stop recording-command.
     */
    public void stopRecording() {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getSessionStateListener().onUiResume()));
    }

    /**
     * request a command.
     */
    public void sendRequest(ActivityProvider activityProvider,
            RendererCallback renderLoader) {
        // The lambda captures activityProvider and renderLoader and passes them to onUiStart again
        // for every later emitted controller. They stay referenced until this subscription is
        // disposed.
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getSessionStateListener()
                        .onUiStart(activityProvider, renderLoader)));
    }

    /**
     * set auto listen to microphone.
     */
    public void setAutoListen(boolean isAutoListen) {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getSessionStateListener().onUiStop(isAutoListen)));
    }

    /**
     * reset all sessions.
     */
    public void resetAllSessions() {
        // Acts once, on the controller present now. With no session nothing happens, and a session
        // that appears later is not reset.
        dataSource.getSession().ifPresent(VoiceServiceController::resetSession);
    }

    /**
     * set the conversational timeout.
     */
    public void setTimeout(long timeout) {
        // The long is narrowed by an int cast, which keeps the low 32 bits: 30000 stays 30000,
        // while 3000000000 becomes -1294967296.
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller
                        .setTimeout((int) timeout)));
    }

    /**
     * stop playback.
     */
    public void stopPlayback() {
        // Stops only the last event of the current session's result handler. A missing session and
        // a null last event both leave nothing to stop, and neither throws.
        dataSource.getSession()
                .ifPresent(controller -> Optional.ofNullable(controller.getResultHandler().getLastEvent()).ifPresent(TtsEvent::stop));
    }

    /**
     * set the mute state of the playback.
     */
    public void setPlaybackMuted(boolean isMuted) {
        // Uses the same lookup as stopPlayback, but passes isMuted to the last event's setMuted
        // instead of stopping it.
        dataSource.getSession()
                .ifPresent(controller -> Optional.ofNullable(controller.getResultHandler().getLastEvent()).ifPresent(event -> event.setMuted(isMuted)));
    }

    /**
     * stop waiting for the completion of action.
     */
    public void cancelPendingAction() {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getTrackerListener().sendTrackingLogs()));
    }

    /**
     * send touch-utterance.
     */
    public void sendTouchUtterance(String message,
            String payload,
            long mapId) {
        // The three values go unchanged to sendIntent on each emitted controller, so a controller
        // emitted later receives the same touch utterance as well.
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getIntentRequestSender()
                        .sendIntent(message, payload, mapId)));
    }

    /**
     * send touch-tts.
     */
    public void sendTouchTts(String ttsText,
            String displayText,
            long mapId) {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> {
                    // The input method is set first, so it is already on the controller when
                    // sendDelayed runs.
                    controller.setInputMethod(InputMethodType.TOUCH_TTS);
                    controller.getIntentRequestSender()
                            .sendDelayed(ttsText, displayText, mapId);
                }));
    }

    /**
     * send text-input .
     */
    public void sendTextInput(String message,
            Boolean tts,
            String payload,
            Long mapId,
            Boolean actionDriver,
            String multiTurnSessionId) {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> {
                    IntentRequestSender sender = controller.getIntentRequestSender();
                    // A null tts selects sendExtended, which takes no input method. The null check
                    // also keeps the unboxing below from throwing. True sends with TEXT_TTS and
                    // false with TEXT.
                    if (tts == null) {
                        sender.sendExtended(message, payload, mapId, actionDriver, multiTurnSessionId);
                    } else {
                        if (tts) {
                            sender.sendWithInput(message,
                                    InputMethodType.TEXT_TTS,
                                    payload,
                                    mapId,
                                    actionDriver,
                                    multiTurnSessionId);
                        } else {
                            sender.sendWithInput(message,
                                    InputMethodType.TEXT,
                                    payload,
                                    mapId,
                                    actionDriver,
                                    multiTurnSessionId);
                        }
                    }
                }));
    }

    /**
     * send an intent request.
     */
    public void sendIntentRequest(VivRequest.IntentRequest request) {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getIntentRequestSender()
                        .sendWithFlag(request, false)));
    }

    /**
     * Sends a plain utterance.
     */
    public void sendUtterance(
            String text,
            Boolean isTtsRequested,
            boolean isMultiTurnContinued,
            boolean isConversationDriver,
            boolean isTouch,
            boolean isTouchEditOff) {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> {
                    IntentRequestSender sender = controller.getIntentRequestSender();
                    // How the input method is chosen: when isTtsRequested is null,
                    // CONVERSATION_DRIVER wins over TOUCH, and AUTO_GENERATED is the fallback.
                    // Otherwise CONVERSATION_DRIVER still wins, then TOUCH_TTS for true and TEXT
                    // for false. For example, isTtsRequested false with isTouch true gives TEXT,
                    // because isTouch is read only in the null branch.
                    if (isTtsRequested == null) {
                        if (isConversationDriver) {
                            sender.sendWithMethod(text,
                                    null,
                                    isMultiTurnContinued,
                                    InputMethodType.CONVERSATION_DRIVER);
                        } else if (isTouch) {
                            sender.sendWithMethod(text,
                                    null,
                                    isMultiTurnContinued,
                                    InputMethodType.TOUCH);
                        } else {
                            sender.sendWithMethod(text,
                                    null,
                                    isMultiTurnContinued,
                                    InputMethodType.AUTO_GENERATED);
                        }
                    } else {
                        if (isConversationDriver) {
                            sender.sendWithMethod(text,
                                    null,
                                    isMultiTurnContinued,
                                    InputMethodType.CONVERSATION_DRIVER);
                        }else if (isTtsRequested) {
                            sender.sendWithMethod(text,
                                    null,
                                    isMultiTurnContinued,
                                    InputMethodType.TOUCH_TTS);
                        } else {
                            sender.sendWithMethod(text,
                                    null,
                                    isMultiTurnContinued,
                                    InputMethodType.TEXT);
                        }
                    }
                }));
    }

    /**
     * reset a conversation.
     */
    public void resetConversation() {
        // The emitted controller is not used; the ConversationSession singleton is reset once for
        // each emission.
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> ConversationSession.getInstance().resetConversation()));
    }

    /**
     * clear the session.
     */
    public void clearSession() {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getSessionStateListener().cancelProgress()));
    }

    /**
     * stop listening of recording.
     */
    public void stopListening() {
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getVoiceSessionController().finish()));
    }

    /**
     * binds an activity to current session.
     *
     * @param activity activity instance to bind.
     */
    public void bindActivity(Activity activity) {
        // Binds only to the controller present now. With no session the activity is not bound, and
        // a session that appears later does not receive it.
        dataSource.getSession().ifPresent(controller ->
            controller.getActivityUriListener().onActivityStart(activity));
    }

    /**
     * reset the state.
     */
    public void resetState() {
        // Unbound and untracked like setMicActive, so clear runs on the session state listener of
        // every emitted controller for as long as observeSession lives.
        dataSource.observeSession().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(controller -> controller.getSessionStateListener().clear());
    }

    /**
     * schedule a tracking-event with an delay.
     */
    public void scheduleAction(TrackingEvent logEvent, long delay) {
        // delay is passed to trackEvent unchanged. This method and the next two call trackEvent
        // with different second-argument types: long here, then String, then boolean.
        disposables.add(dataSource.observeSession()
                .subscribe(controller -> controller.getTrackerListener()
                        .trackEvent(logEvent, delay)));
    }

    /**
     * send a tracked text for a tracking-event.
     */
    public void sendTrackedText(TrackingEvent payload, String response) {
        disposables.add(dataSource.observeSession().subscribe(controller ->
                controller.getTrackerListener().trackEvent(payload, response)));
    }

    /**
     * set the state of the tracking event.
     */
    public void setTrackedFlag(TrackingEvent logEvent, boolean processed) {
        disposables.add(dataSource.observeSession().subscribe(controller ->
                controller.getTrackerListener().trackEvent(logEvent, processed)));
    }

    /**
     * get the location provider of the current session.
     */
    public Optional<LocationProvider> getActiveSession() {
        // Returns the current controller's location provider. Optional.map also turns a null
        // provider into an empty result, just as a missing session does.
        return dataSource.getSession().map(controller -> controller.getLocationProvider());
    }

    /**
     * get the current session id.
     */
    public long getSessionId() {
        // -1 means there is no session; otherwise the result is the controller's getRequestId.
        return dataSource.getSession().map(controller -> controller.getRequestId()).orElse(-1L);
    }
}
