/*
 * Provides a ThreadPoolManager by calling CoreServiceModule.createThreadPoolManager on each get(),
 * with no other dependencies.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateFactory implements Factory<ThreadPoolManager> {
    private final CoreServiceModule module;

    public StateFactory(CoreServiceModule module) {
        this.module = module;
    }

    public static StateFactory create(CoreServiceModule module) {
        return new StateFactory(module);
    }

    public static ThreadPoolManager proxyProvideState(CoreServiceModule instance) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so get() never yields null.
        return Preconditions.checkNotNull(instance.createThreadPoolManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ThreadPoolManager get() {
        return proxyProvideState(module);
    }
}
