package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read side shared by ClientAppInstallation and its Builder, so code that only reads fields can
 * accept either. The string getters return "" for unset fields in both.
 */
public interface ClientAppInstallationOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string id = 1;</code>
   */
  String getId();
  /**
   * <code>string id = 1;</code>
   */
  ByteString
      getIdBytes();

  /**
   * <code>string store_url = 2;</code>
   *
   * @return The storeUrl.
   */
  String getStoreUrl();
  /**
   * <code>string store_url = 2;</code>
   *
   * @return The bytes for storeUrl.
   */
  ByteString
      getStoreUrlBytes();

  /**
   * <code>string version = 3;</code>
   *
   * @return The version.
   */
  String getVersion();
  /**
   * <code>string version = 3;</code>
   *
   * @return The bytes for version.
   */
  ByteString
      getVersionBytes();

  /**
   * <code>string name = 4;</code>
   *
   * @return The name.
   */
  String getName();
  /**
   * <code>string name = 4;</code>
   *
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  @Override
  boolean isInitialized();
}
