package com.tellerix.protos.asr2;
import com.tellerix.protos.shared.GeoPosition;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * Root request message in the protobuf-lite style. All behaviour is dispatched through
 * dynamicMethod in each nested message, and DEFAULT_INSTANCE is the shared immutable empty value.
 */
public final class Asr2Request extends GeneratedMessageLite<Asr2Request, Asr2Request.Builder> implements Asr2RequestOrBuilder {

    private static volatile Parser<Asr2Request> PARSER;

    private static final Asr2Request DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Asr2Request();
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

    public static final class SpeechToText extends GeneratedMessageLite<SpeechToText, SpeechToText.Builder> implements SpeechToTextOrBuilder {

        /**
         * Field numbers are the identifiers written on the wire. Changing one makes existing
         * encoded messages decode into the wrong field or be skipped.
         */
        public static final int AUDIOPARAMS_FIELD_NUMBER = 1;
        public static final int DEVICEOWNEROAUTHTOKEN_FIELD_NUMBER = 5;
        public static final int GEO_FIELD_NUMBER = 4;

        private static volatile Parser<SpeechToText> PARSER;

    }

    public static final class VoiceEnrollment extends GeneratedMessageLite<VoiceEnrollment, VoiceEnrollment.Builder> implements VoiceEnrollmentOrBuilder {

        private static final VoiceEnrollment DEFAULT_INSTANCE = new VoiceEnrollment();

        private static volatile Parser<VoiceEnrollment> PARSER;

        /**
         * Says which member of the enrollment one-of is set. Each number matches the field number
         * of that member, and 0 means none is set.
         */
        public enum EnrollmentMethodCase implements Internal.EnumLite {
            NEWENROLLMENT(1),
            ENROLLMENTRESULT(2),
            RESETENROLLMENT(3),
            ENROLLMENTMETHOD_NOT_SET(0);
            
            private final int value;

            EnrollmentMethodCase(int value) {
                this.value = value;
            }

            /**
             * Kept only as an alias of forNumber, so both behave the same for every input.
             */
            @Deprecated
            public static EnrollmentMethodCase valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Returns null for any number other than 0 through 3, so callers must handle null when
             * the number comes from outside.
             */
            public static EnrollmentMethodCase forNumber(int number) {
                if (number == 0) {
                    return ENROLLMENTMETHOD_NOT_SET;
                }
                if (number == 1) {
                    return NEWENROLLMENT;
                }
                if (number == 2) {
                    return ENROLLMENTRESULT;
                }
                // Every number that is not 3 returns null here, including negative numbers.
                if (number != 3) {
                    return null;
                }
                return RESETENROLLMENT;
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Empty message: a ResetEnrollment carries no data, and only its presence in the one-of
         * matters.
         */
        public static final class ResetEnrollment extends GeneratedMessageLite<ResetEnrollment, ResetEnrollment.Builder> implements ResetEnrollmentOrBuilder {

            private static final ResetEnrollment DEFAULT_INSTANCE = new ResetEnrollment();

            private static volatile Parser<ResetEnrollment> PARSER;

            static {
                // Freezes the shared default so no caller can mutate the instance that every
                // builder and parser starts from.
                DEFAULT_INSTANCE.makeImmutable();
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
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                        return null;
                    case VISIT: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        ResetEnrollment other = (ResetEnrollment) arg1;
                        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        // No fields: every tag is skipped until the end of the message.
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                // A tag of 0 means the input is exhausted. skipField returns false
                                // at an end-group tag; either one ends the message.
                                if (tag == 0 || !input.skipField(tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // The parse error is wrapped unchecked and carries this partly
                                // filled message, so the caller can see what was read before the
                                // failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                // Plain I/O failures are turned into the protobuf parse exception
                                // so callers see a single failure type.
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            }
                        }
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
                this.memoizedSerializedSize = 0;
                return 0;
            }

            @Override
            public void writeTo(CodedOutputStream output) {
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
                Builder builder = (Builder) DEFAULT_INSTANCE.toBuilder();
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
                ((VoiceEnrollment) this.instance).clearEnrollmentMethod();
                return this;
            }

            public Builder clearEnrollmentResult() {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).clearEnrollmentResult();
                return this;
            }

            public Builder clearNewEnrollment() {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).clearNewEnrollment();
                return this;
            }

            public Builder clearResetEnrollment() {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).clearResetEnrollment();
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
                ((VoiceEnrollment) this.instance).mergeEnrollmentResult(enrollment);
                return this;
            }

