package com.tellerix.protos.asr;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Message with three fields: deleted (1), statusCode (2), statusMsg (3). Its setters are private,
 * so values are set through Builder or by parsing.
 */
public final class ModelDeletedResult extends
    GeneratedMessageLite<
        ModelDeletedResult, ModelDeletedResult.Builder> implements
    ModelDeletedResultOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * statusMsg_ starts as "" so writeTo and getSerializedSize can call isEmpty() with no null
   * check; both setters also reject null.
   */
  private ModelDeletedResult() {
    statusMsg_ = "";
  }
  public static final int DELETED_FIELD_NUMBER = 1;
  private boolean deleted_;
  @java.lang.Override
  public boolean getDeleted() {
    return deleted_;
  }
  private void setDeleted(boolean value) {

    deleted_ = value;
  }
  private void clearDeleted() {

    deleted_ = false;
  }

  public static final int STATUSCODE_FIELD_NUMBER = 2;
  private int statusCode_;
  @java.lang.Override
  public int getStatusCode() {
    return statusCode_;
  }
  private void setStatusCode(int value) {

    statusCode_ = value;
  }
  private void clearStatusCode() {

    statusCode_ = 0;
  }

  public static final int STATUSMSG_FIELD_NUMBER = 3;
  private java.lang.String statusMsg_;
  @java.lang.Override
  public java.lang.String getStatusMsg() {
    return statusMsg_;
  }
  @java.lang.Override
  public ByteString
      getStatusMsgBytes() {
    return ByteString.copyFromUtf8(statusMsg_);
  }
  private void setStatusMsg(
      java.lang.String value) {
    // Passing null throws NullPointerException and nothing is stored.
    java.util.Objects.requireNonNull(value);

    statusMsg_ = value;
  }
  private void clearStatusMsg() {

    // Resets to the default instance's value, which its constructor set to "".
    statusMsg_ = getDefaultInstance().getStatusMsg();
  }
  private void setStatusMsgBytes(
      ByteString value) {
    java.util.Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so statusMsg_ changes only if the check returns
    // normally.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    statusMsg_ = value.toStringUtf8();

  }

  /**
   * A field equal to its default (false, 0 or empty) is skipped, so a default message writes
   * nothing. Fields are written in field-number order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (deleted_) {
      output.writeBool(1, deleted_);
    }
    if (statusCode_ != 0) {
      output.writeInt32(2, statusCode_);
    }
    if (!statusMsg_.isEmpty()) {
      output.writeString(3, getStatusMsg());
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; after the first call the cached value is returned.
    // The skip rules match writeTo.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (deleted_) {
      size += CodedOutputStream.computeBoolSize(1, deleted_);
    }
    if (statusCode_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, statusCode_);
    }
    if (!statusMsg_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getStatusMsg());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static ModelDeletedResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModelDeletedResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModelDeletedResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModelDeletedResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModelDeletedResult parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ModelDeletedResult parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModelDeletedResult parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ModelDeletedResult parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModelDeletedResult parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ModelDeletedResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the shared default instance; newBuilder(prototype) then merges the
    // prototype's fields into it.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ModelDeletedResult prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Every setter calls copyOnWrite() before it touches instance; a new mutator must keep that
   * order.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ModelDeletedResult, Builder> implements
      ModelDeletedResultOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean getDeleted() {
      return instance.getDeleted();
    }
    public Builder setDeleted(boolean value) {
      copyOnWrite();
      instance.setDeleted(value);
      return this;
    }
    public Builder clearDeleted() {
      copyOnWrite();
      instance.clearDeleted();
      return this;
    }

    @java.lang.Override
    public int getStatusCode() {
      return instance.getStatusCode();
    }
    public Builder setStatusCode(int value) {
      copyOnWrite();
      instance.setStatusCode(value);
      return this;
    }
    public Builder clearStatusCode() {
      copyOnWrite();
      instance.clearStatusCode();
      return this;
    }

    @java.lang.Override
    public java.lang.String getStatusMsg() {
      return instance.getStatusMsg();
    }
    @java.lang.Override
    public ByteString
        getStatusMsgBytes() {
      return instance.getStatusMsgBytes();
    }
    public Builder setStatusMsg(
        java.lang.String value) {
      copyOnWrite();
      instance.setStatusMsg(value);
      return this;
    }
    public Builder clearStatusMsg() {
      copyOnWrite();
      instance.clearStatusMsg();
      return this;
    }
    public Builder setStatusMsgBytes(
        ByteString value) {
      copyOnWrite();
      instance.setStatusMsgBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ModelDeletedResult();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns the same constant whatever the field values are; no field is checked.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"deleted_", "statusCode_", "statusMsg_"};
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile so the unlocked check sees a fully built parser; the second check
        // under the class lock lets only one be created.
        if (PARSER == null) {              synchronized (ModelDeletedResult.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method kind not handled above throws UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  private static final ModelDeletedResult DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before makeImmutable(); builders and all parse methods start
    // from it.
    ModelDeletedResult defaultInstance = new ModelDeletedResult();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ModelDeletedResult.class, defaultInstance);
  }

  public static ModelDeletedResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ModelDeletedResult> PARSER;

  public static Parser<ModelDeletedResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
