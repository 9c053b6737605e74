/*
 * Adapts a CommonModule to dagger's Factory<Context>. Both get() and the static path call the
 * module's provideAppContext, and its result is null-checked before it is handed out.
 */
package com.samsung.android.bixby.companion.repository.common.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CommonModule_ProvideAppContextFactory implements Factory<Context> {
    /**
     * Kept for the life of the factory and asked again on every get(), so nothing is cached here.
     * Each call returns whatever the application context getter returns at that moment.
     */
    private final CommonModule module;

    public CommonModule_ProvideAppContextFactory(CommonModule commonModule) {
        this.module = commonModule;
    }

    public static CommonModule_ProvideAppContextFactory create(CommonModule commonModule) {
        return new CommonModule_ProvideAppContextFactory(commonModule);
    }

    /**
     * Static form used by get(), so both paths pass the module's result through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static Context provideAppContext(CommonModule commonModule) {
        Context context = commonModule.provideAppContext();
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override
    public Context get() {
        return provideAppContext(this.module);
    }
}
