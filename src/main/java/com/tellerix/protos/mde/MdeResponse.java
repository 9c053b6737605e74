package com.tellerix.protos.mde;

import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Holds at most one of success (field 1) or error (field 2). typeCase_ records which one: 0 means
 * neither is set and type_ is null, 1 means type_ is an MdeSuccess, and 2 means type_ is an
 * MdeError. Every mutator below keeps that pairing.
 */
public final class MdeResponse extends
    o<
        MdeResponse, MdeResponse.Builder> implements
    MdeResponseOrBuilder {
  private MdeResponse() {
  }

  /**
   * Only 0, 1 and 2 are ever stored here by the code in this class, so getTypeCase never yields
   * null from forNumber.
   */
  private int typeCase_ = 0;
  private Object type_;

  /**
   * The numbers match the field numbers of the two alternatives, and 0 stands for neither being
   * set.
   */
  public enum TypeCase implements q.c_2 {
    SUCCESS(1),
    ERROR(2),
    TYPE_NOT_SET(0);
    private final int value;

    TypeCase(int value) {
      this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TypeCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 1 or 2, so a caller passing an unchecked value
     * must handle null.
     */
    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1: return SUCCESS;
        case 2: return ERROR;
        case 0: return TYPE_NOT_SET;
        default: return null;
      }
    }

    public int getNumber() {
      return this.value;
    }
  }

  @java.lang.Override
  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }

  private void clearType() {
    typeCase_ = 0;
    type_ = null;
  }

  public static final int SUCCESS_FIELD_NUMBER = 1;
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @java.lang.Override
  public MdeSuccess getSuccess() {
    // When error or nothing is set, this returns the empty default rather than null. getTypeCase
    // is the only way to tell an unset success from an empty one.
    if (typeCase_ == 1) {
       return (MdeSuccess) type_;
    }
    return MdeSuccess.getDefaultInstance();
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  private void setSuccess(MdeSuccess value) {
    // The null check runs before either field is assigned, so a rejected call leaves both
    // typeCase_ and type_ unchanged.
    Objects.requireNonNull(value);
  type_ = value;
    typeCase_ = 1;
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @SuppressWarnings("unused")
  private void setSuccess(
      MdeSuccess.Builder builderForValue) {
    type_ = builderForValue.build();
    typeCase_ = 1;
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeSuccess(MdeSuccess value) {
    // The held value is merged only when it is a success other than the shared default instance,
    // compared by identity. In every other case, including when error is held, value replaces
    // type_ outright.
    if (typeCase_ == 1 &&
        type_ != MdeSuccess.getDefaultInstance()) {
      type_ = MdeSuccess.newBuilder((MdeSuccess) type_)
          .mergeFrom(value).buildPartial_2();
    } else {
      type_ = value;
    }
    typeCase_ = 1;
  }
  /**
   * <code>.MdeSuccess success = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearSuccess() {
    // Clearing is a no-op while the other case is held, so clearSuccess never discards an error.
    if (typeCase_ == 1) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  public static final int ERROR_FIELD_NUMBER = 2;
  /**
   * <code>.MdeError error = 2;</code>
   */
  @java.lang.Override
  public MdeError getError() {
    if (typeCase_ == 2) {
       return (MdeError) type_;
    }
    return MdeError.getDefaultInstance();
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  private void setError(MdeError value) {
    Objects.requireNonNull(value);
  type_ = value;
    typeCase_ = 2;
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  @SuppressWarnings("unused")
  private void setError(
      MdeError.Builder builderForValue) {
    type_ = builderForValue.build();
    typeCase_ = 2;
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  private void mergeError(MdeError value) {
    if (typeCase_ == 2 &&
        type_ != MdeError.getDefaultInstance()) {
      type_ = MdeError.newBuilder((MdeError) type_)
          .mergeFrom(value).buildPartial_2();
    } else {
      type_ = value;
    }
    typeCase_ = 2;
  }
  /**
   * <code>.MdeError error = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearError() {
    if (typeCase_ == 2) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  @java.lang.Override
  public void writeTo(h_2 output)
      throws IOException {
    // Since typeCase_ holds one value, at most one branch writes. Nothing is written when neither
    // is set.
    if (typeCase_ == 1) {
      output.P(1, (MdeSuccess) type_);
    }
    if (typeCase_ == 2) {
      output.P(2, (MdeError) type_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. Any other value is returned as is,
    // so the first computation is cached on the instance.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (typeCase_ == 1) {
      size += h_2.r(1, (MdeSuccess) type_);
    }
    if (typeCase_ == 2) {
      size += h_2.r(2, (MdeError) type_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static MdeResponse parseFrom(f_2 data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MdeResponse parseFrom(
      f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MdeResponse parseFrom(byte[] data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MdeResponse parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MdeResponse parseFrom(InputStream input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MdeResponse parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MdeResponse parseDelimitedFrom(InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MdeResponse parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MdeResponse parseFrom(g_2 input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MdeResponse parseFrom(
      g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every builder starts from the shared default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MdeResponse prototype) {
    // The copy is made by merging prototype into a fresh builder started from the default
    // instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code MdeResponse}
   */
  public static final class Builder extends
      o.b_2<
        MdeResponse, Builder> implements
      MdeResponseOrBuilder {
    // Construct using MdeResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public TypeCase
        getTypeCase() {
      return instance.getTypeCase();
    }

    /**
     * Each mutator calls copyOnWrite before changing instance. The getters skip it because they
     * only read.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }


    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    @java.lang.Override
    public MdeSuccess getSuccess() {
      return instance.getSuccess();
    }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder setSuccess(MdeSuccess value) {
      copyOnWrite();
      instance.setSuccess(value);
      return this;
      }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder setSuccess(
        MdeSuccess.Builder builderForValue) {
      copyOnWrite();
      instance.setSuccess(builderForValue);
      return this;
    }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder mergeSuccess(MdeSuccess value) {
      copyOnWrite();
      instance.mergeSuccess(value);
      return this;
    }
    /**
     * <code>.MdeSuccess success = 1;</code>
     */
    public Builder clearSuccess() {
      copyOnWrite();
      instance.clearSuccess();
      return this;
    }

    /**
     * <code>.MdeError error = 2;</code>
     */
    @java.lang.Override
    public MdeError getError() {
      return instance.getError();
    }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder setError(MdeError value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder setError(
        MdeError.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue);
      return this;
    }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder mergeError(MdeError value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    /**
     * <code>.MdeError error = 2;</code>
     */
    public Builder clearError() {
      copyOnWrite();
      instance.clearError();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:MdeResponse)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MdeResponse();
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
      // Each case passes visitor.p a flag that is true only when this instance holds the same case
      // as other. When other holds nothing, visitor.d is told whether this one holds something.
      case VISIT: {
        o.k_2 visitor = (o.k_2) arg0;
        MdeResponse other = (MdeResponse) arg1;
        switch (other.getTypeCase()) {
          case SUCCESS: {
            type_ = visitor.p(
                typeCase_ == 1,
                type_, other.type_);
            break;
          }
          case ERROR: {
            type_ = visitor.p(
                typeCase_ == 2,
                type_, other.type_);
            break;
          }
          case TYPE_NOT_SET: {
            visitor.d(
                typeCase_ != 0);
            break;
          }
        }
        // Only for the visitor o.i_2.a is typeCase_ copied from other, and a 0 on other leaves
        // this instance's case as it was.
        if (visitor == o.i_2.a) {
          int otherTypeCase = other.typeCase_;
          if (otherTypeCase != 0) {
            this.typeCase_ = otherTypeCase;
          }
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        g_2 input = (g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.B();
            switch (tag) {
              // A tag of 0 ends the loop.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2 = 10). If a success value is
              // already held, the newly read one is merged into it rather than replacing it, so a
              // repeated field 1 accumulates. A success read while error is held simply replaces
              // it.
              case 10: {
                MdeSuccess.Builder subBuilder = null;
                if (typeCase_ == 1) {
                  subBuilder = ((MdeSuccess) type_).toBuilder();
                }
                type_ =
                    input.r(
                        MdeSuccess.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((MdeSuccess) type_);
                  type_ = subBuilder.buildPartial_2();
                }
                typeCase_ = 1;
                break;
              }
              // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2 = 18). The same merge-or-replace
              // rule applies as for tag 10. Whichever field arrives last decides typeCase_.
              case 18: {
                MdeError.Builder subBuilder = null;
                if (typeCase_ == 2) {
                  subBuilder = ((MdeError) type_).toBuilder();
                }
                type_ =
                    input.r(
                        MdeError.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((MdeError) type_);
                  type_ = subBuilder.buildPartial_2();
                }
                typeCase_ = 2;
                break;
              }
              // Any other tag goes to input.H, and a false result also ends the loop, so
              // unrecognised fields do not stop parsing by themselves.
              default: {
                if (!input.H(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (r e) {
            throw new RuntimeException(e.h(
                this));
          } catch (IOException e) {
            throw new RuntimeException(
                new r(
                    e.getMessage()).h(this));
          }
        }
      }
        // No return ends the stream case, so once the read loop stops, control falls through into
        // this case and hands back DEFAULT_INSTANCE; that is why "fallthrough" is suppressed, and
        // adding a case between the two would change what parsing returns.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked creation. PARSER is volatile, so the unlocked first read either
          // sees null or a fully built parser, and the second check under the lock keeps
          // concurrent first calls from creating two parsers.
          if (PARSER == null) {
            synchronized (MdeResponse.class) {
                if (PARSER == null) {
                  PARSER =
                      new o.c_2<
                          MdeResponse>(
                          DEFAULT_INSTANCE);
                }
            }
          }
          return PARSER;
        }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:MdeResponse)
  private static final MdeResponse DEFAULT_INSTANCE = new MdeResponse();
  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static MdeResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<MdeResponse> PARSER;

  public static z<MdeResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public interface MdeSuccessOrBuilder extends x {
    @java.lang.Override
    w getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  /**
   * Has no fields. It writes nothing, so its serialized size is always 0, and its stream parse
   * only looks for the end tag.
   */
  public static final class MdeSuccess extends
      o<
        MdeSuccess, MdeSuccess.Builder> implements
      MdeSuccessOrBuilder {
    private MdeSuccess() {
    }

    /**
     * Writes nothing, since there are no fields to write.
     */
    @java.lang.Override
    public void writeTo(h_2 output) {
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static MdeSuccess parseFrom(f_2 data)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeSuccess parseFrom(
        f_2 data,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeSuccess parseFrom(byte[] data)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeSuccess parseFrom(
        byte[] data,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeSuccess parseFrom(InputStream input)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeSuccess parseFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeSuccess parseDelimitedFrom(InputStream input)
        throws r {
      return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeSuccess parseDelimitedFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return o.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeSuccess parseFrom(g_2 input)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeSuccess parseFrom(
        g_2 input,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MdeSuccess prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    // @@protoc_insertion_point(message_implements:MdeResponse.MdeSuccess)
    /**
     * Protobuf type {@code MdeResponse.MdeSuccess}
     */
    public static final class Builder extends
        o.b_2<
          MdeSuccess, Builder> implements
        MdeSuccessOrBuilder {
      // Construct using MdeResponse.MdeSuccess.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      // @@protoc_insertion_point(builder_scope:MdeResponse.MdeSuccess)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        o.j_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MdeSuccess();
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
          MdeSuccess other = (MdeSuccess) arg1;
          // This branch is empty because there is no state to copy from other.
          if (visitor == o.i_2.a) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          g_2 input = (g_2) arg0;
          l_2 extensionRegistry = (l_2) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.B();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.H(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (r e) {
              throw new RuntimeException(e.h(
                  this));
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
            if (PARSER == null) {
              synchronized (MdeSuccess.class) {
                  if (PARSER == null) {
                    PARSER =
                        new o.c_2<
                            MdeSuccess>(
                            DEFAULT_INSTANCE);
                  }
              }
            }
            return PARSER;
          }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:MdeResponse.MdeSuccess)
    private static final MdeSuccess DEFAULT_INSTANCE = new MdeSuccess();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MdeSuccess getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile z<MdeSuccess> PARSER;

    public static z<MdeSuccess> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface MdeErrorOrBuilder extends x {
    @java.lang.Override
    w getDefaultInstanceForType();

    String getMessage();

    f_2 getMessageBytes();

    String getReason();

    f_2 getReasonBytes();

    @java.lang.Override
    boolean isInitialized();
  }

  /**
   * Carries reason as field 1 and message as field 2. Note that the getters in MdeErrorOrBuilder
   * list message first, but the wire order follows the field numbers.
   */
  public static final class MdeError extends
      o<
        MdeError, MdeError.Builder> implements
      MdeErrorOrBuilder {
    private MdeError() {
    }

    public static final int REASON_FIELD_NUMBER = 1;
    /**
     * The empty string is both the initial value and the value that is left out on the wire.
     */
    private String reason_ = "";
    /**
     * <code>string reason = 1;</code>
     */
    @java.lang.Override
    public String getReason() {
      return reason_;
    }
    /**
     * <code>string reason = 1;</code>
     */
    @java.lang.Override
    public f_2
        getReasonBytes() {
      return f_2.q(reason_);
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void setReason(
        String value) {
      Objects.requireNonNull(value);
    reason_ = value;
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void clearReason() {

      // This resets reason_ to the value held by the default instance, which is the empty string
      // it was constructed with, since the default instance is never given a reason.
      reason_ = getDefaultInstance().getReason();
    }
    /**
     * <code>string reason = 1;</code>
     */
    private void setReasonBytes(
        f_2 value) {
      Objects.requireNonNull(value);
      // The UTF-8 check runs before reason_ is assigned, so if it throws, the previous value is
      // kept.
      d.c.g.a.checkByteStringIsUtf8(value);
      reason_ = value.H();

    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_ = "";
    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public String getMessage() {
      return message_;
    }
    /**
     * <code>string message = 2;</code>
     */
    @java.lang.Override
    public f_2
        getMessageBytes() {
      return f_2.q(message_);
    }
    /**
     * <code>string message = 2;</code>
     */
    private void setMessage(
        String value) {
      Objects.requireNonNull(value);
    message_ = value;
    }
    /**
     * <code>string message = 2;</code>
     */
    private void clearMessage() {

      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <code>string message = 2;</code>
     */
    private void setMessageBytes(
        f_2 value) {
      Objects.requireNonNull(value);
      // The UTF-8 check runs before message_ is assigned, so if it throws, the previous value is
      // kept.
      d.c.g.a.checkByteStringIsUtf8(value);
      message_ = value.H();

    }

    @java.lang.Override
    public void writeTo(h_2 output)
        throws IOException {
      // Empty strings are skipped, so an error with both fields empty serializes to zero bytes and
      // parses back equal to the default.
      if (!reason_.isEmpty()) {
        output.R(1, getReason());
      }
      if (!message_.isEmpty()) {
        output.R(2, getMessage());
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // These conditions must match writeTo exactly, or the cached size would disagree with the
      // bytes that are actually written.
      if (!reason_.isEmpty()) {
        size += h_2.v(1, getReason());
      }
      if (!message_.isEmpty()) {
        size += h_2.v(2, getMessage());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static MdeError parseFrom(f_2 data)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeError parseFrom(
        f_2 data,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeError parseFrom(byte[] data)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MdeError parseFrom(
        byte[] data,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MdeError parseFrom(InputStream input)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeError parseFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeError parseDelimitedFrom(InputStream input)
        throws r {
      return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MdeError parseDelimitedFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return o.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MdeError parseFrom(g_2 input)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MdeError parseFrom(
        g_2 input,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MdeError prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code MdeResponse.MdeError}
     */
    public static final class Builder extends
        o.b_2<
          MdeError, Builder> implements
        MdeErrorOrBuilder {
      // Construct using MdeResponse.MdeError.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string reason = 1;</code>
       */
      @java.lang.Override
      public String getReason() {
        return instance.getReason();
      }
      /**
       * <code>string reason = 1;</code>
       */
      @java.lang.Override
      public f_2
          getReasonBytes() {
        return instance.getReasonBytes();
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder setReason(
          String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }
      /**
       * <code>string reason = 1;</code>
       */
      public Builder setReasonBytes(
          f_2 value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }

      /**
       * <code>string message = 2;</code>
       */
      @java.lang.Override
      public String getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>string message = 2;</code>
       */
      @java.lang.Override
      public f_2
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder setMessage(
          String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <code>string message = 2;</code>
       */
      public Builder setMessageBytes(
          f_2 value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:MdeResponse.MdeError)
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        o.j_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MdeError();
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
        // A string counts as present only when it is non-empty, so an empty string on either side
        // is passed to visitor.h as absent.
        case VISIT: {
          o.k_2 visitor = (o.k_2) arg0;
          MdeError other = (MdeError) arg1;
          reason_ = visitor.h(!reason_.isEmpty(),
              reason_, !other.reason_.isEmpty(), other.reason_);
          message_ = visitor.h(!message_.isEmpty(),
              message_, !other.message_.isEmpty(), other.message_);
          if (visitor == o.i_2.a) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          g_2 input = (g_2) arg0;
          l_2 extensionRegistry = (l_2) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.B();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unlike the sub-messages above, a repeated string field is not merged; the last
                // occurrence read overwrites reason_ or message_.
                case 10: {
                  String s = input.A();

                  reason_ = s;
                  break;
                }
                case 18: {
                  String s = input.A();

                  message_ = s;
                  break;
                }
                default: {
                  if (!input.H(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (r e) {
              throw new RuntimeException(e.h(
                  this));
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
            if (PARSER == null) {
              synchronized (MdeError.class) {
                  if (PARSER == null) {
                    PARSER =
                        new o.c_2<
                            MdeError>(
                            DEFAULT_INSTANCE);
                  }
              }
            }
            return PARSER;
          }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:MdeResponse.MdeError)
    private static final MdeError DEFAULT_INSTANCE = new MdeError();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MdeError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile z<MdeError> PARSER;

    public static z<MdeError> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
