package com.samsung.scs;

import proto.TranslatorBuilder;
import proto.TypeCase;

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

public final class Translator extends
        GeneratedMessageLite<Translator, TranslatorBuilder> implements
        MessageLiteOrBuilder {
    private static final Translator DEFAULT_INSTANCE;
    public static final int DATA_LIST_REQUEST_FIELD_NUMBER = 5;
    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    public static final int FROM_LANGUAGE_FIELD_NUMBER = 2;
    private static volatile Parser<Translator> PARSER;
    public static final int TO_LANGUAGE_FIELD_NUMBER = 3;
    private int typeCase_ = 0;
    private Object type_;
    private String fromLanguage_ = "";
    private String toLanguage_ = "";

    static {
        Translator defaultInstance = new Translator();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Translator.class, defaultInstance);
    }

    private Translator() {}

    public static void access$100(Translator translator) {
        translator.clearType();
    }

    public static void access$1000(Translator translator, ByteString value) {
        translator.setFromLanguageBytes(value);
    }

    public static void access$1100(Translator translator, String value) {
        translator.setToLanguage(value);
    }

    public static void access$1200(Translator translator) {
        translator.clearToLanguage();
    }

    public static void access$1300(Translator translator, ByteString value) {
        translator.setToLanguageBytes(value);
    }

    public static void access$200(Translator translator, DataRequest request) {
        translator.setDataRequest(request);
    }

    public static void access$300(Translator translator, DataRequest request) {
        translator.mergeDataRequest(request);
    }

    public static void access$400(Translator translator) {
        translator.clearDataRequest();
    }

    public static void access$500(Translator translator, DataListRequest request) {
        translator.setDataListRequest(request);
    }

    public static void access$600(Translator translator, DataListRequest request) {
        translator.mergeDataListRequest(request);
    }

    public static void access$700(Translator translator) {
        translator.clearDataListRequest();
    }

    public static void access$800(Translator translator, String value) {
        translator.setFromLanguage(value);
    }

    public static void access$900(Translator translator) {
        translator.clearFromLanguage();
    }

    private void clearDataListRequest() {
        if (this.typeCase_ == 5) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearDataRequest() {
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearFromLanguage() {
        this.fromLanguage_ = getDefaultInstance().getFromLanguage();
    }

    private void clearToLanguage() {
        this.toLanguage_ = getDefaultInstance().getToLanguage();
    }

    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    public static Translator getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeDataListRequest(DataListRequest value) {
        value.getClass();
        if (this.typeCase_ == 5
                && this.type_ != DataListRequest.getDefaultInstance()) {
            this.type_ =
                    DataListRequest.newBuilder(
                                    (DataListRequest) this.type_)
                            .mergeFrom(value)
                            .buildPartial();
        } else {
            this.type_ = value;
        }
        this.typeCase_ = 5;
    }

    private void mergeDataRequest(DataRequest value) {
        value.getClass();
        if (this.typeCase_ == 1
                && this.type_ != DataRequest.getDefaultInstance()) {
            this.type_ =
                    DataRequest.newBuilder((DataRequest) this.type_)
                            .mergeFrom(value)
                            .buildPartial();
        } else {
            this.type_ = value;
        }
        this.typeCase_ = 1;
    }

    public static TranslatorBuilder newBuilder() {
        return (TranslatorBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TranslatorBuilder newBuilder(Translator prototype) {
        return (TranslatorBuilder)
                DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Translator parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Translator parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Translator parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Translator parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Translator parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Translator parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Translator parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Translator parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Translator parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Translator parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Translator parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Translator parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Translator> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDataListRequest(DataListRequest value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 5;
    }

    private void setDataRequest(DataRequest value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 1;
    }

    private void setFromLanguage(String value) {
        value.getClass();
        this.fromLanguage_ = value;
    }

    private void setFromLanguageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fromLanguage_ = value.toStringUtf8();
    }

    private void setToLanguage(String value) {
        value.getClass();
        this.toLanguage_ = value;
    }

    private void setToLanguageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.toLanguage_ = value.toStringUtf8();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Translator();
            case NEW_BUILDER:
                return new TranslatorBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {
                        "type_",
                        "typeCase_",
                        DataRequest.class,
                        "fromLanguage_",
                        "toLanguage_",
                        DataListRequest.class
                };
                String info =
                        "\0\u0004\u0001\0\u0001\u0005\u0004\0\0\0\u0001<\0\u0002\u0208\u0003\u0208\u0005<\0";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Translator> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (Translator.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER =
                                    new DefaultInstanceBasedParser<Translator>(
                                            DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public DataListRequest getDataListRequest() {
        if (this.typeCase_ == 5) {
            return (DataListRequest) this.type_;
        }
        return DataListRequest.getDefaultInstance();
    }

    public DataRequest getDataRequest() {
        if (this.typeCase_ == 1) {
            return (DataRequest) this.type_;
        }
        return DataRequest.getDefaultInstance();
    }

    public String getFromLanguage() {
        return this.fromLanguage_;
    }

    public ByteString getFromLanguageBytes() {
        return ByteString.copyFromUtf8(this.fromLanguage_);
    }

    public String getToLanguage() {
        return this.toLanguage_;
    }

    public ByteString getToLanguageBytes() {
        return ByteString.copyFromUtf8(this.toLanguage_);
    }

    public TypeCase getTypeCase() {
        switch (this.typeCase_) {
            case 1:
                return TypeCase.DATA_REQUEST;
            case 5:
                return TypeCase.DATA_LIST_REQUEST;
            case 0:
                return TypeCase.TYPE_NOT_SET;
            default:
                return null;
        }
    }

    public boolean hasDataListRequest() {
        return this.typeCase_ == 5;
    }

    public boolean hasDataRequest() {
        return this.typeCase_ == 1;
    }
}
