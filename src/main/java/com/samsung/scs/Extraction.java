package com.samsung.scs;

import proto.CaptureCategory;
import proto.ExtractionBuilder;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;

public final class Extraction extends
        GeneratedMessageLite<Extraction, ExtractionBuilder> implements
        MessageLiteOrBuilder {
  private Extraction() {
    captureCategory_ = 0;
  }

  // Accessors used by the builder, which lives outside this class.
  public static void access$100(Extraction extraction, DataRequest value) {
    extraction.setDataRequest(value);
  }

  public static void access$200(Extraction extraction, DataRequest value) {
    extraction.mergeDataRequest(value);
  }

  public static void access$300(Extraction extraction) {
    extraction.clearDataRequest();
  }

  public static void access$400(Extraction extraction, int value) {
    extraction.setCaptureCategoryValue(value);
  }

  public static void access$500(Extraction extraction, CaptureCategory value) {
    extraction.setCaptureCategory(value);
  }

  public static void access$600(Extraction extraction) {
    extraction.clearCaptureCategory();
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

  public static final int CAPTURE_CATEGORY_FIELD_NUMBER = 2;
  private int captureCategory_;
  /**
   * @return The enum numeric value on the wire for captureCategory.
   */
  public int getCaptureCategoryValue() {
    return captureCategory_;
  }
  /**
   * @param value The enum numeric value on the wire for captureCategory to set.
   */
  private void setCaptureCategoryValue(int value) {
      captureCategory_ = value;
  }
  /**
   * @return The captureCategory.
   */
  public CaptureCategory getCaptureCategory() {
    CaptureCategory result = CaptureCategory.forNumber(captureCategory_);
    return result == null ? CaptureCategory.UNRECOGNIZED : result;
  }
  /**
   * @param value The captureCategory to set.
   */
  private void setCaptureCategory(CaptureCategory value) {
    captureCategory_ = value.getNumber();

  }
  @SuppressWarnings("unused")
  private void clearCaptureCategory() {
    captureCategory_ = 0;
  }

  public static Extraction parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Extraction parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Extraction parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Extraction parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Extraction parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Extraction parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Extraction parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Extraction parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Extraction parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Extraction parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Extraction parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Extraction parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ExtractionBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static ExtractionBuilder newBuilder(Extraction prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Extraction();
      }
      case NEW_BUILDER: {
        return new ExtractionBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "dataRequest_",
            "captureCategory_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Extraction> parser = PARSER;
        if (parser == null) {
          synchronized (Extraction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Extraction>(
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


  private static final Extraction DEFAULT_INSTANCE;
  static {
    Extraction defaultInstance = new Extraction();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Extraction.class, defaultInstance);
  }

  public static Extraction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Extraction> PARSER;

  public static com.google.protobuf.Parser<Extraction> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
