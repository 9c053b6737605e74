package com.samsung.scs;

import proto.ToneConversionBuilder;
import proto.ToneType;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ToneConversion extends
        GeneratedMessageLite<ToneConversion, ToneConversionBuilder> implements
        MessageLiteOrBuilder {
    private static final ToneConversion DEFAULT_INSTANCE;
    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    private static volatile Parser<ToneConversion> PARSER;
    public static final int TONE_TYPE_FIELD_NUMBER = 3;
    private DataRequest dataRequest_;
    private int toneType_;

    static {
        ToneConversion defaultInstance = new ToneConversion();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ToneConversion.class, defaultInstance);
    }

    private ToneConversion() {}

    public static void access$100(ToneConversion conversion, DataRequest request) {
        conversion.setDataRequest(request);
    }

    public static void access$200(ToneConversion conversion, DataRequest request) {
        conversion.mergeDataRequest(request);
    }

    public static void access$300(ToneConversion conversion) {
        conversion.clearDataRequest();
    }

    public static void access$400(ToneConversion conversion, int value) {
        conversion.setToneTypeValue(value);
    }

    public static void access$500(ToneConversion conversion, ToneType value) {
        conversion.setToneType(value);
    }

    public static void access$600(ToneConversion conversion) {
        conversion.clearToneType();
    }

    private void clearDataRequest() {
        this.dataRequest_ = null;
    }

    private void clearToneType() {
        this.toneType_ = 0;
    }

    public static ToneConversion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeDataRequest(DataRequest value) {
        value.getClass();
        DataRequest dataRequest = this.dataRequest_;
        if (dataRequest == null || dataRequest == DataRequest.getDefaultInstance()) {
            this.dataRequest_ = value;
        } else {
            this.dataRequest_ =
                    DataRequest.newBuilder(this.dataRequest_)
                            .mergeFrom(value)
                            .buildPartial();
        }
    }

    public static ToneConversionBuilder newBuilder() {
        return (ToneConversionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ToneConversionBuilder newBuilder(ToneConversion prototype) {
        return (ToneConversionBuilder)
                DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ToneConversion parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ToneConversion parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToneConversion parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ToneConversion parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ToneConversion parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ToneConversion parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ToneConversion parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ToneConversion parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToneConversion parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ToneConversion parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ToneConversion parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ToneConversion parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<ToneConversion> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDataRequest(DataRequest value) {
        value.getClass();
        this.dataRequest_ = value;
    }

    private void setToneType(ToneType value) {
        this.toneType_ = value.getNumber();
    }

    private void setToneTypeValue(int value) {
        this.toneType_ = value;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ToneConversion();
            case NEW_BUILDER:
                return new ToneConversionBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {
                        "dataRequest_",
                        "toneType_"
                };
                String info =
                        "\0\u0002\0\0\u0001\u0003\u0002\0\0\0\u0001\t\u0003\f";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ToneConversion> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (ToneConversion.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER =
                                    new DefaultInstanceBasedParser<ToneConversion>(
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

    public DataRequest getDataRequest() {
        return this.dataRequest_ == null ? DataRequest.getDefaultInstance() : this.dataRequest_;
    }

    public ToneType getToneType() {
        ToneType result = ToneType.forNumber(this.toneType_);
        if (result == null) result = ToneType.UNRECOGNIZED;
        return result;
    }

    public int getToneTypeValue() {
        return this.toneType_;
    }

    public boolean hasDataRequest() {
        return this.dataRequest_ != null;
    }
}
