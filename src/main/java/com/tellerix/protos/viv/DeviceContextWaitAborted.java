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
 * A wait has been aborted
 */
public final class DeviceContextWaitAborted extends
        GeneratedMessageLite<DeviceContextWaitAborted, DeviceContextWaitAborted.Builder> implements
        DeviceContextWaitAbortedOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Starts non-null so the isEmpty() checks in writeTo, getSerializedSize and VISIT never see
     * null. clearMessage restores this value from the default instance.
     */
    private DeviceContextWaitAborted() {
        message_ = "";
    }
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private String message_;
    /**
     * <code>string message = 1;</code>
     */
    @Override
    public String getMessage() {
        return message_;
    }
    /**
     * <code>string message = 1;</code>
     */
    @Override
    public ByteString
        getMessageBytes() {
        // Encodes the string afresh on each call; no byte form is kept.
        return ByteString.copyFromUtf8(message_);
    }
    /**
     * <code>string message = 1;</code>
     */
    private void setMessage(
            String value) {
        // Null is rejected here, which keeps message_ non-null for every isEmpty() check.
        Objects.requireNonNull(value);

        message_ = value;
    }
    /**
     * <code>string message = 1;</code>
     */
    private void clearMessage() {

        // Restores the empty string the default instance was built with in the constructor.
        message_ = getDefaultInstance().getMessage();
    }
    /**
     * <code>string message = 1;</code>
     */
    private void setMessageBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // Bytes that are not valid UTF-8 throw here, before the field is assigned, so the old
        // message stays.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty message is skipped, so a default instance writes no bytes at all.
        if (!message_.isEmpty()) {
            output.writeString(1, getMessage());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cached size is returned afterwards, so the skip rule
        // below must match writeTo.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!message_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getMessage());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static DeviceContextWaitAborted parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceContextWaitAborted parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceContextWaitAborted parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceContextWaitAborted parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceContextWaitAborted parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceContextWaitAborted parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, as writeDelimitedTo produces.
     */
    public static DeviceContextWaitAborted parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceContextWaitAborted parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceContextWaitAborted parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceContextWaitAborted parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceContextWaitAborted prototype) {
        // Only a nonempty message in prototype replaces the default empty string.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A wait has been aborted
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceContextWaitAborted, Builder> implements
            DeviceContextWaitAbortedOrBuilder {
        // Construct using com.tellerix.protos.viv.DeviceContextWaitAborted.newBuilder()
        private Builder() {
            // Setters call copyOnWrite first, so the builder never edits a message it has already
            // returned.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string message = 1;</code>
         */
        @Override
        public String getMessage() {
            return instance.getMessage();
        }
        /**
         * <code>string message = 1;</code>
         */
        @Override
        public ByteString
            getMessageBytes() {
            return instance.getMessageBytes();
        }
        /**
         * <code>string message = 1;</code>
         */
        public Builder setMessage(
                String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }
        /**
         * <code>string message = 1;</code>
         */
        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
        }
        /**
         * <code>string message = 1;</code>
         */
        public Builder setMessageBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMessageBytes(value);
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceContextWaitAborted();
            }
            // No field is required, so this answers without looking at any field.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // The only field is a String, so there is nothing to freeze.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"message_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking; the volatile PARSER is created once and then shared.
                if (PARSER == null) {
                    synchronized (DeviceContextWaitAborted.class) {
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


    private static final DeviceContextWaitAborted DEFAULT_INSTANCE;
    static {
        DeviceContextWaitAborted defaultInstance = new DeviceContextWaitAborted();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen once built. It is shared by every parseFrom and newBuilder call and read by
        // clearMessage.
        GeneratedMessageLite.registerDefaultInstance(DeviceContextWaitAborted.class, defaultInstance);
    }

    public static DeviceContextWaitAborted getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceContextWaitAborted> PARSER;

    public static Parser<DeviceContextWaitAborted> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
