/*
 * Same shape as the capsule listener map factory but for core listeners: get forwards to the
 * static helper, which calls the module method and rejects a null result with
 * NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCoreListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideBixbyCoreListenerMapFactory implements Factory<Map<IBixbyCoreListener, Handler>> {
    public final CoreServiceModule module;

    public CoreServiceModule_ProvideBixbyCoreListenerMapFactory(
            CoreServiceModule module) {
        this.module = module;
    }

    @Override
    public Map<IBixbyCoreListener, Handler> get() {
        return provideBixbyCoreListenerMap(module);
    }

    public static CoreServiceModule_ProvideBixbyCoreListenerMapFactory create(
            CoreServiceModule module) {
        return new CoreServiceModule_ProvideBixbyCoreListenerMapFactory(module);
    }

    public static Map<IBixbyCoreListener, Handler> provideBixbyCoreListenerMap(
            CoreServiceModule instance) {
        // The module creates a ConcurrentHashMap on every call, so this check does not fail here
        // and each get yields a separate map.
        return Preconditions.checkNotNull(instance.provideBixbyCoreListenerMap(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
