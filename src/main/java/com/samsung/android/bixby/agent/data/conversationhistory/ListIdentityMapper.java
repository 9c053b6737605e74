/*
 * Identity function handed to flattenAsObservable in the quick command lookup, so each History in
 * a fetched list is emitted as its own item.
 */
package com.samsung.android.bixby.agent.data.conversationhistory;

import com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory.History;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListIdentityMapper implements Function<List<History>, Iterable<History>> {
    public static final ListIdentityMapper INSTANCE = new ListIdentityMapper();

    private ListIdentityMapper() {
    }

    @Override
    public final Iterable<History> apply(List<History> it) {
        return it;
    }
}
