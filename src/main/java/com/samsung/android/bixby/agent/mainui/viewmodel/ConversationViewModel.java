/*
 * Drives the main conversation window. It passes user actions such as listening, stopping,
 * cancelling and sending text to the use cases, and exposes their state as RxJava streams. Launch
 * arguments enter through handleLaunchRequest, which picks the starting conversation state and may
 * push the launch's ASR text into textStates. observeTexts merges live ASR results with
 * textStates. Text posted by handleLaunchRequest or updateText therefore appears only if a
 * subscriber is already attached, because a PublishSubject keeps nothing.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import static com.samsung.android.bixby.agent.conversation.core.ConversationSingleton.INSTANCE;
import static com.samsung.android.bixby.agent.conversation3.ConversationState.DEEPLINK_PROCESSING;
import static com.samsung.android.bixby.agent.conversation3.ConversationState.LISTENING;
import static com.samsung.android.bixby.agent.conversation3.ConversationState.STAND_BY;
import static com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2.ASR;
import static com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2.DEEP_LINK;
import static com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2.LOADING_MESSAGE;
import static com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2.UPDATE;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.capsule.CapsuleInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.EaUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.HintUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.RendererUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TemporaryMessageUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.List;

public class ConversationViewModel extends ViewModel {

    private final AsrUseCase conversation;
    private final TemporaryMessageUseCase loadingSource;
    private final AppLaunchUseCase dialogStore;
    private final QuickCommandUseCase voiceRepository;
    private final EaUseCase resultCodes;
    private final DriverCommandUseCase sessionRepository;
    private final TtsUseCase speechRepository;
    private final NavigationUseCase bixbyRepository;
    private final UnderstandingUseCase deepLinkRepository;
    private final RendererUseCase stateRepository;
    private final HintUseCase pairRepository;

    /**
     * Fed by postAsrFromBundle and updateText, and read only through observeTexts.
     */
    private final Subject<ConversationTextEvent> textStates = PublishSubject.create();

    public ConversationViewModel(
            AsrUseCase conversation,
            TemporaryMessageUseCase loadingSource,
            AppLaunchUseCase dialogStore,
            QuickCommandUseCase voiceRepository,
            EaUseCase resultCodes,
            DriverCommandUseCase sessionRepository,
            TtsUseCase speechRepository,
            NavigationUseCase bixbyRepository,
            UnderstandingUseCase deepLinkRepository,
            RendererUseCase stateRepository,
            HintUseCase pairRepository) {
        this.conversation = conversation;
        this.loadingSource = loadingSource;
        this.dialogStore = dialogStore;
        this.voiceRepository = voiceRepository;
        this.resultCodes = resultCodes;
        this.sessionRepository = sessionRepository;
        this.speechRepository = speechRepository;
        this.bixbyRepository = bixbyRepository;
        this.deepLinkRepository = deepLinkRepository;
        this.stateRepository = stateRepository;
        this.pairRepository = pairRepository;
    }

    private ConversationTextEvent toTextEvent(AsrEvent asrEvent) {
        boolean isFinal = asrEvent.isFinal();
        String text = asrEvent.getText();
        // For a non-final hi, dialogId is a quote mark plus hi and text is hi; a final result also
        // gets the closing quote mark.
        return new ConversationTextEvent('"' + text + (isFinal ? '"' : ""), text, ASR, isFinal);
    }

    /**
     * Resets the conversation on the driver command use case; no text or state held here is
     * cleared.
     */
    public void resetSession() {
        sessionRepository.resetConversation();
    }

    /**
     * Unregisters the hint listener on the hint use case rather than clearing anything stored
     * here.
     */
    public void clearResults() {
        pairRepository.unregisterHintListener();
    }

    /**
     * Puts the conversation state stream into LISTENING as the window opens.
     */
    public void startListening() {
        conversation.publishAsrState(ConversationState.LISTENING);
    }

    public void stopListening() {
        // Goes through the same ASR use case that startListening and setStatus use.
        conversation.stopRecording();
    }

    public void clearSpeech() {
        // Calls stop on the TTS use case. stopTts below cancels the capsule instead and does not
        // call this.
        speechRepository.stop();
    }

    public void sendUtterance(TrackingEvent trackingEvent, String displayText) {
        sessionRepository.sendTrackedText(trackingEvent, displayText);
    }

    /**
     * Ignores null. Otherwise it posts a copy retyped as UPDATE that keeps dialogId, text and the
     * final flag, so a partial ASR event passed in stays non-final.
     */
    public void updateText(ConversationTextEvent textEvent) {
        if (textEvent != null) {
            LogModule.MainUi.debug("ConversationViewModel", "updateText: " + textEvent);
            textStates.onNext(new ConversationTextEvent(textEvent.getDialogId(), textEvent.getText(), UPDATE, textEvent.isFinal()));
        }
    }

    public void cancelHint() {
        // Sends the same capsule cancel request that stopTts uses, so the two methods have the
        // same effect.
        bixbyRepository.requestCancelCapsule();
    }

    public void enableMic() {
        dialogStore.cancelPunchOut(true);
    }

    public void stopTts() {
        bixbyRepository.requestCancelCapsule();
    }

    public void setStatus(String status) {
        // Passes the status string to startRecording unchanged.
        conversation.startRecording(status);
    }

    public Observable<ConversationState> observeConversationState() {
        return conversation.getAsrState();
    }

    public long getSessionId() {
        return sessionRepository.getSessionId();
    }

    public Observable<ConversationSingleton> observeRecordingStop() {
        // Turns every recording stop except the reason Normal Done into a bare INSTANCE signal
        // after logging the reason. It then merges content failure events, so subscribers react to
        // an abnormal stop or a content failure without being able to tell which one happened.
        return
                conversation
                        .getRecordingStop()
                        .filter(it -> !it.equals("Normal Done"))
                        .doOnNext(it -> LogModule.MainUi.info("ConversationViewModel", "Hide stopReason [" + it + "]"))
                        .map(it -> INSTANCE)
                        .mergeWith(stateRepository.observeContentFailEvents());
    }

    public Observable<Pair<String, List<CapsuleInfo>>> observeHints() {
        return pairRepository.observeConversationHints();
    }

    public Observable<ConversationSingleton> observeNoneActions() {
        return bixbyRepository.none();
    }

    public Observable<Boolean> observePocketMode() {
        return bixbyRepository.pocketModeState();
    }

    public Observable<ConversationSingleton> observeCancelPresentation() {
        return bixbyRepository.cancelPresentationRequest();
    }

    public Observable<QuickCommandProgress> observeMaxProgress() {
        // Lets through only progress items identical (==) to MAX_PROGRESS; earlier progress values
        // are dropped.
        return voiceRepository.progress()
                .filter(it -> it == QuickCommandProgress.MAX_PROGRESS);
    }

    public Observable<Float> observeVolume() {
        return conversation.getVolume();
    }

    public Observable<ConversationTextEvent> observeTemporaryMessages() {
        // Wraps each temporary message as a non-final LOADING_MESSAGE event, with the message as
        // both dialogId and text. Unlike in ClearFullCoverViewModel, these stay out of
        // observeTexts.
        return loadingSource.observeTemporaryMessage()
                .map(message -> new ConversationTextEvent(message, message, LOADING_MESSAGE, false))
                .doOnNext(message -> LogModule.MainUi.debug("ConversationViewModel", "temporary message : " + message));
    }

    public Observable<ConversationTextEvent> observeTexts() {
        // Merges only ASR results and textStates; temporary messages arrive through
        // observeTemporaryMessages.
        return
                conversation.getAsrResults()
                        .map(this::toTextEvent)
                        .mergeWith(textStates.hide())
                        .doOnNext(event -> LogModule.MainUi.debug("ConversationViewModel", "text state : " + event));
    }

    public Observable<TtsState> observeTtsState() {
        return speechRepository.observeTtsStates();
    }

    public Observable<Integer> observeEaExecution() {
        return resultCodes.observeEaExecution();
    }

    public void handleLaunchRequest(Context context, Bundle args) {
        LogModule.MainUi.debug("ConversationViewModel", "handleLaunchRequest: " + args);
        // Flags are checked in order and only the first true one applies. With
        // show_processing_conversation_view and argument_conversation_deep_link both true, the ASR
        // branch runs and no deep-link utterance is set. Missing flags read as false, so with none
        // set the state becomes LISTENING. args must not be null.
        if (args.getBoolean("show_processing_conversation_view", false)) {
            conversation.publishAsrState(DEEPLINK_PROCESSING);
            // The processing and deep-link branches both publish DEEPLINK_PROCESSING and schedule
            // the temporary message use case's release before posting the launch text.
            loadingSource.scheduleRelease();
            postAsrFromBundle(args, ASR);
        } else if (args.getBoolean("argument_conversation_deep_link", false)) {
            conversation.publishAsrState(DEEPLINK_PROCESSING);
            loadingSource.scheduleRelease();
            postAsrFromBundle(args, DEEP_LINK);
            // asr_text is read again here without the checks in postAsrFromBundle. The utterance
            // is therefore set even when no text was posted because it was empty or expose_nl was
            // false.
            deepLinkRepository.setUtterance(args.getString("asr_text"));
            // Only the deep-link branch notifies SqeAutoTestUtils that user text is on screen.
            SqeAutoTestUtils.notifyUiText(context, SqeAutoTestUtils.UiTextType.USER_TEXT);
        } else if (args.getBoolean("need_standby", false)) {
            conversation.publishAsrState(STAND_BY);
        } else {
            conversation.publishAsrState(LISTENING);
        }
    }

    /**
     * Posts the launch's ASR text as a final event only when asr_text is non-empty and expose_nl,
     * which defaults to true, is set. For asr_text hi the event has dialogId hi in quote marks,
     * text hi and the given type.
     */
    private void postAsrFromBundle(Bundle args, Type2 type) {
        String asr = args.getString("asr_text");
        boolean exposeNL = args.getBoolean("expose_nl", true);
        if (!TextUtils.isEmpty(asr) && exposeNL) {
            textStates.onNext(new ConversationTextEvent('"' + asr + '"', asr, type, true));
        }
    }

    public boolean isQuickCommandRunning() {
        return voiceRepository.isQuickCommandRunning();
    }

    public boolean isRecording() {
        // Returns the recording flag at the moment of the call, not a stream.
        return conversation.isRecording();
    }
}
