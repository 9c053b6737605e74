/*
 * Adapts an injected dagger Lazy cloud executor to a Supplier. get(), getMdeRequestExecutor() and
 * getAnalyticsRequestExecutor() all return the same lazily created instance, so callers of all
 * three share one cloud executor.
 */
package com.samsung.android.bixby.agent.connection.supplier;

import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;

import dagger.Lazy;

import java.util.function.Supplier;

public class BixbyRequestExecutorSupplier implements Supplier<IBixbyRequestExecutor> {

    public Lazy<IBixbyRequestExecutor> mCloudBixbyRequestExecutor;

    public BixbyRequestExecutorSupplier(Lazy<IBixbyRequestExecutor> cloudBixbyRequestExecutor) {
        mCloudBixbyRequestExecutor = cloudBixbyRequestExecutor;
    }

    @Override
    public IBixbyRequestExecutor get() {
        return mCloudBixbyRequestExecutor.get();
    }

    public IBixbyRequestExecutor getMdeRequestExecutor() {
        return mCloudBixbyRequestExecutor.get();
    }

    public IBixbyRequestExecutor getAnalyticsRequestExecutor() {
        return mCloudBixbyRequestExecutor.get();
    }
}
