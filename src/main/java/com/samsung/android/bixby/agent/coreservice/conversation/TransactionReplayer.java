/*
 * Replays a stored transaction when a time callback fires, using the received value as the request
 * id.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.TimeListener;

import dagger.Lazy;

public class TransactionReplayer implements TimeListener {
    private final ExtendedVoiceServiceController capsuleSession;
    private final Lazy<Database> dbProvider;
    private final Lazy<ReplayTransactionHandler> transactionProvider;

    public TransactionReplayer(ExtendedVoiceServiceController capsuleSession, Lazy<Database> dbProvider, Lazy<ReplayTransactionHandler> transactionProvider) {
        this.capsuleSession = capsuleSession;
        this.dbProvider = dbProvider;
        this.transactionProvider = transactionProvider;
    }

    @Override
    public void onTime(long time) {
        LogModule.CoreSvc.info("TransactionService", "replayTransaction. Request Id = " + time);
        // The session is started with these flags before the replay; the handler is a dagger Lazy,
        // so this get creates it if nothing has fetched it before.
        this.capsuleSession.startWithFlags(true, false);
        this.transactionProvider.get().replayTransactionById(time);
    }
}
