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
 * Message with two fields: requestId (field 1) and requestIdStr (field 2). A field at its default,
 * 0 or the empty string, is neither written nor counted, so it reads back the same as one never
 * set.
 */
public final class DeletePage extends
        GeneratedMessageLite<DeletePage, DeletePage.Builder> implements
        DeletePageOrBuilder {
    private int memoizedSerializedSize = -1;
    private DeletePage() {
        // Starts non-null so the isEmpty() checks in writeTo, getSerializedSize and VISIT never
        // see null. It is also the value clearRequestIdStr restores from the default instance.
        requestIdStr_ = "";
    }
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private long requestId_;
    @Override
    public long getRequestId() {
        return requestId_;
    }
    private void setRequestId(long value) {

        requestId_ = value;
    }
    private void clearRequestId() {

        requestId_ = 0L;
    }

    public static final int REQUESTIDSTR_FIELD_NUMBER = 2;
    private String requestIdStr_;
    /**
     * <code>string requestIdStr = 2;</code>
     */
    @Override
    public String getRequestIdStr() {
        return requestIdStr_;
    }
    /**
     * <code>string requestIdStr = 2;</code>
     */
    @Override
    public ByteString
        getRequestIdStrBytes() {
        // Encodes the string afresh on each call; no byte form is kept.
        return ByteString.copyFromUtf8(requestIdStr_);
    }
    /**
     * <code>string requestIdStr = 2;</code>
     */
    private void setRequestIdStr(
            String value) {
        // Null is rejected here, which keeps requestIdStr_ non-null for every isEmpty() check.
        Objects.requireNonNull(value);

        requestIdStr_ = value;
    }
    /**
     * <code>string requestIdStr = 2;</code>
     */
    private void clearRequestIdStr() {

        // Restores the empty string the default instance was built with in the constructor.
        requestIdStr_ = getDefaultInstance().getRequestIdStr();
    }
    /**
     * <code>string requestIdStr = 2;</code>
     */
    private void setRequestIdStrBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        // Bytes that are not valid UTF-8 throw here, before the field is assigned, so the old
        // value stays.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        requestIdStr_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Zero is skipped, so a message with both fields at their defaults writes no bytes at all.
        // Fields are written in field-number order.
        if (requestId_ != 0L) {
            output.writeUInt64(1, requestId_);
        }
        if (!requestIdStr_.isEmpty()) {
            output.writeString(2, getRequestIdStr());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the cached size is returned, so the
        // conditions below must match writeTo exactly or the size will not match the bytes
        // written.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (requestId_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(1, requestId_);
        }
        if (!requestIdStr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getRequestIdStr());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static DeletePage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeletePage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeletePage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeletePage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeletePage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeletePage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, as writeDelimitedTo produces.
     */
    public static DeletePage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeletePage parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeletePage parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeletePage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeletePage prototype) {
        // Only fields of prototype that are nonzero or nonempty replace the defaults, following
        // the VISIT merge rules.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter calls copyOnWrite first, so the builder edits its own copy and never a message
     * it has already returned.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeletePage, Builder> implements
            DeletePageOrBuilder {
        // Construct using com.tellerix.protos.viv.DeletePage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getRequestId() {
            return instance.getRequestId();
        }
        public Builder setRequestId(long value) {
            copyOnWrite();
            instance.setRequestId(value);
            return this;
        }
        public Builder clearRequestId() {
            copyOnWrite();
            instance.clearRequestId();
            return this;
        }

        /**
         * <code>string requestIdStr = 2;</code>
         */
        @Override
        public String getRequestIdStr() {
            return instance.getRequestIdStr();
        }
        /**
         * <code>string requestIdStr = 2;</code>
         */
        @Override
        public ByteString
            getRequestIdStrBytes() {
            return instance.getRequestIdStrBytes();
        }
        /**
         * <code>string requestIdStr = 2;</code>
         */
        public Builder setRequestIdStr(
                String value) {
            copyOnWrite();
            instance.setRequestIdStr(value);
            return this;
        }
        /**
         * <code>string requestIdStr = 2;</code>
         */
        public Builder clearRequestIdStr() {
            copyOnWrite();
            instance.clearRequestIdStr();
            return this;
        }
        /**
         * <code>string requestIdStr = 2;</code>
         */
        public Builder setRequestIdStrBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRequestIdStrBytes(value);
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeletePage();
            }
            // No field is required, so this answers without looking at any field.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // The only fields are a long and a String, so there is nothing to freeze.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"requestId_", "requestIdStr_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking; PARSER is volatile, so a parser created inside the lock
                // is seen fully built by other threads.
                if (PARSER == null) {
                    synchronized (DeletePage.class) {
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


    private static final DeletePage DEFAULT_INSTANCE;
    static {
        DeletePage defaultInstance = new DeletePage();
        DEFAULT_INSTANCE = defaultInstance;
        // Frozen once built. It is shared by every parseFrom and newBuilder call and read by
        // clearRequestIdStr.
        GeneratedMessageLite.registerDefaultInstance(DeletePage.class, defaultInstance);
    }

    public static DeletePage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeletePage> PARSER;

    public static Parser<DeletePage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
