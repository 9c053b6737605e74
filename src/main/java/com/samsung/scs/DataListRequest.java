package com.samsung.scs;

import scsproto.DataListRequestBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class DataListRequest extends GeneratedMessageLite<DataListRequest, DataListRequestBuilder> implements MessageLiteOrBuilder {
    public static final int INPUT_TEXT_FIELD_NUMBER = 1;
    public static final int INSTRUCTION_FIELD_NUMBER = 2;
    private static final DataListRequest DEFAULT_INSTANCE;
    private static volatile Parser<DataListRequest> PARSER = null;
    private Internal.ProtobufList<String> inputText_;
    private Internal.ProtobufList<String> instruction_;

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DataListRequest();
            case NEW_BUILDER:
                return new DataListRequestBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u021a\u0002\u021a", new Object[]{"inputText_", "instruction_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DataListRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DataListRequest.class) {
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

    public static DataListRequestBuilder newBuilder() {
        return (DataListRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DataListRequestBuilder newBuilder(DataListRequest prototype) {
        return (DataListRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DataListRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DataListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataListRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataListRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataListRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataListRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private DataListRequest() {
        this.inputText_ = emptyProtobufList();
        this.instruction_ = emptyProtobufList();
    }

    // Accessors used by the builder to reach the private mutators.
    public static void access$100(DataListRequest request, int index, String value) {
        request.setInputText(index, value);
    }

    public static void access$200(DataListRequest request, String value) {
        request.addInputText(value);
    }

    public static void access$300(DataListRequest request, Iterable values) {
        request.addAllInputText(values);
    }

    public static void access$400(DataListRequest request) {
        request.clearInputText();
    }

    public static void access$500(DataListRequest request, ByteString value) {
        request.addInputTextBytes(value);
    }

    public static void access$600(DataListRequest request, int index, String value) {
        request.setInstruction(index, value);
    }

    public static void access$700(DataListRequest request, String value) {
        request.addInstruction(value);
    }

    public static void access$800(DataListRequest request, Iterable values) {
        request.addAllInstruction(values);
    }

    public static void access$900(DataListRequest request) {
        request.clearInstruction();
    }

    public static void access$1000(DataListRequest request, ByteString value) {
        request.addInstructionBytes(value);
    }

    public List<String> getInputTextList() {
        return this.inputText_;
    }

    public int getInputTextCount() {
        return this.inputText_.size();
    }

    public String getInputText(int index) {
        return this.inputText_.get(index);
    }

    public ByteString getInputTextBytes(int index) {
        return ByteString.copyFromUtf8(this.inputText_.get(index));
    }

    private void ensureInputTextIsMutable() {
        Internal.ProtobufList<String> tmp = this.inputText_;
        if (!tmp.isModifiable()) {
            this.inputText_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setInputText(int index, String value) {
        value.getClass();
        ensureInputTextIsMutable();
        this.inputText_.set(index, value);
    }

    private void addInputText(String value) {
        value.getClass();
        ensureInputTextIsMutable();
        this.inputText_.add(value);
    }

    private void addAllInputText(Iterable<String> values) {
        ensureInputTextIsMutable();
        AbstractMessageLite.addAll(values, this.inputText_);
    }

    private void clearInputText() {
        this.inputText_ = emptyProtobufList();
    }

    private void addInputTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureInputTextIsMutable();
        this.inputText_.add(value.toStringUtf8());
    }

    public List<String> getInstructionList() {
        return this.instruction_;
    }

    public int getInstructionCount() {
        return this.instruction_.size();
    }

    public String getInstruction(int index) {
        return this.instruction_.get(index);
    }

    public ByteString getInstructionBytes(int index) {
        return ByteString.copyFromUtf8(this.instruction_.get(index));
    }

    private void ensureInstructionIsMutable() {
        Internal.ProtobufList<String> tmp = this.instruction_;
        if (!tmp.isModifiable()) {
            this.instruction_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setInstruction(int index, String value) {
        value.getClass();
        ensureInstructionIsMutable();
        this.instruction_.set(index, value);
    }

    private void addInstruction(String value) {
        value.getClass();
        ensureInstructionIsMutable();
        this.instruction_.add(value);
    }

    private void addAllInstruction(Iterable<String> values) {
        ensureInstructionIsMutable();
        AbstractMessageLite.addAll(values, this.instruction_);
    }

    private void clearInstruction() {
        this.instruction_ = emptyProtobufList();
    }

    private void addInstructionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureInstructionIsMutable();
        this.instruction_.add(value.toStringUtf8());
    }

    public static DataListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DataListRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DataListRequest defaultInstance = new DataListRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DataListRequest.class, defaultInstance);
    }
}