            public Builder mergeNewEnrollment(Enrollment enrollment) {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).mergeNewEnrollment(enrollment);
                return this;
            }

            public Builder mergeResetEnrollment(ResetEnrollment resetEnrollment) {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).mergeResetEnrollment(resetEnrollment);
                return this;
            }

            public Builder setEnrollmentResult(Enrollment enrollment) {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).setEnrollmentResult(enrollment);
                return this;
            }

            public Builder setNewEnrollment(Enrollment enrollment) {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).setNewEnrollment(enrollment);
                return this;
            }

            public Builder setResetEnrollment(ResetEnrollment resetEnrollment) {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).setResetEnrollment(resetEnrollment);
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
                ((VoiceEnrollment) this.instance).setEnrollmentResult(builder);
                return this;
            }

            public Builder setNewEnrollment(Enrollment.Builder builder) {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).setNewEnrollment(builder);
                return this;
            }

            public Builder setResetEnrollment(ResetEnrollment.Builder builder) {
                copyOnWrite();
                ((VoiceEnrollment) this.instance).setResetEnrollment(builder);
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
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(enrollment);
            }

            private void setAudioParams(AudioParams audioParams) {
                // Null is rejected here; clearAudioParams is the way to unset the field.
                Objects.requireNonNull(audioParams);
                this.audioParams_ = audioParams;
            }

            private void setEnrollmentSampleText(String str) {
                Objects.requireNonNull(str);
                this.enrollmentSampleText_ = str;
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
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                        return null;
                    case VISIT: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Enrollment enrollment = (Enrollment) arg1;
                        this.audioParams_ = visitor.visitMessage(this.audioParams_, enrollment.audioParams_);
                        // For strings, a non-empty value counts as present, so an empty string in
                        // either message is treated as absent.
                        this.enrollmentSampleText_ = visitor.visitString(!this.enrollmentSampleText_.isEmpty(), this.enrollmentSampleText_, !enrollment.enrollmentSampleText_.isEmpty(), enrollment.enrollmentSampleText_);
                        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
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
                                    // Tag 10: audioParams (field 1), merged into any value already set.
                                    if (tag == 10) {
                                        // The existing value is captured before reading. A
                                        // repeated field 1 in the input is then merged into the
                                        // earlier value instead of replacing it.
                                        AudioParams.Builder builder = this.audioParams_ != null ? (AudioParams.Builder) this.audioParams_.toBuilder() : null;
                                        AudioParams audioParams = input.readMessage(AudioParams.parser(), extensionRegistry);
                                        // Stored first so the field is set even when there was no
                                        // earlier value to merge into.
                                        this.audioParams_ = audioParams;
                                        if (builder != null) {
                                            builder.mergeFrom(audioParams);
                                            this.audioParams_ = (AudioParams) builder.buildPartial();
                                        }
                                        continue;
                                    }
                                    // Tag 18: enrollmentSampleText (field 2).
                                    if (tag == 18) {
                                        // Invalid UTF-8 fails the parse instead of producing a
                                        // damaged string.
                                        this.enrollmentSampleText_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Unknown fields are skipped and not kept, so they are lost on
                                    // re-serialization.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            }
                        }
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
                    ((Enrollment) this.instance).clearAudioParams();
                    return this;
                }

                public Builder clearEnrollmentSampleText() {
                    copyOnWrite();
                    ((Enrollment) this.instance).clearEnrollmentSampleText();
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
                    ((Enrollment) this.instance).mergeAudioParams(audioParams);
                    return this;
                }

                public Builder setAudioParams(AudioParams audioParams) {
                    copyOnWrite();
                    ((Enrollment) this.instance).setAudioParams(audioParams);
                    return this;
                }

                public Builder setEnrollmentSampleText(String str) {
                    copyOnWrite();
                    ((Enrollment) this.instance).setEnrollmentSampleText(str);
                    return this;
                }

                public Builder setEnrollmentSampleTextBytes(ByteString bytes) {
                    copyOnWrite();
                    ((Enrollment) this.instance).setEnrollmentSampleTextBytes(bytes);
                    return this;
                }

                private Builder() {
                    super(Enrollment.DEFAULT_INSTANCE);
                }

                public Builder setAudioParams(AudioParams.Builder builder) {
                    copyOnWrite();
                    ((Enrollment) this.instance).setAudioParams(builder);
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
                enrollment.makeImmutable();
            }
        }
    }
}
