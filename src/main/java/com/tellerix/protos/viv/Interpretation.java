package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Immutable lite message with one proto3 string field, intent (field 1). Setters are private and
 * are reached only through Builder, which works on its own copy.
 */
public final class Interpretation extends
    GeneratedMessageLite<Interpretation, Interpretation.Builder> implements
    InterpretationOrBuilder {
  private int memoizedSerializedSize = -1;
  private Interpretation() {
    // Strings start empty and never hold null, because every setter rejects null. The isEmpty
    // checks below therefore need no null guard.
    intent_ = "";
  }
  public static final int INTENT_FIELD_NUMBER = 1;
  private String intent_;
  /**
   * <code>string intent = 1;</code>
   */
  @Override
  public String getIntent() {
    return intent_;
  }
  /**
   * <code>string intent = 1;</code>
   */
  @Override
  public com.google.protobuf.ByteString
      getIntentBytes() {
    // Encodes the string again on every call, so each call allocates a new ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(intent_);
  }
  /**
   * <code>string intent = 1;</code>
   */
  private void setIntent(
      String value) {
    Objects.requireNonNull(value);
    
    intent_ = value;
  }
  /**
   * <code>string intent = 1;</code>
   */
  private void clearIntent() {
    
    // Resets to the default instance's value, which is the empty string set in the constructor.
    intent_ = getDefaultInstance().getIntent();
  }
  /**
   * <code>string intent = 1;</code>
   */
  private void setIntentBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // Rejects bytes that are not valid UTF-8, so the stored String encodes back to the same bytes.
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    intent_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // An empty intent is left out of the output, as proto3 does for default values. After a round
    // trip, unset and empty look the same.
    if (!intent_.isEmpty()) {
      output.writeString(1, getIntent());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The result is cached because a built message
    // does not change. Example: intent "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in
    // all.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!intent_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getIntent());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static Interpretation parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Interpretation parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Interpretation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Interpretation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Interpretation parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Interpretation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Interpretation parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Interpretation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Interpretation parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Interpretation parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the shared default instance, and copyOnWrite copies it before the first
    // change.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Interpretation prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Interpretation, Builder> implements
      InterpretationOrBuilder {
    // Construct using Interpretation.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string intent = 1;</code>
     */
    @Override
    public String getIntent() {
      return instance.getIntent();
    }
    /**
     * <code>string intent = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
        getIntentBytes() {
      return instance.getIntentBytes();
    }
    /**
     * <code>string intent = 1;</code>
     */
    public Builder setIntent(
        String value) {
      // Copies the instance first if a built message may share it, so messages already built never
      // change.
      copyOnWrite();
      instance.setIntent(value);
      return this;
    }
    /**
     * <code>string intent = 1;</code>
     */
    public Builder clearIntent() {
      copyOnWrite();
      instance.clearIntent();
      return this;
    }
    /**
     * <code>string intent = 1;</code>
     */
    public Builder setIntentBytes(
        com.google.protobuf.ByteString value) {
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
    // Dispatch for the lite runtime's generic operations. Any method value not listed throws.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Interpretation();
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
          Object[] objects = new Object[] {"intent_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // When the read loop ends, control falls through into this case and returns the default
      // instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so other threads see the parser fully built;
        // it is created once, on first request.
        if (PARSER == null) {    synchronized (Interpretation.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  Interpretation>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final Interpretation DEFAULT_INSTANCE;
  static {
    // The default instance is built and frozen once, at class load. newBuilder and the clear
    // methods read from it.
    Interpretation defaultInstance = new Interpretation();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Interpretation.class, defaultInstance);
  }

  public static Interpretation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Interpretation> PARSER;

  public static Parser<Interpretation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
