/*
 * Builds ActivityRepository instances for the dependency graph. On each get call it pulls a
 * Context and a ThreadExecutors from its two providers and hands them to the repository
 * constructor.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.activity;

import android.content.Context;

import com.samsung.android.bixby.companion.repository.common.utils.ThreadExecutors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityRepository_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider executorProvider;

    public ActivityRepository_Factory(Provider contextProvider, Provider executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ActivityRepository get() {
        // Both providers are read on every call, and a new repository is returned each time, so
        // sharing one instance depends on the DoubleCheck wrapper the component puts around this
        // factory. A provider yielding another type fails here with ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (ThreadExecutors) this.executorProvider.get());
    }

    public static ActivityRepository_Factory create(Provider contextProvider, Provider executorProvider) {
        return new ActivityRepository_Factory(contextProvider, executorProvider);
    }

    public static ActivityRepository newInstance(Context context, ThreadExecutors executor) {
        return new ActivityRepository(context, executor);
    }
}
