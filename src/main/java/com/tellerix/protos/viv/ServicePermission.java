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

/**
 * Immutable message with five fields numbered 1 to 5. Scalar fields count as absent when they are
 * 0 or empty, so only text has a has-method.
 */
public final class ServicePermission extends GeneratedMessageLite<ServicePermission, ServicePermission.Builder> implements ServicePermissionOrBuilder {
  private int memoizedSerializedSize = -1;
  public static final int CAPSULEID_FIELD_NUMBER = 3;
  /**
   * Shared template. Parsing, builders and the clear methods all start from it, so it must never
   * be mutated after the static block.
   */
  private static final ServicePermission DEFAULT_INSTANCE = new ServicePermission();
  public static final int DISPLAYNAME_FIELD_NUMBER = 4;
  public static final int ICONURL_FIELD_NUMBER = 5;
  private static volatile Parser<ServicePermission> PARSER = null;
  public static final int PERMISSIONCODE_FIELD_NUMBER = 2;
  public static final int TEXT_FIELD_NUMBER = 1;
  private String capsuleId_ = "";
  private String displayName_ = "";
  private String iconUrl_ = "";
  private int permissionCode_;
  private SpeechString text_;

  public static final class Builder extends GeneratedMessageLite.Builder<ServicePermission, Builder> implements ServicePermissionOrBuilder {
    private Builder() {
      // The builder starts from the frozen default. Every mutator calls copyOnWrite first so that
      // instance is never changed in place.
      super(ServicePermission.DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasText() {
      return this.instance.hasText();
    }

    @Override
    public SpeechString getText() {
      return this.instance.getText();
    }

    public Builder setText(SpeechString value) {
      copyOnWrite();
      this.instance.setText(value);
      return this;
    }

    public Builder setText(com.tellerix.protos.viv.SpeechString.Builder builderForValue) {
      copyOnWrite();
      this.instance.setText(builderForValue);
      return this;
    }

    public Builder mergeText(SpeechString value) {
      copyOnWrite();
      this.instance.mergeText(value);
      return this;
    }

    public Builder clearText() {
      copyOnWrite();
      this.instance.clearText();
      return this;
    }

    @Override
    public int getPermissionCode() {
      return this.instance.getPermissionCode();
    }

    public Builder setPermissionCode(int value) {
      copyOnWrite();
      this.instance.setPermissionCode(value);
      return this;
    }

    public Builder clearPermissionCode() {
      copyOnWrite();
      this.instance.clearPermissionCode();
      return this;
    }

    @Override
    public String getCapsuleId() {
      return this.instance.getCapsuleId();
    }

    @Override
    public ByteString getCapsuleIdBytes() {
      return this.instance.getCapsuleIdBytes();
    }

    public Builder setCapsuleId(String value) {
      copyOnWrite();
      this.instance.setCapsuleId(value);
      return this;
    }

    public Builder clearCapsuleId() {
      copyOnWrite();
      this.instance.clearCapsuleId();
      return this;
    }

    public Builder setCapsuleIdBytes(ByteString value) {
      copyOnWrite();
      this.instance.setCapsuleIdBytes(value);
      return this;
    }

    @Override
    public String getDisplayName() {
      return this.instance.getDisplayName();
    }

    @Override
    public ByteString getDisplayNameBytes() {
      return this.instance.getDisplayNameBytes();
    }

    public Builder setDisplayName(String value) {
      copyOnWrite();
      this.instance.setDisplayName(value);
      return this;
    }

    public Builder clearDisplayName() {
      copyOnWrite();
      this.instance.clearDisplayName();
      return this;
    }

    public Builder setDisplayNameBytes(ByteString value) {
      copyOnWrite();
      this.instance.setDisplayNameBytes(value);
      return this;
    }

    @Override
    public String getIconUrl() {
      return this.instance.getIconUrl();
    }

    @Override
    public ByteString getIconUrlBytes() {
      return this.instance.getIconUrlBytes();
    }

    public Builder setIconUrl(String value) {
      copyOnWrite();
      this.instance.setIconUrl(value);
      return this;
    }

    public Builder clearIconUrl() {
      copyOnWrite();
      this.instance.clearIconUrl();
      return this;
    }

    public Builder setIconUrlBytes(ByteString value) {
      copyOnWrite();
      this.instance.setIconUrlBytes(value);
      return this;
    }
  }

  static {
    // Freezes the shared default before any builder or parser can reach it.
    GeneratedMessageLite.registerDefaultInstance(ServicePermission.class, DEFAULT_INSTANCE);
  }

  private ServicePermission() {
  }

  @Override
  public boolean hasText() {
    return this.text_ != null;
  }

  @Override
  public SpeechString getText() {
    // Never returns null. An unset text reads as SpeechString's default instance, so use hasText
    // to tell the two apart.
    return this.text_ == null ? SpeechString.getDefaultInstance() : this.text_;
  }

  private void setText(SpeechString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.text_ = value;
  }

  private void setText(com.tellerix.protos.viv.SpeechString.Builder builderForValue) {
    // The builder is built at call time. Later changes to that builder do not reach this field.
    this.text_ = builderForValue.build();
  }

  /**
   * Replaces the field outright when it is unset or the exact default instance. Otherwise it
   * merges value over the existing text.
   */
  private void mergeText(SpeechString value) {
    if (this.text_ == null || this.text_ == SpeechString.getDefaultInstance()) {
      this.text_ = value;
    } else {
      this.text_ = SpeechString.newBuilder(this.text_).mergeFrom(value).buildPartial();
    }
  }

  private void clearText() {
    this.text_ = null;
  }

  @Override
  public int getPermissionCode() {
    return this.permissionCode_;
  }

  private void setPermissionCode(int value) {
    this.permissionCode_ = value;
  }

  private void clearPermissionCode() {
    this.permissionCode_ = 0;
  }

  @Override
  public String getCapsuleId() {
    return this.capsuleId_;
  }

  @Override
  public ByteString getCapsuleIdBytes() {
    return ByteString.copyFromUtf8(this.capsuleId_);
  }

  private void setCapsuleId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.capsuleId_ = value;
  }

