package com.tellerix.protos.viv;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Message with four string fields numbered 1 to 4. No field is ever null: the constructor assigns
 * "" and every setter rejects null. The isEmpty checks in writeTo, getSerializedSize and VISIT
 * rely on this.
 */
public  final class AuthorizationPrompt extends
    GeneratedMessageLite<AuthorizationPrompt, AuthorizationPrompt.Builder> implements
    AuthorizationPromptOrBuilder {
  private int memoizedSerializedSize = -1;
  private AuthorizationPrompt() {
    url_ = "";
    providerName_ = "";
    providerId_ = "";
    loginButtonLabel_ = "";
  }
  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  public String getUrl() {
    return url_;
  }
  public ByteString 
      getUrlBytes() {
    return ByteString.copyFromUtf8(url_);
  }
  private void setUrl(
      String value) {
    // A null value throws here, before the field changes, which keeps the non-null rule.
    Objects.requireNonNull(value);
    url_ = value;
  }
  private void clearUrl() {
    
    // The default instance holds "", so a cleared field is left out of the output just like one
    // never set.
    url_ = getDefaultInstance().getUrl();
  }
  private void setUrlBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // The check runs before the assignment, so bytes that fail it never reach the field.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    url_ = value.toStringUtf8();
  }

  public static final int PROVIDERNAME_FIELD_NUMBER = 2;
  private String providerName_;
  public String getProviderName() {
    return providerName_;
  }
  public ByteString 
      getProviderNameBytes() {
    return ByteString.copyFromUtf8(providerName_);
  }
  private void setProviderName(
      String value) {
    Objects.requireNonNull(value);
    providerName_ = value;
  }
  private void clearProviderName() {
    
    providerName_ = getDefaultInstance().getProviderName();
  }
  private void setProviderNameBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    providerName_ = value.toStringUtf8();
  }

  public static final int PROVIDERID_FIELD_NUMBER = 3;
  private String providerId_;
  public String getProviderId() {
    return providerId_;
  }
  public ByteString 
      getProviderIdBytes() {
    return ByteString.copyFromUtf8(providerId_);
  }
  private void setProviderId(
      String value) {
    Objects.requireNonNull(value);
    providerId_ = value;
  }
  private void clearProviderId() {
    
    providerId_ = getDefaultInstance().getProviderId();
  }
  private void setProviderIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    providerId_ = value.toStringUtf8();
  }

  public static final int LOGINBUTTONLABEL_FIELD_NUMBER = 4;
  private String loginButtonLabel_;
  public String getLoginButtonLabel() {
    return loginButtonLabel_;
  }
  public ByteString 
      getLoginButtonLabelBytes() {
    return ByteString.copyFromUtf8(loginButtonLabel_);
  }
  private void setLoginButtonLabel(
      String value) {
    Objects.requireNonNull(value);
    loginButtonLabel_ = value;
  }
  private void clearLoginButtonLabel() {
    
    loginButtonLabel_ = getDefaultInstance().getLoginButtonLabel();
  }
  private void setLoginButtonLabelBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    loginButtonLabel_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Empty strings are not written, so a default field costs no bytes. getSerializedSize must
    // test the same conditions, or its size will not match what is written here.
    if (!url_.isEmpty()) {
      output.writeString(1, getUrl());
    }
    if (!providerName_.isEmpty()) {
      output.writeString(2, getProviderName());
    }
    if (!providerId_.isEmpty()) {
      output.writeString(3, getProviderId());
    }
    if (!loginButtonLabel_.isEmpty()) {
      output.writeString(4, getLoginButtonLabel());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The cached value is reused on later calls, so it holds
    // only while no field changes after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!url_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getUrl());
    }
    if (!providerName_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getProviderName());
    }
    if (!providerId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getProviderId());
    }
    if (!loginButtonLabel_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getLoginButtonLabel());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static AuthorizationPrompt parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AuthorizationPrompt parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AuthorizationPrompt parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AuthorizationPrompt parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AuthorizationPrompt parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AuthorizationPrompt parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AuthorizationPrompt parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AuthorizationPrompt parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AuthorizationPrompt parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AuthorizationPrompt parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the shared immutable default instance. The prototype overload then
    // merges the given message on top.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AuthorizationPrompt prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Every mutator calls copyOnWrite before changing instance and returns this for chaining. A new
   * mutator should keep that order.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AuthorizationPrompt, Builder> implements
      AuthorizationPromptOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public String getUrl() {
      return instance.getUrl();
    }
    public ByteString 
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    public Builder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    public Builder setUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    public String getProviderName() {
      return instance.getProviderName();
    }
    public ByteString 
        getProviderNameBytes() {
      return instance.getProviderNameBytes();
    }
    public Builder setProviderName(
        String value) {
      copyOnWrite();
      instance.setProviderName(value);
      return this;
    }
    public Builder clearProviderName() {
      copyOnWrite();
      instance.clearProviderName();
      return this;
    }
    public Builder setProviderNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setProviderNameBytes(value);
      return this;
    }

    public String getProviderId() {
      return instance.getProviderId();
    }
    public ByteString 
        getProviderIdBytes() {
      return instance.getProviderIdBytes();
    }
    public Builder setProviderId(
        String value) {
      copyOnWrite();
      instance.setProviderId(value);
      return this;
    }
    public Builder clearProviderId() {
      copyOnWrite();
      instance.clearProviderId();
      return this;
    }
    public Builder setProviderIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setProviderIdBytes(value);
      return this;
    }

    public String getLoginButtonLabel() {
      return instance.getLoginButtonLabel();
    }
    public ByteString 
        getLoginButtonLabelBytes() {
      return instance.getLoginButtonLabelBytes();
    }
    public Builder setLoginButtonLabel(
        String value) {
      copyOnWrite();
      instance.setLoginButtonLabel(value);
      return this;
    }
    public Builder clearLoginButtonLabel() {
      copyOnWrite();
      instance.clearLoginButtonLabel();
      return this;
    }
    public Builder setLoginButtonLabelBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLoginButtonLabelBytes(value);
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
        return new AuthorizationPrompt();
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
          Object[] objects = new Object[] {"url_", "providerName_", "providerId_", "loginButtonLabel_"};
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile so a thread that skips the lock still sees a
        // fully built parser, and the lock ensures only one parser is created.
        if (PARSER == null) {    synchronized (AuthorizationPrompt.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<AuthorizationPrompt>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  private static final AuthorizationPrompt DEFAULT_INSTANCE;
  static {
    // Built and made immutable once at class load. getDefaultInstance, the parse methods and
    // newBuilder all share this one object.
    DEFAULT_INSTANCE = new AuthorizationPrompt();
    GeneratedMessageLite.registerDefaultInstance(AuthorizationPrompt.class, DEFAULT_INSTANCE);
  }

  public static AuthorizationPrompt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AuthorizationPrompt> PARSER;

  public static Parser<AuthorizationPrompt> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
