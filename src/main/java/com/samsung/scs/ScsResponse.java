package com.samsung.scs;

import scsproto.ScsResponseBuilder;
import scsproto.ScsResponseTypeCase;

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

public final class ScsResponse extends GeneratedMessageLite<ScsResponse, ScsResponseBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_RESPONSE_FIELD_NUMBER = 1;
    private static final ScsResponse DEFAULT_INSTANCE = new ScsResponse();
    private static volatile Parser<ScsResponse> PARSER = null;
    public static final int RESULT_CODE_FIELD_NUMBER = 2;
    public static final int RESULT_MESSAGE_FIELD_NUMBER = 3;
    private Object type_;
    private int typeCase_ = 0;
    private String resultCode_ = "";
    private String resultMessage_ = "";

    private ScsResponse() {
    }

    public ScsResponseTypeCase getTypeCase() {
        switch (this.typeCase_) {
            case 0:
                return ScsResponseTypeCase.TYPE_NOT_SET;
            case 1:
                return ScsResponseTypeCase.DATA_RESPONSE;
            default:
                return null;
        }
    }

    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    public boolean hasDataResponse() {
        return this.typeCase_ == 1;
    }

    public DataResponse getDataResponse() {
        if (this.typeCase_ == 1) {
            return (DataResponse) this.type_;
        }
        return DataResponse.getDefaultInstance();
    }

    public void setDataResponse(DataResponse value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 1;
    }

    public void mergeDataResponse(DataResponse value) {
        value.getClass();
        if (this.typeCase_ != 1 || this.type_ == DataResponse.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = DataResponse.newBuilder((DataResponse) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 1;
    }

    public void clearDataResponse() {
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    public String getResultCode() {
        return this.resultCode_;
    }

    public ByteString getResultCodeBytes() {
        return ByteString.copyFromUtf8(this.resultCode_);
    }

    public void setResultCode(String value) {
        value.getClass();
        this.resultCode_ = value;
    }

    public void clearResultCode() {
        this.resultCode_ = getDefaultInstance().getResultCode();
    }

    public void setResultCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.resultCode_ = value.toStringUtf8();
    }

    public String getResultMessage() {
        return this.resultMessage_;
    }

    public ByteString getResultMessageBytes() {
        return ByteString.copyFromUtf8(this.resultMessage_);
    }

    public void setResultMessage(String value) {
        value.getClass();
        this.resultMessage_ = value;
    }

    public void clearResultMessage() {
        this.resultMessage_ = getDefaultInstance().getResultMessage();
    }

    public void setResultMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.resultMessage_ = value.toStringUtf8();
    }

    public static ScsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ScsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ScsResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ScsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScsResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ScsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScsResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ScsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ScsResponseBuilder newBuilder() {
        return (ScsResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScsResponseBuilder newBuilder(ScsResponse prototype) {
        return (ScsResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScsResponse();
            case NEW_BUILDER:
                return new ScsResponseBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\u0001\0\u0001\u0003\u0003\0\0\0\u0001<\0\u0002\u0208\u0003\u0208", new Object[]{"type_", "typeCase_", DataResponse.class, "resultCode_", "resultMessage_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ScsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ScsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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
        GeneratedMessageLite.registerDefaultInstance(ScsResponse.class, DEFAULT_INSTANCE);
    }

    public static ScsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ScsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
