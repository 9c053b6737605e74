package com.tellerix.protos.viv;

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
 * Two optional string fields with proto3 rules: an empty string is never written and reads back as
 * empty, so empty and unset cannot be told apart.
 */
public final class CapsuleRequestReceived extends GeneratedMessageLite<CapsuleRequestReceived, CapsuleRequestReceived.Builder> implements CapsuleRequestReceivedOrBuilder {
    private int memoizedSerializedSize = -1;
    private static final CapsuleRequestReceived DEFAULT_INSTANCE;
    private static volatile Parser<CapsuleRequestReceived> PARSER;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    public static final int REVISION_FIELD_NUMBER = 2;
    /**
     * Never null: the setters reject null, and clearing restores the default instance's empty
     * string.
     */
    private String requestId_ = "";
    private String revision_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<CapsuleRequestReceived, Builder> implements CapsuleRequestReceivedOrBuilder {
        @Override
        public String getRequestId() {
            return this.instance.getRequestId();
        }

        @Override
        public ByteString getRequestIdBytes() {
            return this.instance.getRequestIdBytes();
        }

        @Override
        public String getRevision() {
            return this.instance.getRevision();
        }

        @Override
        public ByteString getRevisionBytes() {
            return this.instance.getRevisionBytes();
        }

        public Builder setRequestId(String value) {
            // The builder changes its own copy, so a message already built from it stays
            // unchanged.
            copyOnWrite();
            this.instance.setRequestId(value);
            return this;
        }

        public Builder setRequestIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setRequestIdBytes(value);
            return this;
        }

        public Builder setRevision(String value) {
            copyOnWrite();
            this.instance.setRevision(value);
            return this;
        }

        public Builder setRevisionBytes(ByteString value) {
            copyOnWrite();
            this.instance.setRevisionBytes(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            this.instance.clearRequestId();
            return this;
        }

        public Builder clearRevision() {
            copyOnWrite();
            this.instance.clearRevision();
            return this;
        }

        private Builder() {
            super(CapsuleRequestReceived.DEFAULT_INSTANCE);
        }
    }

    static {
        // The shared default must exist before any Builder, because a Builder starts from it and
        // copies on its first write.
        CapsuleRequestReceived capsuleRequestReceived = new CapsuleRequestReceived();
        DEFAULT_INSTANCE = capsuleRequestReceived;
        GeneratedMessageLite.registerDefaultInstance(CapsuleRequestReceived.class, capsuleRequestReceived);
    }

    private CapsuleRequestReceived() {
    }

    @Override
    public String getRequestId() {
        return this.requestId_;
    }

    @Override
    public ByteString getRequestIdBytes() {
        // Encodes afresh on every call, so cache the result if it is used in a loop.
        return ByteString.copyFromUtf8(this.requestId_);
    }

    private void setRequestId(String value) {
        Objects.requireNonNull(value);
        this.requestId_ = value;
    }

    private void setRequestIdBytes(ByteString value) {
        Objects.requireNonNull(value);
        // Bytes that are not valid UTF-8 throw before the field is assigned, so the field keeps
        // its old value.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.requestId_ = value.toStringUtf8();
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    @Override
    public String getRevision() {
        return this.revision_;
    }

    @Override
    public ByteString getRevisionBytes() {
        return ByteString.copyFromUtf8(this.revision_);
    }

    private void setRevision(String value) {
        Objects.requireNonNull(value);
        this.revision_ = value;
    }

    private void setRevisionBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.revision_ = value.toStringUtf8();
    }

    private void clearRevision() {
        this.revision_ = getDefaultInstance().getRevision();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // These field numbers must match REQUESTID_FIELD_NUMBER, REVISION_FIELD_NUMBER and the
        // tags read in MERGE_FROM_STREAM.
        if (!requestId_.isEmpty()) {
            output.writeString(1, getRequestId());
        }
        if (!revision_.isEmpty()) {
            output.writeString(2, getRevision());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not yet computed. The cached value stays valid because a built
        // message is never mutated; only a builder's own copy is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!requestId_.isEmpty()) {
            // For requestId "abc": 1 tag byte + 1 length byte + 3 data bytes = 5.
            size = 0 + CodedOutputStream.computeStringSize(1, getRequestId());
        }
        if (!revision_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getRevision());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static CapsuleRequestReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleRequestReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleRequestReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleRequestReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleRequestReceived parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleRequestReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleRequestReceived parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleRequestReceived parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleRequestReceived parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleRequestReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleRequestReceived prototype) {
        // Merging into an empty copy of the default copies every non-empty field of prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleRequestReceived();
            case GET_MEMOIZED_IS_INITIALIZED:
                // Any non-null result counts as initialized, and with no required fields the check
                // always succeeds.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"requestId_", "revision_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: PARSER is volatile, so a thread outside the lock never
                // sees a half-built parser, and only one parser is ever created.
                Parser<CapsuleRequestReceived> parser = PARSER;
                if (parser == null) {
                    synchronized (CapsuleRequestReceived.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // GET_DEFAULT_INSTANCE and a finished stream merge both end here.
        return DEFAULT_INSTANCE;
    }

    public static CapsuleRequestReceived getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapsuleRequestReceived> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
