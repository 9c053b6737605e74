package com.samsung.scs;

import proto.GenericBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Generic extends
        GeneratedMessageLite<Generic, GenericBuilder> implements 
        MessageLiteOrBuilder {
    private Generic() {
        hyperParam_ = "";
    }

    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    private DataRequest dataRequest_;

    public boolean hasDataRequest() {
        return dataRequest_ != null;
    }

    public DataRequest getDataRequest() {
        return dataRequest_ == null ? DataRequest.getDefaultInstance() : dataRequest_;
    }

    private void setDataRequest(DataRequest value) {
        if (value == null) {
            throw new NullPointerException();
        }
        dataRequest_ = value;
    }

    private void clearDataRequest() {
        dataRequest_ = null;
    }

    
    private void mergeDataRequest(DataRequest value) {
        value.getClass();
        if (dataRequest_ != null &&
                dataRequest_ != DataRequest.getDefaultInstance()) {
            dataRequest_ =
                    DataRequest.newBuilder(dataRequest_).mergeFrom(value).buildPartial();
        } else {
            dataRequest_ = value;
        }
    }

    public static final int HYPER_PARAM_FIELD_NUMBER = 2;
    private String hyperParam_;
    public String getHyperParam() {
        return hyperParam_;
    }
    public ByteString
    getHyperParamBytes() {
        return ByteString.copyFromUtf8(hyperParam_);
    }
    private void setHyperParam(
            String value) {
        value.getClass();

        hyperParam_ = value;
    }
    private void clearHyperParam() {

        hyperParam_ = getDefaultInstance().getHyperParam();
    }
    private void setHyperParamBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        hyperParam_ = value.toStringUtf8();
    }

    // Entry points for the builder, which lives in another package.
    public static void access$100(Generic generic, DataRequest request) {
        generic.setDataRequest(request);
    }

    public static void access$200(Generic generic, DataRequest request) {
        generic.mergeDataRequest(request);
    }

    public static void access$300(Generic generic) {
        generic.clearDataRequest();
    }

    public static void access$400(Generic generic, String value) {
        generic.setHyperParam(value);
    }

    public static void access$500(Generic generic) {
        generic.clearHyperParam();
    }

    public static void access$600(Generic generic, ByteString value) {
        generic.setHyperParamBytes(value);
    }

    public static Generic parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Generic parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Generic parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Generic parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Generic parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Generic parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {

        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Generic parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Generic parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Generic parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Generic parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Generic parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    public static Generic parseFrom(ByteBuffer data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GenericBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static GenericBuilder newBuilder(Generic prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Generic();
            }
            case NEW_BUILDER: {
                return new GenericBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "dataRequest_",
                        "hyperParam_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Generic> parser = PARSER;
                if (parser == null) {
                    synchronized (Generic.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Generic>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Generic DEFAULT_INSTANCE;
    static {
        Generic defaultInstance = new Generic();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Generic.class, defaultInstance);

    }

    public static Generic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Generic> PARSER;

    public static Parser<Generic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
