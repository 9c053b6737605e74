package com.tellerix.protos.tts;

import com.tellerix.protos.codec.AudioCodec;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Fields are changed only through Builder. Any field left at its default (empty string or zero) is
 * omitted from the serialized output, so an all-default request serializes to zero bytes.
 */
public final class TtsRequest extends GeneratedMessageLite<TtsRequest, TtsRequest.Builder> implements TtsRequestOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * These numbers must match the first argument in writeTo and getSerializedSize and the tags in
     * MERGE_FROM_STREAM. Changing one without the others breaks reading of already-encoded
     * requests.
     */
    public static final int CODEC_FIELD_NUMBER = 4;
    public static final int CONVERSATIONID_FIELD_NUMBER = 7;
    private static final TtsRequest DEFAULT_INSTANCE = new TtsRequest();
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    /**
     * Volatile because GET_PARSER reads it outside the lock in a double-checked initialization.
     */
    private static volatile Parser<TtsRequest> PARSER = null;
    public static final int PROVIDER_FIELD_NUMBER = 5;
    public static final int RAMPCODE_FIELD_NUMBER = 6;
    public static final int REQUESTID_FIELD_NUMBER = 8;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int VOICE_FIELD_NUMBER = 3;
    /**
     * codec_ and provider_ hold raw numbers rather than enum constants. A number with no matching
     * constant survives a parse and re-serialize, and only the enum getters turn it into
     * UNRECOGNIZED.
     */
    private int codec_;
    private String conversationId_ = "";
    private String language_ = "";
    private int provider_;
    private String rampcode_ = "";
    private long requestId_;
    private String text_ = "";
    private String voice_ = "";

    /**
     * forNumber never returns UNRECOGNIZED. It appears only in getProvider, for numbers outside 0
     * to 2. Its getNumber is -1, so setProvider(UNRECOGNIZED) stores -1.
     */
    public enum Provider implements Internal.EnumLite {
        DEFAULT(0),
        BIXBY(1),
        GOOGLE(2),
        UNRECOGNIZED(-1);
        
        public static final int BIXBY_VALUE = 1;
        public static final int DEFAULT_VALUE = 0;
        public static final int GOOGLE_VALUE = 2;
        private static final Internal.EnumLiteMap<Provider> internalValueMap;
        private final int value;

        static {
            internalValueMap = new Internal.EnumLiteMap<Provider>() {
                public Provider findValueByNumber(int number) {
                    return Provider.forNumber(number);
                }
            };
        }

        /**
         * Same result as forNumber, including null for unknown numbers.
         */
        @Deprecated
        public static Provider valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Returns null for every number other than 0, 1 and 2 (for example 3 or -1), so callers
         * must check for null.
         */
        public static Provider forNumber(int number) {
            if (number == 0) {
                return DEFAULT;
            }
            if (number == 1) {
                return BIXBY;
            }
            if (number != 2) {
                return null;
            }
            return GOOGLE;
        }

        public static Internal.EnumLiteMap<Provider> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }

        private Provider(int value) {
            this.value = value;
        }
    }

    private TtsRequest() {
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public String getLanguage() {
        return this.language_;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    /**
     * Null is rejected here, so string fields are never null. Clearing restores the default
     * instance's value instead.
     */
    private void setLanguage(String value) {
        Objects.requireNonNull(value);
        this.language_ = value;
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    /**
     * Bytes are checked for valid UTF-8 before the string is stored. Invalid input throws, and the
     * old value is kept.
     */
    private void setLanguageBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.language_ = value.toStringUtf8();
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public String getText() {
        return this.text_;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    private void setText(String value) {
        Objects.requireNonNull(value);
        this.text_ = value;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public String getVoice() {
        return this.voice_;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public ByteString getVoiceBytes() {
        return ByteString.copyFromUtf8(this.voice_);
    }

    private void setVoice(String value) {
        Objects.requireNonNull(value);
        this.voice_ = value;
    }

    private void clearVoice() {
        this.voice_ = getDefaultInstance().getVoice();
    }

    private void setVoiceBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.voice_ = value.toStringUtf8();
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public int getCodecValue() {
        return this.codec_;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public AudioCodec getCodec() {
        // If forNumber returns null for the stored number, this gives UNRECOGNIZED, while
        // getCodecValue still returns the raw number.
        AudioCodec result = AudioCodec.forNumber(this.codec_);
        return result == null ? AudioCodec.UNRECOGNIZED : result;
    }

    /**
     * Any int is accepted without checking it against AudioCodec.
     */
    private void setCodecValue(int value) {
        this.codec_ = value;
    }

    private void setCodec(AudioCodec value) {
        Objects.requireNonNull(value);
        this.codec_ = value.getNumber();
    }

    private void clearCodec() {
        // Zero is the value the VISIT merge treats as absent.
        this.codec_ = 0;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public int getProviderValue() {
        return this.provider_;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public Provider getProvider() {
        Provider result = Provider.forNumber(this.provider_);
        return result == null ? Provider.UNRECOGNIZED : result;
    }

    private void setProviderValue(int value) {
        this.provider_ = value;
    }

    private void setProvider(Provider value) {
        Objects.requireNonNull(value);
        this.provider_ = value.getNumber();
    }

    private void clearProvider() {
        this.provider_ = 0;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public String getRampcode() {
        return this.rampcode_;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public ByteString getRampcodeBytes() {
        return ByteString.copyFromUtf8(this.rampcode_);
    }

    private void setRampcode(String value) {
        Objects.requireNonNull(value);
        this.rampcode_ = value;
    }

    private void clearRampcode() {
        this.rampcode_ = getDefaultInstance().getRampcode();
    }

    private void setRampcodeBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.rampcode_ = value.toStringUtf8();
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public String getConversationId() {
        return this.conversationId_;
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public ByteString getConversationIdBytes() {
        return ByteString.copyFromUtf8(this.conversationId_);
    }

    private void setConversationId(String value) {
        Objects.requireNonNull(value);
        this.conversationId_ = value;
    }

    private void clearConversationId() {
        this.conversationId_ = getDefaultInstance().getConversationId();
    }

    private void setConversationIdBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.conversationId_ = value.toStringUtf8();
    }

    @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
    public long getRequestId() {
        return this.requestId_;
    }

    private void setRequestId(long value) {
        this.requestId_ = value;
    }

    private void clearRequestId() {
        this.requestId_ = 0;
    }

    /**
     * Fields are written in ascending field-number order, each only when it differs from its
     * default. These conditions must stay identical to those in getSerializedSize, or the cached
     * size will disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.language_.isEmpty()) {
            output.writeString(1, getLanguage());
        }
        if (!this.text_.isEmpty()) {
            output.writeString(2, getText());
        }
        if (!this.voice_.isEmpty()) {
            output.writeString(3, getVoice());
        }
        // The codec is compared with UNSPECIFIED's number and the provider with DEFAULT's, so
        // those values are never written.
        if (this.codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
            output.writeEnum(4, this.codec_);
        }
        if (this.provider_ != Provider.DEFAULT.getNumber()) {
            output.writeEnum(5, this.provider_);
        }
        if (!this.rampcode_.isEmpty()) {
            output.writeString(6, getRampcode());
        }
        if (!this.conversationId_.isEmpty()) {
            output.writeString(7, getConversationId());
        }
        // Any nonzero id is written, negative values included.
        long requestId = this.requestId_;
        if (requestId != 0) {
            output.writeUInt64(8, requestId);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is stored in memoizedSerializedSize, where -1 means not yet computed. Later calls
     * return the stored value without recomputing.
     */
    @Override
    public int getSerializedSize() {
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        if (!this.language_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getLanguage());
        }
        if (!this.text_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getText());
        }
        if (!this.voice_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getVoice());
        }
        if (this.codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
            size += CodedOutputStream.computeEnumSize(4, this.codec_);
        }
        if (this.provider_ != Provider.DEFAULT.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, this.provider_);
        }
        if (!this.rampcode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getRampcode());
        }
        if (!this.conversationId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getConversationId());
        }
        long requestId = this.requestId_;
        if (requestId != 0) {
            size += CodedOutputStream.computeUInt64Size(8, requestId);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload parses against DEFAULT_INSTANCE. Fields absent from the input keep
     * their default values.
     */
    public static TtsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TtsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TtsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TtsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TtsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TtsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a length prefix before the message bytes, unlike the parseFrom overloads.
     */
    public static TtsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TtsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TtsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TtsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the defaults and merges the prototype in, so only its non-empty and non-zero
     * fields carry over.
     */
    public static Builder newBuilder(TtsRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Every mutator calls copyOnWrite before changing instance and returns this for chaining. New
     * mutators should keep that order.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TtsRequest, Builder> implements TtsRequestOrBuilder {
        private Builder() {
            super(TtsRequest.DEFAULT_INSTANCE);
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public String getLanguage() {
            return this.instance.getLanguage();
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public ByteString getLanguageBytes() {
            return this.instance.getLanguageBytes();
        }

        /**
         * A null value throws NullPointerException from the message's own setter.
         */
        public Builder setLanguage(String value) {
            copyOnWrite();
            this.instance.setLanguage(value);
            return this;
        }

        public Builder clearLanguage() {
            copyOnWrite();
            this.instance.clearLanguage();
            return this;
        }

        public Builder setLanguageBytes(ByteString value) {
            copyOnWrite();
            this.instance.setLanguageBytes(value);
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public String getText() {
            return this.instance.getText();
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public ByteString getTextBytes() {
            return this.instance.getTextBytes();
        }

        public Builder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            this.instance.clearText();
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTextBytes(value);
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public String getVoice() {
            return this.instance.getVoice();
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public ByteString getVoiceBytes() {
            return this.instance.getVoiceBytes();
        }

        public Builder setVoice(String value) {
            copyOnWrite();
            this.instance.setVoice(value);
            return this;
        }

        public Builder clearVoice() {
            copyOnWrite();
            this.instance.clearVoice();
            return this;
        }

        public Builder setVoiceBytes(ByteString value) {
            copyOnWrite();
            this.instance.setVoiceBytes(value);
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public int getCodecValue() {
            return this.instance.getCodecValue();
        }

        /**
         * Accepts numbers with no AudioCodec constant. getCodec then reports UNRECOGNIZED.
         */
        public Builder setCodecValue(int value) {
            copyOnWrite();
            this.instance.setCodecValue(value);
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public AudioCodec getCodec() {
            return this.instance.getCodec();
        }

        public Builder setCodec(AudioCodec value) {
            copyOnWrite();
            this.instance.setCodec(value);
            return this;
        }

        public Builder clearCodec() {
            copyOnWrite();
            this.instance.clearCodec();
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public int getProviderValue() {
            return this.instance.getProviderValue();
        }

        public Builder setProviderValue(int value) {
            copyOnWrite();
            this.instance.setProviderValue(value);
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public Provider getProvider() {
            return this.instance.getProvider();
        }

        public Builder setProvider(Provider value) {
            copyOnWrite();
            this.instance.setProvider(value);
            return this;
        }

        public Builder clearProvider() {
            copyOnWrite();
            this.instance.clearProvider();
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public String getRampcode() {
            return this.instance.getRampcode();
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public ByteString getRampcodeBytes() {
            return this.instance.getRampcodeBytes();
        }

        public Builder setRampcode(String value) {
            copyOnWrite();
            this.instance.setRampcode(value);
            return this;
        }

        public Builder clearRampcode() {
            copyOnWrite();
            this.instance.clearRampcode();
            return this;
        }

        public Builder setRampcodeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setRampcodeBytes(value);
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public String getConversationId() {
            return this.instance.getConversationId();
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public ByteString getConversationIdBytes() {
            return this.instance.getConversationIdBytes();
        }

        public Builder setConversationId(String value) {
            copyOnWrite();
            this.instance.setConversationId(value);
            return this;
        }

        public Builder clearConversationId() {
            copyOnWrite();
            this.instance.clearConversationId();
            return this;
        }

        public Builder setConversationIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setConversationIdBytes(value);
            return this;
        }

        @Override // com.tellerix.protos.tts.TtsRequestOrBuilder
        public long getRequestId() {
            return this.instance.getRequestId();
        }

        public Builder setRequestId(long value) {
            copyOnWrite();
            this.instance.setRequestId(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            this.instance.clearRequestId();
            return this;
        }
    }

    /**
     * Dispatch point for the operations the base class asks of this message type. Cases that break
     * fall through to return DEFAULT_INSTANCE.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TtsRequest();
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"language_", "text_", "voice_", "codec_", "provider_", "rampcode_", "conversationId_", "requestId_"};
                String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\f\u0006\u0208\u0007\u0208\b\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_DEFAULT_INSTANCE:
                break;
            // Double-checked locking creates at most one parser per class. The inner null check
            // stops two threads that both passed the outer check from each creating a parser.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (TtsRequest.class) {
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

    static {
        // Runs when the class loads, before any builder or parser uses DEFAULT_INSTANCE as its
        // starting point.
        GeneratedMessageLite.registerDefaultInstance(TtsRequest.class, DEFAULT_INSTANCE);
    }

    public static TtsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TtsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
