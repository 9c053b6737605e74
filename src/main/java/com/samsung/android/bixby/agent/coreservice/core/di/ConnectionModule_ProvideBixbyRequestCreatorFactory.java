/*
 * Adapts the module's request-creator method to the dagger Factory interface. The constructor and
 * create() only store the module and four providers; nothing is resolved until get(). Each get()
 * pulls one value from every provider and passes them to the module, which builds a new creator
 * chain per call. The static helper checks that the module did not return null.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.grpc.BaseRequestCreator;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideBixbyRequestCreatorFactory implements Factory<BixbyRequestCreator> {
  public final ConnectionModule module;

  public final Provider<Context> contextProvider;

  public final Provider<BaseRequestCreator.InformationProvider> informationProvider;

  public final Provider<TtsManager> ttsManagerProvider;

  public final Provider<IBixbyGeoLocationProvider> geoLocationProvider;

  public ConnectionModule_ProvideBixbyRequestCreatorFactory(ConnectionModule module,
      Provider<Context> contextProvider,
      Provider<BaseRequestCreator.InformationProvider> informationProvider,
      Provider<TtsManager> ttsManagerProvider,
      Provider<IBixbyGeoLocationProvider> geoLocationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.informationProvider = informationProvider;
    this.ttsManagerProvider = ttsManagerProvider;
    this.geoLocationProvider = geoLocationProvider;
  }

  @Override
  public BixbyRequestCreator get() {
    // Providers are called in argument order: context, information provider, TTS manager, location
    // provider. An unscoped provider therefore hands a fresh object to each new creator.
    return provideBixbyRequestCreator(module, contextProvider.get(), informationProvider.get(), ttsManagerProvider.get(), geoLocationProvider.get());
  }

  public static ConnectionModule_ProvideBixbyRequestCreatorFactory create(ConnectionModule module,
      Provider<Context> contextProvider,
      Provider<BaseRequestCreator.InformationProvider> informationProvider,
      Provider<TtsManager> ttsManagerProvider,
      Provider<IBixbyGeoLocationProvider> geoLocationProvider) {
    return new ConnectionModule_ProvideBixbyRequestCreatorFactory(module, contextProvider, informationProvider, ttsManagerProvider, geoLocationProvider);
  }

  public static BixbyRequestCreator provideBixbyRequestCreator(ConnectionModule instance,
      Context context, BaseRequestCreator.InformationProvider informationProvider,
      TtsManager ttsManager, IBixbyGeoLocationProvider geoLocationProvider) {
    // Throws NullPointerException with this message if the module returns null; otherwise returns
    // the module's creator unchanged.
    return Preconditions.checkNotNull(instance.provideBixbyRequestCreator(context, informationProvider, ttsManager, geoLocationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
