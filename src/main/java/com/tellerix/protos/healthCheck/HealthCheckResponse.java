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
 * Message with one oneof-style slot. type_ holds the ConnectionTestResponse when typeCase_ is 1
 * and is null when typeCase_ is 0. Setters and clearers update both fields together.
 */
public final class HealthCheckResponse extends
        GeneratedMessageLite<HealthCheckResponse, HealthCheckResponse.Builder> implements
        HealthCheckResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int CONNECTIONTESTRESPONSE_FIELD_NUMBER = 1;
    private static final HealthCheckResponse DEFAULT_INSTANCE;
    private static volatile Parser<HealthCheckResponse> PARSER;
    private Object type_;
    /**
     * 0 means no case is set, which is the state of DEFAULT_INSTANCE.
     */
    private int typeCase_ = 0;

    public enum TypeCase implements Internal.EnumLite {
        CONNECTIONTESTRESPONSE(1),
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
         * Zero maps to TYPE_NOT_SET. Numbers other than 0 or 1 yield null rather than a case, so
         * switches on the result must allow for null.
         */
        public static TypeCase forNumber(int value) {
            if (value != 0) {
                switch (value) {
                    case 1:
                        return CONNECTIONTESTRESPONSE;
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
            GeneratedMessageLite.Builder<HealthCheckResponse, Builder> implements
            HealthCheckResponseOrBuilder {
        /**
         * Builders begin from the shared empty default. copyOnWrite before each change keeps that
         * instance untouched.
         */
        private Builder() {
            super(HealthCheckResponse.DEFAULT_INSTANCE);
        }

        public TypeCase getTypeCase() {
            return this.instance.getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            this.instance.clearType();
            return this;
        }

        public ConnectionTestResponse getConnectionTestResponse() {
            return this.instance.getConnectionTestResponse();
        }

        public Builder setConnectionTestResponse(ConnectionTestResponse value) {
            copyOnWrite();
            this.instance.setConnectionTestResponse(value);
            return this;
        }

        public Builder setConnectionTestResponse(ConnectionTestResponse.Builder builderForValue) {
            copyOnWrite();
            this.instance.setConnectionTestResponse(builderForValue);
            return this;
        }

        public Builder mergeConnectionTestResponse(ConnectionTestResponse value) {
            copyOnWrite();
            this.instance.mergeConnectionTestResponse(value);
            return this;
        }

        public Builder clearConnectionTestResponse() {
            copyOnWrite();
            this.instance.clearConnectionTestResponse();
            return this;
        }
    }

    private HealthCheckResponse() {
    }

    private void setConnectionTestResponse(ConnectionTestResponse value) {
        Objects.requireNonNull(value);
        this.type_ = value;
        this.typeCase_ = 1;
    }

    /**
     * builderForValue is built now, so later edits to it are not seen here.
     */
    private void setConnectionTestResponse(ConnectionTestResponse.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 1;
    }

    /**
     * When nothing is set, or the slot still holds the shared empty default, value simply replaces
     * it. Otherwise a copy of the held value has value's fields merged over it.
     */
    private void mergeConnectionTestResponse(ConnectionTestResponse value) {
        if (this.typeCase_ != 1 || this.type_ == ConnectionTestResponse.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ConnectionTestResponse.newBuilder((ConnectionTestResponse) this.type_).mergeFrom(value).buildPartial();
        }
        this.typeCase_ = 1;
    }

    /**
     * Does nothing unless this case is active. clearType resets the slot unconditionally.
     */
    private void clearConnectionTestResponse() {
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

    public static HealthCheckResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never null: when unset, the empty default instance is returned.
     */
    public ConnectionTestResponse getConnectionTestResponse() {
        if (this.typeCase_ == 1) {
            return (ConnectionTestResponse) this.type_;
        }
        return ConnectionTestResponse.getDefaultInstance();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HealthCheckResponse prototype) {
        // Merges prototype into a fresh builder, so changes to the builder leave prototype alone.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static HealthCheckResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HealthCheckResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HealthCheckResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HealthCheckResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HealthCheckResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<HealthCheckResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HealthCheckResponse();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", ConnectionTestResponse.class};
                String info = "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // volatile plus double-checked locking creates PARSER only once, even under
                // concurrent first use.
                if (PARSER == null) {
                    synchronized (HealthCheckResponse.class) {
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
        // DEFAULT_INSTANCE has to exist before builders or parsers are made, as they all start
        // from it. It is made immutable because it is shared.
        HealthCheckResponse defaultInstance = new HealthCheckResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HealthCheckResponse.class, defaultInstance);
    }

    public int getSerializedSize() {
        // -1 means no cached size. The cached value is never cleared here, so the message must not
        // change after this first runs.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // With the slot unset the size stays 0, so an empty message is zero bytes.
        if (this.typeCase_ == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, (ConnectionTestResponse) this.type_);
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // An unset slot writes nothing, in line with its size of 0.
        if (this.typeCase_ == 1) {
            output.writeMessage(1, (ConnectionTestResponse) this.type_);
        }
        this.unknownFields.writeTo(output);
    }
}
