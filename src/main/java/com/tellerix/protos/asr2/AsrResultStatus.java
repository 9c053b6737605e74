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
 * Message with an int status code (field 1) and a string message (field 2). A zero code or empty
 * message is not written, so after a round trip it cannot be told apart from an unset field.
 */
public final class AsrResultStatus extends GeneratedMessageLite<AsrResultStatus, AsrResultStatus.Builder> implements AsrResultStatusOrBuilder {
  private int memoizedSerializedSize = -1;
  private static final AsrResultStatus DEFAULT_INSTANCE;
  /**
   * Volatile so that the double-checked creation in GET_PARSER shows other threads a fully built
   * parser.
   */
  private static volatile Parser<AsrResultStatus> PARSER = null;
  public static final int STATUSCODE_FIELD_NUMBER = 1;
  public static final int STATUSMSG_FIELD_NUMBER = 2;
  private int statusCode_;
  private String statusMsg_ = "";

  static {
    AsrResultStatus asrResultStatus = new AsrResultStatus();
    DEFAULT_INSTANCE = asrResultStatus;
    GeneratedMessageLite.registerDefaultInstance(AsrResultStatus.class, asrResultStatus);
  }

  private AsrResultStatus() {
  }

  /**
   * Zero is the default, and writeTo never writes it.
   */
  private void clearStatusCode() {
    this.statusCode_ = 0;
  }

  private void clearStatusMsg() {
    this.statusMsg_ = getDefaultInstance().getStatusMsg();
  }

  public static AsrResultStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static AsrResultStatus parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrResultStatus parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Parser<AsrResultStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Any int is accepted, including negatives. There is no range check.
   */
  private void setStatusCode(int statusCode) {
    this.statusCode_ = statusCode;
  }

  private void setStatusMsg(String value) {
    // Null throws NullPointerException before the field changes, so the field never holds null.
    Objects.requireNonNull(value);
    this.statusMsg_ = value;
  }

  /**
   * Null is rejected first, then the UTF-8 check runs, and only after both does the field change.
   */
  private void setStatusMsgBytes(ByteString bytes) {
    Objects.requireNonNull(bytes);
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.statusMsg_ = bytes.toStringUtf8();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
    boolean done = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AsrResultStatus();
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"statusCode_", "statusMsg_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        if (PARSER == null) {
          synchronized (AsrResultStatus.class) {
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
  public int getSerializedSize() {
    int memoized = this.memoizedSerializedSize;
    // -1 means "not yet computed". Any other value is returned unchanged, so fields must not
    // change afterwards.
    if (memoized != -1) {
      return memoized;
    }
    int size = 0;
    int statusCode = this.statusCode_;
    // Uses the same skip rule as writeTo. A mismatch would make the size disagree with the bytes
    // written.
    if (statusCode != 0) {
      size = 0 + CodedOutputStream.computeInt32Size(1, statusCode);
    }
    if (!this.statusMsg_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getStatusMsg());
    }
    size += this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public int getStatusCode() {
    return this.statusCode_;
  }

  @Override
  public String getStatusMsg() {
    return this.statusMsg_;
  }

  @Override
  public ByteString getStatusMsgBytes() {
    return ByteString.copyFromUtf8(this.statusMsg_);
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    int statusCode = this.statusCode_;
    if (statusCode != 0) {
      output.writeInt32(1, statusCode);
    }
    if (!this.statusMsg_.isEmpty()) {
      output.writeString(2, getStatusMsg());
    }
    this.unknownFields.writeTo(output);
  }

  /**
   * Every mutator calls copyOnWrite before it touches instance. Keep that order in any new
   * mutator.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<AsrResultStatus, Builder> implements AsrResultStatusOrBuilder {
    public Builder clearStatusCode() {
      copyOnWrite();
      instance.clearStatusCode();
      return this;
    }

    public Builder clearStatusMsg() {
      copyOnWrite();
      instance.clearStatusMsg();
      return this;
    }

    @Override
    public int getStatusCode() {
      return instance.getStatusCode();
    }

    @Override
    public String getStatusMsg() {
      return instance.getStatusMsg();
    }

    @Override
    public ByteString getStatusMsgBytes() {
      return instance.getStatusMsgBytes();
    }

    public Builder setStatusCode(int value) {
      copyOnWrite();
      instance.setStatusCode(value);
      return this;
    }

    public Builder setStatusMsg(String value) {
      copyOnWrite();
      instance.setStatusMsg(value);
      return this;
    }

    public Builder setStatusMsgBytes(ByteString bytes) {
      copyOnWrite();
      instance.setStatusMsgBytes(bytes);
      return this;
    }

    private Builder() {
      super(AsrResultStatus.DEFAULT_INSTANCE);
    }
  }

  /**
   * Starts from the empty default and merges the given message into it.
   */
  public static Builder newBuilder(AsrResultStatus asrResultStatus) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(asrResultStatus);
  }

  public static AsrResultStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AsrResultStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrResultStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AsrResultStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
