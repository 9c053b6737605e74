package com.tellerix.protos.analytics;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import com.google.protobuf.AbstractMessageLite;

/**
 * Message with field 1 ok (bool) and field 2 analyticsReqId (string). Fields that hold their
 * default (false or empty) are skipped by sizing and writing, so an all-default message serializes
 * to zero bytes.
 */
public final class AnalyticsResponse extends GeneratedMessageLite<AnalyticsResponse, AnalyticsResponse.Builder> implements AnalyticsResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int ANALYTICSREQID_FIELD_NUMBER = 2;
    private static final AnalyticsResponse DEFAULT_INSTANCE = new AnalyticsResponse();
    public static final int OK_FIELD_NUMBER = 1;
    /**
     * Volatile, so that threads which skip the lock in GET_PARSER see the parser fully built once
     * it is assigned.
     */
    private static volatile Parser<AnalyticsResponse> PARSER;
    private String analyticsReqId_ = "";
    private boolean ok_;

    private AnalyticsResponse() {
    }

    private void clearAnalyticsReqId() {
        // Resets to whatever the default instance holds, so a cleared field matches a fresh
        // message.
        this.analyticsReqId_ = getDefaultInstance().getAnalyticsReqId();
    }

    private void clearOk() {
        this.ok_ = false;
    }

    public static AnalyticsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AnalyticsResponse analyticsResponse) {
        // Copies the given message's fields onto a builder seeded from the shared default
        // instance.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(analyticsResponse);
    }

    public static AnalyticsResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnalyticsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnalyticsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnalyticsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<AnalyticsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Null is rejected so analyticsReqId_ is never null. The isEmpty() calls in sizing, writing
     * and merging rely on that.
     */
    private void setAnalyticsReqId(String value) {
        if (value != null) {
            this.analyticsReqId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAnalyticsReqIdBytes(ByteString value) {
        if (value != null) {
            // The field is assigned only after this check returns, so a check that throws leaves
            // the old value in place.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.analyticsReqId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setOk(boolean value) {
        this.ok_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnalyticsResponse();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"ok_", "analyticsReqId_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The second null test under the class lock means only one parser is created even
                // when threads race here.
                if (PARSER == null) {
                    synchronized (AnalyticsResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getAnalyticsReqId() {
        return this.analyticsReqId_;
    }

    @Override
    public ByteString getAnalyticsReqIdBytes() {
        return ByteString.copyFromUtf8(this.analyticsReqId_);
    }

    @Override
    public boolean getOk() {
        return this.ok_;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Any other value is returned as
        // cached, so the fields must not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int totalSize = 0;
        boolean ok = this.ok_;
        if (ok) {
            // Uses the same skip conditions as writeTo. The two must stay in step, or the reported
            // size will not match the bytes written.
            totalSize = 0 + CodedOutputStream.computeBoolSize(1, ok);
        }
        if (!this.analyticsReqId_.isEmpty()) {
            totalSize += CodedOutputStream.computeStringSize(2, getAnalyticsReqId());
        }
        totalSize += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean ok = this.ok_;
        if (ok) {
            output.writeBool(1, ok);
        }
        if (!this.analyticsReqId_.isEmpty()) {
            output.writeString(2, getAnalyticsReqId());
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Every mutator calls copyOnWrite() before touching this.instance, which starts out as the
     * shared DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AnalyticsResponse, Builder> implements AnalyticsResponseOrBuilder {
        private Builder() {
            super(AnalyticsResponse.DEFAULT_INSTANCE);
        }

        public Builder clearAnalyticsReqId() {
            copyOnWrite();
            this.instance.clearAnalyticsReqId();
            return this;
        }

        public Builder clearOk() {
            copyOnWrite();
            this.instance.clearOk();
            return this;
        }

        @Override
        public String getAnalyticsReqId() {
            return this.instance.getAnalyticsReqId();
        }

        @Override
        public ByteString getAnalyticsReqIdBytes() {
            return this.instance.getAnalyticsReqIdBytes();
        }

        @Override
        public boolean getOk() {
            return this.instance.getOk();
        }

        public Builder setAnalyticsReqId(String value) {
            copyOnWrite();
            this.instance.setAnalyticsReqId(value);
            return this;
        }

        public Builder setAnalyticsReqIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAnalyticsReqIdBytes(value);
            return this;
        }

        public Builder setOk(boolean value) {
            copyOnWrite();
            this.instance.setOk(value);
            return this;
        }
    }

    static {
        // Runs after the field initializer has created DEFAULT_INSTANCE. That instance is shared
        // by newBuilder, parser() and every Builder.
        GeneratedMessageLite.registerDefaultInstance(AnalyticsResponse.class, DEFAULT_INSTANCE);
    }
}
