package com.samsung.android.phoebus.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code BoolData}
 */
public final class BoolData extends
        GeneratedMessageLite<BoolData, BoolData.Builder> implements
        BoolDataOrBuilder {
  private BoolData() {
    data_ = emptyBooleanList();
  }
  public static final int DATA_FIELD_NUMBER = 1;
  private Internal.BooleanList data_;
  /**
   * <code>repeated bool data = 1;</code>
   */
  @java.lang.Override
  public List<Boolean>
      getDataList() {
    return data_;
  }
  /**
   * <code>repeated bool data = 1;</code>
   */
  @java.lang.Override
  public int getDataCount() {
    return data_.size();
  }
  /**
   * <code>repeated bool data = 1;</code>
   */
  @java.lang.Override
  public boolean getData(int index) {
    return data_.getBoolean(index);
  }
  private int dataMemoizedSerializedSize = -1;
  private void ensureDataIsMutable() {
    Internal.BooleanList tmp = data_;
    if (!tmp.isModifiable()) {
      data_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated bool data = 1;</code>
   */
  private void setData(
      int index, boolean value) {
    ensureDataIsMutable();
    data_.setBoolean(index, value);

  }
  /**
   * <code>repeated bool data = 1;</code>
   */
  private void addData(boolean value) {
    ensureDataIsMutable();
    data_.addBoolean(value);
  }
  /**
   * <code>repeated bool data = 1;</code>
   */
  private void addAllData(
      java.lang.Iterable<? extends java.lang.Boolean> values) {
    ensureDataIsMutable();
    AbstractMessageLite.addAll(
        values, data_);
  }
  /**
   * <code>repeated bool data = 1;</code>
   */
  private void clearData() {
    data_ = emptyBooleanList();
  }

  private static final BoolData DEFAULT_INSTANCE;
  static {
    BoolData defaultInstance = new BoolData();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BoolData.class, defaultInstance);
  }

  public static BoolData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<BoolData> PARSER;

  public static Parser<BoolData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(BoolData prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static BoolData parseFrom(ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BoolData parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BoolData parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BoolData parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BoolData parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BoolData parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BoolData parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BoolData parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BoolData parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static BoolData parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BoolData parseFrom(CodedInputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BoolData parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Protobuf type {@code BoolData}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        BoolData, Builder> implements
      BoolDataOrBuilder {
    // Construct using com.samsung.android.phoebus.proto.BoolData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>repeated bool data = 1;</code>
     */
    @java.lang.Override
    public List<Boolean>
        getDataList() {
      return Collections.unmodifiableList(
          instance.getDataList());
    }
    /**
     * <code>repeated bool data = 1;</code>
     */
    @java.lang.Override
    public int getDataCount() {
      return instance.getDataCount();
    }
    /**
     * <code>repeated bool data = 1;</code>
     */
    @java.lang.Override
    public boolean getData(int index) {
      return instance.getData(index);
    }
    /**
     * <code>repeated bool data = 1;</code>
     */
    public Builder setData(
        int index, boolean value) {
      copyOnWrite();
      instance.setData(index, value);
      return this;
    }
    /**
     * <code>repeated bool data = 1;</code>
     */
    public Builder addData(boolean value) {
      copyOnWrite();
      instance.addData(value);
      return this;
    }
    /**
     * <code>repeated bool data = 1;</code>
     */
    public Builder addAllData(
        java.lang.Iterable<? extends java.lang.Boolean> values) {
      copyOnWrite();
      instance.addAllData(values);
      return this;
    }
    /**
     * <code>repeated bool data = 1;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.samsung.android.phoebus.proto.BoolData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "data_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001*";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<com.samsung.android.phoebus.proto.BoolData> tmpPARSER = PARSER;
        if (tmpPARSER == null) {
          synchronized (com.samsung.android.phoebus.proto.BoolData.class) {
            tmpPARSER = PARSER;
            if (tmpPARSER == null) {
              PARSER =
                  tmpPARSER =
                      new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return tmpPARSER;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
}
