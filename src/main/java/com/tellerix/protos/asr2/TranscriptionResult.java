package com.tellerix.protos.asr2;

import d.c.g.a;
import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Message with six fields. The *_FIELD_NUMBER constants must agree with the tags used in
 * MERGE_FROM_STREAM, writeTo and getSerializedSize. Strings default to "" and booleans to false,
 * and neither is written while at its default. The nested message is absent while null.
 */
public final class TranscriptionResult extends o<TranscriptionResult, TranscriptionResult.Builder>
        implements TranscriptionResultOrBuilder {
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
    private static volatile z<TranscriptionResult> PARSER = null;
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
    public static final class Builder extends o.b_2<TranscriptionResult, Builder>
            implements TranscriptionResultOrBuilder {
        public Builder clearFormattedTranscription() {
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearFormattedTranscription();
            return this;
        }

        public Builder clearInvalidWakeup() {
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearInvalidWakeup();
            return this;
        }

        @Deprecated
        public Builder clearText() {
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearText();
            return this;
        }

        @Deprecated
        public Builder clearTextAnimationTimings() {
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearTextAnimationTimings();
            return this;
        }

        @Deprecated
        public Builder clearTokenizedText() {
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearTokenizedText();
            return this;
        }

        public Builder clearTranscriptionCompleted() {
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearTranscriptionCompleted();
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
        public f_2 getTextAnimationTimingsBytes() {
            return this.instance.getTextAnimationTimingsBytes();
        }

        @Override
        @Deprecated
        public f_2 getTextBytes() {
            return this.instance.getTextBytes();
        }

        @Override
        @Deprecated
        public String getTokenizedText() {
            return this.instance.getTokenizedText();
        }

        @Override
        @Deprecated
        public f_2 getTokenizedTextBytes() {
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
            ((TranscriptionResult) this.instance).mergeFormattedTranscription(value);
            return this;
        }

        /**
         * A null value throws NullPointerException; use clearFormattedTranscription to unset the
         * field.
         */
        public Builder setFormattedTranscription(FormattedTranscription value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setFormattedTranscription(value);
            return this;
        }

        public Builder setInvalidWakeup(boolean value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setInvalidWakeup(value);
            return this;
        }

        @Deprecated
        public Builder setText(String value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setText(value);
            return this;
        }

        @Deprecated
        public Builder setTextAnimationTimings(String value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTextAnimationTimings(value);
            return this;
        }

        @Deprecated
        public Builder setTextAnimationTimingsBytes(f_2 value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTextAnimationTimingsBytes(value);
            return this;
        }

        @Deprecated
        public Builder setTextBytes(f_2 value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTextBytes(value);
            return this;
        }

        @Deprecated
        public Builder setTokenizedText(String value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTokenizedText(value);
            return this;
        }

        @Deprecated
        public Builder setTokenizedTextBytes(f_2 value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTokenizedTextBytes(value);
            return this;
        }

        public Builder setTranscriptionCompleted(boolean value) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTranscriptionCompleted(value);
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
            ((TranscriptionResult) this.instance).setFormattedTranscription(builderForValue);
            return this;
        }
    }

    /**
     * Nested message with three optional Transcription fields. Each is null when unset, and its
     * getter substitutes Transcription's default instance. Use the has methods to tell an unset
     * field from a set but empty one.
     */
    public static final class FormattedTranscription extends o<FormattedTranscription, FormattedTranscription.Builder>
            implements FormattedTranscriptionOrBuilder {
        private static final FormattedTranscription DEFAULT_INSTANCE;
        public static final int FORCLIENTDISPLAY_FIELD_NUMBER = 3;
        public static final int FORNLEXECUTION_FIELD_NUMBER = 2;
        private static volatile z<FormattedTranscription> PARSER = null;
        public static final int UTTERANCEMARKED_FIELD_NUMBER = 1;
        private Transcription forClientDisplay_;
        private Transcription forNlExecution_;
        private Transcription utteranceMarked_;

        public static final class Builder extends o.b_2<FormattedTranscription, Builder>
                implements FormattedTranscriptionOrBuilder {
            public Builder clearForClientDisplay() {
                copyOnWrite();
                ((FormattedTranscription) this.instance).clearForClientDisplay();
                return this;
            }

            public Builder clearForNlExecution() {
                copyOnWrite();
                ((FormattedTranscription) this.instance).clearForNlExecution();
                return this;
            }

            public Builder clearUtteranceMarked() {
                copyOnWrite();
                ((FormattedTranscription) this.instance).clearUtteranceMarked();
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
                ((FormattedTranscription) this.instance).mergeForClientDisplay(value);
                return this;
            }

            public Builder mergeForNlExecution(Transcription value) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).mergeForNlExecution(value);
                return this;
            }

            public Builder mergeUtteranceMarked(Transcription value) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).mergeUtteranceMarked(value);
                return this;
            }

            public Builder setForClientDisplay(Transcription value) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForClientDisplay(value);
                return this;
            }

            public Builder setForNlExecution(Transcription value) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForNlExecution(value);
                return this;
            }

            public Builder setUtteranceMarked(Transcription value) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setUtteranceMarked(value);
                return this;
            }

            private Builder() {
                super(FormattedTranscription.DEFAULT_INSTANCE);
            }

            public Builder setForClientDisplay(Transcription.Builder builderForValue) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForClientDisplay(builderForValue);
                return this;
            }

            public Builder setForNlExecution(Transcription.Builder builderForValue) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForNlExecution(builderForValue);
                return this;
            }

            public Builder setUtteranceMarked(Transcription.Builder builderForValue) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setUtteranceMarked(builderForValue);
                return this;
            }
        }

        /**
         * Leaf message of three strings. The numbering differs from TranscriptionResult: here
         * timingInfo is field 2 and tokenizedText is field 3, while the outer message uses 2 for
         * tokenizedText. Tags must not be copied between the two.
         */
        public static final class Transcription extends o<Transcription, Transcription.Builder>
                implements TranscriptionOrBuilder {
            private static final Transcription DEFAULT_INSTANCE;
            private static volatile z<Transcription> PARSER = null;
            public static final int TEXT_FIELD_NUMBER = 1;
            public static final int TIMINGINFO_FIELD_NUMBER = 2;
            public static final int TOKENIZEDTEXT_FIELD_NUMBER = 3;
            private String text_ = "";
            private String timingInfo_ = "";
            private String tokenizedText_ = "";

            public static final class Builder extends o.b_2<Transcription, Builder>
                    implements TranscriptionOrBuilder {
                public Builder clearText() {
                    copyOnWrite();
                    ((Transcription) this.instance).clearText();
                    return this;
                }

                public Builder clearTimingInfo() {
                    copyOnWrite();
                    ((Transcription) this.instance).clearTimingInfo();
                    return this;
                }

                public Builder clearTokenizedText() {
                    copyOnWrite();
                    ((Transcription) this.instance).clearTokenizedText();
                    return this;
                }

                @Override
                public String getText() {
                    return this.instance.getText();
                }

                @Override
                public f_2 getTextBytes() {
                    return this.instance.getTextBytes();
                }

                @Override
                public String getTimingInfo() {
                    return this.instance.getTimingInfo();
                }

                @Override
                public f_2 getTimingInfoBytes() {
                    return this.instance.getTimingInfoBytes();
                }

                @Override
                public String getTokenizedText() {
                    return this.instance.getTokenizedText();
                }

                @Override
                public f_2 getTokenizedTextBytes() {
                    return this.instance.getTokenizedTextBytes();
                }

                public Builder setText(String value) {
                    copyOnWrite();
                    ((Transcription) this.instance).setText(value);
                    return this;
                }

                public Builder setTextBytes(f_2 value) {
                    copyOnWrite();
                    ((Transcription) this.instance).setTextBytes(value);
                    return this;
                }

                public Builder setTimingInfo(String value) {
                    copyOnWrite();
                    ((Transcription) this.instance).setTimingInfo(value);
                    return this;
                }

                public Builder setTimingInfoBytes(f_2 value) {
                    copyOnWrite();
                    ((Transcription) this.instance).setTimingInfoBytes(value);
                    return this;
                }

                public Builder setTokenizedText(String value) {
                    copyOnWrite();
                    ((Transcription) this.instance).setTokenizedText(value);
                    return this;
                }

                public Builder setTokenizedTextBytes(f_2 value) {
                    copyOnWrite();
                    ((Transcription) this.instance).setTokenizedTextBytes(value);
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
                defaultInstance.makeImmutable();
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

            public static Transcription parseDelimitedFrom(InputStream input) throws r {
                return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Transcription parseFrom(f_2 data) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static z<Transcription> parser() {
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
            private void setTextBytes(f_2 value) {
                Objects.requireNonNull(value);
                a.checkByteStringIsUtf8(value);
                this.text_ = value.H();
            }

            private void setTimingInfo(String value) {
                Objects.requireNonNull(value);
                this.timingInfo_ = value;
            }

            private void setTimingInfoBytes(f_2 value) {
                Objects.requireNonNull(value);
                a.checkByteStringIsUtf8(value);
                this.timingInfo_ = value.H();
            }

            private void setTokenizedText(String value) {
                Objects.requireNonNull(value);
                this.tokenizedText_ = value;
            }

            private void setTokenizedTextBytes(f_2 value) {
                Objects.requireNonNull(value);
                a.checkByteStringIsUtf8(value);
                this.tokenizedText_ = value.H();
            }

            @Override
            protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
                // VISIT merges field by field. Each side's value is passed with a flag saying
                // whether it is non-empty, so an empty string on either side counts as not set.
                switch (method) {
                    case VISIT:
                        o.k_2 visitor = (o.k_2) arg0;
                        Transcription other = (Transcription) arg1;
                        this.text_ = visitor.h(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                        this.timingInfo_ = visitor.h(!this.timingInfo_.isEmpty(), this.timingInfo_, !other.timingInfo_.isEmpty(), other.timingInfo_);
                        this.tokenizedText_ = visitor.h(!this.tokenizedText_.isEmpty(), this.tokenizedText_, !other.tokenizedText_.isEmpty(), other.tokenizedText_);
                        o.i_2 mergeVisitor = o.i_2.a;
                        return this;
                    // Each tag is (field number << 3) | wire type. Strings use wire type 2, so
                    // field 1 gives 8 | 2 = 10, field 2 gives 18 and field 3 gives 26.
                    case MERGE_FROM_STREAM:
                        g_2 input = (g_2) arg0;
                        l_2 extensionRegistry = (l_2) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.B();
                                // Tag 0 means the input holds no more fields.
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 10) {
                                    // If the same string field occurs more than once, each
                                    // occurrence replaces the previous one and the last value read
                                    // wins.
                                    this.text_ = input.A();
                                } else if (tag == 18) {
                                    this.timingInfo_ = input.A();
                                } else if (tag == 26) {
                                    this.tokenizedText_ = input.A();
                                } else if (!input.H(tag)) {
                                    done = true;
                                }
                            } catch (r e) {
                                // Both failure paths leave as RuntimeException. An IOException is
                                // first turned into r, so both go through r's h method with this
                                // message.
                                throw new RuntimeException(e.h(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new r(e.getMessage()).h(this));
                            } catch (Throwable throwable) {
                                // Any other throwable is rethrown unchanged.
                                throw throwable;
                            }
                        }
                        // The parsed data now lives in this message. The value returned below is
                        // DEFAULT_INSTANCE, not this.
                        break;
                    case GET_PARSER:
                        // Double-checked locking: the outer test avoids taking the lock once the
                        // parser exists, and the inner test stops two racing threads from each
                        // creating one.
                        if (PARSER == null) {
                            synchronized (Transcription.class) {
                                if (PARSER == null) {
                                    PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    // The fields here are only strings, booleans and message references, with no
                    // collections, so there is nothing extra to freeze.
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    case NEW_MUTABLE_INSTANCE:
                        return new Transcription();
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            @Override
            public String getText() {
                return this.text_;
            }

            @Override
            public f_2 getTextBytes() {
                // The byte form is derived from the stored String in this getter rather than kept
                // alongside it.
                return f_2.q(this.text_);
            }

            @Override
            public String getTimingInfo() {
                return this.timingInfo_;
            }

            @Override
            public f_2 getTimingInfoBytes() {
                return f_2.q(this.timingInfo_);
            }

            @Override
            public String getTokenizedText() {
                return this.tokenizedText_;
            }

            @Override
            public f_2 getTokenizedTextBytes() {
                return f_2.q(this.tokenizedText_);
            }

            @Override
            public void writeTo(h_2 output) throws IOException {
                // Fields are written in ascending number order, and only when non-empty.
                // getSerializedSize must test the same conditions, or the size it reports will not
                // match the bytes written.
                if (!this.text_.isEmpty()) {
                    output.R(1, getText());
                }
                if (!this.timingInfo_.isEmpty()) {
                    output.R(2, getTimingInfo());
                }
                if (!this.tokenizedText_.isEmpty()) {
                    output.R(3, getTokenizedText());
                }
            }

            public static Builder newBuilder(Transcription prototype) {
                return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            public static Transcription parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
                return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Transcription parseFrom(f_2 data, l_2 extensionRegistry) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Transcription parseFrom(byte[] data) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Transcription parseFrom(byte[] data, l_2 extensionRegistry) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Transcription parseFrom(InputStream input) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Transcription parseFrom(InputStream input, l_2 extensionRegistry) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Transcription parseFrom(g_2 input) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Transcription parseFrom(g_2 input, l_2 extensionRegistry) throws r {
                return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
                    size = 0 + h_2.v(1, getText());
                }
                if (!this.timingInfo_.isEmpty()) {
                    size += h_2.v(2, getTimingInfo());
                }
                if (!this.tokenizedText_.isEmpty()) {
                    size += h_2.v(3, getTokenizedText());
                }
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public interface TranscriptionOrBuilder extends x {
            @Override
            w getDefaultInstanceForType();

            String getText();

            f_2 getTextBytes();

            String getTimingInfo();

            f_2 getTimingInfoBytes();

            String getTokenizedText();

            f_2 getTokenizedTextBytes();

            @Override
            boolean isInitialized();
        }

        static {
            FormattedTranscription defaultInstance = new FormattedTranscription();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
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
                this.forClientDisplay_ = Transcription.newBuilder(this.forClientDisplay_).mergeFrom(value).buildPartial_2();
            }
        }

        private void mergeForNlExecution(Transcription value) {
            Transcription transcription = this.forNlExecution_;
            if (transcription == null || transcription == Transcription.getDefaultInstance()) {
                this.forNlExecution_ = value;
            } else {
                this.forNlExecution_ = Transcription.newBuilder(this.forNlExecution_).mergeFrom(value).buildPartial_2();
            }
        }

        private void mergeUtteranceMarked(Transcription value) {
            Transcription transcription = this.utteranceMarked_;
            if (transcription == null || transcription == Transcription.getDefaultInstance()) {
                this.utteranceMarked_ = value;
            } else {
                this.utteranceMarked_ = Transcription.newBuilder(this.utteranceMarked_).mergeFrom(value).buildPartial_2();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FormattedTranscription parseDelimitedFrom(InputStream input) throws r {
            return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FormattedTranscription parseFrom(f_2 data) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static z<FormattedTranscription> parser() {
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
        protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
            switch (method) {
                case VISIT:
                    o.k_2 visitor = (o.k_2) arg0;
                    FormattedTranscription other = (FormattedTranscription) arg1;
                    // Nested messages are merged through visitor.b, which receives the raw fields
                    // and so sees null for unset ones.
                    this.utteranceMarked_ = visitor.b(this.utteranceMarked_, other.utteranceMarked_);
                    this.forNlExecution_ = visitor.b(this.forNlExecution_, other.forNlExecution_);
                    this.forClientDisplay_ = visitor.b(this.forClientDisplay_, other.forClientDisplay_);
                    o.i_2 mergeVisitor = o.i_2.a;
                    return this;
                case MERGE_FROM_STREAM:
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = ((g_2) arg0).B();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                Transcription current = this.utteranceMarked_;
                                // The builder must be taken before the field is overwritten below.
                                // Reordering would seed it with the newly parsed value and lose
                                // the old one.
                                Transcription.Builder subBuilder = current != null ? (Transcription.Builder) current.toBuilder() : null;
                                Transcription parsed = ((g_2) arg0).r(Transcription.parser(), (l_2) arg1);
                                this.utteranceMarked_ = parsed;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.utteranceMarked_ = (Transcription) subBuilder.buildPartial_2();
                                }
                            } else if (tag == 18) {
                                Transcription current = this.forNlExecution_;
                                Transcription.Builder subBuilder = current != null ? (Transcription.Builder) current.toBuilder() : null;
                                Transcription parsed = ((g_2) arg0).r(Transcription.parser(), (l_2) arg1);
                                this.forNlExecution_ = parsed;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.forNlExecution_ = (Transcription) subBuilder.buildPartial_2();
                                }
                            } else if (tag == 26) {
                                Transcription current = this.forClientDisplay_;
                                Transcription.Builder subBuilder = current != null ? (Transcription.Builder) current.toBuilder() : null;
                                Transcription parsed = ((g_2) arg0).r(Transcription.parser(), (l_2) arg1);
                                this.forClientDisplay_ = parsed;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.forClientDisplay_ = (Transcription) subBuilder.buildPartial_2();
                                }
                            } else if (!((g_2) arg0).H(tag)) {
                                done = true;
                            }
                        } catch (r e) {
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new r(e.getMessage()).h(this));
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (FormattedTranscription.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case NEW_MUTABLE_INSTANCE:
                    return new FormattedTranscription();
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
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
        public void writeTo(h_2 output) throws IOException {
            // Written whenever non-null, so a field set to the default instance is still written
            // as an empty sub-message and stays present after a round trip.
            if (this.utteranceMarked_ != null) {
                output.P(1, getUtteranceMarked());
            }
            if (this.forNlExecution_ != null) {
                output.P(2, getForNlExecution());
            }
            if (this.forClientDisplay_ != null) {
                output.P(3, getForClientDisplay());
            }
        }

        public static Builder newBuilder(FormattedTranscription prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static FormattedTranscription parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
            return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(f_2 data, l_2 extensionRegistry) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(byte[] data) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, data);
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

        public static FormattedTranscription parseFrom(byte[] data, l_2 extensionRegistry) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(InputStream input) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FormattedTranscription parseFrom(InputStream input, l_2 extensionRegistry) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FormattedTranscription parseFrom(g_2 input) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FormattedTranscription parseFrom(g_2 input, l_2 extensionRegistry) throws r {
            return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
                size = 0 + h_2.r(1, getUtteranceMarked());
            }
            if (this.forNlExecution_ != null) {
                size += h_2.r(2, getForNlExecution());
            }
            if (this.forClientDisplay_ != null) {
                size += h_2.r(3, getForClientDisplay());
            }
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public interface FormattedTranscriptionOrBuilder extends x {
        @Override
        w getDefaultInstanceForType();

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
        defaultInstance.makeImmutable();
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
            this.formattedTranscription_ = FormattedTranscription.newBuilder(this.formattedTranscription_).mergeFrom(value).buildPartial_2();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static TranscriptionResult parseDelimitedFrom(InputStream input) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TranscriptionResult parseFrom(f_2 data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static z<TranscriptionResult> parser() {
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

    private void setTextAnimationTimingsBytes(f_2 value) {
        Objects.requireNonNull(value);
        a.checkByteStringIsUtf8(value);
        this.textAnimationTimings_ = value.H();
    }

    private void setTextBytes(f_2 value) {
        Objects.requireNonNull(value);
        a.checkByteStringIsUtf8(value);
        this.text_ = value.H();
    }

    private void setTokenizedText(String value) {
        Objects.requireNonNull(value);
        this.tokenizedText_ = value;
    }

    private void setTokenizedTextBytes(f_2 value) {
        Objects.requireNonNull(value);
        a.checkByteStringIsUtf8(value);
        this.tokenizedText_ = value.H();
    }

    private void setTranscriptionCompleted(boolean value) {
        this.transcriptionCompleted_ = value;
    }

    @Override
    protected final Object dynamicMethod(o.j_2 method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT:
                o.k_2 visitor = (o.k_2) arg0;
                TranscriptionResult other = (TranscriptionResult) arg1;
                // For strings, presence means non-empty. The booleans below pass their own value
                // as the presence flag, so false counts as not set.
                this.text_ = visitor.h(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                this.tokenizedText_ = visitor.h(!this.tokenizedText_.isEmpty(), this.tokenizedText_, !other.tokenizedText_.isEmpty(), other.tokenizedText_);
                this.textAnimationTimings_ = visitor.h(!this.textAnimationTimings_.isEmpty(), this.textAnimationTimings_, !other.textAnimationTimings_.isEmpty(), other.textAnimationTimings_);
                boolean thisInvalidWakeup = this.invalidWakeup_;
                boolean otherInvalidWakeup = other.invalidWakeup_;
                this.invalidWakeup_ = visitor.l(thisInvalidWakeup, thisInvalidWakeup, otherInvalidWakeup, otherInvalidWakeup);
                this.formattedTranscription_ = visitor.b(this.formattedTranscription_, other.formattedTranscription_);
                boolean thisTranscriptionCompleted = this.transcriptionCompleted_;
                boolean otherTranscriptionCompleted = other.transcriptionCompleted_;
                this.transcriptionCompleted_ = visitor.l(thisTranscriptionCompleted, thisTranscriptionCompleted, otherTranscriptionCompleted, otherTranscriptionCompleted);
                o.i_2 mergeVisitor = o.i_2.a;
                return this;
            // Tags in this message: 10, 18 and 26 are the strings of fields 1 to 3 (wire type 2).
            // 32 = 4 << 3 | 0 and 48 = 6 << 3 | 0 are the booleans (wire type 0). 42 = 5 << 3 | 2
            // is the nested message.
            case MERGE_FROM_STREAM:
                g_2 input = (g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.text_ = input.A();
                        } else if (tag == 18) {
                            this.tokenizedText_ = input.A();
                        } else if (tag == 26) {
                            this.textAnimationTimings_ = input.A();
                        } else if (tag == 32) {
                            // A later occurrence overwrites an earlier one, so the last value read
                            // wins.
                            this.invalidWakeup_ = input.j();
                        } else if (tag == 42) {
                            // Repeated occurrences of field 5 merge with what is already held. The
                            // builder is taken from the current value before the field is
                            // overwritten.
                            FormattedTranscription formattedTranscription = this.formattedTranscription_;
                            FormattedTranscription.Builder subBuilder = formattedTranscription != null ? (FormattedTranscription.Builder) formattedTranscription.toBuilder() : null;
                            FormattedTranscription parsed = input.r(FormattedTranscription.parser(), extensionRegistry);
                            this.formattedTranscription_ = parsed;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(parsed);
                                this.formattedTranscription_ = (FormattedTranscription) subBuilder.buildPartial_2();
                            }
                        } else if (tag == 48) {
                            this.transcriptionCompleted_ = input.j();
                        } else if (!input.H(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new r(e.getMessage()).h(this));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (TranscriptionResult.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new TranscriptionResult();
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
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
    public f_2 getTextAnimationTimingsBytes() {
        return f_2.q(this.textAnimationTimings_);
    }

    @Override
    @Deprecated
    public f_2 getTextBytes() {
        return f_2.q(this.text_);
    }

    @Override
    @Deprecated
    public String getTokenizedText() {
        return this.tokenizedText_;
    }

    @Override
    @Deprecated
    public f_2 getTokenizedTextBytes() {
        return f_2.q(this.tokenizedText_);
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
    public void writeTo(h_2 output) throws IOException {
        if (!this.text_.isEmpty()) {
            output.R(1, getText());
        }
        if (!this.tokenizedText_.isEmpty()) {
            output.R(2, getTokenizedText());
        }
        if (!this.textAnimationTimings_.isEmpty()) {
            output.R(3, getTextAnimationTimings());
        }
        boolean invalidWakeup = this.invalidWakeup_;
        if (invalidWakeup) {
            // For example, true in field 4 goes on the wire as tag byte 32 followed by value byte
            // 1, two bytes in total.
            output.I(4, invalidWakeup);
        }
        if (this.formattedTranscription_ != null) {
            output.P(5, getFormattedTranscription());
        }
        boolean transcriptionCompleted = this.transcriptionCompleted_;
        if (transcriptionCompleted) {
            output.I(6, transcriptionCompleted);
        }
    }

    /**
     * Starts from the default instance and merges prototype into it, so the builder begins with
     * prototype's values.
     */
    public static Builder newBuilder(TranscriptionResult prototype) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static TranscriptionResult parseDelimitedFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(f_2 data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(byte[] data) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setFormattedTranscription(FormattedTranscription.Builder builderForValue) {
        this.formattedTranscription_ = builderForValue.build();
    }

    public static TranscriptionResult parseFrom(byte[] data, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(InputStream input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TranscriptionResult parseFrom(InputStream input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TranscriptionResult parseFrom(g_2 input) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TranscriptionResult parseFrom(g_2 input, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.text_.isEmpty()) {
            size = 0 + h_2.v(1, getText());
        }
        if (!this.tokenizedText_.isEmpty()) {
            size += h_2.v(2, getTokenizedText());
        }
        if (!this.textAnimationTimings_.isEmpty()) {
            size += h_2.v(3, getTextAnimationTimings());
        }
        boolean invalidWakeup = this.invalidWakeup_;
        if (invalidWakeup) {
            // A true boolean costs 2 bytes: one tag byte (32 here, 48 for field 6) and one value
            // byte.
            size += h_2.e(4, invalidWakeup);
        }
        if (this.formattedTranscription_ != null) {
            size += h_2.r(5, getFormattedTranscription());
        }
        boolean transcriptionCompleted = this.transcriptionCompleted_;
        if (transcriptionCompleted) {
            size += h_2.e(6, transcriptionCompleted);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
