package com.tellerix.protos.shared;

import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with four fields. A field holding 0 or false counts as unset: it is never written, and
 * reading it back gives the same zero.
 */
public final class GeoPosition extends
    o<
  GeoPosition, GeoPosition.Builder> implements
    GeoPositionOrBuilder {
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
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GeoPosition prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Any method kind not handled here ends in UnsupportedOperationException.
   */
  @Override
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GeoPosition();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        o.k_2 v = (o.k_2) arg0;
        GeoPosition other = (GeoPosition) arg1;
        // Presence means nonzero. Because -0.0 == 0D in Java, a negative zero counts as unset,
        // while NaN counts as set.
        latitude_ = v.o(latitude_ != 0D,
            latitude_, other.latitude_ != 0D, other.latitude_);
        longitude_ = v.o(longitude_ != 0D,
            longitude_, other.longitude_ != 0D, other.longitude_);
        accuracy_ = v.o(accuracy_ != 0D,
            accuracy_, other.accuracy_ != 0D, other.accuracy_);
        locationDisabled_ = v.l(
            locationDisabled_, locationDisabled_,
            other.locationDisabled_, other.locationDisabled_);
        o.i_2 mergeVisitor = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        g_2 input = (g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left by 3, ORed with the wire type. For example,
            // 1<<3|1 = 9 for a 64-bit double and 4<<3|0 = 32 for a varint bool. Tag 0 ends the
            // loop.
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 9: {
                latitude_ = input.l();
                break;
              }
              case 17: {
                longitude_ = input.l();
                break;
              }
              case 25: {
                accuracy_ = input.l();
                break;
              }
              case 32: {
                locationDisabled_ = input.j();
                break;
              }
              default: {
                // Unknown fields are skipped; stop when the field cannot be skipped
                if (!input.H(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (r e) {
            // Both failure paths are rethrown unchecked, so callers of this case see
            // RuntimeException rather than IOException.
            throw new RuntimeException(e.h(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new r(
                    e.getMessage()).h(this));
          }
        }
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
                  new o.c_2<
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
        size += h_2.i(1, latitude_);
      }
      if (longitude_ != 0D) {
        size += h_2.i(2, longitude_);
      }
      if (accuracy_ != 0D) {
        size += h_2.i(3, accuracy_);
      }
      if (locationDisabled_ != false) {
        size += h_2.e(4, locationDisabled_);
      }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(h_2 output)
                      throws IOException {
      // The skip conditions must stay identical to those in getSerializedSize, or the cached size
      // will not match the bytes written.
      if (latitude_ != 0D) {
        output.K(1, latitude_);
      }
      if (longitude_ != 0D) {
        output.K(2, longitude_);
      }
      if (accuracy_ != 0D) {
        output.K(3, accuracy_);
      }
      if (locationDisabled_ != false) {
        output.I(4, locationDisabled_);
      }
  }

  private static final GeoPosition DEFAULT_INSTANCE;
  static {
    // The default is made immutable before it is published, because every builder and parse starts
    // from it.
    GeoPosition defaultInstance = new GeoPosition();
      defaultInstance.makeImmutable();
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static GeoPosition getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<GeoPosition> PARSER;

  public static final class Builder extends
      o.b_2<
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
      f_2 data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GeoPosition parseFrom(
      f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GeoPosition parseFrom(byte[] data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GeoPosition parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GeoPosition parseFrom(InputStream input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GeoPosition parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GeoPosition parseFrom(g_2 input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GeoPosition parseFrom(
      g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static GeoPosition parseDelimitedFrom(InputStream input) throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GeoPosition parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static z<GeoPosition> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

}
