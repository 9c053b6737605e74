/*
 * Supplies OauthRepository instances for injection through one shared, stateless factory whose get
 * builds a new repository on every call.
 */
package com.samsung.android.bixby.agent.data.companionrepository.oauth;

import dagger.internal.Factory;

public final class OauthRepository_Factory implements Factory<OauthRepository> {
  public static final OauthRepository_Factory INSTANCE = new OauthRepository_Factory();

  @Override
  public OauthRepository get() {
    return new OauthRepository();
  }

  public static OauthRepository_Factory create() {
    return INSTANCE;
  }
}
