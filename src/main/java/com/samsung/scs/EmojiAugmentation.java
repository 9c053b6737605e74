package com.samsung.scs;

import proto.EmojiAugmentationBuilder;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;

public final class EmojiAugmentation extends
        GeneratedMessageLite<EmojiAugmentation, EmojiAugmentationBuilder> implements
        MessageLiteOrBuilder {
  private EmojiAugmentation() {
  }

  // Accessors used by the builder, which lives outside this class.
  public static void access$100(EmojiAugmentation augmentation, DataRequest value) {
    augmentation.setDataRequest(value);
  }

  public static void access$200(EmojiAugmentation augmentation, DataRequest value) {
    augmentation.mergeDataRequest(value);
  }

  public static void access$300(EmojiAugmentation augmentation) {
    augmentation.clearDataRequest();
  }

  public static final int DATA_REQUEST_FIELD_NUMBER = 1;
  private DataRequest dataRequest_;
  /**
   * @return Whether the dataRequest field is set.
   */
  public boolean hasDataRequest() {
    return dataRequest_ != null;
  }
  /**
   * @return The dataRequest.
   */
  public DataRequest getDataRequest() {
    return dataRequest_ == null ? DataRequest.getDefaultInstance() : dataRequest_;
  }
  private void setDataRequest(DataRequest value) {
    value.getClass();
    dataRequest_ = value;
  }
  @SuppressWarnings("unused")
  private void clearDataRequest() {
    dataRequest_ = null;
  }
  private void mergeDataRequest(DataRequest value) {
    value.getClass();
    if (dataRequest_ != null &&
        dataRequest_ != DataRequest.getDefaultInstance()) {
      dataRequest_ =
        DataRequest.newBuilder(dataRequest_).mergeFrom(value).buildPartial();
    } else {
      dataRequest_ = value;
    }
  }

  public static EmojiAugmentation parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EmojiAugmentation parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmojiAugmentation parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EmojiAugmentation parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmojiAugmentation parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static EmojiAugmentation parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmojiAugmentation parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EmojiAugmentation parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EmojiAugmentation parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static EmojiAugmentation parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EmojiAugmentation parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static EmojiAugmentation parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static EmojiAugmentationBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static EmojiAugmentationBuilder newBuilder(EmojiAugmentation prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmojiAugmentation();
      }
      case NEW_BUILDER: {
        return new EmojiAugmentationBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "dataRequest_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EmojiAugmentation> parser = PARSER;
        if (parser == null) {
          synchronized (EmojiAugmentation.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EmojiAugmentation>(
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


  private static final EmojiAugmentation DEFAULT_INSTANCE;
  static {
    EmojiAugmentation defaultInstance = new EmojiAugmentation();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      EmojiAugmentation.class, defaultInstance);
  }

  public static EmojiAugmentation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmojiAugmentation> PARSER;

  public static com.google.protobuf.Parser<EmojiAugmentation> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
