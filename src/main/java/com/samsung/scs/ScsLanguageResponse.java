package com.samsung.scs;

import proto.ScsLanguageResponseBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ScsLanguageResponse extends GeneratedMessageLite<ScsLanguageResponse, ScsLanguageResponseBuilder> implements MessageLiteOrBuilder {
    private static final ScsLanguageResponse DEFAULT_INSTANCE;
    private static volatile Parser<ScsLanguageResponse> PARSER = null;
    public static final int RESPONSE_DATA_FIELD_NUMBER = 1;
    public static final int RESULT_CODE_FIELD_NUMBER = 10;
    public static final int RESULT_MESSAGE_FIELD_NUMBER = 11;
    private LanguageResData responseData_;
    private String resultCode_ = "";
    private String resultMessage_ = "";

    static {
        ScsLanguageResponse scsLanguageResponse = new ScsLanguageResponse();
        DEFAULT_INSTANCE = scsLanguageResponse;
        GeneratedMessageLite.registerDefaultInstance(ScsLanguageResponse.class, scsLanguageResponse);
    }

    private ScsLanguageResponse() {
    }

    // Accessors used by the builder, which lives in another package.
    public static void access$100(ScsLanguageResponse scsLanguageResponse, LanguageResData languageResData) {
        scsLanguageResponse.setResponseData(languageResData);
    }

    public static void access$200(ScsLanguageResponse scsLanguageResponse, LanguageResData languageResData) {
        scsLanguageResponse.mergeResponseData(languageResData);
    }

    public static void access$300(ScsLanguageResponse scsLanguageResponse) {
        scsLanguageResponse.clearResponseData();
    }

    public static void access$400(ScsLanguageResponse scsLanguageResponse, String str) {
        scsLanguageResponse.setResultCode(str);
    }

    public static void access$500(ScsLanguageResponse scsLanguageResponse) {
        scsLanguageResponse.clearResultCode();
    }

    public static void access$600(ScsLanguageResponse scsLanguageResponse, ByteString byteString) {
        scsLanguageResponse.setResultCodeBytes(byteString);
    }

    public static void access$700(ScsLanguageResponse scsLanguageResponse, String str) {
        scsLanguageResponse.setResultMessage(str);
    }

    public static void access$800(ScsLanguageResponse scsLanguageResponse) {
        scsLanguageResponse.clearResultMessage();
    }

    public static void access$900(ScsLanguageResponse scsLanguageResponse, ByteString byteString) {
        scsLanguageResponse.setResultMessageBytes(byteString);
    }

    private void clearResponseData() {
        this.responseData_ = null;
    }

    private void clearResultCode() {
        this.resultCode_ = getDefaultInstance().getResultCode();
    }

    private void clearResultMessage() {
        this.resultMessage_ = getDefaultInstance().getResultMessage();
    }

    private void mergeResponseData(LanguageResData languageResData) {
        languageResData.getClass();
        LanguageResData current = this.responseData_;
        if (current != null && current != LanguageResData.getDefaultInstance()) {
            this.responseData_ = LanguageResData.newBuilder(this.responseData_).mergeFrom(languageResData).buildPartial();
        } else {
            this.responseData_ = languageResData;
        }
    }

    private void setResponseData(LanguageResData languageResData) {
        languageResData.getClass();
        this.responseData_ = languageResData;
    }

    private void setResultCode(String str) {
        str.getClass();
        this.resultCode_ = str;
    }

    private void setResultCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.resultCode_ = byteString.toStringUtf8();
    }

    private void setResultMessage(String str) {
        str.getClass();
        this.resultMessage_ = str;
    }

    private void setResultMessageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.resultMessage_ = byteString.toStringUtf8();
    }

    public static ScsLanguageResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScsLanguageResponseBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ScsLanguageResponseBuilder newBuilder(ScsLanguageResponse scsLanguageResponse) {
        return DEFAULT_INSTANCE.createBuilder(scsLanguageResponse);
    }

    public static ScsLanguageResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ScsLanguageResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ScsLanguageResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ScsLanguageResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ScsLanguageResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ScsLanguageResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ScsLanguageResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ScsLanguageResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ScsLanguageResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ScsLanguageResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ScsLanguageResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ScsLanguageResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<ScsLanguageResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ScsLanguageResponse();
            case NEW_BUILDER:
                return new ScsLanguageResponseBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                // Field names in schema order, described by the encoded message info string.
                Object[] objects = {"responseData_", "resultCode_", "resultMessage_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u000b\u0003\0\0\0\u0001\t\n\u0208\u000b\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ScsLanguageResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ScsLanguageResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public LanguageResData getResponseData() {
        LanguageResData languageResData = this.responseData_;
        return languageResData == null ? LanguageResData.getDefaultInstance() : languageResData;
    }

    public String getResultCode() {
        return this.resultCode_;
    }

    public ByteString getResultCodeBytes() {
        return ByteString.copyFromUtf8(this.resultCode_);
    }

    public String getResultMessage() {
        return this.resultMessage_;
    }

    public ByteString getResultMessageBytes() {
        return ByteString.copyFromUtf8(this.resultMessage_);
    }

    public boolean hasResponseData() {
        return this.responseData_ != null;
    }
}
