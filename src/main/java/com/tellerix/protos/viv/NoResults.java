package com.tellerix.protos.viv;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.tellerix.protos.viv.NoResults}
 */
public final class NoResults extends
    o<
        NoResults, NoResults.Builder> implements
    NoResultsOrBuilder {
  /**
   * A message with no fields, so every instance has the same content as DEFAULT_INSTANCE.
   */
  private NoResults() {
  }

  /**
   * Writes nothing, so every NoResults serializes to zero bytes.
   */
  @Override
  public void writeTo(d.c.g.h_2 output) {
  }

  @Override
  public int getSerializedSize() {
    // Uses the same -1 "not computed" sentinel. Once computed, the size is always 0.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static NoResults parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NoResults parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoResults parseFrom(byte[] data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NoResults parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoResults parseFrom(InputStream input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoResults parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoResults parseDelimitedFrom(InputStream input)
      throws r {
    return o.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoResults parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoResults parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NoResults parseFrom(
      d.c.g.g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(NoResults prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.tellerix.protos.viv.NoResults}
   */
  public static final class Builder extends
      o.b_2<
        NoResults, Builder> implements
      NoResultsOrBuilder {
    // Construct using com.tellerix.protos.viv.NoResults.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NoResults();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There are no lists or other mutable fields, so there is nothing to freeze.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        o.k_2 visitor = (o.k_2) arg0;
        NoResults other = (NoResults) arg1;
        // With no fields to combine, the visitor is unused and the message is returned unchanged.
        return this;
      }
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input =
            (d.c.g.g_2) arg0;
        l_2 extensionRegistry =
            (l_2) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.B();
            switch (tag) {
              case 0:
                done = true;
                break;
              // No field numbers are defined, so every nonzero tag goes to input.H. Parsing stops
              // at tag 0 or when that call returns false.
              default: {
                if (!input.H(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (r e) {
          throw new RuntimeException(e.h(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new r(
                  e.getMessage()).h(this));
        }
      }
      // Also reached by fallthrough from MERGE_FROM_STREAM, which has no return of its own.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Uses the same double-checked lazy creation as NoInterpretation, which depends on PARSER
        // being volatile.
        if (PARSER == null) {    synchronized (NoResults.class) {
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


  private static final NoResults DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NoResults();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * @return The default instance of {@link com.tellerix.protos.viv.NoResults}
   */
  public static NoResults getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<NoResults> PARSER;

  /**
   * @return The parser for {@link NoResults}
   */
  public static z<NoResults> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
