package com.tellerix.protos.refreshConversation;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Immutable message with one string field, conversationId (field 1). Instances are created only
 * through Builder or the parse methods; conversationId_ is never null, and the empty string means
 * unset.
 */
public final class RefreshConversationRequest extends GeneratedMessageLite<RefreshConversationRequest, RefreshConversationRequest.Builder> implements RefreshConversationRequestOrBuilder {
    private int memoizedSerializedSize = -1;
    private static final RefreshConversationRequest DEFAULT_INSTANCE;
    public static final int CONVERSATIONID_FIELD_NUMBER = 1;
    private static volatile Parser<RefreshConversationRequest> PARSER;
    private String conversationId_ = "";

    private RefreshConversationRequest() {
    }

    @Override
    public String getConversationId() {
        return this.conversationId_;
    }

    @Override
    public ByteString getConversationIdBytes() {
        // This encodes a new ByteString on every call. It is not cached.
        return ByteString.copyFromUtf8(this.conversationId_);
    }

    private void setConversationId(String value) {
        // A null argument throws NullPointerException. Use clearConversationId to unset the field
        // instead.
        Objects.requireNonNull(value);
        this.conversationId_ = value;
    }

    private void clearConversationId() {
        // This resets to the default instance's value, which is the empty string.
        this.conversationId_ = getDefaultInstance().getConversationId();
    }

    private void setConversationIdBytes(ByteString bytes) {
        Objects.requireNonNull(bytes);
        // This throws if the bytes are not valid UTF-8, so conversationId_ is left unchanged on
        // bad input.
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.conversationId_ = bytes.toStringUtf8();
    }

    public static RefreshConversationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter calls copyOnWrite first, so a message already returned from build() is never
     * changed by later builder calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RefreshConversationRequest, Builder> implements RefreshConversationRequestOrBuilder {
        @Override
        public String getConversationId() {
            return this.instance.getConversationId();
        }

        @Override
        public ByteString getConversationIdBytes() {
            return this.instance.getConversationIdBytes();
        }

        public Builder setConversationId(String value) {
            copyOnWrite();
            this.instance.setConversationId(value);
            return this;
        }

        public Builder clearConversationId() {
            copyOnWrite();
            this.instance.clearConversationId();
            return this;
        }

        public Builder setConversationIdBytes(ByteString bytes) {
            copyOnWrite();
            this.instance.setConversationIdBytes(bytes);
            return this;
        }

        private Builder() {
            // The builder starts from the shared default instance. That instance must already
            // exist, and the static block below ensures it does.
            super(RefreshConversationRequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int done = 0;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RefreshConversationRequest();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"conversationId_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy creation. PARSER is volatile, so other threads see a fully
                // built parser.
                if (PARSER == null) {
                    synchronized (RefreshConversationRequest.class) {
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
        // DEFAULT_INSTANCE is assigned before makeImmutable. It must exist before any Builder or
        // parser is created.
        RefreshConversationRequest refreshConversationRequest = new RefreshConversationRequest();
        DEFAULT_INSTANCE = refreshConversationRequest;
        GeneratedMessageLite.registerDefaultInstance(RefreshConversationRequest.class, refreshConversationRequest);
    }

    public static RefreshConversationRequest parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static RefreshConversationRequest parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static RefreshConversationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RefreshConversationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RefreshConversationRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RefreshConversationRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RefreshConversationRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RefreshConversationRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RefreshConversationRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RefreshConversationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RefreshConversationRequest refreshConversationRequest) {
        // The builder starts from the defaults, then merges the argument, so only its non-empty
        // conversationId is taken.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(refreshConversationRequest);
    }

    public static Parser<RefreshConversationRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An empty string is not written at all, and parsing the empty output gives back "".
        if (!this.conversationId_.isEmpty()) {
            output.writeString(1, getConversationId());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed. Once cached, the value is returned without
        // recomputing.
        if (size != -1) {
            return size;
        }
        int computedSize = 0;
        if (!this.conversationId_.isEmpty()) {
            // Example: "abc" gives 1 tag byte + 1 length byte + 3 = 5 bytes.
            computedSize = 0 + CodedOutputStream.computeStringSize(1, getConversationId());
        }
        computedSize += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }
}
