package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;

/**
 * Message with a session id string (field 1) and an optional nested scope (field 2). Its setters
 * are private, so changes go through Builder.
 */
public  final class CapsuleExecutionStarting extends
        o<CapsuleExecutionStarting, CapsuleExecutionStarting.Builder> implements
        CapsuleExecutionStartingOrBuilder {
  private CapsuleExecutionStarting() {
    executionSessionId_ = "";
  }
  public static final int EXECUTIONSESSIONID_FIELD_NUMBER = 1;
  private String executionSessionId_;
  @Override
  public String getExecutionSessionId() {
    return executionSessionId_;
  }
  @Override
  public d.c.g.f_2
      getExecutionSessionIdBytes() {
    return d.c.g.f_2.q(executionSessionId_);
  }
  private void setExecutionSessionId(
      String value) {
    // Null is refused because the field always holds a String: writeTo and getSerializedSize call
    // isEmpty on it, and a null would fail there instead.
    if (value == null) {
    throw new NullPointerException();
  }

    executionSessionId_ = value;
  }
  private void clearExecutionSessionId() {

    executionSessionId_ = getDefaultInstance().getExecutionSessionId();
  }
  private void setExecutionSessionIdBytes(
      d.c.g.f_2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The check runs before the assignment, so bytes that fail it leave the old value in place.
    d.c.g.a.checkByteStringIsUtf8(value);

    executionSessionId_ = value.H();
  }

  public static final int EXECUTIONSCOPE_FIELD_NUMBER = 2;
  private CapsuleExecutionScope executionScope_;
  @Override
  public boolean hasExecutionScope() {
    // Presence is tracked by null, not by content: a scope set to an empty instance still counts
    // as present and is written as field 2.
    return executionScope_ != null;
  }
  @Override
  public CapsuleExecutionScope getExecutionScope() {
    // Never returns null; an unset scope reads as the shared default instance.
    return executionScope_ == null ? CapsuleExecutionScope.getDefaultInstance() : executionScope_;
  }
  private void setExecutionScope(CapsuleExecutionScope value) {
    if (value == null) {
    throw new NullPointerException();
  }

    executionScope_ = value;

  }
  private void setExecutionScope(
      CapsuleExecutionScope.Builder builderForValue) {
    // There is no null check here; a null builder fails on the build() call with
    // NullPointerException.
    executionScope_ = builderForValue.build();

  }
  private void mergeExecutionScope(CapsuleExecutionScope value) {
    // The shared default instance is immutable, so it is replaced outright, the same as an unset
    // scope, instead of merged into.
    if (executionScope_ != null &&
        executionScope_ != CapsuleExecutionScope.getDefaultInstance()) {
      executionScope_ =
        CapsuleExecutionScope.newBuilder(executionScope_).mergeFrom(value).buildPartial_2();
    } else {
      executionScope_ = value;
    }

  }
  private void clearExecutionScope() {  executionScope_ = null;

  }

  @Override
  public void writeTo(d.c.g.h_2 output)
                      throws IOException {
    // An empty id is not written, so "" and an unset id encode identically and read back the same.
    if (!executionSessionId_.isEmpty()) {
      output.R(1, getExecutionSessionId());
    }
    if (executionScope_ != null) {
      output.P(2, getExecutionScope());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the cached size disagrees with the bytes
    // written. Under the wire format, id "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5
    // in all.
    if (!executionSessionId_.isEmpty()) {
      size += d.c.g.h_2.v(1, getExecutionSessionId());
    }
    if (executionScope_ != null) {
      size += d.c.g.h_2.r(2, getExecutionScope());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static CapsuleExecutionStarting parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionStarting parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseFrom(byte[] data)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CapsuleExecutionStarting parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseFrom(java.io.InputStream input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStarting parseFrom(
      java.io.InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseDelimitedFrom(java.io.InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStarting parseDelimitedFrom(
      java.io.InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CapsuleExecutionStarting parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CapsuleExecutionStarting parseFrom(
      d.c.g.g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CapsuleExecutionStarting prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      o.b_2<
          CapsuleExecutionStarting, Builder> implements
      CapsuleExecutionStartingOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getExecutionSessionId() {
      return instance.getExecutionSessionId();
    }
    @Override
    public d.c.g.f_2
        getExecutionSessionIdBytes() {
      return instance.getExecutionSessionIdBytes();
    }
    public Builder setExecutionSessionId(
        String value) {
      // copyOnWrite runs before every change so a message already built from this builder is not
      // altered afterwards.
      copyOnWrite();
      instance.setExecutionSessionId(value);
      return this;
    }
    public Builder clearExecutionSessionId() {
      copyOnWrite();
      instance.clearExecutionSessionId();
      return this;
    }
    public Builder setExecutionSessionIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setExecutionSessionIdBytes(value);
      return this;
    }

    @Override
    public boolean hasExecutionScope() {
      return instance.hasExecutionScope();
    }
    @Override
    public CapsuleExecutionScope getExecutionScope() {
      return instance.getExecutionScope();
    }
    public Builder setExecutionScope(CapsuleExecutionScope value) {
      copyOnWrite();
      instance.setExecutionScope(value);
      return this;
      }
    public Builder setExecutionScope(
        CapsuleExecutionScope.Builder builderForValue) {
      copyOnWrite();
      instance.setExecutionScope(builderForValue);
      return this;
      }
    public Builder mergeExecutionScope(CapsuleExecutionScope value) {
      copyOnWrite();
      instance.mergeExecutionScope(value);
      return this;
    }
    public Builder clearExecutionScope() { copyOnWrite();
      instance.clearExecutionScope();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CapsuleExecutionStarting();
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
        CapsuleExecutionStarting other = (CapsuleExecutionStarting) arg1;
        // Presence of a string is judged by non-emptiness, so an empty value in either message
        // counts as unset.
        executionSessionId_ = visitor.h(
            !executionSessionId_.isEmpty(), executionSessionId_,
            !other.executionSessionId_.isEmpty(), other.executionSessionId_);
        executionScope_ = visitor.b(executionScope_, other.executionScope_);
        if (visitor == o.i_2.a) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 marks the end of input; unknown tags are skipped
            int tag = input.B();
            // Java selects a case by value, so placing default before the field cases does not
            // change which branch runs.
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
              // Tag 10 is field 1 shifted left 3 bits with wire type 2 (length-delimited); 18 is
              // field 2 the same way. A later field 1 replaces an earlier one.
              case 10: {
                String s = input.A();

                executionSessionId_ = s;
                break;
              }
              case 18: {
                // Merge into an already present scope instead of replacing it
                CapsuleExecutionScope.Builder subBuilder = null;
                if (executionScope_ != null) {
                  subBuilder = executionScope_.toBuilder();
                }
                // The wire format merges repeated occurrences of a message field; plain
                // replacement would drop subfields sent earlier.
                executionScope_ = input.r(CapsuleExecutionScope.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(executionScope_);
                  executionScope_ = subBuilder.buildPartial_2();
                }

                break;
              }
            }
          }
        } catch (r e) {
          // Parse failures leave as RuntimeException; an IOException is first turned into an r
          // carrying its message.
          throw new RuntimeException(e.h(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new r(e.getMessage()).h(this));
        }
      }
      // MERGE_FROM_STREAM has no return and falls through to here once the loop ends, which is why
      // "fallthrough" is suppressed.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked: the inner test stops two threads that both saw null from each creating a
        // parser, and volatile makes the unlocked read see a fully constructed one.
        if (PARSER == null) {
          synchronized (CapsuleExecutionStarting.class) {
            if (PARSER == null) {
              PARSER = new o.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final CapsuleExecutionStarting DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CapsuleExecutionStarting();
    // Frozen once here; every Builder starts from this instance and copies it before its first
    // write.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static CapsuleExecutionStarting getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<CapsuleExecutionStarting> PARSER;

  public static z<CapsuleExecutionStarting> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
