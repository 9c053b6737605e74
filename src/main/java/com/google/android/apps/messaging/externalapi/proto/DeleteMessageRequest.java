package com.google.android.apps.messaging.externalapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The request containing the arguments necessary to delete a message.
 */
public final class DeleteMessageRequest extends
        GeneratedMessageLite<DeleteMessageRequest, DeleteMessageRequest.Builder> implements
        MessageLiteOrBuilder {
  private DeleteMessageRequest() {
  }
  public static final int TELEPHONY_URI_FIELD_NUMBER = 1;
  private String telephonyUri_ = "";
  /**
   * <code>string telephony_uri = 1;</code>
   * @return The telephonyUri.
   */
  public String getTelephonyUri() {
    return telephonyUri_;
  }
  /**
   * <code>string telephony_uri = 1;</code>
   * @return The bytes for telephonyUri.
   */
  public com.google.protobuf.ByteString
      getTelephonyUriBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(telephonyUri_);
  }
  /**
   * <code>string telephony_uri = 1;</code>
   * @param value The telephonyUri to set.
   */
  private void setTelephonyUri(
      String value) {
    value.getClass();
  this.telephonyUri_ = value;
    
  }
  /**
   * <code>string telephony_uri = 1;</code>
   */
  private void clearTelephonyUri() {
    
     this.telephonyUri_ = getDefaultInstance().getTelephonyUri();
    
  }
  /**
   * <code>string telephony_uri = 1;</code>
   * @param value The bytes for telephonyUri to set.
   */
  private void setTelephonyUriBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    telephonyUri_ = value.toStringUtf8();
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeleteMessageRequest();
      }
      
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "telephonyUri_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DeleteMessageRequest> parser = PARSER;
        if (parser == null) {
          synchronized (DeleteMessageRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DeleteMessageRequest>(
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


  private static final DeleteMessageRequest DEFAULT_INSTANCE;
  static {
    DeleteMessageRequest defaultInstance = new DeleteMessageRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DeleteMessageRequest.class, defaultInstance);
  }

  public static DeleteMessageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DeleteMessageRequest> PARSER;

  public static com.google.protobuf.Parser<DeleteMessageRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DeleteMessageRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DeleteMessageRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeleteMessageRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeleteMessageRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeleteMessageRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeleteMessageRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeleteMessageRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeleteMessageRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeleteMessageRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeleteMessageRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeleteMessageRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeleteMessageRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeleteMessageRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The request containing the arguments necessary to delete a message.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DeleteMessageRequest, Builder> implements
      MessageLiteOrBuilder {
    // Construct using com.google.android.apps.messaging.externalapi.proto.DeleteMessageRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string telephony_uri = 1;</code>
     * @return The telephonyUri.
     */
    public String getTelephonyUri() {
      return instance.getTelephonyUri();
    }
    /**
     * <code>string telephony_uri = 1;</code>
     * @return The bytes for telephonyUri.
     */
    public com.google.protobuf.ByteString
        getTelephonyUriBytes() {
      return instance.getTelephonyUriBytes();
    }
    /**
     * <code>string telephony_uri = 1;</code>
     * @param value The telephonyUri to set.
     * @return This builder for chaining.
     */
    public Builder setTelephonyUri(
        String value) {
      copyOnWrite();
      instance.setTelephonyUri(value);
      return this;
    }
    /**
     * <code>string telephony_uri = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTelephonyUri() {
      copyOnWrite();
      instance.clearTelephonyUri();
      return this;
    }
    /**
     * <code>string telephony_uri = 1;</code>
     * @param value The bytes for telephonyUri to set.
     * @return This builder for chaining.
     */
    public Builder setTelephonyUriBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTelephonyUriBytes(value);
      return this;
    }

  }

}
