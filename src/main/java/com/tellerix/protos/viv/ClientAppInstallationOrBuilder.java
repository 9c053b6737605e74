package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

/**
 * Read side shared by ClientAppInstallation and its Builder, so code that only reads fields can
 * accept either. The string getters return "" for unset fields in both.
 */
public interface ClientAppInstallationOrBuilder extends
    x {

  @Override
  w getDefaultInstanceForType();

  /**
   * <code>string id = 1;</code>
   */
  String getId();
  /**
   * <code>string id = 1;</code>
   */
  d.c.g.f_2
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
  d.c.g.f_2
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
  d.c.g.f_2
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
  d.c.g.f_2
      getNameBytes();

  @Override
  boolean isInitialized();
}
