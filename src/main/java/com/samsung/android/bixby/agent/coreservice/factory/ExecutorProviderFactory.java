/*
 * Provides a QuickCommandDecisionHandler from
 * EventHandlerModule.createQuickCommandDecisionHandler, which takes no arguments, so the factory
 * needs no providers, only the module.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorProviderFactory implements Factory<QuickCommandDecisionHandler> {
    private final EventHandlerModule module;

    public ExecutorProviderFactory(EventHandlerModule module) {
        this.module = module;
    }

    public static ExecutorProviderFactory create(EventHandlerModule module) {
        return new ExecutorProviderFactory(module);
    }

    public static QuickCommandDecisionHandler provideInstance(EventHandlerModule module) {
        return Preconditions.checkNotNull(
                module.createQuickCommandDecisionHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuickCommandDecisionHandler get() {
        return provideInstance(module);
    }
}
