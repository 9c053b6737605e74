package com.tellerix.protos.metrics;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with a conversation id, a numeric request id, a deprecated string request id and one
 * Metrics block, as fields 1 to 4. Its setters are private, so values change only through Builder.
 */
public final class MetricsRequest extends
    GeneratedMessageLite<MetricsRequest, MetricsRequest.Builder> implements
    MetricsRequestOrBuilder {
  private int memoizedSerializedSize = -1;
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
  public ByteString
      getConversationIdBytes() {
    return ByteString.copyFromUtf8(conversationId_);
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
      ByteString value) {
    Objects.requireNonNull(value);
    // The UTF-8 check runs before the assignment, so bytes that fail it leave conversationId_
    // unchanged.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    conversationId_ = value.toStringUtf8();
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
        Metrics.newBuilder(metrics_).mergeFrom(value).buildPartial();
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
  public ByteString
      getRequestIdStrBytes() {
    return ByteString.copyFromUtf8(requestIdStr_);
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
      ByteString value) {
    Objects.requireNonNull(value);
    // Same UTF-8 rule as setConversationIdBytes: bytes that fail the check leave requestIdStr_
    // unchanged.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    requestIdStr_ = value.toStringUtf8();
  }

  public static MetricsRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MetricsRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MetricsRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MetricsRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetricsRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MetricsRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetricsRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MetricsRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a length prefix ahead of the message, so several messages can follow one another in one
   * stream. parseFrom instead takes the whole input as a single message.
   */
  public static MetricsRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MetricsRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Fields equal to their default (empty string, 0, null message) are not written, so a requestId
   * of 0 and an unset requestId look the same on the wire. Fields go out in field-number order.
   * Each condition here must match the one in getSerializedSize, or the size computed ahead of
   * writing will not fit what is written.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!conversationId_.isEmpty()) {
      output.writeString(1, getConversationId());
    }
    if (requestId_ != 0L) {
      output.writeUInt64(2, requestId_);
    }
    // The test is on null, not on content. After setMetrics(Metrics.getDefaultInstance()), field 3
    // is still written as tag 26 with length 0, two bytes in all.
    if (metrics_ != null) {
      output.writeMessage(3, getMetrics());
    }
    if (!requestIdStr_.isEmpty()) {
      output.writeString(4, getRequestIdStr());
    }
    unknownFields.writeTo(output);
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
      size += CodedOutputStream
        .computeStringSize(1, getConversationId());
    }
    if (requestId_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(2, requestId_);
    }
    if (metrics_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getMetrics());
    }
    if (!requestIdStr_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getRequestIdStr());
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Starts from DEFAULT_INSTANCE's builder. The prototype overload then merges prototype in, so
   * fields unset in prototype stay at default.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MetricsRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable front for MetricsRequest. Every mutator calls copyOnWrite() before touching instance,
   * and the message's private setters make the change. A new mutator must keep that order.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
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
    public ByteString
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
        ByteString value) {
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
    public ByteString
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
        ByteString value) {
      copyOnWrite();
      instance.setRequestIdStrBytes(value);
      return this;
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MetricsRequest();
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"conversationId_", "requestId_", "metrics_", "requestIdStr_"};
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\t\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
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
        Parser<MetricsRequest> parser = PARSER;
        if (parser == null) {
          synchronized (MetricsRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<MetricsRequest>(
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
    GeneratedMessageLite.registerDefaultInstance(MetricsRequest.class, DEFAULT_INSTANCE);
  }

  public static MetricsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in GET_PARSER; volatile for the double-checked read there.
   */
  private static volatile Parser<MetricsRequest> PARSER;

  public static Parser<MetricsRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  /**
   * Timing data for one request. It holds a start time in epoch milliseconds, single TimeRange
   * fields 2 to 8 and 10 to 13, and two repeated TimeRange lists, fields 9 and 14.
   */
  public static final class Metrics extends
      GeneratedMessageLite<
        Metrics, Metrics.Builder> implements
      MetricsOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Both repeated fields start as empty lists, never null. The size, write and parse code calls
     * size(), get() and t1() on them directly.
     */
    private Metrics() {
      clientFunctionCalls_ = GeneratedMessageLite.emptyProtobufList();
      ttsReceive_ = emptyProtobufList();
    }
    /**
     * Three scalar fields: startTimeMs and durationMs as int, and the incomplete flag.
     */
    public static final class TimeRange extends
        GeneratedMessageLite<
          TimeRange, TimeRange.Builder> implements
        TimeRangeOrBuilder {
      private int memoizedSerializedSize = -1;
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
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TimeRange parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static TimeRange parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TimeRange parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TimeRange parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static TimeRange parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static TimeRange parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static TimeRange parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static TimeRange parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static TimeRange parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Each field is written only when it differs from its default. A TimeRange with all three at
       * default encodes to zero bytes.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        if (startTimeMs_ != 0) {
          output.writeUInt32(1, startTimeMs_);
        }
        if (durationMs_ != 0) {
          output.writeUInt32(2, durationMs_);
        }
        // Only true is written; false and unset read back the same.
        if (incomplete_ != false) {
          output.writeBool(3, incomplete_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (startTimeMs_ != 0) {
          size += CodedOutputStream
            .computeUInt32Size(1, startTimeMs_);
        }
        if (durationMs_ != 0) {
          size += CodedOutputStream
            .computeUInt32Size(2, durationMs_);
        }
        if (incomplete_ != false) {
          size += CodedOutputStream
            .computeBoolSize(3, incomplete_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(TimeRange prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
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
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new TimeRange();
          }
          case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
          }
          case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {"startTimeMs_", "durationMs_", "incomplete_"};
              String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<TimeRange> parser = PARSER;
            if (parser == null) {
              synchronized (TimeRange.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER =
                      parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser<TimeRange>(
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
        GeneratedMessageLite.registerDefaultInstance(TimeRange.class, DEFAULT_INSTANCE);
      }

      public static TimeRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<TimeRange> PARSER;

      public static Parser<TimeRange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

    }

    /**
     * Read-side view shared by TimeRange and its Builder.
     */
    public interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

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
          TimeRange.newBuilder(connection_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(audioInit_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(audioDataSend_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(asrFirstAudioDataToFirstPartial_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(asrLastAudioDataToFinal_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(appContext_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(requestToFirstPlatformEvent_).mergeFrom(value).buildPartial();
      } else {
        requestToFirstPlatformEvent_ = value;
      }
    }
    private void clearRequestToFirstPlatformEvent() {
      requestToFirstPlatformEvent_ = null;
    }

    public static final int CLIENTFUNCTIONCALLS_FIELD_NUMBER = 9;
    private Internal.ProtobufList<TimeRange> clientFunctionCalls_;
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
      Internal.ProtobufList<TimeRange> tmp = clientFunctionCalls_;
      if (!tmp.isModifiable()) {
        clientFunctionCalls_ = GeneratedMessageLite.mutableCopy(tmp);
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
      AbstractMessageLite.addAll(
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
          TimeRange.newBuilder(webviewInit_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(webviewLoad_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(webviewSendEvents_).mergeFrom(value).buildPartial();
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
          TimeRange.newBuilder(webviewLastEventToOnReady_).mergeFrom(value).buildPartial();
      } else {
        webviewLastEventToOnReady_ = value;
      }
    }
    private void clearWebviewLastEventToOnReady() {
      webviewLastEventToOnReady_ = null;
    }

    public static final int TTSRECEIVE_FIELD_NUMBER = 14;
    private Internal.ProtobufList<TimeRange> ttsReceive_;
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
      Internal.ProtobufList<TimeRange> tmp = ttsReceive_;
      if (!tmp.isModifiable()) {
        ttsReceive_ = GeneratedMessageLite.mutableCopy(tmp);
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
      AbstractMessageLite.addAll(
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
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metrics parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metrics parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metrics parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metrics parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Metrics parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metrics parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Metrics parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metrics parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Metrics parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Fields go out in order 1 to 14. A TimeRange field is written whenever it is non-null, even
     * if everything inside it is default, and each list element goes out as its own entry.
     * getSerializedSize must test the same conditions.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (requestStartTimeEpochMs_ != 0L) {
        output.writeUInt64(1, requestStartTimeEpochMs_);
      }
      if (connection_ != null) {
        output.writeMessage(2, getConnection());
      }
      if (audioInit_ != null) {
        output.writeMessage(3, getAudioInit());
      }
      if (audioDataSend_ != null) {
        output.writeMessage(4, getAudioDataSend());
      }
      if (asrFirstAudioDataToFirstPartial_ != null) {
        output.writeMessage(5, getAsrFirstAudioDataToFirstPartial());
      }
      if (asrLastAudioDataToFinal_ != null) {
        output.writeMessage(6, getAsrLastAudioDataToFinal());
      }
      if (appContext_ != null) {
        output.writeMessage(7, getAppContext());
      }
      if (requestToFirstPlatformEvent_ != null) {
        output.writeMessage(8, getRequestToFirstPlatformEvent());
      }
      // An empty list writes nothing; otherwise each element becomes its own field-9 entry, in
      // list order.
      for (int i = 0; i < clientFunctionCalls_.size(); i++) {
        output.writeMessage(9, clientFunctionCalls_.get(i));
      }
      if (webviewInit_ != null) {
        output.writeMessage(10, getWebviewInit());
      }
      if (webviewLoad_ != null) {
        output.writeMessage(11, getWebviewLoad());
      }
      if (webviewSendEvents_ != null) {
        output.writeMessage(12, getWebviewSendEvents());
      }
      if (webviewLastEventToOnReady_ != null) {
        output.writeMessage(13, getWebviewLastEventToOnReady());
      }
      for (int i = 0; i < ttsReceive_.size(); i++) {
        output.writeMessage(14, ttsReceive_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (requestStartTimeEpochMs_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, requestStartTimeEpochMs_);
      }
      if (connection_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getConnection());
      }
      if (audioInit_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getAudioInit());
      }
      if (audioDataSend_ != null) {
        size += CodedOutputStream
          .computeMessageSize(4, getAudioDataSend());
      }
      if (asrFirstAudioDataToFirstPartial_ != null) {
        size += CodedOutputStream
          .computeMessageSize(5, getAsrFirstAudioDataToFirstPartial());
      }
      if (asrLastAudioDataToFinal_ != null) {
        size += CodedOutputStream
          .computeMessageSize(6, getAsrLastAudioDataToFinal());
      }
      if (appContext_ != null) {
        size += CodedOutputStream
          .computeMessageSize(7, getAppContext());
      }
      if (requestToFirstPlatformEvent_ != null) {
        size += CodedOutputStream
          .computeMessageSize(8, getRequestToFirstPlatformEvent());
      }
      // Each element adds its own tag and length. Three empty TimeRange entries in field 9 add 6
      // bytes, two per entry.
      for (int i = 0; i < clientFunctionCalls_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(9, clientFunctionCalls_.get(i));
      }
      if (webviewInit_ != null) {
        size += CodedOutputStream
          .computeMessageSize(10, getWebviewInit());
      }
      if (webviewLoad_ != null) {
        size += CodedOutputStream
          .computeMessageSize(11, getWebviewLoad());
      }
      if (webviewSendEvents_ != null) {
        size += CodedOutputStream
          .computeMessageSize(12, getWebviewSendEvents());
      }
      if (webviewLastEventToOnReady_ != null) {
        size += CodedOutputStream
          .computeMessageSize(13, getWebviewLastEventToOnReady());
      }
      for (int i = 0; i < ttsReceive_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(14, ttsReceive_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Metrics prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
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
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Metrics();
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"requestStartTimeEpochMs_", "connection_", "audioInit_", "audioDataSend_", "asrFirstAudioDataToFirstPartial_", "asrLastAudioDataToFinal_", "appContext_", "requestToFirstPlatformEvent_", "clientFunctionCalls_", TimeRange.class, "webviewInit_", "webviewLoad_", "webviewSendEvents_", "webviewLastEventToOnReady_", "ttsReceive_", TimeRange.class};
            String info = "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0002\u0000\u0001\u0003\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\u001b\n\t\u000b\t\f\t\r\t\u000e\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Metrics> parser = PARSER;
          if (parser == null) {
            synchronized (Metrics.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<Metrics>(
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
      GeneratedMessageLite.registerDefaultInstance(Metrics.class, DEFAULT_INSTANCE);
    }

    public static Metrics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Metrics> PARSER;

    public static Parser<Metrics> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }


  /**
   * Read-side view shared by Metrics and its Builder. The single TimeRange getters return the
   * default instance when the field is unset, so pair them with the matching has method.
   */
  public interface MetricsOrBuilder extends MessageLiteOrBuilder {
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
    MessageLite getDefaultInstanceForType();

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
