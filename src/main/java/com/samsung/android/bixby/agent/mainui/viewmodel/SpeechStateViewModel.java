/*
 * Holds the latest StatusInfo parsed from an edge-case Bundle, answers questions about it, and can
 * stop TTS. Until updateFromBundle runs, every getter reads StatusInfo.empty().
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.StatusInfo;

import io.reactivex.Observable;

public class SpeechStateViewModel extends ViewModel {

	private final TtsUseCase conversation;

	/**
	 * Replaced as a whole on each updateFromBundle call.
	 */
	private StatusInfo speechState = StatusInfo.empty();

	public SpeechStateViewModel(TtsUseCase conversation) {
		this.conversation = conversation;
	}

	public int getStateCode() {
		return speechState.getCode();
	}

	public String getStateText() {
		return speechState.getLabel();
	}

	public void updateFromBundle(Bundle bundle) {
		this.speechState = EdgeCaseChecker.parseEdgeCaseBundle(bundle);
	}

	public boolean isActive() {
		return speechState.isEnabled();
	}

	public boolean isPaused() {
		return speechState.isVisible();
	}

	public Observable<ActionStatus> observeSession() {
		// The label is read when this method is called, so a later updateFromBundle does not
		// change a stream that was already returned.
		return conversation.getServerTts(speechState.getLabel());
	}

	public void clearSession() {
		conversation.stop();
	}
}
