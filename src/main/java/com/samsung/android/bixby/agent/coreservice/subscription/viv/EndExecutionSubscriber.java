/*
 * When an execution ends, and it was not an ASR failure, records a transaction for the current
 * history item and tells the web view renderer that the request ended. The event's request id is
 * used unless it is -1; then the current item's id text is used, and with neither only a log is
 * written. An ASR failure skips both steps.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;
import com.tellerix.protos.viv.EndExecution;

import dagger.Lazy;

public class EndExecutionSubscriber implements EventSubscriber<BixbyEvent> {
    private static final String TAG = "EndExecutionSubscriber";

    public final WvCommandRequester mWvCommandRequester;
    public final Lazy<Database> mTransactionRepository;
    public final BixbyHistory mBixbyHistory;

    public EndExecutionSubscriber(WvCommandRequester wvCommandRequester,
                                  Lazy<Database> transactionRepository,
                                  BixbyHistory bixbyHistory) {
        mWvCommandRequester = wvCommandRequester;
        mTransactionRepository = transactionRepository;
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        EndExecution endExecution = event.getPlatformEvent().getEndExecution();
        long requestId = event.getRequestId();
        String fetchId = event.getFetchId();

        Log.CoreSvc.v(TAG, "RequestId = " + requestId + ", fetchId = " + fetchId + ", ASR failure? " + endExecution.getAsrFailure());

        boolean isAsrFailure = endExecution.getAsrFailure();
        if (!isAsrFailure) {
            // add transaction
            HistoryItem execution = mBixbyHistory.peekCurrent();
            if (execution != null) {
                // The transaction uses the current history item's request id, which need not match
                // the event's requestId.
                mTransactionRepository.get().addTransactionAsync(Long.valueOf(execution.getRequest().getRequestId()));
            }

            Log.CoreSvc.w(TAG, "Not ASR failure, call on Renderer.onEnd");

            try {
                // -1 marks an event without a request id.
                if (requestId != -1) {
                    mWvCommandRequester.rendererOnEnd(String.valueOf(requestId));
                } else if (execution != null) {
                    mWvCommandRequester.rendererOnEnd(execution.getRequest().getRequestIdText());
                } else {
                    Log.CoreSvc.w(TAG, "BixbyHistoryItem is:\n" + execution);
                }
            } catch (Exception e) {
                Log.CoreSvc.e(TAG, "Failed", e);
            }
        } else {
            Log.CoreSvc.w(TAG, "That was ASR failure, skip onEnd");
        }
    }

}
