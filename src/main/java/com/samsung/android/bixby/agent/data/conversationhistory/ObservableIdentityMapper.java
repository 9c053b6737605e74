package com.samsung.android.bixby.agent.data.conversationhistory;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Returns its input unchanged; an Observable is an ObservableSource, so no conversion takes place.
 */
public final class ObservableIdentityMapper implements Function<Observable<?>, ObservableSource<?>> {
    public static final ObservableIdentityMapper INSTANCE = new ObservableIdentityMapper();

    private ObservableIdentityMapper() {
    }

    @Override
    public final ObservableSource<?> apply(Observable<?> it) {
        return it;
    }
}
