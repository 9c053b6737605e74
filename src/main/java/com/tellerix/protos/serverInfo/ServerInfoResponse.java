package com.tellerix.protos.serverInfo;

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
import com.google.protobuf.AbstractMessageLite;

/**
 * Message with three string fields, numbered 1 to 3. Empty strings count as unset and are never
 * written.
 */
public  final class ServerInfoResponse extends
        GeneratedMessageLite<ServerInfoResponse, ServerInfoResponse.Builder> implements
        ServerInfoResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    private ServerInfoResponse() {
        // All three fields start as "", so no getter ever returns null.
        serverVersion_ = "";
        protobufDefVersion_ = "";
        commitHash_ = "";
    }
    public static final int SERVERVERSION_FIELD_NUMBER = 1;
    private String serverVersion_;
    /**
     * <code>string serverVersion = 1;</code>
     * @return The serverVersion.
     */
    @Override
    public String getServerVersion() {
        return serverVersion_;
    }
    /**
     * <code>string serverVersion = 1;</code>
     * @return The bytes for serverVersion.
     */
    @Override
    public ByteString
    getServerVersionBytes() {
        return ByteString.copyFromUtf8(serverVersion_);
    }
    /**
     * <code>string serverVersion = 1;</code>
     * @param value The serverVersion to set.
     */
    private void setServerVersion(
            String value) {
        // A null value throws here and leaves the old value in place.
        Objects.requireNonNull(value);

        serverVersion_ = value;
    }
    /**
     * <code>string serverVersion = 1;</code>
     */
    private void clearServerVersion() {

        // Resets the field to the default instance's value, which is "" because that instance
        // comes from the private constructor.
        serverVersion_ = getDefaultInstance().getServerVersion();
    }
    /**
     * <code>string serverVersion = 1;</code>
     * @param value The bytes for serverVersion to set.
     */
    private void setServerVersionBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // The UTF-8 check runs before the assignment, so if it throws, the field keeps its old
        // value.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        serverVersion_ = value.toStringUtf8();
    }

    public static final int PROTOBUFDEFVERSION_FIELD_NUMBER = 2;
    private String protobufDefVersion_;
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @return The protobufDefVersion.
     */
    @Override
    public String getProtobufDefVersion() {
        return protobufDefVersion_;
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @return The bytes for protobufDefVersion.
     */
    @Override
    public ByteString
    getProtobufDefVersionBytes() {
        return ByteString.copyFromUtf8(protobufDefVersion_);
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @param value The protobufDefVersion to set.
     */
    private void setProtobufDefVersion(
            String value) {
        Objects.requireNonNull(value);

        protobufDefVersion_ = value;
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     */
    private void clearProtobufDefVersion() {

        protobufDefVersion_ = getDefaultInstance().getProtobufDefVersion();
    }
    /**
     * <code>string protobufDefVersion = 2;</code>
     * @param value The bytes for protobufDefVersion to set.
     */
    private void setProtobufDefVersionBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // The UTF-8 check comes first; if it throws, the field is left unchanged.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        protobufDefVersion_ = value.toStringUtf8();
    }

    public static final int COMMITHASH_FIELD_NUMBER = 3;
    private String commitHash_;
    /**
     * <code>string commitHash = 3;</code>
     * @return The commitHash.
     */
    @Override
    public String getCommitHash() {
        return commitHash_;
    }
    /**
     * <code>string commitHash = 3;</code>
     * @return The bytes for commitHash.
     */
    @Override
    public ByteString
    getCommitHashBytes() {
        return ByteString.copyFromUtf8(commitHash_);
    }
    /**
     * <code>string commitHash = 3;</code>
     * @param value The commitHash to set.
     */
    private void setCommitHash(
            String value) {
        Objects.requireNonNull(value);

        commitHash_ = value;
    }
    /**
     * <code>string commitHash = 3;</code>
     */
    private void clearCommitHash() {

        commitHash_ = getDefaultInstance().getCommitHash();
    }
    /**
     * <code>string commitHash = 3;</code>
     * @param value The bytes for commitHash to set.
     */
    private void setCommitHashBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // The UTF-8 check comes first; if it throws, the field is left unchanged.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        commitHash_ = value.toStringUtf8();
    }

    /**
     * The skip conditions here must match getSerializedSize exactly, or the cached size will
     * disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty string is skipped, so a field set to "" reads back as "" after a round trip.
        if (!serverVersion_.isEmpty()) {
            output.writeString(1, getServerVersion());
        }
        if (!protobufDefVersion_.isEmpty()) {
            output.writeString(2, getProtobufDefVersion());
        }
        if (!commitHash_.isEmpty()) {
            output.writeString(3, getCommitHash());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until computed, and later calls return the cached sum. Keep
        // the same empty checks as writeTo.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!serverVersion_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, getServerVersion());
        }
        if (!protobufDefVersion_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getProtobufDefVersion());
        }
        if (!commitHash_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getCommitHash());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload uses DEFAULT_INSTANCE as the prototype, which the static block builds
     * and makes immutable first.
     */
    public static ServerInfoResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerInfoResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ServerInfoResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServerInfoResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerInfoResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServerInfoResponse parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ServerInfoResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ServerInfoResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder reads go straight to instance. Writes change instance only through the private
     * setters.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ServerInfoResponse, Builder> implements
            ServerInfoResponseOrBuilder {
        // Construct using com.tellerix.protos.serverInfo.ServerInfoResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string serverVersion = 1;</code>
         * @return The serverVersion.
         */
        @Override
        public String getServerVersion() {
            return instance.getServerVersion();
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @param value The serverVersion to set.
         * @return This builder for chaining.
         */
        public Builder setServerVersion(
                String value) {
            // Every mutating builder method calls copyOnWrite() before it touches instance. New
            // setters should keep that order.
            copyOnWrite();
            instance.setServerVersion(value);
            return this;
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerVersion() {
            copyOnWrite();
            instance.clearServerVersion();
            return this;
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @return The bytes for serverVersion.
         */
        @Override
        public ByteString
        getServerVersionBytes() {
            return instance.getServerVersionBytes();
        }
        /**
         * <code>string serverVersion = 1;</code>
         * @param value The bytes for serverVersion to set.
         * @return This builder for chaining.
         */
        public Builder setServerVersionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setServerVersionBytes(value);
            return this;
        }

        /**
         * <code>string protobufDefVersion = 2;</code>
         * @return The protobufDefVersion.
         */
        @Override
        public String getProtobufDefVersion() {
            return instance.getProtobufDefVersion();
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @param value The protobufDefVersion to set.
         * @return This builder for chaining.
         */
        public Builder setProtobufDefVersion(
                String value) {
            copyOnWrite();
            instance.setProtobufDefVersion(value);
            return this;
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearProtobufDefVersion() {
            copyOnWrite();
            instance.clearProtobufDefVersion();
            return this;
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @return The bytes for protobufDefVersion.
         */
        @Override
        public ByteString
        getProtobufDefVersionBytes() {
            return instance.getProtobufDefVersionBytes();
        }
        /**
         * <code>string protobufDefVersion = 2;</code>
         * @param value The bytes for protobufDefVersion to set.
         * @return This builder for chaining.
         */
        public Builder setProtobufDefVersionBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProtobufDefVersionBytes(value);
            return this;
        }

        /**
         * <code>string commitHash = 3;</code>
         * @return The commitHash.
         */
        @Override
        public String getCommitHash() {
            return instance.getCommitHash();
        }
        /**
         * <code>string commitHash = 3;</code>
         * @param value The commitHash to set.
         * @return This builder for chaining.
         */
        public Builder setCommitHash(
                String value) {
            copyOnWrite();
            instance.setCommitHash(value);
            return this;
        }
        /**
         * <code>string commitHash = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCommitHash() {
            copyOnWrite();
            instance.clearCommitHash();
            return this;
        }
        /**
         * <code>string commitHash = 3;</code>
         * @return The bytes for commitHash.
         */
        @Override
        public ByteString
        getCommitHashBytes() {
            return instance.getCommitHashBytes();
        }
        /**
         * <code>string commitHash = 3;</code>
         * @param value The bytes for commitHash to set.
         * @return This builder for chaining.
         */
        public Builder setCommitHashBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCommitHashBytes(value);
            return this;
        }

    }
    /**
     * No checked exception can leave this method, so stream failures are wrapped in
     * RuntimeException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ServerInfoResponse();
            }
            // No field is checked. Every call returns the same non-null value.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {

                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"serverVersion_", "protobufDefVersion_", "commitHash_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily create the parser with double-checked locking.
                if (PARSER == null) {
                    synchronized (ServerInfoResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ServerInfoResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ServerInfoResponse();
        // Made immutable before any use, because parsing and builders all start from this shared
        // instance.
        GeneratedMessageLite.registerDefaultInstance(ServerInfoResponse.class, DEFAULT_INSTANCE);
    }

    public static ServerInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile, so the unlocked first check in GET_PARSER sees only a fully built parser.
     */
    private static volatile Parser<ServerInfoResponse> PARSER;
    public static Parser<ServerInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
