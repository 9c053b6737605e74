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
 * Lite protobuf message with a single string field, value, numbered 1. The empty string is both
 * the default and the unset state.
 */
public final class PerformanceAnalysis extends GeneratedMessageLite<PerformanceAnalysis, PerformanceAnalysis.Builder> implements PerformanceAnalysisOrBuilder {
private int memoizedSerializedSize = -1;

    public static final int VALUE_FIELD_NUMBER = 1;

    private static final PerformanceAnalysis DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER under the class lock. It is volatile so the double-checked read
     * sees a fully built parser.
     */
    private static volatile Parser<PerformanceAnalysis> PARSER;
    private String value_;

    private PerformanceAnalysis() {
        value_ = "";
    }

    public static PerformanceAnalysis getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PerformanceAnalysis> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PerformanceAnalysis parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PerformanceAnalysis parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PerformanceAnalysis parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PerformanceAnalysis parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PerformanceAnalysis parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PerformanceAnalysis parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PerformanceAnalysis parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PerformanceAnalysis parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PerformanceAnalysis parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PerformanceAnalysis parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * An empty value in prototype counts as unset when merged. Since the merge starts from the
     * default, the result still matches prototype.
     */
    public static Builder newBuilder(PerformanceAnalysis prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    private void clearValue() {

        // The default instance's value is always the empty string.
        value_ = getDefaultInstance().getValue();
    }

    /**
     * <pre>
     * String representation of the Performance Analysis data
     * </pre>
     * <p>
     * <code>string value = 1;</code>
     */
    private void setValue(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        value_ = value;
    }

    /**
     * <pre>
     * String representation of the Performance Analysis data
     * </pre>
     * <p>
     * <code>string value = 1;</code>
     */
    private void setValueBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // This is the same UTF-8 rule readStringRequireUtf8 applies when parsing, so bad bytes
        // fail here.
        AbstractMessageLite.checkByteStringIsUtf8(value);

        value_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PerformanceAnalysis();
            }
            // No field is required, so every instance counts as initialized.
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
                Object[] objects = new Object[] {"value_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (PerformanceAnalysis.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any operation the switch does not handle.
        throw new UnsupportedOperationException();
    }

    /**
     * <pre>
     * String representation of the Performance Analysis data
     * </pre>
     * <p>
     * <code>string value = 1;</code>
     */
    @Override
    public String getValue() {
        return value_;
    }

    /**
     * <pre>
     * String representation of the Performance Analysis data
     * </pre>
     * <p>
     * <code>string value = 1;</code>
     */
    @Override
    public ByteString
    getValueBytes() {
        // Builds a new ByteString on every call.
        return ByteString.copyFromUtf8(value_);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Empty is the default and is omitted. This test must stay identical to the one in
        // getSerializedSize.
        if (!value_.isEmpty()) {
            output.writeString(1, getValue());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. The cache holds because builders copy
        // before mutating.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!value_.isEmpty()) {
            // For example, "abc" gives 1 tag byte + 1 length byte + 3 bytes = 5.
            size += CodedOutputStream.computeStringSize(1, getValue());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each mutator calls copyOnWrite first, so messages that were already built stay unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<PerformanceAnalysis, Builder> implements
            PerformanceAnalysisOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * String representation of the Performance Analysis data
         * </pre>
         * <p>
         * <code>string value = 1;</code>
         */
        @Override
        public String getValue() {
            return instance.getValue();
        }

        /**
         * <pre>
         * String representation of the Performance Analysis data
         * </pre>
         * <p>
         * <code>string value = 1;</code>
         */
        @Override
        public ByteString
        getValueBytes() {
            return instance.getValueBytes();
        }

        /**
         * <pre>
         * String representation of the Performance Analysis data
         * </pre>
         * <p>
         * <code>string value = 1;</code>
         */
        public Builder setValue(
                String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        /**
         * <pre>
         * String representation of the Performance Analysis data
         * </pre>
         * <p>
         * <code>string value = 1;</code>
         */
        public Builder setValueBytes(
                ByteString value) {
            copyOnWrite();
            instance.setValueBytes(value);
            return this;
        }

        /**
         * <pre>
         * String representation of the Performance Analysis data
         * </pre>
         * <p>
         * <code>string value = 1;</code>
         */
        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }
    }

    static {
        // Frozen once. clearValue and newBuilder both start from this instance.
        DEFAULT_INSTANCE = new PerformanceAnalysis();
        GeneratedMessageLite.registerDefaultInstance(PerformanceAnalysis.class, DEFAULT_INSTANCE);
    }

}
