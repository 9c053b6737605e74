/*
 * Caches the result of a one-argument function: the first get computes it under a lock, and later
 * calls return that value and ignore their argument.
 */
package com.samsung.android.bixby.agent.common.util.e1;

import java.util.function.Function;

public class Lazy<Param, Ret> {
    private volatile Function<Param, Ret> initializer;
    private volatile Ret value;

    public Lazy(Function<Param, Ret> initializer) {
        this.initializer = initializer;
    }

    public synchronized Ret get(Param param) {
        if (value == null) {
            value = initializer.apply(param);
            initializer = null;
        }
        return value;
    }
}
