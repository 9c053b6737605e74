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

/**
 * Message holding an optional status (field 1) and at most one of two results sharing one slot: a
 * utterance check (field 10) or an enrollment-finished flag (field 11).
 */
public final class VoiceEnrollmentResult extends
        GeneratedMessageLite<VoiceEnrollmentResult, VoiceEnrollmentResult.Builder> implements
        VoiceEnrollmentResultOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Field numbers are part of the encoded form; changing one breaks reading of data written with
     * the old number.
     */
    public static final int ASRRESULTSTATUS_FIELD_NUMBER = 1;
    public static final int VALIDUTTERANCE_FIELD_NUMBER = 10;
    public static final int ENROLLMENTFINISHED_FIELD_NUMBER = 11;
    private static final VoiceEnrollmentResult DEFAULT_INSTANCE;
    private static volatile Parser<VoiceEnrollmentResult> PARSER;
    private AsrResultStatus asrResultStatus_;
    /**
     * type_ holds a ValidUtterance when typeCase_ is 10, an EnrollmentFinished when it is 11, and
     * null when it is 0; every writer here updates both fields together.
     */
    private Object type_;
    private int typeCase_ = 0;

    static {
        // The default instance is made immutable before any builder or parser can use it, since
        // every newBuilder() and parse starts from it.
        VoiceEnrollmentResult defaultInstance = new VoiceEnrollmentResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VoiceEnrollmentResult.class, defaultInstance);
    }

    private VoiceEnrollmentResult() {
    }

    private void clearAsrResultStatus() {
        this.asrResultStatus_ = null;
    }

    private void clearEnrollmentFinished() {
        // Clears only when this case is active; calling it while a ValidUtterance is held leaves
        // that value in place.
        if (this.typeCase_ == 11) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Unlike the per-case clears, this resets the shared slot whatever it holds.
     */
    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    private void clearValidUtterance() {
        // Clears only when case 10 is active, so an EnrollmentFinished held in type_ survives this
        // call.
        if (this.typeCase_ == 10) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    public static VoiceEnrollmentResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAsrResultStatus(AsrResultStatus asrResultStatus) {
        AsrResultStatus existing = this.asrResultStatus_;
        // A null or default-instance status is replaced outright; merging into the shared default
        // instance would gain nothing.
        if (existing == null
                || existing == AsrResultStatus.getDefaultInstance()) {
            this.asrResultStatus_ = asrResultStatus;
        } else {
            // An existing non-default status is copied into a builder and the argument merged over
            // it, so fields set only in the old value survive.
            this.asrResultStatus_ = AsrResultStatus
                    .newBuilder(this.asrResultStatus_)
                    .mergeFrom(asrResultStatus).buildPartial();
        }
    }

    private void mergeEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
        // An identity check against the shared default instance: if nothing real is held, or the
        // other case is active, the argument is stored by reference with no field-by-field merge.
        if (this.typeCase_ != 11
                || this.type_ == EnrollmentFinished.getDefaultInstance()) {
            this.type_ = enrollmentFinished;
        } else {
            // Both cases are present, so the incoming fields are layered over a copy of the held
            // value and the result replaces type_.
            this.type_ = EnrollmentFinished
                    .newBuilder((EnrollmentFinished) this.type_).mergeFrom(enrollmentFinished).buildPartial();
        }
        // The case number is set on both paths, so after this call getTypeCase() always reports
        // ENROLLMENTFINISHED.
        this.typeCase_ = 11;
    }

    private void mergeValidUtterance(ValidUtterance validUtterance) {
        if (this.typeCase_ != 10
                || this.type_ == ValidUtterance.getDefaultInstance()) {
            this.type_ = validUtterance;
        } else {
            this.type_ = ValidUtterance
                    .newBuilder((ValidUtterance) this.type_).mergeFrom(validUtterance).buildPartial();
        }
        this.typeCase_ = 10;
    }

    public static Builder newBuilder() {
        // Starts from the shared default instance; edits go to a copy, never to the default
        // itself.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static VoiceEnrollmentResult parseDelimitedFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceEnrollmentResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<VoiceEnrollmentResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAsrResultStatus(AsrResultStatus asrResultStatus) {
        // Null is rejected here; an unset message field is expressed with clearAsrResultStatus
        // instead.
        if (asrResultStatus != null) {
            this.asrResultStatus_ = asrResultStatus;
            return;
        }
        throw new NullPointerException();
    }

    private void setEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
        // Setting this case silently discards a ValidUtterance held in the same slot.
        if (enrollmentFinished != null) {
            this.type_ = enrollmentFinished;
            this.typeCase_ = 11;
            return;
        }
        throw new NullPointerException();
    }

    private void setValidUtterance(ValidUtterance validUtterance) {
        // Setting this case silently discards an EnrollmentFinished held in the same slot.
        if (validUtterance != null) {
            this.type_ = validUtterance;
            this.typeCase_ = 10;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * No null check of its own; a null builder throws NullPointerException when build() is called
     * on it.
     */
    private void setAsrResultStatus(AsrResultStatus.Builder builder) {
        this.asrResultStatus_ = builder.build();
    }

    private void setEnrollmentFinished(EnrollmentFinished.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 11;
    }

    private void setValidUtterance(ValidUtterance.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 10;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VoiceEnrollmentResult();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;


            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", "asrResultStatus_", ValidUtterance.class, EnrollmentFinished.class};
                String info = "\u0000\u0003\u0001\u0000\u0001\u000b\u0003\u0000\u0000\u0000\u0001\t\n<\u0000\u000b<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation of the parser; PARSER is volatile so a thread that sees
                // it non-null also sees it fully built.
                if (PARSER == null) {
                    synchronized (VoiceEnrollmentResult.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public AsrResultStatus getAsrResultStatus() {
        AsrResultStatus asrResultStatus = this.asrResultStatus_;
        // Never returns null: an unset field reads as the default instance, so use
        // hasAsrResultStatus() to tell unset from default.
        return asrResultStatus == null ? AsrResultStatus.getDefaultInstance() : asrResultStatus;
    }

    @Override
    public EnrollmentFinished getEnrollmentFinished() {
        // Reading the inactive case yields the default instance, not null.
        return this.typeCase_ == 11 ? (EnrollmentFinished) this.type_ : EnrollmentFinished.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; the cached value is only correct because a
        // built message is not mutated afterwards.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Must count exactly the fields writeTo emits, under the same conditions, or framed output
        // gets a wrong length.
        int size = this.asrResultStatus_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getAsrResultStatus()) : 0;
        if (this.typeCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (ValidUtterance) this.type_);
        }
        if (this.typeCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (EnrollmentFinished) this.type_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    @Override
    public ValidUtterance getValidUtterance() {
        // Reading the inactive case yields the default instance, not null.
        return this.typeCase_ == 10 ? (ValidUtterance) this.type_ : ValidUtterance.getDefaultInstance();
    }

    @Override
    public boolean hasAsrResultStatus() {
        // Presence is tracked by null-ness alone; a set default-instance value still counts as
        // present.
        return this.asrResultStatus_ != null;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field-number order, 1 then 10 then 11; at most one of the two
        // case fields is written.
        if (this.asrResultStatus_ != null) {
            output.writeMessage(1, getAsrResultStatus());
        }
        if (this.typeCase_ == 10) {
            output.writeMessage(10, (ValidUtterance) this.type_);
        }
        if (this.typeCase_ == 11) {
            output.writeMessage(11, (EnrollmentFinished) this.type_);
        }
        this.unknownFields.writeTo(output);
    }


    /**
     * Every setter and clearer here first copies, then delegates to the private method of the same
     * name on the held instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VoiceEnrollmentResult, Builder> implements VoiceEnrollmentResultOrBuilder {
        private Builder() {
            super(VoiceEnrollmentResult.DEFAULT_INSTANCE);
        }

        public Builder clearAsrResultStatus() {
            // copyOnWrite runs before every change so the mutation lands on the builder's own
            // instance, not on a message already returned by build().
            copyOnWrite();
            this.instance.clearAsrResultStatus();
            return this;
        }

        public Builder clearEnrollmentFinished() {
            copyOnWrite();
            this.instance.clearEnrollmentFinished();
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        public Builder clearValidUtterance() {
            copyOnWrite();
            this.instance.clearValidUtterance();
            return this;
        }

        @Override
        public AsrResultStatus getAsrResultStatus() {
            return this.instance.getAsrResultStatus();
        }

        @Override
        public EnrollmentFinished getEnrollmentFinished() {
            return this.instance.getEnrollmentFinished();
        }

        @Override
        public TypeCase getTypeCase() {
            return this.instance.getTypeCase();
        }

        @Override
        public ValidUtterance getValidUtterance() {
            return this.instance.getValidUtterance();
        }

        @Override
        public boolean hasAsrResultStatus() {
            return this.instance.hasAsrResultStatus();
        }

        public Builder mergeAsrResultStatus(AsrResultStatus asrResultStatus) {
            copyOnWrite();
            this.instance.mergeAsrResultStatus(asrResultStatus);
            return this;
        }

        public Builder mergeEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
            copyOnWrite();
            this.instance.mergeEnrollmentFinished(enrollmentFinished);
            return this;
        }

        public Builder mergeValidUtterance(ValidUtterance validUtterance) {
            copyOnWrite();
            this.instance.mergeValidUtterance(validUtterance);
            return this;
        }

        public Builder setAsrResultStatus(AsrResultStatus asrResultStatus) {
            copyOnWrite();
            this.instance.setAsrResultStatus(asrResultStatus);
            return this;
        }

        public Builder setEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
            copyOnWrite();
            this.instance.setEnrollmentFinished(enrollmentFinished);
            return this;
        }

        public Builder setValidUtterance(ValidUtterance validUtterance) {
            copyOnWrite();
            this.instance.setValidUtterance(validUtterance);
            return this;
        }

        public Builder setAsrResultStatus(AsrResultStatus.Builder builder) {
            copyOnWrite();
            this.instance.setAsrResultStatus(builder);
            return this;
        }

        public Builder setEnrollmentFinished(EnrollmentFinished.Builder builder) {
            copyOnWrite();
            this.instance.setEnrollmentFinished(builder);
            return this;
        }

        public Builder setValidUtterance(ValidUtterance.Builder builder) {
            copyOnWrite();
            this.instance.setValidUtterance(builder);
            return this;
        }
    }

    /**
     * Result case 10: a single boolean, field 1, telling whether an utterance was accepted.
     */
    public static final class ValidUtterance extends GeneratedMessageLite<ValidUtterance, ValidUtterance.Builder> implements
            ValidUtteranceOrBuilder {
        private int memoizedSerializedSize = -1;
        public static final int ISVALID_FIELD_NUMBER = 1;
        private static final ValidUtterance DEFAULT_INSTANCE;
        private static volatile Parser<ValidUtterance> PARSER;
        private boolean isValid_;

        static {
            ValidUtterance validUtterance = new ValidUtterance();
            DEFAULT_INSTANCE = validUtterance;
            GeneratedMessageLite.registerDefaultInstance(ValidUtterance.class, validUtterance);
        }

        private ValidUtterance() {
        }

        private void clearIsValid() {
            this.isValid_ = false;
        }

        public static ValidUtterance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ValidUtterance parseDelimitedFrom(InputStream inputStream)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ValidUtterance parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ValidUtterance> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setIsValid(boolean isValid) {
            this.isValid_ = isValid;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ValidUtterance();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;

                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"isValid_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ValidUtterance.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public boolean getIsValid() {
            return this.isValid_;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            boolean isValid = this.isValid_;
            // False is the default and is never written, so a parsed message cannot tell false
            // from absent. A true flag costs 2 bytes: tag 8 plus a one-byte varint.
            if (isValid) {
                size = 0 + CodedOutputStream.computeBoolSize(1, isValid);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean isValid = this.isValid_;
            if (isValid) {
                output.writeBool(1, isValid);
            }
            this.unknownFields.writeTo(output);
        }


        public static final class Builder extends GeneratedMessageLite.Builder<ValidUtterance, Builder> implements ValidUtteranceOrBuilder {
            private Builder() {
                super(ValidUtterance.DEFAULT_INSTANCE);
            }

            public Builder clearIsValid() {
                copyOnWrite();
                this.instance.clearIsValid();
                return this;
            }

            @Override
            public boolean getIsValid() {
                return this.instance.getIsValid();
            }

            public Builder setIsValid(boolean isValid) {
                copyOnWrite();
                this.instance.setIsValid(isValid);
                return this;
            }
        }

        public static ValidUtterance parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ValidUtterance parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ValidUtterance parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ValidUtterance parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ValidUtterance parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ValidUtterance parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ValidUtterance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ValidUtterance parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder(ValidUtterance validUtterance) {
            // Starts from the default instance and merges the given message in, so the new builder
            // begins with all of its set fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(validUtterance);
        }
    }

    public static VoiceEnrollmentResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VoiceEnrollmentResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VoiceEnrollmentResult parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceEnrollmentResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static VoiceEnrollmentResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VoiceEnrollmentResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VoiceEnrollmentResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VoiceEnrollmentResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Builder newBuilder(VoiceEnrollmentResult voiceEnrollmentResult) {
        // Starts from the default instance and merges the given message in, including whichever
        // case it holds.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(voiceEnrollmentResult);
    }

    /**
     * Result case 11: a single boolean, field 1, telling whether enrollment has finished.
     */
    public static final class EnrollmentFinished extends GeneratedMessageLite<EnrollmentFinished, EnrollmentFinished.Builder> implements
            EnrollmentFinishedOrBuilder {
        private int memoizedSerializedSize = -1;
        public static final int ISFINISHED_FIELD_NUMBER = 1;
        private static final EnrollmentFinished DEFAULT_INSTANCE;
        private static volatile Parser<EnrollmentFinished> PARSER;
        private boolean isFinished_;

        static {
            EnrollmentFinished enrollmentFinished = new EnrollmentFinished();
            DEFAULT_INSTANCE = enrollmentFinished;
            GeneratedMessageLite.registerDefaultInstance(EnrollmentFinished.class, enrollmentFinished);
        }

        private EnrollmentFinished() {
        }

        private void clearIsFinished() {
            this.isFinished_ = false;
        }

        public static EnrollmentFinished getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EnrollmentFinished parseDelimitedFrom(InputStream inputStream)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EnrollmentFinished parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<EnrollmentFinished> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setIsFinished(boolean isFinished) {
            this.isFinished_ = isFinished;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EnrollmentFinished();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;

                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"isFinished_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (EnrollmentFinished.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public boolean getIsFinished() {
            return this.isFinished_;
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            boolean isFinished = this.isFinished_;
            // Written only when true, so the encoded size is either 0 or 2 bytes.
            if (isFinished) {
                size = 0 + CodedOutputStream.computeBoolSize(1, isFinished);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            boolean isFinished = this.isFinished_;
            if (isFinished) {
                output.writeBool(1, isFinished);
            }
            this.unknownFields.writeTo(output);
        }


        public static final class Builder extends GeneratedMessageLite.Builder<EnrollmentFinished, Builder> implements EnrollmentFinishedOrBuilder {
            private Builder() {
                super(EnrollmentFinished.DEFAULT_INSTANCE);
            }

            public Builder clearIsFinished() {
                copyOnWrite();
                this.instance.clearIsFinished();
                return this;
            }

            @Override
            public boolean getIsFinished() {
                return this.instance.getIsFinished();
            }

            public Builder setIsFinished(boolean isFinished) {
                copyOnWrite();
                this.instance.setIsFinished(isFinished);
                return this;
            }
        }

        public static EnrollmentFinished parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EnrollmentFinished parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EnrollmentFinished parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EnrollmentFinished parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EnrollmentFinished parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static EnrollmentFinished parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EnrollmentFinished parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EnrollmentFinished parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Builder newBuilder(EnrollmentFinished enrollmentFinished) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(enrollmentFinished);
        }
    }


    /**
     * Each constant's number must match the field number it selects, with 0 meaning no case set;
     * forNumber relies on that mapping.
     */
    public enum TypeCase implements Internal.EnumLite {
        VALIDUTTERANCE(10),
        ENROLLMENTFINISHED(11),
        TYPE_NOT_SET(0);

        private final int value;

        TypeCase(int value) {
            this.value = value;
        }

        /**
         * Kept only as an alias of forNumber, with the same null result for unknown numbers.
         */
        @Deprecated
        public static TypeCase valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Returns null for any number other than 0, 10 or 11, so a caller of getTypeCase() that
         * switches on the result must be ready for null.
         */
        public static TypeCase forNumber(int number) {
            if (number == 0) {
                return TYPE_NOT_SET;
            }
            if (number == 10) {
                return VALIDUTTERANCE;
            }
            if (number != 11) {
                return null;
            }
            return ENROLLMENTFINISHED;
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    public interface ValidUtteranceOrBuilder extends MessageLiteOrBuilder {
        boolean getIsValid();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface EnrollmentFinishedOrBuilder extends MessageLiteOrBuilder {
        boolean getIsFinished();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
}
