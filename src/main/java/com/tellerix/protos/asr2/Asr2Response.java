package com.tellerix.protos.asr2;

import d.c.g.f_2;
import d.c.g.g_2;
import d.c.g.h_2;
import d.c.g.l_2;
import d.c.g.o;
import d.c.g.q;
import d.c.g.r;
import d.c.g.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * A message whose content is exactly one of six alternatives, or none. All six share the type_
 * slot and typeCase_ records which one is there, so setting one discards any other.
 */
public final class Asr2Response extends o<Asr2Response, Asr2Response.Builder> implements Asr2ResponseOrBuilder {
    /**
     * Wire field numbers, declared here out of numeric order. The TypeCase numbers and the tags
     * parsed in dynamicMethod must match them.
     */
    public static final int ASRFINISHED_FIELD_NUMBER = 6;
    public static final int ASRREADY_FIELD_NUMBER = 1;
    private static final Asr2Response DEFAULT_INSTANCE = new Asr2Response();
    private static volatile z<Asr2Response> PARSER = null;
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

    public enum TypeCase implements q.c_2 {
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
            this.type_ = ((com.tellerix.protos.asr2.AsrFinished.Builder) AsrFinished.newBuilder((AsrFinished) this.type_).mergeFrom(asrFinished)).buildPartial_2();
        } else {
            this.type_ = asrFinished;
        }
        this.typeCase_ = 6;
    }

    private void mergeAsrReady(AsrReady asrReady) {
        if (this.typeCase_ == 1 && this.type_ != AsrReady.getDefaultInstance()) {
            this.type_ = ((com.tellerix.protos.asr2.AsrReady.Builder) AsrReady.newBuilder((AsrReady) this.type_).mergeFrom(asrReady)).buildPartial_2();
        } else {
            this.type_ = asrReady;
        }
        this.typeCase_ = 1;
    }

    private void mergeTranscriptionResult(TranscriptionResult transcriptionResult) {
        if (this.typeCase_ == 2 && this.type_ != TranscriptionResult.getDefaultInstance()) {
            this.type_ = ((com.tellerix.protos.asr2.TranscriptionResult.Builder) TranscriptionResult.newBuilder((TranscriptionResult) this.type_).mergeFrom(transcriptionResult)).buildPartial_2();
        } else {
            this.type_ = transcriptionResult;
        }
        this.typeCase_ = 2;
    }

    private void mergeVoiceEnrollmentResult(VoiceEnrollmentResult voiceEnrollmentResult) {
        if (this.typeCase_ == 4 && this.type_ != VoiceEnrollmentResult.getDefaultInstance()) {
            this.type_ = ((com.tellerix.protos.asr2.VoiceEnrollmentResult.Builder) VoiceEnrollmentResult.newBuilder((VoiceEnrollmentResult) this.type_).mergeFrom(voiceEnrollmentResult)).buildPartial_2();
        } else {
            this.type_ = voiceEnrollmentResult;
        }
        this.typeCase_ = 4;
    }

    private void mergeVoiceModelDeletedResult(VoiceModelDeletedResult voiceModelDeletedResult) {
        if (this.typeCase_ == 5 && this.type_ != VoiceModelDeletedResult.getDefaultInstance()) {
            this.type_ = ((com.tellerix.protos.asr2.VoiceModelDeletedResult.Builder) VoiceModelDeletedResult.newBuilder((VoiceModelDeletedResult) this.type_).mergeFrom(voiceModelDeletedResult)).buildPartial_2();
        } else {
            this.type_ = voiceModelDeletedResult;
        }
        this.typeCase_ = 5;
    }

    private void mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid voiceRecognitionInvalid) {
        if (this.typeCase_ == 3 && this.type_ != VoiceRecognitionInvalid.getDefaultInstance()) {
            this.type_ = ((com.tellerix.protos.asr2.VoiceRecognitionInvalid.Builder) VoiceRecognitionInvalid.newBuilder((VoiceRecognitionInvalid) this.type_).mergeFrom(voiceRecognitionInvalid)).buildPartial_2();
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
    public static Asr2Response parseDelimitedFrom(InputStream inputStream) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Asr2Response parseFrom(f_2 byteInput) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, byteInput);
    }

    public static z<Asr2Response> parser() {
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
    protected final Object dynamicMethod(o.j_2 methodToInvoke, Object obj, Object obj2) {
        boolean z = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Asr2Response();
            // Returns the same non-null value on every call; this message checks nothing here.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // There is nothing to freeze, since the only state is the type_ and typeCase_ pair.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                o.k_2 visitor = (o.k_2) obj;
                Asr2Response asr2Response = (Asr2Response) obj2;
                // z is false on entry and exactly one branch runs. Each branch sets it only from
                // whether this message already holds the same alternative, and TYPE_NOT_SET
                // records whether this message holds any alternative at all.
                switch (asr2Response.getTypeCase()) {
                    case ASRREADY:
                        if (this.typeCase_ == 1) {
                            z = true;
                        }
                        this.type_ = visitor.p(z, this.type_, asr2Response.type_);
                        break;
                    case TRANSCRIPTIONRESULT:
                        if (this.typeCase_ == 2) {
                            z = true;
                        }
                        this.type_ = visitor.p(z, this.type_, asr2Response.type_);
                        break;
                    case VOICERECOGNITIONINVALID:
                        if (this.typeCase_ == 3) {
                            z = true;
                        }
                        this.type_ = visitor.p(z, this.type_, asr2Response.type_);
                        break;
                    case VOICEENROLLMENTRESULT:
                        if (this.typeCase_ == 4) {
                            z = true;
                        }
                        this.type_ = visitor.p(z, this.type_, asr2Response.type_);
                        break;
                    case VOICEMODELDELETEDRESULT:
                        if (this.typeCase_ == 5) {
                            z = true;
                        }
                        this.type_ = visitor.p(z, this.type_, asr2Response.type_);
                        break;
                    case ASRFINISHED:
                        if (this.typeCase_ == 6) {
                            z = true;
                        }
                        this.type_ = visitor.p(z, this.type_, asr2Response.type_);
                        break;
                    case TYPE_NOT_SET:
                        if (this.typeCase_ != 0) {
                            z = true;
                        }
                        visitor.d(z);
                        break;
                }
                // The case number is taken from the other message only for the visitor o.i_2.a,
                // and only when that message has a case set. Visiting with an unset message
                // therefore keeps this message's case.
                if (visitor == o.i_2.a) {
                    int i = asr2Response.typeCase_;
                    if (i != 0) {
                        this.typeCase_ = i;
                    }
                }
                return this;
            case MERGE_FROM_STREAM:
                g_2 codedInput = (g_2) obj;
                l_2 extensionRegistry = (l_2) obj2;
                while (!z) {
                    try {
                        // Each tag is (field number << 3) | 2, the length-delimited wire type.
                        int readTag = codedInput.B();
                        // A tag of 0 ends the loop. So does a false return from H for a tag none
                        // of the branches below recognizes.
                        if (readTag == 0) {
                            z = true;
                        } else {
                            o.b_2 generatedBuilder;
                            if (readTag == 10) {
                                generatedBuilder = null;
                                // When the same alternative is already set, its current value is
                                // captured as a builder before the parse overwrites type_. It is
                                // then merged with the new value below, so repeated occurrences of
                                // one field combine rather than the last one replacing it. The
                                // five branches after this one follow the same order.
                                if (this.typeCase_ == 1) {
                                    generatedBuilder = (com.tellerix.protos.asr2.AsrReady.Builder) ((AsrReady) this.type_).toBuilder();
                                }
                                // Reading any alternative replaces whatever other alternative
                                // type_ held. Only the case number assigned after it decides which
                                // cast later reads apply.
                                this.type_ = codedInput.r(AsrReady.parser(), extensionRegistry);
                                if (generatedBuilder != null) {
                                    generatedBuilder.mergeFrom((AsrReady) this.type_);
                                    this.type_ = generatedBuilder.buildPartial_2();
                                }
                                this.typeCase_ = 1;
                            } else if (readTag == 18) {
                                generatedBuilder = null;
                                if (this.typeCase_ == 2) {
                                    generatedBuilder = (com.tellerix.protos.asr2.TranscriptionResult.Builder) ((TranscriptionResult) this.type_).toBuilder();
                                }
                                this.type_ = codedInput.r(TranscriptionResult.parser(), extensionRegistry);
                                if (generatedBuilder != null) {
                                    generatedBuilder.mergeFrom((TranscriptionResult) this.type_);
                                    this.type_ = generatedBuilder.buildPartial_2();
                                }
                                this.typeCase_ = 2;
                            } else if (readTag == 26) {
                                generatedBuilder = null;
                                if (this.typeCase_ == 3) {
                                    generatedBuilder = (com.tellerix.protos.asr2.VoiceRecognitionInvalid.Builder) ((VoiceRecognitionInvalid) this.type_).toBuilder();
                                }
                                this.type_ = codedInput.r(VoiceRecognitionInvalid.parser(), extensionRegistry);
                                if (generatedBuilder != null) {
                                    generatedBuilder.mergeFrom((VoiceRecognitionInvalid) this.type_);
                                    this.type_ = generatedBuilder.buildPartial_2();
                                }
                                this.typeCase_ = 3;
                            } else if (readTag == 34) {
                                generatedBuilder = null;
                                if (this.typeCase_ == 4) {
                                    generatedBuilder = (com.tellerix.protos.asr2.VoiceEnrollmentResult.Builder) ((VoiceEnrollmentResult) this.type_).toBuilder();
                                }
                                this.type_ = codedInput.r(VoiceEnrollmentResult.parser(), extensionRegistry);
                                if (generatedBuilder != null) {
                                    generatedBuilder.mergeFrom((VoiceEnrollmentResult) this.type_);
                                    this.type_ = generatedBuilder.buildPartial_2();
                                }
                                this.typeCase_ = 4;
                            } else if (readTag == 42) {
                                generatedBuilder = null;
                                if (this.typeCase_ == 5) {
                                    generatedBuilder = (com.tellerix.protos.asr2.VoiceModelDeletedResult.Builder) ((VoiceModelDeletedResult) this.type_).toBuilder();
                                }
                                this.type_ = codedInput.r(VoiceModelDeletedResult.parser(), extensionRegistry);
                                if (generatedBuilder != null) {
                                    generatedBuilder.mergeFrom((VoiceModelDeletedResult) this.type_);
                                    this.type_ = generatedBuilder.buildPartial_2();
                                }
                                this.typeCase_ = 5;
                            } else if (readTag == 50) {
                                generatedBuilder = null;
                                if (this.typeCase_ == 6) {
                                    generatedBuilder = (com.tellerix.protos.asr2.AsrFinished.Builder) ((AsrFinished) this.type_).toBuilder();
                                }
                                this.type_ = codedInput.r(AsrFinished.parser(), extensionRegistry);
                                if (generatedBuilder != null) {
                                    generatedBuilder.mergeFrom((AsrFinished) this.type_);
                                    this.type_ = generatedBuilder.buildPartial_2();
                                }
                                this.typeCase_ = 6;
                            } else if (!codedInput.H(readTag)) {
                                z = true;
                            }
                        }
                    } catch (r e) {
                        throw new RuntimeException(e.h(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new r(e2.getMessage()).h(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Breaking here falls through to the final return, so this operation returns
                // DEFAULT_INSTANCE. The parsed content lives in this instance.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // This is double-checked lazy creation. PARSER is volatile, so a thread that sees
                // it non-null also sees a fully built parser. The lock lets concurrent first calls
                // create only one parser.
                if (PARSER == null) {
                    synchronized (Asr2Response.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // This runs after DEFAULT_INSTANCE is assigned, because that field's initializer comes
        // earlier in the class. The shared default is frozen before any parser or builder can take
        // it as a prototype.
        DEFAULT_INSTANCE.makeImmutable();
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
            i = 0 + h_2.r(1, (AsrReady) this.type_);
        }
        if (this.typeCase_ == 2) {
            i += h_2.r(2, (TranscriptionResult) this.type_);
        }
        if (this.typeCase_ == 3) {
            i += h_2.r(3, (VoiceRecognitionInvalid) this.type_);
        }
        if (this.typeCase_ == 4) {
            i += h_2.r(4, (VoiceEnrollmentResult) this.type_);
        }
        if (this.typeCase_ == 5) {
            i += h_2.r(5, (VoiceModelDeletedResult) this.type_);
        }
        if (this.typeCase_ == 6) {
            i += h_2.r(6, (AsrFinished) this.type_);
        }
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
    public void writeTo(h_2 codedOutput) throws IOException {
        // Writes at most one field. It must test the same cases as getSerializedSize, or the
        // cached size will not match the bytes written.
        if (this.typeCase_ == 1) {
            codedOutput.P(1, (AsrReady) this.type_);
        }
        if (this.typeCase_ == 2) {
            codedOutput.P(2, (TranscriptionResult) this.type_);
        }
        if (this.typeCase_ == 3) {
            codedOutput.P(3, (VoiceRecognitionInvalid) this.type_);
        }
        if (this.typeCase_ == 4) {
            codedOutput.P(4, (VoiceEnrollmentResult) this.type_);
        }
        if (this.typeCase_ == 5) {
            codedOutput.P(5, (VoiceModelDeletedResult) this.type_);
        }
        if (this.typeCase_ == 6) {
            codedOutput.P(6, (AsrFinished) this.type_);
        }
    }

    /**
     * Starts from the default instance and merges the argument in, giving a builder over the
     * argument's content.
     */
    public static Builder newBuilder(Asr2Response asr2Response) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(asr2Response);
    }

    public static Asr2Response parseDelimitedFrom(InputStream inputStream, l_2 extensionRegistry) throws r {
        return o.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Asr2Response parseFrom(f_2 byteInput, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, byteInput, extensionRegistry);
    }

    public static Asr2Response parseFrom(byte[] bArr) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Asr2Response parseFrom(InputStream inputStream) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Asr2Response parseFrom(byte[] bArr, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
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

    public static Asr2Response parseFrom(g_2 codedInput) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static Asr2Response parseFrom(g_2 codedInput, l_2 extensionRegistry) throws r {
        return o.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    private Asr2Response() {
    }

    /**
     * Builder state lives in instance. Every mutator calls copyOnWrite() before changing it, and
     * any new mutator must keep that order.
     */
    public static final class Builder extends o.b_2<Asr2Response, Builder> implements Asr2ResponseOrBuilder {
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
            ((Asr2Response) this.instance).clearType();
            return this;
        }

        @Override
        public AsrReady getAsrReady() {
            return this.instance.getAsrReady();
        }

        public Builder setAsrReady(AsrReady asrReady) {
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrReady(asrReady);
            return this;
        }

        public Builder setAsrReady(com.tellerix.protos.asr2.AsrReady.Builder builder) {
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrReady(builder);
            return this;
        }

        public Builder mergeAsrReady(AsrReady asrReady) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeAsrReady(asrReady);
            return this;
        }

        public Builder clearAsrReady() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearAsrReady();
            return this;
        }

        @Override
        public TranscriptionResult getTranscriptionResult() {
            return this.instance.getTranscriptionResult();
        }

        public Builder setTranscriptionResult(TranscriptionResult transcriptionResult) {
            copyOnWrite();
            ((Asr2Response) this.instance).setTranscriptionResult(transcriptionResult);
            return this;
        }

        public Builder setTranscriptionResult(com.tellerix.protos.asr2.TranscriptionResult.Builder builder) {
            copyOnWrite();
            ((Asr2Response) this.instance).setTranscriptionResult(builder);
            return this;
        }

        public Builder mergeTranscriptionResult(TranscriptionResult transcriptionResult) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeTranscriptionResult(transcriptionResult);
            return this;
        }

        public Builder clearTranscriptionResult() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearTranscriptionResult();
            return this;
        }

        @Override
        public VoiceRecognitionInvalid getVoiceRecognitionInvalid() {
            return this.instance.getVoiceRecognitionInvalid();
        }

        public Builder setVoiceRecognitionInvalid(VoiceRecognitionInvalid voiceRecognitionInvalid) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceRecognitionInvalid(voiceRecognitionInvalid);
            return this;
        }

        public Builder setVoiceRecognitionInvalid(com.tellerix.protos.asr2.VoiceRecognitionInvalid.Builder builder) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceRecognitionInvalid(builder);
            return this;
        }

        public Builder mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid voiceRecognitionInvalid) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeVoiceRecognitionInvalid(voiceRecognitionInvalid);
            return this;
        }

        public Builder clearVoiceRecognitionInvalid() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearVoiceRecognitionInvalid();
            return this;
        }

        @Override
        public VoiceEnrollmentResult getVoiceEnrollmentResult() {
            return this.instance.getVoiceEnrollmentResult();
        }

        public Builder setVoiceEnrollmentResult(VoiceEnrollmentResult voiceEnrollmentResult) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceEnrollmentResult(voiceEnrollmentResult);
            return this;
        }

        public Builder setVoiceEnrollmentResult(com.tellerix.protos.asr2.VoiceEnrollmentResult.Builder builder) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceEnrollmentResult(builder);
            return this;
        }

        public Builder mergeVoiceEnrollmentResult(VoiceEnrollmentResult voiceEnrollmentResult) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeVoiceEnrollmentResult(voiceEnrollmentResult);
            return this;
        }

        public Builder clearVoiceEnrollmentResult() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearVoiceEnrollmentResult();
            return this;
        }

        @Override
        public VoiceModelDeletedResult getVoiceModelDeletedResult() {
            return this.instance.getVoiceModelDeletedResult();
        }

        public Builder setVoiceModelDeletedResult(VoiceModelDeletedResult voiceModelDeletedResult) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceModelDeletedResult(voiceModelDeletedResult);
            return this;
        }

        public Builder setVoiceModelDeletedResult(com.tellerix.protos.asr2.VoiceModelDeletedResult.Builder builder) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceModelDeletedResult(builder);
            return this;
        }

        public Builder mergeVoiceModelDeletedResult(VoiceModelDeletedResult voiceModelDeletedResult) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeVoiceModelDeletedResult(voiceModelDeletedResult);
            return this;
        }

        public Builder clearVoiceModelDeletedResult() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearVoiceModelDeletedResult();
            return this;
        }

        @Override
        public AsrFinished getAsrFinished() {
            return this.instance.getAsrFinished();
        }

        public Builder setAsrFinished(AsrFinished asrFinished) {
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrFinished(asrFinished);
            return this;
        }

        public Builder setAsrFinished(com.tellerix.protos.asr2.AsrFinished.Builder builder) {
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrFinished(builder);
            return this;
        }

        public Builder mergeAsrFinished(AsrFinished asrFinished) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeAsrFinished(asrFinished);
            return this;
        }

        public Builder clearAsrFinished() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearAsrFinished();
            return this;
        }
    }
}
