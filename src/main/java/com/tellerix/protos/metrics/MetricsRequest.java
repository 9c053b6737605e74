package com.tellerix.protos.metrics;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Message with a conversation id, a numeric request id, a deprecated string request id and one
 * Metrics block, as fields 1 to 4. Its setters are private, so values change only through Builder.
 */
public final class MetricsRequest extends
    o<MetricsRequest, MetricsRequest.Builder> implements
    MetricsRequestOrBuilder {
  /**
   * String fields start empty, never null. writeTo, getSerializedSize and VISIT call isEmpty() on
   * them without a null check.
   */
  private MetricsRequest() {
    conversationId_ = "";
    requestIdStr_ = "";
  }
  public static final int CONVERSATIONID_FIELD_NUMBER = 1;
  private String conversationId_;
  @Override
  public String getConversationId() {
    return conversationId_;
  }
  @Override
  public d.c.g.f_2
      getConversationIdBytes() {
    return d.c.g.f_2.q(conversationId_);
  }
  private void setConversationId(
      String value) {
    // Null is refused here. An empty string is the way to unset the field, and writeTo then leaves
    // out field 1.
    Objects.requireNonNull(value);
    conversationId_ = value;
  }
  private void clearConversationId() {
    // Resets to the default instance's value, the empty string set in the constructor, so writeTo
    // skips field 1 afterwards.
    conversationId_ = getDefaultInstance().getConversationId();
  }
  private void setConversationIdBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so bytes that fail it leave conversationId_
    // unchanged.
    d.c.g.a.checkByteStringIsUtf8(value);
    conversationId_ = value.H();
  }

  /**
   * Field 2 is sent as tag 16. Zero is the unset value and is never written.
   */
  public static final int REQUESTID_FIELD_NUMBER = 2;
  private long requestId_;
  @Override
  public long getRequestId() {
    return requestId_;
  }
  private void setRequestId(long value) {
    requestId_ = value;
  }
  private void clearRequestId() {
    requestId_ = 0L;
  }

  public static final int METRICS_FIELD_NUMBER = 3;
  private Metrics metrics_;
  @Override
  public boolean hasMetrics() {
    return metrics_ != null;
  }
  @Override
  public Metrics getMetrics() {
    // Never returns null; an unset field reads as the default instance. Use hasMetrics to tell an
    // unset field from an empty one.
    return metrics_ == null ? Metrics.getDefaultInstance() : metrics_;
  }
  private void setMetrics(Metrics value) {
    Objects.requireNonNull(value);
    metrics_ = value;
  }
  private void setMetrics(
      Metrics.Builder builderForValue) {
    // No null check; a null builder fails with NullPointerException at build().
    metrics_ = builderForValue.build();
  }
  /**
   * If nothing is set, or the field holds the default instance itself (compared by reference, not
   * by content), value is stored as it is. Otherwise value is merged over a builder of the current
   * Metrics and the partial build is stored.
   */
  private void mergeMetrics(Metrics value) {
    if (metrics_ != null &&
        metrics_ != Metrics.getDefaultInstance()) {
      metrics_ =
        Metrics.newBuilder(metrics_).mergeFrom(value).buildPartial_2();
    } else {
      metrics_ = value;
    }
  }
  private void clearMetrics() {
    metrics_ = null;
  }

  /**
   * Field 4 is marked deprecated but is still written, sized, parsed (tag 34) and visited like
   * conversationId.
   */
  public static final int REQUESTIDSTR_FIELD_NUMBER = 4;
  private String requestIdStr_;
  @Override
  @Deprecated
  public String getRequestIdStr() {
    return requestIdStr_;
  }
  @Override
  @Deprecated
  public d.c.g.f_2
      getRequestIdStrBytes() {
    return d.c.g.f_2.q(requestIdStr_);
  }
  private void setRequestIdStr(
      String value) {
    Objects.requireNonNull(value);
    requestIdStr_ = value;
  }
  private void clearRequestIdStr() {
    requestIdStr_ = getDefaultInstance().getRequestIdStr();
  }
  private void setRequestIdStrBytes(
      d.c.g.f_2 value) {
    Objects.requireNonNull(value);
    // Same UTF-8 rule as setConversationIdBytes: bytes that fail the check leave requestIdStr_
    // unchanged.
    d.c.g.a.checkByteStringIsUtf8(value);
    requestIdStr_ = value.H();
  }

  public static MetricsRequest parseFrom(
      d.c.g.g_2 input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MetricsRequest parseFrom(
      d.c.g.g_2 input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MetricsRequest parseFrom(
      d.c.g.f_2 data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MetricsRequest parseFrom(
      d.c.g.f_2 data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetricsRequest parseFrom(byte[] data)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MetricsRequest parseFrom(
      byte[] data,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetricsRequest parseFrom(InputStream input)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MetricsRequest parseFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a length prefix ahead of the message, so several messages can follow one another in one
   * stream. parseFrom instead takes the whole input as a single message.
   */
  public static MetricsRequest parseDelimitedFrom(InputStream input)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MetricsRequest parseDelimitedFrom(
      InputStream input,
      l_2 extensionRegistry)
      throws r {
    return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Fields equal to their default (empty string, 0, null message) are not written, so a requestId
   * of 0 and an unset requestId look the same on the wire. Fields go out in field-number order.
   * Each condition here must match the one in getSerializedSize, or the size computed ahead of
   * writing will not fit what is written.
   */
  @Override
  public void writeTo(d.c.g.h_2 output) throws IOException {
    if (!conversationId_.isEmpty()) {
      output.R(1, getConversationId());
    }
    if (requestId_ != 0L) {
      output.U(2, requestId_);
    }
    // The test is on null, not on content. After setMetrics(Metrics.getDefaultInstance()), field 3
    // is still written as tag 26 with length 0, two bytes in all.
    if (metrics_ != null) {
      output.P(3, getMetrics());
    }
    if (!requestIdStr_.isEmpty()) {
      output.R(4, getRequestIdStr());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means no size has been cached yet. Once a size is stored it is returned as is, so it
    // holds only while the fields stay as they were at that first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // A conversationId of "abc" with nothing else set gives a total of 5: one tag byte, one length
    // byte and three bytes of text.
    if (!conversationId_.isEmpty()) {
      size += d.c.g.h_2
        .v(1, getConversationId());
    }
    if (requestId_ != 0L) {
      size += d.c.g.h_2
        .A(2, requestId_);
    }
    if (metrics_ != null) {
      size += d.c.g.h_2
        .r(3, getMetrics());
    }
    if (!requestIdStr_.isEmpty()) {
      size += d.c.g.h_2
        .v(4, getRequestIdStr());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Starts from DEFAULT_INSTANCE's builder. The prototype overload then merges prototype in, so
   * fields unset in prototype stay at default.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MetricsRequest prototype) {
    return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Mutable front for MetricsRequest. Every mutator calls copyOnWrite() before touching instance,
   * and the message's private setters make the change. A new mutator must keep that order.
   */
  public static final class Builder extends
      o.b_2<
        MetricsRequest, Builder> implements
      MetricsRequestOrBuilder {
    private Builder() {
      super(MetricsRequest.DEFAULT_INSTANCE);
    }


    @Override
    public String getConversationId() {
      return instance.getConversationId();
    }
    @Override
    public d.c.g.f_2
        getConversationIdBytes() {
      return instance.getConversationIdBytes();
    }
    public Builder setConversationId(
        String value) {
      copyOnWrite();
      instance.setConversationId(value);
      return this;
    }
    public Builder clearConversationId() {
      copyOnWrite();
      instance.clearConversationId();
      return this;
    }
    public Builder setConversationIdBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setConversationIdBytes(value);
      return this;
    }

    @Override
    public long getRequestId() {
      return instance.getRequestId();
    }
    public Builder setRequestId(long value) {
      copyOnWrite();
      instance.setRequestId(value);
      return this;
    }
    public Builder clearRequestId() {
      copyOnWrite();
      instance.clearRequestId();
      return this;
    }

    @Override
    public boolean hasMetrics() {
      return instance.hasMetrics();
    }
    @Override
    public Metrics getMetrics() {
      return instance.getMetrics();
    }
    public Builder setMetrics(Metrics value) {
      copyOnWrite();
      instance.setMetrics(value);
      return this;
    }
    public Builder setMetrics(
        Metrics.Builder builderForValue) {
      copyOnWrite();
      instance.setMetrics(builderForValue);
      return this;
    }
    public Builder mergeMetrics(Metrics value) {
      copyOnWrite();
      instance.mergeMetrics(value);
      return this;
    }
    public Builder clearMetrics() {
      copyOnWrite();
      instance.clearMetrics();
      return this;
    }

    @Override
    @Deprecated
    public String getRequestIdStr() {
      return instance.getRequestIdStr();
    }
    @Override
    @Deprecated
    public d.c.g.f_2
        getRequestIdStrBytes() {
      return instance.getRequestIdStrBytes();
    }
    @Deprecated
    public Builder setRequestIdStr(
        String value) {
      copyOnWrite();
      instance.setRequestIdStr(value);
      return this;
    }
    @Deprecated
    public Builder clearRequestIdStr() {
      copyOnWrite();
      instance.clearRequestIdStr();
      return this;
    }
    @Deprecated
    public Builder setRequestIdStrBytes(
        d.c.g.f_2 value) {
      copyOnWrite();
      instance.setRequestIdStrBytes(value);
      return this;
    }
  }
  /**
   * Single entry point for the operations the base class requests. The switch relies on
   * MERGE_FROM_STREAM falling through, and any operation not listed ends in
   * UnsupportedOperationException.
   */
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      o.j_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MetricsRequest();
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
      // Strings count as present when non-empty, requestId when nonzero, metrics_ when non-null.
      // The visitor picks the result from each pair.
      case VISIT: {
        o.k_2 visitor = (o.k_2) arg0;
        MetricsRequest other = (MetricsRequest) arg1;
        conversationId_ = visitor.h(!conversationId_.isEmpty(), conversationId_,
            !other.conversationId_.isEmpty(), other.conversationId_);
        requestId_ = visitor.n(requestId_ != 0L, requestId_,
            other.requestId_ != 0L, other.requestId_);
        metrics_ = visitor.b(metrics_, other.metrics_);
        requestIdStr_ = visitor.h(!requestIdStr_.isEmpty(), requestIdStr_,
            !other.requestIdStr_.isEmpty(), other.requestIdStr_);
        o.i_2 mergeFromVisitor = o.i_2.a;
        return this;
      }
      // Fills this instance from the stream in place. A string or number seen twice keeps the last
      // value. A message field seen twice is merged into the value already held. A repeated field
      // gains one element per occurrence. The loop ends on tag 0 or when the default branch says
      // to stop.
      case MERGE_FROM_STREAM: {
        d.c.g.g_2 input = (d.c.g.g_2) arg0;
        l_2 extensionRegistry = (l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is the field number shifted left by 3, or'ed with the wire type.
            int tag = input.B();
            switch (tag) {
              // Field numbers start at 1, so no real field has tag 0; reading it ends the loop.
              case 0:
                done = true;
                break;
              // Tags 10 and 34 are fields 1 and 4 with wire type 2 (length-delimited); tag 16 is
              // field 2 with wire type 0.
              case 10:
                conversationId_ = input.A();
                break;
              case 16:
                requestId_ = input.D();
                break;
              // Tag 26 is field 3 with wire type 2. If metrics_ is already set, the newly read
              // Metrics is merged into a builder of the old one, so two occurrences combine. A
              // first one with only requestStartTimeEpochMs and a second with only connection give
              // one Metrics holding both. Without the sub-builder step the second occurrence would
              // simply replace the first.
              case 26: {
                Metrics.Builder subBuilder = null;
                if (metrics_ != null) {
                  subBuilder = (Metrics.Builder) metrics_.toBuilder();
                }
                metrics_ = input.r(Metrics.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(metrics_);
                  metrics_ = subBuilder.buildPartial_2();
                }
                break;
              }
              case 34:
                requestIdStr_ = input.A();
                break;
              // Any tag not matched above lands here. That includes a known field number with the
              // wrong wire type: requestId sent length-delimited arrives as 18, not 16, so it
              // never reaches requestId_. A false result from input.H(tag) ends parsing the same
              // way tag 0 does.
              default:
                if (!input.H(tag)) {
                  done = true;
                }
                break;
            }
          } catch (r e) {
            // Both failure kinds leave as unchecked exceptions because dynamicMethod declares
            // none. An IOException is first turned into r carrying its message, so callers see one
            // wrapped type either way.
            throw new RuntimeException(e.h(this));
          } catch (IOException e) {
            throw new RuntimeException(new r(e.getMessage()).h(this));
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A finished stream merge falls through to here and returns DEFAULT_INSTANCE, not this.
        // The parsed values live in the instance the call was made on, so read them from there and
        // not from the return value.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked creation. PARSER is volatile, so a parser set under the lock is seen
        // fully built by other threads. The second read inside the lock stops two threads that
        // both saw null from each installing a parser. The local copy means the fast path reads
        // the volatile field only once.
        z<MetricsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (MetricsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new o.c_2<MetricsRequest>(
                          DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Made immutable in the static block before any use. getDefaultInstance, the getters' fallback
   * for unset fields and the reference check in mergeMetrics all rely on this one object.
   */
  private static final MetricsRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MetricsRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static MetricsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in GET_PARSER; volatile for the double-checked read there.
   */
  private static volatile z<MetricsRequest> PARSER;

  public static z<MetricsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  /**
   * Timing data for one request. It holds a start time in epoch milliseconds, single TimeRange
   * fields 2 to 8 and 10 to 13, and two repeated TimeRange lists, fields 9 and 14.
   */
  public static final class Metrics extends
      o<
        Metrics, Metrics.Builder> implements
      MetricsOrBuilder {
    /**
     * Both repeated fields start as empty lists, never null. The size, write and parse code calls
     * size(), get() and t1() on them directly.
     */
    private Metrics() {
      clientFunctionCalls_ = o.emptyProtobufList();
      ttsReceive_ = emptyProtobufList();
    }
    /**
     * Three scalar fields: startTimeMs and durationMs as int, and the incomplete flag.
     */
    public static final class TimeRange extends
        o<
          TimeRange, TimeRange.Builder> implements
        TimeRangeOrBuilder {
      private TimeRange() {
      }
      public static final int STARTTIMEMS_FIELD_NUMBER = 1;
      private int startTimeMs_;
      @Override
      public int getStartTimeMs() {
        return startTimeMs_;
      }
      private void setStartTimeMs(int value) {
        startTimeMs_ = value;
      }
      private void clearStartTimeMs() {
        startTimeMs_ = 0;
      }

      public static final int DURATIONMS_FIELD_NUMBER = 2;
      private int durationMs_;
      @Override
      public int getDurationMs() {
        return durationMs_;
      }
      private void setDurationMs(int value) {
        durationMs_ = value;
      }
      private void clearDurationMs() {
        durationMs_ = 0;
      }

      public static final int INCOMPLETE_FIELD_NUMBER = 3;
      private boolean incomplete_;
      @Override
      public boolean getIncomplete() {
        return incomplete_;
      }
      private void setIncomplete(boolean value) {
        incomplete_ = value;
      }
      private void clearIncomplete() {
        incomplete_ = false;
      }

      public static TimeRange parseFrom(
          d.c.g.g_2 input)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TimeRange parseFrom(
          d.c.g.g_2 input,
          l_2 extensionRegistry)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static TimeRange parseFrom(
          d.c.g.f_2 data)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TimeRange parseFrom(
          d.c.g.f_2 data,
          l_2 extensionRegistry)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TimeRange parseFrom(byte[] data)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TimeRange parseFrom(
          byte[] data,
          l_2 extensionRegistry)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TimeRange parseFrom(InputStream input)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TimeRange parseFrom(
          InputStream input,
          l_2 extensionRegistry)
          throws r {
        return o.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static TimeRange parseDelimitedFrom(InputStream input)
          throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static TimeRange parseDelimitedFrom(
          InputStream input,
          l_2 extensionRegistry)
          throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Each field is written only when it differs from its default. A TimeRange with all three at
       * default encodes to zero bytes.
       */
      @Override
      public void writeTo(d.c.g.h_2 output) throws IOException {
        if (startTimeMs_ != 0) {
          output.S(1, startTimeMs_);
        }
        if (durationMs_ != 0) {
          output.S(2, durationMs_);
        }
        // Only true is written; false and unset read back the same.
        if (incomplete_ != false) {
          output.I(3, incomplete_);
        }
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (startTimeMs_ != 0) {
          size += d.c.g.h_2
            .y(1, startTimeMs_);
        }
        if (durationMs_ != 0) {
          size += d.c.g.h_2
            .y(2, durationMs_);
        }
        if (incomplete_ != false) {
          size += d.c.g.h_2
            .e(3, incomplete_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(TimeRange prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      public static final class Builder extends
          o.b_2<
            TimeRange, Builder> implements
          TimeRangeOrBuilder {
        private Builder() {
          super(TimeRange.DEFAULT_INSTANCE);
        }


        @Override
        public int getStartTimeMs() {
          return instance.getStartTimeMs();
        }
        public Builder setStartTimeMs(int value) {
          copyOnWrite();
          instance.setStartTimeMs(value);
          return this;
        }
        public Builder clearStartTimeMs() {
          copyOnWrite();
          instance.clearStartTimeMs();
          return this;
        }

        @Override
        public int getDurationMs() {
          return instance.getDurationMs();
        }
        public Builder setDurationMs(int value) {
          copyOnWrite();
          instance.setDurationMs(value);
          return this;
        }
        public Builder clearDurationMs() {
          copyOnWrite();
          instance.clearDurationMs();
          return this;
        }

        @Override
        public boolean getIncomplete() {
          return instance.getIncomplete();
        }
        public Builder setIncomplete(boolean value) {
          copyOnWrite();
          instance.setIncomplete(value);
          return this;
        }
        public Builder clearIncomplete() {
          copyOnWrite();
          instance.clearIncomplete();
          return this;
        }
      }
      @SuppressWarnings({"unchecked", "fallthrough"})
      @Override
      protected final Object dynamicMethod(
          o.j_2 method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new TimeRange();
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
            TimeRange other = (TimeRange) arg1;
            // Each call takes (this has a value, this value, other has a value, other value), and
            // nonzero counts as having a value.
            startTimeMs_ = visitor.e(startTimeMs_ != 0, startTimeMs_,
                other.startTimeMs_ != 0, other.startTimeMs_);
            durationMs_ = visitor.e(durationMs_ != 0, durationMs_,
                other.durationMs_ != 0, other.durationMs_);
            // The flag is passed as its own presence marker: true counts as set, false as unset.
            incomplete_ = visitor.l(incomplete_, incomplete_,
                other.incomplete_, other.incomplete_);
            o.i_2 mergeFromVisitor = o.i_2.a;
            return this;
          }
          case MERGE_FROM_STREAM: {
            d.c.g.g_2 input = (d.c.g.g_2) arg0;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.B();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, for example 24 = 3
                  // << 3 | 0.
                  case 8:
                    startTimeMs_ = input.C();
                    break;
                  case 16:
                    durationMs_ = input.C();
                    break;
                  case 24:
                    incomplete_ = input.j();
                    break;
                  default:
                    if (!input.H(tag)) {
                      done = true;
                    }
                    break;
                }
              } catch (r e) {
                throw new RuntimeException(e.h(this));
              } catch (IOException e) {
                throw new RuntimeException(new r(e.getMessage()).h(this));
              }
            }
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            z<TimeRange> parser = PARSER;
            if (parser == null) {
              synchronized (TimeRange.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER =
                      parser =
                          new o.c_2<TimeRange>(
                              DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
          }
        }
        throw new UnsupportedOperationException();
      }


      private static final TimeRange DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new TimeRange();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static TimeRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile z<TimeRange> PARSER;

      public static z<TimeRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

    }

    /**
     * Read-side view shared by TimeRange and its Builder.
     */
    public interface TimeRangeOrBuilder extends x {
      @Override
      w getDefaultInstanceForType();

      int getDurationMs();

      boolean getIncomplete();

      int getStartTimeMs();

      @Override
      boolean isInitialized();
    }

    private int bitField0_;
    public static final int REQUESTSTARTTIMEEPOCHMS_FIELD_NUMBER = 1;
    private long requestStartTimeEpochMs_;
    @Override
    public long getRequestStartTimeEpochMs() {
      return requestStartTimeEpochMs_;
    }
    private void setRequestStartTimeEpochMs(long value) {
      requestStartTimeEpochMs_ = value;
    }
    private void clearRequestStartTimeEpochMs() {
      requestStartTimeEpochMs_ = 0L;
    }

    public static final int CONNECTION_FIELD_NUMBER = 2;
    private TimeRange connection_;
    @Override
    public boolean hasConnection() {
      return connection_ != null;
    }
    @Override
    public TimeRange getConnection() {
      return connection_ == null ? TimeRange.getDefaultInstance() : connection_;
    }
    private void setConnection(TimeRange value) {
      Objects.requireNonNull(value);
      connection_ = value;
    }
    private void setConnection(
        TimeRange.Builder builderForValue) {
      connection_ = builderForValue.build();
    }
    private void mergeConnection(TimeRange value) {
      if (connection_ != null &&
          connection_ != TimeRange.getDefaultInstance()) {
        connection_ =
          TimeRange.newBuilder(connection_).mergeFrom(value).buildPartial_2();
      } else {
        connection_ = value;
      }
    }
    private void clearConnection() {
      connection_ = null;
    }

    public static final int AUDIOINIT_FIELD_NUMBER = 3;
    private TimeRange audioInit_;
    @Override
    public boolean hasAudioInit() {
      return audioInit_ != null;
    }
    @Override
    public TimeRange getAudioInit() {
      return audioInit_ == null ? TimeRange.getDefaultInstance() : audioInit_;
    }
    private void setAudioInit(TimeRange value) {
      Objects.requireNonNull(value);
      audioInit_ = value;
    }
    private void setAudioInit(
        TimeRange.Builder builderForValue) {
      audioInit_ = builderForValue.build();
    }
    private void mergeAudioInit(TimeRange value) {
      if (audioInit_ != null &&
          audioInit_ != TimeRange.getDefaultInstance()) {
        audioInit_ =
          TimeRange.newBuilder(audioInit_).mergeFrom(value).buildPartial_2();
      } else {
        audioInit_ = value;
      }
    }
    private void clearAudioInit() {
      audioInit_ = null;
    }

    public static final int AUDIODATASEND_FIELD_NUMBER = 4;
    private TimeRange audioDataSend_;
    @Override
    public boolean hasAudioDataSend() {
      return audioDataSend_ != null;
    }
    @Override
    public TimeRange getAudioDataSend() {
      return audioDataSend_ == null ? TimeRange.getDefaultInstance() : audioDataSend_;
    }
    private void setAudioDataSend(TimeRange value) {
      Objects.requireNonNull(value);
      audioDataSend_ = value;
    }
    private void setAudioDataSend(
        TimeRange.Builder builderForValue) {
      audioDataSend_ = builderForValue.build();
    }
    private void mergeAudioDataSend(TimeRange value) {
      if (audioDataSend_ != null &&
          audioDataSend_ != TimeRange.getDefaultInstance()) {
        audioDataSend_ =
          TimeRange.newBuilder(audioDataSend_).mergeFrom(value).buildPartial_2();
      } else {
        audioDataSend_ = value;
      }
    }
    private void clearAudioDataSend() {
      audioDataSend_ = null;
    }

    public static final int ASRFIRSTAUDIODATATOFIRSTPARTIAL_FIELD_NUMBER = 5;
    private TimeRange asrFirstAudioDataToFirstPartial_;
    @Override
    public boolean hasAsrFirstAudioDataToFirstPartial() {
      return asrFirstAudioDataToFirstPartial_ != null;
    }
    @Override
    public TimeRange getAsrFirstAudioDataToFirstPartial() {
      return asrFirstAudioDataToFirstPartial_ == null ? TimeRange.getDefaultInstance() : asrFirstAudioDataToFirstPartial_;
    }
    private void setAsrFirstAudioDataToFirstPartial(TimeRange value) {
      Objects.requireNonNull(value);
      asrFirstAudioDataToFirstPartial_ = value;
    }
    private void setAsrFirstAudioDataToFirstPartial(
        TimeRange.Builder builderForValue) {
      asrFirstAudioDataToFirstPartial_ = builderForValue.build();
    }
    private void mergeAsrFirstAudioDataToFirstPartial(TimeRange value) {
      if (asrFirstAudioDataToFirstPartial_ != null &&
          asrFirstAudioDataToFirstPartial_ != TimeRange.getDefaultInstance()) {
        asrFirstAudioDataToFirstPartial_ =
          TimeRange.newBuilder(asrFirstAudioDataToFirstPartial_).mergeFrom(value).buildPartial_2();
      } else {
        asrFirstAudioDataToFirstPartial_ = value;
      }
    }
    private void clearAsrFirstAudioDataToFirstPartial() {
      asrFirstAudioDataToFirstPartial_ = null;
    }

    public static final int ASRLASTAUDIODATATOFINAL_FIELD_NUMBER = 6;
    private TimeRange asrLastAudioDataToFinal_;
    @Override
    public boolean hasAsrLastAudioDataToFinal() {
      return asrLastAudioDataToFinal_ != null;
    }
    @Override
    public TimeRange getAsrLastAudioDataToFinal() {
      return asrLastAudioDataToFinal_ == null ? TimeRange.getDefaultInstance() : asrLastAudioDataToFinal_;
    }
    private void setAsrLastAudioDataToFinal(TimeRange value) {
      Objects.requireNonNull(value);
      asrLastAudioDataToFinal_ = value;
    }
    private void setAsrLastAudioDataToFinal(
        TimeRange.Builder builderForValue) {
      asrLastAudioDataToFinal_ = builderForValue.build();
    }
    private void mergeAsrLastAudioDataToFinal(TimeRange value) {
      if (asrLastAudioDataToFinal_ != null &&
          asrLastAudioDataToFinal_ != TimeRange.getDefaultInstance()) {
        asrLastAudioDataToFinal_ =
          TimeRange.newBuilder(asrLastAudioDataToFinal_).mergeFrom(value).buildPartial_2();
      } else {
        asrLastAudioDataToFinal_ = value;
      }
    }
    private void clearAsrLastAudioDataToFinal() {
      asrLastAudioDataToFinal_ = null;
    }

    public static final int APPCONTEXT_FIELD_NUMBER = 7;
    private TimeRange appContext_;
    @Override
    public boolean hasAppContext() {
      return appContext_ != null;
    }
    @Override
    public TimeRange getAppContext() {
      return appContext_ == null ? TimeRange.getDefaultInstance() : appContext_;
    }
    private void setAppContext(TimeRange value) {
      Objects.requireNonNull(value);
      appContext_ = value;
    }
    private void setAppContext(
        TimeRange.Builder builderForValue) {
      appContext_ = builderForValue.build();
    }
    private void mergeAppContext(TimeRange value) {
      if (appContext_ != null &&
          appContext_ != TimeRange.getDefaultInstance()) {
        appContext_ =
          TimeRange.newBuilder(appContext_).mergeFrom(value).buildPartial_2();
      } else {
        appContext_ = value;
      }
    }
    private void clearAppContext() {
      appContext_ = null;
    }

    public static final int REQUESTTOFIRSTPLATFORMEVENT_FIELD_NUMBER = 8;
    private TimeRange requestToFirstPlatformEvent_;
    @Override
    public boolean hasRequestToFirstPlatformEvent() {
      return requestToFirstPlatformEvent_ != null;
    }
    @Override
    public TimeRange getRequestToFirstPlatformEvent() {
      return requestToFirstPlatformEvent_ == null ? TimeRange.getDefaultInstance() : requestToFirstPlatformEvent_;
    }
    private void setRequestToFirstPlatformEvent(TimeRange value) {
      Objects.requireNonNull(value);
      requestToFirstPlatformEvent_ = value;
    }
    private void setRequestToFirstPlatformEvent(
        TimeRange.Builder builderForValue) {
      requestToFirstPlatformEvent_ = builderForValue.build();
    }
    private void mergeRequestToFirstPlatformEvent(TimeRange value) {
      if (requestToFirstPlatformEvent_ != null &&
          requestToFirstPlatformEvent_ != TimeRange.getDefaultInstance()) {
        requestToFirstPlatformEvent_ =
          TimeRange.newBuilder(requestToFirstPlatformEvent_).mergeFrom(value).buildPartial_2();
      } else {
        requestToFirstPlatformEvent_ = value;
      }
    }
    private void clearRequestToFirstPlatformEvent() {
      requestToFirstPlatformEvent_ = null;
    }

    public static final int CLIENTFUNCTIONCALLS_FIELD_NUMBER = 9;
    private q.i_2<TimeRange> clientFunctionCalls_;
    @Override
    public List<TimeRange> getClientFunctionCallsList() {
      return clientFunctionCalls_;
    }
    public List<? extends TimeRangeOrBuilder>
        getClientFunctionCallsOrBuilderList() {
      return clientFunctionCalls_;
    }
    @Override
    public int getClientFunctionCallsCount() {
      return clientFunctionCalls_.size();
    }
    @Override
    public TimeRange getClientFunctionCalls(int index) {
      return clientFunctionCalls_.get(index);
    }
    public TimeRangeOrBuilder getClientFunctionCallsOrBuilder(
        int index) {
      return clientFunctionCalls_.get(index);
    }
    /**
     * The list is replaced by a copy whenever t1() is false. Every private mutator of this list
     * calls this first, so a list in that state is never changed in place.
     */
    private void ensureClientFunctionCallsIsMutable() {
      q.i_2<TimeRange> tmp = clientFunctionCalls_;
      if (!tmp.t1()) {
        clientFunctionCalls_ = o.mutableCopy(tmp);
      }
    }

    /**
     * index must be in 0 to size-1, per the List contract. value is checked for null before the
     * list is copied, so a null argument leaves the list as it was.
     */
    private void setClientFunctionCalls(
        int index, TimeRange value) {
      Objects.requireNonNull(value);
      ensureClientFunctionCallsIsMutable();
      clientFunctionCalls_.set(index, value);
    }
    /**
     * The Builder overloads build the element at call time and have no separate null check; a null
     * builder fails with NullPointerException at build().
     */
    private void setClientFunctionCalls(
        int index, TimeRange.Builder builderForValue) {
      ensureClientFunctionCallsIsMutable();
      clientFunctionCalls_.set(index, builderForValue.build());
    }
    private void addClientFunctionCalls(TimeRange value) {
      Objects.requireNonNull(value);
      ensureClientFunctionCallsIsMutable();
      clientFunctionCalls_.add(value);
    }
    /**
     * Here index may also equal size, which appends.
     */
    private void addClientFunctionCalls(
        int index, TimeRange value) {
      Objects.requireNonNull(value);
      ensureClientFunctionCallsIsMutable();
      clientFunctionCalls_.add(index, value);
    }
    private void addClientFunctionCalls(
        TimeRange.Builder builderForValue) {
      ensureClientFunctionCallsIsMutable();
      clientFunctionCalls_.add(builderForValue.build());
    }
    private void addClientFunctionCalls(
        int index, TimeRange.Builder builderForValue) {
      ensureClientFunctionCallsIsMutable();
      clientFunctionCalls_.add(index, builderForValue.build());
    }
    private void addAllClientFunctionCalls(
        Iterable<? extends TimeRange> values) {
      ensureClientFunctionCallsIsMutable();
      d.c.g.a.addAll(
          values, clientFunctionCalls_);
    }
    /**
     * Clearing swaps in a new empty list instead of emptying the current one, so no copy is needed
     * first.
     */
    private void clearClientFunctionCalls() {
      clientFunctionCalls_ = emptyProtobufList();
    }
    private void removeClientFunctionCalls(int index) {
      ensureClientFunctionCallsIsMutable();
      clientFunctionCalls_.remove(index);
    }

    public static final int WEBVIEWINIT_FIELD_NUMBER = 10;
    private TimeRange webviewInit_;
    @Override
    public boolean hasWebviewInit() {
      return webviewInit_ != null;
    }
    @Override
    public TimeRange getWebviewInit() {
      return webviewInit_ == null ? TimeRange.getDefaultInstance() : webviewInit_;
    }
    private void setWebviewInit(TimeRange value) {
      Objects.requireNonNull(value);
      webviewInit_ = value;
    }
    private void setWebviewInit(
        TimeRange.Builder builderForValue) {
      webviewInit_ = builderForValue.build();
    }
    private void mergeWebviewInit(TimeRange value) {
      if (webviewInit_ != null &&
          webviewInit_ != TimeRange.getDefaultInstance()) {
        webviewInit_ =
          TimeRange.newBuilder(webviewInit_).mergeFrom(value).buildPartial_2();
      } else {
        webviewInit_ = value;
      }
    }
    private void clearWebviewInit() {
      webviewInit_ = null;
    }

    public static final int WEBVIEWLOAD_FIELD_NUMBER = 11;
    private TimeRange webviewLoad_;
    @Override
    public boolean hasWebviewLoad() {
      return webviewLoad_ != null;
    }
    @Override
    public TimeRange getWebviewLoad() {
      return webviewLoad_ == null ? TimeRange.getDefaultInstance() : webviewLoad_;
    }
    private void setWebviewLoad(TimeRange value) {
      Objects.requireNonNull(value);
      webviewLoad_ = value;
    }
    private void setWebviewLoad(
        TimeRange.Builder builderForValue) {
      webviewLoad_ = builderForValue.build();
    }
    private void mergeWebviewLoad(TimeRange value) {
      if (webviewLoad_ != null &&
          webviewLoad_ != TimeRange.getDefaultInstance()) {
        webviewLoad_ =
          TimeRange.newBuilder(webviewLoad_).mergeFrom(value).buildPartial_2();
      } else {
        webviewLoad_ = value;
      }
    }
    private void clearWebviewLoad() {
      webviewLoad_ = null;
    }

    public static final int WEBVIEWSENDEVENTS_FIELD_NUMBER = 12;
    private TimeRange webviewSendEvents_;
    @Override
    public boolean hasWebviewSendEvents() {
      return webviewSendEvents_ != null;
    }
    @Override
    public TimeRange getWebviewSendEvents() {
      return webviewSendEvents_ == null ? TimeRange.getDefaultInstance() : webviewSendEvents_;
    }
    private void setWebviewSendEvents(TimeRange value) {
      Objects.requireNonNull(value);
      webviewSendEvents_ = value;
    }
    private void setWebviewSendEvents(
        TimeRange.Builder builderForValue) {
      webviewSendEvents_ = builderForValue.build();
    }
    private void mergeWebviewSendEvents(TimeRange value) {
      if (webviewSendEvents_ != null &&
          webviewSendEvents_ != TimeRange.getDefaultInstance()) {
        webviewSendEvents_ =
          TimeRange.newBuilder(webviewSendEvents_).mergeFrom(value).buildPartial_2();
      } else {
        webviewSendEvents_ = value;
      }
    }
    private void clearWebviewSendEvents() {
      webviewSendEvents_ = null;
    }

    public static final int WEBVIEWLASTEVENTTOONREADY_FIELD_NUMBER = 13;
    private TimeRange webviewLastEventToOnReady_;
    @Override
    public boolean hasWebviewLastEventToOnReady() {
      return webviewLastEventToOnReady_ != null;
    }
    @Override
    public TimeRange getWebviewLastEventToOnReady() {
      return webviewLastEventToOnReady_ == null ? TimeRange.getDefaultInstance() : webviewLastEventToOnReady_;
    }
    private void setWebviewLastEventToOnReady(TimeRange value) {
      Objects.requireNonNull(value);
      webviewLastEventToOnReady_ = value;
    }
    private void setWebviewLastEventToOnReady(
        TimeRange.Builder builderForValue) {
      webviewLastEventToOnReady_ = builderForValue.build();
    }
    private void mergeWebviewLastEventToOnReady(TimeRange value) {
      if (webviewLastEventToOnReady_ != null &&
          webviewLastEventToOnReady_ != TimeRange.getDefaultInstance()) {
        webviewLastEventToOnReady_ =
          TimeRange.newBuilder(webviewLastEventToOnReady_).mergeFrom(value).buildPartial_2();
      } else {
        webviewLastEventToOnReady_ = value;
      }
    }
    private void clearWebviewLastEventToOnReady() {
      webviewLastEventToOnReady_ = null;
    }

    public static final int TTSRECEIVE_FIELD_NUMBER = 14;
    private q.i_2<TimeRange> ttsReceive_;
    @Override
    public List<TimeRange> getTtsReceiveList() {
      return ttsReceive_;
    }
    public List<? extends TimeRangeOrBuilder>
        getTtsReceiveOrBuilderList() {
      return ttsReceive_;
    }
    @Override
    public int getTtsReceiveCount() {
      return ttsReceive_.size();
    }
    @Override
    public TimeRange getTtsReceive(int index) {
      return ttsReceive_.get(index);
    }
    public TimeRangeOrBuilder getTtsReceiveOrBuilder(
        int index) {
      return ttsReceive_.get(index);
    }
    private void ensureTtsReceiveIsMutable() {
      q.i_2<TimeRange> tmp = ttsReceive_;
      if (!tmp.t1()) {
        ttsReceive_ = o.mutableCopy(tmp);
      }
    }

    private void setTtsReceive(
        int index, TimeRange value) {
      Objects.requireNonNull(value);
      ensureTtsReceiveIsMutable();
      ttsReceive_.set(index, value);
    }
    private void setTtsReceive(
        int index, TimeRange.Builder builderForValue) {
      ensureTtsReceiveIsMutable();
      ttsReceive_.set(index, builderForValue.build());
    }
    private void addTtsReceive(TimeRange value) {
      Objects.requireNonNull(value);
      ensureTtsReceiveIsMutable();
      ttsReceive_.add(value);
    }
    private void addTtsReceive(
        int index, TimeRange value) {
      Objects.requireNonNull(value);
      ensureTtsReceiveIsMutable();
      ttsReceive_.add(index, value);
    }
    private void addTtsReceive(
        TimeRange.Builder builderForValue) {
      ensureTtsReceiveIsMutable();
      ttsReceive_.add(builderForValue.build());
    }
    private void addTtsReceive(
        int index, TimeRange.Builder builderForValue) {
      ensureTtsReceiveIsMutable();
      ttsReceive_.add(index, builderForValue.build());
    }
    private void addAllTtsReceive(
        Iterable<? extends TimeRange> values) {
      ensureTtsReceiveIsMutable();
      d.c.g.a.addAll(
          values, ttsReceive_);
    }
    private void clearTtsReceive() {
      ttsReceive_ = emptyProtobufList();
    }
    private void removeTtsReceive(int index) {
      ensureTtsReceiveIsMutable();
      ttsReceive_.remove(index);
    }

    public static Metrics parseFrom(
        d.c.g.g_2 input)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metrics parseFrom(
        d.c.g.g_2 input,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metrics parseFrom(
        d.c.g.f_2 data)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metrics parseFrom(
        d.c.g.f_2 data,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metrics parseFrom(byte[] data)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metrics parseFrom(
        byte[] data,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metrics parseFrom(InputStream input)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metrics parseFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return o.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metrics parseDelimitedFrom(InputStream input)
        throws r {
      return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Metrics parseDelimitedFrom(
        InputStream input,
        l_2 extensionRegistry)
        throws r {
      return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Fields go out in order 1 to 14. A TimeRange field is written whenever it is non-null, even
     * if everything inside it is default, and each list element goes out as its own entry.
     * getSerializedSize must test the same conditions.
     */
    @Override
    public void writeTo(d.c.g.h_2 output) throws IOException {
      if (requestStartTimeEpochMs_ != 0L) {
        output.U(1, requestStartTimeEpochMs_);
      }
      if (connection_ != null) {
        output.P(2, getConnection());
      }
      if (audioInit_ != null) {
        output.P(3, getAudioInit());
      }
      if (audioDataSend_ != null) {
        output.P(4, getAudioDataSend());
      }
      if (asrFirstAudioDataToFirstPartial_ != null) {
        output.P(5, getAsrFirstAudioDataToFirstPartial());
      }
      if (asrLastAudioDataToFinal_ != null) {
        output.P(6, getAsrLastAudioDataToFinal());
      }
      if (appContext_ != null) {
        output.P(7, getAppContext());
      }
      if (requestToFirstPlatformEvent_ != null) {
        output.P(8, getRequestToFirstPlatformEvent());
      }
      // An empty list writes nothing; otherwise each element becomes its own field-9 entry, in
      // list order.
      for (int i = 0; i < clientFunctionCalls_.size(); i++) {
        output.P(9, clientFunctionCalls_.get(i));
      }
      if (webviewInit_ != null) {
        output.P(10, getWebviewInit());
      }
      if (webviewLoad_ != null) {
        output.P(11, getWebviewLoad());
      }
      if (webviewSendEvents_ != null) {
        output.P(12, getWebviewSendEvents());
      }
      if (webviewLastEventToOnReady_ != null) {
        output.P(13, getWebviewLastEventToOnReady());
      }
      for (int i = 0; i < ttsReceive_.size(); i++) {
        output.P(14, ttsReceive_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (requestStartTimeEpochMs_ != 0L) {
        size += d.c.g.h_2
          .A(1, requestStartTimeEpochMs_);
      }
      if (connection_ != null) {
        size += d.c.g.h_2
          .r(2, getConnection());
      }
      if (audioInit_ != null) {
        size += d.c.g.h_2
          .r(3, getAudioInit());
      }
      if (audioDataSend_ != null) {
        size += d.c.g.h_2
          .r(4, getAudioDataSend());
      }
      if (asrFirstAudioDataToFirstPartial_ != null) {
        size += d.c.g.h_2
          .r(5, getAsrFirstAudioDataToFirstPartial());
      }
      if (asrLastAudioDataToFinal_ != null) {
        size += d.c.g.h_2
          .r(6, getAsrLastAudioDataToFinal());
      }
      if (appContext_ != null) {
        size += d.c.g.h_2
          .r(7, getAppContext());
      }
      if (requestToFirstPlatformEvent_ != null) {
        size += d.c.g.h_2
          .r(8, getRequestToFirstPlatformEvent());
      }
      // Each element adds its own tag and length. Three empty TimeRange entries in field 9 add 6
      // bytes, two per entry.
      for (int i = 0; i < clientFunctionCalls_.size(); i++) {
        size += d.c.g.h_2
          .r(9, clientFunctionCalls_.get(i));
      }
      if (webviewInit_ != null) {
        size += d.c.g.h_2
          .r(10, getWebviewInit());
      }
      if (webviewLoad_ != null) {
        size += d.c.g.h_2
          .r(11, getWebviewLoad());
      }
      if (webviewSendEvents_ != null) {
        size += d.c.g.h_2
          .r(12, getWebviewSendEvents());
      }
      if (webviewLastEventToOnReady_ != null) {
        size += d.c.g.h_2
          .r(13, getWebviewLastEventToOnReady());
      }
      for (int i = 0; i < ttsReceive_.size(); i++) {
        size += d.c.g.h_2
          .r(14, ttsReceive_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Metrics prototype) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends
        o.b_2<
          Metrics, Builder> implements
        MetricsOrBuilder {
      private Builder() {
        super(Metrics.DEFAULT_INSTANCE);
      }


      @Override
      public long getRequestStartTimeEpochMs() {
        return instance.getRequestStartTimeEpochMs();
      }
      public Builder setRequestStartTimeEpochMs(long value) {
        copyOnWrite();
        instance.setRequestStartTimeEpochMs(value);
        return this;
      }
      public Builder clearRequestStartTimeEpochMs() {
        copyOnWrite();
        instance.clearRequestStartTimeEpochMs();
        return this;
      }

      @Override
      public boolean hasConnection() {
        return instance.hasConnection();
      }
      @Override
      public TimeRange getConnection() {
        return instance.getConnection();
      }
      public Builder setConnection(TimeRange value) {
        copyOnWrite();
        instance.setConnection(value);
        return this;
      }
      public Builder setConnection(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setConnection(builderForValue);
        return this;
      }
      public Builder mergeConnection(TimeRange value) {
        copyOnWrite();
        instance.mergeConnection(value);
        return this;
      }
      public Builder clearConnection() {
        copyOnWrite();
        instance.clearConnection();
        return this;
      }

      @Override
      public boolean hasAudioInit() {
        return instance.hasAudioInit();
      }
      @Override
      public TimeRange getAudioInit() {
        return instance.getAudioInit();
      }
      public Builder setAudioInit(TimeRange value) {
        copyOnWrite();
        instance.setAudioInit(value);
        return this;
      }
      public Builder setAudioInit(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setAudioInit(builderForValue);
        return this;
      }
      public Builder mergeAudioInit(TimeRange value) {
        copyOnWrite();
        instance.mergeAudioInit(value);
        return this;
      }
      public Builder clearAudioInit() {
        copyOnWrite();
        instance.clearAudioInit();
        return this;
      }

      @Override
      public boolean hasAudioDataSend() {
        return instance.hasAudioDataSend();
      }
      @Override
      public TimeRange getAudioDataSend() {
        return instance.getAudioDataSend();
      }
      public Builder setAudioDataSend(TimeRange value) {
        copyOnWrite();
        instance.setAudioDataSend(value);
        return this;
      }
      public Builder setAudioDataSend(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setAudioDataSend(builderForValue);
        return this;
      }
      public Builder mergeAudioDataSend(TimeRange value) {
        copyOnWrite();
        instance.mergeAudioDataSend(value);
        return this;
      }
      public Builder clearAudioDataSend() {
        copyOnWrite();
        instance.clearAudioDataSend();
        return this;
      }

      @Override
      public boolean hasAsrFirstAudioDataToFirstPartial() {
        return instance.hasAsrFirstAudioDataToFirstPartial();
      }
      @Override
      public TimeRange getAsrFirstAudioDataToFirstPartial() {
        return instance.getAsrFirstAudioDataToFirstPartial();
      }
      public Builder setAsrFirstAudioDataToFirstPartial(TimeRange value) {
        copyOnWrite();
        instance.setAsrFirstAudioDataToFirstPartial(value);
        return this;
      }
      public Builder setAsrFirstAudioDataToFirstPartial(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setAsrFirstAudioDataToFirstPartial(builderForValue);
        return this;
      }
      public Builder mergeAsrFirstAudioDataToFirstPartial(TimeRange value) {
        copyOnWrite();
        instance.mergeAsrFirstAudioDataToFirstPartial(value);
        return this;
      }
      public Builder clearAsrFirstAudioDataToFirstPartial() {
        copyOnWrite();
        instance.clearAsrFirstAudioDataToFirstPartial();
        return this;
      }

      @Override
      public boolean hasAsrLastAudioDataToFinal() {
        return instance.hasAsrLastAudioDataToFinal();
      }
      @Override
      public TimeRange getAsrLastAudioDataToFinal() {
        return instance.getAsrLastAudioDataToFinal();
      }
      public Builder setAsrLastAudioDataToFinal(TimeRange value) {
        copyOnWrite();
        instance.setAsrLastAudioDataToFinal(value);
        return this;
      }
      public Builder setAsrLastAudioDataToFinal(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setAsrLastAudioDataToFinal(builderForValue);
        return this;
      }
      public Builder mergeAsrLastAudioDataToFinal(TimeRange value) {
        copyOnWrite();
        instance.mergeAsrLastAudioDataToFinal(value);
        return this;
      }
      public Builder clearAsrLastAudioDataToFinal() {
        copyOnWrite();
        instance.clearAsrLastAudioDataToFinal();
        return this;
      }

      @Override
      public boolean hasAppContext() {
        return instance.hasAppContext();
      }
      @Override
      public TimeRange getAppContext() {
        return instance.getAppContext();
      }
      public Builder setAppContext(TimeRange value) {
        copyOnWrite();
        instance.setAppContext(value);
        return this;
      }
      public Builder setAppContext(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setAppContext(builderForValue);
        return this;
      }
      public Builder mergeAppContext(TimeRange value) {
        copyOnWrite();
        instance.mergeAppContext(value);
        return this;
      }
      public Builder clearAppContext() {
        copyOnWrite();
        instance.clearAppContext();
        return this;
      }

      @Override
      public boolean hasRequestToFirstPlatformEvent() {
        return instance.hasRequestToFirstPlatformEvent();
      }
      @Override
      public TimeRange getRequestToFirstPlatformEvent() {
        return instance.getRequestToFirstPlatformEvent();
      }
      public Builder setRequestToFirstPlatformEvent(TimeRange value) {
        copyOnWrite();
        instance.setRequestToFirstPlatformEvent(value);
        return this;
      }
      public Builder setRequestToFirstPlatformEvent(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setRequestToFirstPlatformEvent(builderForValue);
        return this;
      }
      public Builder mergeRequestToFirstPlatformEvent(TimeRange value) {
        copyOnWrite();
        instance.mergeRequestToFirstPlatformEvent(value);
        return this;
      }
      public Builder clearRequestToFirstPlatformEvent() {
        copyOnWrite();
        instance.clearRequestToFirstPlatformEvent();
        return this;
      }

      /**
       * Wrapped read-only so callers cannot change the list around copyOnWrite. The message's own
       * getter returns the list field directly.
       */
      @Override
      public List<TimeRange> getClientFunctionCallsList() {
        return Collections.unmodifiableList(
            instance.getClientFunctionCallsList());
      }
      @Override
      public int getClientFunctionCallsCount() {
        return instance.getClientFunctionCallsCount();
      }
      @Override
      public TimeRange getClientFunctionCalls(int index) {
        return instance.getClientFunctionCalls(index);
      }
      public Builder setClientFunctionCalls(
          int index, TimeRange value) {
        copyOnWrite();
        instance.setClientFunctionCalls(index, value);
        return this;
      }
      public Builder setClientFunctionCalls(
          int index, TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setClientFunctionCalls(index, builderForValue);
        return this;
      }
      public Builder addClientFunctionCalls(TimeRange value) {
        copyOnWrite();
        instance.addClientFunctionCalls(value);
        return this;
      }
      public Builder addClientFunctionCalls(
          int index, TimeRange value) {
        copyOnWrite();
        instance.addClientFunctionCalls(index, value);
        return this;
      }
      public Builder addClientFunctionCalls(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.addClientFunctionCalls(builderForValue);
        return this;
      }
      public Builder addClientFunctionCalls(
          int index, TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.addClientFunctionCalls(index, builderForValue);
        return this;
      }
      public Builder addAllClientFunctionCalls(
          Iterable<? extends TimeRange> values) {
        copyOnWrite();
        instance.addAllClientFunctionCalls(values);
        return this;
      }
      public Builder clearClientFunctionCalls() {
        copyOnWrite();
        instance.clearClientFunctionCalls();
        return this;
      }
      public Builder removeClientFunctionCalls(int index) {
        copyOnWrite();
        instance.removeClientFunctionCalls(index);
        return this;
      }

      @Override
      public boolean hasWebviewInit() {
        return instance.hasWebviewInit();
      }
      @Override
      public TimeRange getWebviewInit() {
        return instance.getWebviewInit();
      }
      public Builder setWebviewInit(TimeRange value) {
        copyOnWrite();
        instance.setWebviewInit(value);
        return this;
      }
      public Builder setWebviewInit(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setWebviewInit(builderForValue);
        return this;
      }
      public Builder mergeWebviewInit(TimeRange value) {
        copyOnWrite();
        instance.mergeWebviewInit(value);
        return this;
      }
      public Builder clearWebviewInit() {
        copyOnWrite();
        instance.clearWebviewInit();
        return this;
      }

      @Override
      public boolean hasWebviewLoad() {
        return instance.hasWebviewLoad();
      }
      @Override
      public TimeRange getWebviewLoad() {
        return instance.getWebviewLoad();
      }
      public Builder setWebviewLoad(TimeRange value) {
        copyOnWrite();
        instance.setWebviewLoad(value);
        return this;
      }
      public Builder setWebviewLoad(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setWebviewLoad(builderForValue);
        return this;
      }
      public Builder mergeWebviewLoad(TimeRange value) {
        copyOnWrite();
        instance.mergeWebviewLoad(value);
        return this;
      }
      public Builder clearWebviewLoad() {
        copyOnWrite();
        instance.clearWebviewLoad();
        return this;
      }

      @Override
      public boolean hasWebviewSendEvents() {
        return instance.hasWebviewSendEvents();
      }
      @Override
      public TimeRange getWebviewSendEvents() {
        return instance.getWebviewSendEvents();
      }
      public Builder setWebviewSendEvents(TimeRange value) {
        copyOnWrite();
        instance.setWebviewSendEvents(value);
        return this;
      }
      public Builder setWebviewSendEvents(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setWebviewSendEvents(builderForValue);
        return this;
      }
      public Builder mergeWebviewSendEvents(TimeRange value) {
        copyOnWrite();
        instance.mergeWebviewSendEvents(value);
        return this;
      }
      public Builder clearWebviewSendEvents() {
        copyOnWrite();
        instance.clearWebviewSendEvents();
        return this;
      }

      @Override
      public boolean hasWebviewLastEventToOnReady() {
        return instance.hasWebviewLastEventToOnReady();
      }
      @Override
      public TimeRange getWebviewLastEventToOnReady() {
        return instance.getWebviewLastEventToOnReady();
      }
      public Builder setWebviewLastEventToOnReady(TimeRange value) {
        copyOnWrite();
        instance.setWebviewLastEventToOnReady(value);
        return this;
      }
      public Builder setWebviewLastEventToOnReady(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setWebviewLastEventToOnReady(builderForValue);
        return this;
      }
      public Builder mergeWebviewLastEventToOnReady(TimeRange value) {
        copyOnWrite();
        instance.mergeWebviewLastEventToOnReady(value);
        return this;
      }
      public Builder clearWebviewLastEventToOnReady() {
        copyOnWrite();
        instance.clearWebviewLastEventToOnReady();
        return this;
      }

      /**
       * Read-only for the same reason as getClientFunctionCallsList.
       */
      @Override
      public List<TimeRange> getTtsReceiveList() {
        return Collections.unmodifiableList(
            instance.getTtsReceiveList());
      }
      @Override
      public int getTtsReceiveCount() {
        return instance.getTtsReceiveCount();
      }
      @Override
      public TimeRange getTtsReceive(int index) {
        return instance.getTtsReceive(index);
      }
      public Builder setTtsReceive(
          int index, TimeRange value) {
        copyOnWrite();
        instance.setTtsReceive(index, value);
        return this;
      }
      public Builder setTtsReceive(
          int index, TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.setTtsReceive(index, builderForValue);
        return this;
      }
      public Builder addTtsReceive(TimeRange value) {
        copyOnWrite();
        instance.addTtsReceive(value);
        return this;
      }
      public Builder addTtsReceive(
          int index, TimeRange value) {
        copyOnWrite();
        instance.addTtsReceive(index, value);
        return this;
      }
      public Builder addTtsReceive(
          TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.addTtsReceive(builderForValue);
        return this;
      }
      public Builder addTtsReceive(
          int index, TimeRange.Builder builderForValue) {
        copyOnWrite();
        instance.addTtsReceive(index, builderForValue);
        return this;
      }
      public Builder addAllTtsReceive(
          Iterable<? extends TimeRange> values) {
        copyOnWrite();
        instance.addAllTtsReceive(values);
        return this;
      }
      public Builder clearTtsReceive() {
        copyOnWrite();
        instance.clearTtsReceive();
        return this;
      }
      public Builder removeTtsReceive(int index) {
        copyOnWrite();
        instance.removeTtsReceive(index);
        return this;
      }
    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        o.j_2 method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Metrics();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Metrics is the only type here with list fields, so it is the only one whose
        // MAKE_IMMUTABLE does work: J() is called on each repeated field. A new repeated field
        // needs its own call here.
        case MAKE_IMMUTABLE: {
          clientFunctionCalls_.J();
          ttsReceive_.J();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          o.k_2 visitor = (o.k_2) arg0;
          Metrics other = (Metrics) arg1;
          requestStartTimeEpochMs_ = visitor.n(requestStartTimeEpochMs_ != 0L, requestStartTimeEpochMs_,
              other.requestStartTimeEpochMs_ != 0L, other.requestStartTimeEpochMs_);
          connection_ = visitor.b(connection_, other.connection_);
          audioInit_ = visitor.b(audioInit_, other.audioInit_);
          audioDataSend_ = visitor.b(audioDataSend_, other.audioDataSend_);
          asrFirstAudioDataToFirstPartial_ = visitor.b(asrFirstAudioDataToFirstPartial_,
              other.asrFirstAudioDataToFirstPartial_);
          asrLastAudioDataToFinal_ = visitor.b(asrLastAudioDataToFinal_, other.asrLastAudioDataToFinal_);
          appContext_ = visitor.b(appContext_, other.appContext_);
          requestToFirstPlatformEvent_ = visitor.b(requestToFirstPlatformEvent_,
              other.requestToFirstPlatformEvent_);
          // Repeated fields go through visitor.k, single messages through visitor.b, and the long
          // through visitor.n with nonzero as its presence flag.
          clientFunctionCalls_ = visitor.k(clientFunctionCalls_, other.clientFunctionCalls_);
          webviewInit_ = visitor.b(webviewInit_, other.webviewInit_);
          webviewLoad_ = visitor.b(webviewLoad_, other.webviewLoad_);
          webviewSendEvents_ = visitor.b(webviewSendEvents_, other.webviewSendEvents_);
          webviewLastEventToOnReady_ = visitor.b(webviewLastEventToOnReady_,
              other.webviewLastEventToOnReady_);
          ttsReceive_ = visitor.k(ttsReceive_, other.ttsReceive_);
          // bitField0_ is OR'd in only when the visitor is o.i_2.a; any other visitor leaves it as
          // it was.
          if (visitor == o.i_2.a) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          d.c.g.g_2 input = (d.c.g.g_2) arg0;
          l_2 extensionRegistry = (l_2) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.B();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  requestStartTimeEpochMs_ = input.D();
                  break;
                // Tags 18 to 106, except 74, are the single TimeRange fields 2 to 13, all wire
                // type 2, for example 18 = 2 << 3 | 2. A repeat on the wire merges into the
                // earlier value. Reading {startTimeMs 100} and then {durationMs 40} for field 2
                // leaves connection_ as {100, 40}.
                case 18: {
                  TimeRange.Builder subBuilder = null;
                  if (connection_ != null) {
                    subBuilder = (TimeRange.Builder) connection_.toBuilder();
                  }
                  connection_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(connection_);
                    connection_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 26: {
                  TimeRange.Builder subBuilder = null;
                  if (audioInit_ != null) {
                    subBuilder = (TimeRange.Builder) audioInit_.toBuilder();
                  }
                  audioInit_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(audioInit_);
                    audioInit_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 34: {
                  TimeRange.Builder subBuilder = null;
                  if (audioDataSend_ != null) {
                    subBuilder = (TimeRange.Builder) audioDataSend_.toBuilder();
                  }
                  audioDataSend_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(audioDataSend_);
                    audioDataSend_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 42: {
                  TimeRange.Builder subBuilder = null;
                  if (asrFirstAudioDataToFirstPartial_ != null) {
                    subBuilder = (TimeRange.Builder) asrFirstAudioDataToFirstPartial_.toBuilder();
                  }
                  asrFirstAudioDataToFirstPartial_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(asrFirstAudioDataToFirstPartial_);
                    asrFirstAudioDataToFirstPartial_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 50: {
                  TimeRange.Builder subBuilder = null;
                  if (asrLastAudioDataToFinal_ != null) {
                    subBuilder = (TimeRange.Builder) asrLastAudioDataToFinal_.toBuilder();
                  }
                  asrLastAudioDataToFinal_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(asrLastAudioDataToFinal_);
                    asrLastAudioDataToFinal_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 58: {
                  TimeRange.Builder subBuilder = null;
                  if (appContext_ != null) {
                    subBuilder = (TimeRange.Builder) appContext_.toBuilder();
                  }
                  appContext_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(appContext_);
                    appContext_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 66: {
                  TimeRange.Builder subBuilder = null;
                  if (requestToFirstPlatformEvent_ != null) {
                    subBuilder = (TimeRange.Builder) requestToFirstPlatformEvent_.toBuilder();
                  }
                  requestToFirstPlatformEvent_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(requestToFirstPlatformEvent_);
                    requestToFirstPlatformEvent_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                // Tag 74 = 9 << 3 | 2. Each occurrence appends one TimeRange, so the order on the
                // wire becomes the list order. The same t1() check as
                // ensureClientFunctionCallsIsMutable runs before the add.
                case 74: {
                  if (!clientFunctionCalls_.t1()) {
                    clientFunctionCalls_ = o.mutableCopy(clientFunctionCalls_);
                  }
                  clientFunctionCalls_.add(input.r(TimeRange.parser(), extensionRegistry));
                  break;
                }
                case 82: {
                  TimeRange.Builder subBuilder = null;
                  if (webviewInit_ != null) {
                    subBuilder = (TimeRange.Builder) webviewInit_.toBuilder();
                  }
                  webviewInit_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(webviewInit_);
                    webviewInit_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 90: {
                  TimeRange.Builder subBuilder = null;
                  if (webviewLoad_ != null) {
                    subBuilder = (TimeRange.Builder) webviewLoad_.toBuilder();
                  }
                  webviewLoad_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(webviewLoad_);
                    webviewLoad_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 98: {
                  TimeRange.Builder subBuilder = null;
                  if (webviewSendEvents_ != null) {
                    subBuilder = (TimeRange.Builder) webviewSendEvents_.toBuilder();
                  }
                  webviewSendEvents_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(webviewSendEvents_);
                    webviewSendEvents_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                case 106: {
                  TimeRange.Builder subBuilder = null;
                  if (webviewLastEventToOnReady_ != null) {
                    subBuilder = (TimeRange.Builder) webviewLastEventToOnReady_.toBuilder();
                  }
                  webviewLastEventToOnReady_ = input.r(TimeRange.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(webviewLastEventToOnReady_);
                    webviewLastEventToOnReady_ = subBuilder.buildPartial_2();
                  }
                  break;
                }
                // Tag 114 = 14 << 3 | 2; same append rule as field 9, applied to ttsReceive_.
                case 114: {
                  if (!ttsReceive_.t1()) {
                    ttsReceive_ = o.mutableCopy(ttsReceive_);
                  }
                  ttsReceive_.add(input.r(TimeRange.parser(), extensionRegistry));
                  break;
                }
                default:
                  if (!input.H(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (r e) {
              throw new RuntimeException(e.h(this));
            } catch (IOException e) {
              throw new RuntimeException(new r(e.getMessage()).h(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          z<Metrics> parser = PARSER;
          if (parser == null) {
            synchronized (Metrics.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new o.c_2<Metrics>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The same single immutable default as in the outer class. The merge methods of fields 2 to 8
     * and 10 to 13 compare against TimeRange's default by reference.
     */
    private static final Metrics DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Metrics();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Metrics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile z<Metrics> PARSER;

    public static z<Metrics> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }


  /**
   * Read-side view shared by Metrics and its Builder. The single TimeRange getters return the
   * default instance when the field is unset, so pair them with the matching has method.
   */
  public interface MetricsOrBuilder extends x {
    Metrics.TimeRange getAppContext();

    Metrics.TimeRange getAsrFirstAudioDataToFirstPartial();

    Metrics.TimeRange getAsrLastAudioDataToFinal();

    Metrics.TimeRange getAudioDataSend();

    Metrics.TimeRange getAudioInit();

    Metrics.TimeRange getClientFunctionCalls(int index);

    int getClientFunctionCallsCount();

    List<Metrics.TimeRange> getClientFunctionCallsList();

    Metrics.TimeRange getConnection();

    @Override
    w getDefaultInstanceForType();

    long getRequestStartTimeEpochMs();

    Metrics.TimeRange getRequestToFirstPlatformEvent();

    Metrics.TimeRange getTtsReceive(int index);

    int getTtsReceiveCount();

    List<Metrics.TimeRange> getTtsReceiveList();

    Metrics.TimeRange getWebviewInit();

    Metrics.TimeRange getWebviewLastEventToOnReady();

    Metrics.TimeRange getWebviewLoad();

    Metrics.TimeRange getWebviewSendEvents();

    boolean hasAppContext();

    boolean hasAsrFirstAudioDataToFirstPartial();

    boolean hasAsrLastAudioDataToFinal();

    boolean hasAudioDataSend();

    boolean hasAudioInit();

    boolean hasConnection();

    boolean hasRequestToFirstPlatformEvent();

    boolean hasWebviewInit();

    boolean hasWebviewLastEventToOnReady();

    boolean hasWebviewLoad();

    boolean hasWebviewSendEvents();

    @Override
    boolean isInitialized();
  }

}
