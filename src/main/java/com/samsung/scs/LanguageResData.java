package com.samsung.scs;

import proto.LanguageResDataBuilder;
import proto.LanguageResDataResultOrBuilder;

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
import java.util.List;

public final class LanguageResData extends
        GeneratedMessageLite<
                LanguageResData, LanguageResDataBuilder> implements
        MessageLiteOrBuilder {
    private LanguageResData() {
        results_ = emptyProtobufList();
        debugLog_ = "";
    }
    private int bitField0_;
    public static final int RESULTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<LanguageResDataResult> results_;

    public List<LanguageResDataResult> getResultsList() {
        return results_;
    }

    public List<? extends LanguageResDataResultOrBuilder>
    getResultsOrBuilderList() {
        return results_;
    }

    public int getResultsCount() {
        return results_.size();
    }
    public LanguageResDataResult getResults(int index) {
        return results_.get(index);
    }

    public LanguageResDataResultOrBuilder getResultsOrBuilder(
            int index) {
        return results_.get(index);
    }

    private void ensureResultsIsMutable() {
        Internal.ProtobufList<LanguageResDataResult> tmp = results_;
        if (!tmp.isModifiable()) {
            results_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setResults(
            int index, LanguageResDataResult value) {
        value.getClass();
        ensureResultsIsMutable();
        results_.set(index, value);
    }
    private void addResults(LanguageResDataResult value) {
        value.getClass();
        ensureResultsIsMutable();
        results_.add(value);
    }
    private void addResults(
            int index, LanguageResDataResult value) {
        value.getClass();
        ensureResultsIsMutable();
        results_.add(index, value);
    }
    private void addAllResults(
            Iterable<? extends LanguageResDataResult> values) {
        ensureResultsIsMutable();
        AbstractMessageLite.addAll(values, results_);
    }
    private void clearResults() {
        results_ = emptyProtobufList();
    }
    private void removeResults(int index) {
        ensureResultsIsMutable();
        results_.remove(index);
    }

    public static final int DEBUG_LOG_FIELD_NUMBER = 10;
    private String debugLog_;

    public boolean hasDebugLog() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getDebugLog() {
        return debugLog_;
    }

    public ByteString
    getDebugLogBytes() {
        return ByteString.copyFromUtf8(debugLog_);
    }
    private void setDebugLog(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        debugLog_ = value;
    }
    private void clearDebugLog() {
        bitField0_ = (bitField0_ & ~0x00000001);
        debugLog_ = getDefaultInstance().getDebugLog();
    }
    private void setDebugLogBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        debugLog_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    // Entry points for the builder, which lives in another package.
    public static void access$100(LanguageResData data, int index, LanguageResDataResult value) {
        data.setResults(index, value);
    }

    public static void access$200(LanguageResData data, LanguageResDataResult value) {
        data.addResults(value);
    }

    public static void access$300(LanguageResData data, int index, LanguageResDataResult value) {
        data.addResults(index, value);
    }

    public static void access$400(LanguageResData data, Iterable values) {
        data.addAllResults(values);
    }

    public static void access$500(LanguageResData data) {
        data.clearResults();
    }

    public static void access$600(LanguageResData data, int index) {
        data.removeResults(index);
    }

    public static void access$700(LanguageResData data, String value) {
        data.setDebugLog(value);
    }

    public static void access$800(LanguageResData data) {
        data.clearDebugLog();
    }

    public static void access$900(LanguageResData data, ByteString value) {
        data.setDebugLogBytes(value);
    }

    public static LanguageResData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LanguageResData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LanguageResData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LanguageResData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LanguageResData parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LanguageResData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {

        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LanguageResData parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LanguageResData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LanguageResData parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LanguageResData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LanguageResData parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    public static LanguageResData parseFrom(ByteBuffer data,
                                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LanguageResDataBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LanguageResDataBuilder newBuilder(LanguageResData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    private static final LanguageResData DEFAULT_INSTANCE;
    static {
        LanguageResData defaultInstance = new LanguageResData();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LanguageResData.class, defaultInstance);

    }

    public static LanguageResData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LanguageResData();
            }
            case NEW_BUILDER: {
                return new LanguageResDataBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "results_",
                        LanguageResDataResult.class,
                        "debugLog_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\n\u0002\u0000\u0001\u0000\u0001\u001b\n\u1208" +
                                "\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LanguageResData> parser = PARSER;
                if (parser == null) {
                    synchronized (LanguageResData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LanguageResData>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile Parser<LanguageResData> PARSER;

    public static Parser<LanguageResData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
