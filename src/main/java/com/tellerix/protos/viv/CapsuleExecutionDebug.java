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
 * Immutable message with one string field, json (field 1). The constructor is private, so
 * instances come from a Builder or the parseFrom methods. An empty json is both the default and
 * never written, so unset and empty read the same after a round trip.
 */
public final class CapsuleExecutionDebug extends GeneratedMessageLite<CapsuleExecutionDebug, CapsuleExecutionDebug.Builder> implements CapsuleExecutionDebugOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int JSON_FIELD_NUMBER = 1;
    /**
     * Every Builder starts from this shared instance and getDefaultInstance returns it. The static
     * block freezes it, so it must never be changed.
     */
    private static final CapsuleExecutionDebug DEFAULT_INSTANCE = new CapsuleExecutionDebug();
    /**
     * Volatile, so a thread that skips the lock in GET_PARSER still sees a fully built parser.
     */
    private static volatile Parser<CapsuleExecutionDebug> PARSER;
    /**
     * Never null: the setters refuse null and the parser assigns a string, so the isEmpty() calls
     * below cannot throw.
     */
    private String json_ = "";

    /**
     * Started from the shared DEFAULT_INSTANCE. Every setter calls copyOnWrite before touching
     * instance, and any new setter must keep that order.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CapsuleExecutionDebug, Builder> implements CapsuleExecutionDebugOrBuilder {
        private Builder() {
            super(CapsuleExecutionDebug.DEFAULT_INSTANCE);
        }

        @Override
        public String getJson() {
            return this.instance.getJson();
        }

        @Override
        public ByteString getJsonBytes() {
            return this.instance.getJsonBytes();
        }

        public Builder setJson(String value) {
            copyOnWrite();
            this.instance.setJson(value);
            return this;
        }

        public Builder setJsonBytes(ByteString value) {
            copyOnWrite();
            this.instance.setJsonBytes(value);
            return this;
        }

        public Builder clearJson() {
            copyOnWrite();
            this.instance.clearJson();
            return this;
        }
    }

    private CapsuleExecutionDebug() {
    }

    @Override
    public String getJson() {
        return this.json_;
    }

    @Override
    public ByteString getJsonBytes() {
        return ByteString.copyFromUtf8(this.json_);
    }

    /**
     * Null is refused rather than stored because writeTo, getSerializedSize and VISIT all call
     * isEmpty() on this field.
     */
    private void setJson(String value) {
        if (value != null) {
            this.json_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setJsonBytes(ByteString value) {
        if (value != null) {
            // The check runs before the assignment, so if it throws, json_ keeps its old value.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.json_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearJson() {
        // Reads the value from the frozen default instance, so clearing and a fresh builder agree.
        this.json_ = getDefaultInstance().getJson();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The same emptiness test appears in getSerializedSize. The two must change together or
        // the cached size will not match the bytes written.
        if (!this.json_.isEmpty()) {
            output.writeString(1, getJson());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the result is cached, so it must count
        // exactly what writeTo writes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.json_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getJson());
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleExecutionDebug parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionDebug parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleExecutionDebug parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionDebug parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionDebug parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleExecutionDebug parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleExecutionDebug parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleExecutionDebug prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleExecutionDebug();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"json_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked: the outer test skips locking once a parser exists, and the inner
                // test stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (CapsuleExecutionDebug.class) {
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

    public static CapsuleExecutionDebug getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapsuleExecutionDebug> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Static fields initialise in source order, so DEFAULT_INSTANCE already exists here and is
        // frozen before any Builder uses it.
        GeneratedMessageLite.registerDefaultInstance(CapsuleExecutionDebug.class, DEFAULT_INSTANCE);
    }
}
