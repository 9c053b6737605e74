/*
 * Adapts an injected dagger Lazy cloud ASR executor to a plain Supplier; the executor is created
 * on the first get() and the same instance is returned after that.
 */
package com.samsung.android.bixby.agent.connection.supplier;

import com.samsung.android.bixby.agent.connection.IAsrRequestExecutor;

import dagger.Lazy;

import java.util.function.Supplier;

public class AsrRequestExecutorSupplier implements Supplier<IAsrRequestExecutor> {

    public Lazy<IAsrRequestExecutor> mCloudAsrRequestExecutor;

    public AsrRequestExecutorSupplier(Lazy<IAsrRequestExecutor> cloudAsrRequestExecutor) {
        mCloudAsrRequestExecutor = cloudAsrRequestExecutor;
    }

    @Override
    public IAsrRequestExecutor get() {
        return mCloudAsrRequestExecutor.get();
    }
}
