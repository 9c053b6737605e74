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
 * Lite message with two string fields, version and protoDefsVersion. Builder is the only way to
 * change it, since the setters are private.
 */
public final class CesServerInfo extends
    GeneratedMessageLite<CesServerInfo, CesServerInfo.Builder> implements
    CesServerInfoOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Both fields start empty, their defaults, so neither is ever null.
   */
  private CesServerInfo() {
    version_ = "";
    protoDefsVersion_ = "";
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private String version_;
  /**
   * <code>string version = 1;</code>
   */
  @Override
  public String getVersion() {
    return version_;
  }
  /**
   * <code>string version = 1;</code>
   */
  @Override
  public ByteString getVersionBytes() {
    // Encodes version to UTF-8 on each call; only the String is stored.
    return ByteString.copyFromUtf8(version_);
  }
  /**
   * <code>string version = 1;</code>
   */
  private void setVersion(
      String value) {
    // Null is rejected to keep the isEmpty checks in writeTo and getSerializedSize from failing.
    Objects.requireNonNull(value);
    
    version_ = value;
  }
  /**
   * <code>string version = 1;</code>
   */
  private void clearVersion() {
    
    // Sets the field back to the empty string of the immutable default instance.
    version_ = getDefaultInstance().getVersion();
  }
  /**
   * <code>string version = 1;</code>
   */
  private void setVersionBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are refused before decoding.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    version_ = value.toStringUtf8();
  }

  public static final int PROTODEFSVERSION_FIELD_NUMBER = 2;
  private String protoDefsVersion_;
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  @Override
  public String getProtoDefsVersion() {
    return protoDefsVersion_;
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  @Override
  public ByteString getProtoDefsVersionBytes() {
    // Encodes protoDefsVersion to UTF-8 on every call.
    return ByteString.copyFromUtf8(protoDefsVersion_);
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  private void setProtoDefsVersion(
      String value) {
    // Null is refused here as well, keeping protoDefsVersion_ non-null.
    Objects.requireNonNull(value);
    
    protoDefsVersion_ = value;
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  private void clearProtoDefsVersion() {
    
    // Back to the empty default.
    protoDefsVersion_ = getDefaultInstance().getProtoDefsVersion();
  }
  /**
   * <code>string protoDefsVersion = 2;</code>
   */
  private void setProtoDefsVersionBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Invalid UTF-8 is refused before the value is stored.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    protoDefsVersion_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Fields are written in field-number order, and empty ones are skipped. With both fields empty
    // the output is zero bytes.
    if (!version_.isEmpty()) {
      output.writeString(1, getVersion());
    }
    if (!protoDefsVersion_.isEmpty()) {
      output.writeString(2, getProtoDefsVersion());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; otherwise the earlier result is returned.
    if (size != -1) return size;

    size = 0;
    if (!version_.isEmpty()) {
      // Version "1.0" adds 5: tag byte 10, length byte 3 and three data bytes.
      size += CodedOutputStream
        .computeStringSize(1, getVersion());
    }
    if (!protoDefsVersion_.isEmpty()) {
      // Tag 18 takes one byte, so "v2" adds 4: tag, length 2 and two data bytes.
      size += CodedOutputStream
        .computeStringSize(2, getProtoDefsVersion());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static CesServerInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CesServerInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CesServerInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CesServerInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CesServerInfo parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CesServerInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CesServerInfo parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CesServerInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CesServerInfo parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CesServerInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CesServerInfo prototype) {
    // The merge copies only the prototype's non-empty fields into the fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CesServerInfo, Builder>
      implements CesServerInfoOrBuilder {
    // Construct using newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string version = 1;</code>
     */
    @Override
    public String getVersion() {
      return instance.getVersion();
    }
    /**
     * <code>string version = 1;</code>
     */
    @Override
    public ByteString getVersionBytes() {
      return instance.getVersionBytes();
    }
    /**
     * <code>string version = 1;</code>
     */
    public Builder setVersion(
        String value) {
      // Copies the shared instance before the write, so messages built earlier keep their values.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <code>string version = 1;</code>
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }
    /**
     * <code>string version = 1;</code>
     */
    public Builder setVersionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setVersionBytes(value);
      return this;
    }

    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    @Override
    public String getProtoDefsVersion() {
      return instance.getProtoDefsVersion();
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    @Override
    public ByteString getProtoDefsVersionBytes() {
      return instance.getProtoDefsVersionBytes();
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    public Builder setProtoDefsVersion(
        String value) {
      // Same copy-before-write rule as setVersion.
      copyOnWrite();
      instance.setProtoDefsVersion(value);
      return this;
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    public Builder clearProtoDefsVersion() {
      copyOnWrite();
      instance.clearProtoDefsVersion();
      return this;
    }
    /**
     * <code>string protoDefsVersion = 2;</code>
     */
    public Builder setProtoDefsVersionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setProtoDefsVersionBytes(value);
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
        return new CesServerInfo();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // No required fields, so a non-null result marks the message as initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Both fields are immutable Strings, so nothing more is frozen.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"version_", "protoDefsVersion_"};
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on a volatile field, so one parser is shared and seen fully
        // built.
        if (PARSER == null) {
          synchronized (CesServerInfo.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final CesServerInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CesServerInfo();
    // Frozen so the shared default cannot be changed.
    GeneratedMessageLite.registerDefaultInstance(CesServerInfo.class, DEFAULT_INSTANCE);
  }

  public static CesServerInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CesServerInfo> PARSER;

  public static Parser<CesServerInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
