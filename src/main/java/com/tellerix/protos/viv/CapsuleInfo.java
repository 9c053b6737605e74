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
 * Message of four strings, fields 1 to 4. None is required, and each one falls back to "" when
 * unset.
 */
public  final class CapsuleInfo extends
        GeneratedMessageLite<CapsuleInfo, CapsuleInfo.Builder> implements
        CapsuleInfoOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Each field starts as "" instead of null, so the isEmpty tests in writeTo, getSerializedSize
   * and VISIT always have a value to call on.
   */
  private CapsuleInfo() {
    id_ = "";
    displayName_ = "";
    iconUrl_ = "";
    androidAppId_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  @Override
  public String getId() {
    return id_;
  }
  @Override
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  private void setId(
      String value) {
    // Null is refused to keep the non-null invariant that writeTo and getSerializedSize depend on.
    if (value == null) {
    throw new NullPointerException();
  }

    id_ = value;
  }
  private void clearId() {

    // Reads the default instance, whose constructor set "", so clearing returns the field to its
    // unset encoding.
    id_ = getDefaultInstance().getId();
  }
  private void setIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Validation happens before the assignment; bytes that fail it leave id_ unchanged. The same
    // order holds for the other Bytes setters.
    AbstractMessageLite.checkByteStringIsUtf8(value);

    id_ = value.toStringUtf8();
  }

  public static final int DISPLAYNAME_FIELD_NUMBER = 2;
  private String displayName_;
  @Override
  public String getDisplayName() {
    return displayName_;
  }
  @Override
  public ByteString
      getDisplayNameBytes() {
    return ByteString.copyFromUtf8(displayName_);
  }
  private void setDisplayName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    displayName_ = value;
  }
  private void clearDisplayName() {

    displayName_ = getDefaultInstance().getDisplayName();
  }
  private void setDisplayNameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);

    displayName_ = value.toStringUtf8();
  }

  public static final int ICONURL_FIELD_NUMBER = 3;
  private String iconUrl_;
  @Override
  public String getIconUrl() {
    return iconUrl_;
  }
  @Override
  public ByteString
      getIconUrlBytes() {
    return ByteString.copyFromUtf8(iconUrl_);
  }
  private void setIconUrl(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    iconUrl_ = value;
  }
  private void clearIconUrl() {

    iconUrl_ = getDefaultInstance().getIconUrl();
  }
  private void setIconUrlBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);

    iconUrl_ = value.toStringUtf8();
  }

  public static final int ANDROIDAPPID_FIELD_NUMBER = 4;
  private String androidAppId_;
  @Override
  public String getAndroidAppId() {
    return androidAppId_;
  }
  @Override
  public ByteString
      getAndroidAppIdBytes() {
    return ByteString.copyFromUtf8(androidAppId_);
  }
  private void setAndroidAppId(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    androidAppId_ = value;
  }
  private void clearAndroidAppId() {

    androidAppId_ = getDefaultInstance().getAndroidAppId();
  }
  private void setAndroidAppIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);

    androidAppId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A field is written only when non-empty, so setting "" is indistinguishable on the wire from
    // never setting it. Fields are written in field-number order.
    if (!id_.isEmpty()) {
      output.writeString(1, getId());
    }
    if (!displayName_.isEmpty()) {
      output.writeString(2, getDisplayName());
    }
    if (!iconUrl_.isEmpty()) {
      output.writeString(3, getIconUrl());
    }
    if (!androidAppId_.isEmpty()) {
      output.writeString(4, getAndroidAppId());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Must mirror writeTo field for field, or the cached size disagrees with the bytes actually
    // written. Example: displayName "Maps" under field 2 is 1 tag byte, 1 length byte and 4 data
    // bytes, 6 in all.
    if (!id_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getId());
    }
    if (!displayName_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getDisplayName());
    }
    if (!iconUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getIconUrl());
    }
    if (!androidAppId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getAndroidAppId());
    }
    size += unknownFields.getSerializedSize();
    // The result is cached in memoizedSerializedSize and returned directly on later calls.
    memoizedSerializedSize = size;
    return size;
  }

  public static CapsuleInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleInfo parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleInfo parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleInfo parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CapsuleInfo prototype) {
    // Starts from the default instance and merges the prototype in, so only its non-empty fields
    // carry over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CapsuleInfo, Builder> implements
      CapsuleInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getId() {
      return instance.getId();
    }
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    public Builder setId(
        String value) {
      // copyOnWrite comes before each mutation so messages already built from this builder keep
      // their values.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    @Override
    public String getDisplayName() {
      return instance.getDisplayName();
    }
    @Override
    public ByteString
        getDisplayNameBytes() {
      return instance.getDisplayNameBytes();
    }
    public Builder setDisplayName(
        String value) {
      copyOnWrite();
      instance.setDisplayName(value);
      return this;
    }
    public Builder clearDisplayName() {
      copyOnWrite();
      instance.clearDisplayName();
      return this;
    }
    public Builder setDisplayNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDisplayNameBytes(value);
      return this;
    }

    @Override
    public String getIconUrl() {
      return instance.getIconUrl();
    }
    @Override
    public ByteString
        getIconUrlBytes() {
      return instance.getIconUrlBytes();
    }
    public Builder setIconUrl(
        String value) {
      copyOnWrite();
      instance.setIconUrl(value);
      return this;
    }
    public Builder clearIconUrl() {
      copyOnWrite();
      instance.clearIconUrl();
      return this;
    }
    public Builder setIconUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIconUrlBytes(value);
      return this;
    }

    @Override
    public String getAndroidAppId() {
      return instance.getAndroidAppId();
    }
    @Override
    public ByteString
        getAndroidAppIdBytes() {
      return instance.getAndroidAppIdBytes();
    }
    public Builder setAndroidAppId(
        String value) {
      copyOnWrite();
      instance.setAndroidAppId(value);
      return this;
    }
    public Builder clearAndroidAppId() {
      copyOnWrite();
      instance.clearAndroidAppId();
      return this;
    }
    public Builder setAndroidAppIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAndroidAppIdBytes(value);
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
        return new CapsuleInfo();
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
          Object[] objects = new Object[] {"id_", "displayName_", "iconUrl_", "androidAppId_"};
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation: the second test under the lock keeps racing threads from
        // building two parsers, and volatile makes the unlocked read see a fully constructed one.
        if (PARSER == null) {
          synchronized (CapsuleInfo.class) {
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


  private static final CapsuleInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CapsuleInfo();
    // Made immutable at class load; builders begin from this instance and copy it before changing
    // anything.
    GeneratedMessageLite.registerDefaultInstance(CapsuleInfo.class, DEFAULT_INSTANCE);
  }

  public static CapsuleInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapsuleInfo> PARSER;

  public static Parser<CapsuleInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
