package com.tellerix.protos.healthCheck;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with one oneof-style slot. type_ holds the ConnectionTestRequest when typeCase_ is 1 and
 * is null when typeCase_ is 0. Setters and clearers change both fields together.
 */
public final class HealthCheckRequest extends
        GeneratedMessageLite<HealthCheckRequest, HealthCheckRequest.Builder> implements
        HealthCheckRequestOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int CONNECTIONTESTREQUEST_FIELD_NUMBER = 1;
    private static final HealthCheckRequest DEFAULT_INSTANCE;
    private static volatile Parser<HealthCheckRequest> PARSER;
    private Object type_;
    /**
     * 0 means no case is set, which is the state of DEFAULT_INSTANCE.
     */
    private int typeCase_ = 0;

    public enum TypeCase implements Internal.EnumLite {
        CONNECTIONTESTREQUEST(1),
        TYPE_NOT_SET(0);

        private final int value;

        TypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Zero maps to TYPE_NOT_SET. Any number other than 0 or 1 returns null, so a caller
         * switching on the result must handle null.
         */
        public static TypeCase forNumber(int value) {
            if (value != 0) {
                switch (value) {
                    case 1:
                        return CONNECTIONTESTREQUEST;
                    default:
                        return null;
                }
            }
            return TYPE_NOT_SET;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<HealthCheckRequest, Builder> implements
            HealthCheckRequestOrBuilder {
        /**
         * Every builder starts from the shared empty default. copyOnWrite runs before each
         * mutation so that instance is never changed.
         */
        private Builder() {
            super(HealthCheckRequest.DEFAULT_INSTANCE);
        }

        public TypeCase getTypeCase() {
            return this.instance.getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        public ConnectionTestRequest getConnectionTestRequest() {
            return this.instance.getConnectionTestRequest();
        }

        public Builder setConnectionTestRequest(ConnectionTestRequest value) {
            copyOnWrite();
            this.instance.setConnectionTestRequest(value);
            return this;
        }

        public Builder setConnectionTestRequest(ConnectionTestRequest.Builder builderForValue) {
            copyOnWrite();
            this.instance.setConnectionTestRequest(builderForValue);
            return this;
        }

        public Builder mergeConnectionTestRequest(ConnectionTestRequest value) {
            copyOnWrite();
            this.instance.mergeConnectionTestRequest(value);
            return this;
        }

        public Builder clearConnectionTestRequest() {
            copyOnWrite();
            this.instance.clearConnectionTestRequest();
            return this;
        }
    }

    private HealthCheckRequest() {
    }

    private void setConnectionTestRequest(ConnectionTestRequest value) {
        Objects.requireNonNull(value);
        this.type_ = value;
        this.typeCase_ = 1;
    }

    /**
     * The builder is built at call time, so later edits to builderForValue do not reach this
     * message.
     */
    private void setConnectionTestRequest(ConnectionTestRequest.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 1;
    }

    /**
     * An unset slot, or one holding the shared empty default, is replaced outright. Otherwise the
     * held value is copied into a builder and value's fields are merged over it.
     */
    private void mergeConnectionTestRequest(ConnectionTestRequest value) {
        if (this.typeCase_ != 1 || this.type_ == ConnectionTestRequest.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ConnectionTestRequest.newBuilder((ConnectionTestRequest) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 1;
    }

    /**
     * Clears only when this case is active. clearType below clears whatever case is set.
     */
    private void clearConnectionTestRequest() {
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    public static HealthCheckRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: an unset slot reads as the empty default instance.
     */
    public ConnectionTestRequest getConnectionTestRequest() {
        if (this.typeCase_ == 1) {
            return (ConnectionTestRequest) this.type_;
        }
        return ConnectionTestRequest.getDefaultInstance();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HealthCheckRequest prototype) {
        // Starts from an empty builder and merges prototype in, so edits to the result do not
        // touch prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static HealthCheckRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<HealthCheckRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HealthCheckRequest();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", ConnectionTestRequest.class};
                String info = "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER builds the parser at most once,
                // even when first calls run concurrently.
                if (PARSER == null) {
                    synchronized (HealthCheckRequest.class) {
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
        // DEFAULT_INSTANCE must be assigned before newBuilder or parseFrom can run, since both
        // start from it. It is made immutable because every caller shares it.
        HealthCheckRequest defaultInstance = new HealthCheckRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HealthCheckRequest.class, defaultInstance);
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed. The cache is never reset here, so it relies on the
        // message not changing after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // An unset slot contributes nothing, so an empty message has size 0.
        if (this.typeCase_ == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, (ConnectionTestRequest) this.type_);
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Nothing is written when the slot is unset, matching the size of 0 above.
        if (this.typeCase_ == 1) {
            output.writeMessage(1, (ConnectionTestRequest) this.type_);
        }
        this.unknownFields.writeTo(output);
    }
}
