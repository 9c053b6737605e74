package com.tellerix.protos.asr2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with three string fields, numbered 1 to 3 on the wire. A field is written only when it
 * is non-empty, so an empty string and an unset field encode the same way.
 */
public final class AsrReady extends GeneratedMessageLite<AsrReady, AsrReady.Builder> implements AsrReadyOrBuilder {
  private int memoizedSerializedSize = -1;
  private static final AsrReady DEFAULT_INSTANCE;
  public static final int CESREQID_FIELD_NUMBER = 3;
  public static final int CESVERSION_FIELD_NUMBER = 1;
  /**
   * Volatile so that the double-checked creation in GET_PARSER shows other threads a fully built
   * parser.
   */
  private static volatile Parser<AsrReady> PARSER = null;
  public static final int PROTODEFSVERSION_FIELD_NUMBER = 2;
  private String cesVersion_ = "";
  private String protoDefsVersion_ = "";
  private String cesReqId_ = "";

  static {
    // The shared default is built once and made immutable. The clear methods copy its values back,
    // and every builder and parse starts from it.
    AsrReady asrReady = new AsrReady();
    DEFAULT_INSTANCE = asrReady;
    GeneratedMessageLite.registerDefaultInstance(AsrReady.class, asrReady);
  }

  private AsrReady() {
  }

  /**
   * Resets the field to the default instance's value, which is what a new message starts with.
   */
  private void clearCesReqId() {
    this.cesReqId_ = getDefaultInstance().getCesReqId();
  }

  private void clearCesVersion() {
    this.cesVersion_ = getDefaultInstance().getCesVersion();
  }

  private void clearProtoDefsVersion() {
    this.protoDefsVersion_ = getDefaultInstance().getProtoDefsVersion();
  }

  public static AsrReady getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static AsrReady parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrReady parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Parser<AsrReady> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Null throws NullPointerException before the field changes. The field therefore never holds
   * null, and the isEmpty checks elsewhere rely on that.
   */
  private void setCesReqId(String value) {
    Objects.requireNonNull(value);
    this.cesReqId_ = value;
  }

  /**
   * Null is rejected first, then the UTF-8 check runs, and only after both does the field change.
   */
  private void setCesReqIdBytes(ByteString bytes) {
    Objects.requireNonNull(bytes);
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.cesReqId_ = bytes.toStringUtf8();
  }

  private void setCesVersion(String value) {
    Objects.requireNonNull(value);
    this.cesVersion_ = value;
  }

  private void setCesVersionBytes(ByteString bytes) {
    Objects.requireNonNull(bytes);
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.cesVersion_ = bytes.toStringUtf8();
  }

  private void setProtoDefsVersion(String value) {
    Objects.requireNonNull(value);
    this.protoDefsVersion_ = value;
  }

  private void setProtoDefsVersionBytes(ByteString bytes) {
    Objects.requireNonNull(bytes);
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.protoDefsVersion_ = bytes.toStringUtf8();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AsrReady();
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"cesVersion_", "protoDefsVersion_", "cesReqId_"};
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // The outer check skips the lock once the parser exists. The inner check stops two threads
        // from both creating one.
        if (PARSER == null) {
          synchronized (AsrReady.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public String getCesReqId() {
    return this.cesReqId_;
  }

  @Override
  public ByteString getCesReqIdBytes() {
    return ByteString.copyFromUtf8(this.cesReqId_);
  }

  @Override
  public String getCesVersion() {
    return this.cesVersion_;
  }

  @Override
  public ByteString getCesVersionBytes() {
    return ByteString.copyFromUtf8(this.cesVersion_);
  }

  @Override
  public String getProtoDefsVersion() {
    return this.protoDefsVersion_;
  }

  @Override
  public ByteString getProtoDefsVersionBytes() {
    return ByteString.copyFromUtf8(this.protoDefsVersion_);
  }

  @Override
  public int getSerializedSize() {
    // -1 means "not yet computed". Any other value is returned as is, so fields must not change
    // after the size is first taken.
    int memoized = this.memoizedSerializedSize;
    if (memoized != -1) {
      return memoized;
    }
    int size = 0;
    // Uses the same skip-if-empty rule as writeTo. Both must agree, or the size will not match the
    // bytes written.
    if (!this.cesVersion_.isEmpty()) {
      size = 0 + CodedOutputStream.computeStringSize(1, getCesVersion());
    }
    if (!this.protoDefsVersion_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getProtoDefsVersion());
    }
    if (!this.cesReqId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getCesReqId());
    }
    size += this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!this.cesVersion_.isEmpty()) {
      output.writeString(1, getCesVersion());
    }
    if (!this.protoDefsVersion_.isEmpty()) {
      output.writeString(2, getProtoDefsVersion());
    }
    if (!this.cesReqId_.isEmpty()) {
      output.writeString(3, getCesReqId());
    }
    this.unknownFields.writeTo(output);
  }

  /**
   * Every mutator calls copyOnWrite before it touches instance. Keep that order in any new
   * mutator.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<AsrReady, Builder> implements AsrReadyOrBuilder {
    public Builder clearCesReqId() {
      copyOnWrite();
      instance.clearCesReqId();
      return this;
    }

    public Builder clearCesVersion() {
      copyOnWrite();
      instance.clearCesVersion();
      return this;
    }

    public Builder clearProtoDefsVersion() {
      copyOnWrite();
      instance.clearProtoDefsVersion();
      return this;
    }

    @Override
    public String getCesReqId() {
      return instance.getCesReqId();
    }

    @Override
    public ByteString getCesReqIdBytes() {
      return instance.getCesReqIdBytes();
    }

    @Override
    public String getCesVersion() {
      return instance.getCesVersion();
    }

    @Override
    public ByteString getCesVersionBytes() {
      return instance.getCesVersionBytes();
    }

    @Override
    public String getProtoDefsVersion() {
      return instance.getProtoDefsVersion();
    }

    @Override
    public ByteString getProtoDefsVersionBytes() {
      return instance.getProtoDefsVersionBytes();
    }

    public Builder setCesReqId(String value) {
      copyOnWrite();
      instance.setCesReqId(value);
      return this;
    }

    public Builder setCesReqIdBytes(ByteString bytes) {
      copyOnWrite();
      instance.setCesReqIdBytes(bytes);
      return this;
    }

    public Builder setCesVersion(String value) {
      copyOnWrite();
      instance.setCesVersion(value);
      return this;
    }

    public Builder setCesVersionBytes(ByteString bytes) {
      copyOnWrite();
      instance.setCesVersionBytes(bytes);
      return this;
    }

    public Builder setProtoDefsVersion(String value) {
      copyOnWrite();
      instance.setProtoDefsVersion(value);
      return this;
    }

    public Builder setProtoDefsVersionBytes(ByteString bytes) {
      copyOnWrite();
      instance.setProtoDefsVersionBytes(bytes);
      return this;
    }

    private Builder() {
      super(AsrReady.DEFAULT_INSTANCE);
    }
  }

  /**
   * Starts from the empty default and merges the given message into it.
   */
  public static Builder newBuilder(AsrReady asrReady) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(asrReady);
  }

  public static AsrReady parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrReady parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static AsrReady parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AsrReady parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AsrReady parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrReady parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrReady parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AsrReady parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
