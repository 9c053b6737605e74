/*
 * Delays and toggles a processing state. After 2 seconds the input panel switches to dot mode and
 * the action center's action button is locked, and hiding reverses both. The input panel's dot
 * mode is the only state checked: showing is skipped when already in dot mode, and hiding acts
 * only when in it. View changes are posted to the main looper, and the pending timer is kept in
 * processingDisposable so later calls can cancel it.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Shows and hides the moment processing animation on the input panel.
 */
public class MomentProcessingHandler {

    /**
     * 2000 ms pass between triggerProcessingWithDelay and the processing view.
     */
    private static final long processingDelayMillis = TimeUnit.SECONDS.toMillis(2); // 2 seconds

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ActionCenterView actionCenterView;
    private final InputPanel inputPanel;
    private Disposable processingDisposable;

    MomentProcessingHandler(ActionCenterView actionCenterView, InputPanel inputPanel) {
        this.actionCenterView = actionCenterView;
        this.inputPanel = inputPanel;
    }

    private boolean isInputPanelActive() {
        return inputPanel.isDotMode();
    }

    private void showProcessingView() {
        actionCenterView.setActionButtonLocked(true);
        inputPanel.animateMicToDot();
    }

    private void hideProcessingView() {
        actionCenterView.setActionButtonLocked(false);
        inputPanel.cancelConversationLogo();
    }

    void disposeProcessing() {
        if (processingDisposable != null && !processingDisposable.isDisposed()) {
            LogModule.MainUi.info("FlexMomentProcessingHandler", "Dispose Moment Processing.");
            processingDisposable.dispose();
        }
    }

    void hideMomentProcessing() {
        // Outside dot mode there is nothing to hide, so only a pending timer is cancelled.
        if (!isInputPanelActive()) {
            disposeProcessing();
            return;
        }
        LogModule.MainUi.info("FlexMomentProcessingHandler", "Hide Moment Processing");
        handler.post(this::hideProcessingView);
    }

    public void stop() {
        // Disposing after hiding also cancels a pending timer in the dot-mode path, which
        // hideMomentProcessing alone skips.
        hideMomentProcessing();
        disposeProcessing();
    }

    void showMomentProcessing() {
        if (isInputPanelActive()) return;
        LogModule.MainUi.info("FlexMomentProcessingHandler", "Show Moment Processing");
        handler.post(this::showProcessingView);
    }

    public void triggerProcessingWithDelay() {
        // Any earlier timer is disposed first, so at most one is pending. When the timer completes
        // on the main thread, showMomentProcessing checks dot mode again before showing.
        if (isInputPanelActive()) return;

        LogModule.MainUi.info("FlexMomentProcessingHandler", "triggerProcessingWithDelay");
        disposeProcessing();

        processingDisposable = Observable.timer(processingDelayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::showMomentProcessing)
                .subscribe();
    }
}