  private void clearCapsuleId() {
    // Resets to the default's value, which is the empty string, so the field is no longer written.
    this.capsuleId_ = getDefaultInstance().getCapsuleId();
  }

  private void setCapsuleIdBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // This check runs before assignment, so if it throws, the field keeps its previous value.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.capsuleId_ = value.toStringUtf8();
  }

  @Override
  public String getDisplayName() {
    return this.displayName_;
  }

  @Override
  public ByteString getDisplayNameBytes() {
    return ByteString.copyFromUtf8(this.displayName_);
  }

  private void setDisplayName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.displayName_ = value;
  }

  private void clearDisplayName() {
    this.displayName_ = getDefaultInstance().getDisplayName();
  }

  private void setDisplayNameBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.displayName_ = value.toStringUtf8();
  }

  @Override
  public String getIconUrl() {
    return this.iconUrl_;
  }

  @Override
  public ByteString getIconUrlBytes() {
    return ByteString.copyFromUtf8(this.iconUrl_);
  }

  private void setIconUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.iconUrl_ = value;
  }

  private void clearIconUrl() {
    this.iconUrl_ = getDefaultInstance().getIconUrl();
  }

  private void setIconUrlBytes(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.iconUrl_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in ascending field number. Each condition must match the one in
    // getSerializedSize, or the computed size will disagree with the bytes written.
    if (this.text_ != null) {
      output.writeMessage(1, getText());
    }
    // A code of 0 is never written, so 0 cannot be told apart from "not set" after a round trip.
    if (this.permissionCode_ != 0) {
      output.writeInt32(2, this.permissionCode_);
    }
    if (!this.capsuleId_.isEmpty()) {
      output.writeString(3, getCapsuleId());
    }
    if (!this.displayName_.isEmpty()) {
      output.writeString(4, getDisplayName());
    }
    if (!this.iconUrl_.isEmpty()) {
      output.writeString(5, getIconUrl());
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Caching is sound only because the message does not change once
    // built.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (this.text_ != null) {
      size = 0 + CodedOutputStream.computeMessageSize(1, getText());
    }
    if (this.permissionCode_ != 0) {
      size += CodedOutputStream.computeInt32Size(2, this.permissionCode_);
    }
    if (!this.capsuleId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getCapsuleId());
    }
    if (!this.displayName_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getDisplayName());
    }
    if (!this.iconUrl_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getIconUrl());
    }
    size += this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  public static ServicePermission parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ServicePermission parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ServicePermission parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ServicePermission parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ServicePermission parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ServicePermission parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ServicePermission parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ServicePermission parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ServicePermission parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ServicePermission parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(ServicePermission prototype) {
    // Starts from the empty default and merges prototype into it, leaving prototype untouched.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ServicePermission();
      case GET_MEMOIZED_IS_INITIALIZED:
        // A non-null result reports the message as initialized. No field here is required.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"text_", "permissionCode_", "capsuleId_", "displayName_", "iconUrl_"};
          String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
        // Falls through to the final return, which yields the default instance.
        break;
      case GET_PARSER:
        // Double-checked locking on the volatile PARSER, so only one parser is created even under
        // concurrent first use.
        if (PARSER == null) {
          synchronized (ServicePermission.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static ServicePermission getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ServicePermission> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
