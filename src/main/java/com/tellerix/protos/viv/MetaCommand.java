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
 * Immutable message with one string field, commandId, field number 1. Instances change only
 * through the private setters, which Builder calls on its own copy.
 */
public  final class MetaCommand extends
    GeneratedMessageLite<MetaCommand, MetaCommand.Builder> implements
    MetaCommandOrBuilder {
  private int memoizedSerializedSize = -1;
  private MetaCommand() {
  }
  public static final int COMMANDID_FIELD_NUMBER = 1;
  /**
   * Never null, because both setters reject null. The empty string stands for "not set".
   */
  private String commandId_ = "";
  /**
   * <code>string commandId = 1;</code>
   */
  @Override
  public String getCommandId() {
    return commandId_;
  }
  /**
   * <code>string commandId = 1;</code>
   */
  @Override
  public ByteString
      getCommandIdBytes() {
    // Encodes a new UTF-8 ByteString on every call, so callers that need it repeatedly should keep
    // the result.
    return ByteString.copyFromUtf8(commandId_);
  }
  /**
   * <code>string commandId = 1;</code>
   */
  private void setCommandId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    commandId_ = value;
  }
  /**
   * <code>string commandId = 1;</code>
   */
  private void clearCommandId() {

    commandId_ = getDefaultInstance().getCommandId();
  }
  /**
   * <code>string commandId = 1;</code>
   */
  private void setCommandIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before the field is touched, so a failed call leaves
  // the old value in place.
  checkByteStringIsUtf8(value);

    commandId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty commandId is the default and writes nothing. Parsing that output gives "" again.
    if (!commandId_.isEmpty()) {
      output.writeString(1, getCommandId());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not yet computed. Caching is sound because a built message no longer
    // changes.
    if (size != -1) return size;

    size = 0;
    if (!commandId_.isEmpty()) {
      // Counts tag byte, length prefix and UTF-8 bytes. For "abc" that is 1 + 1 + 3 = 5.
      size += CodedOutputStream
        .computeStringSize(1, getCommandId());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static MetaCommand parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MetaCommand parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetaCommand parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MetaCommand parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetaCommand parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MetaCommand parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MetaCommand parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MetaCommand parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MetaCommand parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MetaCommand parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

 public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MetaCommand prototype) {
    // Fields left empty in prototype stay at the builder's default.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MetaCommand, Builder> implements
      MetaCommandOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string commandId = 1;</code>
     */
    @Override
    public String getCommandId() {
      return instance.getCommandId();
    }
    /**
     * <code>string commandId = 1;</code>
     */
    @Override
    public ByteString
        getCommandIdBytes() {
      return instance.getCommandIdBytes();
    }
    /**
     * <code>string commandId = 1;</code>
     */
    public Builder setCommandId(
        String value) {
      // Copies the shared instance first, so messages already built from this builder keep their
      // value.
      copyOnWrite();
      instance.setCommandId(value);
      return this;
    }
    /**
     * <code>string commandId = 1;</code>
     */
    public Builder clearCommandId() {
      copyOnWrite();
      instance.clearCommandId();
      return this;
    }
    /**
     * <code>string commandId = 1;</code>
     */
    public Builder setCommandIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCommandIdBytes(value);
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
        return new MetaCommand();
      }
      // Any non-null result reports the message as initialized, since there are no required fields
      // to check.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"commandId_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser at most once, and other
        // threads see it fully built.
        if (PARSER == null) {    
          synchronized (MetaCommand.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<MetaCommand>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing to freeze, because the only field is an immutable String.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final MetaCommand DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MetaCommand();
    // Shared by all builders and parsers as their starting point, so it must never change after
    // this.
    GeneratedMessageLite.registerDefaultInstance(MetaCommand.class, DEFAULT_INSTANCE);
  }

  public static MetaCommand getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MetaCommand> PARSER;

  public static Parser<MetaCommand> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
