package com.tellerix.protos.asr2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Objects;
import com.tellerix.protos.shared.GeoPosition;
import com.google.protobuf.AbstractMessageLite;
import java.util.List;
import com.tellerix.protos.codec.AudioCodec;

/**
 * Protobuf type {@code com.tellerix.protos.asr2.Asr2Request}
 */
public final class Asr2Request extends
        GeneratedMessageLite<Asr2Request, Asr2Request.Builder> implements
        Asr2RequestOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Instances come only from DEFAULT_INSTANCE and NEW_MUTABLE_INSTANCE. Changes go through
     * Builder, since the message's own setters are private.
     */
    private Asr2Request() {
    }

    /**
     * Constants are declared out of numeric order (VOCABDATAEVENT is 4 but comes before
     * ABORTSESSIONEVENT at 3), so ordinal() does not match the field number. Use getNumber() and
     * forNumber() for anything that must match the wire.
     */
    public enum TypeCase
            implements Internal.EnumLite {
        INITEVENT(1),
        AUDIODATAEVENT(2),
        VOCABDATAEVENT(4),
        ABORTSESSIONEVENT(3),
        TYPE_NOT_SET(0);
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TypeCase valueOf(int value) {
            // Gives the same result as forNumber, including null for unknown numbers.
            return forNumber(value);
        }

        public int getNumber() {
            return this.value;
        }

        /**
         * Looks up by field number, not declaration order. Any number other than 0 to 4 gives null
         * rather than throwing.
         */
        public static TypeCase forNumber(int value) {
            if (value == 0) return TYPE_NOT_SET;
            if (value == 1) return INITEVENT;
            if (value == 2) return AUDIODATAEVENT;
            if (value == 3) return ABORTSESSIONEVENT;
            if (value == 4) return VOCABDATAEVENT;
            return null;
        }
    }

    // Field number of the set oneof member (0 when none is set) and its value.
    private int typeCase_ = 0;
    /**
     * Holds the Init, AudioData, AbortSession or VocabData that matches typeCase_. Readers cast it
     * only after checking typeCase_.
     */
    private Object type_;

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(typeCase_);
    }

    private void clearType() {
        typeCase_ = 0;
        type_ = null;
    }

    public static final int INITEVENT_FIELD_NUMBER = 1;

    /**
     * Never returns null. When another member or none is set, the default Init is returned
     * instead.
     */
    public Init getInitEvent() {
        if (typeCase_ == 1) {
            return (Init) type_;
        }
        return Init.getDefaultInstance();
    }

    /**
     * Setting any member overwrites type_, which discards whichever member was set before.
     */
    private void setInitEvent(Init value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 1;
    }

    /**
     * A null builder fails on build() with a NullPointerException before any state changes.
     */
    private void setInitEvent(
            Init.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 1;
    }

    /**
     * Merges field by field only when this member is already set and is not the shared default
     * instance, compared by identity. Otherwise value replaces whatever member was held before.
     */
    private void mergeInitEvent(Init value) {
        if (typeCase_ == 1 &&
                type_ != Init.getDefaultInstance()) {
            type_ = Init.newBuilder((Init) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 1;
    }

    /**
     * Does nothing when another member is set, so clearing one member never drops a different one.
     */
    private void clearInitEvent() {
        if (typeCase_ == 1) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int AUDIODATAEVENT_FIELD_NUMBER = 2;

    public AudioData getAudioDataEvent() {
        if (typeCase_ == 2) {
            return (AudioData) type_;
        }
        return AudioData.getDefaultInstance();
    }

    private void setAudioDataEvent(AudioData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 2;
    }

    private void setAudioDataEvent(
            AudioData.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 2;
    }

    private void mergeAudioDataEvent(AudioData value) {
        if (typeCase_ == 2 &&
                type_ != AudioData.getDefaultInstance()) {
            type_ = AudioData.newBuilder((AudioData) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 2;
    }

    private void clearAudioDataEvent() {
        if (typeCase_ == 2) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int ABORTSESSIONEVENT_FIELD_NUMBER = 3;

    public AbortSession getAbortSessionEvent() {
        if (typeCase_ == 3) {
            return (AbortSession) type_;
        }
        return AbortSession.getDefaultInstance();
    }

    private void setAbortSessionEvent(AbortSession value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 3;
    }

    private void setAbortSessionEvent(
            AbortSession.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 3;
    }

    private void mergeAbortSessionEvent(AbortSession value) {
        if (typeCase_ == 3 &&
                type_ != AbortSession.getDefaultInstance()) {
            type_ = AbortSession.newBuilder((AbortSession) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 3;
    }

    private void clearAbortSessionEvent() {
        if (typeCase_ == 3) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int VOCABDATAEVENT_FIELD_NUMBER = 4;

    public VocabData getVocabDataEvent() {
        if (typeCase_ == 4) {
            return (VocabData) type_;
        }
        return VocabData.getDefaultInstance();
    }

    private void setVocabDataEvent(VocabData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
        typeCase_ = 4;
    }

    private void setVocabDataEvent(
            VocabData.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 4;
    }

    private void mergeVocabDataEvent(VocabData value) {
        if (typeCase_ == 4 &&
                type_ != VocabData.getDefaultInstance()) {
            type_ = VocabData.newBuilder((VocabData) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 4;
    }

    private void clearVocabDataEvent() {
        if (typeCase_ == 4) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached, and -1 means it has not been computed yet. The mutators here do not
        // reset the cache, so they must only run before the size is first taken.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // At most one branch adds to the size, since typeCase_ holds a single field number.
        if (typeCase_ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (Init) type_);
        }
        if (typeCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (AudioData) type_);
        }
        if (typeCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (AbortSession) type_);
        }
        if (typeCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (VocabData) type_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes at most one member. Nothing is written when typeCase_ is 0, which gives an empty
        // encoding.
        if (typeCase_ == 1) {
            output.writeMessage(1, (Init) type_);
        }
        if (typeCase_ == 2) {
            output.writeMessage(2, (AudioData) type_);
        }
        if (typeCase_ == 3) {
            output.writeMessage(3, (AbortSession) type_);
        }
        if (typeCase_ == 4) {
            output.writeMessage(4, (VocabData) type_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * All parseFrom overloads start from DEFAULT_INSTANCE and report malformed input as r.
     */
    public static Asr2Request parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Asr2Request parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Asr2Request parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Asr2Request parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Asr2Request parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Request parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix before the message, so several messages can be read from one stream in
     * turn.
     */
    public static Asr2Request parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Request parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Asr2Request parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Request parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each call returns a new builder started from the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's set member, if any, into a new builder through mergeFrom.
     */
    public static Builder newBuilder(Asr2Request prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.tellerix.protos.asr2.Asr2Request}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Asr2Request, Builder> implements
            Asr2RequestOrBuilder {
        // Construct using com.tellerix.protos.asr2.Asr2Request.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public TypeCase getTypeCase() {
            return instance.getTypeCase();
        }

        public Builder clearType() {
            // Every Builder mutator calls copyOnWrite() before touching instance.
            copyOnWrite();
            instance.clearType();
            return this;
        }


        public Init getInitEvent() {
            return instance.getInitEvent();
        }

        public Builder setInitEvent(Init value) {
            copyOnWrite();
            instance.setInitEvent(value);
            return this;
        }

        public Builder setInitEvent(
                Init.Builder builderForValue) {
            copyOnWrite();
            instance.setInitEvent(builderForValue);
            return this;
        }

        public Builder mergeInitEvent(Init value) {
            copyOnWrite();
            instance.mergeInitEvent(value);
            return this;
        }

        public Builder clearInitEvent() {
            copyOnWrite();
            instance.clearInitEvent();
            return this;
        }


        public AudioData getAudioDataEvent() {
            return instance.getAudioDataEvent();
        }

        public Builder setAudioDataEvent(AudioData value) {
            copyOnWrite();
            instance.setAudioDataEvent(value);
            return this;
        }

        public Builder setAudioDataEvent(
                AudioData.Builder builderForValue) {
            copyOnWrite();
            instance.setAudioDataEvent(builderForValue);
            return this;
        }

        public Builder mergeAudioDataEvent(AudioData value) {
            copyOnWrite();
            instance.mergeAudioDataEvent(value);
            return this;
        }

        public Builder clearAudioDataEvent() {
            copyOnWrite();
            instance.clearAudioDataEvent();
            return this;
        }


        public AbortSession getAbortSessionEvent() {
            return instance.getAbortSessionEvent();
        }

        public Builder setAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.setAbortSessionEvent(value);
            return this;
        }

        public Builder setAbortSessionEvent(
                AbortSession.Builder builderForValue) {
            copyOnWrite();
            instance.setAbortSessionEvent(builderForValue);
            return this;
        }

        public Builder mergeAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.mergeAbortSessionEvent(value);
            return this;
        }

        public Builder clearAbortSessionEvent() {
            copyOnWrite();
            instance.clearAbortSessionEvent();
            return this;
        }


        public VocabData getVocabDataEvent() {
            return instance.getVocabDataEvent();
        }

        public Builder setVocabDataEvent(VocabData value) {
            copyOnWrite();
            instance.setVocabDataEvent(value);
            return this;
        }

        public Builder setVocabDataEvent(
                VocabData.Builder builderForValue) {
            copyOnWrite();
            instance.setVocabDataEvent(builderForValue);
            return this;
        }

        public Builder mergeVocabDataEvent(VocabData value) {
            copyOnWrite();
            instance.mergeVocabDataEvent(value);
            return this;
        }

        public Builder clearVocabDataEvent() {
            copyOnWrite();
            instance.clearVocabDataEvent();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Gives a new mutable instance with no member set, for builders and parsing to
                // fill.
                return new Asr2Request();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // There are no repeated or map fields, so there is nothing to freeze.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", Init.class, AudioData.class, AbortSession.class, VocabData.class};
                String info = "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // This is double-checked locking. PARSER is volatile, so the instance built inside
                // the lock is visible to threads that skip the lock, and it is created at most
                // once.
                if (PARSER == null) {
                    synchronized (Asr2Request.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * This shared instance has no member set. Getters, parseFrom and newBuilder all start from it.
     */
    private static final Asr2Request DEFAULT_INSTANCE = new Asr2Request();

    static {
        // It is frozen before any other code can obtain it through getDefaultInstance.
        GeneratedMessageLite.registerDefaultInstance(Asr2Request.class, DEFAULT_INSTANCE);
    }

    public static Asr2Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Asr2Request> PARSER;

    public static Parser<Asr2Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

  public interface AbortSessionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getReason();
    ByteString
        getReasonBytes();

    @Override
    boolean isInitialized();
  }

  /**
   * AbortSession holds one string field, reason, as field 1.
   */
  public  static final class AbortSession extends
      GeneratedMessageLite<
        AbortSession, AbortSession.Builder> implements
      AbortSessionOrBuilder {
    private int memoizedSerializedSize = -1;
    private static volatile Parser<AbortSession> PARSER;
    public static final int REASON_FIELD_NUMBER = 1;
    private static final AbortSession DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AbortSession();
      GeneratedMessageLite.registerDefaultInstance(AbortSession.class, DEFAULT_INSTANCE);
    }
    private String reason_ = "";

    private AbortSession() {}

    /**
     * Resets to the default instance's reason, the empty string, which writeTo then omits.
     */
    private void clearReason() {
      reason_ = getDefaultInstance().getReason();
    }

    public static AbortSession getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static AbortSession parseDelimitedFrom(InputStream stream)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static AbortSession parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AbortSession> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void setReason(String value) {
      Objects.requireNonNull(value);
      this.reason_ = value;
    }

    private void setReasonBytes(ByteString value) {
      Objects.requireNonNull(value);
      // The check runs before the assignment, so invalid UTF-8 throws and leaves reason_
      // unchanged.
      checkByteStringIsUtf8(value);
      reason_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new AbortSession();
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"reason_"};
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER:
          // Lazy creation with a second check under the lock, so only one parser is built. PARSER
          // is volatile, so a thread that sees it non-null also sees the finished parser.
          if (PARSER == null) {
            synchronized (AbortSession.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public String getReason() {
      return reason_;
    }

    @Override
    public ByteString getReasonBytes() {
      // Encodes a new ByteString on every call.
      return ByteString.copyFromUtf8(reason_);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size is not yet computed. The result is cached on the first call,
      // so it stays correct only if the message does not change afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // An empty reason is not written, so it adds 0 bytes. A non-empty one costs the tag, a
      // length prefix and the UTF-8 bytes; "ok" gives 1 + 1 + 2 = 4.
      if (!reason_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getReason());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Must skip an empty reason just as getSerializedSize does, or the cached size would
      // disagree with the bytes written.
      if (!reason_.isEmpty()) {
        output.writeString(1, getReason());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Starts from the default and merges the prototype in; fields empty in the prototype stay at
     * their defaults.
     */
    public static Builder newBuilder(AbortSession prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AbortSession parseDelimitedFrom(
        InputStream stream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static AbortSession parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AbortSession parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AbortSession parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AbortSession parseFrom(InputStream stream)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static AbortSession parseFrom(
        InputStream stream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static AbortSession parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AbortSession parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public  static final class Builder extends
        GeneratedMessageLite.Builder<
          AbortSession, Builder> implements
        AbortSessionOrBuilder {

      /**
       * Each mutator calls copyOnWrite first, so a message already returned by build() is not
       * changed.
       */
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }

      @Override
      public String getReason() {
        return instance.getReason();
      }

      @Override
      public ByteString
          getReasonBytes() {
        return instance.getReasonBytes();
      }

      public Builder setReason(
          String value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }

      public Builder setReasonBytes(
          ByteString value) {
        copyOnWrite();
        instance.setReasonBytes(value);
        return this;
      }

      private Builder() {
        super(AbortSession.DEFAULT_INSTANCE);
      }
    }
  }

  public interface VoiceEnrollmentOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    VoiceEnrollment.EnrollmentMethodCase getEnrollmentMethodCase();

    VoiceEnrollment.Enrollment getEnrollmentResult();

    VoiceEnrollment.Enrollment getNewEnrollment();

    VoiceEnrollment.ResetEnrollment getResetEnrollment();

    @Override
    boolean isInitialized();
  }

  /**
   * VoiceEnrollment holds at most one of three fields as a oneof: newEnrollment (1),
   * enrollmentResult (2) or resetEnrollment (3). The case numbers equal the field numbers.
   */
  public  static final class VoiceEnrollment extends
      GeneratedMessageLite<
        VoiceEnrollment, VoiceEnrollment.Builder> implements
      VoiceEnrollmentOrBuilder {
private int memoizedSerializedSize = -1;

    public enum EnrollmentMethodCase
        implements Internal.EnumLite {
      NEWENROLLMENT(1),
      ENROLLMENTRESULT(2),
      RESETENROLLMENT(3),
      ENROLLMENTMETHOD_NOT_SET(0);
      private final int value;
      private EnrollmentMethodCase(int value) {
        this.value = value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static EnrollmentMethodCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number outside 0 to 3.
       */
      public static EnrollmentMethodCase forNumber(int value) {
        switch (value) {
          case 1: return NEWENROLLMENT;
          case 2: return ENROLLMENTRESULT;
          case 3: return RESETENROLLMENT;
          case 0: return ENROLLMENTMETHOD_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public static final int ENROLLMENTRESULT_FIELD_NUMBER = 2;
    public static final int NEWENROLLMENT_FIELD_NUMBER = 1;
    private static volatile Parser<VoiceEnrollment> PARSER;
    public static final int RESETENROLLMENT_FIELD_NUMBER = 3;
    private static final VoiceEnrollment DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VoiceEnrollment();
      GeneratedMessageLite.registerDefaultInstance(VoiceEnrollment.class, DEFAULT_INSTANCE);
    }
    // Holds the message of whichever oneof field is set; enrollmentMethodCase_ is its field number.
    private Object enrollmentMethod_;
    private int enrollmentMethodCase_ = 0;

    private VoiceEnrollment() {}

    /**
     * Resets the whole oneof, whichever field is set.
     */
    private void clearEnrollmentMethod() {
      enrollmentMethodCase_ = 0;
      enrollmentMethod_ = null;
    }

    /**
     * Clears only when case 2 is active; if another field of the oneof is set, it is left intact.
     */
    private void clearEnrollmentResult() {
      if (enrollmentMethodCase_ == 2) {
        enrollmentMethodCase_ = 0;
        enrollmentMethod_ = null;
      }
    }

    private void clearNewEnrollment() {
      if (enrollmentMethodCase_ == 1) {
        enrollmentMethodCase_ = 0;
        enrollmentMethod_ = null;
      }
    }

    private void clearResetEnrollment() {
      if (enrollmentMethodCase_ == 3) {
        enrollmentMethodCase_ = 0;
        enrollmentMethod_ = null;
      }
    }

    public static VoiceEnrollment getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private void mergeEnrollmentResult(Enrollment value) {
      // When another case is active or the field holds the default instance, value is stored by
      // reference. Otherwise a copy of the held message is merged with value into a new message,
      // so neither input is modified.
      if (enrollmentMethodCase_ == 2 && enrollmentMethod_ != Enrollment.getDefaultInstance()) {
        enrollmentMethod_ = Enrollment.newBuilder((Enrollment) enrollmentMethod_)
            .mergeFrom(value).buildPartial();
      } else {
        enrollmentMethod_ = value;
      }
      enrollmentMethodCase_ = 2;
    }

    private void mergeNewEnrollment(Enrollment value) {
      // Same rule as mergeEnrollmentResult, for case 1.
      if (enrollmentMethodCase_ == 1 && enrollmentMethod_ != Enrollment.getDefaultInstance()) {
        enrollmentMethod_ = Enrollment.newBuilder((Enrollment) enrollmentMethod_)
            .mergeFrom(value).buildPartial();
      } else {
        enrollmentMethod_ = value;
      }
      enrollmentMethodCase_ = 1;
    }

    private void mergeResetEnrollment(ResetEnrollment value) {
      // Same rule as mergeEnrollmentResult, for case 3 with ResetEnrollment.
      if (enrollmentMethodCase_ == 3 && enrollmentMethod_ != ResetEnrollment.getDefaultInstance()) {
        enrollmentMethod_ = ResetEnrollment.newBuilder((ResetEnrollment) enrollmentMethod_)
            .mergeFrom(value).buildPartial();
      } else {
        enrollmentMethod_ = value;
      }
      enrollmentMethodCase_ = 3;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static VoiceEnrollment parseDelimitedFrom(InputStream stream)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static VoiceEnrollment parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<VoiceEnrollment> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Setting any field of the oneof replaces the one held before, whatever its case.
     */
    private void setEnrollmentResult(Enrollment value) {
      Objects.requireNonNull(value);
      enrollmentMethod_ = value;
      enrollmentMethodCase_ = 2;
    }

    private void setNewEnrollment(Enrollment value) {
      Objects.requireNonNull(value);
      enrollmentMethod_ = value;
      enrollmentMethodCase_ = 1;
    }

    private void setResetEnrollment(ResetEnrollment value) {
      Objects.requireNonNull(value);
      enrollmentMethod_ = value;
      enrollmentMethodCase_ = 3;
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new VoiceEnrollment();
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {"enrollmentMethod_", "enrollmentMethodCase_", Enrollment.class, Enrollment.class, ResetEnrollment.class};
            String info = "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER:
          if (PARSER == null) {
            // Same lazy, locked creation as the AbortSession parser.
            synchronized (VoiceEnrollment.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    @Override
    public EnrollmentMethodCase getEnrollmentMethodCase() {
      // The shown code stores only 0 to 3 in enrollmentMethodCase_, so this does not return null
      // here.
      return EnrollmentMethodCase.forNumber(enrollmentMethodCase_);
    }

    @Override
    public Enrollment getEnrollmentResult() {
      // If another case is active, this returns the default Enrollment, never null. Callers must
      // check getEnrollmentMethodCase to tell an unset field from one set to the default.
      if (enrollmentMethodCase_ == 2) {
         return (Enrollment) enrollmentMethod_;
      }
      return Enrollment.getDefaultInstance();
    }

    @Override
    public Enrollment getNewEnrollment() {
      if (enrollmentMethodCase_ == 1) {
        return (Enrollment) enrollmentMethod_;
      }
      return Enrollment.getDefaultInstance();
    }

    @Override
    public ResetEnrollment getResetEnrollment() {
      if (enrollmentMethodCase_ == 3) {
        return (ResetEnrollment) enrollmentMethod_;
      }
      return ResetEnrollment.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
      // Cached as in AbortSession; -1 means not yet computed.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // At most one of these branches runs, since enrollmentMethodCase_ holds a single field
      // number.
      if (enrollmentMethodCase_ == 1) {
        size += CodedOutputStream.computeMessageSize(1, (Enrollment) enrollmentMethod_);
      }
      if (enrollmentMethodCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (Enrollment) enrollmentMethod_);
      }
      if (enrollmentMethodCase_ == 3) {
        size += CodedOutputStream.computeMessageSize(3, (ResetEnrollment) enrollmentMethod_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (enrollmentMethodCase_ == 1) {
        output.writeMessage(1, (Enrollment) enrollmentMethod_);
      }
      if (enrollmentMethodCase_ == 2) {
        output.writeMessage(2, (Enrollment) enrollmentMethod_);
      }
      if (enrollmentMethodCase_ == 3) {
        output.writeMessage(3, (ResetEnrollment) enrollmentMethod_);
      }
      unknownFields.writeTo(output);
    }

    public static Builder newBuilder(VoiceEnrollment prototype) {
      // Same as AbortSession.newBuilder(prototype): a fresh builder with the prototype merged in.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static VoiceEnrollment parseDelimitedFrom(
        InputStream stream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static VoiceEnrollment parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VoiceEnrollment parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VoiceEnrollment parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * These overloads store builderForValue.build() and make no null check, so a null builder
     * fails on the build() call.
     */
    private void setEnrollmentResult(Enrollment.Builder builderForValue) {
      enrollmentMethod_ = builderForValue.build();
      enrollmentMethodCase_ = 2;
    }

    private void setNewEnrollment(Enrollment.Builder builderForValue) {
      enrollmentMethod_ = builderForValue.build();
      enrollmentMethodCase_ = 1;
    }

    private void setResetEnrollment(ResetEnrollment.Builder builderForValue) {
      enrollmentMethod_ = builderForValue.build();
      enrollmentMethodCase_ = 3;
    }

    public static VoiceEnrollment parseFrom(InputStream stream)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static VoiceEnrollment parseFrom(
        InputStream stream, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static VoiceEnrollment parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

        /**
         * Empty message: a ResetEnrollment carries no data, and only its presence in the one-of
         * matters.
         */
        public static final class ResetEnrollment extends GeneratedMessageLite<ResetEnrollment, ResetEnrollment.Builder> implements ResetEnrollmentOrBuilder {
private int memoizedSerializedSize = -1;

            private static final ResetEnrollment DEFAULT_INSTANCE = new ResetEnrollment();

            private static volatile Parser<ResetEnrollment> PARSER;

            static {
                // Freezes the shared default so no caller can mutate the instance that every
                // builder and parser starts from.
                GeneratedMessageLite.registerDefaultInstance(ResetEnrollment.class, DEFAULT_INSTANCE);
            }

            private ResetEnrollment() {
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ResetEnrollment();
                    case NEW_BUILDER:
                        return new Builder();
                    // Any non-null result counts as initialized. With no required fields, this
                    // message is always initialized.
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = null;
                        String info = "\u0000\u0000";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    // falls through: parsing returns the default instance
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        // Double-checked lazy creation. PARSER is volatile, so a thread that sees
                        // it non-null also sees a fully built parser, and at most one is kept.
                        if (PARSER == null) {
                            synchronized (ResetEnrollment.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
                int memoizedSerializedSize = this.memoizedSerializedSize;
                if (memoizedSerializedSize != -1) {
                    return memoizedSerializedSize;
                }
                memoizedSerializedSize = this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = memoizedSerializedSize;
                return memoizedSerializedSize;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                this.unknownFields.writeTo(output);
            }

            public static ResetEnrollment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static final class Builder extends GeneratedMessageLite.Builder<ResetEnrollment, Builder> implements ResetEnrollmentOrBuilder {
                private Builder() {
                    super(ResetEnrollment.DEFAULT_INSTANCE);
                }
            }

            public static Builder newBuilder(ResetEnrollment resetEnrollment) {
                // Starts from the empty default and merges the argument in, so the builder holds a
                // copy and the argument is not modified.
                Builder builder = DEFAULT_INSTANCE.toBuilder();
                builder.mergeFrom(resetEnrollment);
                return builder;
            }

            public static ResetEnrollment parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static ResetEnrollment parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static ResetEnrollment parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ResetEnrollment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ResetEnrollment parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ResetEnrollment parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ResetEnrollment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ResetEnrollment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ResetEnrollment parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ResetEnrollment parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Parser<ResetEnrollment> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface ResetEnrollmentOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<VoiceEnrollment, Builder> implements VoiceEnrollmentOrBuilder {
            /**
             * Each mutator calls copyOnWrite first, so a message already returned by build() is
             * not changed by later edits to this builder.
             */
            public Builder clearEnrollmentMethod() {
                copyOnWrite();
                this.instance.clearEnrollmentMethod();
                return this;
            }

            public Builder clearEnrollmentResult() {
                copyOnWrite();
                this.instance.clearEnrollmentResult();
                return this;
            }

            public Builder clearNewEnrollment() {
                copyOnWrite();
                this.instance.clearNewEnrollment();
                return this;
            }

            public Builder clearResetEnrollment() {
                copyOnWrite();
                this.instance.clearResetEnrollment();
                return this;
            }

            @Override
            public EnrollmentMethodCase getEnrollmentMethodCase() {
                // Getters read through to the builder's current instance, so they reflect edits
                // made so far.
                return this.instance.getEnrollmentMethodCase();
            }

            @Override
            public Enrollment getEnrollmentResult() {
                return this.instance.getEnrollmentResult();
            }

            @Override
            public Enrollment getNewEnrollment() {
                return this.instance.getNewEnrollment();
            }

            @Override
            public ResetEnrollment getResetEnrollment() {
                return this.instance.getResetEnrollment();
            }

            public Builder mergeEnrollmentResult(Enrollment enrollment) {
                copyOnWrite();
                this.instance.mergeEnrollmentResult(enrollment);
                return this;
            }

            public Builder mergeNewEnrollment(Enrollment enrollment) {
                copyOnWrite();
                this.instance.mergeNewEnrollment(enrollment);
                return this;
            }

            public Builder mergeResetEnrollment(ResetEnrollment resetEnrollment) {
                copyOnWrite();
                this.instance.mergeResetEnrollment(resetEnrollment);
                return this;
            }

            public Builder setEnrollmentResult(Enrollment enrollment) {
                copyOnWrite();
                this.instance.setEnrollmentResult(enrollment);
                return this;
            }

            public Builder setNewEnrollment(Enrollment enrollment) {
                copyOnWrite();
                this.instance.setNewEnrollment(enrollment);
                return this;
            }

            public Builder setResetEnrollment(ResetEnrollment resetEnrollment) {
                copyOnWrite();
                this.instance.setResetEnrollment(resetEnrollment);
                return this;
            }

            private Builder() {
                super(VoiceEnrollment.DEFAULT_INSTANCE);
            }

            /**
             * The builder argument is built at the time of this call. Later changes to that
             * builder do not reach this message.
             */
            public Builder setEnrollmentResult(Enrollment.Builder builder) {
                copyOnWrite();
                this.instance.setEnrollmentResult(builder);
                return this;
            }

            public Builder setNewEnrollment(Enrollment.Builder builder) {
                copyOnWrite();
                this.instance.setNewEnrollment(builder);
                return this;
            }

            public Builder setResetEnrollment(ResetEnrollment.Builder builder) {
                copyOnWrite();
                this.instance.setResetEnrollment(builder);
                return this;
            }
        }

        public static VoiceEnrollment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public interface EnrollmentOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            AudioParams getAudioParams();

            String getEnrollmentSampleText();

            ByteString getEnrollmentSampleTextBytes();

            boolean hasAudioParams();

            @Override
            boolean isInitialized();
        }

        /**
         * One enrollment sample: optional audio parameters and the sample text. An empty text is
         * treated as unset and is not written.
         */
        public static final class Enrollment extends GeneratedMessageLite<Enrollment, Enrollment.Builder> implements EnrollmentOrBuilder {
private int memoizedSerializedSize = -1;

            /**
             * Assigned in the static block at the end of the class, which also freezes it.
             */
            private static final Enrollment DEFAULT_INSTANCE;
            public static final int AUDIOPARAMS_FIELD_NUMBER = 1;
            public static final int ENROLLMENTSAMPLETEXT_FIELD_NUMBER = 2;

            private static volatile Parser<Enrollment> PARSER;

            private AudioParams audioParams_;

            /**
             * Starts as the empty string, never null. The setters reject null, so the isEmpty
             * checks below never see null.
             */
            private String enrollmentSampleText_ = "";

            private Enrollment() {
            }

            private void clearAudioParams() {
                this.audioParams_ = null;
            }

            private void clearEnrollmentSampleText() {
                // Resets to the default's text, which is the empty string, so the field is treated
                // as unset when encoded.
                this.enrollmentSampleText_ = getDefaultInstance().getEnrollmentSampleText();
            }

            public static Enrollment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Replaces the field when it is unset or is the shared default. Otherwise it merges
             * field by field into a copy, so the current value is never mutated in place.
             */
            private void mergeAudioParams(AudioParams audioParams) {
                AudioParams audioParams2 = this.audioParams_;
                if (audioParams2 == null || audioParams2 == AudioParams.getDefaultInstance()) {
                    this.audioParams_ = audioParams;
                } else {
                    this.audioParams_ = AudioParams.newBuilder(this.audioParams_).mergeFrom(audioParams).buildPartial();
                }
            }

            public static Builder newBuilder(Enrollment enrollment) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(enrollment);
            }

            private void setAudioParams(AudioParams audioParams) {
                // Null is rejected here; clearAudioParams is the way to unset the field.
                Objects.requireNonNull(audioParams);
                this.audioParams_ = audioParams;
            }

            private void setEnrollmentSampleText(String value) {
                Objects.requireNonNull(value);
                this.enrollmentSampleText_ = value;
            }

            private void setEnrollmentSampleTextBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                // Rejects bytes that are not valid UTF-8 before the field changes, so the stored
                // text is always valid UTF-8.
                AbstractMessageLite.checkByteStringIsUtf8(bytes);
                this.enrollmentSampleText_ = bytes.toStringUtf8();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Enrollment();
                    case NEW_BUILDER:
                        return new Builder();
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {"audioParams_", "enrollmentSampleText_"};
                        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    // falls through: parsing returns the default instance
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (Enrollment.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            @Override
            public AudioParams getAudioParams() {
                AudioParams audioParams = this.audioParams_;
                // Never returns null. When the field is unset, callers get the immutable default
                // instead.
                return audioParams == null ? AudioParams.getDefaultInstance() : audioParams;
            }

            @Override
            public String getEnrollmentSampleText() {
                return this.enrollmentSampleText_;
            }

            @Override
            public ByteString getEnrollmentSampleTextBytes() {
                // Encodes again on every call, so each call returns a new ByteString.
                return ByteString.copyFromUtf8(this.enrollmentSampleText_);
            }

            @Override
            public int getSerializedSize() {
                int memoizedSerializedSize = this.memoizedSerializedSize;
                if (memoizedSerializedSize != -1) {
                    return memoizedSerializedSize;
                }
                // Example: with no audio parameters and the text "hi", the size is 1 tag byte + 1
                // length byte + 2 bytes of text = 4.
                int size = this.audioParams_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getAudioParams()) : 0;
                if (!this.enrollmentSampleText_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getEnrollmentSampleText());
                }
                size += this.unknownFields.getSerializedSize();
                // The size is cached on the assumption that the message is not modified after it
                // is first measured. It is not recomputed later.
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public boolean hasAudioParams() {
                return this.audioParams_ != null;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Fields are written in field-number order and only when set, matching what
                // getSerializedSize counts.
                if (this.audioParams_ != null) {
                    output.writeMessage(1, getAudioParams());
                }
                if (!this.enrollmentSampleText_.isEmpty()) {
                    output.writeString(2, getEnrollmentSampleText());
                }
                this.unknownFields.writeTo(output);
            }

            public static Enrollment parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Enrollment parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
            }

            public static Enrollment parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Enrollment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Enrollment parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Enrollment parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Enrollment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Enrollment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Enrollment parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Enrollment parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static Parser<Enrollment> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static Builder newBuilder() {
                // Each new builder starts from the frozen default and copies it before its first
                // edit.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Enrollment, Builder> implements EnrollmentOrBuilder {
                public Builder clearAudioParams() {
                    copyOnWrite();
                    this.instance.clearAudioParams();
                    return this;
                }

                public Builder clearEnrollmentSampleText() {
                    copyOnWrite();
                    this.instance.clearEnrollmentSampleText();
                    return this;
                }

                @Override
                public AudioParams getAudioParams() {
                    return this.instance.getAudioParams();
                }

                @Override
                public String getEnrollmentSampleText() {
                    return this.instance.getEnrollmentSampleText();
                }

                @Override
                public ByteString getEnrollmentSampleTextBytes() {
                    return this.instance.getEnrollmentSampleTextBytes();
                }

                @Override
                public boolean hasAudioParams() {
                    return this.instance.hasAudioParams();
                }

                public Builder mergeAudioParams(AudioParams audioParams) {
                    copyOnWrite();
                    this.instance.mergeAudioParams(audioParams);
                    return this;
                }

                public Builder setAudioParams(AudioParams audioParams) {
                    copyOnWrite();
                    this.instance.setAudioParams(audioParams);
                    return this;
                }

                public Builder setEnrollmentSampleText(String value) {
                    copyOnWrite();
                    this.instance.setEnrollmentSampleText(value);
                    return this;
                }

                public Builder setEnrollmentSampleTextBytes(ByteString bytes) {
                    copyOnWrite();
                    this.instance.setEnrollmentSampleTextBytes(bytes);
                    return this;
                }

                private Builder() {
                    super(Enrollment.DEFAULT_INSTANCE);
                }

                public Builder setAudioParams(AudioParams.Builder builder) {
                    copyOnWrite();
                    this.instance.setAudioParams(builder);
                    return this;
                }
            }

            private void setAudioParams(AudioParams.Builder builder) {
                // build() snapshots the builder's current state. Later edits to that builder do
                // not change this field.
                this.audioParams_ = builder.build();
            }

            static {
                // Assigned before makeImmutable so that the parser and builders created during
                // freezing already see the default.
                Enrollment enrollment = new Enrollment();
                DEFAULT_INSTANCE = enrollment;
                GeneratedMessageLite.registerDefaultInstance(Enrollment.class, enrollment);
            }
        }
  }

    public interface SpeechToTextOrBuilder extends MessageLiteOrBuilder {

        /**
         * Returns the default instance rather than null when the field is unset; use
         * hasAudioParams to tell the two apart.
         */
        AudioParams getAudioParams();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDeviceOwnerOauthToken();

        ByteString getDeviceOwnerOauthTokenBytes();

        GeoPosition getGeo();

        boolean getTriggerVoiceRecognition();

        SpeechToText.Wakeup getWakeup();

        boolean hasAudioParams();

        boolean hasGeo();

        boolean hasWakeup();

        @Override
        boolean isInitialized();
    }

    public static final class SpeechToText extends GeneratedMessageLite<SpeechToText, SpeechToText.Builder> implements SpeechToTextOrBuilder {
private int memoizedSerializedSize = -1;

        /**
         * Field numbers are the identifiers written on the wire. Changing one makes existing
         * encoded messages decode into the wrong field or be skipped.
         */
        public static final int AUDIOPARAMS_FIELD_NUMBER = 1;
        public static final int DEVICEOWNEROAUTHTOKEN_FIELD_NUMBER = 5;
        public static final int GEO_FIELD_NUMBER = 4;

        private static volatile Parser<SpeechToText> PARSER;

        public static final int TRIGGERVOICERECOGNITION_FIELD_NUMBER = 3;
        public static final int WAKEUP_FIELD_NUMBER = 2;
        private static final SpeechToText DEFAULT_INSTANCE;

        private AudioParams audioParams_;
        private String deviceOwnerOauthToken_ = "";
        private GeoPosition geo_;
        private boolean triggerVoiceRecognition_;
        private Wakeup wakeup_;

        static {
            SpeechToText speechToText = new SpeechToText();
            DEFAULT_INSTANCE = speechToText;
            GeneratedMessageLite.registerDefaultInstance(SpeechToText.class, speechToText);
        }

        private SpeechToText() {
        }

        private void clearAudioParams() {
            this.audioParams_ = null;
        }

        private void clearDeviceOwnerOauthToken() {
            // Resets to the default instance's value. proto3 has no separate presence bit for the
            // string, so cleared and never set look the same.
            this.deviceOwnerOauthToken_ = getDefaultInstance().getDeviceOwnerOauthToken();
        }

        private void clearGeo() {
            this.geo_ = null;
        }

        private void clearTriggerVoiceRecognition() {
            this.triggerVoiceRecognition_ = false;
        }

        private void clearWakeup() {
            this.wakeup_ = null;
        }

        public static SpeechToText getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAudioParams(AudioParams audioParams) {
            AudioParams audioParams2 = this.audioParams_;
            // If nothing is set, or the slot holds the shared default instance, the argument is
            // stored as is. Otherwise it is merged over the current value. buildPartial skips the
            // initialization check.
            if (audioParams2 == null || audioParams2 == AudioParams.getDefaultInstance()) {
                this.audioParams_ = audioParams;
            } else {
                this.audioParams_ = AudioParams.newBuilder(this.audioParams_).mergeFrom(audioParams).buildPartial();
            }
        }

        private void mergeGeo(GeoPosition geoPosition) {
            GeoPosition geoPosition2 = this.geo_;
            if (geoPosition2 == null || geoPosition2 == GeoPosition.getDefaultInstance()) {
                this.geo_ = geoPosition;
            } else {
                this.geo_ = GeoPosition.newBuilder(this.geo_).mergeFrom(geoPosition).buildPartial();
            }
        }

        private void mergeWakeup(Wakeup wakeup) {
            Wakeup wakeup2 = this.wakeup_;
            if (wakeup2 == null || wakeup2 == Wakeup.getDefaultInstance()) {
                this.wakeup_ = wakeup;
            } else {
                this.wakeup_ = Wakeup.newBuilder(this.wakeup_).mergeFrom(wakeup).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SpeechToText parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SpeechToText parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<SpeechToText> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAudioParams(AudioParams audioParams) {
            // null is rejected here. Use clearAudioParams to unset the field.
            Objects.requireNonNull(audioParams);
            this.audioParams_ = audioParams;
        }

        private void setDeviceOwnerOauthToken(String value) {
            Objects.requireNonNull(value);
            this.deviceOwnerOauthToken_ = value;
        }

        private void setDeviceOwnerOauthTokenBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing, so the token always holds a
            // valid string.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceOwnerOauthToken_ = value.toStringUtf8();
        }

        private void setGeo(GeoPosition geoPosition) {
            Objects.requireNonNull(geoPosition);
            this.geo_ = geoPosition;
        }

        private void setTriggerVoiceRecognition(boolean value) {
            this.triggerVoiceRecognition_ = value;
        }

        private void setWakeup(Wakeup wakeup) {
            Objects.requireNonNull(wakeup);
            this.wakeup_ = wakeup;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SpeechToText();
                // A non-null result means initialized. With no required fields, this message is
                // always initialized.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                // Nothing is frozen here, since the message has no repeated or map fields.
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"audioParams_", "wakeup_", "triggerVoiceRecognition_", "geo_", "deviceOwnerOauthToken_"};
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0007\u0004\t\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so other threads see a
                    // fully built parser.
                    if (PARSER == null) {
                        Class<SpeechToText> cls = SpeechToText.class;
                        synchronized (cls) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public AudioParams getAudioParams() {
            // Never returns null. Use hasAudioParams to tell an unset field from one set to the
            // default.
            AudioParams audioParams2 = this.audioParams_;
            return audioParams2 == null ? AudioParams.getDefaultInstance() : audioParams2;
        }

        @Override
        public String getDeviceOwnerOauthToken() {
            return this.deviceOwnerOauthToken_;
        }

        @Override
        public ByteString getDeviceOwnerOauthTokenBytes() {
            // Re-encodes the string on every call, so each call allocates a new ByteString.
            return ByteString.copyFromUtf8(this.deviceOwnerOauthToken_);
        }

        @Override
        public GeoPosition getGeo() {
            GeoPosition geoPosition = this.geo_;
            return geoPosition == null ? GeoPosition.getDefaultInstance() : geoPosition;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. The
            // cache stays valid only because a built message is never mutated. Any new field must
            // be counted here under the same condition used in writeTo, or length prefixes will
            // not match the bytes written.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = this.audioParams_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getAudioParams()) : 0;
            if (this.wakeup_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getWakeup());
            }
            boolean triggerVoiceRecognition = this.triggerVoiceRecognition_;
            // proto3 scalars are written only when non-default, so false and an empty token add
            // nothing. Message fields are counted whenever non-null, even if they equal their
            // default.
            if (triggerVoiceRecognition) {
                size += CodedOutputStream.computeBoolSize(3, triggerVoiceRecognition);
            }
            if (this.geo_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getGeo());
            }
            if (!this.deviceOwnerOauthToken_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getDeviceOwnerOauthToken());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean getTriggerVoiceRecognition() {
            return this.triggerVoiceRecognition_;
        }

        @Override
        public Wakeup getWakeup() {
            Wakeup wakeup2 = this.wakeup_;
            return wakeup2 == null ? Wakeup.getDefaultInstance() : wakeup2;
        }

        @Override
        public boolean hasAudioParams() {
            return this.audioParams_ != null;
        }

        @Override
        public boolean hasGeo() {
            return this.geo_ != null;
        }

        @Override
        public boolean hasWakeup() {
            return this.wakeup_ != null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, 1 through 5, matching the order
            // used in getSerializedSize.
            if (this.audioParams_ != null) {
                output.writeMessage(1, getAudioParams());
            }
            if (this.wakeup_ != null) {
                output.writeMessage(2, getWakeup());
            }
            boolean triggerVoiceRecognition = this.triggerVoiceRecognition_;
            if (triggerVoiceRecognition) {
                output.writeBool(3, triggerVoiceRecognition);
            }
            if (this.geo_ != null) {
                output.writeMessage(4, getGeo());
            }
            if (!this.deviceOwnerOauthToken_.isEmpty()) {
                output.writeString(5, getDeviceOwnerOauthToken());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Each mutator calls copyOnWrite first, so a message already returned by build() is never
         * changed by later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<SpeechToText, Builder> implements
                SpeechToTextOrBuilder {
            private Builder() {
                super(Asr2Request.SpeechToText.DEFAULT_INSTANCE);
            }

            public Builder clearAudioParams() {
                copyOnWrite();
                this.instance.clearAudioParams();
                return this;
            }

            public Builder clearDeviceOwnerOauthToken() {
                copyOnWrite();
                this.instance.clearDeviceOwnerOauthToken();
                return this;
            }

            public Builder clearGeo() {
                copyOnWrite();
                this.instance.clearGeo();
                return this;
            }

            public Builder clearTriggerVoiceRecognition() {
                copyOnWrite();
                this.instance.clearTriggerVoiceRecognition();
                return this;
            }

            public Builder clearWakeup() {
                copyOnWrite();
                this.instance.clearWakeup();
                return this;
            }

            @Override
            public AudioParams getAudioParams() {
                return this.instance.getAudioParams();
            }

            @Override
            public String getDeviceOwnerOauthToken() {
                return this.instance.getDeviceOwnerOauthToken();
            }

            @Override
            public ByteString getDeviceOwnerOauthTokenBytes() {
                return this.instance.getDeviceOwnerOauthTokenBytes();
            }

            @Override
            public GeoPosition getGeo() {
                return this.instance.getGeo();
            }

            @Override
            public boolean getTriggerVoiceRecognition() {
                return this.instance.getTriggerVoiceRecognition();
            }

            @Override
            public Wakeup getWakeup() {
                return this.instance.getWakeup();
            }

            @Override
            public boolean hasAudioParams() {
                return this.instance.hasAudioParams();
            }

            @Override
            public boolean hasGeo() {
                return this.instance.hasGeo();
            }

            @Override
            public boolean hasWakeup() {
                return this.instance.hasWakeup();
            }

            public Builder mergeAudioParams(AudioParams audioParams) {
                copyOnWrite();
                this.instance.mergeAudioParams(audioParams);
                return this;
            }

            public Builder mergeGeo(GeoPosition geoPosition) {
                copyOnWrite();
                this.instance.mergeGeo(geoPosition);
                return this;
            }

            public Builder mergeWakeup(Wakeup wakeup) {
                copyOnWrite();
                this.instance.mergeWakeup(wakeup);
                return this;
            }

            public Builder setAudioParams(AudioParams audioParams) {
                copyOnWrite();
                this.instance.setAudioParams(audioParams);
                return this;
            }

            public Builder setDeviceOwnerOauthToken(String value) {
                copyOnWrite();
                this.instance.setDeviceOwnerOauthToken(value);
                return this;
            }

            public Builder setDeviceOwnerOauthTokenBytes(ByteString value) {
                copyOnWrite();
                this.instance.setDeviceOwnerOauthTokenBytes(value);
                return this;
            }

            public Builder setGeo(GeoPosition geoPosition) {
                copyOnWrite();
                this.instance.setGeo(geoPosition);
                return this;
            }

            public Builder setTriggerVoiceRecognition(boolean value) {
                copyOnWrite();
                this.instance.setTriggerVoiceRecognition(value);
                return this;
            }

            public Builder setWakeup(Wakeup wakeup) {
                copyOnWrite();
                this.instance.setWakeup(wakeup);
                return this;
            }

            /**
             * build() snapshots the builder's current state. Later changes to that builder do not
             * reach this field.
             */
            public Builder setAudioParams(AudioParams.Builder builder) {
                copyOnWrite();
                this.instance.setAudioParams(builder);
                return this;
            }

            public Builder setGeo(GeoPosition.Builder builder) {
                copyOnWrite();
                this.instance.setGeo(builder);
                return this;
            }

            public Builder setWakeup(Wakeup.Builder builder) {
                copyOnWrite();
                this.instance.setWakeup(builder);
                return this;
            }
        }

        /**
         * Starts from a fresh builder and merges the given message into it. Unset fields in the
         * argument leave the defaults in place.
         */
        public static Builder newBuilder(SpeechToText speechToText) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(speechToText);
        }

        public static SpeechToText parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SpeechToText parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SpeechToText parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setAudioParams(AudioParams.Builder builder) {
            this.audioParams_ = builder.build();
        }

        private void setGeo(GeoPosition.Builder builder) {
            this.geo_ = builder.build();
        }

        private void setWakeup(Wakeup.Builder builder) {
            this.wakeup_ = builder.build();
        }

        public static SpeechToText parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SpeechToText parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SpeechToText parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SpeechToText parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SpeechToText parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

    public interface WakeupOrBuilder extends MessageLiteOrBuilder {
      boolean getAcousticEchoCancellationEnabled();

      @Override
      MessageLite getDefaultInstanceForType();

      boolean getIsWakeupWord();

      boolean getVerbalBlsEnabled();

      String getWakeupServiceVersion();

      ByteString getWakeupServiceVersionBytes();

      String getWakeupWordText();

      ByteString getWakeupWordTextBytes();

      @Override
      boolean isInitialized();
    }

    public static final class Wakeup extends GeneratedMessageLite<Wakeup, Wakeup.Builder> implements WakeupOrBuilder {
      private int memoizedSerializedSize = -1;
      public static final int ACOUSTICECHOCANCELLATIONENABLED_FIELD_NUMBER = 3;
      public static final int ISWAKEUPWORD_FIELD_NUMBER = 1;
      private static volatile Parser<Wakeup> PARSER;
      public static final int VERBALBLSENABLED_FIELD_NUMBER = 5;
      public static final int WAKEUPWORDTEXT_FIELD_NUMBER = 2;
      private boolean acousticEchoCancellationEnabled_;
      private boolean isWakeupWord_;
      private boolean verbalBlsEnabled_;

      private Wakeup() {}

      @Override
      public boolean getIsWakeupWord() {
        return isWakeupWord_;
      }
      private void clearIsWakeupWord() {
        
        isWakeupWord_ = false;
      }
      private void setIsWakeupWord(boolean value) {
        
        isWakeupWord_ = value;
      }

      private String wakeupWordText_ = "";
      @Override
      public String getWakeupWordText() {
        return wakeupWordText_;
      }
      @Override
      public ByteString getWakeupWordTextBytes() {
        // Encodes the string again on every call; the result is not cached.
        return ByteString.copyFromUtf8(wakeupWordText_);
      }
      private void clearWakeupWordText() {

        // Resets the field to the default instance's value, which writeTo then omits.
        wakeupWordText_ = getDefaultInstance().getWakeupWordText();
      }
      private void setWakeupWordText(
          String value) {
        // Null is rejected with a NullPointerException. Clearing the field goes through
        // clearWakeupWordText.
        Objects.requireNonNull(value);
        
        wakeupWordText_ = value;
      }
      private void setWakeupWordTextBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Throws IllegalArgumentException when the bytes are not valid UTF-8, so the field always
        // holds decodable text.
        checkByteStringIsUtf8(value);
        wakeupWordText_ = value.toStringUtf8();
      }

      @Override
      public boolean getAcousticEchoCancellationEnabled() {
        return acousticEchoCancellationEnabled_;
      }
      private void clearAcousticEchoCancellationEnabled() {
        
        acousticEchoCancellationEnabled_ = false;
      }
      private void setAcousticEchoCancellationEnabled(boolean value) {
        
        acousticEchoCancellationEnabled_ = value;
      }

      private String wakeupServiceVersion_ = "";
      @Override
      public String getWakeupServiceVersion() {
        return wakeupServiceVersion_;
      }
      @Override
      public ByteString getWakeupServiceVersionBytes() {
        return ByteString.copyFromUtf8(wakeupServiceVersion_);
      }
      private void clearWakeupServiceVersion() {

        wakeupServiceVersion_ = getDefaultInstance().getWakeupServiceVersion();
      }
      private void setWakeupServiceVersion(
          String value) {
        Objects.requireNonNull(value);
        
        wakeupServiceVersion_ = value;
      }
      private void setWakeupServiceVersionBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        wakeupServiceVersion_ = value.toStringUtf8();
      }

      @Override
      public boolean getVerbalBlsEnabled() {
        return verbalBlsEnabled_;
      }
      private void clearVerbalBlsEnabled() {
        
        verbalBlsEnabled_ = false;
      }
      private void setVerbalBlsEnabled(boolean value) {
        
        verbalBlsEnabled_ = value;
      }

      private static final Wakeup DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Wakeup();
        // The shared default is frozen, because every parse, builder and clear starts from it.
        // Mutable copies come from NEW_MUTABLE_INSTANCE.
        GeneratedMessageLite.registerDefaultInstance(Wakeup.class, DEFAULT_INSTANCE);
      }

      @Override
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Wakeup();
          }
          // A non-null result means the message is initialized. No field here is required, so any
          // instance qualifies.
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
              Object[] objects = new Object[] {"isWakeupWord_", "wakeupWordText_", "acousticEchoCancellationEnabled_", "wakeupServiceVersion_", "verbalBlsEnabled_"};
              String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0007\u0004\u0208\u0005\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked lazy creation. PARSER is volatile, so a thread that sees it as
            // non-null also sees a fully built parser.
            if (PARSER == null) {    synchronized (Wakeup.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }
      public static final int WAKEUPSERVICEVERSION_FIELD_NUMBER = 4;
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        boolean unusedIsWakeupWord = isWakeupWord_;
        // Fields holding their default value are not written, matching proto3 encoding. A parse of
        // the output will restore the same defaults.
        if (unusedIsWakeupWord != false) {
          output.writeBool(1, unusedIsWakeupWord);
        }
        if (!wakeupWordText_.isEmpty()) {
          output.writeString(2, getWakeupWordText());
        }
        boolean unusedAcousticEchoCancellationEnabled = acousticEchoCancellationEnabled_;
        if (unusedAcousticEchoCancellationEnabled != false) {
          output.writeBool(3, unusedAcousticEchoCancellationEnabled);
        }
        if (!wakeupServiceVersion_.isEmpty()) {
          output.writeString(4, getWakeupServiceVersion());
        }
        boolean unusedVerbalBlsEnabled = verbalBlsEnabled_;
        if (unusedVerbalBlsEnabled != false) {
          output.writeBool(5, unusedVerbalBlsEnabled);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. The cached size is only valid
        // while the fields do not change after this call.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // The conditions here must match writeTo exactly, or the memoized size will differ from
        // the bytes actually written.
        if (isWakeupWord_ != false) {
          size += CodedOutputStream.computeBoolSize(1, isWakeupWord_);
        }
        if (!wakeupWordText_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, getWakeupWordText());
        }
        if (acousticEchoCancellationEnabled_ != false) {
          size += CodedOutputStream.computeBoolSize(3, acousticEchoCancellationEnabled_);
        }
        if (!wakeupServiceVersion_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(4, getWakeupServiceVersion());
        }
        if (verbalBlsEnabled_ != false) {
          size += CodedOutputStream.computeBoolSize(5, verbalBlsEnabled_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts from the default instance and merges the prototype into it. The prototype itself is
       * not modified.
       */
      public static Builder newBuilder(Wakeup prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Every setter and clear calls copyOnWrite first. This keeps a message already handed out by
       * this builder from being changed by later edits.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<Wakeup, Builder>
          implements WakeupOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean getIsWakeupWord() {
          return instance.getIsWakeupWord();
        }
        public Builder setIsWakeupWord(boolean value) {
          // Must come before the mutation so that the change lands on a private copy.
          copyOnWrite();
          instance.setIsWakeupWord(value);
          return this;
        }
        public Builder clearIsWakeupWord() {  copyOnWrite();
          instance.clearIsWakeupWord();
          return this;
        }

        @Override
        public String getWakeupWordText() {
          return instance.getWakeupWordText();
        }
        @Override
        public ByteString getWakeupWordTextBytes() {
          return instance.getWakeupWordTextBytes();
        }
        public Builder setWakeupWordText(String value) {
          copyOnWrite();
          instance.setWakeupWordText(value);
          return this;
        }
        public Builder setWakeupWordTextBytes(ByteString value) {
          copyOnWrite();
          instance.setWakeupWordTextBytes(value);
          return this;
        }
        public Builder clearWakeupWordText() {  copyOnWrite();
          instance.clearWakeupWordText();
          return this;
        }

        @Override
        public boolean getAcousticEchoCancellationEnabled() {
          return instance.getAcousticEchoCancellationEnabled();
        }
        public Builder setAcousticEchoCancellationEnabled(boolean value) {
          copyOnWrite();
          instance.setAcousticEchoCancellationEnabled(value);
          return this;
        }
        public Builder clearAcousticEchoCancellationEnabled() {  copyOnWrite();
          instance.clearAcousticEchoCancellationEnabled();
          return this;
        }

        @Override
        public String getWakeupServiceVersion() {
          return instance.getWakeupServiceVersion();
        }
        @Override
        public ByteString getWakeupServiceVersionBytes() {
          return instance.getWakeupServiceVersionBytes();
        }
        public Builder setWakeupServiceVersion(String value) {
          copyOnWrite();
          instance.setWakeupServiceVersion(value);
          return this;
        }
        public Builder setWakeupServiceVersionBytes(ByteString value) {
          copyOnWrite();
          instance.setWakeupServiceVersionBytes(value);
          return this;
        }
        public Builder clearWakeupServiceVersion() {  copyOnWrite();
          instance.clearWakeupServiceVersion();
          return this;
        }

        @Override
        public boolean getVerbalBlsEnabled() {
          return instance.getVerbalBlsEnabled();
        }
        public Builder setVerbalBlsEnabled(boolean value) {
          copyOnWrite();
          instance.setVerbalBlsEnabled(value);
          return this;
        }
        public Builder clearVerbalBlsEnabled() {  copyOnWrite();
          instance.clearVerbalBlsEnabled();
          return this;
        }
      }

      public static Wakeup getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Wakeup parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Wakeup parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Wakeup parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Wakeup parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Wakeup parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Wakeup parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Wakeup parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Wakeup parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Wakeup parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Wakeup parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Parser<Wakeup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    }


  public interface VocabDataOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<VocabData.VocabItem> 
        getVocabItemsList();
    VocabData.VocabItem getVocabItems(int index);
    int getVocabItemsCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * This message holds a repeated VocabItem list in field 1 and has no other fields.
   */
  public static final class VocabData extends
      GeneratedMessageLite<
          VocabData, VocabData.Builder> implements
      VocabDataOrBuilder {
    private int memoizedSerializedSize = -1;
    private VocabData() {
      vocabItems_ = emptyProtobufList();
    }
    public interface VocabItemOrBuilder extends
        MessageLiteOrBuilder {

      String getCategory();
      ByteString
          getCategoryBytes();

      String getItn();
      ByteString
          getItnBytes();

      java.util.List<String>
          getTnList();
      int getTnCount();
      String getTn(int index);
      ByteString
          getTnBytes(int index);

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    /**
     * This message holds a category (field 1), itn (field 2) and a repeated tn list (field 3). All
     * are strings, and they are checked as UTF-8 when set from bytes or parsed.
     */
    public static final class VocabItem extends
        GeneratedMessageLite<
            VocabItem, VocabItem.Builder> implements
        VocabItemOrBuilder {
      private int memoizedSerializedSize = -1;
      /**
       * The fields start non-null because writeTo and getSerializedSize call isEmpty and size on
       * them without null checks.
       */
      private VocabItem() {
        category_ = "";
        itn_ = "";
        tn_ = emptyProtobufList();
      }
      private int bitField0_;
      public static final int CATEGORY_FIELD_NUMBER = 1;
      private String category_;
      @Override
      public String getCategory() {
        return category_;
      }
      @Override
      public ByteString
          getCategoryBytes() {
        // The string is encoded on every call; nothing is cached.
        return ByteString.copyFromUtf8(category_);
      }
      private void setCategory(
          String value) {
        Objects.requireNonNull(value);
        
        category_ = value;
      }
      private void clearCategory() {
        
        // This resets the field to the default, "".
        category_ = getDefaultInstance().getCategory();
      }
      private void setCategoryBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 throws before assignment, so category_ keeps its old value.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        category_ = value.toStringUtf8();
      }

      public static final int ITN_FIELD_NUMBER = 2;
      private String itn_;
      @Override
      public String getItn() {
        return itn_;
      }
      @Override
      public ByteString
          getItnBytes() {
        return ByteString.copyFromUtf8(itn_);
      }
      private void setItn(
          String value) {
        Objects.requireNonNull(value);
        
        itn_ = value;
      }
      private void clearItn() {
        
        itn_ = getDefaultInstance().getItn();
      }
      private void setItnBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 throws before assignment, so itn_ keeps its old value.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        itn_ = value.toStringUtf8();
      }

      public static final int TN_FIELD_NUMBER = 3;
      private Internal.ProtobufList<String> tn_;
      @Override
      public java.util.List<String>
          getTnList() {
        return tn_;
      }
      @Override
      public int getTnCount() {
        return tn_.size();
      }
      @Override
      public String getTn(int index) {
        return tn_.get(index);
      }
      @Override
      public ByteString
          getTnBytes(int index) {
        return ByteString.copyFromUtf8(tn_.get(index));
      }
      private void ensureTnIsMutable() {
        if (!tn_.isModifiable()) {
          tn_ = mutableCopy(tn_);
        }
      }
      private void setTn(
          int index, String value) {
        Objects.requireNonNull(value);
        ensureTnIsMutable();
        // index must be within 0 to size - 1, or the list throws IndexOutOfBoundsException.
        tn_.set(index, value);
      }
      private void addTn(
          String value) {
        Objects.requireNonNull(value);
        ensureTnIsMutable();
        tn_.add(value);
      }
      private void addAllTn(
          Iterable<String> values) {
        ensureTnIsMutable();
        // Null elements in values are rejected with a NullPointerException.
        AbstractMessageLite.addAll(values, tn_);
      }
      private void clearTn() {
        // This swaps in the shared empty list instead of clearing in place, so a list that was
        // returned earlier keeps its contents.
        tn_ = emptyProtobufList();
      }
      private void addTnBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        // Invalid UTF-8 throws before the list is touched, so no entry is added.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureTnIsMutable();
        tn_.add(value.toStringUtf8());
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // An empty string is the default and is not written. Parsing input without field 1 leaves
        // category_ as "", so "" and absent cannot be told apart.
        if (!category_.isEmpty()) {
          output.writeString(1, getCategory());
        }
        if (!itn_.isEmpty()) {
          output.writeString(2, getItn());
        }
        // Every entry is written with its own tag, in list order, including empty strings. This
        // differs from the singular fields above, where an empty value is not written.
        for (int i = 0; i < tn_.size(); i++) {
          output.writeString(3, tn_.get(i));
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once computed it is cached, so it is only
        // correct while the message does not change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!category_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(1, getCategory());
        }
        if (!itn_.isEmpty()) {
          size += CodedOutputStream
            .computeStringSize(2, getItn());
        }
        {
          int dataSize = 0;
          for (int i = 0; i < tn_.size(); i++) {
            // This counts the varint length prefix plus the UTF-8 bytes. For example, "abc" is 1 +
            // 3 = 4 bytes; the tag below adds 1 more, giving 5.
            dataSize += CodedOutputStream
              .computeStringSizeNoTag(tn_.get(i));
          }
          size += dataSize;
          // one tag byte per repeated entry
          size += 1 * getTnList().size();
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      public static VocabItem parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static VocabItem parseFrom(
          ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static VocabItem parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static VocabItem parseFrom(
          byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static VocabItem parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static VocabItem parseFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static VocabItem parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static VocabItem parseDelimitedFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static VocabItem parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static VocabItem parseFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(VocabItem prototype) {
        // This starts from the default instance and then merges in prototype, so the prototype's
        // lists are appended to empty ones.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
              VocabItem, Builder> implements
          VocabItemOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public String getCategory() {
          return instance.getCategory();
        }
        @Override
        public ByteString
            getCategoryBytes() {
          return instance.getCategoryBytes();
        }
        public Builder setCategory(
            String value) {
          // Copying before the change keeps any message already returned by build() from seeing
          // later builder edits.
          copyOnWrite();
          instance.setCategory(value);
          return this;
        }
        public Builder clearCategory() {
          copyOnWrite();
          instance.clearCategory();
          return this;
        }
        public Builder setCategoryBytes(
            ByteString value) {
          copyOnWrite();
          instance.setCategoryBytes(value);
          return this;
        }

        @Override
        public String getItn() {
          return instance.getItn();
        }
        @Override
        public ByteString
            getItnBytes() {
          return instance.getItnBytes();
        }
        public Builder setItn(
            String value) {
          copyOnWrite();
          instance.setItn(value);
          return this;
        }
        public Builder clearItn() {
          copyOnWrite();
          instance.clearItn();
          return this;
        }
        public Builder setItnBytes(
            ByteString value) {
          copyOnWrite();
          instance.setItnBytes(value);
          return this;
        }

        @Override
        public java.util.List<String>
            getTnList() {
          // The builder hands out a read-only view, so changes must go through addTn, setTn and
          // the other mutators, which copy on write.
          return java.util.Collections.unmodifiableList(
              instance.getTnList());
        }
        @Override
        public int getTnCount() {
          return instance.getTnCount();
        }
        @Override
        public String getTn(int index) {
          return instance.getTn(index);
        }
        @Override
        public ByteString
            getTnBytes(int index) {
          return instance.getTnBytes(index);
        }
        public Builder setTn(
            int index, String value) {
          copyOnWrite();
          instance.setTn(index, value);
          return this;
        }
        public Builder addTn(
            String value) {
          copyOnWrite();
          instance.addTn(value);
          return this;
        }
        public Builder addAllTn(
            Iterable<String> values) {
          copyOnWrite();
          instance.addAllTn(values);
          return this;
        }
        public Builder clearTn() {
          copyOnWrite();
          instance.clearTn();
          return this;
        }
        public Builder addTnBytes(
            ByteString value) {
          copyOnWrite();
          instance.addTnBytes(value);
          return this;
        }
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new VocabItem();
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
              Object[] objects = new Object[] {"category_", "itn_", "tn_"};
              String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u021a";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          // fall through
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // This is double-checked locking; PARSER is volatile so that a parser built under the
            // lock is fully visible to threads that skip the lock.
            if (PARSER == null) {
              synchronized (VocabItem.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<VocabItem>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      /**
       * The default instance is shared by every newBuilder call and by parsing. Making it
       * immutable means its empty tn_ list rejects changes, which is why every mutator copies the
       * list first.
       */
      private static final VocabItem DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new VocabItem();
        GeneratedMessageLite.registerDefaultInstance(VocabItem.class, DEFAULT_INSTANCE);
      }

      public static VocabItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<VocabItem> PARSER;

      public static Parser<VocabItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Field number 1 gives tag 10 on the wire (1 << 3 | 2), matching the case in the stream merge.
     */
    public static final int VOCABITEMS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<VocabItem> vocabItems_;
    @Override
    public java.util.List<VocabItem> getVocabItemsList() {
      return vocabItems_;
    }
    public java.util.List<? extends VocabItemOrBuilder> 
        getVocabItemsOrBuilderList() {
      return vocabItems_;
    }
    @Override
    public int getVocabItemsCount() {
      return vocabItems_.size();
    }
    @Override
    public VocabItem getVocabItems(int index) {
      return vocabItems_.get(index);
    }
    public VocabItemOrBuilder getVocabItemsOrBuilder(
        int index) {
      return vocabItems_.get(index);
    }
    private void ensureVocabItemsIsMutable() {
      if (!vocabItems_.isModifiable()) {
        vocabItems_ =
            GeneratedMessageLite.mutableCopy(vocabItems_);
       }
    }
    private void setVocabItems(
        int index, VocabItem value) {
      Objects.requireNonNull(value);
      ensureVocabItemsIsMutable();
      vocabItems_.set(index, value);
    }
    private void setVocabItems(
        int index, VocabItem.Builder builderForValue) {
      ensureVocabItemsIsMutable();
      // The builder is built at call time, so later edits to builderForValue do not reach the
      // stored item.
      vocabItems_.set(index, builderForValue.build());
    }
    private void addVocabItems(VocabItem value) {
      Objects.requireNonNull(value);
      ensureVocabItemsIsMutable();
      vocabItems_.add(value);
    }
    private void addVocabItems(
        int index, VocabItem value) {
      Objects.requireNonNull(value);
      ensureVocabItemsIsMutable();
      // index may equal the size, which appends; anything larger throws IndexOutOfBoundsException.
      vocabItems_.add(index, value);
    }
    private void addVocabItems(
        VocabItem.Builder builderForValue) {
      ensureVocabItemsIsMutable();
      vocabItems_.add(builderForValue.build());
    }
    private void addVocabItems(
        int index, VocabItem.Builder builderForValue) {
      ensureVocabItemsIsMutable();
      vocabItems_.add(index, builderForValue.build());
    }
    private void addAllVocabItems(
        Iterable<? extends VocabItem> values) {
      ensureVocabItemsIsMutable();
      AbstractMessageLite.addAll(values, vocabItems_);
    }
    private void clearVocabItems() {
      // This swaps in the shared empty list rather than clearing in place, so a list that was
      // handed out earlier is not changed.
      vocabItems_ = emptyProtobufList();
    }
    private void removeVocabItems(int index) {
      ensureVocabItemsIsMutable();
      // index must be within 0 to size - 1; the entries after it shift down by one.
      vocabItems_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < vocabItems_.size(); i++) {
        // Each item is written as its own length-delimited field 1 entry. Empty items are written
        // too, as a tag followed by length 0.
        output.writeMessage(1, vocabItems_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < vocabItems_.size(); i++) {
        // This includes the tag, the length prefix and the nested size. For example, an item whose
        // category is "ab" has a nested size of 1 + 1 + 2 = 4, so its entry here costs 1 + 1 + 4 =
        // 6 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, vocabItems_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static VocabData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VocabData parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VocabData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static VocabData parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VocabData parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VocabData parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VocabData parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VocabData parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VocabData parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static VocabData parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VocabData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
            VocabData, Builder> implements
        VocabDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<VocabItem> getVocabItemsList() {
        // The builder returns a read-only view; changes must go through the builder methods so
        // that copy on write runs.
        return java.util.Collections.unmodifiableList(
            instance.getVocabItemsList());
      }
      @Override
      public int getVocabItemsCount() {
        return instance.getVocabItemsCount();
      }
      @Override
      public VocabItem getVocabItems(int index) {
        return instance.getVocabItems(index);
      }
      public Builder setVocabItems(
          int index, VocabItem value) {
        copyOnWrite();
        instance.setVocabItems(index, value);
        return this;
      }
      public Builder setVocabItems(
          int index, VocabItem.Builder builderForValue) {
        copyOnWrite();
        instance.setVocabItems(index, builderForValue);
        return this;
      }
      public Builder addVocabItems(VocabItem value) {
        copyOnWrite();
        instance.addVocabItems(value);
        return this;
      }
      public Builder addVocabItems(
          int index, VocabItem value) {
        copyOnWrite();
        instance.addVocabItems(index, value);
        return this;
      }
      public Builder addVocabItems(
          VocabItem.Builder builderForValue) {
        copyOnWrite();
        instance.addVocabItems(builderForValue);
        return this;
      }
      public Builder addVocabItems(
          int index, VocabItem.Builder builderForValue) {
        copyOnWrite();
        instance.addVocabItems(index, builderForValue);
        return this;
      }
      public Builder addAllVocabItems(
          Iterable<? extends VocabItem> values) {
        copyOnWrite();
        instance.addAllVocabItems(values);
        return this;
      }
      public Builder clearVocabItems() {
        copyOnWrite();
        instance.clearVocabItems();
        return this;
      }
      public Builder removeVocabItems(int index) {
        copyOnWrite();
        instance.removeVocabItems(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VocabData();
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
            Object[] objects = new Object[] {"vocabItems_", VocabItem.class};
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // This is double-checked locking on the volatile PARSER, so at most one parser is
          // created and every thread sees it fully built.
          if (PARSER == null) {
            synchronized (VocabData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<VocabData>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final VocabData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VocabData();
      GeneratedMessageLite.registerDefaultInstance(VocabData.class, DEFAULT_INSTANCE);
    }

    public static VocabData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<VocabData> PARSER;

    public static Parser<VocabData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    public static final class AudioData extends
            GeneratedMessageLite<
                    AudioData, AudioData.Builder> implements
            AudioDataOrBuilder {
        private int memoizedSerializedSize = -1;
        /**
         * Defaults are non-null so that writeTo and getSerializedSize can call isEmpty without a
         * null check.
         */
        private AudioData() {
            audioData_ = ByteString.EMPTY;
            onDeviceHypothesis_ = "";
        }

        public enum OnDeviceStatus implements Internal.EnumLite {
            /**
             * <code>UNSPECIFIED = 0;</code>
             */
            UNSPECIFIED(0),
            /**
             * <code>ACCEPTED = 1;</code>
             */
            ACCEPTED(1),
            /**
             * <code>REJECTED = 2;</code>
             */
            REJECTED(2),
            /**
             * UNRECOGNIZED stands in for wire numbers this enum does not list. Its -1 is not a
             * valid status to send.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>UNSPECIFIED = 0;</code>
             */
            public static final int UNSPECIFIED_VALUE = 0;
            /**
             * <code>ACCEPTED = 1;</code>
             */
            public static final int ACCEPTED_VALUE = 1;
            /**
             * <code>REJECTED = 2;</code>
             */
            public static final int REJECTED_VALUE = 2;


            @Override
            public final int getNumber() {
                return value;
            }


            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static OnDeviceStatus valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static OnDeviceStatus forNumber(int value) {
                // This never returns UNRECOGNIZED. Any number outside 0..2, including -1, yields
                // null, and callers must handle that.
                switch (value) {
                    case 0:
                        return UNSPECIFIED;
                    case 1:
                        return ACCEPTED;
                    case 2:
                        return REJECTED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<OnDeviceStatus>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    OnDeviceStatus>
                    internalValueMap =
                    new Internal.EnumLiteMap<
                            OnDeviceStatus>() {
                        @Override
                        public OnDeviceStatus findValueByNumber(int number) {
                            return OnDeviceStatus.forNumber(number);
                        }
                    };

            private final int value;

            private OnDeviceStatus(int value) {
                this.value = value;
            }
        }

        public static final int AUDIODATA_FIELD_NUMBER = 1;
        private ByteString audioData_;

        /**
         * <code>bytes audioData = 1;</code>
         */
        @Override
        public ByteString getAudioData() {
            return audioData_;
        }

        /**
         * <code>bytes audioData = 1;</code>
         */
        private void setAudioData(ByteString value) {
            // Null is rejected with a NullPointerException. To reset the field, use clearAudioData
            // instead of passing null.
            Objects.requireNonNull(value);

            audioData_ = value;
        }

        /**
         * <code>bytes audioData = 1;</code>
         */
        private void clearAudioData() {
            // This resets to the default instance's value, which is ByteString.EMPTY from the
            // constructor.
            audioData_ = getDefaultInstance().getAudioData();
        }

        public static final int END_FIELD_NUMBER = 2;
        private boolean end_;

        /**
         * <code>bool end = 2;</code>
         */
        @Override
        public boolean getEnd() {
            return end_;
        }

        /**
         * <code>bool end = 2;</code>
         */
        private void setEnd(boolean value) {

            end_ = value;
        }

        /**
         * <code>bool end = 2;</code>
         */
        private void clearEnd() {

            end_ = false;
        }

        public static final int ONDEVICEHYPOTHESIS_FIELD_NUMBER = 3;
        private String onDeviceHypothesis_;

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        @Override
        public String getOnDeviceHypothesis() {
            return onDeviceHypothesis_;
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        @Override
        public ByteString
        getOnDeviceHypothesisBytes() {
            // The string is re-encoded on every call, and each call returns a new ByteString.
            return ByteString.copyFromUtf8(onDeviceHypothesis_);
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        private void setOnDeviceHypothesis(
                String value) {
            Objects.requireNonNull(value);

            onDeviceHypothesis_ = value;
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        private void setOnDeviceHypothesisBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // This throws before any decoding if the bytes are not valid UTF-8, leaving the field
            // unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            onDeviceHypothesis_ = value.toStringUtf8();
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        private void clearOnDeviceHypothesis() {

            // This resets to the empty string, which writeTo then omits.
            onDeviceHypothesis_ = getDefaultInstance().getOnDeviceHypothesis();
        }

        public static final int ONDEVICESTATUS_FIELD_NUMBER = 4;
        private int onDeviceStatus_;

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        @Override
        public int getOnDeviceStatusValue() {
            return onDeviceStatus_;
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        private void setOnDeviceStatusValue(int value) {
            onDeviceStatus_ = value;
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        @Override
        public OnDeviceStatus getOnDeviceStatus() {
            // Numbers that forNumber does not know map to UNRECOGNIZED rather than null. For
            // example, a stored 7 reads as UNRECOGNIZED here while getOnDeviceStatusValue still
            // returns 7.
            OnDeviceStatus result = OnDeviceStatus.forNumber(onDeviceStatus_);
            return result == null ? OnDeviceStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        private void setOnDeviceStatus(OnDeviceStatus value) {
            // Null is rejected. Passing UNRECOGNIZED would store -1.
            Objects.requireNonNull(value);
            onDeviceStatus_ = value.getNumber();
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        private void clearOnDeviceStatus() {
            onDeviceStatus_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields that hold their default value (empty bytes, false, empty string, 0) are
            // omitted from the output. Parsing the output therefore restores the same defaults.
            if (!audioData_.isEmpty()) {
                output.writeBytes(1, audioData_);
            }
            if (end_) {
                output.writeBool(2, end_);
            }
            if (!onDeviceHypothesis_.isEmpty()) {
                output.writeString(3, getOnDeviceHypothesis());
            }
            // UNSPECIFIED is 0, the enum default, so it is never written.
            if (onDeviceStatus_ != OnDeviceStatus.UNSPECIFIED.getNumber()) {
                output.writeEnum(4, onDeviceStatus_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached size stays valid because a
            // built message is not mutated afterwards; builders copy before they write.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // These conditions must match writeTo exactly, or the computed size will disagree with
            // the bytes actually written.
            size = 0;
            if (!audioData_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(1, audioData_);
            }
            if (end_) {
                size += CodedOutputStream
                        .computeBoolSize(2, end_);
            }
            if (!onDeviceHypothesis_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getOnDeviceHypothesis());
            }
            if (onDeviceStatus_ != OnDeviceStatus.UNSPECIFIED.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(4, onDeviceStatus_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }


        public static AudioData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AudioData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AudioData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AudioData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AudioData parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AudioData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AudioData parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AudioData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. This lets several
         * messages share one stream.
         */
        public static AudioData parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AudioData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AudioData prototype) {
            // The prototype is merged into a fresh copy of the default. Fields the prototype holds
            // at their default therefore stay at default rather than overwriting anything.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<AudioData, Builder> implements
                AudioDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bytes audioData = 1;</code>
             */
            @Override
            public ByteString getAudioData() {
                return instance.getAudioData();
            }

            /**
             * <code>bytes audioData = 1;</code>
             */
            public Builder setAudioData(ByteString value) {
                // copyOnWrite detaches the builder's instance first, so messages already built
                // from this builder keep their values.
                copyOnWrite();
                instance.setAudioData(value);
                return this;
            }

            /**
             * <code>bytes audioData = 1;</code>
             */
            public Builder clearAudioData() {
                copyOnWrite();
                instance.clearAudioData();
                return this;
            }

            /**
             * <code>bool end = 2;</code>
             */
            @Override
            public boolean getEnd() {
                return instance.getEnd();
            }

            /**
             * <code>bool end = 2;</code>
             */
            public Builder setEnd(boolean value) {
                copyOnWrite();
                instance.setEnd(value);
                return this;
            }

            /**
             * <code>bool end = 2;</code>
             */
            public Builder clearEnd() {
                copyOnWrite();
                instance.clearEnd();
                return this;
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            @Override
            public String getOnDeviceHypothesis() {
                return instance.getOnDeviceHypothesis();
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            @Override
            public ByteString
            getOnDeviceHypothesisBytes() {
                return instance.getOnDeviceHypothesisBytes();
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            public Builder setOnDeviceHypothesis(
                    String value) {
                copyOnWrite();
                instance.setOnDeviceHypothesis(value);
                return this;
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            public Builder setOnDeviceHypothesisBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOnDeviceHypothesisBytes(value);
                return this;
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            public Builder clearOnDeviceHypothesis() {
                copyOnWrite();
                instance.clearOnDeviceHypothesis();
                return this;
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            @Override
            public int getOnDeviceStatusValue() {
                return instance.getOnDeviceStatusValue();
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            public Builder setOnDeviceStatusValue(int value) {
                copyOnWrite();
                instance.setOnDeviceStatusValue(value);
                return this;
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            @Override
            public OnDeviceStatus getOnDeviceStatus() {
                return instance.getOnDeviceStatus();
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            public Builder setOnDeviceStatus(OnDeviceStatus value) {
                copyOnWrite();
                instance.setOnDeviceStatus(value);
                return this;
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            public Builder clearOnDeviceStatus() {
                copyOnWrite();
                instance.clearOnDeviceStatus();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AudioData();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // A non-null answer means the message is initialized. This type has no required
                // fields, so the answer is always the default instance.
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"audioData_", "end_", "onDeviceHypothesis_", "onDeviceStatus_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\u0007\u0003\u0208\u0004\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking, and it relies on PARSER being volatile. At
                    // most one parser is kept, though two racing threads could each see null
                    // before one of them locks.
                    if (PARSER == null) {
                        synchronized (AudioData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any method kind not handled above is not supported by this type.
            throw new UnsupportedOperationException();
        }


        private static final AudioData DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AudioData();
            GeneratedMessageLite.registerDefaultInstance(AudioData.class, DEFAULT_INSTANCE);
        }

        public static AudioData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AudioData> PARSER;

        public static Parser<AudioData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AudioDataOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>bytes audioData = 1;</code>
         */
        ByteString getAudioData();

        /**
         * <code>bool end = 2;</code>
         */
        boolean getEnd();

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        String getOnDeviceHypothesis();

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        ByteString
        getOnDeviceHypothesisBytes();

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        int getOnDeviceStatusValue();

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        AudioData.OnDeviceStatus getOnDeviceStatus();

        @Override
        boolean isInitialized();
    }
    /**
     * AudioParams holds the codec (field 1) and the sample rate in hertz (field 2). Both are plain
     * scalars with no presence bit beyond being non-default.
     */
    public static final class AudioParams extends GeneratedMessageLite<AudioParams, AudioParams.Builder>
    implements AudioParamsOrBuilder {
        private int memoizedSerializedSize = -1;
        private AudioParams() {
        }
        private static final AudioParams DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AudioParams();
            // The default instance is shared by every newBuilder and parseFrom call, so it is made
            // immutable before anything can use it.
            GeneratedMessageLite.registerDefaultInstance(AudioParams.class, DEFAULT_INSTANCE);
        }
        public static AudioParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static final int CODEC_FIELD_NUMBER = 1;
        private int codec_;
        public int getCodecValue() {
            return codec_;
        }
        public AudioCodec getCodec() {
            // A number with no AudioCodec constant maps to UNRECOGNIZED rather than null. The raw
            // number is still available through getCodecValue.
            AudioCodec result = AudioCodec.forNumber(codec_);
            return result == null ? AudioCodec.UNRECOGNIZED : result;
        }
        /**
         * There is no range check. Any int is kept, even one with no AudioCodec constant.
         */
        private void setCodecValue(int value) {
            codec_ = value;
        }
        private void setCodec(AudioCodec value) {
            if (value == null) {
                throw new NullPointerException();
            }
            codec_ = value.getNumber();
        }
        private void clearCodec() {
            codec_ = 0;
        }
        public static final int SAMPLERATEHERTZ_FIELD_NUMBER = 2;
        private int sampleRateHertz_;
        public int getSampleRateHertz() {
            return sampleRateHertz_;
        }
        private void setSampleRateHertz(int value) {

            sampleRateHertz_ = value;
        }
        private void clearSampleRateHertz() {

            sampleRateHertz_ = 0;
        }
        @Override
        public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
            // A value equal to its default is not written. After a round trip it therefore cannot
            // be told apart from a field that was never set.
            if (codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                output.writeEnum(1, codec_);
            }
            if (sampleRateHertz_ != 0) {
                output.writeInt32(2, sampleRateHertz_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // These skip conditions must match writeTo exactly, or the memoized size will disagree
            // with the bytes written. A value of -1 means the size has not been computed yet.
            if (codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                size += CodedOutputStream
                .computeEnumSize(1, codec_);
            }
            if (sampleRateHertz_ != 0) {
                size += CodedOutputStream
                .computeInt32Size(2, sampleRateHertz_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static AudioParams parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioParams parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioParams parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioParams parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioParams parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioParams parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioParams parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AudioParams prototype) {
            // This starts from the default and then merges the prototype in, so the prototype's
            // set fields end up in the builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AudioParams, Builder>
        implements AudioParamsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getCodecValue() {
                return instance.getCodecValue();
            }
            /**
             * Every mutator calls copyOnWrite before touching instance. New setters must keep that
             * order.
             */
            public Builder setCodecValue(int value) {
                copyOnWrite();
                instance.setCodecValue(value);
                return this;
            }
            @Override
            public AudioCodec getCodec() {
                return instance.getCodec();
            }
            public Builder setCodec(AudioCodec value) {
                copyOnWrite();
                instance.setCodec(value);
                return this;
            }
            public Builder clearCodec() {
                copyOnWrite();
                instance.clearCodec();
                return this;
            }

            @Override
            public int getSampleRateHertz() {
                return instance.getSampleRateHertz();
            }
            public Builder setSampleRateHertz(int value) {
                copyOnWrite();
                instance.setSampleRateHertz(value);
                return this;
            }
            public Builder clearSampleRateHertz() {
                copyOnWrite();
                instance.clearSampleRateHertz();
                return this;
            }
        }

        @Override protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AudioParams();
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
                    Object[] objects = new Object[] {"codec_", "sampleRateHertz_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation builds at most one parser. PARSER must stay volatile
                    // so that another thread never sees a partly built object.
                    if (PARSER == null) {
                        synchronized (AudioParams.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>
                                (DEFAULT_INSTANCE);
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

        private static volatile Parser<AudioParams> PARSER;

        public static Parser<AudioParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AudioParamsOrBuilder extends
        MessageLiteOrBuilder {

        int getCodecValue();
        AudioCodec getCodec();

        int getSampleRateHertz();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    /**
     * Init holds per-request settings plus a one-of choice between SpeechToText (field 20) and
     * VoiceEnrollment (field 21), tracked by typeCase_ and type_.
     */
    public static final class Init extends GeneratedMessageLite<Init, Init.Builder>
    implements InitOrBuilder {
        private int memoizedSerializedSize = -1;
        private Init() {
        }
        private static final Init DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Init();
            GeneratedMessageLite.registerDefaultInstance(Init.class, DEFAULT_INSTANCE);
        }
        public static Init getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private int typeCase_ = 0;
        private Object type_;

        /**
         * typeCase_ 0 with a null type_ is the "no case" state. Any other typeCase_ must equal the
         * field number of the object in type_ (20 or 21), because the casts elsewhere rely on it.
         */
        private void clearType() {
            typeCase_ = 0;
            type_ = null;
        }

        public static final int CONVERSATIONID_FIELD_NUMBER = 1;
        private String conversationId_ = "";
        private void setConversationId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            conversationId_ = value;
        }
        private void clearConversationId() {

            // This resets to the default instance's value, so it stays in step with the field's
            // declared default.
            conversationId_ = getDefaultInstance().getConversationId();
        }
        private void setConversationIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The check runs before the assignment, so if it throws, the old value stays in place.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            conversationId_ = value.toStringUtf8();
        }

        public static final int REQUESTID_FIELD_NUMBER = 2;
        private long requestId_;
        private void setRequestId(long value) {

            requestId_ = value;
        }
        private void clearRequestId() {

            requestId_ = 0L;
        }

        public static final int LANGUAGE_FIELD_NUMBER = 3;
        private String language_ = "";
        private void setLanguage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            language_ = value;
        }
        private void clearLanguage() {

            language_ = getDefaultInstance().getLanguage();
        }
        private void setLanguageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            language_ = value.toStringUtf8();
        }

        public static final int RAMPCODE_FIELD_NUMBER = 4;
        private String rampcode_ = "";
        private void setRampcode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            rampcode_ = value;
        }
        private void clearRampcode() {

            rampcode_ = getDefaultInstance().getRampcode();
        }
        private void setRampcodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            rampcode_ = value.toStringUtf8();
        }

        public static final int DEVICEPROFILE_FIELD_NUMBER = 5;
        private String deviceProfile_ = "";
        private void setDeviceProfile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceProfile_ = value;
        }
        private void clearDeviceProfile() {

            deviceProfile_ = getDefaultInstance().getDeviceProfile();
        }
        private void setDeviceProfileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceProfile_ = value.toStringUtf8();
        }

        public static final int DISABLESAVINGAUDIO_FIELD_NUMBER = 6;
        private boolean disableSavingAudio_;
        private void setDisableSavingAudio(boolean value) {

            disableSavingAudio_ = value;
        }
        private void clearDisableSavingAudio() {

            disableSavingAudio_ = false;
        }

        /**
         * This flag and disableSavingAudio are independent. Nothing here stops both from being
         * true at once.
         */
        public static final int ENABLESAVINGAUDIO_FIELD_NUMBER = 7;
        private boolean enableSavingAudio_;
        private void setEnableSavingAudio(boolean value) {

            enableSavingAudio_ = value;
        }
        private void clearEnableSavingAudio() {

            enableSavingAudio_ = false;
        }

        public static final int ASRMODE_FIELD_NUMBER = 8;
        private int asrMode_;
        /**
         * There is no range check here, unlike setAsrMode, which rejects only null.
         */
        private void setAsrModeValue(int value) {
            asrMode_ = value;
        }
        private void setAsrMode(AsrMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            asrMode_ = value.getNumber();
        }
        private void clearAsrMode() {
            asrMode_ = 0;
        }

        public static final int SPEECHTOTEXT_FIELD_NUMBER = 20;

        /**
         * Setting the case replaces whatever type_ held before, with no merge; the other case is
         * lost.
         */
        private void setSpeechToText(SpeechToText value) {
            if (value == null) {
                throw new NullPointerException();
            }
            type_ = value;
            typeCase_ = 20;
        }

        /**
         * A merge happens only when case 20 is active and type_ is not the shared default object;
         * this is an identity comparison. In every other state, value replaces type_ outright,
         * including a held VoiceEnrollment.
         */
        private void mergeSpeechToText(SpeechToText value) {
            if (typeCase_ == 20 &&
                    type_ != SpeechToText.getDefaultInstance()) {
                type_ = SpeechToText.newBuilder((SpeechToText) type_)
                        .mergeFrom(value).buildPartial();
            } else {
                type_ = value;
            }
            typeCase_ = 20;
        }

        /**
         * This acts only while case 20 is active. Calling it while a VoiceEnrollment is held
         * leaves that untouched.
         */
        private void clearSpeechToText() {
            if (typeCase_ == 20) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        public static final int VOICEENROLLMENT_FIELD_NUMBER = 21;

        private void setVoiceEnrollment(VoiceEnrollment value) {
            if (value == null) {
                throw new NullPointerException();
            }
            type_ = value;
            typeCase_ = 21;
        }

        private void mergeVoiceEnrollment(VoiceEnrollment value) {
            if (typeCase_ == 21 &&
                    type_ != VoiceEnrollment.getDefaultInstance()) {
                type_ = VoiceEnrollment.newBuilder((VoiceEnrollment) type_)
                        .mergeFrom(value).buildPartial();
            } else {
                type_ = value;
            }
            typeCase_ = 21;
        }

        private void clearVoiceEnrollment() {
            if (typeCase_ == 21) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        public static Init parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Init parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Init();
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
                    Object[] objects = new Object[] {"type_", "typeCase_", "conversationId_", "requestId_", "language_", "rampcode_", "deviceProfile_", "disableSavingAudio_", "enableSavingAudio_", "asrMode_", SpeechToText.class, VoiceEnrollment.class};
                    String info = "\u0000\n\u0001\u0000\u0001\u0015\n\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0007\u0007\u0007\b\f\u0014<\u0000\u0015<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation builds at most one parser. The volatile field keeps
                    // this correct across threads.
                    if (PARSER == null) {
                        synchronized (Init.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>
                                (DEFAULT_INSTANCE);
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

        private static volatile Parser<Init> PARSER;

        public static Parser<Init> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    /**
     * Protobuf enum {@code com.tellerix.protos.asr2.Asr2Request.Init.AsrMode}
     */
    public enum AsrMode
        implements Internal.EnumLite {
      /**
       * <code>UNSPECIFIED = 0;</code>
       */
      UNSPECIFIED(0),
      /**
       * <code>SERVER = 1;</code>
       */
      SERVER(1),
      /**
       * <code>ON_DEVICE = 2;</code>
       */
      ON_DEVICE(2),
      /**
       * Never returned by forNumber; it has no wire number of its own. getAsrMode() reports it for
       * any stored value outside 0..2, while getAsrModeValue() keeps the raw number, so an unknown
       * mode written back out is not lost.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNSPECIFIED = 0;</code>
       */
      public static final int UNSPECIFIED_VALUE = 0;
      /**
       * <code>SERVER = 1;</code>
       */
      public static final int SERVER_VALUE = 1;
      /**
       * <code>ON_DEVICE = 2;</code>
       */
      public static final int ON_DEVICE_VALUE = 2;


      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static AsrMode valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null rather than UNRECOGNIZED for unknown numbers such as -1 or 3.
       */
      public static AsrMode forNumber(int value) {
        switch (value) {
          case 0: return UNSPECIFIED;
          case 1: return SERVER;
          case 2: return ON_DEVICE;
          default: return null;
        }
      }

      /**
       * Lookup the parser uses to turn wire numbers into AsrMode. An unknown number yields null
       * here, the same as forNumber.
       */
      public static Internal.EnumLiteMap<AsrMode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          AsrMode> internalValueMap =
            new Internal.EnumLiteMap<AsrMode>() {
              public AsrMode findValueByNumber(int number) {
                return AsrMode.forNumber(number);
              }
            };


      private final int value;

      private AsrMode(int value) {
        this.value = value;
      }
    }
    public enum TypeCase
        implements Internal.EnumLite {
      SPEECHTOTEXT(20),
      VOICEENROLLMENT(21),
      TYPE_NOT_SET(0);
      private final int value;
      private TypeCase(int value) {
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

      public static TypeCase forNumber(int value) {
        switch (value) {
          case 20: return SPEECHTOTEXT;
          case 21: return VOICEENROLLMENT;
          case 0: return TYPE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public TypeCase
    getTypeCase() {
      // Returns null if typeCase_ ever holds a number other than 0, 20 or 21.
      return TypeCase.forNumber(
          typeCase_);
    }

    /**
     * Starts from the default instance and merges the prototype in, so fields the prototype leaves
     * at default keep default values.
     */
    public static Builder newBuilder(Init prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public String getConversationId() {
      return conversationId_;
    }
    public ByteString getConversationIdBytes() {
      return ByteString.copyFromUtf8(conversationId_);
    }

    public long getRequestId() {
      return requestId_;
    }

    public String getLanguage() {
      return language_;
    }
    public ByteString getLanguageBytes() {
      return ByteString.copyFromUtf8(language_);
    }

    public String getRampcode() {
      return rampcode_;
    }
    public ByteString getRampcodeBytes() {
      return ByteString.copyFromUtf8(rampcode_);
    }

    public String getDeviceProfile() {
      return deviceProfile_;
    }
    public ByteString getDeviceProfileBytes() {
      return ByteString.copyFromUtf8(deviceProfile_);
    }

    @Deprecated
    public boolean getDisableSavingAudio() {
      return disableSavingAudio_;
    }

    public boolean getEnableSavingAudio() {
      return enableSavingAudio_;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
     */
    public int getAsrModeValue() {
      return asrMode_;
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
     */
    public AsrMode getAsrMode() {
      // Folds null into UNRECOGNIZED so callers never get null. A stored 7, for example, reads as
      // UNRECOGNIZED, and getAsrModeValue() still returns 7.
      AsrMode result = AsrMode.forNumber(asrMode_);
      return result == null ? AsrMode.UNRECOGNIZED : result;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
     * @return The speechToText.
     */
    public SpeechToText getSpeechToText() {
      // Both the cast and the return of type_ depend on typeCase_. A value left in type_ after the
      // case changes is never returned.
      if (typeCase_ == 20) {
         return (SpeechToText) type_;
      }
      // When another member or no member is set, this returns the shared default instance rather
      // than null.
      return SpeechToText.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
     */
    private void setSpeechToText(
        SpeechToText.Builder builderForValue) {
      // The builder is built at this point, so later changes to that builder do not reach this
      // message. typeCase_ is set only after build() succeeds.
      type_ = builderForValue.build();
      typeCase_ = 20;
    }

    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
     * @return The voiceEnrollment.
     */
    public VoiceEnrollment getVoiceEnrollment() {
      if (typeCase_ == 21) {
         return (VoiceEnrollment) type_;
      }
      return VoiceEnrollment.getDefaultInstance();
    }
    /**
     * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
     */
    private void setVoiceEnrollment(
        VoiceEnrollment.Builder builderForValue) {
      type_ = builderForValue.build();
      typeCase_ = 21;
    }

    /**
     * Fields are written in ascending field number. Scalars equal to their default (empty string,
     * 0, false, UNSPECIFIED) are skipped, so a requestId of 0 reads back the same as one never
     * set.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!conversationId_.isEmpty()) {
        output.writeString(1, getConversationId());
      }
      if (requestId_ != 0L) {
        output.writeUInt64(2, requestId_);
      }
      if (!language_.isEmpty()) {
        output.writeString(3, getLanguage());
      }
      if (!rampcode_.isEmpty()) {
        output.writeString(4, getRampcode());
      }
      if (!deviceProfile_.isEmpty()) {
        output.writeString(5, getDeviceProfile());
      }
      // Written independently of enableSavingAudio_. Both flags may be true together, and nothing
      // here reconciles them.
      if (disableSavingAudio_) {
        output.writeBool(6, disableSavingAudio_);
      }
      if (enableSavingAudio_) {
        output.writeBool(7, enableSavingAudio_);
      }
      // An unrecognized raw value such as 7 is still written, because only 0 is skipped.
      if (asrMode_ != AsrMode.UNSPECIFIED.getNumber()) {
        output.writeEnum(8, asrMode_);
      }
      if (typeCase_ == 20) {
        output.writeMessage(20, (SpeechToText) type_);
      }
      if (typeCase_ == 21) {
        output.writeMessage(21, (VoiceEnrollment) type_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Must apply exactly the same skip conditions as writeTo. Any mismatch makes the reported size
     * disagree with the bytes actually written.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A value of -1 means not yet computed. Any other value is returned as is, so the cached
      // size assumes this instance is not changed after the first call.
      if (size != -1) return size;

      size = 0;
      if (!conversationId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getConversationId());
      }
      if (requestId_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(2, requestId_);
      }
      if (!language_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getLanguage());
      }
      if (!rampcode_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getRampcode());
      }
      if (!deviceProfile_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getDeviceProfile());
      }
      if (disableSavingAudio_) {
        size += CodedOutputStream.computeBoolSize(6, disableSavingAudio_);
      }
      if (enableSavingAudio_) {
        size += CodedOutputStream.computeBoolSize(7, enableSavingAudio_);
      }
      if (asrMode_ != AsrMode.UNSPECIFIED.getNumber()) {
        size += CodedOutputStream.computeEnumSize(8, asrMode_);
      }
      if (typeCase_ == 20) {
        size += CodedOutputStream.computeMessageSize(20, (SpeechToText) type_);
      }
      if (typeCase_ == 21) {
        size += CodedOutputStream.computeMessageSize(21, (VoiceEnrollment) type_);
      }
      size += unknownFields.getSerializedSize();
      // Caches the total, so later calls skip the per-field work. For example, only conversationId
      // "ab" set gives 1 tag byte + 1 length byte + 2 data bytes = 4.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload parses into a fresh message based on DEFAULT_INSTANCE and throws r
     * when the input cannot be parsed.
     */
    public static Init parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Init parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Init parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Init parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Init parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Init parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Init parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Init parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Init, Builder> implements
        InitOrBuilder {
      /**
       * Private, so builders are obtained through the factory methods. Each starts from the shared
       * default instance.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Getters read the current instance without copying. Only mutators call copyOnWrite first.
       */
      public String getConversationId() {
        return instance.getConversationId();
      }
      public ByteString getConversationIdBytes() {
        return instance.getConversationIdBytes();
      }
      public Builder setConversationId(String value) {
        // copyOnWrite must come before the mutation, so a message already returned from this
        // builder is not changed by later setters.
        copyOnWrite();
        instance.setConversationId(value);
        return this;
      }
      public Builder setConversationIdBytes(ByteString value) {
        copyOnWrite();
        instance.setConversationIdBytes(value);
        return this;
      }
      public Builder clearConversationId() {
        copyOnWrite();
        instance.clearConversationId();
        return this;
      }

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

      public String getLanguage() {
        return instance.getLanguage();
      }
      public ByteString getLanguageBytes() {
        return instance.getLanguageBytes();
      }
      public Builder setLanguage(String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
      }
      public Builder setLanguageBytes(ByteString value) {
        copyOnWrite();
        instance.setLanguageBytes(value);
        return this;
      }
      public Builder clearLanguage() {
        copyOnWrite();
        instance.clearLanguage();
        return this;
      }

      public String getRampcode() {
        return instance.getRampcode();
      }
      public ByteString getRampcodeBytes() {
        return instance.getRampcodeBytes();
      }
      public Builder setRampcode(String value) {
        copyOnWrite();
        instance.setRampcode(value);
        return this;
      }
      public Builder setRampcodeBytes(ByteString value) {
        copyOnWrite();
        instance.setRampcodeBytes(value);
        return this;
      }
      public Builder clearRampcode() {
        copyOnWrite();
        instance.clearRampcode();
        return this;
      }

      public String getDeviceProfile() {
        return instance.getDeviceProfile();
      }
      public ByteString getDeviceProfileBytes() {
        return instance.getDeviceProfileBytes();
      }
      public Builder setDeviceProfile(String value) {
        copyOnWrite();
        instance.setDeviceProfile(value);
        return this;
      }
      public Builder setDeviceProfileBytes(ByteString value) {
        copyOnWrite();
        instance.setDeviceProfileBytes(value);
        return this;
      }
      public Builder clearDeviceProfile() {
        copyOnWrite();
        instance.clearDeviceProfile();
        return this;
      }

      @Deprecated
      public boolean getDisableSavingAudio() {
        return instance.getDisableSavingAudio();
      }
      @Deprecated
      public Builder setDisableSavingAudio(boolean value) {
        copyOnWrite();
        instance.setDisableSavingAudio(value);
        return this;
      }
      @Deprecated
      public Builder clearDisableSavingAudio() {
        copyOnWrite();
        instance.clearDisableSavingAudio();
        return this;
      }

      public boolean getEnableSavingAudio() {
        return instance.getEnableSavingAudio();
      }
      public Builder setEnableSavingAudio(boolean value) {
        copyOnWrite();
        instance.setEnableSavingAudio(value);
        return this;
      }
      public Builder clearEnableSavingAudio() {
        copyOnWrite();
        instance.clearEnableSavingAudio();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       */
      public int getAsrModeValue() {
        return instance.getAsrModeValue();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       * @param value The enum numeric value on the wire for asrMode to set.
       * @return This builder for chaining.
       */
      public Builder setAsrModeValue(int value) {
        // Accepts any int, including numbers with no AsrMode constant. getAsrMode() then reports
        // UNRECOGNIZED for them.
        copyOnWrite();
        instance.setAsrModeValue(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       */
      public AsrMode getAsrMode() {
        return instance.getAsrMode();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       * @param value The asrMode to set.
       * @return This builder for chaining.
       */
      public Builder setAsrMode(AsrMode value) {
        copyOnWrite();
        instance.setAsrMode(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.AsrMode asr_mode = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearAsrMode() {
        copyOnWrite();
        instance.clearAsrMode();
        return this;
      }

      public TypeCase
      getTypeCase() {
        return instance.getTypeCase();
      }

      /**
       * Clears whichever oneof member is set, leaving typeCase_ reporting TYPE_NOT_SET.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }


      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public SpeechToText getSpeechToText() {
        return instance.getSpeechToText();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder setSpeechToText(SpeechToText value) {
        // Replaces voice_enrollment if it was set, since both share the single type_ slot.
        copyOnWrite();
        instance.setSpeechToText(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder setSpeechToText(SpeechToText.Builder builderForValue) {
        copyOnWrite();
        instance.setSpeechToText(builderForValue);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder mergeSpeechToText(SpeechToText value) {
        // Merges into the current speech_to_text only if that member is already set, so a set
        // voice_enrollment is not merged with it.
        copyOnWrite();
        instance.mergeSpeechToText(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.SpeechToText speech_to_text = 20;</code>
       */
      public Builder clearSpeechToText() {
        copyOnWrite();
        instance.clearSpeechToText();
        return this;
      }

      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public VoiceEnrollment getVoiceEnrollment() {
        return instance.getVoiceEnrollment();
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder setVoiceEnrollment(VoiceEnrollment value) {
        copyOnWrite();
        instance.setVoiceEnrollment(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder setVoiceEnrollment(VoiceEnrollment.Builder builderForValue) {
        copyOnWrite();
        instance.setVoiceEnrollment(builderForValue);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder mergeVoiceEnrollment(VoiceEnrollment value) {
        copyOnWrite();
        instance.mergeVoiceEnrollment(value);
        return this;
      }
      /**
       * <code>.com.tellerix.protos.asr2.Asr2Request.Init.VoiceEnrollment voice_enrollment = 21;</code>
       */
      public Builder clearVoiceEnrollment() {
        copyOnWrite();
        instance.clearVoiceEnrollment();
        return this;
      }
    }
    }

    public interface InitOrBuilder extends
        MessageLiteOrBuilder {

        String getConversationId();
        ByteString
        getConversationIdBytes();

        long getRequestId();

        String getLanguage();
        ByteString
        getLanguageBytes();

        String getRampcode();
        ByteString
        getRampcodeBytes();

        String getDeviceProfile();
        ByteString
        getDeviceProfileBytes();

        @Deprecated
        boolean getDisableSavingAudio();

        boolean getEnableSavingAudio();

        int getAsrModeValue();
        Init.AsrMode getAsrMode();

        SpeechToText getSpeechToText();

        VoiceEnrollment getVoiceEnrollment();

        Init.TypeCase getTypeCase();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
}
