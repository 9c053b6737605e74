package com.tellerix.protos.healthCheck;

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
 * Message with two string fields, rampcode (field 1) and language (field 2). Its setters are
 * private, so callers change values only through Builder.
 */
public final class ServiceParams extends
    GeneratedMessageLite<ServiceParams, ServiceParams.Builder> implements
    ServiceParamsOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Fields start as "" rather than null. writeTo and getSerializedSize can then call isEmpty
   * directly, and an unset field equals an empty one.
   */
  private ServiceParams() {
    rampcode_ = "";
    language_ = "";
  }
  public static final int RAMPCODE_FIELD_NUMBER = 1;
  private String rampcode_;
  /**
   * <code>string rampcode = 1;</code>
   * @return The rampcode.
   */
  @java.lang.Override
  public String getRampcode() {
    return rampcode_;
  }
  /**
   * <code>string rampcode = 1;</code>
   * @return The bytes for rampcode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRampcodeBytes() {
    // Encodes a new UTF-8 copy on each call; only the String is stored.
    return com.google.protobuf.ByteString.copyFromUtf8(
        rampcode_);
  }
  /**
   * <code>string rampcode = 1;</code>
   * @param value The rampcode to set.
   */
  private void setRampcode(
      String value) {
    // Null is rejected; an absent value is held as "".
    Objects.requireNonNull(value);

    rampcode_ = value;
  }
  /**
   * <code>string rampcode = 1;</code>
   */
  private void clearRampcode() {

    // Resets to "", so the field is left out when serialized.
    rampcode_ = getDefaultInstance().getRampcode();
  }
  /**
   * <code>string rampcode = 1;</code>
   * @param value The bytes for rampcode to set.
   */
  private void setRampcodeBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are rejected before decoding, so the stored String encodes
    // back to the same bytes.
    checkByteStringIsUtf8(value);
    rampcode_ = value.toStringUtf8();

  }

  public static final int LANGUAGE_FIELD_NUMBER = 2;
  private String language_;
  /**
   * <code>string language = 2;</code>
   * @return The language.
   */
  @java.lang.Override
  public String getLanguage() {
    return language_;
  }
  /**
   * <code>string language = 2;</code>
   * @return The bytes for language.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLanguageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(
        language_);
  }
  /**
   * <code>string language = 2;</code>
   * @param value The language to set.
   */
  private void setLanguage(
      String value) {
    Objects.requireNonNull(value);

    language_ = value;
  }
  /**
   * <code>string language = 2;</code>
   */
  private void clearLanguage() {

    language_ = getDefaultInstance().getLanguage();
  }
  /**
   * <code>string language = 2;</code>
   * @param value The bytes for language to set.
   */
  private void setLanguageBytes(
      com.google.protobuf.ByteString value) {
    Objects.requireNonNull(value);
    // Same UTF-8 check as setRampcodeBytes.
    checkByteStringIsUtf8(value);
    language_ = value.toStringUtf8();

  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Empty strings are not written, so a message with both fields empty serializes to zero bytes.
    if (!rampcode_.isEmpty()) {
      output.writeString(1, getRampcode());
    }
    if (!language_.isEmpty()) {
      output.writeString(2, getLanguage());
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. This must count exactly what writeTo writes, with the same
    // skip-if-empty rule.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!rampcode_.isEmpty()) {
      // For example, rampcode "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5.
      size += CodedOutputStream.computeStringSize(1, getRampcode());
    }
    if (!language_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getLanguage());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static ServiceParams parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ServiceParams parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServiceParams parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ServiceParams parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServiceParams parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ServiceParams parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can share one stream.
   */
  public static ServiceParams parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ServiceParams parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServiceParams parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ServiceParams parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ServiceParams prototype) {
    // Non-empty fields of prototype overwrite the builder's empty defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ServiceParams, Builder>
      implements
      ServiceParamsOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string rampcode = 1;</code>
     * @return The rampcode.
     */
    @java.lang.Override
    public String getRampcode() {
      return instance.getRampcode();
    }
    /**
     * <code>string rampcode = 1;</code>
     * @return The bytes for rampcode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRampcodeBytes() {
      return instance.getRampcodeBytes();
    }
    /**
     * <code>string rampcode = 1;</code>
     * @param value The rampcode to set.
     * @return This builder for chaining.
     */
    public Builder setRampcode(
        String value) {
      // copyOnWrite detaches the builder from any message already returned by build(), so earlier
      // results keep their values.
      copyOnWrite();
      instance.setRampcode(value);
      return this;
    }
    /**
     * <code>string rampcode = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearRampcode() {
      copyOnWrite();
      instance.clearRampcode();
      return this;
    }
    /**
     * <code>string rampcode = 1;</code>
     * @param value The bytes for rampcode to set.
     * @return This builder for chaining.
     */
    public Builder setRampcodeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setRampcodeBytes(value);
      return this;
    }

    /**
     * <code>string language = 2;</code>
     * @return The language.
     */
    @java.lang.Override
    public String getLanguage() {
      return instance.getLanguage();
    }
    /**
     * <code>string language = 2;</code>
     * @return The bytes for language.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      return instance.getLanguageBytes();
    }
    /**
     * <code>string language = 2;</code>
     * @param value The language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguage(
        String value) {
      copyOnWrite();
      instance.setLanguage(value);
      return this;
    }
    /**
     * <code>string language = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLanguage() {
      copyOnWrite();
      instance.clearLanguage();
      return this;
    }
    /**
     * <code>string language = 2;</code>
     * @param value The bytes for language to set.
     * @return This builder for chaining.
     */
    public Builder setLanguageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLanguageBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ServiceParams();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // A non-null result means initialized. With no required fields this message always is.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing to freeze, since both fields are Strings.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"rampcode_", "language_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // After a successful stream merge, control falls into this case and returns
        // DEFAULT_INSTANCE. The parsed values live in this, not in the return value.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation. PARSER is volatile, so the second read inside the lock
        // sees a parser another thread stored, and only one is ever kept.
        Parser<ServiceParams> parser = PARSER;
        if (parser == null) {
          synchronized (ServiceParams.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    // Any request not handled above is unsupported.
    throw new UnsupportedOperationException();
  }


  private static final ServiceParams DEFAULT_INSTANCE;
  static {
    // Built once and frozen. Parsers and new builders all start from it.
    DEFAULT_INSTANCE = new ServiceParams();
    GeneratedMessageLite.registerDefaultInstance(ServiceParams.class, DEFAULT_INSTANCE);
  }

  public static ServiceParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ServiceParams> PARSER;

  public static Parser<ServiceParams> parser() {
    // Goes through GET_PARSER and shares the lazily created PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
