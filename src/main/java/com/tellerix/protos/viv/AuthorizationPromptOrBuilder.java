/*
 * Read-only view implemented by both AuthorizationPrompt and its Builder, so callers can read
 * fields from either without knowing which.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AuthorizationPromptOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  String getUrl();
  /**
   * AuthorizationPrompt encodes url_ to fresh UTF-8 bytes on every call.
   */
  ByteString 
      getUrlBytes();

  String getProviderName();
  ByteString 
      getProviderNameBytes();

  String getProviderId();
  ByteString 
      getProviderIdBytes();

  String getLoginButtonLabel();
  ByteString 
      getLoginButtonLabelBytes();

  @Override
  boolean isInitialized();
}
