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
 * Message with one boolean field. False is the default and is never written to the wire.
 */
public  final class EndExecution extends
    GeneratedMessageLite<EndExecution, EndExecution.Builder> implements
    EndExecutionOrBuilder {
  private int memoizedSerializedSize = -1;
  private EndExecution() {
  }
  public static final int ASRFAILURE_FIELD_NUMBER = 1;
  /**
   * False both when the field was absent and when it was sent as false. The two cases cannot be
   * told apart.
   */
  private boolean asrFailure_;
  @Override
  public boolean getAsrFailure() {
    return asrFailure_;
  }
  private void setAsrFailure(boolean value) {
    
    asrFailure_ = value;
  }
  private void clearAsrFailure() {
    
    asrFailure_ = false;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    boolean asrFailure = asrFailure_;
    // Must use the same condition as getSerializedSize so that the computed size matches the bytes
    // written.
    if (asrFailure != false) {
      output.writeBool(1, asrFailure);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. After the first call the cached size is reused.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    boolean asrFailure = asrFailure_;
    if (asrFailure != false) {
      size += CodedOutputStream
        .computeBoolSize(1, asrFailure);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload delegates to the library using DEFAULT_INSTANCE. Bad input raises
   * InvalidProtocolBufferException.
   */
  public static EndExecution parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EndExecution parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EndExecution parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EndExecution parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EndExecution parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EndExecution parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EndExecution parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static EndExecution parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EndExecution parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EndExecution parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(EndExecution prototype) {
    // Merges the prototype into a fresh builder; the prototype is left unchanged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        EndExecution, Builder> implements
      EndExecutionOrBuilder {
    // Construct using com.tellerix.protos.viv.EndExecution.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public boolean getAsrFailure() {
      return instance.getAsrFailure();
    }
    public Builder setAsrFailure(boolean value) {
      // Copies the message before changing it, so messages already built stay unchanged.
      copyOnWrite();
      instance.setAsrFailure(value);
      return this;
    }
    public Builder clearAsrFailure() {
      copyOnWrite();
      instance.clearAsrFailure();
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
        return new EndExecution();
      }
      // A non-null result means initialized. There are no required fields.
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
          Object[] objects = new Object[] {"asrFailure_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on a volatile field creates the parser at most once.
        if (PARSER == null) {
          synchronized (EndExecution.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<EndExecution>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final EndExecution DEFAULT_INSTANCE;
  static {
    // Frozen before it is published, because all builders and parsers share it.
    DEFAULT_INSTANCE = new EndExecution();
    GeneratedMessageLite.registerDefaultInstance(EndExecution.class, DEFAULT_INSTANCE);
  }

  public static EndExecution getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EndExecution> PARSER;

  public static Parser<EndExecution> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
