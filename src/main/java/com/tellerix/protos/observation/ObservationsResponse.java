package com.tellerix.protos.observation;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with one bool field, ok, numbered 1. The only constructor is private, so instances come
 * from Builder, parsing or getDefaultInstance.
 */
public final class ObservationsResponse extends
    o<
        ObservationsResponse, ObservationsResponse.Builder> implements
        ObservationsResponseOrBuilder {
  private ObservationsResponse() {
  }
  public static final int OK_FIELD_NUMBER = 1;
  private boolean ok_;
  /**
   * <code>bool ok = 1;</code>
   * @return The ok.
   */
  @java.lang.Override
  public boolean getOk() {
    return ok_;
  }
  /**
   * <code>bool ok = 1;</code>
   * @param value The ok to set.
   */
  private void setOk(boolean value) {
    
    ok_ = value;
  }
  /**
   * <code>bool ok = 1;</code>
   */
  private void clearOk() {
    
    ok_ = false;
  }

  /**
   * Only a true ok is written. False is omitted, so a response with ok false serializes to zero
   * bytes.
   */
  @java.lang.Override
  public void writeTo(d.c.g.h_2 output) throws IOException {
    if (ok_) {
      output.I(1, ok_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A cached size of -1 means not yet computed. Any other value is returned without recounting.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // By the protobuf wire format, true costs a one-byte tag (8) plus a one-byte value, 2 bytes
    // total. False adds nothing, matching writeTo.
    if (ok_) {
      size += d.c.g.h_2.e(1, ok_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ObservationsResponse parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ObservationsResponse parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ObservationsResponse parseFrom(byte[] data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ObservationsResponse parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ObservationsResponse parseFrom(InputStream input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ObservationsResponse parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ObservationsResponse parseDelimitedFrom(InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ObservationsResponse parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ObservationsResponse parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ObservationsResponse parseFrom(
      d.c.g.g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the default instance, so ok begins false.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ObservationsResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      o.b_2<
          ObservationsResponse, Builder> implements
      ObservationsResponseOrBuilder {
    // Construct using ObservationsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool ok = 1;</code>
     * @return The ok.
     */
    @java.lang.Override
    public boolean getOk() {
      return instance.getOk();
    }
    /**
     * <code>bool ok = 1;</code>
     * @param value The ok to set.
     * @return This builder for chaining.
     */
    public Builder setOk(boolean value) {
      // copyOnWrite runs before every change to instance. Keep that order in any new setter.
      copyOnWrite();
      instance.setOk(value);
      return this;
    }
    /**
     * <code>bool ok = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOk() {
      copyOnWrite();
      instance.clearOk();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      o.j_2 method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ObservationsResponse();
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
        o.k_2 visitor = (o.k_2) arg0;
        ObservationsResponse other = (ObservationsResponse) arg1;
        ok_ = visitor.l(ok_, ok_,
            other.ok_, other.ok_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input =
            (d.c.g.g_2) arg0;
        l_2
            extensionRegistry =
            (l_2) arg1;
        try {
          boolean done = false;
            while (!done) {
              // Tag 0 ends the input. Tag 8 is field 1 with varint wire type: (1 << 3) | 0 = 8.
              int tag = input.B();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Other tags go to H, and a false result stops the loop. This label comes before
                // case 8, but Java matches the explicit case first, so tag 8 never reaches it.
                default: {
                  if (!input.H(tag)) {
                    done = true;
                  }
                  break;
                }
                // field 1 (ok), varint
                case 8: {

                  // A repeated field 1 overwrites the earlier value, so the last one read wins.
                  ok_ = input.j();
                  break;
                }
              }
            }
        } catch (r e) {
          // Both failure kinds surface as an unchecked RuntimeException. An IOException keeps its
          // message inside a new r.
          throw new java.lang.RuntimeException(e.h(this));
        } catch (java.io.IOException e) {
          throw new java.lang.RuntimeException(
              new r(
                  e.getMessage()).h(this));
        }
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so a thread that passes the outer null check
        // sees a fully built parser.
        if (PARSER == null) {    synchronized (ObservationsResponse.class) {
            if (PARSER == null) {
              PARSER = new o.c_2<ObservationsResponse>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Built once and frozen in the static block below. newBuilder and every parseFrom overload start
   * from it.
   */
  private static final ObservationsResponse DEFAULT_INSTANCE = new ObservationsResponse();
  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ObservationsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<ObservationsResponse> PARSER;

  public static z<ObservationsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
