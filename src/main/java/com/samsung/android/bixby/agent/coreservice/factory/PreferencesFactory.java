/*
 * Supplies a DrivingModeDisplayHandler by calling RequestResponseModule.createSink through a
 * static proxy that rejects null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DrivingModeDisplayHandler via RequestResponseModule.createSink. It has no
 * dependencies.
 */
public final class PreferencesFactory implements Factory<DrivingModeDisplayHandler> {
    private final RequestResponseModule module;

    public PreferencesFactory(RequestResponseModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(RequestResponseModule module) {
        return new PreferencesFactory(module);
    }

    public static DrivingModeDisplayHandler proxyProvidePreferences(RequestResponseModule instance) {
        // A null from createSink is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.createSink(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DrivingModeDisplayHandler get() {
        // Delegates on every call, so whether one handler is shared depends on createSink or on
        // the component's scoping.
        return proxyProvidePreferences(module);
    }
}
