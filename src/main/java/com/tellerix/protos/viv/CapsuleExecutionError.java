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
 * Immutable message with details (field 1), error (field 2) and code (field 3). Empty strings and
 * code 0 are the defaults and are never written, so after a round trip they cannot be told apart
 * from unset fields.
 */
public final class CapsuleExecutionError extends GeneratedMessageLite<CapsuleExecutionError, CapsuleExecutionError.Builder> implements CapsuleExecutionErrorOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * The constants are not in number order, but writeTo emits fields 1, 2, 3 in ascending order.
     */
    public static final int CODE_FIELD_NUMBER = 3;
    public static final int DETAILS_FIELD_NUMBER = 1;
    public static final int ERROR_FIELD_NUMBER = 2;
    private static final CapsuleExecutionError DEFAULT_INSTANCE = new CapsuleExecutionError();
    private static volatile Parser<CapsuleExecutionError> PARSER;
    /**
     * 0 means unset: writeTo and getSerializedSize skip it, and VISIT treats it as absent.
     */
    private int code_;
    /**
     * Never null, like error_: the setters refuse null and parsing assigns a string, so isEmpty()
     * below cannot throw.
     */
    private String details_ = "";
    private String error_ = "";

    /**
     * Started from the shared DEFAULT_INSTANCE. Every setter calls copyOnWrite before touching
     * instance, and any new setter must keep that order.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CapsuleExecutionError, Builder> implements CapsuleExecutionErrorOrBuilder {
        private Builder() {
            super(CapsuleExecutionError.DEFAULT_INSTANCE);
        }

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
        public String getError() {
            return this.instance.getError();
        }

        @Override
        public ByteString getErrorBytes() {
            return this.instance.getErrorBytes();
        }

        public Builder setError(String value) {
            copyOnWrite();
            this.instance.setError(value);
            return this;
        }

        public Builder setErrorBytes(ByteString value) {
            copyOnWrite();
            this.instance.setErrorBytes(value);
            return this;
        }

        public Builder clearError() {
            copyOnWrite();
            this.instance.clearError();
            return this;
        }

        @Override
        public int getCode() {
            return this.instance.getCode();
        }

        /**
         * Any int is accepted, negatives included. Only 0 is treated as unset.
         */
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
    }

    private CapsuleExecutionError() {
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
     * Null is refused because writeTo, getSerializedSize and VISIT call isEmpty() on details_.
     */
    private void setDetails(String value) {
        if (value != null) {
            this.details_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDetailsBytes(ByteString value) {
        if (value != null) {
            // The check runs before the assignment, so if it throws, details_ keeps its old value.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.details_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearDetails() {
        this.details_ = getDefaultInstance().getDetails();
    }

    @Override
    public String getError() {
        return this.error_;
    }

    @Override
    public ByteString getErrorBytes() {
        return ByteString.copyFromUtf8(this.error_);
    }

    /**
     * Null is refused for the same reason as in setDetails: error_ is read with isEmpty() without
     * a null test.
     */
    private void setError(String value) {
        if (value != null) {
            this.error_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setErrorBytes(ByteString value) {
        if (value != null) {
            // The check comes before the assignment, so a failing check leaves error_ unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.error_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearError() {
        this.error_ = getDefaultInstance().getError();
    }

    @Override
    public int getCode() {
        return this.code_;
    }

    private void setCode(int value) {
        this.code_ = value;
    }

    private void clearCode() {
        this.code_ = 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.details_.isEmpty()) {
            output.writeString(1, getDetails());
        }
        if (!this.error_.isEmpty()) {
            output.writeString(2, getError());
        }
        // The three conditions here must match getSerializedSize exactly, or the cached size
        // disagrees with the output.
        int code = this.code_;
        if (code != 0) {
            output.writeInt32(3, code);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the size is cached and returned as is.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.details_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getDetails());
        }
        if (!this.error_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getError());
        }
        int code = this.code_;
        if (code != 0) {
            size2 += CodedOutputStream.computeInt32Size(3, code);
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionError parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionError parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionError parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionError parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionError parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionError parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionError parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionError parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionError parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionError parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleExecutionError prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        CodedInputStream input;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionError();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"details_", "error_", "code_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked: the outer test skips the lock once PARSER is set, and the inner
                // test stops two threads from each creating one. This relies on PARSER being
                // volatile.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionError.class) {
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

    public static CapsuleExecutionError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapsuleExecutionError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // DEFAULT_INSTANCE is assigned earlier in source order, so it is frozen here before any
        // Builder or parser reads it.
        GeneratedMessageLite.registerDefaultInstance(CapsuleExecutionError.class, DEFAULT_INSTANCE);
    }
}
