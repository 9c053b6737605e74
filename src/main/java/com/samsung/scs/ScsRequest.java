package com.samsung.scs;

import scsproto.NotesOrganizationBuilder;
import scsproto.PromptParamBuilder;
import scsproto.ScsRequestBuilder;
import scsproto.TypeCase;
import scsproto.SmartReplyBuilder;
import scsproto.SmartCoverBuilder;
import scsproto.SmartCaptureBuilder;
import scsproto.SummarizeBuilder;
import scsproto.ClassificationBuilder;
import scsproto.ToneConversionBuilder;
import scsproto.CorrectionBuilder;
import scsproto.TranslatorBuilder;
import scsproto.EmojiAugmentationBuilder;
import scsproto.ExtractionBuilder;
import scsproto.GenericBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ScsRequest extends GeneratedMessageLite<ScsRequest, ScsRequestBuilder> implements MessageLiteOrBuilder {
    public static final int CANCEL_FIELD_NUMBER = 16;
    public static final int CLASSIFICATION_FIELD_NUMBER = 13;
    public static final int CORRECTION_FIELD_NUMBER = 4;
    private static final ScsRequest DEFAULT_INSTANCE;
    public static final int EMOJI_AUGMENTATION_FIELD_NUMBER = 8;
    public static final int END_FIELD_NUMBER = 6;
    public static final int EXTRACTION_FIELD_NUMBER = 15;
    public static final int GENERIC_FIELD_NUMBER = 14;
    public static final int NOTES_ORGANIZATION_FIELD_NUMBER = 11;
    private static volatile Parser<ScsRequest> PARSER = null;
    public static final int PROMPT_PARAM_FIELD_NUMBER = 20;
    public static final int SMART_CAPTURE_FIELD_NUMBER = 12;
    public static final int SMART_COVER_FIELD_NUMBER = 9;
    public static final int SMART_REPLY_FIELD_NUMBER = 10;
    public static final int STREAM_MODE_FIELD_NUMBER = 21;
    public static final int SUMMARIZATION_FIELD_NUMBER = 1;
    public static final int TONE_CONVERSION_FIELD_NUMBER = 3;
    public static final int TRANSLATION_FIELD_NUMBER = 2;
    private int bitField0_;
    private PromptParam promptParam_;
    private boolean streamMode_;
    private Object type_;
    private int typeCase_ = 0;

    private ScsRequest() {
    }

    // Static entry points used by the builder, which lives in another package.
    public static void access$100(ScsRequest request) {
        request.clearType();
    }

    public static void access$1000(ScsRequest request) {
        request.clearToneConversion();
    }

    public static void access$1100(ScsRequest request, Correction correction) {
        request.setCorrection(correction);
    }

    public static void access$1200(ScsRequest request, Correction correction) {
        request.mergeCorrection(correction);
    }

    public static void access$1300(ScsRequest request) {
        request.clearCorrection();
    }

    public static void access$1400(ScsRequest request, EmojiAugmentation augmentation) {
        request.setEmojiAugmentation(augmentation);
    }

    public static void access$1500(ScsRequest request, EmojiAugmentation augmentation) {
        request.mergeEmojiAugmentation(augmentation);
    }

    public static void access$1600(ScsRequest request) {
        request.clearEmojiAugmentation();
    }

    public static void access$1700(ScsRequest request, SmartCover cover) {
        request.setSmartCover(cover);
    }

    public static void access$1800(ScsRequest request, SmartCover cover) {
        request.mergeSmartCover(cover);
    }

    public static void access$1900(ScsRequest request) {
        request.clearSmartCover();
    }

    public static void access$200(ScsRequest request, Summarize summarize) {
        request.setSummarization(summarize);
    }

    public static void access$2000(ScsRequest request, SmartReply reply) {
        request.setSmartReply(reply);
    }

    public static void access$2100(ScsRequest request, SmartReply reply) {
        request.mergeSmartReply(reply);
    }

    public static void access$2200(ScsRequest request) {
        request.clearSmartReply();
    }

    public static void access$2300(ScsRequest request, NotesOrganization organization) {
        request.setNotesOrganization(organization);
    }

    public static void access$2400(ScsRequest request, NotesOrganization organization) {
        request.mergeNotesOrganization(organization);
    }

    public static void access$2500(ScsRequest request) {
        request.clearNotesOrganization();
    }

    public static void access$2600(ScsRequest request, Generic generic) {
        request.setGeneric(generic);
    }

    public static void access$2700(ScsRequest request, Generic generic) {
        request.mergeGeneric(generic);
    }

    public static void access$2800(ScsRequest request) {
        request.clearGeneric();
    }

    public static void access$2900(ScsRequest request, Classification classification) {
        request.setClassification(classification);
    }

    public static void access$300(ScsRequest request, Summarize summarize) {
        request.mergeSummarization(summarize);
    }

    public static void access$3000(ScsRequest request, Classification classification) {
        request.mergeClassification(classification);
    }

    public static void access$3100(ScsRequest request) {
        request.clearClassification();
    }

    public static void access$3200(ScsRequest request, Extraction extraction) {
        request.setExtraction(extraction);
    }

    public static void access$3300(ScsRequest request, Extraction extraction) {
        request.mergeExtraction(extraction);
    }

    public static void access$3400(ScsRequest request) {
        request.clearExtraction();
    }

    public static void access$3500(ScsRequest request, boolean value) {
        request.setCancel(value);
    }

    public static void access$3600(ScsRequest request) {
        request.clearCancel();
    }

    public static void access$3700(ScsRequest request, boolean value) {
        request.setEnd(value);
    }

    public static void access$3800(ScsRequest request) {
        request.clearEnd();
    }

    public static void access$3900(ScsRequest request, SmartCapture capture) {
        request.setSmartCapture(capture);
    }

    public static void access$400(ScsRequest request) {
        request.clearSummarization();
    }

    public static void access$4000(ScsRequest request, SmartCapture capture) {
        request.mergeSmartCapture(capture);
    }

    public static void access$4100(ScsRequest request) {
        request.clearSmartCapture();
    }

    public static void access$4200(ScsRequest request, PromptParam param) {
        request.setPromptParam(param);
    }

    public static void access$4300(ScsRequest request, PromptParam param) {
        request.mergePromptParam(param);
    }

    public static void access$4400(ScsRequest request) {
        request.clearPromptParam();
    }

    public static void access$4500(ScsRequest request, boolean value) {
        request.setStreamMode(value);
    }

    public static void access$4600(ScsRequest request) {
        request.clearStreamMode();
    }

    public static void access$500(ScsRequest request, Translator translator) {
        request.setTranslation(translator);
    }

    public static void access$600(ScsRequest request, Translator translator) {
        request.mergeTranslation(translator);
    }

    public static void access$700(ScsRequest request) {
        request.clearTranslation();
    }

    public static void access$800(ScsRequest request, ToneConversion conversion) {
        request.setToneConversion(conversion);
    }

    public static void access$900(ScsRequest request, ToneConversion conversion) {
        request.mergeToneConversion(conversion);
    }

    private void clearCancel() {
        if (this.typeCase_ == 16) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setCancel(boolean value) {
        this.typeCase_ = 16;
        this.type_ = Boolean.valueOf(value);
    }

    private void clearClassification() {
        if (this.typeCase_ == 13) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setClassification(Classification value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 13;
    }

    private void mergeClassification(Classification value) {
        value.getClass();
        if (this.typeCase_ != 13 || this.type_ == Classification.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((ClassificationBuilder) Classification.newBuilder((Classification) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 13;
    }

    private void clearCorrection() {
        if (this.typeCase_ == 4) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setCorrection(Correction value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 4;
    }

    private void mergeCorrection(Correction value) {
        value.getClass();
        if (this.typeCase_ != 4 || this.type_ == Correction.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((CorrectionBuilder) Correction.newBuilder((Correction) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 4;
    }

    private void clearEmojiAugmentation() {
        if (this.typeCase_ == 8) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setEmojiAugmentation(EmojiAugmentation value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 8;
    }

    private void mergeEmojiAugmentation(EmojiAugmentation value) {
        value.getClass();
        if (this.typeCase_ != 8 || this.type_ == EmojiAugmentation.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((EmojiAugmentationBuilder) EmojiAugmentation.newBuilder((EmojiAugmentation) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 8;
    }

    private void clearEnd() {
        if (this.typeCase_ == 6) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setEnd(boolean value) {
        this.typeCase_ = 6;
        this.type_ = Boolean.valueOf(value);
    }

    private void clearExtraction() {
        if (this.typeCase_ == 15) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setExtraction(Extraction value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 15;
    }

    private void mergeExtraction(Extraction value) {
        value.getClass();
        if (this.typeCase_ != 15 || this.type_ == Extraction.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((ExtractionBuilder) Extraction.newBuilder((Extraction) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 15;
    }

    private void clearGeneric() {
        if (this.typeCase_ == 14) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setGeneric(Generic value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 14;
    }

    private void mergeGeneric(Generic value) {
        value.getClass();
        if (this.typeCase_ != 14 || this.type_ == Generic.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((GenericBuilder) Generic.newBuilder((Generic) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 14;
    }

    private void clearNotesOrganization() {
        if (this.typeCase_ == 11) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setNotesOrganization(NotesOrganization value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 11;
    }

    private void mergeNotesOrganization(NotesOrganization value) {
        value.getClass();
        if (this.typeCase_ != 11 || this.type_ == NotesOrganization.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((NotesOrganizationBuilder) NotesOrganization.newBuilder((NotesOrganization) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 11;
    }

    private void clearPromptParam() {
        this.promptParam_ = null;
        this.bitField0_ &= -2;
    }

    private void setPromptParam(PromptParam value) {
        value.getClass();
        this.promptParam_ = value;
        this.bitField0_ |= 1;
    }

    private void mergePromptParam(PromptParam value) {
        value.getClass();
        PromptParam promptParam = this.promptParam_;
        if (promptParam == null || promptParam == PromptParam.getDefaultInstance()) {
            this.promptParam_ = value;
        } else {
            this.promptParam_ = (PromptParam) ((PromptParamBuilder) PromptParam.newBuilder(this.promptParam_).mergeFrom(value)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearSmartCapture() {
        if (this.typeCase_ == 12) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setSmartCapture(SmartCapture value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 12;
    }

    private void mergeSmartCapture(SmartCapture value) {
        value.getClass();
        if (this.typeCase_ != 12 || this.type_ == SmartCapture.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((SmartCaptureBuilder) SmartCapture.newBuilder((SmartCapture) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 12;
    }

    private void clearSmartCover() {
        if (this.typeCase_ == 9) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setSmartCover(SmartCover value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 9;
    }

    private void mergeSmartCover(SmartCover value) {
        value.getClass();
        if (this.typeCase_ != 9 || this.type_ == SmartCover.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((SmartCoverBuilder) SmartCover.newBuilder((SmartCover) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 9;
    }

    private void clearSmartReply() {
        if (this.typeCase_ == 10) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setSmartReply(SmartReply value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 10;
    }

    private void mergeSmartReply(SmartReply value) {
        value.getClass();
        if (this.typeCase_ != 10 || this.type_ == SmartReply.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((SmartReplyBuilder) SmartReply.newBuilder((SmartReply) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 10;
    }

    private void clearStreamMode() {
        this.bitField0_ &= -3;
        this.streamMode_ = false;
    }

    private void setStreamMode(boolean value) {
        this.bitField0_ |= 2;
        this.streamMode_ = value;
    }

    private void clearSummarization() {
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setSummarization(Summarize value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 1;
    }

    private void mergeSummarization(Summarize value) {
        value.getClass();
        if (this.typeCase_ != 1 || this.type_ == Summarize.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((SummarizeBuilder) Summarize.newBuilder((Summarize) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 1;
    }

    private void clearToneConversion() {
        if (this.typeCase_ == 3) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setToneConversion(ToneConversion value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 3;
    }

    private void mergeToneConversion(ToneConversion value) {
        value.getClass();
        if (this.typeCase_ != 3 || this.type_ == ToneConversion.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((ToneConversionBuilder) ToneConversion.newBuilder((ToneConversion) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 3;
    }

    private void clearTranslation() {
        if (this.typeCase_ == 2) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void setTranslation(Translator value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 2;
    }

    private void mergeTranslation(Translator value) {
        value.getClass();
        if (this.typeCase_ != 2 || this.type_ == Translator.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((TranslatorBuilder) Translator.newBuilder((Translator) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 2;
    }

    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    public boolean hasSummarization() {
        return this.typeCase_ == 1;
    }

    public Summarize getSummarization() {
        if (this.typeCase_ == 1) {
            return (Summarize) this.type_;
        }
        return Summarize.getDefaultInstance();
    }

    public boolean hasTranslation() {
        return this.typeCase_ == 2;
    }

    public Translator getTranslation() {
        if (this.typeCase_ == 2) {
            return (Translator) this.type_;
        }
        return Translator.getDefaultInstance();
    }

    public boolean hasToneConversion() {
        return this.typeCase_ == 3;
    }

    public ToneConversion getToneConversion() {
        if (this.typeCase_ == 3) {
            return (ToneConversion) this.type_;
        }
        return ToneConversion.getDefaultInstance();
    }

    public boolean hasCorrection() {
        return this.typeCase_ == 4;
    }

    public Correction getCorrection() {
        if (this.typeCase_ == 4) {
            return (Correction) this.type_;
        }
        return Correction.getDefaultInstance();
    }

    public boolean hasEnd() {
        return this.typeCase_ == 6;
    }

    public boolean getEnd() {
        if (this.typeCase_ == 6) {
            return ((Boolean) this.type_).booleanValue();
        }
        return false;
    }

    public boolean hasEmojiAugmentation() {
        return this.typeCase_ == 8;
    }

    public EmojiAugmentation getEmojiAugmentation() {
        if (this.typeCase_ == 8) {
            return (EmojiAugmentation) this.type_;
        }
        return EmojiAugmentation.getDefaultInstance();
    }

    public boolean hasSmartCover() {
        return this.typeCase_ == 9;
    }

    public SmartCover getSmartCover() {
        if (this.typeCase_ == 9) {
            return (SmartCover) this.type_;
        }
        return SmartCover.getDefaultInstance();
    }

    public boolean hasSmartReply() {
        return this.typeCase_ == 10;
    }

    public SmartReply getSmartReply() {
        if (this.typeCase_ == 10) {
            return (SmartReply) this.type_;
        }
        return SmartReply.getDefaultInstance();
    }

    public boolean hasNotesOrganization() {
        return this.typeCase_ == 11;
    }

    public NotesOrganization getNotesOrganization() {
        if (this.typeCase_ == 11) {
            return (NotesOrganization) this.type_;
        }
        return NotesOrganization.getDefaultInstance();
    }

    public boolean hasSmartCapture() {
        return this.typeCase_ == 12;
    }

    public SmartCapture getSmartCapture() {
        if (this.typeCase_ == 12) {
            return (SmartCapture) this.type_;
        }
        return SmartCapture.getDefaultInstance();
    }

    public boolean hasClassification() {
        return this.typeCase_ == 13;
    }

    public Classification getClassification() {
        if (this.typeCase_ == 13) {
            return (Classification) this.type_;
        }
        return Classification.getDefaultInstance();
    }

    public boolean hasGeneric() {
        return this.typeCase_ == 14;
    }

    public Generic getGeneric() {
        if (this.typeCase_ == 14) {
            return (Generic) this.type_;
        }
        return Generic.getDefaultInstance();
    }

    public boolean hasExtraction() {
        return this.typeCase_ == 15;
    }

    public Extraction getExtraction() {
        if (this.typeCase_ == 15) {
            return (Extraction) this.type_;
        }
        return Extraction.getDefaultInstance();
    }

    public boolean hasCancel() {
        return this.typeCase_ == 16;
    }

    public boolean getCancel() {
        if (this.typeCase_ == 16) {
            return ((Boolean) this.type_).booleanValue();
        }
        return false;
    }

    public boolean hasPromptParam() {
        return (this.bitField0_ & 1) != 0;
    }

    public PromptParam getPromptParam() {
        PromptParam promptParam = this.promptParam_;
        return promptParam == null ? PromptParam.getDefaultInstance() : promptParam;
    }

    public boolean hasStreamMode() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean getStreamMode() {
        return this.streamMode_;
    }

    public static ScsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ScsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ScsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ScsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScsRequestBuilder newBuilder() {
        return (ScsRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScsRequestBuilder newBuilder(ScsRequest prototype) {
        return (ScsRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ScsRequest> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScsRequest();
            case NEW_BUILDER:
                return new ScsRequestBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"type_", "typeCase_", "bitField0_", Summarize.class, Translator.class, ToneConversion.class, Correction.class, EmojiAugmentation.class, SmartCover.class, SmartReply.class, NotesOrganization.class, SmartCapture.class, Classification.class, Generic.class, Extraction.class, "promptParam_", "streamMode_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0010\u0001\u0001\u0001\u0015\u0010\0\0\0\u0001<\0\u0002<\0\u0003<\0\u0004<\0\u0006:\0\b<\0\t<\0\n<\0\u000b<\0\f<\0\r<\0\u000e<\0\u000f<\0\u0010:\0\u0014\u1009\0\u0015\u1007\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ScsRequest> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (ScsRequest.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ScsRequest defaultInstance = new ScsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScsRequest.class, defaultInstance);
    }

    public TypeCase getTypeCase() {
        switch (this.typeCase_) {
            case 0:
                return TypeCase.TYPE_NOT_SET;
            case 1:
                return TypeCase.SUMMARIZATION;
            case 2:
                return TypeCase.TRANSLATION;
            case 3:
                return TypeCase.TONE_CONVERSION;
            case 4:
                return TypeCase.CORRECTION;
            case 6:
                return TypeCase.END;
            case 8:
                return TypeCase.EMOJI_AUGMENTATION;
            case 9:
                return TypeCase.SMART_COVER;
            case 10:
                return TypeCase.SMART_REPLY;
            case 11:
                return TypeCase.NOTES_ORGANIZATION;
            case 12:
                return TypeCase.SMART_CAPTURE;
            case 13:
                return TypeCase.CLASSIFICATION;
            case 14:
                return TypeCase.GENERIC;
            case 15:
                return TypeCase.EXTRACTION;
            case 16:
                return TypeCase.CANCEL;
            default:
                return null;
        }
    }

    public static ScsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ScsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
