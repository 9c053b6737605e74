package com.tellerix.protos.asr2;

/**
 * Message with no fields: it serializes to zero bytes, and any tag read from input is passed to
 * input.H.
 */
public final class AsrFinished extends
    d.c.g.o<
        AsrFinished, AsrFinished.Builder> implements
    AsrFinishedOrBuilder {
  private AsrFinished() {
  }

  /**
   * With no fields, nothing is written, and getSerializedSize always ends up as 0.
   */
  @java.lang.Override
  public void writeTo(d.c.g.h_2 output) {
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed; once computed, the cached value is always 0.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static AsrFinished parseFrom(
      d.c.g.f_2 data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AsrFinished parseFrom(
      d.c.g.f_2 data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AsrFinished parseFrom(byte[] data)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AsrFinished parseFrom(
      byte[] data,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AsrFinished parseFrom(java.io.InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AsrFinished parseFrom(
      java.io.InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AsrFinished parseDelimitedFrom(java.io.InputStream input)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AsrFinished parseDelimitedFrom(
      java.io.InputStream input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AsrFinished parseFrom(
      d.c.g.g_2 input)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static AsrFinished parseFrom(
      d.c.g.g_2 input,
      d.c.g.l_2 extensionRegistry)
      throws d.c.g.r {
    return d.c.g.o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The prototype has no fields, so the merge leaves the new builder equal to DEFAULT_INSTANCE.
   */
  public static Builder newBuilder(AsrFinished prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Builder declares no setters; it only creates instances from DEFAULT_INSTANCE.
   */
  public static final class Builder extends
      d.c.g.o.b_2<
        AsrFinished, Builder> implements
      AsrFinishedOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      d.c.g.o.j_2 method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AsrFinished();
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
        d.c.g.o.k_2 visitor = (d.c.g.o.k_2) arg0;
        AsrFinished other = (AsrFinished) arg1;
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
            // Tag 0 stops the loop; any other tag goes to input.H, and a false result also stops
            // it.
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
        if (PARSER == null) {              synchronized (AsrFinished.class) {
            if (PARSER == null) {
              PARSER = new d.c.g.o.c_2<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final AsrFinished DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before makeImmutable(); builders and all parse methods start
    // from it.
    AsrFinished defaultInstance = new AsrFinished();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static AsrFinished getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile d.c.g.z<AsrFinished> PARSER;

  public static d.c.g.z<AsrFinished> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
