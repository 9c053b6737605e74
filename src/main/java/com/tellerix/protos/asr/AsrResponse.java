package com.tellerix.protos.asr;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with eight fields, two of which are nested messages declared inside this class. The
 * field setters are private, so outside code changes values only through Builder.
 */
public final class AsrResponse extends
        o<AsrResponse, AsrResponse.Builder> implements
        AsrResponseOrBuilder {
    /**
     * String fields start as "" rather than null. This means the getters never return null, and
     * writeTo and getSerializedSize can call isEmpty without a null check.
     */
    private AsrResponse() {
        text_ = "";
        tokenizedText_ = "";
        textAnimationTimings_ = "";
    }

    /**
     * Read-only view shared by VoiceRecognitionInvalid and its Builder, so callers can read
     * accountId from either one.
     */
    public interface VoiceRecognitionInvalidOrBuilder extends
            x {

        /**
         * <code>string accountId = 1;</code>
         */
        String getAccountId();

        /**
         * <code>string accountId = 1;</code>
         */
        d.c.g.f_2
        getAccountIdBytes();

        @Override
        w getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Nested message with one string field, accountId. The constructor sets it to "", so it is
     * never null.
     */
    public static final class VoiceRecognitionInvalid extends
            o<
                    VoiceRecognitionInvalid, VoiceRecognitionInvalid.Builder> implements
            VoiceRecognitionInvalidOrBuilder {
        private VoiceRecognitionInvalid() {
            accountId_ = "";
        }

        public static final int ACCOUNTID_FIELD_NUMBER = 1;
        private String accountId_;

        /**
         * <code>string accountId = 1;</code>
         */
        @Override
        public String getAccountId() {
            return accountId_;
        }

        /**
         * <code>string accountId = 1;</code>
         */
        @Override
        public d.c.g.f_2
        getAccountIdBytes() {
            return d.c.g.f_2.q(accountId_);
        }

        /**
         * <code>string accountId = 1;</code>
         */
        private void setAccountId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            accountId_ = value;
        }

        /**
         * <code>string accountId = 1;</code>
         */
        private void clearAccountId() {

            accountId_ = getDefaultInstance().getAccountId();
        }

        /**
         * <code>string accountId = 1;</code>
         */
        private void setAccountIdBytes(
                d.c.g.f_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            d.c.g.a.checkByteStringIsUtf8(value);

            accountId_ = value.H();
        }

        @Override
        public void writeTo(d.c.g.h_2 output) throws IOException {
            // An empty accountId is not written, so a message whose accountId is "" writes no
            // bytes at all. Parsing those bytes gives back an empty accountId.
            if (!accountId_.isEmpty()) {
                output.R(1, getAccountId());
            }
        }

        @Override
        public int getSerializedSize() {
            // The cached size uses -1 for not yet computed. The check below must stay in step with
            // writeTo.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!accountId_.isEmpty()) {
                size += d.c.g.h_2.v(1, getAccountId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static VoiceRecognitionInvalid parseFrom(
                d.c.g.f_2 data)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static VoiceRecognitionInvalid parseFrom(
                d.c.g.f_2 data,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseFrom(
                byte[] data)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static VoiceRecognitionInvalid parseFrom(
                byte[] data,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseFrom(InputStream input)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static VoiceRecognitionInvalid parseFrom(
                InputStream input,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseDelimitedFrom(InputStream input)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static VoiceRecognitionInvalid parseDelimitedFrom(
                InputStream input,
                l_2 extensionRegistry)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseFrom(
                d.c.g.g_2 input)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static VoiceRecognitionInvalid parseFrom(
                d.c.g.g_2 input,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(VoiceRecognitionInvalid prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                o.b_2<VoiceRecognitionInvalid, Builder> implements
                VoiceRecognitionInvalidOrBuilder {
            // Construct using com.tellerix.protos.asr.AsrResponse.VoiceRecognitionInvalid.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string accountId = 1;</code>
             */
            @Override
            public String getAccountId() {
                return instance.getAccountId();
            }

            /**
             * <code>string accountId = 1;</code>
             */
            @Override
            public d.c.g.f_2
            getAccountIdBytes() {
                return instance.getAccountIdBytes();
            }

            /**
             * <code>string accountId = 1;</code>
             */
            public Builder setAccountId(
                    String value) {
                copyOnWrite();
                instance.setAccountId(value);
                return this;
            }

            /**
             * <code>string accountId = 1;</code>
             */
            public Builder clearAccountId() {
                copyOnWrite();
                instance.clearAccountId();
                return this;
            }

            /**
             * <code>string accountId = 1;</code>
             */
            public Builder setAccountIdBytes(
                    d.c.g.f_2 value) {
                copyOnWrite();
                instance.setAccountIdBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                o.j_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new VoiceRecognitionInvalid();
                }
                case IS_INITIALIZED: {
                    // a non-null result marks the message as initialized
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
                    VoiceRecognitionInvalid other = (VoiceRecognitionInvalid) arg1;
                    // accountId is reported as present only when it is non-empty.
                    accountId_ = visitor.h(!accountId_.isEmpty(), accountId_,
                            !other.accountId_.isEmpty(), other.accountId_);
                    o.i_2 mergeFromVisitor = o.i_2.a;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    d.c.g.g_2 input = (d.c.g.g_2) arg0;
                    l_2 extensionRegistry = (l_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // tag = (field number << 3) | wire type; 0 marks the end of input
                            int tag = input.B();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is accountId, field 1, length-delimited: (1 << 3) | 2 =
                                // 10.
                                case 10:
                                    accountId_ = input.A();
                                    break;
                                // Any other tag, including field 1 with a different wire type,
                                // lands here. Parsing stops only when the call returns false.
                                default:
                                    if (!input.H(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (r e) {
                            // dynamicMethod declares no checked exceptions, so parse failures are
                            // rethrown wrapped in a RuntimeException.
                            throw new RuntimeException(e.h(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new r(e.getMessage()).h(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    z<VoiceRecognitionInvalid> parser = PARSER;
                    if (parser == null) {
                        // Double-checked locking on the volatile PARSER keeps two threads from
                        // each creating a parser.
                        synchronized (VoiceRecognitionInvalid.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new o.c_2<VoiceRecognitionInvalid>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both break out of the switch and reach
            // this return.
            return DEFAULT_INSTANCE;
        }


        private static final VoiceRecognitionInvalid DEFAULT_INSTANCE;

        static {
            // Built and frozen once at class load. Parsing and every builder start from this
            // instance.
            DEFAULT_INSTANCE = new VoiceRecognitionInvalid();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static VoiceRecognitionInvalid getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile z<VoiceRecognitionInvalid> PARSER;

        public static z<VoiceRecognitionInvalid> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by EnrollmentResult and its Builder.
     */
    public interface EnrollmentResultOrBuilder extends
            x {

        boolean getIsValidUtterance();

        /**
         * <code>bool enrollmentFinished = 2;</code>
         */
        boolean getEnrollmentFinished();

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        boolean hasModelDeletedResult();

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        ModelDeletedResult getModelDeletedResult();

        @Override
        w getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Nested message with two flags and an optional ModelDeletedResult. The constructor sets
     * nothing, so both flags start false and modelDeletedResult_ starts null.
     */
    public static final class EnrollmentResult extends
            o<
                    EnrollmentResult, EnrollmentResult.Builder> implements
            EnrollmentResultOrBuilder {
        private EnrollmentResult() {
        }

        public static final int ISVALIDUTTERANCE_FIELD_NUMBER = 1;
        private boolean isValidUtterance_;

        @Override
        public boolean getIsValidUtterance() {
            return isValidUtterance_;
        }

        private void setIsValidUtterance(boolean value) {

            isValidUtterance_ = value;
        }

        private void clearIsValidUtterance() {

            isValidUtterance_ = false;
        }

        public static final int ENROLLMENTFINISHED_FIELD_NUMBER = 2;
        private boolean enrollmentFinished_;

        /**
         * <code>bool enrollmentFinished = 2;</code>
         */
        @Override
        public boolean getEnrollmentFinished() {
            return enrollmentFinished_;
        }

        /**
         * <code>bool enrollmentFinished = 2;</code>
         */
        private void setEnrollmentFinished(boolean value) {

            enrollmentFinished_ = value;
        }

        /**
         * <code>bool enrollmentFinished = 2;</code>
         */
        private void clearEnrollmentFinished() {

            enrollmentFinished_ = false;
        }

        public static final int MODELDELETEDRESULT_FIELD_NUMBER = 3;
        private ModelDeletedResult modelDeletedResult_;

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        @Override
        public boolean hasModelDeletedResult() {
            return modelDeletedResult_ != null;
        }

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        @Override
        public ModelDeletedResult getModelDeletedResult() {
            // This getter never returns null. When the field is unset, it returns the
            // ModelDeletedResult default instance; use hasModelDeletedResult to tell the cases
            // apart.
            return modelDeletedResult_ == null ? ModelDeletedResult.getDefaultInstance() : modelDeletedResult_;
        }

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        private void setModelDeletedResult(ModelDeletedResult value) {
            if (value == null) {
                throw new NullPointerException();
            }
            modelDeletedResult_ = value;

        }

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        private void setModelDeletedResult(
                ModelDeletedResult.Builder builderForValue) {
            modelDeletedResult_ = builderForValue.build();

        }

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        private void mergeModelDeletedResult(ModelDeletedResult value) {
            // If the current value is unset or is the shared default instance, value is taken as
            // it is. Otherwise the two are combined through a builder merge.
            if (modelDeletedResult_ != null &&
                    modelDeletedResult_ != ModelDeletedResult.getDefaultInstance()) {
                modelDeletedResult_ =
                        ModelDeletedResult.newBuilder(modelDeletedResult_).mergeFrom(value).buildPartial_2();
            } else {
                modelDeletedResult_ = value;
            }

        }

        /**
         * <code>ModelDeletedResult modelDeletedResult = 3;</code>
         */
        private void clearModelDeletedResult() {
            modelDeletedResult_ = null;

        }

        @Override
        public void writeTo(d.c.g.h_2 output) throws IOException {
            // A false flag is not written. getSerializedSize uses the same conditions, so both
            // must change together.
            if (isValidUtterance_) {
                output.I(1, isValidUtterance_);
            }
            if (enrollmentFinished_) {
                output.I(2, enrollmentFinished_);
            }
            if (modelDeletedResult_ != null) {
                output.P(3, getModelDeletedResult());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each term mirrors one branch of writeTo, with the same field number and the same
            // skip condition.
            size = 0;
            if (isValidUtterance_) {
                size += d.c.g.h_2.e(1, isValidUtterance_);
            }
            if (enrollmentFinished_) {
                size += d.c.g.h_2.e(2, enrollmentFinished_);
            }
            if (modelDeletedResult_ != null) {
                size += d.c.g.h_2.r(3, getModelDeletedResult());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static EnrollmentResult parseFrom(
                d.c.g.f_2 data)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static EnrollmentResult parseFrom(
                d.c.g.f_2 data,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EnrollmentResult parseFrom(
                byte[] data)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static EnrollmentResult parseFrom(
                byte[] data,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EnrollmentResult parseFrom(InputStream input)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static EnrollmentResult parseFrom(
                InputStream input,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EnrollmentResult parseDelimitedFrom(InputStream input)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EnrollmentResult parseDelimitedFrom(
                InputStream input,
                l_2 extensionRegistry)
                throws r {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EnrollmentResult parseFrom(
                d.c.g.g_2 input)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static EnrollmentResult parseFrom(
                d.c.g.g_2 input,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EnrollmentResult prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                o.b_2<
                        EnrollmentResult, Builder> implements
                EnrollmentResultOrBuilder {
            // Construct using com.tellerix.protos.asr.AsrResponse.EnrollmentResult.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getIsValidUtterance() {
                return instance.getIsValidUtterance();
            }

            public Builder setIsValidUtterance(boolean value) {
                copyOnWrite();
                instance.setIsValidUtterance(value);
                return this;
            }

            public Builder clearIsValidUtterance() {
                copyOnWrite();
                instance.clearIsValidUtterance();
                return this;
            }

            /**
             * <code>bool enrollmentFinished = 2;</code>
             */
            @Override
            public boolean getEnrollmentFinished() {
                return instance.getEnrollmentFinished();
            }

            /**
             * <code>bool enrollmentFinished = 2;</code>
             */
            public Builder setEnrollmentFinished(boolean value) {
                copyOnWrite();
                instance.setEnrollmentFinished(value);
                return this;
            }

            /**
             * <code>bool enrollmentFinished = 2;</code>
             */
            public Builder clearEnrollmentFinished() {
                copyOnWrite();
                instance.clearEnrollmentFinished();
                return this;
            }

            /**
             * <code>ModelDeletedResult modelDeletedResult = 3;</code>
             */
            @Override
            public boolean hasModelDeletedResult() {
                return instance.hasModelDeletedResult();
            }

            /**
             * <code>ModelDeletedResult modelDeletedResult = 3;</code>
             */
            @Override
            public ModelDeletedResult getModelDeletedResult() {
                return instance.getModelDeletedResult();
            }

            /**
             * <code>ModelDeletedResult modelDeletedResult = 3;</code>
             */
            public Builder setModelDeletedResult(ModelDeletedResult value) {
                copyOnWrite();
                instance.setModelDeletedResult(value);
                return this;
            }

            /**
             * <code>ModelDeletedResult modelDeletedResult = 3;</code>
             */
            public Builder setModelDeletedResult(
                    ModelDeletedResult.Builder builderForValue) {
                copyOnWrite();
                instance.setModelDeletedResult(builderForValue);
                return this;
            }

            /**
             * <code>ModelDeletedResult modelDeletedResult = 3;</code>
             */
            public Builder mergeModelDeletedResult(ModelDeletedResult value) {
                copyOnWrite();
                instance.mergeModelDeletedResult(value);
                return this;
            }

            /**
             * <code>ModelDeletedResult modelDeletedResult = 3;</code>
             */
            public Builder clearModelDeletedResult() {
                copyOnWrite();
                instance.clearModelDeletedResult();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                o.j_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EnrollmentResult();
                }
                case IS_INITIALIZED: {
                    // a non-null result marks the message as initialized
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
                    EnrollmentResult other = (EnrollmentResult) arg1;
                    // A flag is passed as its own presence flag, so false counts as unset.
                    isValidUtterance_ = visitor.l(isValidUtterance_, isValidUtterance_,
                            other.isValidUtterance_, other.isValidUtterance_);
                    enrollmentFinished_ = visitor.l(enrollmentFinished_, enrollmentFinished_,
                            other.enrollmentFinished_, other.enrollmentFinished_);
                    // null stands for an unset modelDeletedResult.
                    modelDeletedResult_ = visitor.b(modelDeletedResult_, other.modelDeletedResult_);
                    o.i_2 mergeFromVisitor = o.i_2.a;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    d.c.g.g_2 input = (d.c.g.g_2) arg0;
                    l_2 extensionRegistry = (l_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // tag = (field number << 3) | wire type; 0 marks the end of input
                            int tag = input.B();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 as a varint: (1 << 3) | 0 = 8.
                                case 8:
                                    isValidUtterance_ = input.j();
                                    break;
                                // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16.
                                case 16:
                                    enrollmentFinished_ = input.j();
                                    break;
                                // Tag 26 is field 3, length-delimited: (3 << 3) | 2 = 26. A
                                // repeated field 3 is merged into the value already read.
                                case 26: {
                                    ModelDeletedResult.Builder subBuilder = null;
                                    // The existing value is captured before the assignment below
                                    // overwrites it, so the later occurrence can be merged into
                                    // it.
                                    if (modelDeletedResult_ != null) {
                                        subBuilder = modelDeletedResult_.toBuilder();
                                    }
                                    modelDeletedResult_ = input.r(ModelDeletedResult.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(modelDeletedResult_);
                                        modelDeletedResult_ = subBuilder.buildPartial_2();
                                    }
                                    break;
                                }
                                // Any other tag lands here. Parsing stops only when the call
                                // returns false.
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
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    z<EnrollmentResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (EnrollmentResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new o.c_2<EnrollmentResult>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both break out of the switch and reach
            // this return.
            return DEFAULT_INSTANCE;
        }


        private static final EnrollmentResult DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new EnrollmentResult();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static EnrollmentResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile z<EnrollmentResult> PARSER;

        public static z<EnrollmentResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Field number 1 must match the tag 10 case in the parse switch and the field number passed in
     * writeTo and getSerializedSize.
     */
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;

    /**
     * <code>string text = 1;</code>
     */
    @Override
    public String getText() {
        return text_;
    }

    /**
     * <code>string text = 1;</code>
     */
    @Override
    public d.c.g.f_2
    getTextBytes() {
        // The byte form is not stored. It is built from the current string on every call.
        return d.c.g.f_2.q(text_);
    }

    /**
     * <code>string text = 1;</code>
     */
    private void setText(
            String value) {
        // Null is rejected here. clearText is the way to reset the field.
        if (value == null) {
            throw new NullPointerException();
        }

        text_ = value;
    }

    /**
     * <code>string text = 1;</code>
     */
    private void clearText() {

        // Resets to the default instance's value, which the constructor sets to "". An empty value
        // is then skipped by writeTo.
        text_ = getDefaultInstance().getText();
    }

    /**
     * <code>string text = 1;</code>
     */
    private void setTextBytes(
            d.c.g.f_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so the field is replaced only after the check
        // returns.
        d.c.g.a.checkByteStringIsUtf8(value);

        text_ = value.H();
    }

    public static final int FINAL_FIELD_NUMBER = 2;
    private boolean final_;

    /**
     * <code>bool final = 2;</code>
     */
    @Override
    public boolean getFinal() {
        return final_;
    }

    /**
     * <code>bool final = 2;</code>
     */
    private void setFinal(boolean value) {

        final_ = value;
    }

    /**
     * <code>bool final = 2;</code>
     */
    private void clearFinal() {

        final_ = false;
    }

    public static final int ENDPOINTED_FIELD_NUMBER = 3;
    private boolean endpointed_;

    /**
     * <code>bool endpointed = 3;</code>
     */
    @Override
    public boolean getEndpointed() {
        return endpointed_;
    }

    /**
     * <code>bool endpointed = 3;</code>
     */
    private void setEndpointed(boolean value) {

        endpointed_ = value;
    }

    /**
     * <code>bool endpointed = 3;</code>
     */
    private void clearEndpointed() {

        endpointed_ = false;
    }

    public static final int TOKENIZEDTEXT_FIELD_NUMBER = 4;
    private String tokenizedText_;

    /**
     * <code>string tokenizedText = 4;</code>
     */
    @Override
    public String getTokenizedText() {
        return tokenizedText_;
    }

    /**
     * <code>string tokenizedText = 4;</code>
     */
    @Override
    public d.c.g.f_2
    getTokenizedTextBytes() {
        return d.c.g.f_2.q(tokenizedText_);
    }

    /**
     * <code>string tokenizedText = 4;</code>
     */
    private void setTokenizedText(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        tokenizedText_ = value;
    }

    /**
     * <code>string tokenizedText = 4;</code>
     */
    private void clearTokenizedText() {

        tokenizedText_ = getDefaultInstance().getTokenizedText();
    }

    /**
     * <code>string tokenizedText = 4;</code>
     */
    private void setTokenizedTextBytes(
            d.c.g.f_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        d.c.g.a.checkByteStringIsUtf8(value);

        tokenizedText_ = value.H();
    }

    public static final int TEXTANIMATIONTIMINGS_FIELD_NUMBER = 5;
    private String textAnimationTimings_;

    /**
     * <code>string textAnimationTimings = 5;</code>
     */
    @Override
    public String getTextAnimationTimings() {
        return textAnimationTimings_;
    }

    /**
     * <code>string textAnimationTimings = 5;</code>
     */
    @Override
    public d.c.g.f_2
    getTextAnimationTimingsBytes() {
        return d.c.g.f_2.q(textAnimationTimings_);
    }

    /**
     * <code>string textAnimationTimings = 5;</code>
     */
    private void setTextAnimationTimings(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        textAnimationTimings_ = value;
    }

    /**
     * <code>string textAnimationTimings = 5;</code>
     */
    private void clearTextAnimationTimings() {

        textAnimationTimings_ = getDefaultInstance().getTextAnimationTimings();
    }

    /**
     * <code>string textAnimationTimings = 5;</code>
     */
    private void setTextAnimationTimingsBytes(
            d.c.g.f_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        d.c.g.a.checkByteStringIsUtf8(value);

        textAnimationTimings_ = value.H();
    }

    /**
     * Field number 6 must match the tag 50 case in the parse switch and the field number used in
     * writeTo and getSerializedSize.
     */
    public static final int VOICERECOGNITIONINVALID_FIELD_NUMBER = 6;
    private VoiceRecognitionInvalid voiceRecognitionInvalid_;

    /**
     * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
     */
    @Override
    public boolean hasVoiceRecognitionInvalid() {
        return voiceRecognitionInvalid_ != null;
    }

    /**
     * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
     */
    @Override
    public VoiceRecognitionInvalid getVoiceRecognitionInvalid() {
        // This getter never returns null. When the field is unset, it returns the shared default
        // instance; use hasVoiceRecognitionInvalid to tell unset apart from set-to-default.
        return voiceRecognitionInvalid_ == null ? VoiceRecognitionInvalid.getDefaultInstance() : voiceRecognitionInvalid_;
    }

    /**
     * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
     */
    private void setVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
        // Null is rejected here. clearVoiceRecognitionInvalid is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        voiceRecognitionInvalid_ = value;

    }

    /**
     * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
     */
    private void setVoiceRecognitionInvalid(
            VoiceRecognitionInvalid.Builder builderForValue) {
        voiceRecognitionInvalid_ = builderForValue.build();

    }

    /**
     * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
     */
    private void mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
        // If the current value is unset or is the shared default instance, value is taken as it
        // is. Otherwise the two are combined through a builder merge. The identity check against
        // the default instance skips copying an empty message.
        if (voiceRecognitionInvalid_ != null &&
                voiceRecognitionInvalid_ != VoiceRecognitionInvalid.getDefaultInstance()) {
            voiceRecognitionInvalid_ =
                    VoiceRecognitionInvalid.newBuilder(voiceRecognitionInvalid_).mergeFrom(value).buildPartial_2();
        } else {
            voiceRecognitionInvalid_ = value;
        }

    }

    /**
     * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
     */
    private void clearVoiceRecognitionInvalid() {
        // Clearing sets null, so hasVoiceRecognitionInvalid turns false and the getter falls back
        // to the default instance.
        voiceRecognitionInvalid_ = null;

    }

    /**
     * Field number 7 must match the tag 58 case in the parse switch and the field number used in
     * writeTo and getSerializedSize.
     */
    public static final int ENROLLMENTRESULT_FIELD_NUMBER = 7;
    private EnrollmentResult enrollmentResult_;

    /**
     * <code>EnrollmentResult enrollmentResult = 7;</code>
     */
    @Override
    public boolean hasEnrollmentResult() {
        return enrollmentResult_ != null;
    }

    /**
     * <code>EnrollmentResult enrollmentResult = 7;</code>
     */
    @Override
    public EnrollmentResult getEnrollmentResult() {
        return enrollmentResult_ == null ? EnrollmentResult.getDefaultInstance() : enrollmentResult_;
    }

    /**
     * <code>EnrollmentResult enrollmentResult = 7;</code>
     */
    private void setEnrollmentResult(EnrollmentResult value) {
        if (value == null) {
            throw new NullPointerException();
        }
        enrollmentResult_ = value;

    }

    /**
     * <code>EnrollmentResult enrollmentResult = 7;</code>
     */
    private void setEnrollmentResult(
            EnrollmentResult.Builder builderForValue) {
        enrollmentResult_ = builderForValue.build();

    }

    /**
     * <code>EnrollmentResult enrollmentResult = 7;</code>
     */
    private void mergeEnrollmentResult(EnrollmentResult value) {
        // If the current value is unset or is the shared default instance, value is taken as it
        // is. Otherwise the two are combined through a builder merge.
        if (enrollmentResult_ != null &&
                enrollmentResult_ != EnrollmentResult.getDefaultInstance()) {
            enrollmentResult_ =
                    EnrollmentResult.newBuilder(enrollmentResult_).mergeFrom(value).buildPartial_2();
        } else {
            enrollmentResult_ = value;
        }

    }

    /**
     * <code>EnrollmentResult enrollmentResult = 7;</code>
     */
    private void clearEnrollmentResult() {
        enrollmentResult_ = null;

    }

    /**
     * Field number 8 must match the tag 64 case in the parse switch. Like the other flags, false
     * is never written.
     */
    public static final int INVALIDWAKEUP_FIELD_NUMBER = 8;
    private boolean invalidWakeup_;

    /**
     * <code>bool invalidWakeup = 8;</code>
     */
    @Override
    public boolean getInvalidWakeup() {
        return invalidWakeup_;
    }

    /**
     * <code>bool invalidWakeup = 8;</code>
     */
    private void setInvalidWakeup(boolean value) {

        invalidWakeup_ = value;
    }

    /**
     * <code>bool invalidWakeup = 8;</code>
     */
    private void clearInvalidWakeup() {

        invalidWakeup_ = false;
    }

    /**
     * A field at its default (empty string, false or null message) is not written. A message with
     * every field at default therefore writes nothing. These conditions must match
     * getSerializedSize exactly, or the reported size disagrees with the bytes actually written.
     * Fields go out in field-number order.
     */
    @Override
    public void writeTo(d.c.g.h_2 output) throws IOException {
        if (!text_.isEmpty()) {
            output.R(1, getText());
        }
        if (final_) {
            output.I(2, final_);
        }
        if (endpointed_) {
            output.I(3, endpointed_);
        }
        if (!tokenizedText_.isEmpty()) {
            output.R(4, getTokenizedText());
        }
        if (!textAnimationTimings_.isEmpty()) {
            output.R(5, getTextAnimationTimings());
        }
        if (voiceRecognitionInvalid_ != null) {
            output.P(6, getVoiceRecognitionInvalid());
        }
        if (enrollmentResult_ != null) {
            output.P(7, getEnrollmentResult());
        }
        if (invalidWakeup_) {
            output.I(8, invalidWakeup_);
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each term below mirrors one branch of writeTo, with the same field number and the same
        // skip condition.
        size = 0;
        if (!text_.isEmpty()) {
            size += d.c.g.h_2.v(1, getText());
        }
        if (final_) {
            size += d.c.g.h_2.e(2, final_);
        }
        if (endpointed_) {
            size += d.c.g.h_2.e(3, endpointed_);
        }
        if (!tokenizedText_.isEmpty()) {
            size += d.c.g.h_2.v(4, getTokenizedText());
        }
        if (!textAnimationTimings_.isEmpty()) {
            size += d.c.g.h_2.v(5, getTextAnimationTimings());
        }
        if (voiceRecognitionInvalid_ != null) {
            size += d.c.g.h_2.r(6, getVoiceRecognitionInvalid());
        }
        if (enrollmentResult_ != null) {
            size += d.c.g.h_2.r(7, getEnrollmentResult());
        }
        if (invalidWakeup_) {
            size += d.c.g.h_2.e(8, invalidWakeup_);
        }
        // The size is stored once. Later calls return it without looking at the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads start from DEFAULT_INSTANCE. They differ only in the input source
     * and in whether an extension registry is passed.
     */
    public static AsrResponse parseFrom(
            d.c.g.f_2 data)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AsrResponse parseFrom(
            d.c.g.f_2 data,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AsrResponse parseFrom(
            byte[] data)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AsrResponse parseFrom(
            byte[] data,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AsrResponse parseFrom(InputStream input)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AsrResponse parseFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Unlike parseFrom, this expects the message to be preceded by its length, so several messages
     * can share one stream.
     */
    public static AsrResponse parseDelimitedFrom(InputStream input)
            throws r {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AsrResponse parseDelimitedFrom(
            InputStream input,
            l_2 extensionRegistry)
            throws r {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AsrResponse parseFrom(
            d.c.g.g_2 input)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AsrResponse parseFrom(
            d.c.g.g_2 input,
            l_2 extensionRegistry)
            throws r {
        return o.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the shared default instance, so every field begins at its default.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype is merged into a default-based builder, so the result starts with the
     * prototype's non-default fields.
     */
    public static Builder newBuilder(AsrResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite before changing instance and then returns this for chaining.
     * A new mutator should keep that order.
     */
    public static final class Builder extends
            o.b_2<AsrResponse, Builder> implements
            AsrResponseOrBuilder {
        // Construct using com.tellerix.protos.asr.AsrResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string text = 1;</code>
         */
        @Override
        public String getText() {
            return instance.getText();
        }

        /**
         * <code>string text = 1;</code>
         */
        @Override
        public d.c.g.f_2
        getTextBytes() {
            return instance.getTextBytes();
        }

        /**
         * <code>string text = 1;</code>
         */
        public Builder setText(
                String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        /**
         * <code>string text = 1;</code>
         */
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }

        /**
         * <code>string text = 1;</code>
         */
        public Builder setTextBytes(
                d.c.g.f_2 value) {
            copyOnWrite();
            instance.setTextBytes(value);
            return this;
        }

        /**
         * <code>bool final = 2;</code>
         */
        @Override
        public boolean getFinal() {
            return instance.getFinal();
        }

        /**
         * <code>bool final = 2;</code>
         */
        public Builder setFinal(boolean value) {
            copyOnWrite();
            instance.setFinal(value);
            return this;
        }

        /**
         * <code>bool final = 2;</code>
         */
        public Builder clearFinal() {
            copyOnWrite();
            instance.clearFinal();
            return this;
        }

        /**
         * <code>bool endpointed = 3;</code>
         */
        @Override
        public boolean getEndpointed() {
            return instance.getEndpointed();
        }

        /**
         * <code>bool endpointed = 3;</code>
         */
        public Builder setEndpointed(boolean value) {
            copyOnWrite();
            instance.setEndpointed(value);
            return this;
        }

        /**
         * <code>bool endpointed = 3;</code>
         */
        public Builder clearEndpointed() {
            copyOnWrite();
            instance.clearEndpointed();
            return this;
        }

        /**
         * <code>string tokenizedText = 4;</code>
         */
        @Override
        public String getTokenizedText() {
            return instance.getTokenizedText();
        }

        /**
         * <code>string tokenizedText = 4;</code>
         */
        @Override
        public d.c.g.f_2
        getTokenizedTextBytes() {
            return instance.getTokenizedTextBytes();
        }

        /**
         * <code>string tokenizedText = 4;</code>
         */
        public Builder setTokenizedText(
                String value) {
            copyOnWrite();
            instance.setTokenizedText(value);
            return this;
        }

        /**
         * <code>string tokenizedText = 4;</code>
         */
        public Builder clearTokenizedText() {
            copyOnWrite();
            instance.clearTokenizedText();
            return this;
        }

        /**
         * <code>string tokenizedText = 4;</code>
         */
        public Builder setTokenizedTextBytes(
                d.c.g.f_2 value) {
            copyOnWrite();
            instance.setTokenizedTextBytes(value);
            return this;
        }

        /**
         * <code>string textAnimationTimings = 5;</code>
         */
        @Override
        public String getTextAnimationTimings() {
            return instance.getTextAnimationTimings();
        }

        /**
         * <code>string textAnimationTimings = 5;</code>
         */
        @Override
        public d.c.g.f_2
        getTextAnimationTimingsBytes() {
            return instance.getTextAnimationTimingsBytes();
        }

        /**
         * <code>string textAnimationTimings = 5;</code>
         */
        public Builder setTextAnimationTimings(
                String value) {
            copyOnWrite();
            instance.setTextAnimationTimings(value);
            return this;
        }

        /**
         * <code>string textAnimationTimings = 5;</code>
         */
        public Builder clearTextAnimationTimings() {
            copyOnWrite();
            instance.clearTextAnimationTimings();
            return this;
        }

        /**
         * <code>string textAnimationTimings = 5;</code>
         */
        public Builder setTextAnimationTimingsBytes(
                d.c.g.f_2 value) {
            copyOnWrite();
            instance.setTextAnimationTimingsBytes(value);
            return this;
        }

        /**
         * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
         */
        @Override
        public boolean hasVoiceRecognitionInvalid() {
            return instance.hasVoiceRecognitionInvalid();
        }

        /**
         * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
         */
        @Override
        public VoiceRecognitionInvalid getVoiceRecognitionInvalid() {
            return instance.getVoiceRecognitionInvalid();
        }

        /**
         * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
         */
        public Builder setVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
            copyOnWrite();
            instance.setVoiceRecognitionInvalid(value);
            return this;
        }

        /**
         * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
         */
        public Builder setVoiceRecognitionInvalid(
                VoiceRecognitionInvalid.Builder builderForValue) {
            copyOnWrite();
            instance.setVoiceRecognitionInvalid(builderForValue);
            return this;
        }

        /**
         * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
         */
        public Builder mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
            copyOnWrite();
            instance.mergeVoiceRecognitionInvalid(value);
            return this;
        }

        /**
         * <code>VoiceRecognitionInvalid voiceRecognitionInvalid = 6;</code>
         */
        public Builder clearVoiceRecognitionInvalid() {
            copyOnWrite();
            instance.clearVoiceRecognitionInvalid();
            return this;
        }

        /**
         * <code>EnrollmentResult enrollmentResult = 7;</code>
         */
        @Override
        public boolean hasEnrollmentResult() {
            return instance.hasEnrollmentResult();
        }

        /**
         * <code>EnrollmentResult enrollmentResult = 7;</code>
         */
        @Override
        public EnrollmentResult getEnrollmentResult() {
            return instance.getEnrollmentResult();
        }

        /**
         * <code>EnrollmentResult enrollmentResult = 7;</code>
         */
        public Builder setEnrollmentResult(EnrollmentResult value) {
            copyOnWrite();
            instance.setEnrollmentResult(value);
            return this;
        }

        /**
         * <code>EnrollmentResult enrollmentResult = 7;</code>
         */
        public Builder setEnrollmentResult(
                EnrollmentResult.Builder builderForValue) {
            copyOnWrite();
            instance.setEnrollmentResult(builderForValue);
            return this;
        }

        /**
         * <code>EnrollmentResult enrollmentResult = 7;</code>
         */
        public Builder mergeEnrollmentResult(EnrollmentResult value) {
            copyOnWrite();
            instance.mergeEnrollmentResult(value);
            return this;
        }

        /**
         * <code>EnrollmentResult enrollmentResult = 7;</code>
         */
        public Builder clearEnrollmentResult() {
            copyOnWrite();
            instance.clearEnrollmentResult();
            return this;
        }

        /**
         * <code>bool invalidWakeup = 8;</code>
         */
        @Override
        public boolean getInvalidWakeup() {
            return instance.getInvalidWakeup();
        }

        /**
         * <code>bool invalidWakeup = 8;</code>
         */
        public Builder setInvalidWakeup(boolean value) {
            copyOnWrite();
            instance.setInvalidWakeup(value);
            return this;
        }

        /**
         * <code>bool invalidWakeup = 8;</code>
         */
        public Builder clearInvalidWakeup() {
            copyOnWrite();
            instance.clearInvalidWakeup();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            o.j_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AsrResponse();
            }
            case IS_INITIALIZED: {
                // a non-null result marks the message as initialized
                return DEFAULT_INSTANCE;
            }
            // This message keeps no list or map fields, and null is returned here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                o.k_2 visitor = (o.k_2) arg0;
                AsrResponse other = (AsrResponse) arg1;
                // Strings pass their non-emptiness as the presence flag, so an empty string counts
                // as unset.
                text_ = visitor.h(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
                // A boolean is passed as its own presence flag, so false counts as unset. An
                // explicit false cannot be told apart from an absent field.
                final_ = visitor.l(final_, final_, other.final_, other.final_);
                endpointed_ = visitor.l(endpointed_, endpointed_, other.endpointed_, other.endpointed_);
                tokenizedText_ = visitor.h(!tokenizedText_.isEmpty(), tokenizedText_,
                        !other.tokenizedText_.isEmpty(), other.tokenizedText_);
                textAnimationTimings_ = visitor.h(!textAnimationTimings_.isEmpty(), textAnimationTimings_,
                        !other.textAnimationTimings_.isEmpty(), other.textAnimationTimings_);
                // Message fields are passed by reference, with null standing for unset.
                voiceRecognitionInvalid_ = visitor.b(voiceRecognitionInvalid_, other.voiceRecognitionInvalid_);
                enrollmentResult_ = visitor.b(enrollmentResult_, other.enrollmentResult_);
                invalidWakeup_ = visitor.l(invalidWakeup_, invalidWakeup_, other.invalidWakeup_, other.invalidWakeup_);
                o.i_2 mergeFromVisitor = o.i_2.a;
                return this;
            }
            case MERGE_FROM_STREAM: {
                d.c.g.g_2 input = (d.c.g.g_2) arg0;
                l_2 extensionRegistry = (l_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // tag = (field number << 3) | wire type; 0 marks the end of input
                        int tag = input.B();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, wire type 2 (length-delimited): (1 << 3) | 2 =
                            // 10. Each case value must agree with the field number used in writeTo
                            // and with the field's wire type, so renumbering a field means
                            // changing both places together.
                            case 10:
                                text_ = input.A();
                                break;
                            // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16. Booleans travel as
                            // varints.
                            case 16:
                                final_ = input.j();
                                break;
                            // Tag 24 is field 3 as a varint: (3 << 3) | 0 = 24.
                            case 24:
                                endpointed_ = input.j();
                                break;
                            // Tag 34 is field 4, length-delimited: (4 << 3) | 2 = 34.
                            case 34:
                                tokenizedText_ = input.A();
                                break;
                            // Tag 42 is field 5, length-delimited: (5 << 3) | 2 = 42.
                            case 42:
                                textAnimationTimings_ = input.A();
                                break;
                            // Tag 50 is field 6, a nested message sent length-delimited: (6 << 3)
                            // | 2 = 50. If field 6 appears more than once in the input, the later
                            // occurrence is merged into the earlier one instead of replacing it,
                            // as protobuf requires for singular message fields.
                            case 50: {
                                VoiceRecognitionInvalid.Builder subBuilder = null;
                                // The builder is taken from the existing value before the new one
                                // is read, because the assignment below overwrites the field.
                                // Swapping these two steps would drop the earlier occurrence.
                                if (voiceRecognitionInvalid_ != null) {
                                    subBuilder = voiceRecognitionInvalid_.toBuilder();
                                }
                                voiceRecognitionInvalid_ = input.r(VoiceRecognitionInvalid.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(voiceRecognitionInvalid_);
                                    voiceRecognitionInvalid_ = subBuilder.buildPartial_2();
                                }
                                break;
                            }
                            // Tag 58 is field 7, length-delimited: (7 << 3) | 2 = 58. Repeated
                            // occurrences are merged the same way as field 6.
                            case 58: {
                                EnrollmentResult.Builder subBuilder = null;
                                if (enrollmentResult_ != null) {
                                    subBuilder = enrollmentResult_.toBuilder();
                                }
                                enrollmentResult_ = input.r(EnrollmentResult.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(enrollmentResult_);
                                    enrollmentResult_ = subBuilder.buildPartial_2();
                                }
                                break;
                            }
                            // Tag 64 is field 8 as a varint: (8 << 3) | 0 = 64.
                            case 64:
                                invalidWakeup_ = input.j();
                                break;
                            // Any other tag lands here. That includes a known field number
                            // arriving with a different wire type, because the switch matches the
                            // whole tag. Parsing stops only when the call returns false.
                            default:
                                if (!input.H(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (r e) {
                        // dynamicMethod declares no checked exceptions, so a parse failure leaves
                        // the loop wrapped in an unchecked RuntimeException.
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e) {
                        // A plain IOException is first turned into an r with the same message, so
                        // both catch paths wrap the same exception type.
                        throw new RuntimeException(new r(e.getMessage()).h(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            // Lazy creation uses double-checked locking. PARSER is volatile, and the first read
            // happens without the lock. The second read under the class lock keeps two threads
            // from each creating a parser. The local copy means the volatile field is read only
            // once on the fast path.
            case GET_PARSER: {
                z<AsrResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AsrResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new o.c_2<AsrResponse>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both break out of the switch and reach this
        // return.
        return DEFAULT_INSTANCE;
    }


    private static final AsrResponse DEFAULT_INSTANCE;

    static {
        // The default instance is built once, at class load. parseFrom, newBuilder and the Builder
        // constructor all start from it, so it has to exist before any of them run.
        DEFAULT_INSTANCE = new AsrResponse();
        // The one instance is shared by every caller and returned by the getters of unset fields,
        // so it is frozen before anything can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static AsrResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile z<AsrResponse> PARSER;

    public static z<AsrResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
