package com.tellerix.protos.asr2;

import d.c.g.a;
import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with three string fields, numbered 1 to 3 on the wire. A field is written only when it
 * is non-empty, so an empty string and an unset field encode the same way.
 */
public final class AsrReady extends o<AsrReady, AsrReady.Builder> implements AsrReadyOrBuilder {
  private static final AsrReady DEFAULT_INSTANCE;
  public static final int CESREQID_FIELD_NUMBER = 3;
  public static final int CESVERSION_FIELD_NUMBER = 1;
  /**
   * Volatile so that the double-checked creation in GET_PARSER shows other threads a fully built
   * parser.
   */
  private static volatile z<AsrReady> PARSER = null;
  public static final int PROTODEFSVERSION_FIELD_NUMBER = 2;
  private String cesVersion_ = "";
  private String protoDefsVersion_ = "";
  private String cesReqId_ = "";

  static {
    // The shared default is built once and made immutable. The clear methods copy its values back,
    // and every builder and parse starts from it.
    AsrReady asrReady = new AsrReady();
    DEFAULT_INSTANCE = asrReady;
    asrReady.makeImmutable();
  }

  private AsrReady() {
  }

  /**
   * Resets the field to the default instance's value, which is what a new message starts with.
   */
  private void clearCesReqId() {
    this.cesReqId_ = getDefaultInstance().getCesReqId();
  }

  private void clearCesVersion() {
    this.cesVersion_ = getDefaultInstance().getCesVersion();
  }

  private void clearProtoDefsVersion() {
    this.protoDefsVersion_ = getDefaultInstance().getProtoDefsVersion();
  }

  public static AsrReady getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static AsrReady parseDelimitedFrom(InputStream inputStream) throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrReady parseFrom(f_2 bytes) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static z<AsrReady> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Null throws NullPointerException before the field changes. The field therefore never holds
   * null, and the isEmpty checks elsewhere rely on that.
   */
  private void setCesReqId(String str) {
    Objects.requireNonNull(str);
    this.cesReqId_ = str;
  }

  /**
   * Null is rejected first, then the UTF-8 check runs, and only after both does the field change.
   */
  private void setCesReqIdBytes(f_2 bytes) {
    Objects.requireNonNull(bytes);
    a.checkByteStringIsUtf8(bytes);
    this.cesReqId_ = bytes.H();
  }

  private void setCesVersion(String str) {
    Objects.requireNonNull(str);
    this.cesVersion_ = str;
  }

  private void setCesVersionBytes(f_2 bytes) {
    Objects.requireNonNull(bytes);
    a.checkByteStringIsUtf8(bytes);
    this.cesVersion_ = bytes.H();
  }

  private void setProtoDefsVersion(String str) {
    Objects.requireNonNull(str);
    this.protoDefsVersion_ = str;
  }

  private void setProtoDefsVersionBytes(f_2 bytes) {
    Objects.requireNonNull(bytes);
    a.checkByteStringIsUtf8(bytes);
    this.protoDefsVersion_ = bytes.H();
  }

