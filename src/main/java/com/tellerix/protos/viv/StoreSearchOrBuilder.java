/*
 * Read-only view shared by StoreSearch and its Builder, exposing the two strings, their UTF-8
 * bytes and three SpeechString fields.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StoreSearchOrBuilder extends
    MessageLiteOrBuilder {

  String getCategory();
  ByteString
      getCategoryBytes();

  String getLocalizedCategoryName();
  ByteString
      getLocalizedCategoryNameBytes();

  SpeechString getNativeStorefrontUiMessage();

  SpeechString getCompanionAppStorefrontUiMessage();

  SpeechString getPreMarketplaceMessage();

  /**
   * Only these tell an unset field from one set to SpeechString's default, since the getters
   * return the default when unset.
   */
  boolean hasNativeStorefrontUiMessage();

  boolean hasCompanionAppStorefrontUiMessage();

  boolean hasPreMarketplaceMessage();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
