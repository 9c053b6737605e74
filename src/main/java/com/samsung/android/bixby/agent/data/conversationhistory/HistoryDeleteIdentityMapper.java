package com.samsung.android.bixby.agent.data.conversationhistory;

import f.d.g0.j_2;
import f.d.q;
import f.d.u;

/**
 * Same unchanged pass-through as ObservableIdentityMapper, used by the retry step in
 * deleteHistoryRemote.
 */
public final class HistoryDeleteIdentityMapper implements j_2<q, u> {
    public static final HistoryDeleteIdentityMapper INSTANCE = new HistoryDeleteIdentityMapper();

    private HistoryDeleteIdentityMapper() {
    }

    @Override
    public final u apply(q it) {
        return it;
    }
}
