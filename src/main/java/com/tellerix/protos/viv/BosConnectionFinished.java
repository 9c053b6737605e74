package com.tellerix.protos.viv;

import d.c.g.o;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with no fields. Any instance encodes to zero bytes, and no input field is stored in it.
 */
public  final class BosConnectionFinished extends
    d.c.g.o<BosConnectionFinished, BosConnectionFinished.Builder> implements
    BosConnectionFinishedOrBuilder {
  private BosConnectionFinished() {
  }

  @Override
  public void writeTo(d.c.g.h_2 output) {
  }

  @Override
  public int getSerializedSize() {
    // The result is always 0. A value of -1 only means the cache has not been filled yet.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static BosConnectionFinished parseFrom(
      d.c.g.f_2 data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BosConnectionFinished parseFrom(
      d.c.g.f_2 data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BosConnectionFinished parseFrom(byte[] data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static BosConnectionFinished parseFrom(
      byte[] data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static BosConnectionFinished parseFrom(InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BosConnectionFinished parseFrom(
      InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BosConnectionFinished parseDelimitedFrom(InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static BosConnectionFinished parseDelimitedFrom(
      InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static BosConnectionFinished parseFrom(
      d.c.g.g_2 input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static BosConnectionFinished parseFrom(
      d.c.g.g_2 input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Builders begin from the shared immutable default instance. The prototype overload merges the
   * given message into it.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BosConnectionFinished prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      d.c.g.o.b_2<
        BosConnectionFinished, Builder> implements
      BosConnectionFinishedOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  /**
   * After the parse loop ends, MERGE_FROM_STREAM has no return and falls through into
   * GET_DEFAULT_INSTANCE, returning DEFAULT_INSTANCE. Hence the fallthrough suppression.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BosConnectionFinished();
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
        BosConnectionFinished other = (BosConnectionFinished) arg1;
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
            // Tag 0 ends the loop. Every other tag takes the default branch, which ends the loop
            // only when its call returns false.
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
            // Errors leave as an unchecked RuntimeException. An IOException is wrapped in d.c.g.r
            // first, keeping its message.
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
        // The volatile PARSER lets the unlocked check see a fully built parser. The synchronized
        // block ensures only one is ever created.
        if (PARSER == null) {    synchronized (BosConnectionFinished.class) {
            if (PARSER == null) {
              PARSER = new d.c.g.o.c_2<BosConnectionFinished>(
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


  private static final BosConnectionFinished DEFAULT_INSTANCE;
  static {
    // Made immutable once at class load and shared by getDefaultInstance, the parse methods and
    // newBuilder.
    DEFAULT_INSTANCE = new BosConnectionFinished();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BosConnectionFinished getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile z<BosConnectionFinished> PARSER;

  public static z<BosConnectionFinished> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
