/*
 * Builds ProvisionRepository instances in two steps: the constructor receives a Context from its
 * provider, then the response handler provider is wrapped in DoubleCheck.lazy and set through
 * ProvisionRepository_MembersInjector before the instance is returned.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionRepository_Factory implements Factory<ProvisionRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<ResponseHandler> mResponseHandlerProvider;

  public ProvisionRepository_Factory(Provider<Context> contextProvider,
      Provider<ResponseHandler> mResponseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.mResponseHandlerProvider = mResponseHandlerProvider;
  }

  @Override
  public ProvisionRepository get() {
    // Each get() creates a new repository and a new Lazy, so the handler is cached per repository
    // instance.
    ProvisionRepository instance = new ProvisionRepository(contextProvider.get());
    ProvisionRepository_MembersInjector.injectMResponseHandler(instance, DoubleCheck.lazy(mResponseHandlerProvider));
    return instance;
  }

  public static ProvisionRepository_Factory create(Provider<Context> contextProvider,
      Provider<ResponseHandler> mResponseHandlerProvider) {
    return new ProvisionRepository_Factory(contextProvider, mResponseHandlerProvider);
  }
}
