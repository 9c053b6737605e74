package com.tellerix.protos.viv;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read access shared by StoreSearch and its Builder. Message getters return SpeechString's default
 * instance rather than null when unset.
 */
public interface StoreSearchOrBuilder extends
    x {

  String getCategory();
  f_2
      getCategoryBytes();

  String getLocalizedCategoryName();
  f_2
      getLocalizedCategoryNameBytes();

  SpeechString getNativeStorefrontUiMessage();

  SpeechString getCompanionAppStorefrontUiMessage();

  SpeechString getPreMarketplaceMessage();

  boolean hasNativeStorefrontUiMessage();

  boolean hasCompanionAppStorefrontUiMessage();

  boolean hasPreMarketplaceMessage();

  @Override
  w getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
