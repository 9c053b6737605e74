/*
 * Adapts a CommonModule to dagger's Factory<ThreadExecutors>. get() goes through the static
 * provideExecutor, so the module's result is null-checked before use.
 */
package com.samsung.android.bixby.companion.repository.common.di;

import dagger.internal.Preconditions;
import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;

import dagger.internal.Factory;

public final class CommonModule_ProvideExecutorFactory implements Factory<ThreadExecutors> {
    /**
     * Nothing is cached here. CommonModule.provideExecutor builds a new ThreadExecutors on each
     * call, so two get() calls yield two distinct executor objects.
     */
    private final CommonModule module;

    public CommonModule_ProvideExecutorFactory(CommonModule commonModule) {
        this.module = commonModule;
    }

    public static CommonModule_ProvideExecutorFactory create(CommonModule commonModule) {
        return new CommonModule_ProvideExecutorFactory(commonModule);
    }

    /**
     * Static form used by get(), so both paths pass the result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static ThreadExecutors provideExecutor(CommonModule commonModule) {
        ThreadExecutors executors = commonModule.provideExecutor();
        // Throws if the module returned null, so a null executor never reaches callers.
        Preconditions.checkNotNullFromProvides(executors);
        return executors;
    }

    @Override
    public ThreadExecutors get() {
        return provideExecutor(this.module);
    }
}
