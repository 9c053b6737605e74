/*
 * Gathers error, navigation, app-launch, TTS and capsule streams for a UI state controller and
 * adds state to some of them. Two flags gate the capsule streams: a capsule show passes once until
 * resetCapsuleShowFlag, and a cancel request blocks client function calls until
 * resetCapsuleCancelFlag. A direct app launch requested while TTS plays keeps its event pending
 * until TTS reports DONE. The flags and the pending event are plain fields shared by every
 * subscription, and they change only while the returned observables are subscribed.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import com.samsung.android.bixby.agent.mainui.data.AppInstallInfo;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchData;
import com.samsung.android.bixby.agent.mainui.data.AppLaunchState;
import com.samsung.android.bixby.agent.mainui.data.ClientFunctionCallData;
import com.samsung.android.bixby.agent.mainui.data.ErrorEvent;
import com.samsung.android.bixby.agent.mainui.data.TtsState;
import com.samsung.android.bixby.agent.mainui.domain.AppLaunchUseCase;
import com.samsung.android.bixby.agent.mainui.domain.CapsuleUseCase;
import com.samsung.android.bixby.agent.mainui.domain.ErrorUseCase;
import com.samsung.android.bixby.agent.mainui.domain.NavigationUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;

import io.reactivex.Observable;

public class UiStateControllerModel {

    public final ErrorUseCase mErrorUseCase;
    public final NavigationUseCase mNavigationUseCase;
    public final AppLaunchUseCase mAppLaunchUseCase;
    public final TtsUseCase mTtsUseCase;
    public final CapsuleUseCase mCapsuleUseCase;

    /**
     * Set by the first capsule show event passed on; only resetCapsuleShowFlag clears it.
     */
    public boolean mIsCapsuleShowSent;
    /**
     * Set on each cancel request; while true, every client function call request is dropped.
     */
    public boolean mIsCapsuleRequestCanceled;
    /**
     * Holds at most one event; a later direct launch during TTS replaces an earlier one not yet
     * run.
     */
    public AppLaunchEvent mPendingAppLaunchEvent;

    public UiStateControllerModel(ErrorUseCase errorUseCase,
            NavigationUseCase navigationUseCase,
            AppLaunchUseCase appLaunchUseCase,
            TtsUseCase ttsUseCase,
            CapsuleUseCase capsuleUseCase) {
        mErrorUseCase = errorUseCase;
        mNavigationUseCase = navigationUseCase;
        mAppLaunchUseCase = appLaunchUseCase;
        mTtsUseCase = ttsUseCase;
        mCapsuleUseCase = capsuleUseCase;
    }

    public Observable<ErrorEvent> getBixbyErrors() {
        return mErrorUseCase.getBixbyErrors();
    }

    public Observable<Empty> getCapsuleShowEvents() {
        // Example: shows A and B arrive, A passes and sets the flag, B is dropped; after
        // resetCapsuleShowFlag the next show passes again.
        return mNavigationUseCase.getCapsuleShowEvents()
                .filter(capsuleShowEvent -> !mIsCapsuleShowSent)
                .doOnNext(capsuleShowEvent -> mIsCapsuleShowSent = true);
    }

    public Observable<Empty> getCapsuleCancelRequests() {
        return mNavigationUseCase.getCancelCapsuleRequests()
                .doOnNext(unused -> mIsCapsuleRequestCanceled = true);
    }

    public Observable<AppInstallInfo> getAppInstallEvents() {
        return mNavigationUseCase.getAppInstallEvents();
    }

    public Observable<AppLaunchData> getAppLaunchActionRequests() {
        return mAppLaunchUseCase.getAppLaunchActionRequests()
                .doOnNext(data -> {
                    if (data.getState() == AppLaunchState.DIRECT_APP_LAUNCH
                            && mTtsUseCase.isPlaying()) {
                        mPendingAppLaunchEvent = data.getEvent();
                    }
                })
                .mergeWith(mTtsUseCase.getTtsStates()
                        .filter(state -> state == TtsState.DONE)
                        .doOnNext(state -> {
                            if (mPendingAppLaunchEvent != null) {
                                mPendingAppLaunchEvent.doAction();
                                mPendingAppLaunchEvent = null;
                            }
                        })
                        .flatMap(unused -> Observable.never()));
    }

    public Observable<ClientFunctionCallData> getClientFunctionCallActionRequests() {
        return mAppLaunchUseCase.getClientFunctionCallActionRequests()
                .filter(clientFunctionCallData -> !mIsCapsuleRequestCanceled);
    }

    public Observable<Empty> getAppLaunches() {
        return mAppLaunchUseCase.getAppLaunches();
    }

    public void stopTts() {
        mTtsUseCase.stop();
    }

    public void resetCapsuleShowFlag() {
        mIsCapsuleShowSent = false;
    }

    public void resetCapsuleCancelFlag() {
        mIsCapsuleRequestCanceled = false;
    }

    public void sendEdgeCaseEvent() {
        mErrorUseCase.sendEdgeCaseEventToStream();
    }

    public Observable<UiCapsuleInfo> getCapsuleInfoEvents() {
        return mCapsuleUseCase.getCapsuleInfoEvents();
    }
}
