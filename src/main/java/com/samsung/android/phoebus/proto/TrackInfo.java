package com.samsung.android.phoebus.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protocol buffer.
 *
 * Protobuf type {@code TrackInfo}
 */
public final class TrackInfo extends
        GeneratedMessageLite<TrackInfo, TrackInfo.Builder> implements
        TrackInfoOrBuilder {
  private TrackInfo() {
    trackName_ = "";
    mimeType_ = "";
  }
  private int bitField0_;
  public static final int TRACKNAME_FIELD_NUMBER = 1;
  private String trackName_;
  /**
   * <code>string trackName = 1;</code>
   * @return The trackName.
   */
  @Override
  public String getTrackName() {
    return trackName_;
  }
  /**
   * <code>string trackName = 1;</code>
   * @return The bytes for trackName.
   */
  @Override
  public ByteString
      getTrackNameBytes() {
    return ByteString.copyFromUtf8(trackName_);
  }
  /**
   * <code>string trackName = 1;</code>
   * @param value The trackName to set.
   */
  private void setTrackName(
      String value) {
    value.getClass();
  
    trackName_ = value;
  }
  /**
   * <code>string trackName = 1;</code>
   */
  private void clearTrackName() {
    
    trackName_ = getDefaultInstance().getTrackName();
  }
  /**
   * <code>string trackName = 1;</code>
   * @param value The bytes for trackName to set.
   */
  private void setTrackNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    trackName_ = value.toStringUtf8();
    
  }

  public static final int MIMETYPE_FIELD_NUMBER = 2;
  private String mimeType_;
  /**
   * <code>optional string mimeType = 2;</code>
   * @return Whether the mimeType field is set.
   */
  @Override
  public boolean hasMimeType() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string mimeType = 2;</code>
   * @return The mimeType.
   */
  @Override
  public String getMimeType() {
    return mimeType_;
  }
  /**
   * <code>optional string mimeType = 2;</code>
   * @return The bytes for mimeType.
   */
  @Override
  public ByteString
      getMimeTypeBytes() {
    return ByteString.copyFromUtf8(mimeType_);
  }
  /**
   * <code>optional string mimeType = 2;</code>
   * @param value The mimeType to set.
   */
  private void setMimeType(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    mimeType_ = value;
  }
  /**
   * <code>optional string mimeType = 2;</code>
   */
  private void clearMimeType() {
    bitField0_ = (bitField0_ & ~0x00000001);
    mimeType_ = getDefaultInstance().getMimeType();
  }
  /**
   * <code>optional string mimeType = 2;</code>
   * @param value The bytes for mimeType to set.
   */
  private void setMimeTypeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    mimeType_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static TrackInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TrackInfo parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TrackInfo parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TrackInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TrackInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static TrackInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TrackInfo parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TrackInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TrackInfo parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TrackInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TrackInfo parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static TrackInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(TrackInfo prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code TrackInfo}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TrackInfo, Builder> implements
      TrackInfoOrBuilder {
    // Construct using com.samsung.android.phoebus.proto.TrackInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string trackName = 1;</code>
     * @return The trackName.
     */
    @Override
    public String getTrackName() {
      return instance.getTrackName();
    }
    /**
     * <code>string trackName = 1;</code>
     * @return The bytes for trackName.
     */
    @Override
    public ByteString
        getTrackNameBytes() {
      return instance.getTrackNameBytes();
    }
    /**
     * <code>string trackName = 1;</code>
     * @param value The trackName to set.
     */
    public Builder setTrackName(
        String value) {
      copyOnWrite();
      instance.setTrackName(value);
      return this;
    }
    /**
     * <code>string trackName = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTrackName() {
      copyOnWrite();
      instance.clearTrackName();
      return this;
    }
    /**
     * <code>string trackName = 1;</code>
     * @param value The bytes for trackName to set.
     * @return This builder for chaining.
     */
    public Builder setTrackNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTrackNameBytes(value);
      return this;
    }

    /**
     * <code>optional string mimeType = 2;</code>
     * @return Whether the mimeType field is set.
     */
    @Override
    public boolean hasMimeType() {
      return instance.hasMimeType();
    }
    /**
     * <code>optional string mimeType = 2;</code>
     * @return The mimeType.
     */
    @Override
    public String getMimeType() {
      return instance.getMimeType();
    }
    /**
     * <code>optional string mimeType = 2;</code>
     * @return The bytes for mimeType.
     */
    @Override
    public ByteString
        getMimeTypeBytes() {
      return instance.getMimeTypeBytes();
    }
    /**
     * <code>optional string mimeType = 2;</code>
     * @param value The mimeType to set.
     * @return This builder for chaining.
     */
    public Builder setMimeType(
        String value) {
      copyOnWrite();
      instance.setMimeType(value);
      return this;
    }
    /**
     * <code>optional string mimeType = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMimeType() {
      copyOnWrite();
      instance.clearMimeType();
      return this;
    }
    /**
     * <code>optional string mimeType = 2;</code>
     * @param value The bytes for mimeType to set.
     * @return This builder for chaining.
     */
    public Builder setMimeTypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMimeTypeBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TrackInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "trackName_",
            "mimeType_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u1208\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TrackInfo> parser = PARSER;
        if (parser == null) {
          synchronized (TrackInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TrackInfo>(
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


  private static final TrackInfo DEFAULT_INSTANCE;
  static {
    TrackInfo defaultInstance = new TrackInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TrackInfo.class, defaultInstance);
  }

  public static TrackInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<TrackInfo> PARSER;

  public static Parser<TrackInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
