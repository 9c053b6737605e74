package com.google.android.apps.messaging.externalapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SearchMessageResponse extends GeneratedMessageLite<SearchMessageResponse, SearchMessageResponse.Builder> implements MessageLiteOrBuilder {
    public static final int SEARCH_MESSAGE_RESULTS_FIELD_NUMBER = 1;
    private static final SearchMessageResponse DEFAULT_INSTANCE = new SearchMessageResponse();
    private static volatile Parser<SearchMessageResponse> PARSER;
    private Internal.ProtobufList<SearchMessageResult> searchMessageResults_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<SearchMessageResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SearchMessageResponse.DEFAULT_INSTANCE);
        }

        public List<SearchMessageResult> getSearchMessageResultsList() {
            return Collections.unmodifiableList(this.instance.getSearchMessageResultsList());
        }

        public int getSearchMessageResultsCount() {
            return this.instance.getSearchMessageResultsCount();
        }

        public SearchMessageResult getSearchMessageResults(int index) {
            return this.instance.getSearchMessageResults(index);
        }

        public Builder setSearchMessageResults(int index, SearchMessageResult value) {
            copyOnWrite();
            this.instance.setSearchMessageResults(index, value);
            return this;
        }

        public Builder setSearchMessageResults(int index, SearchMessageResult.Builder builderForValue) {
            copyOnWrite();
            this.instance.setSearchMessageResults(index, builderForValue.build());
            return this;
        }

        public Builder addSearchMessageResults(SearchMessageResult value) {
            copyOnWrite();
            this.instance.addSearchMessageResults(value);
            return this;
        }

        public Builder addSearchMessageResults(int index, SearchMessageResult value) {
            copyOnWrite();
            this.instance.addSearchMessageResults(index, value);
            return this;
        }

        public Builder addSearchMessageResults(SearchMessageResult.Builder builderForValue) {
            copyOnWrite();
            this.instance.addSearchMessageResults(builderForValue.build());
            return this;
        }

        public Builder addSearchMessageResults(int index, SearchMessageResult.Builder builderForValue) {
            copyOnWrite();
            this.instance.addSearchMessageResults(index, builderForValue.build());
            return this;
        }

        public Builder addAllSearchMessageResults(Iterable<? extends SearchMessageResult> values) {
            copyOnWrite();
            this.instance.addAllSearchMessageResults(values);
            return this;
        }

        public Builder clearSearchMessageResults() {
            copyOnWrite();
            this.instance.clearSearchMessageResults();
            return this;
        }

        public Builder removeSearchMessageResults(int index) {
            copyOnWrite();
            this.instance.removeSearchMessageResults(index);
            return this;
        }
    }

    private SearchMessageResponse() {
    }

    public List<SearchMessageResult> getSearchMessageResultsList() {
        return this.searchMessageResults_;
    }

    public List<? extends SearchMessageResultOrBuilder> getSearchMessageResultsOrBuilderList() {
        return this.searchMessageResults_;
    }

    public int getSearchMessageResultsCount() {
        return this.searchMessageResults_.size();
    }

    public SearchMessageResult getSearchMessageResults(int index) {
        return this.searchMessageResults_.get(index);
    }

    public SearchMessageResultOrBuilder getSearchMessageResultsOrBuilder(int index) {
        return (SearchMessageResultOrBuilder) this.searchMessageResults_.get(index);
    }

    // Replaces a shared immutable list with a mutable copy before any write.
    private void ensureSearchMessageResultsIsMutable() {
        Internal.ProtobufList<SearchMessageResult> tmp = this.searchMessageResults_;
        if (!tmp.isModifiable()) {
            this.searchMessageResults_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSearchMessageResults(int index, SearchMessageResult value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSearchMessageResultsIsMutable();
        this.searchMessageResults_.set(index, value);
    }

    private void addSearchMessageResults(SearchMessageResult value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSearchMessageResultsIsMutable();
        this.searchMessageResults_.add(value);
    }

    private void addSearchMessageResults(int index, SearchMessageResult value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSearchMessageResultsIsMutable();
        this.searchMessageResults_.add(index, value);
    }

    private void addAllSearchMessageResults(Iterable<? extends SearchMessageResult> values) {
        ensureSearchMessageResultsIsMutable();
        AbstractMessageLite.addAll(values, this.searchMessageResults_);
    }

    private void clearSearchMessageResults() {
        this.searchMessageResults_ = emptyProtobufList();
    }

    private void removeSearchMessageResults(int index) {
        ensureSearchMessageResultsIsMutable();
        this.searchMessageResults_.remove(index);
    }

    public static SearchMessageResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchMessageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SearchMessageResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMessageResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SearchMessageResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchMessageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SearchMessageResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchMessageResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"searchMessageResults_", SearchMessageResult.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SearchMessageResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchMessageResponse.class) {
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

    public static SearchMessageResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SearchMessageResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SearchMessageResponse.class, DEFAULT_INSTANCE);
    }
}
