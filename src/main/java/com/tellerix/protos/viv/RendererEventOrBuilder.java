package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read methods shared by RendererEvent and its Builder. Unset strings read as empty and an unset
 * capsuleContext as false, the same values writeTo leaves out.
 */
public interface RendererEventOrBuilder extends
    MessageLiteOrBuilder {

  /**
   *
   *
   * <pre>
   *  The type of event
   * </pre>
   *
   * <code>string type = 1;</code>
   */
  String getType();

  /**
   *
   *
   * <pre>
   *  The type of event
   * </pre>
   *
   * <code>string type = 1;</code>
   */
  ByteString getTypeBytes();

  /**
   *
   *
   * <pre>
   *  The json of the event
   * </pre>
   *
   * <code>string json = 2;</code>
   */
  String getJson();

  /**
   *
   *
   * <pre>
   *  The json of the event
   * </pre>
   *
   * <code>string json = 2;</code>
   */
  ByteString getJsonBytes();

  /**
   * <code>bool capsuleContext = 3;</code>
   */
  boolean getCapsuleContext();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
