/*
 * Lets the capsule lock timeout screen ask the request-send use case to pop history.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.mainui.domain.RequestSendUseCase;

public class CapsuleLockTimeoutViewModel extends ViewModel {
    public final RequestSendUseCase mRequestSendUseCase;

    public CapsuleLockTimeoutViewModel(RequestSendUseCase requestSendUseCase) {
        mRequestSendUseCase = requestSendUseCase;
    }

    /**
     * Forwards the call directly, and adds no checks or state of its own.
     */
    public void popHistory() {
        mRequestSendUseCase.popHistory();
    }
}
