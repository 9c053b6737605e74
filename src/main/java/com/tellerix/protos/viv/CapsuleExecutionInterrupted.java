package com.tellerix.protos.viv;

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
 * Lite message with five fields. All mutators are private, and changes go through Builder, which
 * copies the instance before each write so a built message is never altered afterwards.
 */
public  final class CapsuleExecutionInterrupted extends
        GeneratedMessageLite<
                CapsuleExecutionInterrupted, CapsuleExecutionInterrupted.Builder> implements
        CapsuleExecutionInterruptedOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * The string field starts as the empty string rather than null, so writeTo and getSerializedSize
   * can call isEmpty without a null check.
   */
  private CapsuleExecutionInterrupted() {
    description_ = "";
  }
  public static final int EXECUTIONSCOPE_FIELD_NUMBER = 1;
  private CapsuleExecutionScope executionScope_;
  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  @Override
  public boolean hasExecutionScope() {
    // Presence is tracked by null alone. A scope explicitly set to the default instance still
    // counts as present and is written.
    return executionScope_ != null;
  }
  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  @Override
  public CapsuleExecutionScope getExecutionScope() {
    // Never returns null. An unset scope reads as the shared default instance, so only
    // hasExecutionScope tells unset from empty.
    return executionScope_ == null ? CapsuleExecutionScope.getDefaultInstance() : executionScope_;
  }
  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  private void setExecutionScope(CapsuleExecutionScope value) {
    // Null is rejected here. clearExecutionScope is the only way back to unset.
    Objects.requireNonNull(value);
    executionScope_ = value;
    
  }
  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  private void setExecutionScope(
      CapsuleExecutionScope.Builder builderForValue) {
    // The builder is built at call time, so later changes to builderForValue do not reach this
    // message.
    executionScope_ = builderForValue.build();
    
  }
  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  private void mergeExecutionScope(CapsuleExecutionScope value) {
    // A field-by-field merge happens only when a non-default scope is already held. Otherwise the
    // incoming value replaces it outright and no copy is made.
    if (executionScope_ != null &&
        executionScope_ != CapsuleExecutionScope.getDefaultInstance()) {
      executionScope_ =
        CapsuleExecutionScope.newBuilder(executionScope_).mergeFrom(value).buildPartial();
    } else {
      executionScope_ = value;
    }
    
  }
  /**
   * <code>CapsuleExecutionScope executionScope = 1;</code>
   */
  private void clearExecutionScope() {  executionScope_ = null;
    
  }

  /**
   * For the bool fields, false is both the default and the unset state. writeTo omits false, so
   * after a round trip a false value and an absent one look the same.
   */
  public static final int TRANSACTIONCURRENT_FIELD_NUMBER = 2;
  private boolean transactionCurrent_;
  /**
   * <code>bool transactionCurrent = 2;</code>
   */
  @Override
  public boolean getTransactionCurrent() {
    return transactionCurrent_;
  }
  /**
   * <code>bool transactionCurrent = 2;</code>
   */
  private void setTransactionCurrent(boolean value) {
    
    transactionCurrent_ = value;
  }
  /**
   * <code>bool transactionCurrent = 2;</code>
   */
  private void clearTransactionCurrent() {
    
    transactionCurrent_ = false;
  }

  public static final int TRANSACTIONACTIVE_FIELD_NUMBER = 3;
  private boolean transactionActive_;
  /**
   * <code>bool transactionActive = 3;</code>
   */
  @Override
  public boolean getTransactionActive() {
    return transactionActive_;
  }
  /**
   * <code>bool transactionActive = 3;</code>
   */
  private void setTransactionActive(boolean value) {
    
    transactionActive_ = value;
  }
  /**
   * <code>bool transactionActive = 3;</code>
   */
  private void clearTransactionActive() {
    
    transactionActive_ = false;
  }

  public static final int ISPROMPT_FIELD_NUMBER = 4;
  private boolean isPrompt_;
  /**
   * <code>bool isPrompt = 4;</code>
   */
  @Override
  public boolean getIsPrompt() {
    return isPrompt_;
  }
  /**
   * <code>bool isPrompt = 4;</code>
   */
  private void setIsPrompt(boolean value) {
    
    isPrompt_ = value;
  }
  /**
   * <code>bool isPrompt = 4;</code>
   */
  private void clearIsPrompt() {
    
    isPrompt_ = false;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 5;
  private String description_;
  /**
   * <code>string description = 5;</code>
   */
  @Override
  public String getDescription() {
    return description_;
  }
  /**
   * <code>string description = 5;</code>
   */
  @Override
  public ByteString
      getDescriptionBytes() {
    // Encodes the string on every call and caches nothing.
    return ByteString.copyFromUtf8(description_);
  }
  /**
   * <code>string description = 5;</code>
   */
  private void setDescription(
      String value) {
    Objects.requireNonNull(value);
    
    description_ = value;
  }
  /**
   * <code>string description = 5;</code>
   */
  private void setDescriptionBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are rejected, so the stored String converts back to the same
    // bytes.
    checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
    
  }
  /**
   * <code>string description = 5;</code>
   */
  private void clearDescription() {
    
    // Resets to the default instance's value, which its constructor sets.
    description_ = getDefaultInstance().getDescription();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order. Each is skipped at its default (null
    // scope, false, empty string), exactly as getSerializedSize counts them.
    if (executionScope_ != null) {
      output.writeMessage(1, getExecutionScope());
    }
    if (transactionCurrent_) {
      output.writeBool(2, transactionCurrent_);
    }
    if (transactionActive_) {
      output.writeBool(3, transactionActive_);
    }
    if (isPrompt_) {
      output.writeBool(4, isPrompt_);
    }
    if (!description_.isEmpty()) {
      output.writeString(5, getDescription());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. The size is cached after the first call, which relies on the
    // message not changing once built.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (executionScope_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getExecutionScope());
    }
    if (transactionCurrent_) {
      size += CodedOutputStream
        .computeBoolSize(2, transactionCurrent_);
    }
    if (transactionActive_) {
      size += CodedOutputStream
        .computeBoolSize(3, transactionActive_);
    }
    if (isPrompt_) {
      size += CodedOutputStream
        .computeBoolSize(4, isPrompt_);
    }
    if (!description_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, getDescription());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static CapsuleExecutionInterrupted parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionInterrupted parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionInterrupted parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionInterrupted parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionInterrupted parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionInterrupted parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionInterrupted parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionInterrupted parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionInterrupted parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionInterrupted parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the immutable default and copies on the first write, so the default instance
    // itself is never modified.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CapsuleExecutionInterrupted prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CapsuleExecutionInterrupted, Builder> implements
      CapsuleExecutionInterruptedOrBuilder {
    // Construct using com.tellerix.protos.viv.CapsuleExecutionInterrupted.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>CapsuleExecutionScope executionScope = 1;</code>
     */
    @Override
    public boolean hasExecutionScope() {
      return instance.hasExecutionScope();
    }
    /**
     * <code>CapsuleExecutionScope executionScope = 1;</code>
     */
    @Override
    public CapsuleExecutionScope getExecutionScope() {
      return instance.getExecutionScope();
    }
    /**
     * <code>CapsuleExecutionScope executionScope = 1;</code>
     */
    public Builder setExecutionScope(CapsuleExecutionScope value) {
      // copyOnWrite gives the builder a private instance before mutating, so messages already
      // returned from build() keep their values.
      copyOnWrite();
      instance.setExecutionScope(value);
      return this;
      }
    /**
     * <code>CapsuleExecutionScope executionScope = 1;</code>
     */
    public Builder setExecutionScope(
        CapsuleExecutionScope.Builder builderForValue) {
      copyOnWrite();
      instance.setExecutionScope(builderForValue);
      return this;
      }
    /**
     * <code>CapsuleExecutionScope executionScope = 1;</code>
     */
    public Builder mergeExecutionScope(CapsuleExecutionScope value) {
      copyOnWrite();
      instance.mergeExecutionScope(value);
      return this;
    }
    /**
     * <code>CapsuleExecutionScope executionScope = 1;</code>
     */
    public Builder clearExecutionScope() {  copyOnWrite();
      instance.clearExecutionScope();
      return this;
    }

    /**
     * <code>bool transactionCurrent = 2;</code>
     */
    @Override
    public boolean getTransactionCurrent() {
      return instance.getTransactionCurrent();
    }
    /**
     * <code>bool transactionCurrent = 2;</code>
     */
    public Builder setTransactionCurrent(boolean value) {
      copyOnWrite();
      instance.setTransactionCurrent(value);
      return this;
    }
    /**
     * <code>bool transactionCurrent = 2;</code>
     */
    public Builder clearTransactionCurrent() {  copyOnWrite();
      instance.clearTransactionCurrent();
      return this;
    }

    /**
     * <code>bool transactionActive = 3;</code>
     */
    @Override
    public boolean getTransactionActive() {
      return instance.getTransactionActive();
    }
    /**
     * <code>bool transactionActive = 3;</code>
     */
    public Builder setTransactionActive(boolean value) {
      copyOnWrite();
      instance.setTransactionActive(value);
      return this;
    }
    /**
     * <code>bool transactionActive = 3;</code>
     */
    public Builder clearTransactionActive() {  copyOnWrite();
      instance.clearTransactionActive();
      return this;
    }

    /**
     * <code>bool isPrompt = 4;</code>
     */
    @Override
    public boolean getIsPrompt() {
      return instance.getIsPrompt();
    }
    /**
     * <code>bool isPrompt = 4;</code>
     */
    public Builder setIsPrompt(boolean value) {
      copyOnWrite();
      instance.setIsPrompt(value);
      return this;
    }
    /**
     * <code>bool isPrompt = 4;</code>
     */
    public Builder clearIsPrompt() {  copyOnWrite();
      instance.clearIsPrompt();
      return this;
    }

    /**
     * <code>string description = 5;</code>
     */
    @Override
    public String getDescription() {
      return instance.getDescription();
    }
    /**
     * <code>string description = 5;</code>
     */
    @Override
    public ByteString
        getDescriptionBytes() {
      return instance.getDescriptionBytes();
    }
    /**
     * <code>string description = 5;</code>
     */
    public Builder setDescription(
        String value) {
      copyOnWrite();
      instance.setDescription(value);
      return this;
    }
    /**
     * <code>string description = 5;</code>
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDescriptionBytes(value);
      return this;
    }
    /**
     * <code>string description = 5;</code>
     */
    public Builder clearDescription() {
      copyOnWrite();
      instance.clearDescription();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // Single dispatch point the lite runtime calls for creation, merging, parsing and parser
      // lookup.
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleExecutionInterrupted();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Any non-null result means initialized. This message has no required fields, so it always
        // reports true.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing to freeze, since there are no repeated or map fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"executionScope_", "transactionCurrent_", "transactionActive_", "isPrompt_", "description_"};
          String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null also
        // sees it fully constructed.
        if (PARSER == null) {    synchronized (CapsuleExecutionInterrupted.class) {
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


  private static final CapsuleExecutionInterrupted DEFAULT_INSTANCE;
  static {
    // Created and frozen once at class load. Default getters, builders and the parser all start
    // from it.
    CapsuleExecutionInterrupted defaultInstance = new CapsuleExecutionInterrupted();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CapsuleExecutionInterrupted.class, DEFAULT_INSTANCE);
  }

  public static CapsuleExecutionInterrupted getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CapsuleExecutionInterrupted> PARSER;

  public static Parser<CapsuleExecutionInterrupted> parser() {
    // Resolves through GET_PARSER, so the parser is only created on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
