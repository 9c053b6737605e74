/*
 * Stateless RxJava Function, shared through its single INSTANCE, that casts the incoming value to
 * an Observable, passes it to a static ConversationHistoryRepository helper, then returns that
 * same Observable reference.
 */
package com.samsung.android.bixby.agent.data.memberrepository.conversationhistory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class HistoryObservableStep8 implements Function {
    public static final HistoryObservableStep8 INSTANCE = new HistoryObservableStep8();

    private HistoryObservableStep8() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Observable observable = (Observable) obj;
        ConversationHistoryRepository._lambda$null$8(observable);
        return observable;
    }
}
