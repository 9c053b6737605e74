package com.tellerix.protos.viv;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with four optional fields: focusStart (1), focusSize (2), reusePage (3) and json (4).
 * Zero, false and empty values are left out of the serialized form.
 */
public final class HefFocus extends GeneratedMessageLite<HefFocus, HefFocus.Builder> implements HefFocusOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int FOCUSSIZE_FIELD_NUMBER = 2;
    public static final int FOCUSSTART_FIELD_NUMBER = 1;
    public static final int JSON_FIELD_NUMBER = 4;
    public static final int REUSEPAGE_FIELD_NUMBER = 3;
    private static final HefFocus DEFAULT_INSTANCE;
    private static volatile Parser<HefFocus> PARSER;
    private int focusSize_;
    private int focusStart_;
    private String json_ = "";
    private boolean reusePage_;

    /**
     * Every mutator calls copyOnWrite before changing the instance. New setters must keep that
     * order.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<HefFocus, Builder> implements HefFocusOrBuilder {
        @Override
        public int getFocusStart() {
            return this.instance.getFocusStart();
        }

        public Builder setFocusStart(int value) {
            copyOnWrite();
            this.instance.setFocusStart(value);
            return this;
        }

        public Builder clearFocusStart() {
            copyOnWrite();
            this.instance.clearFocusStart();
            return this;
        }

        @Override
        public int getFocusSize() {
            return this.instance.getFocusSize();
        }

        public Builder setFocusSize(int value) {
            copyOnWrite();
            this.instance.setFocusSize(value);
            return this;
        }

        public Builder clearFocusSize() {
            copyOnWrite();
            this.instance.clearFocusSize();
            return this;
        }

        @Override
        public boolean getReusePage() {
            return this.instance.getReusePage();
        }

        public Builder setReusePage(boolean value) {
            copyOnWrite();
            this.instance.setReusePage(value);
            return this;
        }

        public Builder clearReusePage() {
            copyOnWrite();
            this.instance.clearReusePage();
            return this;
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

        public Builder clearJson() {
            copyOnWrite();
            this.instance.clearJson();
            return this;
        }

        public Builder setJsonBytes(ByteString value) {
            copyOnWrite();
            this.instance.setJsonBytes(value);
            return this;
        }

        /**
         * Builders always begin from the shared default instance.
         */
        private Builder() {
            super(HefFocus.DEFAULT_INSTANCE);
        }
    }

    private HefFocus() {}

    private void clearFocusSize() {
        this.focusSize_ = 0;
    }

    private void clearFocusStart() {
        this.focusStart_ = 0;
    }

    private void clearJson() {
        this.json_ = getDefaultInstance().getJson();
    }

    private void clearReusePage() {
        this.reusePage_ = false;
    }

    private void setFocusSize(int value) {
        this.focusSize_ = value;
    }

    private void setFocusStart(int value) {
        this.focusStart_ = value;
    }

    private void setJson(String value) {
        Objects.requireNonNull(value);
        this.json_ = value;
    }

    private void setJsonBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.json_ = value.toStringUtf8();
    }

    private void setReusePage(boolean value) {
        this.reusePage_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HefFocus();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"focusStart_", "focusSize_", "reusePage_", "json_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u0007\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked lazy init. The volatile field lets other threads see the parser
                // only once it is fully constructed.
                if (PARSER == null) {
                    synchronized (HefFocus.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getFocusStart() {
        return this.focusStart_;
    }

    @Override
    public int getFocusSize() {
        return this.focusSize_;
    }

    @Override
    public boolean getReusePage() {
        return this.reusePage_;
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
     * Field order and skip conditions must stay in step with getSerializedSize, because that size
     * is memoized.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        int i = this.focusStart_;
        if (i != 0) {
            output.writeUInt32(1, i);
        }
        i = this.focusSize_;
        if (i != 0) {
            output.writeUInt32(2, i);
        }
        // reusePage is written only when true, so false and absent read back the same.
        boolean reusePage = this.reusePage_;
        if (reusePage) {
            output.writeBool(3, reusePage);
        }
        if (!this.json_.isEmpty()) {
            output.writeString(4, getJson());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. Later calls return the cached value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = this.focusStart_;
        if (i != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, i);
        }
        i = this.focusSize_;
        if (i != 0) {
            size += CodedOutputStream.computeUInt32Size(2, i);
        }
        boolean reusePage = this.reusePage_;
        if (reusePage) {
            size += CodedOutputStream.computeBoolSize(3, reusePage);
        }
        if (!this.json_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getJson());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static HefFocus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HefFocus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HefFocus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HefFocus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HefFocus parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HefFocus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HefFocus parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HefFocus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HefFocus parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HefFocus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype's set fields onto a builder that starts from the default instance.
     */
    public static Builder newBuilder(HefFocus prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static HefFocus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HefFocus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Built and made immutable at class load so builders and the parser share one frozen
        // default.
        HefFocus defaultInstance = new HefFocus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HefFocus.class, defaultInstance);
    }
}
