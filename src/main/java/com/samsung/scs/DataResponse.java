package com.samsung.scs;

import proto.DataResponseBuilder;
import proto.DataResponseTypeCase;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;

public final class DataResponse extends
        GeneratedMessageLite<DataResponse, DataResponseBuilder> implements
        MessageLiteOrBuilder {
  private DataResponse() {
    safetyAttributes_ = "";
    debugLog_ = "";
  }

  // Accessors used by the builder, which lives outside this class.
  public static void access$100(DataResponse response) {
    response.clearType();
  }

  public static void access$1000(DataResponse response, ByteString value) {
    response.setDebugLogBytes(value);
  }

  public static void access$200(DataResponse response, String value) {
    response.setMessage(value);
  }

  public static void access$300(DataResponse response) {
    response.clearMessage();
  }

  public static void access$400(DataResponse response, ByteString value) {
    response.setMessageBytes(value);
  }

  public static void access$500(DataResponse response, String value) {
    response.setSafetyAttributes(value);
  }

  public static void access$600(DataResponse response) {
    response.clearSafetyAttributes();
  }

  public static void access$700(DataResponse response, ByteString value) {
    response.setSafetyAttributesBytes(value);
  }

  public static void access$800(DataResponse response, String value) {
    response.setDebugLog(value);
  }

  public static void access$900(DataResponse response) {
    response.clearDebugLog();
  }

  private int bitField0_;
  private int typeCase_ = 0;
  private Object type_;

  public DataResponseTypeCase
  getTypeCase() {
    switch (typeCase_) {
      case 0: return DataResponseTypeCase.TYPE_NOT_SET;
      case 1: return DataResponseTypeCase.MESSAGE;
      default: return null;
    }
  }

  private void clearType() {
    typeCase_ = 0;
    type_ = null;
  }

  public static final int MESSAGE_FIELD_NUMBER = 1;
  /**
   * @return Whether the message field is set.
   */
  public boolean hasMessage() {
    return typeCase_ == 1;
  }
  /**
   * @return The message.
   */
  public String getMessage() {
    String ref = "";
    if (typeCase_ == 1) {
      ref = (String) type_;
    }
    return ref;
  }
  /**
   * @return The bytes for message.
   */
  public com.google.protobuf.ByteString
      getMessageBytes() {
    String ref = "";
    if (typeCase_ == 1) {
      ref = (String) type_;
    }
    return com.google.protobuf.ByteString.copyFromUtf8(ref);
  }
  /**
   * @param value The message to set.
   */
  private void setMessage(
      String value) {
    value.getClass();
  typeCase_ = 1;
  type_ = value;
  }
  @SuppressWarnings("unused")
  private void clearMessage() {
    if (typeCase_ == 1) {
      typeCase_ = 0;
      type_ = null;
    }
  }
  /**
   * @param value The bytes for message to set.
   */
  private void setMessageBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    String s = value.toStringUtf8();

    typeCase_ = 1;
    type_ = s;
  }

  public static final int SAFETY_ATTRIBUTES_FIELD_NUMBER = 2;
  private String safetyAttributes_;
  /**
   * @return Whether the safetyAttributes field is set.
   */
  public boolean hasSafetyAttributes() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The safetyAttributes.
   */
  public String getSafetyAttributes() {
    return safetyAttributes_;
  }
  /**
   * @return The bytes for safetyAttributes.
   */
  public com.google.protobuf.ByteString
      getSafetyAttributesBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(safetyAttributes_);
  }
  /**
   * @param value The safetyAttributes to set.
   */
  private void setSafetyAttributes(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    safetyAttributes_ = value;
  }
  private void clearSafetyAttributes() {
    bitField0_ = (bitField0_ & ~0x00000001);
    safetyAttributes_ = getDefaultInstance().getSafetyAttributes();
  }
  /**
   * @param value The bytes for safetyAttributes to set.
   */
  private void setSafetyAttributesBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    safetyAttributes_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int DEBUG_LOG_FIELD_NUMBER = 10;
  private String debugLog_;
  /**
   * @return Whether the debugLog field is set.
   */
  public boolean hasDebugLog() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The debugLog.
   */
  public String getDebugLog() {
    return debugLog_;
  }
  /**
   * @return The bytes for debugLog.
   */
  public com.google.protobuf.ByteString
      getDebugLogBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(debugLog_);
  }
  /**
   * @param value The debugLog to set.
   */
  private void setDebugLog(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000002;
    debugLog_ = value;
  }
  private void clearDebugLog() {
    bitField0_ = (bitField0_ & ~0x00000002);
    debugLog_ = getDefaultInstance().getDebugLog();
  }
  /**
   * @param value The bytes for debugLog to set.
   */
  private void setDebugLogBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    debugLog_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static DataResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DataResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DataResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DataResponse parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DataResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DataResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DataResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DataResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DataResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DataResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DataResponse parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DataResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DataResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static DataResponseBuilder newBuilder(DataResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DataResponse();
      }
      case NEW_BUILDER: {
        return new DataResponseBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "typeCase_",
            "bitField0_",
            "safetyAttributes_",
            "debugLog_",
          };
          String info =
              "\u0000\u0003\u0001\u0001\u0001\n\u0003\u0000\u0000\u0000\u0001\u023b\u0000\u0002" +
              "\u1208\u0000\n\u1208\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DataResponse> parser = PARSER;
        if (parser == null) {
          synchronized (DataResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DataResponse>(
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


  private static final DataResponse DEFAULT_INSTANCE;
  static {
    DataResponse defaultInstance = new DataResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DataResponse.class, defaultInstance);
  }

  public static DataResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DataResponse> PARSER;

  public static com.google.protobuf.Parser<DataResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
