package com.tellerix.protos.viv;

import d.c.g.o;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with no fields. Its encoding is always empty, and nothing read from input is stored in
 * it.
 */
public  final class BeginExecution extends
    d.c.g.o<BeginExecution, BeginExecution.Builder> implements
    BeginExecutionOrBuilder {
  private BeginExecution() {
  }

  @Override
  public void writeTo(d.c.g.h_2 output) {
  }

  @Override
  public int getSerializedSize() {
    // The size always ends up as 0. The -1 check only tells whether the cache has been filled yet.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static BeginExecution parseFrom(
      d.c.g.f_2 data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BeginExecution parseFrom(
      d.c.g.f_2 data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BeginExecution parseFrom(byte[] data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BeginExecution parseFrom(
      byte[] data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BeginExecution parseFrom(InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BeginExecution parseFrom(
      InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BeginExecution parseDelimitedFrom(InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BeginExecution parseDelimitedFrom(
      InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BeginExecution parseFrom(
      d.c.g.g_2 input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BeginExecution parseFrom(
      d.c.g.g_2 input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Both overloads start from the shared immutable default instance.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BeginExecution prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      d.c.g.o.b_2<
        BeginExecution, Builder> implements
      BeginExecutionOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * Once the parse loop ends, MERGE_FROM_STREAM falls through into GET_DEFAULT_INSTANCE and
   * returns DEFAULT_INSTANCE. That is why fallthrough warnings are suppressed.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BeginExecution();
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
        BeginExecution other = (BeginExecution) arg1;
        o.i_2 unknownFields = o.i_2.a;
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        d.c.g.l_2 extensionRegistry =
            (d.c.g.l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            // no known fields: every tag is skipped until the end of input
            int tag = input.B();
            // Only tag 0 ends the loop directly. Any other tag goes to the default branch, which
            // stops the loop only when its call returns false.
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
          } catch (d.c.g.r e) {
            // Parse failures surface as an unchecked RuntimeException. An IOException is first
            // wrapped in d.c.g.r with its message.
            throw new RuntimeException(e.h(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new d.c.g.r(e.getMessage()).h(this));
          } finally {
          }
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile so the unlocked first check sees a fully built parser. The lock keeps
        // creation to a single instance.
        if (PARSER == null) {    synchronized (BeginExecution.class) {
            if (PARSER == null) {
              PARSER = new d.c.g.o.c_2<BeginExecution>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }


  private static final BeginExecution DEFAULT_INSTANCE;
  static {
    // Created and made immutable once at class load, then shared by getDefaultInstance, the parse
    // methods and newBuilder.
    DEFAULT_INSTANCE = new BeginExecution();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BeginExecution getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<BeginExecution> PARSER;

  public static z<BeginExecution> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
