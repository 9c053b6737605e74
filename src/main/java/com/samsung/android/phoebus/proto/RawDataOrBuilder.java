package com.samsung.android.phoebus.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Getters for an unset field return that type's default instance, not null.
 */
public interface RawDataOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>FloatData floatData = 1;</code>
   */
  boolean hasFloatData();
  /**
   * <code>FloatData floatData = 1;</code>
   */
  FloatData getFloatData();

  /**
   * <code>BoolData boolData = 2;</code>
   */
  boolean hasBoolData();
  /**
   * <code>BoolData boolData = 2;</code>
   */
  BoolData getBoolData();

  /**
   * <code>EmbeddingData embData = 3;</code>
   */
  boolean hasEmbData();
  /**
   * <code>EmbeddingData embData = 3;</code>
   */
  EmbeddingData getEmbData();

  /**
   * Says which field is set; setting one clears the others.
   */
  public RawData.RawDataTypeCase getRawDataTypeCase();
}
