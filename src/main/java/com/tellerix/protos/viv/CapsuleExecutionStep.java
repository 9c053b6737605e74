package com.tellerix.protos.viv;

public final class CapsuleExecutionStep extends
    com.google.protobuf.GeneratedMessageLite<
        CapsuleExecutionStep, CapsuleExecutionStep.Builder> implements
    CapsuleExecutionStepOrBuilder {
  private CapsuleExecutionStep() {
    type_ = "";
    capsuleId_ = "";
    versionedCapsuleId_ = "";
    functionName_ = "";
    nlg_ = "";
  }
  public static final int TYPE_FIELD_NUMBER = 1;
  private java.lang.String type_;
  /**
   * <code>string type = 1;</code>
   * @return The type.
   */
  @java.lang.Override
  public java.lang.String getType() {
    return type_;
  }
  /**
   * <code>string type = 1;</code>
   * @return The bytes for type.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(type_);
  }
  /**
   * <code>string type = 1;</code>
   * @param value The type to set.
   */
  private void setType(
      java.lang.String value) {
    value.getClass();
  
    type_ = value;
  }
  /**
   * <code>string type = 1;</code>
   */
  private void clearType() {

    type_ = getDefaultInstance().getType();
  }
  /**
   * <code>string type = 1;</code>
   * @param value The bytes for type to set.
   */
  private void setTypeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();
    
  }

  public static final int CAPSULEID_FIELD_NUMBER = 2;
  private java.lang.String capsuleId_;
  /**
   * <code>string capsuleId = 2;</code>
   * @return The capsuleId.
   */
  @java.lang.Override
  public java.lang.String getCapsuleId() {
    return capsuleId_;
  }
  /**
   * <code>string capsuleId = 2;</code>
   * @return The bytes for capsuleId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCapsuleIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(capsuleId_);
  }
  /**
   * <code>string capsuleId = 2;</code>
   * @param value The capsuleId to set.
   */
  private void setCapsuleId(
      java.lang.String value) {
    value.getClass();
  
    capsuleId_ = value;
  }
  /**
   * <code>string capsuleId = 2;</code>
   */
  private void clearCapsuleId() {

    capsuleId_ = getDefaultInstance().getCapsuleId();
  }
  /**
   * <code>string capsuleId = 2;</code>
   * @param value The bytes for capsuleId to set.
   */
  private void setCapsuleIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    capsuleId_ = value.toStringUtf8();
    
  }

  public static final int VERSIONEDCAPSULEID_FIELD_NUMBER = 3;
  private java.lang.String versionedCapsuleId_;
  /**
   * <code>string versionedCapsuleId = 3;</code>
   * @return The versionedCapsuleId.
   */
  @java.lang.Override
  public java.lang.String getVersionedCapsuleId() {
    return versionedCapsuleId_;
  }
  /**
   * <code>string versionedCapsuleId = 3;</code>
   * @return The bytes for versionedCapsuleId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getVersionedCapsuleIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(versionedCapsuleId_);
  }
  /**
   * <code>string versionedCapsuleId = 3;</code>
   * @param value The versionedCapsuleId to set.
   */
  private void setVersionedCapsuleId(
      java.lang.String value) {
    value.getClass();
  
    versionedCapsuleId_ = value;
  }
  /**
   * <code>string versionedCapsuleId = 3;</code>
   */
  private void clearVersionedCapsuleId() {

    versionedCapsuleId_ = getDefaultInstance().getVersionedCapsuleId();
  }
  /**
   * <code>string versionedCapsuleId = 3;</code>
   * @param value The bytes for versionedCapsuleId to set.
   */
  private void setVersionedCapsuleIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    versionedCapsuleId_ = value.toStringUtf8();
    
  }

  public static final int FUNCTIONNAME_FIELD_NUMBER = 4;
  private java.lang.String functionName_;
  /**
   * <code>string functionName = 4;</code>
   * @return The functionName.
   */
  @java.lang.Override
  public java.lang.String getFunctionName() {
    return functionName_;
  }
  /**
   * <code>string functionName = 4;</code>
   * @return The bytes for functionName.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getFunctionNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(functionName_);
  }
  /**
   * <code>string functionName = 4;</code>
   * @param value The functionName to set.
   */
  private void setFunctionName(
      java.lang.String value) {
    value.getClass();
  
    functionName_ = value;
  }
  /**
   * <code>string functionName = 4;</code>
   */
  private void clearFunctionName() {

    functionName_ = getDefaultInstance().getFunctionName();
  }
  /**
   * <code>string functionName = 4;</code>
   * @param value The bytes for functionName to set.
   */
  private void setFunctionNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    functionName_ = value.toStringUtf8();
    
  }

  public static final int NLG_FIELD_NUMBER = 5;
  private java.lang.String nlg_;
  /**
   * <code>string nlg = 5;</code>
   * @return The nlg.
   */
  @java.lang.Override
  public java.lang.String getNlg() {
    return nlg_;
  }
  /**
   * <code>string nlg = 5;</code>
   * @return The bytes for nlg.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getNlgBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(nlg_);
  }
  /**
   * <code>string nlg = 5;</code>
   * @param value The nlg to set.
   */
  private void setNlg(
      java.lang.String value) {
    value.getClass();
  
    nlg_ = value;
  }
  /**
   * <code>string nlg = 5;</code>
   */
  private void clearNlg() {

    nlg_ = getDefaultInstance().getNlg();
  }
  /**
   * <code>string nlg = 5;</code>
   * @param value The bytes for nlg to set.
   */
  private void setNlgBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    nlg_ = value.toStringUtf8();
    
  }

  public static CapsuleExecutionStep parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionStep parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionStep parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionStep parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionStep parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionStep parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionStep parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStep parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionStep parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStep parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionStep parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStep parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CapsuleExecutionStep prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CapsuleExecutionStep, Builder> implements
      CapsuleExecutionStepOrBuilder {
    public Builder(int unused) {
      this();
    }

    private Builder() {
      super(CapsuleExecutionStep.defaultInstance());
    }


    /**
     * <code>string type = 1;</code>
     * @return The type.
     */
    @java.lang.Override
    public java.lang.String getType() {
      return instance.getType();
    }
    /**
     * <code>string type = 1;</code>
     * @return The bytes for type.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return instance.getTypeBytes();
    }
    /**
     * <code>string type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(
        java.lang.String value) {
      copyOnWrite();
      CapsuleExecutionStep.setTypeOf(instance, value);
      return this;
    }
    /**
     * <code>string type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      CapsuleExecutionStep.clearTypeOf(instance);
      return this;
    }
    /**
     * <code>string type = 1;</code>
     * @param value The bytes for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CapsuleExecutionStep.setTypeBytesOf(instance, value);
      return this;
    }

    /**
     * <code>string capsuleId = 2;</code>
     * @return The capsuleId.
     */
    @java.lang.Override
    public java.lang.String getCapsuleId() {
      return instance.getCapsuleId();
    }
    /**
     * <code>string capsuleId = 2;</code>
     * @return The bytes for capsuleId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCapsuleIdBytes() {
      return instance.getCapsuleIdBytes();
    }
    /**
     * <code>string capsuleId = 2;</code>
     * @param value The capsuleId to set.
     * @return This builder for chaining.
     */
    public Builder setCapsuleId(
        java.lang.String value) {
      copyOnWrite();
      CapsuleExecutionStep.setCapsuleIdOf(instance, value);
      return this;
    }
    /**
     * <code>string capsuleId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearCapsuleId() {
      copyOnWrite();
      CapsuleExecutionStep.clearCapsuleIdOf(instance);
      return this;
    }
    /**
     * <code>string capsuleId = 2;</code>
     * @param value The bytes for capsuleId to set.
     * @return This builder for chaining.
     */
    public Builder setCapsuleIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CapsuleExecutionStep.setCapsuleIdBytesOf(instance, value);
      return this;
    }

    /**
     * <code>string versionedCapsuleId = 3;</code>
     * @return The versionedCapsuleId.
     */
    @java.lang.Override
    public java.lang.String getVersionedCapsuleId() {
      return instance.getVersionedCapsuleId();
    }
    /**
     * <code>string versionedCapsuleId = 3;</code>
     * @return The bytes for versionedCapsuleId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionedCapsuleIdBytes() {
      return instance.getVersionedCapsuleIdBytes();
    }
    /**
     * <code>string versionedCapsuleId = 3;</code>
     * @param value The versionedCapsuleId to set.
     * @return This builder for chaining.
     */
    public Builder setVersionedCapsuleId(
        java.lang.String value) {
      copyOnWrite();
      CapsuleExecutionStep.setVersionedCapsuleIdOf(instance, value);
      return this;
    }
    /**
     * <code>string versionedCapsuleId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersionedCapsuleId() {
      copyOnWrite();
      CapsuleExecutionStep.clearVersionedCapsuleIdOf(instance);
      return this;
    }
    /**
     * <code>string versionedCapsuleId = 3;</code>
     * @param value The bytes for versionedCapsuleId to set.
     * @return This builder for chaining.
     */
    public Builder setVersionedCapsuleIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CapsuleExecutionStep.setVersionedCapsuleIdBytesOf(instance, value);
      return this;
    }

    /**
     * <code>string functionName = 4;</code>
     * @return The functionName.
     */
    @java.lang.Override
    public java.lang.String getFunctionName() {
      return instance.getFunctionName();
    }
    /**
     * <code>string functionName = 4;</code>
     * @return The bytes for functionName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFunctionNameBytes() {
      return instance.getFunctionNameBytes();
    }
    /**
     * <code>string functionName = 4;</code>
     * @param value The functionName to set.
     * @return This builder for chaining.
     */
    public Builder setFunctionName(
        java.lang.String value) {
      copyOnWrite();
      CapsuleExecutionStep.setFunctionNameOf(instance, value);
      return this;
    }
    /**
     * <code>string functionName = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearFunctionName() {
      copyOnWrite();
      CapsuleExecutionStep.clearFunctionNameOf(instance);
      return this;
    }
    /**
     * <code>string functionName = 4;</code>
     * @param value The bytes for functionName to set.
     * @return This builder for chaining.
     */
    public Builder setFunctionNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CapsuleExecutionStep.setFunctionNameBytesOf(instance, value);
      return this;
    }

    /**
     * <code>string nlg = 5;</code>
     * @return The nlg.
     */
    @java.lang.Override
    public java.lang.String getNlg() {
      return instance.getNlg();
    }
    /**
     * <code>string nlg = 5;</code>
     * @return The bytes for nlg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNlgBytes() {
      return instance.getNlgBytes();
    }
    /**
     * <code>string nlg = 5;</code>
     * @param value The nlg to set.
     * @return This builder for chaining.
     */
    public Builder setNlg(
        java.lang.String value) {
      copyOnWrite();
      CapsuleExecutionStep.setNlgOf(instance, value);
      return this;
    }
    /**
     * <code>string nlg = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearNlg() {
      copyOnWrite();
      CapsuleExecutionStep.clearNlgOf(instance);
      return this;
    }
    /**
     * <code>string nlg = 5;</code>
     * @param value The bytes for nlg to set.
     * @return This builder for chaining.
     */
    public Builder setNlgBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      CapsuleExecutionStep.setNlgBytesOf(instance, value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleExecutionStep();
      }
      case NEW_BUILDER: {
        return new Builder(0);
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "capsuleId_",
            "versionedCapsuleId_",
            "functionName_",
            "nlg_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CapsuleExecutionStep> parser = PARSER;
        if (parser == null) {
          synchronized (CapsuleExecutionStep.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CapsuleExecutionStep>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return Byte.valueOf((byte)1);
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final CapsuleExecutionStep DEFAULT_INSTANCE;
  static {
    CapsuleExecutionStep defaultInstance = new CapsuleExecutionStep();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CapsuleExecutionStep.class, defaultInstance);
  }

  public static CapsuleExecutionStep getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CapsuleExecutionStep defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CapsuleExecutionStep> PARSER;

  public static com.google.protobuf.Parser<CapsuleExecutionStep> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  // Static accessors used by the Builder to mutate its instance.
  public static void clearTypeOf (CapsuleExecutionStep obj) {
    obj.clearType();
  }
  public static void clearCapsuleIdOf (CapsuleExecutionStep obj) {
    obj.clearCapsuleId();
  }
  public static void clearVersionedCapsuleIdOf (CapsuleExecutionStep obj) {
    obj.clearVersionedCapsuleId();
  }
  public static void clearFunctionNameOf (CapsuleExecutionStep obj) {
    obj.clearFunctionName();
  }
  public static void clearNlgOf (CapsuleExecutionStep obj) {
    obj.clearNlg();
  }

  public static void setTypeOf(
      CapsuleExecutionStep obj, java.lang.String value) {
    obj.setType(value);
  }

  public static void setTypeBytesOf(
      CapsuleExecutionStep obj, com.google.protobuf.ByteString value) {
    obj.setTypeBytes(value);
  }

  public static void setCapsuleIdOf(
      CapsuleExecutionStep obj, java.lang.String value) {
    obj.setCapsuleId(value);
  }

  public static void setCapsuleIdBytesOf(
      CapsuleExecutionStep obj, com.google.protobuf.ByteString value) {
    obj.setCapsuleIdBytes(value);
  }

  public static void setVersionedCapsuleIdOf(
      CapsuleExecutionStep obj, java.lang.String value) {
    obj.setVersionedCapsuleId(value);
  }

  public static void setVersionedCapsuleIdBytesOf(
      CapsuleExecutionStep obj, com.google.protobuf.ByteString value) {
    obj.setVersionedCapsuleIdBytes(value);
  }

  public static void setFunctionNameOf(
      CapsuleExecutionStep obj, java.lang.String value) {
    obj.setFunctionName(value);
  }

  public static void setFunctionNameBytesOf(
      CapsuleExecutionStep obj, com.google.protobuf.ByteString value) {
    obj.setFunctionNameBytes(value);
  }

  public static void setNlgOf(
      CapsuleExecutionStep obj, java.lang.String value) {
    obj.setNlg(value);
  }

  public static void setNlgBytesOf(
      CapsuleExecutionStep obj, com.google.protobuf.ByteString value) {
    obj.setNlgBytes(value);
  }
}
