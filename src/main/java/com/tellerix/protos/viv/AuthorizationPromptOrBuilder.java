package com.tellerix.protos.viv;

import d.c.g.w;

/**
 * Read-only view shared by AuthorizationPrompt and its Builder, so callers can read either one.
 */
public interface AuthorizationPromptOrBuilder extends
    d.c.g.x {

  @Override
  w getDefaultInstanceForType();

  String getUrl();
  d.c.g.f_2 
      getUrlBytes();

  String getProviderName();
  d.c.g.f_2 
      getProviderNameBytes();

  String getProviderId();
  d.c.g.f_2 
      getProviderIdBytes();

  String getLoginButtonLabel();
  d.c.g.f_2 
      getLoginButtonLabelBytes();

  @Override
  boolean isInitialized();
}
