/*
 * Wraps CoreServiceModule.provideBixbyCapsuleListenerMap as a dagger Factory: get and the static
 * helper both end in the module method, and the result passes through Preconditions.checkNotNull,
 * which throws NullPointerException with the given message if the module returns null.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideBixbyCapsuleListenerMapFactory implements Factory<Map<IBixbyCapsuleListener, Handler>> {
    public final CoreServiceModule module;

    public CoreServiceModule_ProvideBixbyCapsuleListenerMapFactory(
            CoreServiceModule module) {
        this.module = module;
    }

    @Override
    public Map<IBixbyCapsuleListener, Handler> get() {
        // Each get returns a distinct map because the module method builds one per call.
        return provideBixbyCapsuleListenerMap(module);
    }

    public static CoreServiceModule_ProvideBixbyCapsuleListenerMapFactory create(
            CoreServiceModule module) {
        return new CoreServiceModule_ProvideBixbyCapsuleListenerMapFactory(module);
    }

    public static Map<IBixbyCapsuleListener, Handler> provideBixbyCapsuleListenerMap(
            CoreServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideBixbyCapsuleListenerMap(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
