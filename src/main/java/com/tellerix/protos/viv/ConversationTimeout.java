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
 * Holds one int, timeoutSec. Zero is the default and is never written, so a zero value and an
 * absent one read back the same.
 */
public  final class ConversationTimeout extends
    GeneratedMessageLite<
        ConversationTimeout, ConversationTimeout.Builder> implements
    ConversationTimeoutOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * No field needs setup, because timeoutSec_ starts at 0, its default.
   */
  private ConversationTimeout() {
  }
  public static final int TIMEOUTSEC_FIELD_NUMBER = 1;
  private int timeoutSec_;

  @Override
  public int getTimeoutSec() {
    return timeoutSec_;
  }

  private void setTimeoutSec(int value) {
    
    timeoutSec_ = value;
  }

  private void clearTimeoutSec() {
    
    // Zero matches the default, so a cleared value is left out of the output.
    timeoutSec_ = 0;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Zero is skipped. This test must match the one in getSerializedSize, or the written length
    // and the computed size disagree.
    if (timeoutSec_ != 0) {
      output.writeUInt32(1, timeoutSec_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. The size is cached once known because the message can't change.
    if (size != -1) return size;

    size = 0;
    if (timeoutSec_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(1, timeoutSec_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static ConversationTimeout parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static ConversationTimeout parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default; the builder copies it before the first change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ConversationTimeout prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ConversationTimeout, Builder> implements
      ConversationTimeoutOrBuilder {
    // Construct using ConversationTimeout.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getTimeoutSec() {
      return instance.getTimeoutSec();
    }

    public Builder setTimeoutSec(int value) {
      // Copies before writing, so messages already built from this builder stay unchanged.
      copyOnWrite();
      instance.setTimeoutSec(value);
      return this;
    }

    public Builder clearTimeoutSec() {
      copyOnWrite();
      instance.clearTimeoutSec();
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
        return new ConversationTimeout();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // There are no required fields, so a non-null result reports initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"timeoutSec_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds the parser once and makes it
        // visible to other threads.
        if (PARSER == null) {    synchronized (ConversationTimeout.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  ConversationTimeout>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ConversationTimeout DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConversationTimeout();
    // Frozen so the shared default can't be altered.
    GeneratedMessageLite.registerDefaultInstance(ConversationTimeout.class, DEFAULT_INSTANCE);
  }

  public static ConversationTimeout getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ConversationTimeout> PARSER;

  public static Parser<ConversationTimeout> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static ConversationTimeout parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConversationTimeout parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ConversationTimeout parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ConversationTimeout parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ConversationTimeout parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ConversationTimeout parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ConversationTimeout parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ConversationTimeout parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

}
