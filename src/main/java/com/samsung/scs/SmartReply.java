package com.samsung.scs;

import proto.SmartReplyBuilder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code com.samsung.scs.SmartReply}
 */
public final class SmartReply extends
        com.google.protobuf.GeneratedMessageLite<
                SmartReply, SmartReplyBuilder> implements
        MessageLiteOrBuilder {
    private SmartReply() {
    }

    public static final int DATA_REQUEST_FIELD_NUMBER = 1;
    private DataRequest dataRequest_;

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     * @return Whether the dataRequest field is set.
     */
    public boolean hasDataRequest() {
        return dataRequest_ != null;
    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     * @return The dataRequest.
     */
    public DataRequest getDataRequest() {
        return dataRequest_ == null ? DataRequest.getDefaultInstance() : dataRequest_;
    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     */
    private void setDataRequest(DataRequest value) {
        value.getClass();  // throws NullPointerException on null
        dataRequest_ = value;

    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     */
    private void mergeDataRequest(DataRequest value) {
        value.getClass();  // throws NullPointerException on null
        if (dataRequest_ != null &&
                dataRequest_ != DataRequest.getDefaultInstance()) {
            dataRequest_ =
                    DataRequest.newBuilder(dataRequest_).mergeFrom(value).buildPartial();
        } else {
            dataRequest_ = value;
        }

    }

    /**
     * <code>.com.samsung.scs.DataRequest data_request = 1;</code>
     */
    private void clearDataRequest() {
        dataRequest_ = null;

    }

    // Static entry points for the private mutators above.
    public static void accessSetDataRequest(SmartReply reply, DataRequest value) {
        reply.setDataRequest(value);
    }

    public static void accessMergeDataRequest(SmartReply reply, DataRequest value) {
        reply.mergeDataRequest(value);
    }

    public static void accessClearDataRequest(SmartReply reply) {
        reply.clearDataRequest();
    }

    public static SmartReply parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SmartReply parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartReply parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SmartReply parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartReply parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SmartReply parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SmartReply parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SmartReply parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SmartReply parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SmartReply parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SmartReply parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SmartReply parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SmartReplyBuilder newBuilder() {
        return (SmartReplyBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static SmartReplyBuilder newBuilder(SmartReply prototype) {
        return (SmartReplyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SmartReply();
            }
            case NEW_BUILDER: {
                return new SmartReplyBuilder(DEFAULT_INSTANCE);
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
                com.google.protobuf.Parser<SmartReply> parser = PARSER;
                if (parser == null) {
                    synchronized (SmartReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SmartReply>(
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


    private static final SmartReply DEFAULT_INSTANCE;
    static {
        SmartReply defaultInstance = new SmartReply();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SmartReply.class, defaultInstance);
    }

    public static SmartReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SmartReply> PARSER;

    public static com.google.protobuf.Parser<SmartReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
