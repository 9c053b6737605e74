/*
 * Exposes TTS playback to the UI by passing play and stop straight through to the TtsUseCase it is
 * given.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;

public class BaseCapsuleViewModel extends ViewModel {

    public final TtsUseCase mTtsUseCase;

    public BaseCapsuleViewModel(TtsUseCase ttsUseCase) {
        mTtsUseCase = ttsUseCase;
    }

    /**
     * Neither method checks playback state, so any repeated or out-of-order calls reach the use
     * case unchanged.
     */
    public void playTts() {
        mTtsUseCase.play();
    }

    public void stopTts() {
        mTtsUseCase.stop();
    }

}
