package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf-lite message with one bool field, isPrompt (field 1). It is immutable once built and
 * changed only through Builder.
 */
public final class CapsuleRequestFinished extends
    GeneratedMessageLite<
        CapsuleRequestFinished, CapsuleRequestFinished.Builder> implements
    CapsuleRequestFinishedOrBuilder {
  private int memoizedSerializedSize = -1;
  private CapsuleRequestFinished() {
  }
  public static final int ISPROMPT_FIELD_NUMBER = 1;
  private boolean isPrompt_;
  /**
   * <code>bool isPrompt = 1;</code>
   */
  @Override
  public boolean getIsPrompt() {
    return isPrompt_;
  }
  private void setIsPrompt(boolean value) {
    
    isPrompt_ = value;
  }
  /**
   * Resets to false, the default, which is also the value left off the wire.
   */
  private void clearIsPrompt() {
    
    isPrompt_ = false;
  }

  public static CapsuleRequestFinished parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleRequestFinished parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleRequestFinished parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleRequestFinished parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleRequestFinished parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleRequestFinished parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleRequestFinished parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleRequestFinished parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleRequestFinished parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleRequestFinished parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CapsuleRequestFinished prototype) {
    return
        DEFAULT_INSTANCE.toBuilder()
                        .mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CapsuleRequestFinished, Builder> implements
      CapsuleRequestFinishedOrBuilder {
    // Construct using com.tellerix.protos.viv.CapsuleRequestFinished.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool isPrompt = 1;</code>
     */
    @Override
    public boolean getIsPrompt() {
      return instance.getIsPrompt();
    }
    /**
     * <code>bool isPrompt = 1;</code>
     */
    public Builder setIsPrompt(boolean value) {
      // copyOnWrite runs first so that a message already returned by build() is not altered.
      copyOnWrite();
      instance.setIsPrompt(value);
      return this;
    }
    /**
     * <code>bool isPrompt = 1;</code>
     */
    public Builder clearIsPrompt() {
      copyOnWrite();
      instance.clearIsPrompt();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleRequestFinished();
      }
      // A non-null result means initialized. With no required fields, this is always the case.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // Nothing to freeze, because the only field is a primitive.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"isPrompt_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // Parsing falls through to here and returns instead of reaching the default throw.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds it at most once across threads.
        if (PARSER == null) {
          synchronized (CapsuleRequestFinished.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  private static final CapsuleRequestFinished
                        DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CapsuleRequestFinished();
    GeneratedMessageLite.registerDefaultInstance(CapsuleRequestFinished.class, DEFAULT_INSTANCE);
  }

  public static CapsuleRequestFinished getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapsuleRequestFinished> PARSER;

  public static Parser<CapsuleRequestFinished> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks "not yet computed". The cache is valid because a built message does not change.
    if (size != -1) return size;

    size = 0;
    // false is the default and is not written, so a default message is 0 bytes. true costs 2: one
    // tag byte and one value byte.
    if (isPrompt_ != false) {
      size += CodedOutputStream.computeBoolSize(1, isPrompt_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The same condition as getSerializedSize. The two must stay in step, or the size and the
    // written bytes disagree.
    if (isPrompt_ != false) {
      output.writeBool(1, isPrompt_);
    }
    unknownFields.writeTo(output);
  }
}
