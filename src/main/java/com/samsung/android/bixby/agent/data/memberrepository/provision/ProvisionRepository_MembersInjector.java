/*
 * Sets the repository's response handler field after construction, as the factory's injection
 * step.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision;

import dagger.Lazy;

public final class ProvisionRepository_MembersInjector {
  public static void injectMResponseHandler(ProvisionRepository instance,
      Lazy<ResponseHandler> mResponseHandler) {
    instance.mResponseHandler = mResponseHandler;
  }
}
