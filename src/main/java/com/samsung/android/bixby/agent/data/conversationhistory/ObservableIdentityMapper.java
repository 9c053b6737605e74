package com.samsung.android.bixby.agent.data.conversationhistory;

import f.d.g0.j_2;
import f.d.q;
import f.d.u;

/**
 * Returns its input unchanged; q is assignable to u, so no conversion takes place.
 */
public final class ObservableIdentityMapper implements j_2<q, u> {
    public static final ObservableIdentityMapper INSTANCE = new ObservableIdentityMapper();

    private ObservableIdentityMapper() {
    }

    @Override
    public final u apply(q it) {
        return it;
    }
}
