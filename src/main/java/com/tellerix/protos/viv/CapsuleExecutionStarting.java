package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with a session id string (field 1) and an optional nested scope (field 2). Its setters
 * are private, so changes go through Builder.
 */
public  final class CapsuleExecutionStarting extends
        GeneratedMessageLite<CapsuleExecutionStarting, CapsuleExecutionStarting.Builder> implements
        CapsuleExecutionStartingOrBuilder {
  private int memoizedSerializedSize = -1;
  private CapsuleExecutionStarting() {
    executionSessionId_ = "";
  }
  public static final int EXECUTIONSESSIONID_FIELD_NUMBER = 1;
  private String executionSessionId_;
  @Override
  public String getExecutionSessionId() {
    return executionSessionId_;
  }
  @Override
  public ByteString
      getExecutionSessionIdBytes() {
    return ByteString.copyFromUtf8(executionSessionId_);
  }
  private void setExecutionSessionId(
      String value) {
    // Null is refused because the field always holds a String: writeTo and getSerializedSize call
    // isEmpty on it, and a null would fail there instead.
    if (value == null) {
    throw new NullPointerException();
  }

    executionSessionId_ = value;
  }
  private void clearExecutionSessionId() {

    executionSessionId_ = getDefaultInstance().getExecutionSessionId();
  }
  private void setExecutionSessionIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check runs before the assignment, so bytes that fail it leave the old value in place.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    executionSessionId_ = value.toStringUtf8();
  }

  public static final int EXECUTIONSCOPE_FIELD_NUMBER = 2;
  private CapsuleExecutionScope executionScope_;
  @Override
  public boolean hasExecutionScope() {
    // Presence is tracked by null, not by content: a scope set to an empty instance still counts
    // as present and is written as field 2.
    return executionScope_ != null;
  }
  @Override
  public CapsuleExecutionScope getExecutionScope() {
    // Never returns null; an unset scope reads as the shared default instance.
    return executionScope_ == null ? CapsuleExecutionScope.getDefaultInstance() : executionScope_;
  }
  private void setExecutionScope(CapsuleExecutionScope value) {
    if (value == null) {
    throw new NullPointerException();
  }

    executionScope_ = value;

  }
  private void setExecutionScope(
      CapsuleExecutionScope.Builder builderForValue) {
    // There is no null check here; a null builder fails on the build() call with
    // NullPointerException.
    executionScope_ = builderForValue.build();

  }
  private void mergeExecutionScope(CapsuleExecutionScope value) {
    // The shared default instance is immutable, so it is replaced outright, the same as an unset
    // scope, instead of merged into.
    if (executionScope_ != null &&
        executionScope_ != CapsuleExecutionScope.getDefaultInstance()) {
      executionScope_ =
        CapsuleExecutionScope.newBuilder(executionScope_).mergeFrom(value).buildPartial();
    } else {
      executionScope_ = value;
    }

  }
  private void clearExecutionScope() {  executionScope_ = null;

  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty id is not written, so "" and an unset id encode identically and read back the same.
    if (!executionSessionId_.isEmpty()) {
      output.writeString(1, getExecutionSessionId());
    }
    if (executionScope_ != null) {
      output.writeMessage(2, getExecutionScope());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the cached size disagrees with the bytes
    // written. Under the wire format, id "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5
    // in all.
    if (!executionSessionId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getExecutionSessionId());
    }
    if (executionScope_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getExecutionScope());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static CapsuleExecutionStarting parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionStarting parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionStarting parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStarting parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStarting parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStarting parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CapsuleExecutionStarting prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CapsuleExecutionStarting, Builder> implements
      CapsuleExecutionStartingOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getExecutionSessionId() {
      return instance.getExecutionSessionId();
    }
    @Override
    public ByteString
        getExecutionSessionIdBytes() {
      return instance.getExecutionSessionIdBytes();
    }
    public Builder setExecutionSessionId(
        String value) {
      // copyOnWrite runs before every change so a message already built from this builder is not
      // altered afterwards.
      copyOnWrite();
      instance.setExecutionSessionId(value);
      return this;
    }
    public Builder clearExecutionSessionId() {
      copyOnWrite();
      instance.clearExecutionSessionId();
      return this;
    }
    public Builder setExecutionSessionIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setExecutionSessionIdBytes(value);
      return this;
    }

    @Override
    public boolean hasExecutionScope() {
      return instance.hasExecutionScope();
    }
    @Override
    public CapsuleExecutionScope getExecutionScope() {
      return instance.getExecutionScope();
    }
    public Builder setExecutionScope(CapsuleExecutionScope value) {
      copyOnWrite();
      instance.setExecutionScope(value);
      return this;
      }
    public Builder setExecutionScope(
        CapsuleExecutionScope.Builder builderForValue) {
      copyOnWrite();
      instance.setExecutionScope(builderForValue);
      return this;
      }
    public Builder mergeExecutionScope(CapsuleExecutionScope value) {
      copyOnWrite();
      instance.mergeExecutionScope(value);
      return this;
    }
    public Builder clearExecutionScope() { copyOnWrite();
      instance.clearExecutionScope();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleExecutionStarting();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"executionSessionId_", "executionScope_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked: the inner test stops two threads that both saw null from each creating a
        // parser, and volatile makes the unlocked read see a fully constructed one.
        if (PARSER == null) {
          synchronized (CapsuleExecutionStarting.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final CapsuleExecutionStarting DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CapsuleExecutionStarting();
    // Frozen once here; every Builder starts from this instance and copies it before its first
    // write.
    GeneratedMessageLite.registerDefaultInstance(CapsuleExecutionStarting.class, DEFAULT_INSTANCE);
  }

  public static CapsuleExecutionStarting getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapsuleExecutionStarting> PARSER;

  public static Parser<CapsuleExecutionStarting> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
