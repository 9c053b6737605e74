package com.tellerix.protos.viv;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientParentalAuthorization extends
    GeneratedMessageLite<
        ClientParentalAuthorization, ClientParentalAuthorization.Builder> implements
    ClientParentalAuthorizationOrBuilder {
  private ClientParentalAuthorization() {
    canType_ = "";
    successIntent_ = "";
    failureIntent_ = "";
  }
  /**
   * Protobuf enum {@code com.tellerix.protos.viv.ClientParentalAuthorization.ParentalAuthorizationFlow}
   */
  public enum ParentalAuthorizationFlow
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NON_LINKED_CHILD_ACCOUNT = 0;</code>
     */
    NON_LINKED_CHILD_ACCOUNT(0),
    /**
     * <code>PARENTAL_CONSENT = 1;</code>
     */
    PARENTAL_CONSENT(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NON_LINKED_CHILD_ACCOUNT = 0;</code>
     */
    public static final int NON_LINKED_CHILD_ACCOUNT_VALUE = 0;
    /**
     * <code>PARENTAL_CONSENT = 1;</code>
     */
    public static final int PARENTAL_CONSENT_VALUE = 1;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ParentalAuthorizationFlow valueOf(int value) {
      return forNumber(value);
    }

    public static ParentalAuthorizationFlow forNumber(int value) {
      switch (value) {
        case 0: return NON_LINKED_CHILD_ACCOUNT;
        case 1: return PARENTAL_CONSENT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ParentalAuthorizationFlow>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ParentalAuthorizationFlow> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ParentalAuthorizationFlow>() {
            @java.lang.Override
            public ParentalAuthorizationFlow findValueByNumber(int number) {
              return ParentalAuthorizationFlow.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return ParentalAuthorizationFlowVerifier.INSTANCE;
    }

    public static final class ParentalAuthorizationFlowVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new ParentalAuthorizationFlowVerifier();
            private ParentalAuthorizationFlowVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return ParentalAuthorizationFlow.forNumber(number) != null;
            }
          };

    private final int value;

    private ParentalAuthorizationFlow(int value) {
      this.value = value;
    }
  }

  public static final int PARENTALAUTHORIZATIONFLOW_FIELD_NUMBER = 1;
  private int parentalAuthorizationFlow_;
  /**
   * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
   * @return The enum numeric value on the wire for parentalAuthorizationFlow.
   */
  @java.lang.Override
  public int getParentalAuthorizationFlowValue() {
    return parentalAuthorizationFlow_;
  }
  /**
   * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
   * @return The parentalAuthorizationFlow.
   */
  @java.lang.Override
  public ParentalAuthorizationFlow getParentalAuthorizationFlow() {
    ParentalAuthorizationFlow result = ParentalAuthorizationFlow.forNumber(parentalAuthorizationFlow_);
    return result == null ? ParentalAuthorizationFlow.UNRECOGNIZED : result;
  }
  /**
   * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
   * @param value The enum numeric value on the wire for parentalAuthorizationFlow to set.
   */
  private void setParentalAuthorizationFlowValue(int value) {
      parentalAuthorizationFlow_ = value;
  }
  /**
   * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
   * @param value The parentalAuthorizationFlow to set.
   */
  @SuppressWarnings("unused")
  private void setParentalAuthorizationFlow(ParentalAuthorizationFlow value) {
    parentalAuthorizationFlow_ = value.getNumber();
    
  }
  /**
   * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearParentalAuthorizationFlow() {
    
    parentalAuthorizationFlow_ = 0;
  }

  public static final int CANTYPE_FIELD_NUMBER = 2;
  private String canType_;
  /**
   * <code>string canType = 2;</code>
   * @return The canType.
   */
  @java.lang.Override
  public String getCanType() {
    return canType_;
  }
  /**
   * <code>string canType = 2;</code>
   * @return The bytes for canType.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCanTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(canType_);
  }
  /**
   * <code>string canType = 2;</code>
   * @param value The canType to set.
   */
  private void setCanType(
      String value) {
      value.getClass();
    canType_ = value;
    
  }
  /**
   * <code>string canType = 2;</code>
   * @param value The bytes for canType to set.
   */
  private void setCanTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    canType_ = value.toStringUtf8();
    
  }
  /**
   * <code>string canType = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearCanType() {
    
    canType_ = getDefaultInstance().getCanType();
  }

  public static final int SUCCESSINTENT_FIELD_NUMBER = 3;
  private String successIntent_;
  /**
   * <code>string successIntent = 3;</code>
   * @return The successIntent.
   */
  @java.lang.Override
  public String getSuccessIntent() {
    return successIntent_;
  }
  /**
   * <code>string successIntent = 3;</code>
   * @return The bytes for successIntent.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getSuccessIntentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(successIntent_);
  }
  /**
   * <code>string successIntent = 3;</code>
   * @param value The successIntent to set.
   */
  private void setSuccessIntent(
      String value) {
      value.getClass();
    successIntent_ = value;
    
  }
  /**
   * <code>string successIntent = 3;</code>
   * @param value The bytes for successIntent to set.
   */
  private void setSuccessIntentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    successIntent_ = value.toStringUtf8();
    
  }
  /**
   * <code>string successIntent = 3;</code>
   */
  @SuppressWarnings("unused")
  private void clearSuccessIntent() {
    
    successIntent_ = getDefaultInstance().getSuccessIntent();
  }

  public static final int FAILUREINTENT_FIELD_NUMBER = 4;
  private String failureIntent_;
  /**
   * <code>string failureIntent = 4;</code>
   * @return The failureIntent.
   */
  @java.lang.Override
  public String getFailureIntent() {
    return failureIntent_;
  }
  /**
   * <code>string failureIntent = 4;</code>
   * @return The bytes for failureIntent.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFailureIntentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(failureIntent_);
  }
  /**
   * <code>string failureIntent = 4;</code>
   * @param value The failureIntent to set.
   */
  private void setFailureIntent(
      String value) {
      value.getClass();
    failureIntent_ = value;
    
  }
  /**
   * <code>string failureIntent = 4;</code>
   * @param value The bytes for failureIntent to set.
   */
  private void setFailureIntentBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    failureIntent_ = value.toStringUtf8();
    
  }
  /**
   * <code>string failureIntent = 4;</code>
   */
  @SuppressWarnings("unused")
  private void clearFailureIntent() {
    
    failureIntent_ = getDefaultInstance().getFailureIntent();
  }

  public static ClientParentalAuthorization parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientParentalAuthorization parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientParentalAuthorization parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientParentalAuthorization parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientParentalAuthorization parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ClientParentalAuthorization parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ClientParentalAuthorization parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientParentalAuthorization parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ClientParentalAuthorization parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientParentalAuthorization parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ClientParentalAuthorization parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ClientParentalAuthorization parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ClientParentalAuthorization prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.tellerix.protos.viv.ClientParentalAuthorization}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ClientParentalAuthorization, Builder> implements
      ClientParentalAuthorizationOrBuilder {
    // Construct using com.tellerix.protos.viv.ClientParentalAuthorization.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
     * @return The enum numeric value on the wire for parentalAuthorizationFlow.
     */
    @java.lang.Override
    public int getParentalAuthorizationFlowValue() {
      return instance.getParentalAuthorizationFlowValue();
    }
    /**
     * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
     * @param value The enum numeric value on the wire for parentalAuthorizationFlow to set.
     * @return This builder for chaining.
     */
    public Builder setParentalAuthorizationFlowValue(int value) {
      copyOnWrite();
      instance.setParentalAuthorizationFlowValue(value);
      return this;
    }
    /**
     * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
     * @return The parentalAuthorizationFlow.
     */
    @java.lang.Override
    public ParentalAuthorizationFlow getParentalAuthorizationFlow() {
      return instance.getParentalAuthorizationFlow();
    }
    /**
     * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
     * @param value The parentalAuthorizationFlow to set.
     * @return This builder for chaining.
     */
    public Builder setParentalAuthorizationFlow(ParentalAuthorizationFlow value) {
      copyOnWrite();
      instance.setParentalAuthorizationFlow(value);
      return this;
    }
    /**
     * <code>.viv.ClientParentalAuthorization.ParentalAuthorizationFlow parentalAuthorizationFlow = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearParentalAuthorizationFlow() {
      copyOnWrite();
      instance.clearParentalAuthorizationFlow();
      return this;
    }

    /**
     * <code>string canType = 2;</code>
     * @return The canType.
     */
    @java.lang.Override
    public String getCanType() {
      return instance.getCanType();
    }
    /**
     * <code>string canType = 2;</code>
     * @return The bytes for canType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCanTypeBytes() {
      return instance.getCanTypeBytes();
    }
    /**
     * <code>string canType = 2;</code>
     * @param value The canType to set.
     * @return This builder for chaining.
     */
    public Builder setCanType(
        String value) {
      copyOnWrite();
      instance.setCanType(value);
      return this;
    }
    /**
     * <code>string canType = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCanType() {
      copyOnWrite();
      instance.clearCanType();
      return this;
    }
    /**
     * <code>string canType = 2;</code>
     * @param value The bytes for canType to set.
     * @return This builder for chaining.
     */
    public Builder setCanTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCanTypeBytes(value);
      return this;
    }

    /**
     * <code>string successIntent = 3;</code>
     * @return The successIntent.
     */
    @java.lang.Override
    public String getSuccessIntent() {
      return instance.getSuccessIntent();
    }
    /**
     * <code>string successIntent = 3;</code>
     * @return The bytes for successIntent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSuccessIntentBytes() {
      return instance.getSuccessIntentBytes();
    }
    /**
     * <code>string successIntent = 3;</code>
     * @param value The successIntent to set.
     * @return This builder for chaining.
     */
    public Builder setSuccessIntent(
        String value) {
      copyOnWrite();
      instance.setSuccessIntent(value);
      return this;
    }
    /**
     * <code>string successIntent = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSuccessIntent() {
      copyOnWrite();
      instance.clearSuccessIntent();
      return this;
    }
    /**
     * <code>string successIntent = 3;</code>
     * @param value The bytes for successIntent to set.
     * @return This builder for chaining.
     */
    public Builder setSuccessIntentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSuccessIntentBytes(value);
      return this;
    }

    /**
     * <code>string failureIntent = 4;</code>
     * @return The failureIntent.
     */
    @java.lang.Override
    public String getFailureIntent() {
      return instance.getFailureIntent();
    }
    /**
     * <code>string failureIntent = 4;</code>
     * @return The bytes for failureIntent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFailureIntentBytes() {
      return instance.getFailureIntentBytes();
    }
    /**
     * <code>string failureIntent = 4;</code>
     * @param value The failureIntent to set.
     * @return This builder for chaining.
     */
    public Builder setFailureIntent(
        String value) {
      copyOnWrite();
      instance.setFailureIntent(value);
      return this;
    }
    /**
     * <code>string failureIntent = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearFailureIntent() {
      copyOnWrite();
      instance.clearFailureIntent();
      return this;
    }
    /**
     * <code>string failureIntent = 4;</code>
     * @param value The bytes for failureIntent to set.
     * @return This builder for chaining.
     */
    public Builder setFailureIntentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFailureIntentBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ClientParentalAuthorization();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "parentalAuthorizationFlow_",
            "canType_",
            "successIntent_",
            "failureIntent_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208" +
              "\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ClientParentalAuthorization> parser = PARSER;
        if (parser == null) {
          synchronized (ClientParentalAuthorization.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ClientParentalAuthorization>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ClientParentalAuthorization DEFAULT_INSTANCE;
  static {
    ClientParentalAuthorization defaultInstance = new ClientParentalAuthorization();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ClientParentalAuthorization.class, defaultInstance);
  }

  public static ClientParentalAuthorization getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ClientParentalAuthorization> PARSER;

  public static com.google.protobuf.Parser<ClientParentalAuthorization> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
