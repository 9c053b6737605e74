package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable lite message with one proto3 string field. Changes go through Builder, which copies
 * before it writes, so a built instance never changes afterwards.
 */
public final class XVivHost extends
    GeneratedMessageLite<XVivHost, XVivHost.Builder> implements
    XVivHostOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * value_ starts as "" and every setter rejects null, so value_ is never null and isEmpty()
   * checks are safe.
   */
  private XVivHost() {
    value_ = "";
  }
  public static final int VALUE_FIELD_NUMBER = 1;
  private String value_;
  /**
   * <code>string value = 1;</code>
   * @return The value.
   */
  public String getValue() {
    return value_;
  }
  /**
   * <code>string value = 1;</code>
   * @return The bytes for value.
   */
  public com.google.protobuf.ByteString
      getValueBytes() {
    // Encodes on every call and nothing is cached. Callers in a loop pay the UTF-8 conversion each
    // time.
    return com.google.protobuf.ByteString.copyFromUtf8(value_);
  }
  /**
   * <code>string value = 1;</code>
   * @param value The value to set.
   */
  private void setValue(
      String value) {
    // Null is rejected because value_ must stay non-null. Clearing goes through clearValue
    // instead.
    if (value == null) { throw new NullPointerException(); }
    
    value_ = value;
  }
  /**
   * <code>string value = 1;</code>
   */
  private void clearValue() {
    
    // This restores "", the default instance's value, which is also what makes writeTo skip the
    // field.
    value_ = getDefaultInstance().getValue();
  }
  /**
   * <code>string value = 1;</code>
   * @param value The bytes for value to set.
   */
  private void setValueBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Bytes that are not valid UTF-8 are rejected here, so toStringUtf8 below never loses data.
    checkByteStringIsUtf8(value);
    
    value_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws IOException {
    // Proto3 leaves an empty string off the wire. This test must match getSerializedSize, or the
    // declared size and the written bytes will differ.
    if (!value_.isEmpty()) {
      output.writeString(1, getValue());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Caching is sound only because a built message no longer changes.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!value_.isEmpty()) {
      // Example: "ab" gives 1 tag byte, 1 length byte and 2 data bytes, which is 4.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getValue());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static XVivHost parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static XVivHost parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static XVivHost parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static XVivHost parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static XVivHost parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static XVivHost parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static XVivHost parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static XVivHost parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static XVivHost parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static XVivHost parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(XVivHost prototype) {
    // Merging copies the prototype's value only when it is non-empty.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        XVivHost, Builder> implements
      XVivHostOrBuilder {
    // Construct using com.tellerix.protos.viv.XVivHost.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string value = 1;</code>
     * @return The value.
     */
    public String getValue() {
      return instance.getValue();
    }
    /**
     * <code>string value = 1;</code>
     * @return The bytes for value.
     */
    public com.google.protobuf.ByteString
        getValueBytes() {
      return instance.getValueBytes();
    }
    /**
     * <code>string value = 1;</code>
     * @param value The value to set.
     * @return This builder for chaining.
     */
    public Builder setValue(
        String value) {
      // copyOnWrite comes before every mutation, so a message already handed out by this builder
      // is left untouched.
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    /**
     * <code>string value = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearValue() {
      copyOnWrite();
      instance.clearValue();
      return this;
    }
    /**
     * <code>string value = 1;</code>
     * @param value The bytes for value to set.
     * @return This builder for chaining.
     */
    public Builder setValueBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setValueBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.tellerix.protos.viv.XVivHost)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new XVivHost();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Any non-null result reports the message as initialized. There are no required fields, so
        // it always is.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"value_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile, so the unsynchronized first read sees a
        // fully built parser.
        if (PARSER == null) {
          synchronized (XVivHost.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<XVivHost>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.tellerix.protos.viv.XVivHost)
  private static final XVivHost DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new XVivHost();
    // The shared default must be frozen before it is published, since newBuilder and the parse
    // methods start from it.
    GeneratedMessageLite.registerDefaultInstance(XVivHost.class, DEFAULT_INSTANCE);
  }

  public static XVivHost getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<XVivHost> PARSER;

  public static Parser<XVivHost> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
