package com.samsung.android.bixby.companion.repository.common.di;

import com.bumptech.glide.e_2;
import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;

import injection.Factory;

public final class CommonModule_ProvideExecutorFactory implements Factory<ThreadExecutors> {
    private final CommonModule module;

    public CommonModule_ProvideExecutorFactory(CommonModule commonModule) {
        this.module = commonModule;
    }

    public static CommonModule_ProvideExecutorFactory create(CommonModule commonModule) {
        return new CommonModule_ProvideExecutorFactory(commonModule);
    }

    /**
     * Static form used by get(), so both paths pass the result through e_2.m before returning it.
     */
    public static ThreadExecutors provideExecutor(CommonModule commonModule) {
        ThreadExecutors executors = commonModule.provideExecutor();
        e_2.m(executors);
        return executors;
    }

    @Override
    public ThreadExecutors get() {
        // Every get() builds a new ThreadExecutors, because the module creates one per call.
        return provideExecutor(this.module);
    }
}
