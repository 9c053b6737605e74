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

/**
 * Message with details (field 1), message (field 2) and code (field 3). Empty strings and a zero
 * code count as unset and are not serialized.
 */
public final class CapsuleExecutionInfo extends GeneratedMessageLite<CapsuleExecutionInfo, CapsuleExecutionInfo.Builder> implements CapsuleExecutionInfoOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int CODE_FIELD_NUMBER = 3;
    public static final int DETAILS_FIELD_NUMBER = 1;
    private static final CapsuleExecutionInfo DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<CapsuleExecutionInfo> PARSER;
    private int code_;
    private String details_ = "";
    private String message_ = "";

    /**
     * Every setter calls copyOnWrite first, so messages already built from this builder are never
     * changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CapsuleExecutionInfo, Builder> implements CapsuleExecutionInfoOrBuilder {
        @Override
        public String getDetails() {
            return this.instance.getDetails();
        }

        @Override
        public ByteString getDetailsBytes() {
            return this.instance.getDetailsBytes();
        }

        public Builder setDetails(String value) {
            copyOnWrite();
            this.instance.setDetails(value);
            return this;
        }

        public Builder setDetailsBytes(ByteString value) {
            copyOnWrite();
            this.instance.setDetailsBytes(value);
            return this;
        }

        public Builder clearDetails() {
            copyOnWrite();
            this.instance.clearDetails();
            return this;
        }

        @Override
        public String getMessage() {
            return this.instance.getMessage();
        }

        @Override
        public ByteString getMessageBytes() {
            return this.instance.getMessageBytes();
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            this.instance.setMessage(value);
            return this;
        }

        public Builder setMessageBytes(ByteString value) {
            copyOnWrite();
            this.instance.setMessageBytes(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            this.instance.clearMessage();
            return this;
        }

        @Override
        public int getCode() {
            return this.instance.getCode();
        }

        public Builder setCode(int value) {
            copyOnWrite();
            this.instance.setCode(value);
            return this;
        }

        public Builder clearCode() {
            copyOnWrite();
            this.instance.clearCode();
            return this;
        }

        private Builder() {
            super(CapsuleExecutionInfo.DEFAULT_INSTANCE);
        }
    }

    private CapsuleExecutionInfo() {
    }

    @Override
    public String getDetails() {
        return this.details_;
    }

    @Override
    public ByteString getDetailsBytes() {
        return ByteString.copyFromUtf8(this.details_);
    }

    /**
     * Null is rejected. Use clearDetails to reset the field instead.
     */
    private void setDetails(String value) {
        if (value != null) {
            this.details_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The bytes are checked as UTF-8 before conversion, so the string field never holds
     * undecodable data.
     */
    private void setDetailsBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.details_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the value held by the default instance, which makes the field count as unset
     * again.
     */
    private void clearDetails() {
        this.details_ = getDefaultInstance().getDetails();
    }

    @Override
    public String getMessage() {
        return this.message_;
    }

    @Override
    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    private void setMessage(String value) {
        if (value != null) {
            this.message_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The same UTF-8 check as setDetailsBytes applies before storing.
     */
    private void setMessageBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.message_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    @Override
    public int getCode() {
        return this.code_;
    }

    private void setCode(int value) {
        this.code_ = value;
    }

    /**
     * Zero is the unset value, so a cleared code is omitted from output.
     */
    private void clearCode() {
        this.code_ = 0;
    }

    /**
     * Only non-empty strings and a non-zero code are written. A negative code is still written
     * because it is not zero.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.details_.isEmpty()) {
            output.writeString(1, getDetails());
        }
        if (!this.message_.isEmpty()) {
            output.writeString(2, getMessage());
        }
        int code = this.code_;
        if (code != 0) {
            output.writeInt32(3, code);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached, with -1 meaning not yet computed. The skip conditions here must match
     * writeTo exactly.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.details_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getDetails());
        }
        if (!this.message_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getMessage());
        }
        int code = this.code_;
        if (code != 0) {
            size2 += CodedOutputStream.computeInt32Size(3, code);
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleExecutionInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static CapsuleExecutionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapsuleExecutionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Handles the lifecycle operations requested by the message runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionInfo();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"details_", "message_", "code_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER ensures a single parser is
                // created.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Frozen before any builder or parser uses it as a template.
        CapsuleExecutionInfo defaultInstance = new CapsuleExecutionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CapsuleExecutionInfo.class, defaultInstance);
    }
}
