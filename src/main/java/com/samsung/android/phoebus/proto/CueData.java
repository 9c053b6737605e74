package com.samsung.android.phoebus.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code CueData}
 */
public final class CueData extends
        GeneratedMessageLite<CueData, CueData.Builder> implements
        CueDataOrBuilder {
  private CueData() {
  }
  public static final int FROM_FIELD_NUMBER = 1;
  private long from_;
  /**
   * <code>int64 from = 1;</code>
   */
  @java.lang.Override
  public long getFrom() {
    return from_;
  }
  /**
   * <code>int64 from = 1;</code>
   */
  private void setFrom(long value) {

    from_ = value;
  }
  /**
   * <code>int64 from = 1;</code>
   */
  private void clearFrom() {

    from_ = 0L;
  }

  public static final int TO_FIELD_NUMBER = 2;
  private long to_;
  /**
   * <code>int64 to = 2;</code>
   */
  @java.lang.Override
  public long getTo() {
    return to_;
  }
  /**
   * <code>int64 to = 2;</code>
   */
  private void setTo(long value) {

    to_ = value;
  }
  /**
   * <code>int64 to = 2;</code>
   */
  private void clearTo() {

    to_ = 0L;
  }

  public static final int VALUE_FIELD_NUMBER = 3;
  private RawData value_;
  /**
   * <code>RawData value = 3;</code>
   */
  @java.lang.Override
  public boolean hasValue() {
    return value_ != null;
  }
  /**
   * <code>RawData value = 3;</code>
   */
  @java.lang.Override
  public RawData getValue() {
    return value_ == null ? RawData.getDefaultInstance() : value_;
  }
  /**
   * <code>RawData value = 3;</code>
   */
  private void setValue(RawData value) {
    value.getClass();
    value_ = value;
  }
  /**
   * <code>RawData value = 3;</code>
   */
  private void clearValue() { value_ = null;}
  /**
   * <code>RawData value = 3;</code>
   */
  private void mergeValue(RawData value) {
    value.getClass();
    if (value_ != null &&
        value_ != RawData.getDefaultInstance()) {
      value_ =
        RawData.newBuilder(value_).mergeFrom(value).buildPartial();
    } else {
      value_ = value;
    }

  }

  private static final CueData DEFAULT_INSTANCE;
  static {
    CueData defaultInstance = new CueData();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CueData.class, defaultInstance);
  }

  public static CueData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CueData> PARSER;

  public static Parser<CueData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  /**
   * Protobuf type {@code CueData}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CueData, Builder> implements
      CueDataOrBuilder {
    // Construct using com.samsung.android.phoebus.proto.CueData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>int64 from = 1;</code>
     */
    @java.lang.Override
    public long getFrom() {
      return instance.getFrom();
    }
    /**
     * <code>int64 from = 1;</code>
     */
    public Builder setFrom(long value) {
      copyOnWrite();
      instance.setFrom(value);
      return this;
    }
    /**
     * <code>int64 from = 1;</code>
     */
    public Builder clearFrom() {
      copyOnWrite();
      instance.clearFrom();
      return this;
    }

    /**
     * <code>int64 to = 2;</code>
     */
    @java.lang.Override
    public long getTo() {
      return instance.getTo();
    }
    /**
     * <code>int64 to = 2;</code>
     */
    public Builder setTo(long value) {
      copyOnWrite();
      instance.setTo(value);
      return this;
    }
    /**
     * <code>int64 to = 2;</code>
     */
    public Builder clearTo() {
      copyOnWrite();
      instance.clearTo();
      return this;
    }

    /**
     * <code>RawData value = 3;</code>
     */
    @java.lang.Override
    public boolean hasValue() {
      return instance.hasValue();
    }
    /**
     * <code>RawData value = 3;</code>
     */
    @java.lang.Override
    public RawData getValue() {
      return instance.getValue();
    }
    /**
     * <code>RawData value = 3;</code>
     */
    public Builder setValue(RawData value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    /**
     * <code>RawData value = 3;</code>
     */
    public Builder setValue(
RawData.Builder builderForValue) {
      copyOnWrite();
      instance.setValue(builderForValue.build());
      return this;
    }
    /**
     * <code>RawData value = 3;</code>
     */
    public Builder mergeValue(RawData value) {
      copyOnWrite();
      instance.mergeValue(value);
      return this;
    }
    /**
     * <code>RawData value = 3;</code>
     */
    public Builder clearValue() {  copyOnWrite();
      instance.clearValue();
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
        return new com.samsung.android.phoebus.proto.CueData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "from_",
            "to_",
            "value_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002"
              +
              "\u0003\t"
              +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<com.samsung.android.phoebus.proto.CueData> tmpPARSER = PARSER;
        if (tmpPARSER == null) {
          synchronized (com.samsung.android.phoebus.proto.CueData.class) {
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

  public static CueData fetchDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder)
            DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CueData prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CueData parseFrom(CodedInputStream data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CueData parseFrom(CodedInputStream data,
                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CueData parseFrom(
          InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CueData parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CueData parseFrom(
          byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CueData parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CueData parseFrom(ByteString buf)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
  }
  public static CueData parseFrom(
          ByteString buf,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf, extensionRegistry);
  }

  public static CueData parseFrom(ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CueData parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CueData parseDelimitedFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CueData parseDelimitedFrom(
          InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
}
