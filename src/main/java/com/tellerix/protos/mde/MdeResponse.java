package com.tellerix.protos.mde;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;

/**
 * Holds at most one of success (field 1) or error (field 2). typeCase_ records which one: 0 means
 * neither is set and type_ is null, 1 means type_ is an MdeSuccess, and 2 means type_ is an
 * MdeError. Every mutator below keeps that pairing.
 */
public final class MdeResponse extends
    GeneratedMessageLite<
        MdeResponse, MdeResponse.Builder> implements
    MdeResponseOrBuilder {
  private int memoizedSerializedSize = -1;
  private MdeResponse() {
  }

  /**
   * Only 0, 1 and 2 are ever stored here by the code in this class, so getTypeCase never yields
   * null from forNumber.
   */
  private int typeCase_ = 0;
  private Object type_;

  /**
   * The numbers match the field numbers of the two alternatives, and 0 stands for neither being
   * set.
   */
  public enum TypeCase implements Internal.EnumLite {
    SUCCESS(1),
    ERROR(2),
    TYPE_NOT_SET(0);
    private final int value;

    TypeCase(int value) {
      this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TypeCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2, so a caller passing an unchecked value
     * must handle null.
     */
    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1: return SUCCESS;
        case 2: return ERROR;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }

    public int getNumber() {
      return this.value;
    }
  }

  @java.lang.Override
  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }

  private void clearType() {
    typeCase_ = 0;
    type_ = null;
  }

  public static final int SUCCESS_FIELD_NUMBER = 1;
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @java.lang.Override
  public MdeSuccess getSuccess() {
    // When error or nothing is set, this returns the empty default rather than null. getTypeCase
    // is the only way to tell an unset success from an empty one.
    if (typeCase_ == 1) {
       return (MdeSuccess) type_;
    }
    return MdeSuccess.getDefaultInstance();
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  private void setSuccess(MdeSuccess value) {
    // The null check runs before either field is assigned, so a rejected call leaves both
    // typeCase_ and type_ unchanged.
    Objects.requireNonNull(value);
  type_ = value;
    typeCase_ = 1;
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @SuppressWarnings("unused")
  private void setSuccess(
      MdeSuccess.Builder builderForValue) {
    type_ = builderForValue.build();
    typeCase_ = 1;
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeSuccess(MdeSuccess value) {
    // The held value is merged only when it is a success other than the shared default instance,
    // compared by identity. In every other case, including when error is held, value replaces
    // type_ outright.
    if (typeCase_ == 1 &&
        type_ != MdeSuccess.getDefaultInstance()) {
      type_ = MdeSuccess.newBuilder((MdeSuccess) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 1;
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearSuccess() {
    // Clearing is a no-op while the other case is held, so clearSuccess never discards an error.
    if (typeCase_ == 1) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int ERROR_FIELD_NUMBER = 2;
  /**
   * <code>.MdeError error = 2;</code>
   */
  @java.lang.Override
  public MdeError getError() {
    if (typeCase_ == 2) {
       return (MdeError) type_;
    }
    return MdeError.getDefaultInstance();
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  private void setError(MdeError value) {
    Objects.requireNonNull(value);
  type_ = value;
    typeCase_ = 2;
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  @SuppressWarnings("unused")
  private void setError(
      MdeError.Builder builderForValue) {
    type_ = builderForValue.build();
    typeCase_ = 2;
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  private void mergeError(MdeError value) {
    if (typeCase_ == 2 &&
        type_ != MdeError.getDefaultInstance()) {
      type_ = MdeError.newBuilder((MdeError) type_)
          .mergeFrom(value).buildPartial();
    } else {
      type_ = value;
    }
    typeCase_ = 2;
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearError() {
    if (typeCase_ == 2) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Since typeCase_ holds one value, at most one branch writes. Nothing is written when neither
    // is set.
    if (typeCase_ == 1) {
      output.writeMessage(1, (MdeSuccess) type_);
    }
    if (typeCase_ == 2) {
      output.writeMessage(2, (MdeError) type_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. Any other value is returned as is,
    // so the first computation is cached on the instance.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (typeCase_ == 1) {
      size += CodedOutputStream.computeMessageSize(1, (MdeSuccess) type_);
    }
    if (typeCase_ == 2) {
      size += CodedOutputStream.computeMessageSize(2, (MdeError) type_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static MdeResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MdeResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MdeResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MdeResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MdeResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MdeResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MdeResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MdeResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MdeResponse parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MdeResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts from the shared default instance.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MdeResponse prototype) {
    // The copy is made by merging prototype into a fresh builder started from the default
    // instance.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code MdeResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MdeResponse, Builder> implements
      MdeResponseOrBuilder {
    // Construct using MdeResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public TypeCase
        getTypeCase() {
      return instance.getTypeCase();
    }

    /**
     * Each mutator calls copyOnWrite before changing instance. The getters skip it because they
     * only read.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }


    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    @java.lang.Override
    public MdeSuccess getSuccess() {
      return instance.getSuccess();
    }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder setSuccess(MdeSuccess value) {
      copyOnWrite();
      instance.setSuccess(value);
      return this;
      }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder setSuccess(
        MdeSuccess.Builder builderForValue) {
      copyOnWrite();
      instance.setSuccess(builderForValue);
      return this;
    }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder mergeSuccess(MdeSuccess value) {
      copyOnWrite();
      instance.mergeSuccess(value);
      return this;
    }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder clearSuccess() {
      copyOnWrite();
      instance.clearSuccess();
      return this;
    }

    /**
     * <code>.MdeError error = 2;</code>
     */
    @java.lang.Override
    public MdeError getError() {
      return instance.getError();
    }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder setError(MdeError value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder setError(
        MdeError.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue);
      return this;
    }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder mergeError(MdeError value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder clearError() {
      copyOnWrite();
      instance.clearError();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:MdeResponse)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MdeResponse();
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
          Object[] objects = new Object[] {"type_", "typeCase_", MdeSuccess.class, MdeError.class};
          String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
        // No return ends the stream case, so once the read loop stops, control falls through into
        // this case and hands back DEFAULT_INSTANCE; that is why "fallthrough" is suppressed, and
        // adding a case between the two would change what parsing returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked creation. PARSER is volatile, so the unlocked first read either
          // sees null or a fully built parser, and the second check under the lock keeps
          // concurrent first calls from creating two parsers.
          if (PARSER == null) {
            synchronized (MdeResponse.class) {
                if (PARSER == null) {
                  PARSER =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<
                          MdeResponse>(
                          DEFAULT_INSTANCE);
                }
            }
          }
          return PARSER;
        }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:MdeResponse)
  private static final MdeResponse DEFAULT_INSTANCE = new MdeResponse();
  static {
    GeneratedMessageLite.registerDefaultInstance(MdeResponse.class, DEFAULT_INSTANCE);
  }

  public static MdeResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MdeResponse> PARSER;

  public static Parser<MdeResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public interface MdeSuccessOrBuilder extends MessageLiteOrBuilder {
    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  /**
   * Has no fields. It writes only the unknown fields that parsing kept, and its size counts only
   * those.
   */
  public static final class MdeSuccess extends
      GeneratedMessageLite<
        MdeSuccess, MdeSuccess.Builder> implements
      MdeSuccessOrBuilder {
    private int memoizedSerializedSize = -1;
    private MdeSuccess() {
    }

    /**
     * Writes only the kept unknown fields, since there are no fields of its own to write.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static MdeSuccess parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeSuccess parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeSuccess parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeSuccess parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeSuccess parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeSuccess parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeSuccess parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeSuccess parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeSuccess parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeSuccess parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MdeSuccess prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    // @@protoc_insertion_point(message_implements:MdeResponse.MdeSuccess)
    /**
     * Protobuf type {@code MdeResponse.MdeSuccess}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MdeSuccess, Builder> implements
        MdeSuccessOrBuilder {
      // Construct using MdeResponse.MdeSuccess.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      // @@protoc_insertion_point(builder_scope:MdeResponse.MdeSuccess)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MdeSuccess();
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
            Object[] objects = null;
            String info = "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (MdeSuccess.class) {
                  if (PARSER == null) {
                    PARSER =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<
                            MdeSuccess>(
                            DEFAULT_INSTANCE);
                  }
              }
            }
            return PARSER;
          }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:MdeResponse.MdeSuccess)
    private static final MdeSuccess DEFAULT_INSTANCE = new MdeSuccess();
    static {
      GeneratedMessageLite.registerDefaultInstance(MdeSuccess.class, DEFAULT_INSTANCE);
    }

    public static MdeSuccess getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MdeSuccess> PARSER;

    public static Parser<MdeSuccess> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MdeErrorOrBuilder extends MessageLiteOrBuilder {
    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    String getMessage();

    ByteString getMessageBytes();

    String getReason();

    ByteString getReasonBytes();

    @java.lang.Override
    boolean isInitialized();
  }

  /**
   * Carries reason as field 1 and message as field 2. Note that the getters in MdeErrorOrBuilder
   * list message first, but the wire order follows the field numbers.
   */
  public static final class MdeError extends
      GeneratedMessageLite<
        MdeError, MdeError.Builder> implements
      MdeErrorOrBuilder {
    private int memoizedSerializedSize = -1;
    private MdeError() {
    }

    public static final int REASON_FIELD_NUMBER = 1;
    /**
     * The empty string is both the initial value and the value that is left out on the wire.
     */
    private String reason_ = "";
    /**
     * <code>string reason = 1;</code>
     */
    @java.lang.Override
    public String getReason() {
      return reason_;
    }
    /**
     * <code>string reason = 1;</code>
     */
    @java.lang.Override
    public ByteString
        getReasonBytes() {
      return ByteString.copyFromUtf8(reason_);
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void setReason(
        String value) {
      Objects.requireNonNull(value);
    reason_ = value;
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void clearReason() {

      // This resets reason_ to the value held by the default instance, which is the empty string
      // it was constructed with, since the default instance is never given a reason.
      reason_ = getDefaultInstance().getReason();
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void setReasonBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The UTF-8 check runs before reason_ is assigned, so if it throws, the previous value is
      // kept.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      reason_ = value.toStringUtf8();

    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_ = "";
    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public String getMessage() {
      return message_;
    }
    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getMessageBytes() {
      return ByteString.copyFromUtf8(message_);
    }
    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(
        String value) {
      Objects.requireNonNull(value);
    message_ = value;
    }
    /**
     * <code>string message = 2;</code>
     */
    private void clearMessage() {

      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <code>string message = 2;</code>
     */
    private void setMessageBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The UTF-8 check runs before message_ is assigned, so if it throws, the previous value is
      // kept.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();

    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Empty strings are skipped, so an error with both fields empty serializes to zero bytes and
      // parses back equal to the default.
      if (!reason_.isEmpty()) {
        output.writeString(1, getReason());
      }
      if (!message_.isEmpty()) {
        output.writeString(2, getMessage());
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // These conditions must match writeTo exactly, or the cached size would disagree with the
      // bytes that are actually written.
      if (!reason_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getReason());
      }
      if (!message_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getMessage());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static MdeError parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeError parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeError parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeError parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeError parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeError parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeError parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeError parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeError parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeError parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MdeError prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code MdeResponse.MdeError}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MdeError, Builder> implements
        MdeErrorOrBuilder {
      // Construct using MdeResponse.MdeError.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reason = 1;</code>
       */
      @java.lang.Override
      public String getReason() {
        return instance.getReason();
      }
      /**
       * <code>string reason = 1;</code>
       */
      @java.lang.Override
      public ByteString
          getReasonBytes() {
        return instance.getReasonBytes();
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder setReason(
          String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder setReasonBytes(
          ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }

      /**
       * <code>string message = 2;</code>
       */
      @java.lang.Override
      public String getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>string message = 2;</code>
       */
      @java.lang.Override
      public ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder setMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:MdeResponse.MdeError)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MdeError();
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
            Object[] objects = new Object[] {"reason_", "message_"};
            String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (MdeError.class) {
                  if (PARSER == null) {
                    PARSER =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<
                            MdeError>(
                            DEFAULT_INSTANCE);
                  }
              }
            }
            return PARSER;
          }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:MdeResponse.MdeError)
    private static final MdeError DEFAULT_INSTANCE = new MdeError();
    static {
      GeneratedMessageLite.registerDefaultInstance(MdeError.class, DEFAULT_INSTANCE);
    }

    public static MdeError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MdeError> PARSER;

    public static Parser<MdeError> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
