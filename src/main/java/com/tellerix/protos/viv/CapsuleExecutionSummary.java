package com.tellerix.protos.viv;

public final class CapsuleExecutionSummary extends
    com.google.protobuf.GeneratedMessageLite<
        CapsuleExecutionSummary, CapsuleExecutionSummary.Builder> implements
    CapsuleExecutionSummaryOrBuilder {
  private CapsuleExecutionSummary() {
    executionSteps_ = emptyProtobufList();
  }
  public static final int EXECUTIONSTEPS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<CapsuleExecutionStep> executionSteps_;
  @java.lang.Override
  public java.util.List<CapsuleExecutionStep> getExecutionStepsList() {
    return executionSteps_;
  }
  public java.util.List<? extends CapsuleExecutionStepOrBuilder> 
      getExecutionStepsOrBuilderList() {
    return executionSteps_;
  }
  @java.lang.Override
  public int getExecutionStepsCount() {
    return executionSteps_.size();
  }
  @java.lang.Override
  public CapsuleExecutionStep getExecutionSteps(int index) {
    return executionSteps_.get(index);
  }
  public CapsuleExecutionStepOrBuilder getExecutionStepsOrBuilder(
      int index) {
    return executionSteps_.get(index);
  }
  private void ensureExecutionStepsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<CapsuleExecutionStep> tmp = executionSteps_;
    if (!tmp.isModifiable()) {
      executionSteps_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void setExecutionSteps(
      int index, CapsuleExecutionStep value) {
    value.getClass();
  ensureExecutionStepsIsMutable();
    executionSteps_.set(index, value);
  }
  private void addExecutionSteps(CapsuleExecutionStep value) {
    value.getClass();
  ensureExecutionStepsIsMutable();
    executionSteps_.add(value);
  }
  private void addExecutionSteps(
      int index, CapsuleExecutionStep value) {
    value.getClass();
  ensureExecutionStepsIsMutable();
    executionSteps_.add(index, value);
  }
  private void addAllExecutionSteps(
      Iterable<? extends CapsuleExecutionStep> values) {
    ensureExecutionStepsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, executionSteps_);
  }
  private void clearExecutionSteps() {
    executionSteps_ = emptyProtobufList();
  }
  private void removeExecutionSteps(int index) {
    ensureExecutionStepsIsMutable();
    executionSteps_.remove(index);
  }

  public static CapsuleExecutionSummary parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionSummary parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionSummary parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionSummary parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionSummary parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionSummary parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionSummary parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionSummary parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionSummary parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionSummary parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionSummary parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionSummary parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CapsuleExecutionSummary prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CapsuleExecutionSummary, Builder> implements
      CapsuleExecutionSummaryOrBuilder {
    // Construct using com.tellerix.protos.viv.CapsuleExecutionSummary.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public java.util.List<CapsuleExecutionStep> getExecutionStepsList() {
      return java.util.Collections.unmodifiableList(
          instance.getExecutionStepsList());
    }
    @java.lang.Override
    public int getExecutionStepsCount() {
      return instance.getExecutionStepsCount();
    }
    @java.lang.Override
    public CapsuleExecutionStep getExecutionSteps(int index) {
      return instance.getExecutionSteps(index);
    }
    public Builder setExecutionSteps(
        int index, CapsuleExecutionStep value) {
      copyOnWrite();
      instance.setExecutionSteps(index, value);
      return this;
    }
    public Builder setExecutionSteps(
        int index, CapsuleExecutionStep.Builder builderForValue) {
      copyOnWrite();
      instance.setExecutionSteps(index,
          builderForValue.build());
      return this;
    }
    public Builder addExecutionSteps(CapsuleExecutionStep value) {
      copyOnWrite();
      instance.addExecutionSteps(value);
      return this;
    }
    public Builder addExecutionSteps(
        int index, CapsuleExecutionStep value) {
      copyOnWrite();
      instance.addExecutionSteps(index, value);
      return this;
    }
    public Builder addExecutionSteps(
        CapsuleExecutionStep.Builder builderForValue) {
      copyOnWrite();
      instance.addExecutionSteps(builderForValue.build());
      return this;
    }
    public Builder addExecutionSteps(
        int index, CapsuleExecutionStep.Builder builderForValue) {
      copyOnWrite();
      instance.addExecutionSteps(index, builderForValue.build());
      return this;
    }
    public Builder addAllExecutionSteps(
        Iterable<? extends CapsuleExecutionStep> values) {
      copyOnWrite();
      instance.addAllExecutionSteps(values);
      return this;
    }
    public Builder clearExecutionSteps() {
      copyOnWrite();
      instance.clearExecutionSteps();
      return this;
    }
    public Builder removeExecutionSteps(int index) {
      copyOnWrite();
      instance.removeExecutionSteps(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleExecutionSummary();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "executionSteps_",
            CapsuleExecutionStep.class,
          };
          // Encoded schema of the single repeated message field
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CapsuleExecutionSummary> parser = PARSER;
        if (parser == null) {
          synchronized (CapsuleExecutionSummary.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CapsuleExecutionSummary>(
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


  private static final CapsuleExecutionSummary DEFAULT_INSTANCE;
  static {
    CapsuleExecutionSummary defaultInstance = new CapsuleExecutionSummary();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CapsuleExecutionSummary.class, defaultInstance);
  }

  public static CapsuleExecutionSummary getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CapsuleExecutionSummary> PARSER;

  public static com.google.protobuf.Parser<CapsuleExecutionSummary> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
