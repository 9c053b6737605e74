/*
 * Adapts a list Consumer to the raw Function interface so it can be passed where a function is
 * expected.
 */
package com.samsung.android.bixby.agent.history;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public final class ListConsumerFunction implements Function {

    public final Consumer consumer;

    public ListConsumerFunction(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Object apply(Object list) {
        // The argument is cast to List without a check, so an input that is not a list throws
        // ClassCastException; the function always returns null.
        BixbyHistory.applyListConsumer(this.consumer, (List) list);
        return null;
    }
}
