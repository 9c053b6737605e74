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
 * Protocol buffer.
 *
 * Protobuf type {@code RawData}
 */
public final class RawData extends
        GeneratedMessageLite<RawData, RawData.Builder> implements
        RawDataOrBuilder {
  private RawData() {
  }
  private int rawDataTypeCase_ = 0;
  private Object rawDataType_;
  public enum RawDataTypeCase {
    FLOATDATA(1),
    BOOLDATA(2),
    EMBDATA(3),
    RAWDATATYPE_NOT_SET(0);
    private final int value;
    private RawDataTypeCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static RawDataTypeCase valueOf(int value) {
      return forNumber(value);
    }

    public static RawDataTypeCase forNumber(int value) {
      switch (value) {
        case 1: return FLOATDATA;
        case 2: return BOOLDATA;
        case 3: return EMBDATA;
        case 0: return RAWDATATYPE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public RawDataTypeCase
  getRawDataTypeCase() {
    return RawDataTypeCase.forNumber(
        rawDataTypeCase_);
  }

  private void clearRawDataType() {
    rawDataTypeCase_ = 0;
    rawDataType_ = null;
  }

  public static final int FLOATDATA_FIELD_NUMBER = 1;
  /**
   * <code>FloatData floatData = 1;</code>
   */
  @Override
  public boolean hasFloatData() {
    return rawDataTypeCase_ == 1;
  }
  /**
   * <code>FloatData floatData = 1;</code>
   */
  @Override
  public FloatData getFloatData() {
    if (rawDataTypeCase_ == 1) {
       return (FloatData) rawDataType_;
    }
    return FloatData.getDefaultInstance();
  }
  /**
   * <code>FloatData floatData = 1;</code>
   */
  private void setFloatData(FloatData value) {
    value.getClass();
  rawDataType_ = value;
    rawDataTypeCase_ = 1;
  }
  /**
   * <code>FloatData floatData = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeFloatData(FloatData value) {
    value.getClass();
  if (rawDataTypeCase_ == 1 &&
        rawDataType_ != FloatData.getDefaultInstance()) {
      rawDataType_ = FloatData.newBuilder((FloatData) rawDataType_)
          .mergeFrom(value).buildPartial();
    } else {
      rawDataType_ = value;
    }
    rawDataTypeCase_ = 1;
  }
  /**
   * <code>FloatData floatData = 1;</code>
   */
  private void clearFloatData() {
    if (rawDataTypeCase_ == 1) {
      rawDataTypeCase_ = 0;
      rawDataType_ = null;
    }
  }

  public static final int BOOLDATA_FIELD_NUMBER = 2;
  /**
   * <code>BoolData boolData = 2;</code>
   */
  @Override
  public boolean hasBoolData() {
    return rawDataTypeCase_ == 2;
  }
  /**
   * <code>BoolData boolData = 2;</code>
   */
  @Override
  public BoolData getBoolData() {
    if (rawDataTypeCase_ == 2) {
       return (BoolData) rawDataType_;
    }
    return BoolData.getDefaultInstance();
  }
  /**
   * <code>BoolData boolData = 2;</code>
   */
  private void setBoolData(BoolData value) {
    value.getClass();
  rawDataType_ = value;
    rawDataTypeCase_ = 2;
  }
  /**
   * <code>BoolData boolData = 2;</code>
   */
  @SuppressWarnings("unused")
  private void mergeBoolData(BoolData value) {
    value.getClass();
  if (rawDataTypeCase_ == 2 &&
        rawDataType_ != BoolData.getDefaultInstance()) {
      rawDataType_ = BoolData.newBuilder((BoolData) rawDataType_)
          .mergeFrom(value).buildPartial();
    } else {
      rawDataType_ = value;
    }
    rawDataTypeCase_ = 2;
  }
  /**
   * <code>BoolData boolData = 2;</code>
   */
  private void clearBoolData() {
    if (rawDataTypeCase_ == 2) {
      rawDataTypeCase_ = 0;
      rawDataType_ = null;
    }
  }

  public static final int EMBDATA_FIELD_NUMBER = 3;
  /**
   * <code>EmbeddingData embData = 3;</code>
   */
  @Override
  public boolean hasEmbData() {
    return rawDataTypeCase_ == 3;
  }
  /**
   * <code>EmbeddingData embData = 3;</code>
   */
  @Override
  public EmbeddingData getEmbData() {
    if (rawDataTypeCase_ == 3) {
       return (EmbeddingData) rawDataType_;
    }
    return EmbeddingData.getDefaultInstance();
  }
  /**
   * <code>EmbeddingData embData = 3;</code>
   */
  private void setEmbData(EmbeddingData value) {
    value.getClass();
  rawDataType_ = value;
    rawDataTypeCase_ = 3;
  }
  /**
   * <code>EmbeddingData embData = 3;</code>
   */
  @SuppressWarnings("unused")
  private void mergeEmbData(EmbeddingData value) {
    value.getClass();
  if (rawDataTypeCase_ == 3 &&
        rawDataType_ != EmbeddingData.getDefaultInstance()) {
      rawDataType_ = EmbeddingData.newBuilder((EmbeddingData) rawDataType_)
          .mergeFrom(value).buildPartial();
    } else {
      rawDataType_ = value;
    }
    rawDataTypeCase_ = 3;
  }
  /**
   * <code>EmbeddingData embData = 3;</code>
   */
  private void clearEmbData() {
    if (rawDataTypeCase_ == 3) {
      rawDataTypeCase_ = 0;
      rawDataType_ = null;
    }
  }

  public static RawData parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RawData parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RawData parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RawData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RawData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static RawData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RawData parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RawData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RawData parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RawData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RawData parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static RawData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RawData prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code RawData}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RawData, Builder> implements
      RawDataOrBuilder {
    // Construct using com.samsung.android.phoebus.proto.RawData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public RawDataTypeCase
        getRawDataTypeCase() {
      return instance.getRawDataTypeCase();
    }

    public Builder clearRawDataType() {
      copyOnWrite();
      instance.clearRawDataType();
      return this;
    }


    /**
     * <code>FloatData floatData = 1;</code>
     */
    @Override
    public boolean hasFloatData() {
      return instance.hasFloatData();
    }
    /**
     * <code>FloatData floatData = 1;</code>
     */
    @Override
    public FloatData getFloatData() {
      return instance.getFloatData();
    }
    /**
     * <code>FloatData floatData = 1;</code>
     */
    public Builder setFloatData(FloatData value) {
      copyOnWrite();
      instance.setFloatData(value);
      return this;
    }
    /**
     * <code>FloatData floatData = 1;</code>
     */
    public Builder setFloatData(
        FloatData.Builder builderForValue) {
      copyOnWrite();
      instance.setFloatData(builderForValue.build());
      return this;
    }
    /**
     * <code>FloatData floatData = 1;</code>
     */
    public Builder mergeFloatData(FloatData value) {
      copyOnWrite();
      instance.mergeFloatData(value);
      return this;
    }
    /**
     * <code>FloatData floatData = 1;</code>
     */
    public Builder clearFloatData() {
      copyOnWrite();
      instance.clearFloatData();
      return this;
    }

    /**
     * <code>BoolData boolData = 2;</code>
     */
    @Override
    public boolean hasBoolData() {
      return instance.hasBoolData();
    }
    /**
     * <code>BoolData boolData = 2;</code>
     */
    @Override
    public BoolData getBoolData() {
      return instance.getBoolData();
    }
    /**
     * <code>BoolData boolData = 2;</code>
     */
    public Builder setBoolData(BoolData value) {
      copyOnWrite();
      instance.setBoolData(value);
      return this;
    }
    /**
     * <code>BoolData boolData = 2;</code>
     */
    public Builder setBoolData(
        BoolData.Builder builderForValue) {
      copyOnWrite();
      instance.setBoolData(builderForValue.build());
      return this;
    }
    /**
     * <code>BoolData boolData = 2;</code>
     */
    public Builder mergeBoolData(BoolData value) {
      copyOnWrite();
      instance.mergeBoolData(value);
      return this;
    }
    /**
     * <code>BoolData boolData = 2;</code>
     */
    public Builder clearBoolData() {
      copyOnWrite();
      instance.clearBoolData();
      return this;
    }

    /**
     * <code>EmbeddingData embData = 3;</code>
     */
    @Override
    public boolean hasEmbData() {
      return instance.hasEmbData();
    }
    /**
     * <code>EmbeddingData embData = 3;</code>
     */
    @Override
    public EmbeddingData getEmbData() {
      return instance.getEmbData();
    }
    /**
     * <code>EmbeddingData embData = 3;</code>
     */
    public Builder setEmbData(EmbeddingData value) {
      copyOnWrite();
      instance.setEmbData(value);
      return this;
    }
    /**
     * <code>EmbeddingData embData = 3;</code>
     */
    public Builder setEmbData(
        EmbeddingData.Builder builderForValue) {
      copyOnWrite();
      instance.setEmbData(builderForValue.build());
      return this;
    }
    /**
     * <code>EmbeddingData embData = 3;</code>
     */
    public Builder mergeEmbData(EmbeddingData value) {
      copyOnWrite();
      instance.mergeEmbData(value);
      return this;
    }
    /**
     * <code>EmbeddingData embData = 3;</code>
     */
    public Builder clearEmbData() {
      copyOnWrite();
      instance.clearEmbData();
      return this;
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RawData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "rawDataType_",
            "rawDataTypeCase_",
            FloatData.class,
            BoolData.class,
            EmbeddingData.class,
          };
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002" +
              "<\u0000\u0003<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RawData> parser = PARSER;
        if (parser == null) {
          synchronized (RawData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RawData>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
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


  private static final RawData DEFAULT_INSTANCE;
  static {
    RawData defaultInstance = new RawData();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RawData.class, defaultInstance);
  }

  public static RawData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RawData> PARSER;

  public static Parser<RawData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
