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
 * Message with an int status code (field 1) and a string message (field 2). A zero code or empty
 * message is not written, so after a round trip it cannot be told apart from an unset field.
 */
public final class AsrResultStatus extends o<AsrResultStatus, AsrResultStatus.Builder> implements AsrResultStatusOrBuilder {
  private static final AsrResultStatus DEFAULT_INSTANCE;
  /**
   * Volatile so that the double-checked creation in GET_PARSER shows other threads a fully built
   * parser.
   */
  private static volatile z<AsrResultStatus> PARSER = null;
  public static final int STATUSCODE_FIELD_NUMBER = 1;
  public static final int STATUSMSG_FIELD_NUMBER = 2;
  private int statusCode_;
  private String statusMsg_ = "";

  static {
    AsrResultStatus asrResultStatus = new AsrResultStatus();
    DEFAULT_INSTANCE = asrResultStatus;
    asrResultStatus.makeImmutable();
  }

  private AsrResultStatus() {
  }

  /**
   * Zero is the default, and writeTo never writes it.
   */
  private void clearStatusCode() {
    this.statusCode_ = 0;
  }

  private void clearStatusMsg() {
    this.statusMsg_ = getDefaultInstance().getStatusMsg();
  }

  public static AsrResultStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static AsrResultStatus parseDelimitedFrom(InputStream inputStream) throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrResultStatus parseFrom(f_2 bytes) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static z<AsrResultStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Any int is accepted, including negatives. There is no range check.
   */
  private void setStatusCode(int statusCode) {
    this.statusCode_ = statusCode;
  }

  private void setStatusMsg(String str) {
    // Null throws NullPointerException before the field changes, so the field never holds null.
    Objects.requireNonNull(str);
    this.statusMsg_ = str;
  }

  /**
   * Null is rejected first, then the UTF-8 check runs, and only after both does the field change.
   */
  private void setStatusMsgBytes(f_2 bytes) {
    Objects.requireNonNull(bytes);
    a.checkByteStringIsUtf8(bytes);
    this.statusMsg_ = bytes.H();
  }

  @Override
  protected final Object dynamicMethod(o.j_2 method, Object firstArg, Object secondArg) {
    boolean done = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AsrResultStatus();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT: {
        o.k_2 visitor = (o.k_2) firstArg;
        AsrResultStatus asrResultStatus = (AsrResultStatus) secondArg;
        // Presence is "non-zero" for the code and "non-empty" for the message, since neither field
        // has a has-flag.
        this.statusCode_ = visitor.e(this.statusCode_ != 0, this.statusCode_, asrResultStatus.statusCode_ != 0, asrResultStatus.statusCode_);
        this.statusMsg_ = visitor.h(!this.statusMsg_.isEmpty(), this.statusMsg_, !asrResultStatus.statusMsg_.isEmpty(), asrResultStatus.statusMsg_);
        o.i_2 mergeVisitor = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        g_2 input = (g_2) firstArg;
        l_2 extensionRegistry = (l_2) secondArg;
        // Reads tagged fields until the end of input or a field that cannot be skipped.
        while (!done) {
          try {
            int tag = input.B();
            // Tag 0 ends the loop.
            if (tag != 0) {
              // 8 = (1 << 3) | 0 is field 1 as a varint. 18 = (2 << 3) | 2 is field 2,
              // length-delimited. A repeated tag overwrites the field, so the last value wins.
              if (tag == 8) {
                this.statusCode_ = input.p();
              } else if (tag != 18) {
                if (!input.H(tag)) {
                  done = true;
                }
              } else {
                this.statusMsg_ = input.A();
              }
            } else {
              done = true;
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
        if (PARSER == null) {
          synchronized (AsrResultStatus.class) {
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
  public int getSerializedSize() {
    int memoized = this.memoizedSerializedSize;
    // -1 means "not yet computed". Any other value is returned unchanged, so fields must not
    // change afterwards.
    if (memoized != -1) {
      return memoized;
    }
    int size = 0;
    int statusCode = this.statusCode_;
    // Uses the same skip rule as writeTo. A mismatch would make the size disagree with the bytes
    // written.
    if (statusCode != 0) {
      size = 0 + h_2.m(1, statusCode);
    }
    if (!this.statusMsg_.isEmpty()) {
      size += h_2.v(2, getStatusMsg());
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public int getStatusCode() {
    return this.statusCode_;
  }

  @Override
  public String getStatusMsg() {
    return this.statusMsg_;
  }

  @Override
  public f_2 getStatusMsgBytes() {
    return f_2.q(this.statusMsg_);
  }

  @Override
  public void writeTo(h_2 output) throws IOException {
    int statusCode = this.statusCode_;
    if (statusCode != 0) {
      output.N(1, statusCode);
    }
    if (!this.statusMsg_.isEmpty()) {
      output.R(2, getStatusMsg());
    }
  }

  /**
   * Every mutator calls copyOnWrite before it touches instance. Keep that order in any new
   * mutator.
   */
  public static final class Builder extends o.b_2<AsrResultStatus, Builder> implements AsrResultStatusOrBuilder {
    public Builder clearStatusCode() {
      copyOnWrite();
      ((AsrResultStatus) instance).clearStatusCode();
      return this;
    }

    public Builder clearStatusMsg() {
      copyOnWrite();
      ((AsrResultStatus) instance).clearStatusMsg();
      return this;
    }

    @Override
    public int getStatusCode() {
      return instance.getStatusCode();
    }

    @Override
    public String getStatusMsg() {
      return instance.getStatusMsg();
    }

    @Override
    public f_2 getStatusMsgBytes() {
      return instance.getStatusMsgBytes();
    }

    public Builder setStatusCode(int value) {
      copyOnWrite();
      ((AsrResultStatus) instance).setStatusCode(value);
      return this;
    }

    public Builder setStatusMsg(String value) {
      copyOnWrite();
      ((AsrResultStatus) instance).setStatusMsg(value);
      return this;
    }

    public Builder setStatusMsgBytes(f_2 bytes) {
      copyOnWrite();
      ((AsrResultStatus) instance).setStatusMsgBytes(bytes);
      return this;
    }

    private Builder() {
      super(AsrResultStatus.DEFAULT_INSTANCE);
    }
  }

  /**
   * Starts from the empty default and merges the given message into it.
   */
  public static Builder newBuilder(AsrResultStatus asrResultStatus) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(asrResultStatus);
  }

  public static AsrResultStatus parseDelimitedFrom(InputStream inputStream, l_2 extensionRegistry) throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(f_2 bytes, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(byte[] data) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AsrResultStatus parseFrom(byte[] data, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(InputStream inputStream) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static AsrResultStatus parseFrom(InputStream inputStream, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static AsrResultStatus parseFrom(g_2 input) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AsrResultStatus parseFrom(g_2 input, l_2 extensionRegistry) throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