  @Override
  protected final Object dynamicMethod(o.j_2 method, Object firstArg, Object secondArg) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AsrReady();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT: {
        o.k_2 visitor = (o.k_2) firstArg;
        AsrReady asrReady = (AsrReady) secondArg;
        // Presence is taken as "non-empty" because these string fields have no separate has-flag.
        // Each side is passed with its own flag.
        this.cesVersion_ = visitor.h(!this.cesVersion_.isEmpty(), this.cesVersion_, !asrReady.cesVersion_.isEmpty(), asrReady.cesVersion_);
        this.protoDefsVersion_ = visitor.h(!this.protoDefsVersion_.isEmpty(), this.protoDefsVersion_, !asrReady.protoDefsVersion_.isEmpty(), asrReady.protoDefsVersion_);
        // true ^ isEmpty() equals !isEmpty(), so this is the same presence test as the two lines
        // above.
        this.cesReqId_ = visitor.h(!this.cesReqId_.isEmpty(), this.cesReqId_, true ^ asrReady.cesReqId_.isEmpty(), asrReady.cesReqId_);
        o.i_2 mergeVisitor = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        g_2 input = (g_2) firstArg;
        l_2 extensionRegistry = (l_2) secondArg;
        int done = 0;
        // Reads tagged fields until the end of input or a field that cannot be skipped.
        while (done == 0) {
          try {
            int tag = input.B();
            // Tag 0 ends the loop. It never occurs as a real tag because field numbers start at 1.
            if (tag != 0) {
              // Tag = (field number << 3) | wire type. So 10 = (1 << 3) | 2, 18 is field 2 and 26
              // is field 3, all length-delimited. A repeated tag overwrites the field, so the last
              // value wins.
              if (tag == 10) {
                this.cesVersion_ = input.A();
              } else if (tag == 18) {
                this.protoDefsVersion_ = input.A();
              } else if (tag != 26) {
                // Any other tag is passed to H. A false result ends the loop without an error.
                if (!input.H(tag)) {
                  done = 1;
                }
              } else {
                this.cesReqId_ = input.A();
              }
            } else {
              done = 1;
            }
          } catch (r e) {
            throw new RuntimeException(e.h(this));
          } catch (IOException e) {
            throw new RuntimeException(new r(e.getMessage()).h(this));
          }
        }
        return DEFAULT_INSTANCE;
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // The outer check skips the lock once the parser exists. The inner check stops two threads
        // from both creating one.
        if (PARSER == null) {
          synchronized (AsrReady.class) {
            if (PARSER == null) {
              PARSER = new o.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public String getCesReqId() {
    return this.cesReqId_;
  }

  @Override
  public f_2 getCesReqIdBytes() {
    return f_2.q(this.cesReqId_);
  }

  @Override
  public String getCesVersion() {
    return this.cesVersion_;
  }

  @Override
  public f_2 getCesVersionBytes() {
    return f_2.q(this.cesVersion_);
  }

  @Override
  public String getProtoDefsVersion() {
    return this.protoDefsVersion_;
  }

  @Override
  public f_2 getProtoDefsVersionBytes() {
    return f_2.q(this.protoDefsVersion_);
  }

  @Override
  public int getSerializedSize() {
    // -1 means "not yet computed". Any other value is returned as is, so fields must not change
    // after the size is first taken.
    int memoized = this.memoizedSerializedSize;
    if (memoized != -1) {
      return memoized;
    }
    int size = 0;
    // Uses the same skip-if-empty rule as writeTo. Both must agree, or the size will not match the
    // bytes written.
    if (!this.cesVersion_.isEmpty()) {
      size = 0 + h_2.v(1, getCesVersion());
    }
    if (!this.protoDefsVersion_.isEmpty()) {
      size += h_2.v(2, getProtoDefsVersion());
    }
    if (!this.cesReqId_.isEmpty()) {
      size += h_2.v(3, getCesReqId());
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(h_2 output) throws IOException {
    if (!this.cesVersion_.isEmpty()) {
      output.R(1, getCesVersion());
    }
    if (!this.protoDefsVersion_.isEmpty()) {
      output.R(2, getProtoDefsVersion());
    }
    if (!this.cesReqId_.isEmpty()) {
      output.R(3, getCesReqId());
    }
  }

  /**
   * Every mutator calls copyOnWrite before it touches instance. Keep that order in any new
   * mutator.
   */
  public static final class Builder extends o.b_2<AsrReady, Builder> implements AsrReadyOrBuilder {
    public Builder clearCesReqId() {
      copyOnWrite();
      ((AsrReady) instance).clearCesReqId();
      return this;
    }

    public Builder clearCesVersion() {
      copyOnWrite();
      ((AsrReady) instance).clearCesVersion();
      return this;
    }

    public Builder clearProtoDefsVersion() {
      copyOnWrite();
      ((AsrReady) instance).clearProtoDefsVersion();
      return this;
    }

    @Override
    public String getCesReqId() {
      return instance.getCesReqId();
    }

    @Override
    public f_2 getCesReqIdBytes() {
      return instance.getCesReqIdBytes();
    }

    @Override
    public String getCesVersion() {
      return instance.getCesVersion();
    }

    @Override
    public f_2 getCesVersionBytes() {
      return instance.getCesVersionBytes();
    }

    @Override
    public String getProtoDefsVersion() {
      return instance.getProtoDefsVersion();
    }

    @Override
    public f_2 getProtoDefsVersionBytes() {
      return instance.getProtoDefsVersionBytes();
    }

    public Builder setCesReqId(String value) {
      copyOnWrite();
      ((AsrReady) instance).setCesReqId(value);
      return this;
    }

    public Builder setCesReqIdBytes(f_2 bytes) {
      copyOnWrite();
      ((AsrReady) instance).setCesReqIdBytes(bytes);
      return this;
    }

    public Builder setCesVersion(String value) {
      copyOnWrite();
      ((AsrReady) instance).setCesVersion(value);
      return this;
    }

    public Builder setCesVersionBytes(f_2 bytes) {
      copyOnWrite();
      ((AsrReady) instance).setCesVersionBytes(bytes);
      return this;
    }

    public Builder setProtoDefsVersion(String value) {
      copyOnWrite();
      ((AsrReady) instance).setProtoDefsVersion(value);
      return this;
    }

    public Builder setProtoDefsVersionBytes(f_2 bytes) {
      copyOnWrite();
      ((AsrReady) instance).setProtoDefsVersionBytes(bytes);
      return this;
    }

    private Builder() {
      super(AsrReady.DEFAULT_INSTANCE);
    }
  }

  /**
   * Starts from the empty default and merges the given message into it.
   */
  public static Builder newBuilder(AsrReady asrReady) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(asrReady);
  }

  public static AsrReady parseDelimitedFrom(InputStream inputStream, l_2 extensionRegistry) throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrReady parseFrom(f_2 bytes, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static AsrReady parseFrom(byte[] data) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AsrReady parseFrom(byte[] data, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AsrReady parseFrom(InputStream inputStream) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrReady parseFrom(InputStream inputStream, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrReady parseFrom(g_2 input) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AsrReady parseFrom(g_2 input, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
