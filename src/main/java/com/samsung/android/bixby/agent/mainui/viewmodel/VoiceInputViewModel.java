/*
 * Lets a voice input view control and watch a quick command. It can cancel the command, read
 * whether it is running, and observe its pause, progress and connection streams, all through
 * QuickCommandUseCase. stopTts goes to the TTS use case instead.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.data.QuickCommandProgress;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import io.reactivex.Observable;

public class VoiceInputViewModel extends ViewModel {

    private final QuickCommandUseCase quickCommandUseCase;
    private final AppLaunchUseCase appLaunchUseCase;
    private final TtsUseCase ttsUseCase;

    public VoiceInputViewModel(QuickCommandUseCase quickCommandUseCase, AppLaunchUseCase appLaunchUseCase, TtsUseCase ttsUseCase) {
        this.quickCommandUseCase = quickCommandUseCase;
        this.appLaunchUseCase = appLaunchUseCase;
        this.ttsUseCase = ttsUseCase;
    }

    public void cancelQuickCommand() {
        quickCommandUseCase.cancelQuickCommand();
    }

    public Observable<Boolean> observePauseState() {
        return quickCommandUseCase.pauseState();
    }

    public Observable<QuickCommandProgress> observeProgress() {
        return quickCommandUseCase.progress();
    }

    public Observable<Boolean> getConnectionState() {
        return quickCommandUseCase.connectionState();
    }

    public boolean isQuickCommandRunning() {
        // Returns the running flag at the moment of the call, not a stream.
        return quickCommandUseCase.isQuickCommandRunning();
    }

    public void stopTts() {
        // Calls only the TTS use case and does not touch the quick command use case.
        ttsUseCase.stop();
    }
}
