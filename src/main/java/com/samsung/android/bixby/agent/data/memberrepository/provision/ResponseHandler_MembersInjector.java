/*
 * Sets the lazy PreferenceManager field on an already built ResponseHandler, which is why that
 * field is public.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision;

import com.samsung.android.bixby.agent.data.memberrepository.provision.local.PreferenceManager;

import dagger.Lazy;

public final class ResponseHandler_MembersInjector {
  public static void injectMPreferenceManager(ResponseHandler instance,
      Lazy<PreferenceManager> mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
