/*
 * Dagger factory that builds a ResponseHandler from the context provider and then sets its
 * preference manager as a lazy wrapper.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision;

import android.content.Context;

import com.samsung.android.bixby.agent.data.memberrepository.provision.local.PreferenceManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseHandler_Factory implements Factory<ResponseHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<PreferenceManager> mPreferenceManagerProvider;

  public ResponseHandler_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  @Override
  public ResponseHandler get() {
    // Constructor injection runs first and field injection second, so mPreferenceManager is null
    // inside the constructor.
    ResponseHandler instance = new ResponseHandler(contextProvider.get());
    // DoubleCheck.lazy delays creating the PreferenceManager until the first get and returns that
    // same instance afterwards.
    ResponseHandler_MembersInjector.injectMPreferenceManager(instance, DoubleCheck.lazy(mPreferenceManagerProvider));
    return instance;
  }

  public static ResponseHandler_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    return new ResponseHandler_Factory(contextProvider, mPreferenceManagerProvider);
  }
}
