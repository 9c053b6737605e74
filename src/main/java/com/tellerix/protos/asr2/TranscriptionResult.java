package com.tellerix.protos.asr2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with six fields. The *_FIELD_NUMBER constants must agree with the tags used in
 * MERGE_FROM_STREAM, writeTo and getSerializedSize. Strings default to "" and booleans to false,
 * and neither is written while at its default. The nested message is absent while null.
 */
public final class TranscriptionResult extends GeneratedMessageLite<TranscriptionResult, TranscriptionResult.Builder>
        implements TranscriptionResultOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Shared immutable instance created in the static block. It backs getDefaultInstance,
     * newBuilder, every parser, and the value the getter returns for an unset nested field.
     */
    private static final TranscriptionResult DEFAULT_INSTANCE;
    public static final int FORMATTEDTRANSCRIPTION_FIELD_NUMBER = 5;
    public static final int INVALIDWAKEUP_FIELD_NUMBER = 4;
    /**
     * Created lazily in dynamicMethod under a class lock. It is volatile so that a thread seeing a
     * non-null value also sees the fully built parser.
     */
    private static volatile Parser<TranscriptionResult> PARSER = null;
    public static final int TEXTANIMATIONTIMINGS_FIELD_NUMBER = 3;
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int TOKENIZEDTEXT_FIELD_NUMBER = 2;
    public static final int TRANSCRIPTIONCOMPLETED_FIELD_NUMBER = 6;
    private FormattedTranscription formattedTranscription_;
    private boolean invalidWakeup_;
    private boolean transcriptionCompleted_;
    /**
     * The non-null "" defaults let writeTo, getSerializedSize and VISIT call isEmpty without a
     * null check. The setters keep this true by rejecting null.
     */
    private String text_ = "";
    private String tokenizedText_ = "";
    private String textAnimationTimings_ = "";

    /**
     * Builder over a private TranscriptionResult. Every mutator calls copyOnWrite before touching
     * instance and then returns this for chaining, and a new mutator should keep that order.
     * Getters read instance directly because they change nothing.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TranscriptionResult, Builder>
            implements TranscriptionResultOrBuilder {
        public Builder clearFormattedTranscription() {
            copyOnWrite();
            this.instance.clearFormattedTranscription();
            return this;
        }

        public Builder clearInvalidWakeup() {
            copyOnWrite();
            this.instance.clearInvalidWakeup();
            return this;
        }

        @Deprecated
        public Builder clearText() {
            copyOnWrite();
            this.instance.clearText();
            return this;
        }

        @Deprecated
        public Builder clearTextAnimationTimings() {
            copyOnWrite();
            this.instance.clearTextAnimationTimings();
            return this;
        }

        @Deprecated
        public Builder clearTokenizedText() {
            copyOnWrite();
            this.instance.clearTokenizedText();
            return this;
        }

        public Builder clearTranscriptionCompleted() {
            copyOnWrite();
            this.instance.clearTranscriptionCompleted();
            return this;
        }

        @Override
        public FormattedTranscription getFormattedTranscription() {
            return this.instance.getFormattedTranscription();
        }

        @Override
        public boolean getInvalidWakeup() {
            return this.instance.getInvalidWakeup();
        }

        @Override
        @Deprecated
        public String getText() {
            return this.instance.getText();
        }

        @Override
        @Deprecated
        public String getTextAnimationTimings() {
            return this.instance.getTextAnimationTimings();
        }

        @Override
        @Deprecated
        public ByteString getTextAnimationTimingsBytes() {
            return this.instance.getTextAnimationTimingsBytes();
        }

        @Override
        @Deprecated
        public ByteString getTextBytes() {
            return this.instance.getTextBytes();
        }

        @Override
        @Deprecated
        public String getTokenizedText() {
            return this.instance.getTokenizedText();
        }

        @Override
        @Deprecated
        public ByteString getTokenizedTextBytes() {
            return this.instance.getTokenizedTextBytes();
        }

        @Override
        public boolean getTranscriptionCompleted() {
            return this.instance.getTranscriptionCompleted();
        }

        @Override
        public boolean hasFormattedTranscription() {
            return this.instance.hasFormattedTranscription();
        }

        /**
         * Follows the merge rules of mergeFormattedTranscription on the message.
         */
        public Builder mergeFormattedTranscription(FormattedTranscription value) {
            copyOnWrite();
            this.instance.mergeFormattedTranscription(value);
            return this;
        }

        /**
         * A null value throws NullPointerException; use clearFormattedTranscription to unset the
         * field.
         */
        public Builder setFormattedTranscription(FormattedTranscription value) {
            copyOnWrite();
            this.instance.setFormattedTranscription(value);
            return this;
        }

        public Builder setInvalidWakeup(boolean value) {
            copyOnWrite();
            this.instance.setInvalidWakeup(value);
            return this;
        }

        @Deprecated
        public Builder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }

        @Deprecated
        public Builder setTextAnimationTimings(String value) {
            copyOnWrite();
            this.instance.setTextAnimationTimings(value);
            return this;
        }

        @Deprecated
        public Builder setTextAnimationTimingsBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTextAnimationTimingsBytes(value);
            return this;
        }

        @Deprecated
        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTextBytes(value);
            return this;
        }

        @Deprecated
        public Builder setTokenizedText(String value) {
            copyOnWrite();
            this.instance.setTokenizedText(value);
            return this;
        }

        @Deprecated
        public Builder setTokenizedTextBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTokenizedTextBytes(value);
            return this;
        }

        public Builder setTranscriptionCompleted(boolean value) {
            copyOnWrite();
            this.instance.setTranscriptionCompleted(value);
            return this;
        }

        /**
         * Private, so builders come only from newBuilder() or newBuilder(prototype). It passes
         * DEFAULT_INSTANCE to the superclass, so the static block must have run first.
         */
        private Builder() {
            super(TranscriptionResult.DEFAULT_INSTANCE);
        }

        /**
         * Stores the result of builderForValue.build(). A null builder fails with
         * NullPointerException on that call.
         */
        public Builder setFormattedTranscription(FormattedTranscription.Builder builderForValue) {
            copyOnWrite();
            this.instance.setFormattedTranscription(builderForValue);
            return this;
        }
    }

    /**
     * Nested message with three optional Transcription fields. Each is null when unset, and its
     * getter substitutes Transcription's default instance. Use the has methods to tell an unset
     * field from a set but empty one.
     */
    public static final class FormattedTranscription extends GeneratedMessageLite<FormattedTranscription, FormattedTranscription.Builder>
            implements FormattedTranscriptionOrBuilder {
        private int memoizedSerializedSize = -1;
        private static final FormattedTranscription DEFAULT_INSTANCE;
        public static final int FORCLIENTDISPLAY_FIELD_NUMBER = 3;
        public static final int FORNLEXECUTION_FIELD_NUMBER = 2;
        private static volatile Parser<FormattedTranscription> PARSER = null;
        public static final int UTTERANCEMARKED_FIELD_NUMBER = 1;
        private Transcription forClientDisplay_;
        private Transcription forNlExecution_;
        private Transcription utteranceMarked_;

        public static final class Builder extends GeneratedMessageLite.Builder<FormattedTranscription, Builder>
                implements FormattedTranscriptionOrBuilder {
            public Builder clearForClientDisplay() {
                copyOnWrite();
                this.instance.clearForClientDisplay();
                return this;
            }

            public Builder clearForNlExecution() {
                copyOnWrite();
                this.instance.clearForNlExecution();
                return this;
            }

            public Builder clearUtteranceMarked() {
                copyOnWrite();
                this.instance.clearUtteranceMarked();
                return this;
            }

            @Override
            public Transcription getForClientDisplay() {
                return this.instance.getForClientDisplay();
            }

            @Override
            public Transcription getForNlExecution() {
                return this.instance.getForNlExecution();
            }

            @Override
            public Transcription getUtteranceMarked() {
                return this.instance.getUtteranceMarked();
            }

            @Override
            public boolean hasForClientDisplay() {
                return this.instance.hasForClientDisplay();
            }

            @Override
            public boolean hasForNlExecution() {
                return this.instance.hasForNlExecution();
            }

            @Override
            public boolean hasUtteranceMarked() {
                return this.instance.hasUtteranceMarked();
            }

            public Builder mergeForClientDisplay(Transcription value) {
                copyOnWrite();
                this.instance.mergeForClientDisplay(value);
                return this;
            }

            public Builder mergeForNlExecution(Transcription value) {
                copyOnWrite();
                this.instance.mergeForNlExecution(value);
                return this;
            }

            public Builder mergeUtteranceMarked(Transcription value) {
                copyOnWrite();
                this.instance.mergeUtteranceMarked(value);
                return this;
            }

            public Builder setForClientDisplay(Transcription value) {
                copyOnWrite();
                this.instance.setForClientDisplay(value);
                return this;
            }

            public Builder setForNlExecution(Transcription value) {
                copyOnWrite();
                this.instance.setForNlExecution(value);
                return this;
            }

            public Builder setUtteranceMarked(Transcription value) {
                copyOnWrite();
                this.instance.setUtteranceMarked(value);
                return this;
            }

            private Builder() {
                super(FormattedTranscription.DEFAULT_INSTANCE);
            }

            public Builder setForClientDisplay(Transcription.Builder builderForValue) {
                copyOnWrite();
                this.instance.setForClientDisplay(builderForValue);
                return this;
            }

            public Builder setForNlExecution(Transcription.Builder builderForValue) {
                copyOnWrite();
                this.instance.setForNlExecution(builderForValue);
                return this;
            }

            public Builder setUtteranceMarked(Transcription.Builder builderForValue) {
                copyOnWrite();
                this.instance.setUtteranceMarked(builderForValue);
                return this;
            }
        }

        /**
         * Leaf message of three strings. The numbering differs from TranscriptionResult: here
         * timingInfo is field 2 and tokenizedText is field 3, while the outer message uses 2 for
         * tokenizedText. Tags must not be copied between the two.
         */
        public static final class Transcription extends GeneratedMessageLite<Transcription, Transcription.Builder>
                implements TranscriptionOrBuilder {
            private int memoizedSerializedSize = -1;
            private static final Transcription DEFAULT_INSTANCE;
            private static volatile Parser<Transcription> PARSER = null;
            public static final int TEXT_FIELD_NUMBER = 1;
            public static final int TIMINGINFO_FIELD_NUMBER = 2;
            public static final int TOKENIZEDTEXT_FIELD_NUMBER = 3;
            private String text_ = "";
            private String timingInfo_ = "";
            private String tokenizedText_ = "";

            public static final class Builder extends GeneratedMessageLite.Builder<Transcription, Builder>
                    implements TranscriptionOrBuilder {
                public Builder clearText() {
                    copyOnWrite();
                    this.instance.clearText();
                    return this;
                }

                public Builder clearTimingInfo() {
                    copyOnWrite();
                    this.instance.clearTimingInfo();
                    return this;
                }

                public Builder clearTokenizedText() {
                    copyOnWrite();
                    this.instance.clearTokenizedText();
                    return this;
                }

                @Override
                public String getText() {
                    return this.instance.getText();
                }

                @Override
                public ByteString getTextBytes() {
                    return this.instance.getTextBytes();
                }

                @Override
                public String getTimingInfo() {
                    return this.instance.getTimingInfo();
                }

                @Override
                public ByteString getTimingInfoBytes() {
                    return this.instance.getTimingInfoBytes();
                }

                @Override
                public String getTokenizedText() {
                    return this.instance.getTokenizedText();
                }

                @Override
                public ByteString getTokenizedTextBytes() {
                    return this.instance.getTokenizedTextBytes();
                }

                public Builder setText(String value) {
                    copyOnWrite();
                    this.instance.setText(value);
                    return this;
                }

                public Builder setTextBytes(ByteString value) {
                    copyOnWrite();
                    this.instance.setTextBytes(value);
                    return this;
                }

                public Builder setTimingInfo(String value) {
                    copyOnWrite();
                    this.instance.setTimingInfo(value);
                    return this;
                }

                public Builder setTimingInfoBytes(ByteString value) {
                    copyOnWrite();
                    this.instance.setTimingInfoBytes(value);
                    return this;
                }

                public Builder setTokenizedText(String value) {
                    copyOnWrite();
                    this.instance.setTokenizedText(value);
                    return this;
                }

                public Builder setTokenizedTextBytes(ByteString value) {
                    copyOnWrite();
                    this.instance.setTokenizedTextBytes(value);
                    return this;
                }

                private Builder() {
                    super(Transcription.DEFAULT_INSTANCE);
                }
            }

            static {
                // DEFAULT_INSTANCE is assigned before makeImmutable runs. It must be in place
                // before any Builder is constructed, because the Builder constructor reads it.
                Transcription defaultInstance = new Transcription();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(Transcription.class, defaultInstance);
            }

            private Transcription() {
            }

            /**
             * Resets to the default instance's value, which is "", so the field never becomes
             * null.
             */
            private void clearText() {
                this.text_ = getDefaultInstance().getText();
            }

            private void clearTimingInfo() {
                this.timingInfo_ = getDefaultInstance().getTimingInfo();
            }

            private void clearTokenizedText() {
                this.tokenizedText_ = getDefaultInstance().getTokenizedText();
            }

            public static Transcription getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Transcription parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Transcription parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Parser<Transcription> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Null is rejected to keep the field non-null for isEmpty checks. Setting "" makes the
             * field count as unset: it is not written and comes back as "" after a round trip.
             */
            private void setText(String value) {
                Objects.requireNonNull(value);
                this.text_ = value;
            }

            /**
             * Bytes that are not valid UTF-8 are rejected before anything is stored, so on failure
             * the field keeps its old value. Only the decoded String is kept.
             */
            private void setTextBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.text_ = value.toStringUtf8();
            }

            private void setTimingInfo(String value) {
                Objects.requireNonNull(value);
                this.timingInfo_ = value;
            }

            private void setTimingInfoBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.timingInfo_ = value.toStringUtf8();
            }

            private void setTokenizedText(String value) {
                Objects.requireNonNull(value);
                this.tokenizedText_ = value;
            }

            private void setTokenizedTextBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.tokenizedText_ = value.toStringUtf8();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {"text_", "timingInfo_", "tokenizedText_"};
                        String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_PARSER:
                        // Double-checked locking: the outer test avoids taking the lock once the
                        // parser exists, and the inner test stops two racing threads from each
                        // creating one.
                        if (PARSER == null) {
                            synchronized (Transcription.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    // The fields here are only strings, booleans and message references, with no
                    // collections, so there is nothing extra to freeze.
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case NEW_MUTABLE_INSTANCE:
                        return new Transcription();
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            @Override
            public String getText() {
                return this.text_;
            }

            @Override
            public ByteString getTextBytes() {
                // The byte form is derived from the stored String in this getter rather than kept
                // alongside it.
                return ByteString.copyFromUtf8(this.text_);
            }

            @Override
            public String getTimingInfo() {
                return this.timingInfo_;
            }

            @Override
            public ByteString getTimingInfoBytes() {
                return ByteString.copyFromUtf8(this.timingInfo_);
            }

            @Override
            public String getTokenizedText() {
                return this.tokenizedText_;
            }

            @Override
            public ByteString getTokenizedTextBytes() {
                return ByteString.copyFromUtf8(this.tokenizedText_);
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // Fields are written in ascending number order, and only when non-empty.
                // getSerializedSize must test the same conditions, or the size it reports will not
                // match the bytes written.
                if (!this.text_.isEmpty()) {
                    output.writeString(1, getText());
                }
                if (!this.timingInfo_.isEmpty()) {
                    output.writeString(2, getTimingInfo());
                }
                if (!this.tokenizedText_.isEmpty()) {
                    output.writeString(3, getTokenizedText());
                }
                this.unknownFields.writeTo(output);
            }

            public static Builder newBuilder(Transcription prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Transcription parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Transcription parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Transcription parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Transcription parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Transcription parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Transcription parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Transcription parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Transcription parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            @Override
            public int getSerializedSize() {
                // -1 marks a size that has not been computed yet. Caching the result is only
                // correct while the message is not changed afterwards.
                int memoized = this.memoizedSerializedSize;
                if (memoized != -1) {
                    return memoized;
                }
                int size = 0;
                if (!this.text_.isEmpty()) {
                    // For example, text "hi" takes 1 tag byte (10), 1 length byte (2) and 2 data
                    // bytes on the wire, 4 bytes in total.
                    size = 0 + CodedOutputStream.computeStringSize(1, getText());
                }
                if (!this.timingInfo_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getTimingInfo());
                }
                if (!this.tokenizedText_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(3, getTokenizedText());
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public interface TranscriptionOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            String getText();

            ByteString getTextBytes();

            String getTimingInfo();

            ByteString getTimingInfoBytes();

            String getTokenizedText();

            ByteString getTokenizedTextBytes();

            @Override
            boolean isInitialized();
        }

        static {
            FormattedTranscription defaultInstance = new FormattedTranscription();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(FormattedTranscription.class, defaultInstance);
        }

        private FormattedTranscription() {
        }

        /**
         * Unsets the field: hasForClientDisplay then returns false and the getter yields
         * Transcription's default instance.
         */
        private void clearForClientDisplay() {
            this.forClientDisplay_ = null;
        }

        private void clearForNlExecution() {
            this.forNlExecution_ = null;
        }

        private void clearUtteranceMarked() {
            this.utteranceMarked_ = null;
        }

        public static FormattedTranscription getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * If nothing is held yet, or the held value is the shared default instance (checked by
         * identity), value is stored as given. Otherwise the current value and value are combined
         * through a Transcription builder, and the result replaces the field.
         */
        private void mergeForClientDisplay(Transcription value) {
            Transcription transcription = this.forClientDisplay_;
            if (transcription == null || transcription == Transcription.getDefaultInstance()) {
                this.forClientDisplay_ = value;
            } else {
                this.forClientDisplay_ = Transcription.newBuilder(this.forClientDisplay_).mergeFrom(value).buildPartial();
            }
        }

        private void mergeForNlExecution(Transcription value) {
            Transcription transcription = this.forNlExecution_;
            if (transcription == null || transcription == Transcription.getDefaultInstance()) {
                this.forNlExecution_ = value;
            } else {
                this.forNlExecution_ = Transcription.newBuilder(this.forNlExecution_).mergeFrom(value).buildPartial();
            }
        }

        private void mergeUtteranceMarked(Transcription value) {
            Transcription transcription = this.utteranceMarked_;
            if (transcription == null || transcription == Transcription.getDefaultInstance()) {
                this.utteranceMarked_ = value;
            } else {
                this.utteranceMarked_ = Transcription.newBuilder(this.utteranceMarked_).mergeFrom(value).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FormattedTranscription parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FormattedTranscription parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<FormattedTranscription> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Null is rejected; use clearForClientDisplay to unset. Setting the default instance still
         * counts as present: has returns true and an empty sub-message is written.
         */
        private void setForClientDisplay(Transcription value) {
            Objects.requireNonNull(value);
            this.forClientDisplay_ = value;
        }

        private void setForNlExecution(Transcription value) {
            Objects.requireNonNull(value);
            this.forNlExecution_ = value;
        }

        private void setUtteranceMarked(Transcription value) {
            Objects.requireNonNull(value);
            this.utteranceMarked_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"utteranceMarked_", "forNlExecution_", "forClientDisplay_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FormattedTranscription.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case NEW_MUTABLE_INSTANCE:
                    return new FormattedTranscription();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Never returns null. An unset field yields the shared default instance, whose strings are
         * all "".
         */
        @Override
        public Transcription getForClientDisplay() {
            Transcription transcription = this.forClientDisplay_;
            return transcription == null ? Transcription.getDefaultInstance() : transcription;
        }

        @Override
        public Transcription getForNlExecution() {
            Transcription transcription = this.forNlExecution_;
            return transcription == null ? Transcription.getDefaultInstance() : transcription;
        }

        @Override
        public Transcription getUtteranceMarked() {
            Transcription transcription = this.utteranceMarked_;
            return transcription == null ? Transcription.getDefaultInstance() : transcription;
        }

        @Override
        public boolean hasForClientDisplay() {
            return this.forClientDisplay_ != null;
        }

        @Override
        public boolean hasForNlExecution() {
            return this.forNlExecution_ != null;
        }

        @Override
        public boolean hasUtteranceMarked() {
            return this.utteranceMarked_ != null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Written whenever non-null, so a field set to the default instance is still written
            // as an empty sub-message and stays present after a round trip.
            if (this.utteranceMarked_ != null) {
                output.writeMessage(1, getUtteranceMarked());
            }
            if (this.forNlExecution_ != null) {
                output.writeMessage(2, getForNlExecution());
            }
            if (this.forClientDisplay_ != null) {
                output.writeMessage(3, getForClientDisplay());
            }
            this.unknownFields.writeTo(output);
        }

        public static Builder newBuilder(FormattedTranscription prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static FormattedTranscription parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Stores builderForValue.build(). A null builder fails with NullPointerException.
         */
        private void setForClientDisplay(Transcription.Builder builderForValue) {
            this.forClientDisplay_ = builderForValue.build();
        }

        private void setForNlExecution(Transcription.Builder builderForValue) {
            this.forNlExecution_ = builderForValue.build();
        }

        private void setUtteranceMarked(Transcription.Builder builderForValue) {
            this.utteranceMarked_ = builderForValue.build();
        }

        public static FormattedTranscription parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FormattedTranscription parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FormattedTranscription parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            // Uses the same conditions as writeTo. A set field adds to the size even when all its
            // strings are empty, because its tag and length are still written.
            if (this.utteranceMarked_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getUtteranceMarked());
            }
            if (this.forNlExecution_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getForNlExecution());
            }
            if (this.forClientDisplay_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getForClientDisplay());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public interface FormattedTranscriptionOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        FormattedTranscription.Transcription getForClientDisplay();

        FormattedTranscription.Transcription getForNlExecution();

        FormattedTranscription.Transcription getUtteranceMarked();

        boolean hasForClientDisplay();

        boolean hasForNlExecution();

        boolean hasUtteranceMarked();

        @Override
        boolean isInitialized();
    }

    static {
        // DEFAULT_INSTANCE is assigned before makeImmutable runs and before any Builder exists,
        // because the Builder constructor passes it to its superclass.
        TranscriptionResult defaultInstance = new TranscriptionResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TranscriptionResult.class, defaultInstance);
    }

    private TranscriptionResult() {
    }

    private void clearFormattedTranscription() {
        this.formattedTranscription_ = null;
    }

    /**
     * False is the default, so once cleared the field is no longer written.
     */
    private void clearInvalidWakeup() {
        this.invalidWakeup_ = false;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void clearTextAnimationTimings() {
        this.textAnimationTimings_ = getDefaultInstance().getTextAnimationTimings();
    }

    private void clearTokenizedText() {
        this.tokenizedText_ = getDefaultInstance().getTokenizedText();
    }

    private void clearTranscriptionCompleted() {
        this.transcriptionCompleted_ = false;
    }

    public static TranscriptionResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Uses the same rule as the nested merges. A null current value, or one identical to the
     * default instance, is replaced by value; anything else is combined through
     * FormattedTranscription's builder.
     */
    private void mergeFormattedTranscription(FormattedTranscription value) {
        FormattedTranscription formattedTranscription = this.formattedTranscription_;
        if (formattedTranscription == null || formattedTranscription == FormattedTranscription.getDefaultInstance()) {
            this.formattedTranscription_ = value;
        } else {
            this.formattedTranscription_ = FormattedTranscription.newBuilder(this.formattedTranscription_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static TranscriptionResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TranscriptionResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<TranscriptionResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Null is rejected; use clearFormattedTranscription to unset.
     */
    private void setFormattedTranscription(FormattedTranscription value) {
        Objects.requireNonNull(value);
        this.formattedTranscription_ = value;
    }

    /**
     * Only true is written, so false cannot be told apart from unset after a round trip.
     */
    private void setInvalidWakeup(boolean value) {
        this.invalidWakeup_ = value;
    }

    private void setText(String value) {
        Objects.requireNonNull(value);
        this.text_ = value;
    }

    private void setTextAnimationTimings(String value) {
        Objects.requireNonNull(value);
        this.textAnimationTimings_ = value;
    }

    private void setTextAnimationTimingsBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.textAnimationTimings_ = value.toStringUtf8();
    }

    private void setTextBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    private void setTokenizedText(String value) {
        Objects.requireNonNull(value);
        this.tokenizedText_ = value;
    }

    private void setTokenizedTextBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.tokenizedText_ = value.toStringUtf8();
    }

    private void setTranscriptionCompleted(boolean value) {
        this.transcriptionCompleted_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"text_", "tokenizedText_", "textAnimationTimings_", "invalidWakeup_", "formattedTranscription_", "transcriptionCompleted_"};
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007\u0005\t\u0006\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (TranscriptionResult.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new TranscriptionResult();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public FormattedTranscription getFormattedTranscription() {
        FormattedTranscription formattedTranscription = this.formattedTranscription_;
        return formattedTranscription == null ? FormattedTranscription.getDefaultInstance() : formattedTranscription;
    }

    @Override
    public boolean getInvalidWakeup() {
        return this.invalidWakeup_;
    }

    /**
     * Still parsed as field 1 and written whenever non-empty.
     */
    @Override
    @Deprecated
    public String getText() {
        return this.text_;
    }

    @Override
    @Deprecated
    public String getTextAnimationTimings() {
        return this.textAnimationTimings_;
    }

    @Override
    @Deprecated
    public ByteString getTextAnimationTimingsBytes() {
        return ByteString.copyFromUtf8(this.textAnimationTimings_);
    }

    @Override
    @Deprecated
    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    @Override
    @Deprecated
    public String getTokenizedText() {
        return this.tokenizedText_;
    }

    @Override
    @Deprecated
    public ByteString getTokenizedTextBytes() {
        return ByteString.copyFromUtf8(this.tokenizedText_);
    }

    @Override
    public boolean getTranscriptionCompleted() {
        return this.transcriptionCompleted_;
    }

    @Override
    public boolean hasFormattedTranscription() {
        return this.formattedTranscription_ != null;
    }

    /**
     * Fields are written in order 1 to 6, skipping empty strings, false booleans and a null nested
     * message. getSerializedSize applies the same tests.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.text_.isEmpty()) {
            output.writeString(1, getText());
        }
        if (!this.tokenizedText_.isEmpty()) {
            output.writeString(2, getTokenizedText());
        }
        if (!this.textAnimationTimings_.isEmpty()) {
            output.writeString(3, getTextAnimationTimings());
        }
        boolean invalidWakeup = this.invalidWakeup_;
        if (invalidWakeup) {
            // For example, true in field 4 goes on the wire as tag byte 32 followed by value byte
            // 1, two bytes in total.
            output.writeBool(4, invalidWakeup);
        }
        if (this.formattedTranscription_ != null) {
            output.writeMessage(5, getFormattedTranscription());
        }
        boolean transcriptionCompleted = this.transcriptionCompleted_;
        if (transcriptionCompleted) {
            output.writeBool(6, transcriptionCompleted);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Starts from the default instance and merges prototype into it, so the builder begins with
     * prototype's values.
     */
    public static Builder newBuilder(TranscriptionResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static TranscriptionResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setFormattedTranscription(FormattedTranscription.Builder builderForValue) {
        this.formattedTranscription_ = builderForValue.build();
    }

    public static TranscriptionResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TranscriptionResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TranscriptionResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.text_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, getText());
        }
        if (!this.tokenizedText_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getTokenizedText());
        }
        if (!this.textAnimationTimings_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getTextAnimationTimings());
        }
        boolean invalidWakeup = this.invalidWakeup_;
        if (invalidWakeup) {
            // A true boolean costs 2 bytes: one tag byte (32 here, 48 for field 6) and one value
            // byte.
            size += CodedOutputStream.computeBoolSize(4, invalidWakeup);
        }
        if (this.formattedTranscription_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getFormattedTranscription());
        }
        boolean transcriptionCompleted = this.transcriptionCompleted_;
        if (transcriptionCompleted) {
            size += CodedOutputStream.computeBoolSize(6, transcriptionCompleted);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
