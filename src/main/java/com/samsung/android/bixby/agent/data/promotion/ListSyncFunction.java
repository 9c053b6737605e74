/*
 * Stateless singleton function that passes a list to PromotionRepositoryImpl.ListSync.sync and
 * then returns that same list reference.
 */
package com.samsung.android.bixby.agent.data.promotion;

import java.util.List;

public final class ListSyncFunction implements androidx.arch.core.util.Function {
    public static final ListSyncFunction INSTANCE = new ListSyncFunction();

    private ListSyncFunction() {
    }

    @Override
    public final Object apply(Object it) {
        List it2 = (List) it;
        PromotionRepositoryImpl.ListSync.sync(it2);
        return it2;
    }
}
