/*
 * Hands a conversation info view its ASR text, prompt flag, quick-command progress, volume and TTS
 * streams from the injected use cases. It holds no mutable state and issues no commands. Every
 * method returns a stream, and two of them are transformed on the way.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.AppLaunchData;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import io.reactivex.Observable;

public class ConversationInfoViewModel extends ViewModel {

    private final AsrUseCase asrUseCase;
    private final QuickCommandUseCase quickCommandUseCase;
    private final CapsuleUseCase capsuleUseCase;
    private final TtsUseCase ttsUseCase;
    private final AppLaunchUseCase appLaunchUseCase;

    public ConversationInfoViewModel(AsrUseCase asrUseCase,
                                     QuickCommandUseCase quickCommandUseCase,
                                     CapsuleUseCase capsuleUseCase,
                                     TtsUseCase ttsUseCase,
                                     AppLaunchUseCase appLaunchUseCase) {
        this.asrUseCase = asrUseCase;
        this.quickCommandUseCase = quickCommandUseCase;
        this.capsuleUseCase = capsuleUseCase;
        this.ttsUseCase = ttsUseCase;
        this.appLaunchUseCase = appLaunchUseCase;
    }

    public Observable<AppLaunchData> observeActiveItems() {
        // Drops direct-launch items whose event is finished or hands-free, leaving only
        // unfinished, non-hands-free launches.
        return appLaunchUseCase.getDirectLaunchEvents()
                               .filter(it -> !it.getEvent()
                                           .isFinished() && !it.getEvent()
                                                      .isHandsFree());
    }

    public Observable<AsrEvent> observeAsrText() {
        // Partial text gets only an opening quote mark and final text gets both, so a final hello
        // comes out as hello between quote marks; the final flag is kept.
        return asrUseCase.getAsrResults()
                         .map(asrEvent -> {
                             boolean isFinal = asrEvent.isFinal();
                             return new AsrEvent('"' + asrEvent.getText() + (isFinal ? '"' : ""), isFinal);
                         });
    }

    public Observable<Boolean> observePrompt() {
        return capsuleUseCase.observePrompt();
    }

    public Observable<QuickCommandProgress> observeProgress() {
        return quickCommandUseCase.progress();
    }

    public Observable<Float> observeVolume() {
        return asrUseCase.getVolume();
    }

    public Observable<ActionStatus> observeTtsStatus() {
        // Server TTS status for whatever the TTS use case treats as current, unlike
        // AccountViewModel.observeSession, which passes a dialog id.
        return ttsUseCase.observeServerTts();
    }

    public Observable<TtsState> observeTtsState() {
        // A different TTS stream from the server status above, passed through unchanged.
        return ttsUseCase.observeTtsStates();
    }
}
