package com.tellerix.protos.viv;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with one nested scope (field 1) and two flags (fields 2 and 3). Defaults are a null
 * scope and false flags, and none of them is serialized.
 */
public final class CapsuleExecutionFinished extends GeneratedMessageLite<CapsuleExecutionFinished, CapsuleExecutionFinished.Builder> implements CapsuleExecutionFinishedOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int EXECUTIONSCOPE_FIELD_NUMBER = 1;
    private static final CapsuleExecutionFinished DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER. It is volatile so the double-checked locking there publishes a
     * fully built parser.
     */
    private static volatile Parser<CapsuleExecutionFinished> PARSER = null;
    public static final int TRANSACTIONACTIVE_FIELD_NUMBER = 3;
    public static final int TRANSACTIONCURRENT_FIELD_NUMBER = 2;
    private CapsuleExecutionScope executionScope_;
    private boolean transactionActive_;
    private boolean transactionCurrent_;

    /**
     * Mutates a private copy of the message. Each setter calls copyOnWrite first so that messages
     * already built from this builder stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CapsuleExecutionFinished, Builder> implements CapsuleExecutionFinishedOrBuilder {
        private Builder() {
            super(CapsuleExecutionFinished.DEFAULT_INSTANCE);
        }

        @Override
        public CapsuleExecutionScope getExecutionScope() {
            return this.instance.getExecutionScope();
        }

        @Override
        public boolean hasExecutionScope() {
            return this.instance.hasExecutionScope();
        }

        public Builder setExecutionScope(CapsuleExecutionScope value) {
            copyOnWrite();
            this.instance.setExecutionScope(value);
            return this;
        }

        public Builder setExecutionScope(CapsuleExecutionScope.Builder builderForValue) {
            copyOnWrite();
            this.instance.setExecutionScope(builderForValue);
            return this;
        }

        public Builder mergeExecutionScope(CapsuleExecutionScope value) {
            copyOnWrite();
            this.instance.mergeExecutionScope(value);
            return this;
        }

        public Builder clearExecutionScope() {
            copyOnWrite();
            this.instance.clearExecutionScope();
            return this;
        }

        @Override
        public boolean getTransactionCurrent() {
            return this.instance.getTransactionCurrent();
        }

        public Builder setTransactionCurrent(boolean value) {
            copyOnWrite();
            this.instance.setTransactionCurrent(value);
            return this;
        }

        public Builder clearTransactionCurrent() {
            copyOnWrite();
            this.instance.clearTransactionCurrent();
            return this;
        }

        @Override
        public boolean getTransactionActive() {
            return this.instance.getTransactionActive();
        }

        public Builder setTransactionActive(boolean value) {
            copyOnWrite();
            this.instance.setTransactionActive(value);
            return this;
        }

        public Builder clearTransactionActive() {
            copyOnWrite();
            this.instance.clearTransactionActive();
            return this;
        }
    }

    private CapsuleExecutionFinished() {
    }

    /**
     * Never returns null. When the field is unset, the shared default scope is returned, so use
     * hasExecutionScope to tell unset from empty.
     */
    @Override
    public CapsuleExecutionScope getExecutionScope() {
        return this.executionScope_ == null ? CapsuleExecutionScope.getDefaultInstance() : this.executionScope_;
    }

    /**
     * Null is rejected. Use clearExecutionScope to unset the field instead.
     */
    private void setExecutionScope(CapsuleExecutionScope value) {
        if (value != null) {
            this.executionScope_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setExecutionScope(CapsuleExecutionScope.Builder builderForValue) {
        this.executionScope_ = builderForValue.build();
    }

    /**
     * An unset field, or one holding the default scope, is replaced outright. Otherwise the
     * incoming value is merged into the existing one rather than overwriting it.
     */
    private void mergeExecutionScope(CapsuleExecutionScope value) {
        if (this.executionScope_ == null || this.executionScope_ == CapsuleExecutionScope.getDefaultInstance()) {
            this.executionScope_ = value;
        } else {
            this.executionScope_ = CapsuleExecutionScope.newBuilder(this.executionScope_).mergeFrom(value).buildPartial();
        }
    }

    private void clearExecutionScope() {
        this.executionScope_ = null;
    }

    /**
     * True even when the stored scope equals the default, as long as one was set.
     */
    @Override
    public boolean hasExecutionScope() {
        return this.executionScope_ != null;
    }

    @Override
    public boolean getTransactionCurrent() {
        return this.transactionCurrent_;
    }

    private void setTransactionCurrent(boolean value) {
        this.transactionCurrent_ = value;
    }

    private void clearTransactionCurrent() {
        this.transactionCurrent_ = false;
    }

    @Override
    public boolean getTransactionActive() {
        return this.transactionActive_;
    }

    private void setTransactionActive(boolean value) {
        this.transactionActive_ = value;
    }

    private void clearTransactionActive() {
        this.transactionActive_ = false;
    }

    /**
     * Fields at their default are skipped, so a default message writes nothing. Field numbers must
     * match the constants above and the tags read in MERGE_FROM_STREAM.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.executionScope_ != null) {
            output.writeMessage(1, getExecutionScope());
        }
        if (this.transactionCurrent_) {
            output.writeBool(2, this.transactionCurrent_);
        }
        if (this.transactionActive_) {
            output.writeBool(3, this.transactionActive_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The
     * conditions here must mirror writeTo, or the size will disagree with the bytes written.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.executionScope_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getExecutionScope());
        }
        if (this.transactionCurrent_) {
            size2 += CodedOutputStream.computeBoolSize(2, this.transactionCurrent_);
        }
        if (this.transactionActive_) {
            size2 += CodedOutputStream.computeBoolSize(3, this.transactionActive_);
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionFinished parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionFinished parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionFinished parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionFinished parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionFinished parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionFinished parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionFinished parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the immutable default instance, never from a shared mutable one.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleExecutionFinished prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static CapsuleExecutionFinished getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapsuleExecutionFinished> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Handles the lifecycle operations requested by the message runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Every case is keyed by the runtime's request type. Requests not listed throw
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionFinished();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"executionScope_", "transactionCurrent_", "transactionActive_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0007\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking ensures only one parser instance is ever stored.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionFinished.class) {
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
        // The default instance is frozen before use, because builders and parsers all start from
        // it.
        CapsuleExecutionFinished defaultInstance = new CapsuleExecutionFinished();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CapsuleExecutionFinished.class, defaultInstance);
    }
}
