package com.tellerix.protos.shared;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with four fields. A field holding 0 or false counts as unset: it is never written, and
 * reading it back gives the same zero.
 */
public final class GeoPosition extends
    GeneratedMessageLite<
  GeoPosition, GeoPosition.Builder> implements
    GeoPositionOrBuilder {
  private int memoizedSerializedSize = -1;
  /**
   * Private, so new instances come only from the static default and from the NEW_MUTABLE_INSTANCE
   * case below.
   */
  private GeoPosition() {
  }
  /**
   * Field numbers must match the tags read in the parse loop and the numbers passed in
   * getSerializedSize and writeTo.
   */
  public static final int LATITUDE_FIELD_NUMBER = 1;
  /**
   * A latitude of exactly 0 cannot be told apart from one that was never set.
   */
  private double latitude_;
  /**
   * <code>double latitude = 1;</code>
   */
  @Override
  public double getLatitude() {
    return latitude_;
  }
  /**
   * <code>double latitude = 1;</code>
   */
  private void setLatitude(double value) {
    
    latitude_ = value;
  }
  /**
   * <code>double latitude = 1;</code>
   */
  private void clearLatitude() {
    
    latitude_ = 0D;
  }

  public static final int LONGITUDE_FIELD_NUMBER = 2;
  private double longitude_;
  /**
   * <code>double longitude = 2;</code>
   */
  @Override
  public double getLongitude() {
    return longitude_;
  }
  /**
   * <code>double longitude = 2;</code>
   */
  private void setLongitude(double value) {
    
    longitude_ = value;
  }
  /**
   * <code>double longitude = 2;</code>
   */
  private void clearLongitude() {
    
    longitude_ = 0D;
  }

  public static final int ACCURACY_FIELD_NUMBER = 3;
  private double accuracy_;
  /**
   * <code>double accuracy = 3;</code>
   */
  @Override
  public double getAccuracy() {
    return accuracy_;
  }
  /**
   * <code>double accuracy = 3;</code>
   */
  private void setAccuracy(double value) {
    
    accuracy_ = value;
  }
  /**
   * <code>double accuracy = 3;</code>
   */
  private void clearAccuracy() {
    
    accuracy_ = 0D;
  }

  public static final int LOCATIONDISABLED_FIELD_NUMBER = 4;
  private boolean locationDisabled_;
  /**
   * <code>bool locationDisabled = 4;</code>
   */
  @Override
  public boolean getLocationDisabled() {
    return locationDisabled_;
  }
  /**
   * <code>bool locationDisabled = 4;</code>
   */
  private void setLocationDisabled(boolean value) {
    
    locationDisabled_ = value;
  }
  /**
   * <code>bool locationDisabled = 4;</code>
   */
  private void clearLocationDisabled() {
    
    locationDisabled_ = false;
  }

  /**
   * Builders start from the immutable default instance, so every field begins at 0 or false.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GeoPosition prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Any method kind not handled here ends in UnsupportedOperationException.
   */
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GeoPosition();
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
          Object[] objects = new Object[] {"latitude_", "longitude_", "accuracy_", "locationDisabled_"};
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0000\u0002\u0000\u0003\u0000\u0004\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile, so a thread that sees it non-null also sees
        // it fully built.
        if (PARSER == null) {    synchronized (GeoPosition.class) {
            if (PARSER == null) {
              PARSER = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                    GeoPosition>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Once computed, the size is cached and returned on every later
    // call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
      // With all four fields set and each tag taking one byte, the size is 9+9+9+2 = 29 bytes.
      // With every field zero or false, it is 0.
      if (latitude_ != 0D) {
        size += CodedOutputStream.computeDoubleSize(1, latitude_);
      }
      if (longitude_ != 0D) {
        size += CodedOutputStream.computeDoubleSize(2, longitude_);
      }
      if (accuracy_ != 0D) {
        size += CodedOutputStream.computeDoubleSize(3, accuracy_);
      }
      if (locationDisabled_ != false) {
        size += CodedOutputStream.computeBoolSize(4, locationDisabled_);
      }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
      // The skip conditions must stay identical to those in getSerializedSize, or the cached size
      // will not match the bytes written.
      if (latitude_ != 0D) {
        output.writeDouble(1, latitude_);
      }
      if (longitude_ != 0D) {
        output.writeDouble(2, longitude_);
      }
      if (accuracy_ != 0D) {
        output.writeDouble(3, accuracy_);
      }
      if (locationDisabled_ != false) {
        output.writeBool(4, locationDisabled_);
      }
      unknownFields.writeTo(output);
  }

  private static final GeoPosition DEFAULT_INSTANCE;
  static {
    // The default is made immutable before it is published, because every builder and parse starts
    // from it.
    GeoPosition defaultInstance = new GeoPosition();
      GeneratedMessageLite.registerDefaultInstance(GeoPosition.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static GeoPosition getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GeoPosition> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GeoPosition, Builder> implements
      GeoPositionOrBuilder {
    // Construct using com.tellerix.protos.shared.GeoPosition.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>double latitude = 1;</code>
     */
    @Override
    public double getLatitude() {
      return instance.getLatitude();
    }
    /**
     * <code>double latitude = 1;</code>
     */
    public Builder setLatitude(double value) {
      // Each setter and clearer calls copyOnWrite() before touching instance. Keep that order in
      // any new mutator.
      copyOnWrite();
      instance.setLatitude(value);
      return this;
    }
    /**
     * <code>double latitude = 1;</code>
     */
    public Builder clearLatitude() {
      copyOnWrite();
      instance.clearLatitude();
      return this;
    }

    /**
     * <code>double longitude = 2;</code>
     */
    @Override
    public double getLongitude() {
      return instance.getLongitude();
    }
    /**
     * <code>double longitude = 2;</code>
     */
    public Builder setLongitude(double value) {
      copyOnWrite();
      instance.setLongitude(value);
      return this;
    }
    /**
     * <code>double longitude = 2;</code>
     */
    public Builder clearLongitude() {
      copyOnWrite();
      instance.clearLongitude();
      return this;
    }

    /**
     * <code>double accuracy = 3;</code>
     */
    @Override
    public double getAccuracy() {
      return instance.getAccuracy();
    }
    /**
     * <code>double accuracy = 3;</code>
     */
    public Builder setAccuracy(double value) {
      copyOnWrite();
      instance.setAccuracy(value);
      return this;
    }
    /**
     * <code>double accuracy = 3;</code>
     */
    public Builder clearAccuracy() {
      copyOnWrite();
      instance.clearAccuracy();
      return this;
    }

    /**
     * <code>bool locationDisabled = 4;</code>
     */
    @Override
    public boolean getLocationDisabled() {
      return instance.getLocationDisabled();
    }
    /**
     * <code>bool locationDisabled = 4;</code>
     */
    public Builder setLocationDisabled(boolean value) {
      copyOnWrite();
      instance.setLocationDisabled(value);
      return this;
    }
    /**
     * <code>bool locationDisabled = 4;</code>
     */
    public Builder clearLocationDisabled() {
      copyOnWrite();
      instance.clearLocationDisabled();
      return this;
    }

  }
  public static GeoPosition parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GeoPosition parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GeoPosition parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GeoPosition parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GeoPosition parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GeoPosition parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GeoPosition parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GeoPosition parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GeoPosition parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GeoPosition parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser<GeoPosition> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
