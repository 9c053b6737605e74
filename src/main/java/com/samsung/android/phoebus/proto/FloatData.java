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

public final class FloatData extends GeneratedMessageLite<FloatData, FloatData.Builder> implements FloatDataOrBuilder {
    private static final FloatData DEFAULT_INSTANCE = new FloatData();
    public static final int DATA_FIELD_NUMBER = 1;
    private static volatile Parser<FloatData> PARSER = null;
    private int dataMemoizedSerializedSize = -1;
    private Internal.FloatList data_ = emptyFloatList();

    public static final class Builder extends GeneratedMessageLite.Builder<FloatData, Builder> implements FloatDataOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(FloatData.DEFAULT_INSTANCE);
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
            FloatData.assignData(this.instance, index, value);
            return this;
        }

        public Builder addData(float value) {
            copyOnWrite();
            FloatData.appendData(this.instance, value);
            return this;
        }

        public Builder addAllData(Iterable<? extends Float> values) {
            copyOnWrite();
            FloatData.appendAllData(this.instance, values);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            FloatData.resetData(this.instance);
            return this;
        }
    }

    private FloatData() {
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

    public static FloatData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FloatData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FloatData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FloatData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FloatData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FloatData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FloatData parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FloatData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FloatData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FloatData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FloatData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FloatData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FloatData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FloatData();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001$", new Object[]{"data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FloatData> parser = PARSER;
                if (parser == null) {
                    synchronized (FloatData.class) {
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

    public static FloatData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FloatData.class, DEFAULT_INSTANCE);
    }

    public static FloatData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignData(FloatData instance, int index, float value) {
        instance.setData(index, value);
    }

    public static void appendData(FloatData instance, float value) {
        instance.addData(value);
    }

    public static void appendAllData(FloatData instance, Iterable<? extends Float> values) {
        instance.addAllData(values);
    }

    public static void resetData(FloatData instance) {
        instance.clearData();
    }
}
