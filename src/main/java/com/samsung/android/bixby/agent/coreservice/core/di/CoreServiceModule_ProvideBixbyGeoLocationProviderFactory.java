/*
 * Supplies IBixbyGeoLocationProvider by pulling a GeoLocationManager from its provider on each get
 * and passing it to the module, which returns it unchanged. The static helper performs the null
 * check, so a null manager from the provider ends in NullPointerException with the non-@Nullable
 * message.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.location.GeoLocationManager;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideBixbyGeoLocationProviderFactory implements Factory<IBixbyGeoLocationProvider> {
    public final CoreServiceModule module;

    /**
     * Consulted on each get, not in the constructor, so the scoping the graph gives
     * GeoLocationManager decides whether calls share one manager.
     */
    public final Provider<GeoLocationManager> geoLocationManagerProvider;

    public CoreServiceModule_ProvideBixbyGeoLocationProviderFactory(
            CoreServiceModule module,
            Provider<GeoLocationManager> geoLocationManagerProvider) {
        this.module = module;
        this.geoLocationManagerProvider = geoLocationManagerProvider;
    }

    @Override
    public IBixbyGeoLocationProvider get() {
        return provideBixbyGeoLocationProvider(module, geoLocationManagerProvider.get());
    }

    public static CoreServiceModule_ProvideBixbyGeoLocationProviderFactory create(
            CoreServiceModule module,
            Provider<GeoLocationManager> geoLocationManagerProvider) {
        return new CoreServiceModule_ProvideBixbyGeoLocationProviderFactory(module, geoLocationManagerProvider);
    }

    public static IBixbyGeoLocationProvider provideBixbyGeoLocationProvider(
            CoreServiceModule instance,
            GeoLocationManager geoLocationManager) {
        // The module returns its argument, so this check fails only when the provider itself
        // produced null.
        return Preconditions.checkNotNull(instance.provideBixbyGeoLocationProvider(geoLocationManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
