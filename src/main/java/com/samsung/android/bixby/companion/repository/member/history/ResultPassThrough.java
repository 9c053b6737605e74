package com.samsung.android.bixby.companion.repository.member.history;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// Identity mapping used to flatten the retry delay streams.
public final class ResultPassThrough implements Function {

    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final ResultPassThrough INSTANCE = new ResultPassThrough();

    private ResultPassThrough() {
    }

    @Override
    public final Object apply(Object input) {
        // A non-Observable input fails here with ClassCastException.
        return (Observable) input;
    }
}
