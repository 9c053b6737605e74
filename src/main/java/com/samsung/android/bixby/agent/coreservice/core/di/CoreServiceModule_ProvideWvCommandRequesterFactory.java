/*
 * Provides WvCommandRequester by handing the ICoreServiceInternal resolved on each get() to
 * CoreServiceModule.provideWvCommandRequester and null-checking the result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideWvCommandRequesterFactory
    implements Factory<WvCommandRequester> {
  public final CoreServiceModule module;

  /**
   * Read at get() time, not at construction, so building the factory does not resolve the core
   * service.
   */
  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public CoreServiceModule_ProvideWvCommandRequesterFactory(
      CoreServiceModule module, Provider<ICoreServiceInternal> coreServiceInternalProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
  }

  @Override
  public WvCommandRequester get() {
    return provideWvCommandRequester(module, coreServiceInternalProvider.get());
  }

  public static CoreServiceModule_ProvideWvCommandRequesterFactory create(
      CoreServiceModule module, Provider<ICoreServiceInternal> coreServiceInternalProvider) {
    return new CoreServiceModule_ProvideWvCommandRequesterFactory(
        module, coreServiceInternalProvider);
  }

  /**
   * Static path for a caller that already has the core service; a null module result raises
   * NullPointerException with the message below.
   */
  public static WvCommandRequester provideWvCommandRequester(
      CoreServiceModule instance, ICoreServiceInternal coreServiceInternal) {
    return Preconditions.checkNotNull(
        instance.provideWvCommandRequester(coreServiceInternal),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
