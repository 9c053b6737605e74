/*
 * Supplies a full-cover conversation view with one merged text stream, plus pass-through streams
 * for volume, server TTS status and TTS states. observeTexts converts ASR results, temporary
 * messages and pre-punch-out launch items into ConversationTextEvent values tagged ASR,
 * LOADING_MESSAGE or PUNCH_OUT_TTS. It also merges in anything pushed to textStates. That subject
 * is the only local state; everything else is delegated to the injected use cases.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import static com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2.ASR;
import static com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2.LOADING_MESSAGE;
import static com.samsung.android.bixby.agent.mainui.viewmodel.ConversationTextEvent.Type2.PUNCH_OUT_TTS;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchState;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TemporaryMessageUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ClearFullCoverViewModel extends ViewModel {

    /**
     * The constructor takes these in a different order (AsrUseCase, TemporaryMessageUseCase,
     * AppLaunchUseCase, TtsUseCase, QuickCommandUseCase), so positional callers must follow the
     * parameter list.
     */
    private final AsrUseCase conversation;
    private final TtsUseCase sessionRepository;
    private final QuickCommandUseCase speechRepository;
    private final AppLaunchUseCase dialogStore;
    private final TemporaryMessageUseCase loadingSource;

    /**
     * A PublishSubject replays nothing, so a value pushed before observeTexts is subscribed never
     * reaches the view.
     */
    private final Subject<ConversationTextEvent> textStates = PublishSubject.create();

    public ClearFullCoverViewModel(
            AsrUseCase conversation,
            TemporaryMessageUseCase loadingSource,
            AppLaunchUseCase dialogStore,
            TtsUseCase sessionRepository,
            QuickCommandUseCase speechRepository
    ) {
        this.conversation = conversation;
        this.loadingSource = loadingSource;
        this.dialogStore = dialogStore;
        this.sessionRepository = sessionRepository;
        this.speechRepository = speechRepository;
    }

    private ConversationTextEvent toTextEvent(AsrEvent asrEvent) {
        boolean isFinal = asrEvent.isFinal();
        String text = asrEvent.getText();
        // dialogId gets the quoted display string and text gets the raw ASR text. A non-final hi
        // yields a dialogId of a quote mark plus hi, and a text of hi.
        return new ConversationTextEvent('"' + text + (isFinal ? '"' : "") , text, ASR, isFinal);
    }

    public Observable<AppLaunchData> observeActiveItems() {
        return dialogStore.getDirectLaunchEvents()
                .filter(it -> !it.getEvent().isFinished() && !it.getEvent().isHandsFree());
    }

    public Observable<Float> observeVolume() {
        return conversation.getVolume();
    }

    public Observable<ActionStatus> observeSession() {
        return sessionRepository.observeServerTts();
    }

    public Observable<ConversationTextEvent> observeTexts() {
        // Items are ordered by arrival, not by source. Only launch items in PRE_PUNCH_OUT_TTS
        // whose event does not skip launch TTS become text, using the payload type as both
        // dialogId and text. Only that branch is delayed by 210 ms, so ASR or loading text can
        // overtake it. The delay runs on RxJava's computation scheduler by default, so observeOn
        // moves those events back to the Android main thread.
        return
                conversation.getAsrResults()
                        .map(this::toTextEvent)
                        .mergeWith(loadingSource.observeTemporaryMessage()
                                .map(message -> new ConversationTextEvent(message, message, LOADING_MESSAGE, false)))
                        .mergeWith(dialogStore.getDirectLaunchEvents()
                                .filter(item -> item.getState() == AppLaunchState.PRE_PUNCH_OUT_TTS)
                                .filter(item -> !item.getEvent().isSkipLaunchTts())
                                .map(item -> new ConversationTextEvent(item.getEvent().getPayloadType(), item.getEvent().getPayloadType(), PUNCH_OUT_TTS, false))
                                .delay(210L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread()))
                        .mergeWith(textStates.hide())
                        .doOnNext(s -> LogModule.MainUi.debug("ClearFullCoverViewModel", "text state : " + s))
                ;
    }

    public Observable<TtsState> observeMessages() {
        return sessionRepository.observeTtsStates();
    }

    public boolean isListening() {
        // Returns the quick command use case's running flag at the moment of the call.
        return speechRepository.isQuickCommandRunning();
    }
}
