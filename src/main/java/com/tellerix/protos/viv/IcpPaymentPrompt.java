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
import java.util.Objects;

/**
 * Immutable proto3 message with five string fields numbered 1 to 5. Every field defaults to the
 * empty string, and an empty field is treated as unset: it is never written and never overrides
 * another value during a merge.
 */
public final class IcpPaymentPrompt extends
        GeneratedMessageLite<IcpPaymentPrompt, IcpPaymentPrompt.Builder> implements
        IcpPaymentPromptOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * Fields start as "" rather than null. The emptiness checks in writeTo, getSerializedSize and
     * the merge step call isEmpty() on every field, so they rely on this.
     */
    private IcpPaymentPrompt() {
        sku_ = "";
        capsuleId_ = "";
        title_ = "";
        description_ = "";
        iconUrl_ = "";
    }

    /**
     * On the wire this field's key is (1 << 3) | 2 = 10: field number 1 with the length-delimited
     * wire type. That is why the parse loop matches case 10.
     */
    public static final int SKU_FIELD_NUMBER = 1;
    private String sku_;

    /**
     * <code>string sku = 1;</code>
     *
     * @return The sku.
     */
    @Override
    public String getSku() {
        return sku_;
    }

    /**
     * <code>string sku = 1;</code>
     *
     * @return The bytes for sku.
     */
    @Override
    public ByteString
    getSkuBytes() {
        // Encodes the string again on every call, so each call returns a new ByteString.
        return ByteString.copyFromUtf8(sku_);
    }

    /**
     * <code>string sku = 1;</code>
     *
     * @param Value The sku to set.
     */
    private void setSku(
            String Value) {
        // Null is rejected so that the non-null rule set up in the constructor holds for every
        // field. Clearing is done with clearSku, not by passing null.
        Objects.requireNonNull(Value);

        sku_ = Value;
    }

    /**
     * <code>string sku = 1;</code>
     */
    private void clearSku() {

        // The default instance holds "", so a cleared field is omitted from serialization.
        sku_ = getDefaultInstance().getSku();
    }

    /**
     * <code>string sku = 1;</code>
     *
     * @param Value The bytes for sku to set.
     */
    private void setSkuBytes(
            ByteString Value) {
        Objects.requireNonNull(Value);
        // Invalid UTF-8 throws here, before the assignment, so a rejected value leaves the field
        // unchanged.
        AbstractMessageLite.checkByteStringIsUtf8(Value);

        sku_ = Value.toStringUtf8();
    }

    /**
     * Key (2 << 3) | 2 = 18. The setters, clear and bytes methods below follow the same rules as
     * sku.
     */
    public static final int CAPSULEID_FIELD_NUMBER = 2;
    private String capsuleId_;

    /**
     * <code>string capsuleId = 2;</code>
     *
     * @return The capsuleId.
     */
    @Override
    public String getCapsuleId() {
        return capsuleId_;
    }

    /**
     * <code>string capsuleId = 2;</code>
     *
     * @return The bytes for capsuleId.
     */
    @Override
    public ByteString
    getCapsuleIdBytes() {
        return ByteString.copyFromUtf8(capsuleId_);
    }

    /**
     * <code>string capsuleId = 2;</code>
     *
     * @param Value The capsuleId to set.
     */
    private void setCapsuleId(
            String Value) {
        Objects.requireNonNull(Value);

        capsuleId_ = Value;
    }

    /**
     * <code>string capsuleId = 2;</code>
     */
    private void clearCapsuleId() {

        capsuleId_ = getDefaultInstance().getCapsuleId();
    }

    /**
     * <code>string capsuleId = 2;</code>
     *
     * @param Value The bytes for capsuleId to set.
     */
    private void setCapsuleIdBytes(
            ByteString Value) {
        Objects.requireNonNull(Value);
        AbstractMessageLite.checkByteStringIsUtf8(Value);

        capsuleId_ = Value.toStringUtf8();
    }

    /**
     * Key (3 << 3) | 2 = 26.
     */
    public static final int TITLE_FIELD_NUMBER = 3;
    private String title_;

    /**
     * <code>string title = 3;</code>
     *
     * @return The title.
     */
    @Override
    public String getTitle() {
        return title_;
    }

    /**
     * <code>string title = 3;</code>
     *
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>string title = 3;</code>
     *
     * @param Value The title to set.
     */
    private void setTitle(
            String Value) {
        Objects.requireNonNull(Value);

        title_ = Value;
    }

    /**
     * <code>string title = 3;</code>
     */
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <code>string title = 3;</code>
     *
     * @param Value The bytes for title to set.
     */
    private void setTitleBytes(
            ByteString Value) {
        Objects.requireNonNull(Value);
        AbstractMessageLite.checkByteStringIsUtf8(Value);

        title_ = Value.toStringUtf8();
    }

    /**
     * Key (4 << 3) | 2 = 34.
     */
    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    private String description_;

    /**
     * <code>string description = 4;</code>
     *
     * @return The description.
     */
    @Override
    public String getDescription() {
        return description_;
    }

    /**
     * <code>string description = 4;</code>
     *
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }

    /**
     * <code>string description = 4;</code>
     *
     * @param Value The description to set.
     */
    private void setDescription(
            String Value) {
        Objects.requireNonNull(Value);

        description_ = Value;
    }

    /**
     * <code>string description = 4;</code>
     */
    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    /**
     * <code>string description = 4;</code>
     *
     * @param Value The bytes for description to set.
     */
    private void setDescriptionBytes(
            ByteString Value) {
        Objects.requireNonNull(Value);
        AbstractMessageLite.checkByteStringIsUtf8(Value);

        description_ = Value.toStringUtf8();
    }

    /**
     * Key (5 << 3) | 2 = 42.
     */
    public static final int ICONURL_FIELD_NUMBER = 5;
    private String iconUrl_;

    /**
     * <code>string iconUrl = 5;</code>
     *
     * @return The iconUrl.
     */
    @Override
    public String getIconUrl() {
        return iconUrl_;
    }

    /**
     * <code>string iconUrl = 5;</code>
     *
     * @return The bytes for iconUrl.
     */
    @Override
    public ByteString
    getIconUrlBytes() {
        return ByteString.copyFromUtf8(iconUrl_);
    }

    /**
     * <code>string iconUrl = 5;</code>
     *
     * @param Value The iconUrl to set.
     */
    private void setIconUrl(
            String Value) {
        Objects.requireNonNull(Value);

        iconUrl_ = Value;
    }

    /**
     * <code>string iconUrl = 5;</code>
     */
    private void clearIconUrl() {

        iconUrl_ = getDefaultInstance().getIconUrl();
    }

    /**
     * <code>string iconUrl = 5;</code>
     *
     * @param Value The bytes for iconUrl to set.
     */
    private void setIconUrlBytes(
            ByteString Value) {
        Objects.requireNonNull(Value);
        AbstractMessageLite.checkByteStringIsUtf8(Value);

        iconUrl_ = Value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field-number order and skips empty ones. The emptiness checks
     * must match those in getSerializedSize, or the computed size will not match the bytes
     * written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!sku_.isEmpty()) {
            output.writeString(1, getSku());
        }
        if (!capsuleId_.isEmpty()) {
            output.writeString(2, getCapsuleId());
        }
        if (!title_.isEmpty()) {
            output.writeString(3, getTitle());
        }
        if (!description_.isEmpty()) {
            output.writeString(4, getDescription());
        }
        if (!iconUrl_.isEmpty()) {
            output.writeString(5, getIconUrl());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Any other value is returned
        // without recomputing.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each non-empty field adds one key byte, a length varint and the UTF-8 bytes. For
        // example, sku "abc" adds 1 + 1 + 3 = 5 bytes.
        size = 0;
        if (!sku_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getSku());
        }
        if (!capsuleId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getCapsuleId());
        }
        if (!title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getTitle());
        }
        if (!description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getDescription());
        }
        if (!iconUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getIconUrl());
        }
        size += unknownFields.getSerializedSize();
        // No setter in this class resets the cache. The cached size is correct only while the
        // fields stay unchanged after the first call.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload throws InvalidProtocolBufferException on malformed input. Fields
     * absent from the input stay "".
     */
    public static IcpPaymentPrompt parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IcpPaymentPrompt parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IcpPaymentPrompt parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IcpPaymentPrompt parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IcpPaymentPrompt parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IcpPaymentPrompt parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then only that many bytes, so several messages can share
     * one stream.
     */
    public static IcpPaymentPrompt parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IcpPaymentPrompt parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IcpPaymentPrompt parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IcpPaymentPrompt parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The new builder starts from the default instance, so every field is "".
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Non-empty fields of Prototype are copied into the new builder; empty ones stay "".
     */
    public static Builder newBuilder(IcpPaymentPrompt Prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(Prototype);
    }

    /**
     * Mutates a private copy of the message. Every setter calls copyOnWrite first, so a message
     * already built from this builder does not change.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<IcpPaymentPrompt, Builder> implements
            IcpPaymentPromptOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string sku = 1;</code>
         *
         * @return The sku.
         */
        @Override
        public String getSku() {
            return instance.getSku();
        }

        /**
         * <code>string sku = 1;</code>
         *
         * @return The bytes for sku.
         */
        @Override
        public ByteString
        getSkuBytes() {
            return instance.getSkuBytes();
        }

        /**
         * <code>string sku = 1;</code>
         *
         * @param Value The sku to set.
         * @return This builder for chaining.
         */
        public Builder setSku(
                String Value) {
            // Must come before the mutation. Otherwise the change could reach an instance already
            // returned by build().
            copyOnWrite();
            instance.setSku(Value);
            return this;
        }

        /**
         * <code>string sku = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSku() {
            copyOnWrite();
            instance.clearSku();
            return this;
        }

        /**
         * <code>string sku = 1;</code>
         *
         * @param Value The bytes for sku to set.
         * @return This builder for chaining.
         */
        public Builder setSkuBytes(
                ByteString Value) {
            copyOnWrite();
            instance.setSkuBytes(Value);
            return this;
        }


        /**
         * <code>string capsuleId = 2;</code>
         *
         * @return The capsuleId.
         */
        @Override
        public String getCapsuleId() {
            return instance.getCapsuleId();
        }

        /**
         * <code>string capsuleId = 2;</code>
         *
         * @return The bytes for capsuleId.
         */
        @Override
        public ByteString
        getCapsuleIdBytes() {
            return instance.getCapsuleIdBytes();
        }

        /**
         * <code>string capsuleId = 2;</code>
         *
         * @param Value The capsuleId to set.
         * @return This builder for chaining.
         */
        public Builder setCapsuleId(
                String Value) {
            copyOnWrite();
            instance.setCapsuleId(Value);
            return this;
        }

        /**
         * <code>string capsuleId = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCapsuleId() {
            copyOnWrite();
            instance.clearCapsuleId();
            return this;
        }

        /**
         * <code>string capsuleId = 2;</code>
         *
         * @param Value The bytes for capsuleId to set.
         * @return This builder for chaining.
         */
        public Builder setCapsuleIdBytes(
                ByteString Value) {
            copyOnWrite();
            instance.setCapsuleIdBytes(Value);
            return this;
        }


        /**
         * <code>string title = 3;</code>
         *
         * @return The title.
         */
        @Override
        public String getTitle() {
            return instance.getTitle();
        }

        /**
         * <code>string title = 3;</code>
         *
         * @return The bytes for title.
         */
        @Override
        public ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }

        /**
         * <code>string title = 3;</code>
         *
         * @param Value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String Value) {
            copyOnWrite();
            instance.setTitle(Value);
            return this;
        }

        /**
         * <code>string title = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }

        /**
         * <code>string title = 3;</code>
         *
         * @param Value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString Value) {
            copyOnWrite();
            instance.setTitleBytes(Value);
            return this;
        }


        /**
         * <code>string description = 4;</code>
         *
         * @return The description.
         */
        @Override
        public String getDescription() {
            return instance.getDescription();
        }

        /**
         * <code>string description = 4;</code>
         *
         * @return The bytes for description.
         */
        @Override
        public ByteString
        getDescriptionBytes() {
            return instance.getDescriptionBytes();
        }

        /**
         * <code>string description = 4;</code>
         *
         * @param Value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String Value) {
            copyOnWrite();
            instance.setDescription(Value);
            return this;
        }

        /**
         * <code>string description = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDescription() {
            copyOnWrite();
            instance.clearDescription();
            return this;
        }

        /**
         * <code>string description = 4;</code>
         *
         * @param Value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString Value) {
            copyOnWrite();
            instance.setDescriptionBytes(Value);
            return this;
        }


        /**
         * <code>string iconUrl = 5;</code>
         *
         * @return The iconUrl.
         */
        @Override
        public String getIconUrl() {
            return instance.getIconUrl();
        }

        /**
         * <code>string iconUrl = 5;</code>
         *
         * @return The bytes for iconUrl.
         */
        @Override
        public ByteString
        getIconUrlBytes() {
            return instance.getIconUrlBytes();
        }

        /**
         * <code>string iconUrl = 5;</code>
         *
         * @param Value The iconUrl to set.
         * @return This builder for chaining.
         */
        public Builder setIconUrl(
                String Value) {
            copyOnWrite();
            instance.setIconUrl(Value);
            return this;
        }

        /**
         * <code>string iconUrl = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIconUrl() {
            copyOnWrite();
            instance.clearIconUrl();
            return this;
        }

        /**
         * <code>string iconUrl = 5;</code>
         *
         * @param Value The bytes for iconUrl to set.
         * @return This builder for chaining.
         */
        public Builder setIconUrlBytes(
                ByteString Value) {
            copyOnWrite();
            instance.setIconUrlBytes(Value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke MethodToInvoke,
            Object Arg0, Object Arg1) {
        // Single entry point the protobuf-lite runtime uses for construction, merging, parsing and
        // parser lookup. Any operation without a case falls through to the exception at the end.
        switch (MethodToInvoke) {
            // A fresh mutable instance with all fields "". Parsing and builders fill it in.
            case NEW_MUTABLE_INSTANCE: {
                return new IcpPaymentPrompt();
            }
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
                Object[] objects = new Object[] {"sku_", "capsuleId_", "title_", "description_", "iconUrl_"};
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. The volatile field is read once into a local, and the
                // lock is taken only while no parser exists, so at most one parser is published.
                Parser<IcpPaymentPrompt> PARSER = IcpPaymentPrompt.PARSER;
                if (PARSER == null) {
                    synchronized (IcpPaymentPrompt.class) {
                        PARSER = IcpPaymentPrompt.PARSER;
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<IcpPaymentPrompt>(
                                            DEFAULT_INSTANCE);
                            IcpPaymentPrompt.PARSER = PARSER;
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Shared, immutable instance. It serves as the parse prototype, the builder seed and the
     * source of every field's default.
     */
    private static final IcpPaymentPrompt DEFAULT_INSTANCE;

    static {
        // Must run before any parseFrom, newBuilder or clear call, since all of them read
        // DEFAULT_INSTANCE.
        IcpPaymentPrompt DefaultInstance = new IcpPaymentPrompt();
        DEFAULT_INSTANCE = DefaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IcpPaymentPrompt.class, DEFAULT_INSTANCE);
    }

    public static IcpPaymentPrompt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a parser published under the lock in GET_PARSER is seen fully built by
     * threads that skip the lock.
     */
    private volatile static Parser<IcpPaymentPrompt> PARSER;

    /**
     * Returns the same lazily created parser as the GET_PARSER case.
     */
    public static Parser<IcpPaymentPrompt> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
