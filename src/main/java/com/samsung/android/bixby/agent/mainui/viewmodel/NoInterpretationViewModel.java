/*
 * Turns session events from a session use case into one stream of Empty signals for the
 * no-interpretation screen.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.mainui.domain.SessionUseCase;
import com.samsung.android.bixby.agent.mainui.type.Empty;

import io.reactivex.Observable;

public class NoInterpretationViewModel extends ViewModel {

    public final SessionUseCase mSessionUseCase;

    public NoInterpretationViewModel(SessionUseCase sessionUseCase) {
        mSessionUseCase = sessionUseCase;
    }

    /**
     * False clear values are dropped, so each true clear and each timer expiry yields one Empty;
     * for example clears true, false, true plus one expiry give three signals.
     */
    public Observable<Empty> getSessionClearEvents() {
        return mSessionUseCase.getSessionClearEvents()
                .filter(cleared -> cleared)
                .map(cleared -> Empty.INSTANCE)
                .mergeWith(mSessionUseCase.getSessionTimerExpiredEvents());
    }
}
