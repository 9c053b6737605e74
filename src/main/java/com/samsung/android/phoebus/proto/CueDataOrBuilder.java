package com.samsung.android.phoebus.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getValue never returns null; unset reads as default RawData, so check hasValue.
 */
public interface CueDataOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>int64 from = 1;</code>
   */
  long getFrom();

  /**
   * <code>int64 to = 2;</code>
   */
  long getTo();

  /**
   * <code>RawData value = 3;</code>
   */
  boolean hasValue();
  /**
   * <code>RawData value = 3;</code>
   */
  RawData getValue();
}
