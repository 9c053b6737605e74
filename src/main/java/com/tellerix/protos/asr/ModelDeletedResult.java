package com.tellerix.protos.asr;

/**
 * Message with three fields: deleted (1), statusCode (2), statusMsg (3). Its setters are private,
 * so values are set through Builder or by parsing.
 */
public final class ModelDeletedResult extends
    d.c.g.o<
        ModelDeletedResult, ModelDeletedResult.Builder> implements
    ModelDeletedResultOrBuilder {
  /**
   * statusMsg_ starts as "" so writeTo and getSerializedSize can call isEmpty() with no null
   * check; both setters also reject null.
   */
  private ModelDeletedResult() {
    statusMsg_ = "";
  }
  public static final int DELETED_FIELD_NUMBER = 1;
  private boolean deleted_;
  @java.lang.Override
  public boolean getDeleted() {
    return deleted_;
  }
  private void setDeleted(boolean value) {

    deleted_ = value;
  }
  private void clearDeleted() {

    deleted_ = false;
  }

  public static final int STATUSCODE_FIELD_NUMBER = 2;
  private int statusCode_;
  @java.lang.Override
  public int getStatusCode() {
    return statusCode_;
  }
  private void setStatusCode(int value) {

    statusCode_ = value;
  }
  private void clearStatusCode() {

    statusCode_ = 0;
  }

  public static final int STATUSMSG_FIELD_NUMBER = 3;
  private java.lang.String statusMsg_;
  @java.lang.Override
  public java.lang.String getStatusMsg() {
    return statusMsg_;
  }
  @java.lang.Override
  public d.c.g.f_2
      getStatusMsgBytes() {
    return d.c.g.f_2.q(statusMsg_);
  }
  private void setStatusMsg(
      java.lang.String value) {
    // Passing null throws NullPointerException and nothing is stored.
    java.util.Objects.requireNonNull(value);

    statusMsg_ = value;
  }
  private void clearStatusMsg() {

    // Resets to the default instance's value, which its constructor set to "".
    statusMsg_ = getDefaultInstance().getStatusMsg();
  }
  private void setStatusMsgBytes(
      d.c.g.f_2 value) {
    java.util.Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so statusMsg_ changes only if the check returns
    // normally.
    d.c.g.a.checkByteStringIsUtf8(value);
    statusMsg_ = value.H();

  }

  /**
   * A field equal to its default (false, 0 or empty) is skipped, so a default message writes
   * nothing. Fields are written in field-number order.
   */
  @java.lang.Override
  public void writeTo(d.c.g.h_2 output)
                      throws java.io.IOException {
    if (deleted_) {
      output.I(1, deleted_);
    }
    if (statusCode_ != 0) {
      output.N(2, statusCode_);
    }
    if (!statusMsg_.isEmpty()) {
      output.R(3, getStatusMsg());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; after the first call the cached value is returned.
    // The skip rules match writeTo.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (deleted_) {
      size += d.c.g.h_2.e(1, deleted_);
    }
    if (statusCode_ != 0) {
      size += d.c.g.h_2.m(2, statusCode_);
    }
    if (!statusMsg_.isEmpty()) {
      size += d.c.g.h_2.v(3, getStatusMsg());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ModelDeletedResult parseFrom(
      d.c.g.f_2 data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModelDeletedResult parseFrom(
      d.c.g.f_2 data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModelDeletedResult parseFrom(byte[] data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModelDeletedResult parseFrom(
      byte[] data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModelDeletedResult parseFrom(java.io.InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ModelDeletedResult parseFrom(
      java.io.InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModelDeletedResult parseDelimitedFrom(java.io.InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ModelDeletedResult parseDelimitedFrom(
      java.io.InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModelDeletedResult parseFrom(
      d.c.g.g_2 input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ModelDeletedResult parseFrom(
      d.c.g.g_2 input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the shared default instance; newBuilder(prototype) then merges the
    // prototype's fields into it.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ModelDeletedResult prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Every setter calls copyOnWrite() before it touches instance; a new mutator must keep that
   * order.
   */
  public static final class Builder extends
      d.c.g.o.b_2<
        ModelDeletedResult, Builder> implements
      ModelDeletedResultOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean getDeleted() {
      return instance.getDeleted();
    }
    public Builder setDeleted(boolean value) {
      copyOnWrite();
      instance.setDeleted(value);
      return this;
    }
    public Builder clearDeleted() {
      copyOnWrite();
      instance.clearDeleted();
      return this;
    }

    @java.lang.Override
    public int getStatusCode() {
      return instance.getStatusCode();
    }
    public Builder setStatusCode(int value) {
      copyOnWrite();
      instance.setStatusCode(value);
      return this;
    }
    public Builder clearStatusCode() {
      copyOnWrite();
      instance.clearStatusCode();
      return this;
    }

    @java.lang.Override
    public java.lang.String getStatusMsg() {
      return instance.getStatusMsg();
    }
    @java.lang.Override
    public d.c.g.f_2
        getStatusMsgBytes() {
      return instance.getStatusMsgBytes();
    }
    public Builder setStatusMsg(
        java.lang.String value) {
      copyOnWrite();
      instance.setStatusMsg(value);
      return this;
    }
    public Builder clearStatusMsg() {
      copyOnWrite();
      instance.clearStatusMsg();
      return this;
    }
    public Builder setStatusMsgBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setStatusMsgBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      d.c.g.o.j_2 method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ModelDeletedResult();
      }
      case IS_INITIALIZED: {
        // Returns the same constant whatever the field values are; no field is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        d.c.g.o.k_2 visitor = (d.c.g.o.k_2) arg0;
        ModelDeletedResult other = (ModelDeletedResult) arg1;
        // Each field goes to the visitor with a flag that is true only when the field differs from
        // its default.
        deleted_ = visitor.l(deleted_, deleted_,
            other.deleted_, other.deleted_);
        statusCode_ = visitor.e(statusCode_ != 0, statusCode_,
            other.statusCode_ != 0, other.statusCode_);
        statusMsg_ = visitor.h(
            !statusMsg_.isEmpty(), statusMsg_,
            !other.statusMsg_.isEmpty(), other.statusMsg_);
        d.c.g.o.i_2 mergeVisitor = d.c.g.o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        d.c.g.l_2 extensionRegistry =
            (d.c.g.l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, 16 is field 2 as
            // a varint, 26 is field 3 length-delimited. Tag 0 stops the loop.
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                deleted_ = input.j();
                break;
              }
              case 16: {

                statusCode_ = input.p();
                break;
              }
              case 26: {
                java.lang.String s = input.A();

                statusMsg_ = s;
                break;
              }
              default: {
                // Any other tag goes to input.H; a false result stops the loop.
                if (!input.H(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (d.c.g.r e) {
            // Parse errors leave as RuntimeException; an IOException is first turned into d.c.g.r
            // with its message.
            throw new java.lang.RuntimeException(e.h(this));
          } catch (java.io.IOException e) {
            throw new java.lang.RuntimeException(
                new d.c.g.r(
                    e.getMessage()).h(this));
          }
        }
      }
      // MERGE_FROM_STREAM has no break or return, so after its loop control falls into this case
      // and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile so the unlocked check sees a fully built parser; the second check
        // under the class lock lets only one be created.
        if (PARSER == null) {              synchronized (ModelDeletedResult.class) {
            if (PARSER == null) {
              PARSER = new d.c.g.o.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any method kind not handled above throws UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  private static final ModelDeletedResult DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before makeImmutable(); builders and all parse methods start
    // from it.
    ModelDeletedResult defaultInstance = new ModelDeletedResult();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static ModelDeletedResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile d.c.g.z<ModelDeletedResult> PARSER;

  public static d.c.g.z<ModelDeletedResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
