/*
 * Stateless RxJava Function, shared through its single INSTANCE, that casts the incoming value to
 * a List, passes it to a static ConversationHistoryRepository helper, then returns that same list
 * reference downstream.
 */
package com.samsung.android.bixby.agent.data.memberrepository.conversationhistory;

import io.reactivex.functions.Function;

import java.util.List;

public final class HistoryListDeleteQuickcommand implements Function {
    public static final HistoryListDeleteQuickcommand INSTANCE = new HistoryListDeleteQuickcommand();

    private HistoryListDeleteQuickcommand() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = (List) obj;
        ConversationHistoryRepository._lambda$deleteQuickcommandHistory$24(list);
        return list;
    }
}
