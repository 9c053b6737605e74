package com.tellerix.protos.asr2;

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
import java.util.Objects;

/**
 * Carries a single accountId string as field 1, sent only when non-empty.
 */
public final class VoiceRecognitionInvalid extends GeneratedMessageLite<VoiceRecognitionInvalid, VoiceRecognitionInvalid.Builder> implements VoiceRecognitionInvalidOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private static final VoiceRecognitionInvalid DEFAULT_INSTANCE;
    private static volatile Parser<VoiceRecognitionInvalid> PARSER;
    private String accountId_ = "";

    private VoiceRecognitionInvalid() {
    }

    private void clearAccountId() {
        // Resets to the default instance's value, so afterwards the field reads as unset and is
        // not serialized.
        this.accountId_ = getDefaultInstance().getAccountId();
    }

    public static VoiceRecognitionInvalid getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static VoiceRecognitionInvalid parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceRecognitionInvalid parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser<VoiceRecognitionInvalid> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccountId(String value) {
        // Null is rejected. Use clearAccountId to unset the field.
        Objects.requireNonNull(value);
        this.accountId_ = value;
    }

    private void setAccountIdBytes(ByteString byteString) {
        Objects.requireNonNull(byteString);
        // The same UTF-8 rule applies when setting from bytes: bytes that cannot be decoded are
        // refused with an exception instead of being stored as a garbled string.
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.accountId_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VoiceRecognitionInvalid();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"accountId_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The parser is created lazily under the class lock. The volatile field makes the
                // finished parser visible to every thread.
                if (PARSER == null) {
                    synchronized (VoiceRecognitionInvalid.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getAccountId() {
        return this.accountId_;
    }

    @Override
    public ByteString getAccountIdBytes() {
        // The string is encoded again on every call, so a caller that needs the bytes repeatedly
        // should keep the result.
        return ByteString.copyFromUtf8(this.accountId_);
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // An empty accountId is not written at all. Size counts UTF-8 bytes: "abc" takes 1 tag
        // byte, 1 length byte and 3 data bytes, 5 in total, while "é" alone needs 2 data bytes.
        if (!this.accountId_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, getAccountId());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // This must match the condition in getSerializedSize, or the cached size and the bytes
        // written disagree.
        if (!this.accountId_.isEmpty()) {
            codedOutputStream.writeString(1, getAccountId());
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Each mutator calls copyOnWrite first, so messages already built from this builder keep their
     * value.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VoiceRecognitionInvalid, Builder> implements VoiceRecognitionInvalidOrBuilder {
        private Builder() {
            super(VoiceRecognitionInvalid.DEFAULT_INSTANCE);
        }

        @Override
        public String getAccountId() {
            return this.instance.getAccountId();
        }

        @Override
        public ByteString getAccountIdBytes() {
            return this.instance.getAccountIdBytes();
        }

        public Builder setAccountId(String value) {
            copyOnWrite();
            this.instance.setAccountId(value);
            return this;
        }

        public Builder clearAccountId() {
            copyOnWrite();
            this.instance.clearAccountId();
            return this;
        }

        public Builder setAccountIdBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setAccountIdBytes(byteString);
            return this;
        }
    }

    static {
        // Built and made immutable once at class load. newBuilder and every parseFrom start from
        // it.
        VoiceRecognitionInvalid voiceRecognitionInvalid = new VoiceRecognitionInvalid();
        DEFAULT_INSTANCE = voiceRecognitionInvalid;
        GeneratedMessageLite.registerDefaultInstance(VoiceRecognitionInvalid.class, voiceRecognitionInvalid);
    }

    public static Builder newBuilder(VoiceRecognitionInvalid voiceRecognitionInvalid) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(voiceRecognitionInvalid);
    }

    public static VoiceRecognitionInvalid parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VoiceRecognitionInvalid parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static VoiceRecognitionInvalid parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VoiceRecognitionInvalid parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static VoiceRecognitionInvalid parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceRecognitionInvalid parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VoiceRecognitionInvalid parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static VoiceRecognitionInvalid parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
