package com.tellerix.protos.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class Asr2Request extends GeneratedMessageLite<Asr2Request, Asr2Request.Builder>
    implements Asr2RequestOrBuilder {
  private static volatile Parser<Asr2Request> PARSER;
  private static final Asr2Request DEFAULT_INSTANCE = new Asr2Request();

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
    private static volatile Parser<AbortSession> PARSER;
    public static final int REASON_FIELD_NUMBER = 1;
    private static final AbortSession DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AbortSession();
      DEFAULT_INSTANCE.makeImmutable();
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
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          AbortSession other = (AbortSession) arg1;
          reason_ = visitor.visitString(
              !reason_.isEmpty(), reason_, !other.reason_.isEmpty(), other.reason_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 10 is field 1 sent length-delimited (1 << 3 | 2 = 10). If the field appears
                // more than once, the last value wins.
                if (tag == 10) {
                  // Bytes that are not valid UTF-8 fail the parse instead of being stored as a
                  // malformed string.
                  reason_ = input.readStringRequireUtf8();
                  continue;
                }
                if (input.skipField(tag)) {
                  continue;
                }
              }
              // tag 0 or a field that could not be skipped ends the message
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the failure is wrapped unchecked.
              // setUnfinishedMessage attaches this message with the fields read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are reported the same way, as an InvalidProtocolBufferException
              // carrying the original message text.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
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
      DEFAULT_INSTANCE.makeImmutable();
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
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new Builder();
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          VoiceEnrollment other = (VoiceEnrollment) arg1;
          // The first argument to the visitor tells it whether this message holds the same field.
          // That decides between combining the two values and taking the other's value.
          switch (other.getEnrollmentMethodCase()) {
            case NEWENROLLMENT:
              enrollmentMethod_ = visitor.visitOneofMessage(
                  enrollmentMethodCase_ == 1, enrollmentMethod_, other.enrollmentMethod_);
              break;
            case ENROLLMENTRESULT:
              enrollmentMethod_ = visitor.visitOneofMessage(
                  enrollmentMethodCase_ == 2, enrollmentMethod_, other.enrollmentMethod_);
              break;
            case RESETENROLLMENT:
              enrollmentMethod_ = visitor.visitOneofMessage(
                  enrollmentMethodCase_ == 3, enrollmentMethod_, other.enrollmentMethod_);
              break;
            case ENROLLMENTMETHOD_NOT_SET:
              visitor.visitOneofNotSet(enrollmentMethodCase_ != 0);
              break;
            default:
              break;
          }
          // Only a merge copies the other message's case; other visitors leave
          // enrollmentMethodCase_ untouched. A source with no field set (case 0) keeps this
          // message's current case and value.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            int otherCase = other.enrollmentMethodCase_;
            if (otherCase != 0) {
              enrollmentMethodCase_ = otherCase;
            }
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              if (tag != 0) {
                // Tag 10 is field 1 sent length-delimited (1 << 3 | 2 = 10); tags 18 and 26 below
                // are fields 2 and 3 in the same way. A field seen again while its case is already
                // active is merged into the held message instead of replacing it. A different
                // field replaces whatever was held, so the last oneof field in the stream sets the
                // case.
                if (tag == 10) {
                  Enrollment.Builder subBuilder = null;
                  if (enrollmentMethodCase_ == 1) {
                    subBuilder = ((Enrollment) enrollmentMethod_).toBuilder();
                  }
                  enrollmentMethod_ = input.readMessage(Enrollment.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Enrollment) enrollmentMethod_);
                    enrollmentMethod_ = subBuilder.buildPartial();
                  }
                  enrollmentMethodCase_ = 1;
                  continue;
                }
                if (tag == 18) {
                  Enrollment.Builder subBuilder = null;
                  if (enrollmentMethodCase_ == 2) {
                    subBuilder = ((Enrollment) enrollmentMethod_).toBuilder();
                  }
                  enrollmentMethod_ = input.readMessage(Enrollment.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Enrollment) enrollmentMethod_);
                    enrollmentMethod_ = subBuilder.buildPartial();
                  }
                  enrollmentMethodCase_ = 2;
                  continue;
                }
                if (tag == 26) {
                  ResetEnrollment.Builder subBuilder = null;
                  if (enrollmentMethodCase_ == 3) {
                    subBuilder = ((ResetEnrollment) enrollmentMethod_).toBuilder();
                  }
                  enrollmentMethod_ = input.readMessage(ResetEnrollment.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((ResetEnrollment) enrollmentMethod_);
                    enrollmentMethod_ = subBuilder.buildPartial();
                  }
                  enrollmentMethodCase_ = 3;
                  continue;
                }
                if (input.skipField(tag)) {
                  continue;
                }
              }
              // tag 0 or a field that could not be skipped ends the message
              done = true;
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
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
  }
}
