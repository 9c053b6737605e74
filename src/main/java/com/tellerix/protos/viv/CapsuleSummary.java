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
 * Immutable-style message with six string fields and one boolean. Empty strings and false are
 * never written to the wire, so after a round trip an unset field and one set to its default read
 * back the same.
 */
public final class CapsuleSummary extends GeneratedMessageLite<CapsuleSummary, CapsuleSummary.Builder> implements CapsuleSummaryOrBuilder {
    private int memoizedSerializedSize = -1;
    /**
     * These numbers must match the tags decoded in dynamicMethod and the numbers passed in writeTo
     * and getSerializedSize. Changing one breaks compatibility with data already encoded.
     */
    public static final int DISPLAYNAME_FIELD_NUMBER = 3;
    public static final int FAVORITE_FIELD_NUMBER = 5;
    public static final int ICONURL_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGEURL_FIELD_NUMBER = 7;
    /**
     * Shared prototype for parsing, for new builders and for the values the clear methods restore.
     * The static block freezes it before any caller can reach it.
     */
    private static final CapsuleSummary DEFAULT_INSTANCE = new CapsuleSummary();
    /**
     * Volatile so the unlocked null check in GET_PARSER never sees a partly built parser.
     */
    private static volatile Parser<CapsuleSummary> PARSER = null;
    public static final int QUALIFIEDID_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 6;
    private String displayName_ = "";
    private boolean favorite_;
    private String iconUrl_ = "";
    private String id_ = "";
    private String imageUrl_ = "";
    private String qualifiedId_ = "";
    private String version_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CapsuleSummary.class, DEFAULT_INSTANCE);
    }

    /**
     * Every mutator calls copyOnWrite first, so a message already returned from this builder is
     * not changed by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CapsuleSummary, Builder> implements CapsuleSummaryOrBuilder {
        private Builder() {
            super(CapsuleSummary.DEFAULT_INSTANCE);
        }

        @Override
        public String getId() {
            return this.instance.getId();
        }

        @Override
        public ByteString getIdBytes() {
            return this.instance.getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            this.instance.setId(value);
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setIdBytes(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            this.instance.clearId();
            return this;
        }

        @Override
        public String getQualifiedId() {
            return this.instance.getQualifiedId();
        }

        @Override
        public ByteString getQualifiedIdBytes() {
            return this.instance.getQualifiedIdBytes();
        }

        public Builder setQualifiedId(String value) {
            copyOnWrite();
            this.instance.setQualifiedId(value);
            return this;
        }

        public Builder setQualifiedIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setQualifiedIdBytes(value);
            return this;
        }

        public Builder clearQualifiedId() {
            copyOnWrite();
            this.instance.clearQualifiedId();
            return this;
        }

        @Override
        public String getDisplayName() {
            return this.instance.getDisplayName();
        }

        @Override
        public ByteString getDisplayNameBytes() {
            return this.instance.getDisplayNameBytes();
        }

        public Builder setDisplayName(String value) {
            copyOnWrite();
            this.instance.setDisplayName(value);
            return this;
        }

        public Builder setDisplayNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setDisplayNameBytes(value);
            return this;
        }

        public Builder clearDisplayName() {
            copyOnWrite();
            this.instance.clearDisplayName();
            return this;
        }

        @Override
        public String getIconUrl() {
            return this.instance.getIconUrl();
        }

        @Override
        public ByteString getIconUrlBytes() {
            return this.instance.getIconUrlBytes();
        }

        public Builder setIconUrl(String value) {
            copyOnWrite();
            this.instance.setIconUrl(value);
            return this;
        }

        public Builder setIconUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setIconUrlBytes(value);
            return this;
        }

        public Builder clearIconUrl() {
            copyOnWrite();
            this.instance.clearIconUrl();
            return this;
        }

        @Override
        public boolean getFavorite() {
            return this.instance.getFavorite();
        }

        public Builder setFavorite(boolean value) {
            copyOnWrite();
            this.instance.setFavorite(value);
            return this;
        }

        public Builder clearFavorite() {
            copyOnWrite();
            this.instance.clearFavorite();
            return this;
        }

        @Override
        public String getVersion() {
            return this.instance.getVersion();
        }

        @Override
        public ByteString getVersionBytes() {
            return this.instance.getVersionBytes();
        }

        public Builder setVersion(String value) {
            copyOnWrite();
            this.instance.setVersion(value);
            return this;
        }

        public Builder setVersionBytes(ByteString value) {
            copyOnWrite();
            this.instance.setVersionBytes(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            this.instance.clearVersion();
            return this;
        }

        @Override
        public String getImageUrl() {
            return this.instance.getImageUrl();
        }

        @Override
        public ByteString getImageUrlBytes() {
            return this.instance.getImageUrlBytes();
        }

        public Builder setImageUrl(String value) {
            copyOnWrite();
            this.instance.setImageUrl(value);
            return this;
        }

        public Builder setImageUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setImageUrlBytes(value);
            return this;
        }

        public Builder clearImageUrl() {
            copyOnWrite();
            this.instance.clearImageUrl();
            return this;
        }
    }

    /**
     * Private, so instances only come from DEFAULT_INSTANCE, a builder or a parser.
     */
    private CapsuleSummary() {
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        // Encodes the string again on every call and returns a new ByteString each time.
        return ByteString.copyFromUtf8(this.id_);
    }

    /**
     * Null is rejected with a NullPointerException; an empty string is accepted and then omitted
     * on serialization.
     */
    private void setId(String value) {
        if (value != null) {
            this.id_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIdBytes(ByteString value) {
        if (value != null) {
            // Bytes that are not valid UTF-8 throw here and leave the field unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearId() {
        // Restores the default instance's value, which is the empty string.
        this.id_ = getDefaultInstance().getId();
    }

    @Override
    public String getQualifiedId() {
        return this.qualifiedId_;
    }

    @Override
    public ByteString getQualifiedIdBytes() {
        return ByteString.copyFromUtf8(this.qualifiedId_);
    }

    private void setQualifiedId(String value) {
        if (value != null) {
            this.qualifiedId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setQualifiedIdBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.qualifiedId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearQualifiedId() {
        this.qualifiedId_ = getDefaultInstance().getQualifiedId();
    }

    @Override
    public String getDisplayName() {
        return this.displayName_;
    }

    @Override
    public ByteString getDisplayNameBytes() {
        return ByteString.copyFromUtf8(this.displayName_);
    }

    private void setDisplayName(String value) {
        if (value != null) {
            this.displayName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDisplayNameBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.displayName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearDisplayName() {
        this.displayName_ = getDefaultInstance().getDisplayName();
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl_;
    }

    @Override
    public ByteString getIconUrlBytes() {
        return ByteString.copyFromUtf8(this.iconUrl_);
    }

    private void setIconUrl(String value) {
        if (value != null) {
            this.iconUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIconUrlBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.iconUrl_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearIconUrl() {
        this.iconUrl_ = getDefaultInstance().getIconUrl();
    }

    @Override
    public boolean getFavorite() {
        return this.favorite_;
    }

    private void setFavorite(boolean value) {
        this.favorite_ = value;
    }

    private void clearFavorite() {
        // False is the default, so a cleared flag is not serialized.
        this.favorite_ = false;
    }

    @Override
    public String getVersion() {
        return this.version_;
    }

    @Override
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    private void setVersion(String value) {
        if (value != null) {
            this.version_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setVersionBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.version_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearVersion() {
        this.version_ = getDefaultInstance().getVersion();
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl_;
    }

    @Override
    public ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    private void setImageUrl(String value) {
        if (value != null) {
            this.imageUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setImageUrlBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.imageUrl_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
    }

    /**
     * All parse overloads use DEFAULT_INSTANCE as the prototype. Malformed input throws
     * InvalidProtocolBufferException.
     */
    public static CapsuleSummary parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleSummary parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleSummary parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapsuleSummary parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapsuleSummary parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleSummary parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from a
     * single stream.
     */
    public static CapsuleSummary parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleSummary parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapsuleSummary parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapsuleSummary parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CapsuleSummary prototype) {
        // Starts from an empty builder and merges the prototype in. Only fields with non-default
        // values in the prototype are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CapsuleSummary();
            case GET_MEMOIZED_IS_INITIALIZED:
                // A non-null result means initialized. This message has no required fields, so it
                // always passes.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"id_", "qualifiedId_", "displayName_", "iconUrl_", "favorite_", "version_", "imageUrl_"};
                String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208\u0007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            // Falls through to the shared return of DEFAULT_INSTANCE at the end.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the parser is created at most once, and later calls skip
                // the lock.
                if (PARSER == null) {
                    synchronized (CapsuleSummary.class) {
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.id_.isEmpty()) {
            output.writeString(1, getId());
        }
        if (!this.qualifiedId_.isEmpty()) {
            output.writeString(2, getQualifiedId());
        }
        if (!this.displayName_.isEmpty()) {
            output.writeString(3, getDisplayName());
        }
        if (!this.iconUrl_.isEmpty()) {
            output.writeString(4, getIconUrl());
        }
        if (this.favorite_) {
            output.writeBool(5, this.favorite_);
        }
        if (!this.version_.isEmpty()) {
            output.writeString(6, getVersion());
        }
        if (!this.imageUrl_.isEmpty()) {
            output.writeString(7, getImageUrl());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Any other value is a cached result and is
        // returned without recomputing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.id_.isEmpty()) {
            // The first term can assign directly because size2 is still 0 at this point.
            size2 = 0 + CodedOutputStream.computeStringSize(1, getId());
        }
        if (!this.qualifiedId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getQualifiedId());
        }
        if (!this.displayName_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getDisplayName());
        }
        if (!this.iconUrl_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getIconUrl());
        }
        if (this.favorite_) {
            size2 += CodedOutputStream.computeBoolSize(5, this.favorite_);
        }
        if (!this.version_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getVersion());
        }
        if (!this.imageUrl_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getImageUrl());
        }
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static CapsuleSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapsuleSummary> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
