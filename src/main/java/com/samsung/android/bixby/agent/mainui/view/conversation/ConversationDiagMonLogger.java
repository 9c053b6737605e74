/*
 * Reports a diagnostic error when conversation processing runs longer than 30 seconds. Starting
 * arms a one-shot timer after cancelling any earlier one, and stopping before it fires suppresses
 * the report.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.diagmon.CoreServiceLogHelper;
import com.samsung.android.bixby.agent.mainui.viewmodel.ConversationViewModel;
import com.samsung.android.bixby.agent.session.Session;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ConversationDiagMonLogger {

    private static final String TAG = "ConversationDiagMonLogger";

    public Disposable mLoggingTimerDisposable;

    public void startProcessingLoggingTimer(@NonNull ConversationViewModel viewModel) {
        // Cancels any pending timer first, so repeated starts never leave an older timer running
        // to report separately.
        stopProcessingLoggingTimer();
        // Completable.timer emits once after 30 seconds, by default on RxJava's computation
        // scheduler.
        mLoggingTimerDisposable = Completable.timer(30, TimeUnit.SECONDS)
                .subscribe( () -> {
                    Log.MainUi.i(TAG, "processing is longer than 30 secs");
                    // The view model captured at start supplies the session id when the timer
                    // fires.
                    CoreServiceLogHelper.reportConversationViewUnfinishedError(System.currentTimeMillis(),
                            Session.getInstance().getConversationId(),
                            viewModel.getSessionId());
                });
    }

    public void stopProcessingLoggingTimer() {
        if (mLoggingTimerDisposable != null && !mLoggingTimerDisposable.isDisposed()) {
            mLoggingTimerDisposable.dispose();
        }
    }
}
