package com.samsung.scs;

import proto.ParamEntry;
import proto.PromptParamBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class PromptParam extends GeneratedMessageLite<PromptParam, PromptParamBuilder> implements MessageLiteOrBuilder {
    private static final PromptParam DEFAULT_INSTANCE;
    public static final int PARAM_FIELD_NUMBER = 1;
    private static volatile Parser<PromptParam> PARSER = null;
    private MapFieldLite<String, String> param_ = MapFieldLite.emptyMapField();

    static {
        PromptParam promptParam = new PromptParam();
        DEFAULT_INSTANCE = promptParam;
        GeneratedMessageLite.registerDefaultInstance(PromptParam.class, promptParam);
    }

    private PromptParam() {
    }

    // Accessor used by the builder, which lives in another package.
    public static Map access$100(PromptParam promptParam) {
        return promptParam.getMutableParamMap();
    }

    public static PromptParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PromptParamBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PromptParamBuilder newBuilder(PromptParam promptParam) {
        return DEFAULT_INSTANCE.createBuilder(promptParam);
    }

    public static PromptParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PromptParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PromptParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PromptParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PromptParam parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PromptParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PromptParam parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PromptParam parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static PromptParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PromptParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PromptParam parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PromptParam parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<PromptParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PromptParam();
            case NEW_BUILDER:
                return new PromptParamBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                // Field name and map entry default, described by the encoded message info string.
                Object[] objects = {"param_", ParamEntry.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PromptParam> parser = PARSER;
                if (parser == null) {
                    synchronized (PromptParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    public Map<String, String> getParam() {
        return getParamMap();
    }

    public int getParamCount() {
        return internalGetParam().size();
    }

    public Map<String, String> getParamMap() {
        return Collections.unmodifiableMap(internalGetParam());
    }

    public String getParamOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite internalGetParam = internalGetParam();
        return internalGetParam.containsKey(key) ? (String) internalGetParam.get(key) : defaultValue;
    }

    public String getParamOrThrow(String key) {
        key.getClass();
        MapFieldLite internalGetParam = internalGetParam();
        if (internalGetParam.containsKey(key)) {
            return (String) internalGetParam.get(key);
        }
        throw new IllegalArgumentException();
    }

    public boolean containsParam(String key) {
        key.getClass();
        return internalGetParam().containsKey(key);
    }

    private Map<String, String> getMutableParamMap() {
        return internalGetMutableParam();
    }

    // Copies the shared map before the first write.
    private MapFieldLite<String, String> internalGetMutableParam() {
        if (!this.param_.isMutable()) {
            this.param_ = this.param_.mutableCopy();
        }
        return this.param_;
    }

    private MapFieldLite<String, String> internalGetParam() {
        return this.param_;
    }
}
