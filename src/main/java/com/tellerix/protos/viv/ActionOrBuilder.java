/*
 * Declares read-only accessors for one action entry: label and sublabel speech text, renderer id,
 * icon URL, colors, a request, a style and a disabled flag. Actions hands out its list elements
 * through this type.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ActionOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasLabel();
  SpeechString getLabel();

  boolean hasSublabel();
  SpeechString getSublabel();

  /**
   * Each text field is offered both as a String and as its raw ByteString.
   */
  java.lang.String getRendererId();
  ByteString
      getRendererIdBytes();

  java.lang.String getIconUrl();
  ByteString
      getIconUrlBytes();

  java.lang.String getBackgroundColor();
  ByteString
      getBackgroundColorBytes();

  java.lang.String getTextColor();
  ByteString
      getTextColorBytes();

  boolean hasRequest();
  VivRequest.IntentRequest getRequest();

  int getStyleValue();
  Action.Style getStyle();

  boolean getDisabled();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
