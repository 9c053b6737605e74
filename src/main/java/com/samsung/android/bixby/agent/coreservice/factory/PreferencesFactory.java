package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DrivingModeDisplayHandler via ServiceModule3.createSink. It has no
 * dependencies.
 */
public final class PreferencesFactory implements Factory<DrivingModeDisplayHandler> {
    private final ServiceModule3 module;

    public PreferencesFactory(ServiceModule3 module) {
        this.module = module;
    }

    public static PreferencesFactory create(ServiceModule3 module) {
        return new PreferencesFactory(module);
    }

    public static DrivingModeDisplayHandler proxyProvidePreferences(ServiceModule3 instance) {
        // A null from createSink throws NullPointerException here.
        return Preconditions.checkNotNull(instance.createSink(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DrivingModeDisplayHandler get() {
        return proxyProvidePreferences(module);
    }
}
