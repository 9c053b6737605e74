package com.tellerix.protos.refreshConversation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable message with one bool field, ok (field 1). False means unset and is never written.
 */
public final class RefreshConversationResponse extends GeneratedMessageLite<RefreshConversationResponse, RefreshConversationResponse.Builder> implements RefreshConversationResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    private static final RefreshConversationResponse DEFAULT_INSTANCE;
    public static final int OK_FIELD_NUMBER = 1;
    private static volatile Parser<RefreshConversationResponse> PARSER;
    private boolean ok_;

    private RefreshConversationResponse() {
    }

    @Override
    public boolean getOk() {
        return this.ok_;
    }

    private void setOk(boolean ok) {
        this.ok_ = ok;
    }

    private void clearOk() {
        // This matches the proto default, so a cleared message serializes to zero bytes.
        this.ok_ = false;
    }

    public static RefreshConversationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RefreshConversationResponse, Builder> implements RefreshConversationResponseOrBuilder {
        @Override
        public boolean getOk() {
            return this.instance.getOk();
        }

        public Builder setOk(boolean value) {
            // copyOnWrite runs before mutation so that an already built message stays unchanged.
            copyOnWrite();
            this.instance.setOk(value);
            return this;
        }

        public Builder clearOk() {
            copyOnWrite();
            this.instance.clearOk();
            return this;
        }

        private Builder() {
            // The builder starts from DEFAULT_INSTANCE, which the static block creates first.
            super(RefreshConversationResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RefreshConversationResponse();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"ok_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            // A finished stream merge falls through here and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Lazy, double-checked creation. The volatile PARSER makes the published parser
                // visible to all threads.
                if (PARSER == null) {
                    synchronized (RefreshConversationResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Assigned before makeImmutable because Builder and the parser both read DEFAULT_INSTANCE.
        RefreshConversationResponse refreshConversationResponse = new RefreshConversationResponse();
        DEFAULT_INSTANCE = refreshConversationResponse;
        GeneratedMessageLite.registerDefaultInstance(RefreshConversationResponse.class, refreshConversationResponse);
    }

    public static RefreshConversationResponse parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static RefreshConversationResponse parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static RefreshConversationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RefreshConversationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RefreshConversationResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RefreshConversationResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RefreshConversationResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RefreshConversationResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RefreshConversationResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RefreshConversationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RefreshConversationResponse refreshConversationResponse) {
        // This merges onto defaults, so only a true ok is copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(refreshConversationResponse);
    }

    public static Parser<RefreshConversationResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean ok = this.ok_;
        // Only true is written. False produces empty output, which parses back as false.
        if (ok) {
            output.writeBool(1, ok);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not computed yet. After the first call the cached size is returned as is.
        if (size != -1) {
            return size;
        }
        int computedSize = 0;
        boolean ok = this.ok_;
        if (ok) {
            // Writing true takes 2 bytes: 1 tag byte and 1 varint byte.
            computedSize = 0 + CodedOutputStream.computeBoolSize(1, ok);
        }
        computedSize += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }
}
