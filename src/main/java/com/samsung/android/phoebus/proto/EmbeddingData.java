package com.samsung.android.phoebus.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class EmbeddingData extends GeneratedMessageLite<EmbeddingData, EmbeddingData.Builder> implements EmbeddingDataOrBuilder {
    private static final EmbeddingData DEFAULT_INSTANCE = new EmbeddingData();
    public static final int DATA_FIELD_NUMBER = 2;
    public static final int LENGTH_FIELD_NUMBER = 1;
    private static volatile Parser<EmbeddingData> PARSER = null;
    private int dataMemoizedSerializedSize = -1;
    private Internal.FloatList data_ = emptyFloatList();
    private int length_;

    public static final class Builder extends GeneratedMessageLite.Builder<EmbeddingData, Builder> implements EmbeddingDataOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(EmbeddingData.DEFAULT_INSTANCE);
        }

        @Override
        public int getLength() {
            return this.instance.getLength();
        }

        public Builder setLength(int value) {
            copyOnWrite();
            EmbeddingData.assignLength(this.instance, value);
            return this;
        }

        public Builder clearLength() {
            copyOnWrite();
            EmbeddingData.resetLength(this.instance);
            return this;
        }

        @Override
        public List<Float> getDataList() {
            return Collections.unmodifiableList(this.instance.getDataList());
        }

        @Override
        public int getDataCount() {
            return this.instance.getDataCount();
        }

        @Override
        public float getData(int index) {
            return this.instance.getData(index);
        }

        public Builder setData(int index, float value) {
            copyOnWrite();
            EmbeddingData.assignData(this.instance, index, value);
            return this;
        }

        public Builder addData(float value) {
            copyOnWrite();
            EmbeddingData.appendData(this.instance, value);
            return this;
        }

        public Builder addAllData(Iterable<? extends Float> values) {
            copyOnWrite();
            EmbeddingData.appendAllData(this.instance, values);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            EmbeddingData.resetData(this.instance);
            return this;
        }
    }

    private EmbeddingData() {
    }

    @Override
    public int getLength() {
        return this.length_;
    }

    private void setLength(int value) {
        this.length_ = value;
    }

    private void clearLength() {
        this.length_ = 0;
    }

    @Override
    public List<Float> getDataList() {
        return this.data_;
    }

    @Override
    public int getDataCount() {
        return this.data_.size();
    }

    @Override
    public float getData(int index) {
        return this.data_.getFloat(index);
    }

    private void ensureDataIsMutable() {
        if (!this.data_.isModifiable()) {
            this.data_ = GeneratedMessageLite.mutableCopy(this.data_);
        }
    }

    private void setData(int index, float value) {
        ensureDataIsMutable();
        this.data_.setFloat(index, value);
    }

    private void addData(float value) {
        ensureDataIsMutable();
        this.data_.addFloat(value);
    }

    private void addAllData(Iterable<? extends Float> values) {
        ensureDataIsMutable();
        AbstractMessageLite.addAll(values, this.data_);
    }

    private void clearData() {
        this.data_ = emptyFloatList();
    }

    public static EmbeddingData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmbeddingData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmbeddingData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmbeddingData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmbeddingData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmbeddingData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmbeddingData parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmbeddingData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmbeddingData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EmbeddingData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmbeddingData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmbeddingData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EmbeddingData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmbeddingData();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002$", new Object[]{"length_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EmbeddingData> parser = PARSER;
                if (parser == null) {
                    synchronized (EmbeddingData.class) {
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

    public static EmbeddingData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EmbeddingData.class, DEFAULT_INSTANCE);
    }

    public static EmbeddingData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignLength(EmbeddingData instance, int value) {
        instance.setLength(value);
    }

    public static void resetLength(EmbeddingData instance) {
        instance.clearLength();
    }

    public static void assignData(EmbeddingData instance, int index, float value) {
        instance.setData(index, value);
    }

    public static void appendData(EmbeddingData instance, float value) {
        instance.addData(value);
    }

    public static void appendAllData(EmbeddingData instance, Iterable<? extends Float> values) {
        instance.addAllData(values);
    }

    public static void resetData(EmbeddingData instance) {
        instance.clearData();
    }
}
