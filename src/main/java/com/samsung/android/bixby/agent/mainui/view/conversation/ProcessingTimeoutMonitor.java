/*
 * Watches for a conversation view that stays in processing too long. startMonitoring arms a
 * 30-second timer and cancelMonitoring disarms it; if the timer fires, a diagnostic report is
 * sent.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.diagnostics.DiagMonLogHelper;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationViewModel;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

class ProcessingTimeoutMonitor {
    private Disposable timeoutTask;

    void startMonitoring(ConversationViewModel viewModel) {
        // Re-arming cancels any earlier timer, so at most one runs.
        cancelMonitoring();
        // The timer fires on the RxJava computation scheduler. The conversation and session ids
        // are read at that moment, not when monitoring starts.
        timeoutTask = Completable.timer(30, TimeUnit.SECONDS)
                .subscribe(() -> {
                    LogModule.MainUi.info("ConversationDiagMonLogger", "processing is longer than 30 secs");
                    DiagMonLogHelper.reportUnfinishedConversationView(
                            System.currentTimeMillis(),
                            ConversationSession.getInstance().getConversationId(),
                            viewModel.getSessionId());
                });
    }

    void cancelMonitoring() {
        if (timeoutTask != null && !timeoutTask.isDisposed()) {
            timeoutTask.dispose();
        }
    }
}
