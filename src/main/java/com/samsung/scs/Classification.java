package com.samsung.scs;

import Im.ClassificationBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Classification extends
        GeneratedMessageLite<Classification, ClassificationBuilder> implements
        MessageLiteOrBuilder {
    private Classification() {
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
        value.getClass();
        dataRequest_ = value;
        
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

    private void clearDataRequest() {  dataRequest_ = null;
    
    }

    // Static entry points to the private mutators above.
    public static void access$100(Classification classification, DataRequest request) {
        classification.setDataRequest(request);
    }

    public static void access$200(Classification classification, DataRequest request) {
        classification.mergeDataRequest(request);
    }

    public static void access$300(Classification classification) {
        classification.clearDataRequest();
    }

    public static Classification parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Classification parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Classification parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Classification parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Classification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Classification parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Classification parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Classification parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Classification parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Classification parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Classification parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Classification parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClassificationBuilder newBuilder() {
        return (ClassificationBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ClassificationBuilder newBuilder(Classification prototype) {
        return (ClassificationBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Classification();
            }
            case NEW_BUILDER: {
                return new ClassificationBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "dataRequest_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Classification> parser = PARSER;
                if (parser == null) {
                    synchronized (Classification.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Classification>(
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


    private static final Classification DEFAULT_INSTANCE;
    static {
        Classification defaultInstance = new Classification();
        GeneratedMessageLite.registerDefaultInstance(
                Classification.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static Classification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Classification> PARSER;

    public static com.google.protobuf.Parser<Classification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
