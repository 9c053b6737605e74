package com.google.android.apps.messaging.externalapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SearchMessageResult extends GeneratedMessageLite<SearchMessageResult, SearchMessageResult.Builder> implements SearchMessageResultOrBuilder {
    private static final SearchMessageResult DEFAULT_INSTANCE = new SearchMessageResult();
    private static volatile Parser<SearchMessageResult> PARSER;
    public static final int SMS_URI_FIELD_NUMBER = 1;
    private String smsUri_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SearchMessageResult, Builder> implements SearchMessageResultOrBuilder {
        private Builder() {
            super(SearchMessageResult.DEFAULT_INSTANCE);
        }

        @Override
        public String getSmsUri() {
            return this.instance.getSmsUri();
        }

        @Override
        public ByteString getSmsUriBytes() {
            return this.instance.getSmsUriBytes();
        }

        public Builder setSmsUri(String value) {
            copyOnWrite();
            this.instance.setSmsUri(value);
            return this;
        }

        public Builder clearSmsUri() {
            copyOnWrite();
            this.instance.clearSmsUri();
            return this;
        }

        public Builder setSmsUriBytes(ByteString value) {
            copyOnWrite();
            this.instance.setSmsUriBytes(value);
            return this;
        }
    }

    private SearchMessageResult() {
    }

    @Override
    public String getSmsUri() {
        return this.smsUri_;
    }

    @Override
    public ByteString getSmsUriBytes() {
        return ByteString.copyFromUtf8(this.smsUri_);
    }

    private void setSmsUri(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.smsUri_ = value;
    }

    private void clearSmsUri() {
        this.smsUri_ = getDefaultInstance().getSmsUri();
    }

    private void setSmsUriBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.smsUri_ = value.toStringUtf8();
    }

    public static SearchMessageResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMessageResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMessageResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SearchMessageResult prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchMessageResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"smsUri_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SearchMessageResult> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchMessageResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SearchMessageResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SearchMessageResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SearchMessageResult.class, DEFAULT_INSTANCE);
    }
}
