/*
 * Lazily creates a single shared instance by applying a provider function on the first get call,
 * then returns that same instance.
 */
package com.samsung.android.bixby.agent.common.util.factory;

import java.util.function.Function;

public class SingletonFactory<P, R> {
    public volatile Function<P, R> mInstanceProvider;
    public volatile R mInstance;

    public SingletonFactory(Function<P, R> instanceProvider) {
        mInstanceProvider = instanceProvider;
    }

    /**
     * Only the first successful call's param reaches the provider; later params are ignored.
     */
    public synchronized R get(P param) {
        if (mInstance == null) {
            mInstance = mInstanceProvider.apply(param);
            // the provider is only needed once
            mInstanceProvider = null;
        }
        return mInstance;
    }
}
