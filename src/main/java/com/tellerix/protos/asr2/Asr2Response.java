package com.tellerix.protos.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * A message whose content is exactly one of six alternatives, or none. All six share the type_
 * slot and typeCase_ records which one is there, so setting one discards any other.
 */
public final class Asr2Response extends GeneratedMessageLite<Asr2Response, Asr2Response.Builder> implements Asr2ResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Wire field numbers, declared here out of numeric order. The TypeCase numbers and the tags
     * parsed in dynamicMethod must match them.
     */
    public static final int ASRFINISHED_FIELD_NUMBER = 6;
    public static final int ASRREADY_FIELD_NUMBER = 1;
    private static final Asr2Response DEFAULT_INSTANCE = new Asr2Response();
    private static volatile Parser<Asr2Response> PARSER = null;
    public static final int TRANSCRIPTIONRESULT_FIELD_NUMBER = 2;
    public static final int VOICEENROLLMENTRESULT_FIELD_NUMBER = 4;
    public static final int VOICEMODELDELETEDRESULT_FIELD_NUMBER = 5;
    public static final int VOICERECOGNITIONINVALID_FIELD_NUMBER = 3;
    /**
     * Holds the value of the active alternative, and its runtime type follows typeCase_. Every
     * read casts it according to typeCase_, so the two fields must always change together; the
     * clear methods set it to null along with case 0.
     */
    private Object type_;
    /**
     * Field number of the active alternative, 1 to 6, or 0 when none is set. Any value outside
     * 0..6 would make getTypeCase return null.
     */
    private int typeCase_ = 0;

    public enum TypeCase implements Internal.EnumLite {
        ASRREADY(1),
        TRANSCRIPTIONRESULT(2),
        VOICERECOGNITIONINVALID(3),
        VOICEENROLLMENTRESULT(4),
        VOICEMODELDELETEDRESULT(5),
        ASRFINISHED(6),
        TYPE_NOT_SET(0);
        
        private final int value;

        private TypeCase(int i) {
            this.value = i;
        }

        /**
         * Gives the same result as forNumber, including null for unknown numbers.
         */
        @Deprecated
        public static TypeCase valueOf(int i) {
            return forNumber(i);
        }

        /**
         * 0 maps to TYPE_NOT_SET. Any number other than 0 to 6 yields null rather than throwing,
         * so callers must handle null.
         */
        public static TypeCase forNumber(int i) {
            if (i == 0) {
                return TYPE_NOT_SET;
            }
            switch (i) {
                case 1:
                    return ASRREADY;
                case 2:
                    return TRANSCRIPTIONRESULT;
                case 3:
                    return VOICERECOGNITIONINVALID;
                case 4:
                    return VOICEENROLLMENTRESULT;
                case 5:
                    return VOICEMODELDELETEDRESULT;
                case 6:
                    return ASRFINISHED;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Clears only when AsrFinished is the active alternative; if another alternative is set,
     * nothing changes. The other single-alternative clear methods apply the same rule to their own
     * numbers.
     */
    private void clearAsrFinished() {
        if (this.typeCase_ == 6) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearAsrReady() {
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearTranscriptionResult() {
        if (this.typeCase_ == 2) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Clears whichever alternative is set, if any.
     */
    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    private void clearVoiceEnrollmentResult() {
        if (this.typeCase_ == 4) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearVoiceModelDeletedResult() {
        if (this.typeCase_ == 5) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearVoiceRecognitionInvalid() {
        if (this.typeCase_ == 3) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    public static Asr2Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Merges field by field only when AsrFinished is already active and is not the shared default
     * instance, compared by reference. Otherwise the argument replaces type_ outright, discarding
     * any other alternative. The other merge methods follow this pattern with their own numbers.
     */
    private void mergeAsrFinished(AsrFinished asrFinished) {
        if (this.typeCase_ == 6 && this.type_ != AsrFinished.getDefaultInstance()) {
            this.type_ = AsrFinished.newBuilder((AsrFinished) this.type_).mergeFrom(asrFinished).buildPartial();
        } else {
            this.type_ = asrFinished;
        }
        this.typeCase_ = 6;
    }

    private void mergeAsrReady(AsrReady asrReady) {
        if (this.typeCase_ == 1 && this.type_ != AsrReady.getDefaultInstance()) {
            this.type_ = AsrReady.newBuilder((AsrReady) this.type_).mergeFrom(asrReady).buildPartial();
        } else {
            this.type_ = asrReady;
        }
        this.typeCase_ = 1;
    }

    private void mergeTranscriptionResult(TranscriptionResult transcriptionResult) {
        if (this.typeCase_ == 2 && this.type_ != TranscriptionResult.getDefaultInstance()) {
            this.type_ = TranscriptionResult.newBuilder((TranscriptionResult) this.type_).mergeFrom(transcriptionResult).buildPartial();
        } else {
            this.type_ = transcriptionResult;
        }
        this.typeCase_ = 2;
    }

    private void mergeVoiceEnrollmentResult(VoiceEnrollmentResult voiceEnrollmentResult) {
        if (this.typeCase_ == 4 && this.type_ != VoiceEnrollmentResult.getDefaultInstance()) {
            this.type_ = VoiceEnrollmentResult.newBuilder((VoiceEnrollmentResult) this.type_).mergeFrom(voiceEnrollmentResult).buildPartial();
        } else {
            this.type_ = voiceEnrollmentResult;
        }
        this.typeCase_ = 4;
    }

    private void mergeVoiceModelDeletedResult(VoiceModelDeletedResult voiceModelDeletedResult) {
        if (this.typeCase_ == 5 && this.type_ != VoiceModelDeletedResult.getDefaultInstance()) {
            this.type_ = VoiceModelDeletedResult.newBuilder((VoiceModelDeletedResult) this.type_).mergeFrom(voiceModelDeletedResult).buildPartial();
        } else {
            this.type_ = voiceModelDeletedResult;
        }
        this.typeCase_ = 5;
    }

    private void mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid voiceRecognitionInvalid) {
        if (this.typeCase_ == 3 && this.type_ != VoiceRecognitionInvalid.getDefaultInstance()) {
            this.type_ = VoiceRecognitionInvalid.newBuilder((VoiceRecognitionInvalid) this.type_).mergeFrom(voiceRecognitionInvalid).buildPartial();
        } else {
            this.type_ = voiceRecognitionInvalid;
        }
        this.typeCase_ = 3;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Every parse entry point below passes DEFAULT_INSTANCE as the prototype to o.
     */
    public static Asr2Response parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Asr2Response parseFrom(ByteString byteInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteInput);
    }

    public static Parser<Asr2Response> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * requireNonNull throws before any field changes, so a null argument leaves the message as it
     * was. The other value setters behave the same way.
     */
    private void setAsrFinished(AsrFinished asrFinished) {
        Objects.requireNonNull(asrFinished);
        this.type_ = asrFinished;
        this.typeCase_ = 6;
    }

    private void setAsrReady(AsrReady asrReady) {
        Objects.requireNonNull(asrReady);
        this.type_ = asrReady;
        this.typeCase_ = 1;
    }

    private void setTranscriptionResult(TranscriptionResult transcriptionResult) {
        Objects.requireNonNull(transcriptionResult);
        this.type_ = transcriptionResult;
        this.typeCase_ = 2;
    }

    private void setVoiceEnrollmentResult(VoiceEnrollmentResult voiceEnrollmentResult) {
        Objects.requireNonNull(voiceEnrollmentResult);
        this.type_ = voiceEnrollmentResult;
        this.typeCase_ = 4;
    }

    private void setVoiceModelDeletedResult(VoiceModelDeletedResult voiceModelDeletedResult) {
        Objects.requireNonNull(voiceModelDeletedResult);
        this.type_ = voiceModelDeletedResult;
        this.typeCase_ = 5;
    }

    private void setVoiceRecognitionInvalid(VoiceRecognitionInvalid voiceRecognitionInvalid) {
        Objects.requireNonNull(voiceRecognitionInvalid);
        this.type_ = voiceRecognitionInvalid;
        this.typeCase_ = 3;
    }

    /**
     * Dispatches on methodToInvoke. Any operation not listed here throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean z = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Asr2Response();
            // Returns the same non-null value on every call; this message checks nothing here.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            // There is nothing to freeze, since the only state is the type_ and typeCase_ pair.
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", AsrReady.class, TranscriptionResult.class, VoiceRecognitionInvalid.class, VoiceEnrollmentResult.class, VoiceModelDeletedResult.class, AsrFinished.class};
                String info = "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This is double-checked lazy creation. PARSER is volatile, so a thread that sees
                // it non-null also sees a fully built parser. The lock lets concurrent first calls
                // create only one parser.
                if (PARSER == null) {
                    synchronized (Asr2Response.class) {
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

    static {
        // This runs after DEFAULT_INSTANCE is assigned, because that field's initializer comes
        // earlier in the class. The shared default is frozen before any parser or builder can take
        // it as a prototype.
        GeneratedMessageLite.registerDefaultInstance(Asr2Response.class, DEFAULT_INSTANCE);
    }

    @Override
    public AsrFinished getAsrFinished() {
        if (this.typeCase_ == 6) {
            return (AsrFinished) this.type_;
        }
        return AsrFinished.getDefaultInstance();
    }

    @Override
    public AsrReady getAsrReady() {
        if (this.typeCase_ == 1) {
            return (AsrReady) this.type_;
        }
        return AsrReady.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed. Any other cached value is returned as is,
        // including 0 for a message with no case set.
        if (i != -1) {
            return i;
        }
        i = 0;
        // At most one of these checks holds, since typeCase_ has a single value. The total is
        // therefore the size of one field, or 0.
        if (this.typeCase_ == 1) {
            i = 0 + CodedOutputStream.computeMessageSize(1, (AsrReady) this.type_);
        }
        if (this.typeCase_ == 2) {
            i += CodedOutputStream.computeMessageSize(2, (TranscriptionResult) this.type_);
        }
        if (this.typeCase_ == 3) {
            i += CodedOutputStream.computeMessageSize(3, (VoiceRecognitionInvalid) this.type_);
        }
        if (this.typeCase_ == 4) {
            i += CodedOutputStream.computeMessageSize(4, (VoiceEnrollmentResult) this.type_);
        }
        if (this.typeCase_ == 5) {
            i += CodedOutputStream.computeMessageSize(5, (VoiceModelDeletedResult) this.type_);
        }
        if (this.typeCase_ == 6) {
            i += CodedOutputStream.computeMessageSize(6, (AsrFinished) this.type_);
        }
        i += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public TranscriptionResult getTranscriptionResult() {
        if (this.typeCase_ == 2) {
            return (TranscriptionResult) this.type_;
        }
        return TranscriptionResult.getDefaultInstance();
    }

    @Override
    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    @Override
    public VoiceEnrollmentResult getVoiceEnrollmentResult() {
        if (this.typeCase_ == 4) {
            return (VoiceEnrollmentResult) this.type_;
        }
        return VoiceEnrollmentResult.getDefaultInstance();
    }

    @Override
    public VoiceModelDeletedResult getVoiceModelDeletedResult() {
        if (this.typeCase_ == 5) {
            return (VoiceModelDeletedResult) this.type_;
        }
        return VoiceModelDeletedResult.getDefaultInstance();
    }

    @Override
    public VoiceRecognitionInvalid getVoiceRecognitionInvalid() {
        if (this.typeCase_ == 3) {
            return (VoiceRecognitionInvalid) this.type_;
        }
        return VoiceRecognitionInvalid.getDefaultInstance();
    }

    @Override
    public void writeTo(CodedOutputStream codedOutput) throws IOException {
        // Writes at most one field. It must test the same cases as getSerializedSize, or the
        // cached size will not match the bytes written.
        if (this.typeCase_ == 1) {
            codedOutput.writeMessage(1, (AsrReady) this.type_);
        }
        if (this.typeCase_ == 2) {
            codedOutput.writeMessage(2, (TranscriptionResult) this.type_);
        }
        if (this.typeCase_ == 3) {
            codedOutput.writeMessage(3, (VoiceRecognitionInvalid) this.type_);
        }
        if (this.typeCase_ == 4) {
            codedOutput.writeMessage(4, (VoiceEnrollmentResult) this.type_);
        }
        if (this.typeCase_ == 5) {
            codedOutput.writeMessage(5, (VoiceModelDeletedResult) this.type_);
        }
        if (this.typeCase_ == 6) {
            codedOutput.writeMessage(6, (AsrFinished) this.type_);
        }
        this.unknownFields.writeTo(codedOutput);
    }

    /**
     * Starts from the default instance and merges the argument in, giving a builder over the
     * argument's content.
     */
    public static Builder newBuilder(Asr2Response asr2Response) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(asr2Response);
    }

    public static Asr2Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Asr2Response parseFrom(ByteString byteInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteInput, extensionRegistry);
    }

    public static Asr2Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Asr2Response parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Asr2Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setAsrFinished(com.tellerix.protos.asr2.AsrFinished.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 6;
    }

    private void setAsrReady(com.tellerix.protos.asr2.AsrReady.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 1;
    }

    private void setTranscriptionResult(com.tellerix.protos.asr2.TranscriptionResult.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 2;
    }

    private void setVoiceEnrollmentResult(com.tellerix.protos.asr2.VoiceEnrollmentResult.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 4;
    }

    private void setVoiceModelDeletedResult(com.tellerix.protos.asr2.VoiceModelDeletedResult.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 5;
    }

    private void setVoiceRecognitionInvalid(com.tellerix.protos.asr2.VoiceRecognitionInvalid.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 3;
    }

    public static Asr2Response parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static Asr2Response parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    private Asr2Response() {
    }

    /**
     * Builder state lives in instance. Every mutator calls copyOnWrite() before changing it, and
     * any new mutator must keep that order.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Asr2Response, Builder> implements Asr2ResponseOrBuilder {
        /**
         * A new builder starts from the shared default instance.
         */
        private Builder() {
            super(Asr2Response.DEFAULT_INSTANCE);
        }

        @Override
        public TypeCase getTypeCase() {
            // Reads go straight to instance without copyOnWrite, since they change nothing.
            return this.instance.getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        @Override
        public AsrReady getAsrReady() {
            return this.instance.getAsrReady();
        }

        public Builder setAsrReady(AsrReady asrReady) {
            copyOnWrite();
            this.instance.setAsrReady(asrReady);
            return this;
        }

        public Builder setAsrReady(com.tellerix.protos.asr2.AsrReady.Builder builder) {
            copyOnWrite();
            this.instance.setAsrReady(builder);
            return this;
        }

        public Builder mergeAsrReady(AsrReady asrReady) {
            copyOnWrite();
            this.instance.mergeAsrReady(asrReady);
            return this;
        }

        public Builder clearAsrReady() {
            copyOnWrite();
            this.instance.clearAsrReady();
            return this;
        }

        @Override
        public TranscriptionResult getTranscriptionResult() {
            return this.instance.getTranscriptionResult();
        }

        public Builder setTranscriptionResult(TranscriptionResult transcriptionResult) {
            copyOnWrite();
            this.instance.setTranscriptionResult(transcriptionResult);
            return this;
        }

        public Builder setTranscriptionResult(com.tellerix.protos.asr2.TranscriptionResult.Builder builder) {
            copyOnWrite();
            this.instance.setTranscriptionResult(builder);
            return this;
        }

        public Builder mergeTranscriptionResult(TranscriptionResult transcriptionResult) {
            copyOnWrite();
            this.instance.mergeTranscriptionResult(transcriptionResult);
            return this;
        }

        public Builder clearTranscriptionResult() {
            copyOnWrite();
            this.instance.clearTranscriptionResult();
            return this;
        }

        @Override
        public VoiceRecognitionInvalid getVoiceRecognitionInvalid() {
            return this.instance.getVoiceRecognitionInvalid();
        }

        public Builder setVoiceRecognitionInvalid(VoiceRecognitionInvalid voiceRecognitionInvalid) {
            copyOnWrite();
            this.instance.setVoiceRecognitionInvalid(voiceRecognitionInvalid);
            return this;
        }

        public Builder setVoiceRecognitionInvalid(com.tellerix.protos.asr2.VoiceRecognitionInvalid.Builder builder) {
            copyOnWrite();
            this.instance.setVoiceRecognitionInvalid(builder);
            return this;
        }

        public Builder mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid voiceRecognitionInvalid) {
            copyOnWrite();
            this.instance.mergeVoiceRecognitionInvalid(voiceRecognitionInvalid);
            return this;
        }

        public Builder clearVoiceRecognitionInvalid() {
            copyOnWrite();
            this.instance.clearVoiceRecognitionInvalid();
            return this;
        }

        @Override
        public VoiceEnrollmentResult getVoiceEnrollmentResult() {
            return this.instance.getVoiceEnrollmentResult();
        }

        public Builder setVoiceEnrollmentResult(VoiceEnrollmentResult voiceEnrollmentResult) {
            copyOnWrite();
            this.instance.setVoiceEnrollmentResult(voiceEnrollmentResult);
            return this;
        }

        public Builder setVoiceEnrollmentResult(com.tellerix.protos.asr2.VoiceEnrollmentResult.Builder builder) {
            copyOnWrite();
            this.instance.setVoiceEnrollmentResult(builder);
            return this;
        }

        public Builder mergeVoiceEnrollmentResult(VoiceEnrollmentResult voiceEnrollmentResult) {
            copyOnWrite();
            this.instance.mergeVoiceEnrollmentResult(voiceEnrollmentResult);
            return this;
        }

        public Builder clearVoiceEnrollmentResult() {
            copyOnWrite();
            this.instance.clearVoiceEnrollmentResult();
            return this;
        }

        @Override
        public VoiceModelDeletedResult getVoiceModelDeletedResult() {
            return this.instance.getVoiceModelDeletedResult();
        }

        public Builder setVoiceModelDeletedResult(VoiceModelDeletedResult voiceModelDeletedResult) {
            copyOnWrite();
            this.instance.setVoiceModelDeletedResult(voiceModelDeletedResult);
            return this;
        }

        public Builder setVoiceModelDeletedResult(com.tellerix.protos.asr2.VoiceModelDeletedResult.Builder builder) {
            copyOnWrite();
            this.instance.setVoiceModelDeletedResult(builder);
            return this;
        }

        public Builder mergeVoiceModelDeletedResult(VoiceModelDeletedResult voiceModelDeletedResult) {
            copyOnWrite();
            this.instance.mergeVoiceModelDeletedResult(voiceModelDeletedResult);
            return this;
        }

        public Builder clearVoiceModelDeletedResult() {
            copyOnWrite();
            this.instance.clearVoiceModelDeletedResult();
            return this;
        }

        @Override
        public AsrFinished getAsrFinished() {
            return this.instance.getAsrFinished();
        }

        public Builder setAsrFinished(AsrFinished asrFinished) {
            copyOnWrite();
            this.instance.setAsrFinished(asrFinished);
            return this;
        }

        public Builder setAsrFinished(com.tellerix.protos.asr2.AsrFinished.Builder builder) {
            copyOnWrite();
            this.instance.setAsrFinished(builder);
            return this;
        }

        public Builder mergeAsrFinished(AsrFinished asrFinished) {
            copyOnWrite();
            this.instance.mergeAsrFinished(asrFinished);
            return this;
        }

        public Builder clearAsrFinished() {
            copyOnWrite();
            this.instance.clearAsrFinished();
            return this;
        }
    }
}
