package com.tellerix.protos.viv;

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
 * Message with one string field. An empty string is the default and is never written.
 */
public  final class EndUserInterpretation extends
    GeneratedMessageLite<EndUserInterpretation, EndUserInterpretation.Builder> implements
    EndUserInterpretationOrBuilder {
  private int memoizedSerializedSize = -1;
  private EndUserInterpretation() {
  }
  public static final int INTENT_FIELD_NUMBER = 1;
  private String intent_ = "";
  @Override
  public String getIntent() {
    return intent_;
  }
  @Override
  public ByteString
      getIntentBytes() {
    // Encodes a new ByteString on every call. Cache the result if it is needed repeatedly.
    return ByteString.copyFromUtf8(intent_);
  }
  private void setIntent(
      String value) {
    Objects.requireNonNull(value);
    
    intent_ = value;
  }
  private void clearIntent() {
    
    // Resets to the default instance's value, so the field reads exactly as if it had never been
    // set.
    intent_ = getDefaultInstance().getIntent();
  }
  private void setIntentBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Rejects bytes that are not valid UTF-8, so intent_ always holds decoded text.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    intent_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Must use the same condition as getSerializedSize, or the size and the written bytes will
    // disagree.
    if (!intent_.isEmpty()) {
      output.writeString(1, getIntent());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. After the first call the cached size is
    // returned.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (!intent_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getIntent());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload delegates to the library with DEFAULT_INSTANCE. Malformed input raises
   * InvalidProtocolBufferException.
   */
  public static EndUserInterpretation parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EndUserInterpretation parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EndUserInterpretation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EndUserInterpretation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EndUserInterpretation parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EndUserInterpretation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EndUserInterpretation parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static EndUserInterpretation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EndUserInterpretation parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EndUserInterpretation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(EndUserInterpretation prototype) {
    // Merges the prototype into a fresh builder without changing the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        EndUserInterpretation, Builder> implements
      EndUserInterpretationOrBuilder {
    // Construct using com.tellerix.protos.viv.EndUserInterpretation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getIntent() {
      return instance.getIntent();
    }
    @Override
    public ByteString
        getIntentBytes() {
      return instance.getIntentBytes();
    }
    public Builder setIntent(
        String value) {
      // Copies the message before changing it, so a message already built from this builder stays
      // unchanged.
      copyOnWrite();
      instance.setIntent(value);
      return this;
    }
    public Builder clearIntent() {
      copyOnWrite();
      instance.clearIntent();
      return this;
    }
    public Builder setIntentBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIntentBytes(value);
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
        return new EndUserInterpretation();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // A non-null result means initialized; no field is required.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"intent_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking; the volatile PARSER is built at most once.
        if (PARSER == null) {
          synchronized (EndUserInterpretation.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<EndUserInterpretation>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final EndUserInterpretation DEFAULT_INSTANCE;
  static {
    // Frozen before it becomes visible, because every builder and parser starts from it.
    DEFAULT_INSTANCE = new EndUserInterpretation();
    GeneratedMessageLite.registerDefaultInstance(EndUserInterpretation.class, DEFAULT_INSTANCE);
  }

  public static EndUserInterpretation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EndUserInterpretation> PARSER;

  public static Parser<EndUserInterpretation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
