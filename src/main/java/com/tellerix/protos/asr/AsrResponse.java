package com.tellerix.protos.asr;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with eight fields, two of which are nested messages declared inside this class. The
 * field setters are private, so outside code changes values only through Builder.
 */
public final class AsrResponse extends
        GeneratedMessageLite<AsrResponse, AsrResponse.Builder> implements
        AsrResponseOrBuilder {
    private int memoizedSerializedSize = -1;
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
            MessageLiteOrBuilder {

        /**
         * <code>string accountId = 1;</code>
         */
        String getAccountId();

        /**
         * <code>string accountId = 1;</code>
         */
        ByteString
        getAccountIdBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Nested message with one string field, accountId. The constructor sets it to "", so it is
     * never null.
     */
    public static final class VoiceRecognitionInvalid extends
            GeneratedMessageLite<
                    VoiceRecognitionInvalid, VoiceRecognitionInvalid.Builder> implements
            VoiceRecognitionInvalidOrBuilder {
        private int memoizedSerializedSize = -1;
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
        public ByteString
        getAccountIdBytes() {
            return ByteString.copyFromUtf8(accountId_);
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
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);

            accountId_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty accountId is not written, so a message whose accountId is "" writes no
            // bytes at all. Parsing those bytes gives back an empty accountId.
            if (!accountId_.isEmpty()) {
                output.writeString(1, getAccountId());
            }
            unknownFields.writeTo(output);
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
                size += CodedOutputStream.computeStringSize(1, getAccountId());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static VoiceRecognitionInvalid parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static VoiceRecognitionInvalid parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static VoiceRecognitionInvalid parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static VoiceRecognitionInvalid parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static VoiceRecognitionInvalid parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VoiceRecognitionInvalid parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static VoiceRecognitionInvalid parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(VoiceRecognitionInvalid prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<VoiceRecognitionInvalid, Builder> implements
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
            public ByteString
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
                    ByteString value) {
                copyOnWrite();
                instance.setAccountIdBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new VoiceRecognitionInvalid();
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // a non-null result marks the message as initialized
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"accountId_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    Parser<VoiceRecognitionInvalid> parser = PARSER;
                    if (parser == null) {
                        // Double-checked locking on the volatile PARSER keeps two threads from
                        // each creating a parser.
                        synchronized (VoiceRecognitionInvalid.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<VoiceRecognitionInvalid>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final VoiceRecognitionInvalid DEFAULT_INSTANCE;

        static {
            // Built and frozen once at class load. Parsing and every builder start from this
            // instance.
            DEFAULT_INSTANCE = new VoiceRecognitionInvalid();
            GeneratedMessageLite.registerDefaultInstance(VoiceRecognitionInvalid.class, DEFAULT_INSTANCE);
        }

        public static VoiceRecognitionInvalid getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<VoiceRecognitionInvalid> PARSER;

        public static Parser<VoiceRecognitionInvalid> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by EnrollmentResult and its Builder.
     */
    public interface EnrollmentResultOrBuilder extends
            MessageLiteOrBuilder {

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
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Nested message with two flags and an optional ModelDeletedResult. The constructor sets
     * nothing, so both flags start false and modelDeletedResult_ starts null.
     */
    public static final class EnrollmentResult extends
            GeneratedMessageLite<
                    EnrollmentResult, EnrollmentResult.Builder> implements
            EnrollmentResultOrBuilder {
        private int memoizedSerializedSize = -1;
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
                        ModelDeletedResult.newBuilder(modelDeletedResult_).mergeFrom(value).buildPartial();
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
        public void writeTo(CodedOutputStream output) throws IOException {
            // A false flag is not written. getSerializedSize uses the same conditions, so both
            // must change together.
            if (isValidUtterance_) {
                output.writeBool(1, isValidUtterance_);
            }
            if (enrollmentFinished_) {
                output.writeBool(2, enrollmentFinished_);
            }
            if (modelDeletedResult_ != null) {
                output.writeMessage(3, getModelDeletedResult());
            }
            unknownFields.writeTo(output);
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
                size += CodedOutputStream.computeBoolSize(1, isValidUtterance_);
            }
            if (enrollmentFinished_) {
                size += CodedOutputStream.computeBoolSize(2, enrollmentFinished_);
            }
            if (modelDeletedResult_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getModelDeletedResult());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static EnrollmentResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static EnrollmentResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EnrollmentResult parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static EnrollmentResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EnrollmentResult parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static EnrollmentResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EnrollmentResult parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EnrollmentResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EnrollmentResult parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static EnrollmentResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EnrollmentResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EnrollmentResult();
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    // a non-null result marks the message as initialized
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"isValidUtterance_", "enrollmentFinished_", "modelDeletedResult_"};
                    String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    Parser<EnrollmentResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (EnrollmentResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EnrollmentResult>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final EnrollmentResult DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new EnrollmentResult();
            GeneratedMessageLite.registerDefaultInstance(EnrollmentResult.class, DEFAULT_INSTANCE);
        }

        public static EnrollmentResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<EnrollmentResult> PARSER;

        public static Parser<EnrollmentResult> parser() {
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
    public ByteString
    getTextBytes() {
        // The byte form is not stored. It is built from the current string on every call.
        return ByteString.copyFromUtf8(text_);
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
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The check runs before the assignment, so the field is replaced only after the check
        // returns.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        text_ = value.toStringUtf8();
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
    public ByteString
    getTokenizedTextBytes() {
        return ByteString.copyFromUtf8(tokenizedText_);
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
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);

        tokenizedText_ = value.toStringUtf8();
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
    public ByteString
    getTextAnimationTimingsBytes() {
        return ByteString.copyFromUtf8(textAnimationTimings_);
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
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);

        textAnimationTimings_ = value.toStringUtf8();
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
                    VoiceRecognitionInvalid.newBuilder(voiceRecognitionInvalid_).mergeFrom(value).buildPartial();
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
                    EnrollmentResult.newBuilder(enrollmentResult_).mergeFrom(value).buildPartial();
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
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!text_.isEmpty()) {
            output.writeString(1, getText());
        }
        if (final_) {
            output.writeBool(2, final_);
        }
        if (endpointed_) {
            output.writeBool(3, endpointed_);
        }
        if (!tokenizedText_.isEmpty()) {
            output.writeString(4, getTokenizedText());
        }
        if (!textAnimationTimings_.isEmpty()) {
            output.writeString(5, getTextAnimationTimings());
        }
        if (voiceRecognitionInvalid_ != null) {
            output.writeMessage(6, getVoiceRecognitionInvalid());
        }
        if (enrollmentResult_ != null) {
            output.writeMessage(7, getEnrollmentResult());
        }
        if (invalidWakeup_) {
            output.writeBool(8, invalidWakeup_);
        }
        unknownFields.writeTo(output);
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
            size += CodedOutputStream.computeStringSize(1, getText());
        }
        if (final_) {
            size += CodedOutputStream.computeBoolSize(2, final_);
        }
        if (endpointed_) {
            size += CodedOutputStream.computeBoolSize(3, endpointed_);
        }
        if (!tokenizedText_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getTokenizedText());
        }
        if (!textAnimationTimings_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getTextAnimationTimings());
        }
        if (voiceRecognitionInvalid_ != null) {
            size += CodedOutputStream.computeMessageSize(6, getVoiceRecognitionInvalid());
        }
        if (enrollmentResult_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getEnrollmentResult());
        }
        if (invalidWakeup_) {
            size += CodedOutputStream.computeBoolSize(8, invalidWakeup_);
        }
        size += unknownFields.getSerializedSize();
        // The size is stored once. Later calls return it without looking at the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parseFrom overloads start from DEFAULT_INSTANCE. They differ only in the input source
     * and in whether an extension registry is passed.
     */
    public static AsrResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AsrResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AsrResponse parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static AsrResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AsrResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AsrResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Unlike parseFrom, this expects the message to be preceded by its length, so several messages
     * can share one stream.
     */
    public static AsrResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AsrResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AsrResponse parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static AsrResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the shared default instance, so every field begins at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype is merged into a default-based builder, so the result starts with the
     * prototype's non-default fields.
     */
    public static Builder newBuilder(AsrResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite before changing instance and then returns this for chaining.
     * A new mutator should keep that order.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<AsrResponse, Builder> implements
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
        public ByteString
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
                ByteString value) {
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
        public ByteString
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
                ByteString value) {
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
        public ByteString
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
                ByteString value) {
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
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AsrResponse();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // a non-null result marks the message as initialized
                return (byte) 1;
            }
            // This message keeps no list or map fields, and null is returned here.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"text_", "final_", "endpointed_", "tokenizedText_", "textAnimationTimings_", "voiceRecognitionInvalid_", "enrollmentResult_", "invalidWakeup_"};
                String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0007\u0004\u0208\u0005\u0208\u0006\t\u0007\t\b\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            // Lazy creation uses double-checked locking. PARSER is volatile, and the first read
            // happens without the lock. The second read under the class lock keeps two threads
            // from each creating a parser. The local copy means the volatile field is read only
            // once on the fast path.
            case GET_PARSER: {
                Parser<AsrResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AsrResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AsrResponse>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    private static final AsrResponse DEFAULT_INSTANCE;

    static {
        // The default instance is built once, at class load. parseFrom, newBuilder and the Builder
        // constructor all start from it, so it has to exist before any of them run.
        DEFAULT_INSTANCE = new AsrResponse();
        // The one instance is shared by every caller and returned by the getters of unset fields,
        // so it is frozen before anything can reach it.
        GeneratedMessageLite.registerDefaultInstance(AsrResponse.class, DEFAULT_INSTANCE);
    }

    public static AsrResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AsrResponse> PARSER;

    public static Parser<AsrResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
