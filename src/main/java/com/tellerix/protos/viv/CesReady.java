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
 * Lite message with one string field, cesReqId. It is changed only through Builder, because the
 * setters are private.
 */
public final class CesReady extends
    GeneratedMessageLite<CesReady, CesReady.Builder> implements
    CesReadyOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * The empty default keeps cesReqId_ non-null from construction on.
   */
  private CesReady() {
    cesReqId_ = "";
  }
  public static final int CESREQID_FIELD_NUMBER = 1;
  private String cesReqId_;
  /**
   * <code>string cesReqId = 1;</code>
   */
  @Override
  public String getCesReqId() {
    return cesReqId_;
  }
  /**
   * <code>string cesReqId = 1;</code>
   */
  @Override
  public ByteString getCesReqIdBytes() {
    // Builds a new UTF-8 ByteString on each call from the stored String.
    return ByteString.copyFromUtf8(cesReqId_);
  }
  /**
   * <code>string cesReqId = 1;</code>
   */
  private void setCesReqId(
      String value) {
    // Null is refused so that the isEmpty checks in writeTo and getSerializedSize stay valid.
    Objects.requireNonNull(value);
    
    cesReqId_ = value;
  }
  /**
   * <code>string cesReqId = 1;</code>
   */
  private void clearCesReqId() {
    
    // Resets to the empty string from the immutable default instance.
    cesReqId_ = getDefaultInstance().getCesReqId();
  }
  /**
   * <code>string cesReqId = 1;</code>
   */
  private void setCesReqIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are refused before they are decoded into the field.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    cesReqId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // An empty id is not written, so a message with no id serializes to zero bytes.
    if (!cesReqId_.isEmpty()) {
      output.writeString(1, getCesReqId());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size has not been computed yet; otherwise the stored size is returned.
    if (size != -1) return size;

    size = 0;
    if (!cesReqId_.isEmpty()) {
      // An id of "r1" adds 4: tag byte 10, length byte 2 and two data bytes.
      size += CodedOutputStream
        .computeStringSize(1, getCesReqId());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  public static CesReady parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CesReady parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CesReady parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CesReady parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CesReady parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CesReady parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CesReady parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CesReady parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CesReady parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CesReady parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CesReady prototype) {
    // Empty fields of the prototype are skipped by the merge, so the builder keeps the default for
    // them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CesReady, Builder>
      implements CesReadyOrBuilder {
    // Construct using newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string cesReqId = 1;</code>
     */
    @Override
    public String getCesReqId() {
      return instance.getCesReqId();
    }
    /**
     * <code>string cesReqId = 1;</code>
     */
    @Override
    public ByteString getCesReqIdBytes() {
      return instance.getCesReqIdBytes();
    }
    /**
     * <code>string cesReqId = 1;</code>
     */
    public Builder setCesReqId(
        String value) {
      // Copies the instance first, so messages built earlier from this builder do not see the
      // change.
      copyOnWrite();
      instance.setCesReqId(value);
      return this;
    }
    /**
     * <code>string cesReqId = 1;</code>
     */
    public Builder clearCesReqId() {
      copyOnWrite();
      instance.clearCesReqId();
      return this;
    }
    /**
     * <code>string cesReqId = 1;</code>
     */
    public Builder setCesReqIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCesReqIdBytes(value);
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
        return new CesReady();
      }
      // No required fields exist, so a non-null result marks the message as initialized.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      // The only field is an immutable String, so nothing needs freezing.
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"cesReqId_"};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile and checked again under the lock, so only one parser is created and
        // it is seen fully built.
        if (PARSER == null) {
          synchronized (CesReady.class) {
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

  private static final CesReady DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CesReady();
    // Frozen so the shared default stays unchanged for every caller.
    GeneratedMessageLite.registerDefaultInstance(CesReady.class, DEFAULT_INSTANCE);
  }

  public static CesReady getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CesReady> PARSER;

  public static Parser<CesReady> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
