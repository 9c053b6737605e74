package com.samsung.scs;

import scsproto.SmartCaptureBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SmartCapture extends GeneratedMessageLite<SmartCapture, SmartCaptureBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    private static final SmartCapture DEFAULT_INSTANCE = new SmartCapture();
    private static volatile Parser<SmartCapture> PARSER;
    private DataRequest dataRequest_;

    private SmartCapture() {
    }

    public boolean hasDataRequest() {
        return this.dataRequest_ != null;
    }

    public DataRequest getDataRequest() {
        DataRequest dataRequest = this.dataRequest_;
        return dataRequest == null ? DataRequest.getDefaultInstance() : dataRequest;
    }

    public void setDataRequest(DataRequest value) {
        value.getClass();
        this.dataRequest_ = value;
    }

    public void mergeDataRequest(DataRequest value) {
        value.getClass();
        DataRequest dataRequest = this.dataRequest_;
        if (dataRequest == null || dataRequest == DataRequest.getDefaultInstance()) {
            this.dataRequest_ = value;
        } else {
            this.dataRequest_ = (DataRequest) DataRequest.newBuilder(this.dataRequest_).mergeFrom(value).buildPartial();
        }
    }

    public void clearDataRequest() {
        this.dataRequest_ = null;
    }

    public static SmartCapture parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SmartCapture parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SmartCapture parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SmartCapture parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SmartCapture parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SmartCapture parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SmartCapture parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SmartCapture parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmartCapture parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SmartCapture parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmartCapture parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SmartCapture parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmartCaptureBuilder newBuilder() {
        return (SmartCaptureBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SmartCaptureBuilder newBuilder(SmartCapture prototype) {
        return (SmartCaptureBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SmartCapture();
            case NEW_BUILDER:
                return new SmartCaptureBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"dataRequest_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SmartCapture> parser = PARSER;
                if (parser == null) {
                    synchronized (SmartCapture.class) {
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
        GeneratedMessageLite.registerDefaultInstance(SmartCapture.class, DEFAULT_INSTANCE);
    }

    public static SmartCapture getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SmartCapture> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
