package com.tellerix.protos.asr2;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Holds an optional status sub-message (field 1) and a deleted flag (field 2). The flag has no
 * presence, so on the wire false and absent are the same.
 */
public final class VoiceModelDeletedResult extends GeneratedMessageLite<VoiceModelDeletedResult, VoiceModelDeletedResult.Builder> implements VoiceModelDeletedResultOrBuilder {
    private int memoizedSerializedSize = -1;
    public static final int ASRRESULTSTATUS_FIELD_NUMBER = 1;
    private static final VoiceModelDeletedResult DEFAULT_INSTANCE;
    private static volatile Parser<VoiceModelDeletedResult> PARSER = null;
    public static final int DELETED_FIELD_NUMBER = 2;
    private AsrResultStatus asrResultStatus_;
    private boolean deleted_;

    private VoiceModelDeletedResult() {
    }

    private void clearAsrResultStatus() {
        this.asrResultStatus_ = null;
    }

    private void clearDeleted() {
        this.deleted_ = false;
    }

    public static VoiceModelDeletedResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAsrResultStatus(AsrResultStatus asrResultStatus) {
        AsrResultStatus asrResultStatus2 = this.asrResultStatus_;
        // A null or default-instance status is replaced outright. Otherwise the argument is merged
        // on top, and its set fields win over the current ones.
        if (asrResultStatus2 == null || asrResultStatus2 == AsrResultStatus.getDefaultInstance()) {
            this.asrResultStatus_ = asrResultStatus;
        } else {
            this.asrResultStatus_ = AsrResultStatus.newBuilder(this.asrResultStatus_).mergeFrom(asrResultStatus).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static VoiceModelDeletedResult parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceModelDeletedResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Parser<VoiceModelDeletedResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAsrResultStatus(AsrResultStatus asrResultStatus) {
        // Null is rejected. Use clearAsrResultStatus to unset the field.
        Objects.requireNonNull(asrResultStatus);
        this.asrResultStatus_ = asrResultStatus;
    }

    private void setDeleted(boolean value) {
        this.deleted_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VoiceModelDeletedResult();
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"asrResultStatus_", "deleted_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked creation of the parser. Because PARSER is volatile, a parser
                // published by one thread is seen fully built by the others, and at most one is
                // kept.
                if (PARSER == null) {
                    synchronized (VoiceModelDeletedResult.class) {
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
    public AsrResultStatus getAsrResultStatus() {
        AsrResultStatus asrResultStatus = this.asrResultStatus_;
        // This never returns null. An unset status reads as the default instance, so only
        // hasAsrResultStatus tells unset from empty.
        return asrResultStatus == null ? AsrResultStatus.getDefaultInstance() : asrResultStatus;
    }

    @Override
    public boolean getDeleted() {
        return this.deleted_;
    }

    @Override
    public int getSerializedSize() {
        // The size is cached after the first call, and -1 marks it as not yet computed.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // Fields are counted only when set, so a message with neither field set has size 0. For
        // example, deleted true with no status gives 2 bytes: tag 16, then value 1.
        if (this.asrResultStatus_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, getAsrResultStatus());
        }
        boolean deleted = this.deleted_;
        if (deleted) {
            size += CodedOutputStream.computeBoolSize(2, deleted);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean hasAsrResultStatus() {
        return this.asrResultStatus_ != null;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // This must skip exactly the fields that getSerializedSize skips, or the cached size and
        // the written bytes disagree. Fields go out in number order, 1 then 2.
        if (this.asrResultStatus_ != null) {
            codedOutputStream.writeMessage(1, getAsrResultStatus());
        }
        boolean deleted = this.deleted_;
        if (deleted) {
            codedOutputStream.writeBool(2, deleted);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    static {
        // Built and made immutable once, at class load. Every newBuilder and every parse starts
        // from this instance.
        VoiceModelDeletedResult voiceModelDeletedResult = new VoiceModelDeletedResult();
        DEFAULT_INSTANCE = voiceModelDeletedResult;
        GeneratedMessageLite.registerDefaultInstance(VoiceModelDeletedResult.class, voiceModelDeletedResult);
    }

    public static Builder newBuilder(VoiceModelDeletedResult voiceModelDeletedResult) {
        // Starts from an empty builder and merges the given message's set fields into it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(voiceModelDeletedResult);
    }

    public static VoiceModelDeletedResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VoiceModelDeletedResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static VoiceModelDeletedResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setAsrResultStatus(AsrResultStatus.Builder builder) {
        this.asrResultStatus_ = builder.build();
    }

    public static VoiceModelDeletedResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static VoiceModelDeletedResult parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceModelDeletedResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VoiceModelDeletedResult parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static VoiceModelDeletedResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * Every mutator calls copyOnWrite first, so a message already returned by build() is not
     * changed by later builder calls.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VoiceModelDeletedResult, Builder> implements VoiceModelDeletedResultOrBuilder {
        private Builder() {
            super(VoiceModelDeletedResult.DEFAULT_INSTANCE);
        }

        @Override
        public AsrResultStatus getAsrResultStatus() {
            return this.instance.getAsrResultStatus();
        }

        @Override
        public boolean getDeleted() {
            return this.instance.getDeleted();
        }

        @Override
        public boolean hasAsrResultStatus() {
            return this.instance.hasAsrResultStatus();
        }

        public Builder setAsrResultStatus(AsrResultStatus.Builder builder) {
            copyOnWrite();
            this.instance.setAsrResultStatus(builder);
            return this;
        }

        public Builder clearAsrResultStatus() {
            copyOnWrite();
            this.instance.clearAsrResultStatus();
            return this;
        }

        public Builder mergeAsrResultStatus(AsrResultStatus asrResultStatus) {
            copyOnWrite();
            this.instance.mergeAsrResultStatus(asrResultStatus);
            return this;
        }

        public Builder setAsrResultStatus(AsrResultStatus asrResultStatus) {
            copyOnWrite();
            this.instance.setAsrResultStatus(asrResultStatus);
            return this;
        }

        public Builder setDeleted(boolean value) {
            copyOnWrite();
            this.instance.setDeleted(value);
            return this;
        }

        public Builder clearDeleted() {
            copyOnWrite();
            this.instance.clearDeleted();
            return this;
        }
    }
}
