/*
 * Turns keyguard state update broadcasts into a stream of UnlockState values holding the showing
 * and bouncer-showing flags, logging each one. Each call to observeState makes a separate
 * broadcast subscription on the given context, and the subscriber owns its disposal.
 */
package com.samsung.android.bixby.agent.mainui.window.unlock;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.rx.BroadcastObservables;

import io.reactivex.Observable;

public class UnlockStateObserver {

    /**
     * Immutable snapshot of the two keyguard flags from one broadcast.
     */
    public static class UnlockState {
        private final boolean mIsShowing;
        private final boolean mIsBouncerShowing;

        public UnlockState(boolean isShowing, boolean isBouncerShowing) {
            mIsShowing = isShowing;
            mIsBouncerShowing = isBouncerShowing;
        }

        public boolean isBouncerShowing() {
            return mIsBouncerShowing;
        }

        public boolean isShowing() {
            return mIsShowing;
        }

        @Override
        public String toString() {
            return "UnlockState {" +
                    "mIsShowing=" + mIsShowing +
                    ", mIsBouncerShowing=" + mIsBouncerShowing +
                    '}';
        }
    }

    /**
     * Missing extras default to false, so an update without them reads as neither showing nor
     * bouncer showing.
     */
    private UnlockState parseState(Intent intent) {
        final boolean isShowing = intent.getBooleanExtra("showing", false);
        final boolean isBouncerShowing = intent.getBooleanExtra("bouncerShowing", false);
        return new UnlockState(isShowing, isBouncerShowing);
    }

    public Observable<UnlockState> observeState(Context context) {
        return BroadcastObservables.observeActions(context, "com.samsung.keyguard.KEYGUARD_STATE_UPDATE")
                .map(this::parseState)
                .doOnNext(state -> LogModule.MainUi.info("UnlockReceiver", "unlock state : " + state));
    }
}
