package com.samsung.android.phoebus.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * trackName has no presence bit, so empty and unset look alike; only mimeType tracks presence, and
 * its getter returns empty when unset.
 */
public interface TrackInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string trackName = 1;</code>
   * @return The trackName.
   */
  String getTrackName();
  /**
   * <code>string trackName = 1;</code>
   * @return The bytes for trackName.
   */
  ByteString
      getTrackNameBytes();

  /**
   * <code>optional string mimeType = 2;</code>
   * @return Whether the mimeType field is set.
   */
  boolean hasMimeType();
  /**
   * <code>optional string mimeType = 2;</code>
   * @return The mimeType.
   */
  String getMimeType();
  /**
   * <code>optional string mimeType = 2;</code>
   * @return The bytes for mimeType.
   */
  ByteString
      getMimeTypeBytes();
}
