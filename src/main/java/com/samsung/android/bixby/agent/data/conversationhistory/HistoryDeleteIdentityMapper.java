/*
 * Identity function used in the delete retry logic: flatMap with it flattens each inner timer or
 * error, so a timer tick resubscribes and an error ends retries.
 */
package com.samsung.android.bixby.agent.data.conversationhistory;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class HistoryDeleteIdentityMapper implements Function<Observable<?>, ObservableSource<?>> {
    public static final HistoryDeleteIdentityMapper INSTANCE = new HistoryDeleteIdentityMapper();

    private HistoryDeleteIdentityMapper() {
    }

    @Override
    public final ObservableSource<?> apply(Observable<?> it) {
        return it;
    }
}
