package com.samsung.scs;

import proto.LanguageResDataResultBuilder;
import proto.LanguageResDataResultOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LanguageResDataResult extends
        GeneratedMessageLite<
                LanguageResDataResult, LanguageResDataResultBuilder> implements
        LanguageResDataResultOrBuilder {
    private LanguageResDataResult() {
        content_ = "";
        safetyAttributes_ = "";
    }
    private int bitField0_;
    public static final int CONTENT_FIELD_NUMBER = 1;
    private String content_;
    public String getContent() {
        return content_;
    }
    public ByteString
    getContentBytes() {
        return ByteString.copyFromUtf8(content_);
    }
    private void setContent(
            String value) {
        value.getClass();

        content_ = value;
    }

    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();
    }

    public static final int SAFETY_ATTRIBUTES_FIELD_NUMBER = 2;
    private String safetyAttributes_;
    public boolean hasSafetyAttributes() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    public String getSafetyAttributes() {
        return safetyAttributes_;
    }
    public ByteString
    getSafetyAttributesBytes() {
        return ByteString.copyFromUtf8(safetyAttributes_);
    }
    private void setSafetyAttributes(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        safetyAttributes_ = value;
    }
    private void clearSafetyAttributes() {
        bitField0_ = (bitField0_ & ~0x00000001);
        safetyAttributes_ = getDefaultInstance().getSafetyAttributes();
    }
    private void setSafetyAttributesBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        safetyAttributes_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    // Entry points for the builder, which lives in another package.
    public static void access$100(LanguageResDataResult result, String value) {
        result.setContent(value);
    }

    public static void access$200(LanguageResDataResult result) {
        result.clearContent();
    }

    public static void access$300(LanguageResDataResult result, ByteString value) {
        result.setContentBytes(value);
    }

    public static void access$400(LanguageResDataResult result, String value) {
        result.setSafetyAttributes(value);
    }

    public static void access$500(LanguageResDataResult result) {
        result.clearSafetyAttributes();
    }

    public static void access$600(LanguageResDataResult result, ByteString value) {
        result.setSafetyAttributesBytes(value);
    }

    public static LanguageResDataResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LanguageResDataResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LanguageResDataResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LanguageResDataResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LanguageResDataResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LanguageResDataResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {

        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LanguageResDataResult parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LanguageResDataResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LanguageResDataResult parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LanguageResDataResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LanguageResDataResult parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }


    public static LanguageResDataResult parseFrom(ByteBuffer data,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LanguageResDataResultBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LanguageResDataResultBuilder newBuilder(LanguageResDataResult prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    private static final LanguageResDataResult DEFAULT_INSTANCE;
    static {
        LanguageResDataResult defaultInstance = new LanguageResDataResult();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LanguageResDataResult.class, defaultInstance);

    }

    public static LanguageResDataResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LanguageResDataResult();
            }
            case NEW_BUILDER: {
                return new LanguageResDataResultBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "content_",
                        "safetyAttributes_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u1208\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LanguageResDataResult> parser = PARSER;
                if (parser == null) {
                    synchronized (LanguageResDataResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LanguageResDataResult>(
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

    private static volatile Parser<LanguageResDataResult> PARSER;

    public static Parser<LanguageResDataResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
