package com.samsung.scs;

import scsproto.DataRequestBuilder;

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

public final class DataRequest extends GeneratedMessageLite<DataRequest, DataRequestBuilder> implements MessageLiteOrBuilder {
    public static final int INPUT_TEXT_FIELD_NUMBER = 1;
    public static final int INSTRUCTION_FIELD_NUMBER = 2;
    private static final DataRequest DEFAULT_INSTANCE;
    private static volatile Parser<DataRequest> PARSER = null;
    private String inputText_ = "";
    private String instruction_ = "";

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DataRequest();
            case NEW_BUILDER:
                return new DataRequestBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"inputText_", "instruction_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DataRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DataRequest.class) {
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

    public static DataRequestBuilder newBuilder() {
        return (DataRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DataRequestBuilder newBuilder(DataRequest prototype) {
        return (DataRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DataRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DataRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private DataRequest() {}

    // Accessors used by the builder to reach the private mutators.
    public static void access$100(DataRequest request, String value) {
        request.setInputText(value);
    }

    public static void access$200(DataRequest request) {
        request.clearInputText();
    }

    public static void access$300(DataRequest request, ByteString value) {
        request.setInputTextBytes(value);
    }

    public static void access$400(DataRequest request, String value) {
        request.setInstruction(value);
    }

    public static void access$500(DataRequest request) {
        request.clearInstruction();
    }

    public static void access$600(DataRequest request, ByteString value) {
        request.setInstructionBytes(value);
    }

    public String getInputText() {
        return this.inputText_;
    }

    public ByteString getInputTextBytes() {
        return ByteString.copyFromUtf8(this.inputText_);
    }

    private void setInputText(String value) {
        value.getClass();
        this.inputText_ = value;
    }

    private void clearInputText() {
        this.inputText_ = getDefaultInstance().getInputText();
    }

    private void setInputTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.inputText_ = value.toStringUtf8();
    }

    public String getInstruction() {
        return this.instruction_;
    }

    public ByteString getInstructionBytes() {
        return ByteString.copyFromUtf8(this.instruction_);
    }

    private void setInstruction(String value) {
        value.getClass();
        this.instruction_ = value;
    }

    private void clearInstruction() {
        this.instruction_ = getDefaultInstance().getInstruction();
    }

    private void setInstructionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.instruction_ = value.toStringUtf8();
    }

    public static DataRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DataRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DataRequest defaultInstance = new DataRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DataRequest.class, defaultInstance);
    }
}
