/*
 * Tracks pocket-mode and accidental-touch popup state from system broadcasts received between
 * onStart and onStop. Whenever the pocket flag changes, it tells every state listener of the voice
 * controller through onMuteChanged. blockTouchInPocketMode sets the flag to true and starts a
 * 1-second timer that clears it unless a broadcast arrives first, because every handled broadcast
 * cancels that timer. A popup broadcast marks the popup active and starts a 10-second timer that
 * clears it; it also stops listening when the built-in mic is the input.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.controller.BixbyController;
import com.samsung.android.bixby.agent.input.InputMethodType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PocketModeStateChecker implements LifecycleCallback {
    private final static String TAG = "PocketModeStateChecker";

    private static final String POCKET_MODE_CHECK_INTENT = "com.samsung.android.bixby.intent.action.POCKET_MODE_CHECK";

    private Context context;
    private com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController listenerRegistry;
    private boolean accidentalPopupActive = false;
    /**
     * Starts true, so the first notify with false counts as a change and reaches listeners.
     */
    private boolean pocketModeState = true;
    /**
     * Each subscribe starts a new countdown, so callers dispose the earlier subscription before
     * subscribing again to avoid two timeouts.
     */
    private final Observable<Long> accidentalPopupTimer;
    private final Observable<Long> pocketCheckTimer;
    private Disposable accidentalPopupDisposable;
    private Disposable pocketCheckDisposable;

    private BroadcastReceiver pocketModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            LogModule.CoreSvc.info(TAG, action);

            // Every action except RECOG_POCKET_MODE leaves this false, so a popup click or close
            // also reports "not in pocket".
            boolean inPocketModeState = false;
            BixbyController controller = (BixbyController) BixbyController.getInstance(PocketModeStateChecker.this.context);

            switch (action) {
                case "com.samsung.intent.action.KSO_SHOW_POPUP":
                    accidentalPopupActive = true;
                    if (accidentalPopupDisposable != null && !accidentalPopupDisposable.isDisposed()) {
                        accidentalPopupDisposable.dispose();
                    }
                    // Restarts the 10-second window; a second popup broadcast extends it instead
                    // of stacking timeouts.
                    accidentalPopupDisposable = accidentalPopupTimer.subscribe();

                    if (listenerRegistry.getInputMethod() == InputMethodType.BUILTIN_MIC) {
                        controller.stopListening("Pocket Mode");
                    }
                    break;

                case "com.samsung.intent.action.KSO_CLICK_OK":
                case "com.samsung.intent.action.KSO_CLOSE_POPUP":
                    controller.unblockInvocation();
                    accidentalPopupActive = false;
                    break;

                case "com.samsung.intent.action.RECOG_POCKET_MODE":
                    inPocketModeState = true;
                    break;

                case "com.samsung.intent.action.RELEASE_POCKET_MODE":
                    accidentalPopupActive = false;
                    break;
            }

            // Any broadcast cancels the pending 1-second fallback, because the broadcast itself
            // carries the real state.
            if (pocketCheckDisposable != null && !pocketCheckDisposable.isDisposed()) {
                pocketCheckDisposable.dispose();
            }

            notifyPocketModeState(inPocketModeState);
        }
    };

    public PocketModeStateChecker(Context context, com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController listenerRegistry) {
        this.accidentalPopupTimer = Observable.timer(10000L, TimeUnit.MILLISECONDS).doOnComplete(() -> PocketModeStateChecker.this.onAccidentalPopupTimeout());
        this.pocketCheckTimer = Observable.timer(1000L, TimeUnit.MILLISECONDS).doOnComplete(() -> PocketModeStateChecker.this.onPocketCheckTimeout());
        this.context = context;
        this.listenerRegistry = listenerRegistry;
    }

    private void notifyPocketModeState(boolean inPocketMode) {
        LogModule.CoreSvc.info(TAG, "notifyPocketModeState prev = " + pocketModeState + ", next = " + inPocketMode);
        // Listeners are called only on a change; repeating the same value notifies no one.
        if (pocketModeState != inPocketMode) {
            pocketModeState = inPocketMode;
            this.listenerRegistry.forEachStateListener(listener -> PocketModeStateChecker.this.notifyListener(listener));
        }
    }

    private void onAccidentalPopupTimeout() {
        LogModule.CoreSvc.info(TAG, "accidentalPopupTimer TImeout");
        accidentalPopupActive = false;
    }

    private void onPocketCheckTimeout() {
        LogModule.CoreSvc.info(TAG, "mPocketModeCheckTimer Timeout");
        notifyPocketModeState(false);
    }

    private void notifyListener(BixbyStateListener l) {
        // The pocket flag is passed to listeners as the mute state.
        l.onMuteChanged(pocketModeState);
    }

    public void sendPocketModeCheckBroadcast() {
        LogModule.CoreSvc.info(TAG, "sendPocketModeCheckBroadcast");
        Intent intent = new Intent(POCKET_MODE_CHECK_INTENT);
        // Only receivers that hold this permission get the check request.
        this.context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.BIXBY_POCKET_MODE");
    }

    @Override
    public void onStart() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.intent.action.KSO_SHOW_POPUP");
        intentFilter.addAction("com.samsung.intent.action.KSO_CLICK_OK");
        intentFilter.addAction("com.samsung.intent.action.KSO_CLOSE_POPUP");
        intentFilter.addAction("com.samsung.intent.action.RECOG_POCKET_MODE");
        intentFilter.addAction("com.samsung.intent.action.RELEASE_POCKET_MODE");
        this.context.registerReceiver(pocketModeReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        this.context.unregisterReceiver(pocketModeReceiver);

        // Disposing stops pending timers so their timeout callbacks do not run after stop.
        if (accidentalPopupDisposable != null) {
            accidentalPopupDisposable.dispose();
        }

        if (pocketCheckDisposable != null) {
            pocketCheckDisposable.dispose();
        }
    }

    public void blockTouchInPocketMode() {
        LogModule.CoreSvc.info(TAG, "blockTouchinPocketMode");

        // Listeners are told they are muted at once, before any broadcast answers the check.
        notifyPocketModeState(true);

        // falls back to "not in pocket" when no broadcast arrives before the timer fires
        if (pocketCheckDisposable != null && !pocketCheckDisposable.isDisposed()) {
            pocketCheckDisposable.dispose();
        }
        // Example: called at 0 s with no broadcast, notify(false) runs at 1 s; if
        // RECOG_POCKET_MODE arrives at 0.5 s, the timer is disposed and the state stays true.
        pocketCheckDisposable = pocketCheckTimer.subscribe();
    }

    /**
     * Cleared by the 10-second timeout, by the OK or close broadcasts, and by the release
     * broadcast.
     */
    public boolean isAccidentalPopupActive() {
        return accidentalPopupActive;
    }
}
