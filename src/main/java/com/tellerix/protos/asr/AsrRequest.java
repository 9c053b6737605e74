package com.tellerix.protos.asr;

import com.tellerix.protos.codec.AudioCodec;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

public final class AsrRequest extends
        GeneratedMessageLite<AsrRequest, AsrRequest.Builder> implements
        AsrRequestOrBuilder {
    private int memoizedSerializedSize = -1;
    private AsrRequest() {
    }

    /**
     * The numbers match the field numbers of the oneof members, which lets typeCase_ be stored as
     * an int and mapped back by forNumber. TYPE_NOT_SET is 0, the value typeCase_ starts with.
     */
    public enum TypeCase
            implements Internal.EnumLite {
        METADATA(1),
        DATA(2),
        END(3),
        ABORTSESSIONEVENT(4),
        TYPE_NOT_SET(0);
        private final int value;

        TypeCase(int value) {
            this.value = value;
        }

        /**
         * Kept only as an alias of forNumber.
         */
        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not TYPE_NOT_SET, for any number outside 0 to 4.
         */
        public static TypeCase forNumber(int value) {
            switch (value) {
                case 0:
                    return TYPE_NOT_SET;
                case 1:
                    return METADATA;
                case 2:
                    return DATA;
                case 3:
                    return END;
                case 4:
                    return ABORTSESSIONEVENT;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    // Oneof storage: typeCase_ tells which field type_ currently holds (0 = none).
    private int typeCase_ = 0;
    /**
     * type_ holds the object that matches typeCase_: Metadata for 1, the ByteString value for 2, a boxed
     * Boolean for 3, AbortSession for 4, and null for 0. Each getter checks typeCase_ and then
     * casts type_, so the two fields must always change together; a mismatch fails with
     * ClassCastException.
     */
    private Object type_;

    @Override
    public TypeCase getTypeCase() {
        // typeCase_ is only ever 0 to 4 here, from the setters, clears, parsing and the merge
        // copy, so forNumber never returns null for it.
        return TypeCase.forNumber(this.typeCase_);
    }

    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    /**
     * Field numbers are part of the wire format. The parse cases (10, 18, 24, 34) and the size and
     * write calls use the same numbers and must change with them.
     */
    public static final int METADATA_FIELD_NUMBER = 1;

    @Override
    public Metadata getMetadata() {
        if (this.typeCase_ == 1) {
            return (Metadata) this.type_;
        }
        return Metadata.getDefaultInstance();
    }

    /**
     * All four members share type_, so setting one drops any DATA, END or abort event that was set
     * before.
     */
    private void setMetadata(Metadata value) {
        Objects.requireNonNull(value);
        this.type_ = value;
        this.typeCase_ = 1;
    }

    /**
     * A null builder fails at the build() call; the oneof is left unchanged because the assignment
     * never happens.
     */
    private void setMetadata(Metadata.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 1;
    }

    /**
     * Merges field by field only when the oneof already holds a non-default Metadata. Otherwise
     * value replaces whatever the oneof held, including a DATA, END or abort payload.
     */
    private void mergeMetadata(Metadata value) {
        if (this.typeCase_ == 1
                && this.type_ != Metadata.getDefaultInstance()) {
            this.type_ = Metadata.newBuilder((Metadata) this.type_).mergeFrom(value).buildPartial();
        } else {
            this.type_ = value;
        }
        this.typeCase_ = 1;
    }

    /**
     * Clears only when METADATA is the set case; with DATA set, this call leaves the data in
     * place.
     */
    private void clearMetadata() {
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    public static final int DATA_FIELD_NUMBER = 2;

    @Override
    public ByteString getData() {
        if (this.typeCase_ == 2) {
            return (ByteString) this.type_;
        }
        return ByteString.EMPTY;
    }

    /**
     * Null is rejected before typeCase_ changes, so a failed call leaves the previous member
     * intact.
     */
    private void setData(ByteString value) {
        Objects.requireNonNull(value);
        this.typeCase_ = 2;
        this.type_ = value;
    }

    private void clearData() {
        if (this.typeCase_ == 2) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    public static final int END_FIELD_NUMBER = 3;

    /**
     * Returns false both when END is unset and when it was set to false. Only getTypeCase tells
     * the two apart.
     */
    @Override
    public boolean getEnd() {
        if (this.typeCase_ == 3) {
            return (java.lang.Boolean) this.type_;
        }
        return false;
    }

    /**
     * setEnd(false) still selects END and displaces any other member. Use clearEnd to unset it.
     */
    private void setEnd(boolean value) {
        this.typeCase_ = 3;
        this.type_ = value;
    }

    private void clearEnd() {
        if (this.typeCase_ == 3) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    public static final int ABORTSESSIONEVENT_FIELD_NUMBER = 4;

    @Override
    public AbortSession getAbortSessionEvent() {
        if (this.typeCase_ == 4) {
            return (AbortSession) this.type_;
        }
        return AbortSession.getDefaultInstance();
    }

    private void setAbortSessionEvent(AbortSession value) {
        Objects.requireNonNull(value);
        this.type_ = value;
        this.typeCase_ = 4;
    }

    private void setAbortSessionEvent(AbortSession.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 4;
    }

    /**
     * Same merge rule as mergeMetadata: a merge happens only into a non-default AbortSession
     * already in the oneof, and otherwise value replaces the current member.
     */
    private void mergeAbortSessionEvent(AbortSession value) {
        if (this.typeCase_ == 4
                && this.type_ != AbortSession.getDefaultInstance()) {
            this.type_ = AbortSession.newBuilder((AbortSession) this.type_)
                    .mergeFrom(value).buildPartial();
        } else {
            this.type_ = value;
        }
        this.typeCase_ = 4;
    }

    private void clearAbortSessionEvent() {
        if (this.typeCase_ == 4) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed. Once a value is cached, it is returned without
        // reading the fields again.
        if (size != -1) {
            return size;
        }
        size = 0;
        // At most one of these branches runs, because typeCase_ names a single case. The
        // conditions must stay the same as those in writeTo, or the cached size and the bytes
        // written disagree.
        if (this.typeCase_ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (Metadata) this.type_);
        }
        if (this.typeCase_ == 2) {
            size += CodedOutputStream.computeBytesSize(2, (ByteString) this.type_);
        }
        // END is counted whenever the case is 3, even when its value is false. Presence in a oneof
        // follows typeCase_, not the value.
        if (this.typeCase_ == 3) {
            size += CodedOutputStream.computeBoolSize(3, (java.lang.Boolean) this.type_);
        }
        if (this.typeCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (AbortSession) this.type_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The tests are the same typeCase_ checks used by getSerializedSize. An END of false or an
        // empty DATA is still written, because the case is set.
        if (this.typeCase_ == 1) {
            output.writeMessage(1, (Metadata) this.type_);
        }
        if (this.typeCase_ == 2) {
            output.writeBytes(2, (ByteString) this.type_);
        }
        if (this.typeCase_ == 3) {
            output.writeBool(3, (java.lang.Boolean) this.type_);
        }
        if (this.typeCase_ == 4) {
            output.writeMessage(4, (AbortSession) this.type_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // No field is checked here: every instance answers with the same non-null
            // DEFAULT_INSTANCE.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", Metadata.class, AbortSession.class};
                String info = "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002=\u0000\u0003:\u0000\u0004<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new AsrRequest();
            }
            case GET_PARSER: {
                // Double-checked locking. PARSER is volatile, so a thread that sees it non-null
                // also sees a fully built parser. The second check stops two threads that both saw
                // null from each building one.
                if (PARSER == null) {
                    synchronized (AsrRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            // There are no list or map fields, so nothing needs freezing here.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final AsrRequest DEFAULT_INSTANCE;

    static {
        // Built and made immutable once, when the class loads. getDefaultInstance, every new
        // builder and every parseFrom share this one object, so it must never be mutated.
        DEFAULT_INSTANCE = new AsrRequest();
        GeneratedMessageLite.registerDefaultInstance(AsrRequest.class, DEFAULT_INSTANCE);
    }

    public static AsrRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AsrRequest> PARSER;

    public static Parser<AsrRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The builder is seeded with the shared DEFAULT_INSTANCE. Every mutator calls copyOnWrite()
     * before touching instance, and a new setter must keep that order.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<AsrRequest, Builder> implements
            AsrRequestOrBuilder {
        /**
         * Private: builders come only from newBuilder or the NEW_BUILDER case.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public TypeCase getTypeCase() {
            return instance.getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        @Override
        public Metadata getMetadata() {
            return instance.getMetadata();
        }

        public Builder setMetadata(Metadata value) {
            copyOnWrite();
            instance.setMetadata(value);
            return this;
        }

        public Builder setMetadata(Metadata.Builder builderForValue) {
            copyOnWrite();
            instance.setMetadata(builderForValue);
            return this;
        }

        public Builder mergeMetadata(Metadata value) {
            copyOnWrite();
            instance.mergeMetadata(value);
            return this;
        }

        public Builder clearMetadata() {
            copyOnWrite();
            instance.clearMetadata();
            return this;
        }

        @Override
        public ByteString getData() {
            return instance.getData();
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }

        @Override
        public boolean getEnd() {
            return instance.getEnd();
        }

        public Builder setEnd(boolean value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
        }

        public Builder clearEnd() {
            copyOnWrite();
            instance.clearEnd();
            return this;
        }

        @Override
        public AbortSession getAbortSessionEvent() {
            return instance.getAbortSessionEvent();
        }

        public Builder setAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.setAbortSessionEvent(value);
            return this;
        }

        public Builder setAbortSessionEvent(
                AbortSession.Builder builderForValue) {
            copyOnWrite();
            instance.setAbortSessionEvent(builderForValue);
            return this;
        }

        public Builder mergeAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.mergeAbortSessionEvent(value);
            return this;
        }

        public Builder clearAbortSessionEvent() {
            copyOnWrite();
            instance.clearAbortSessionEvent();
            return this;
        }
    }

    public interface AbortSessionOrBuilder extends
            MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        java.lang.String getReason();

        ByteString getReasonBytes();

        @Override
        boolean isInitialized();
    }

    /**
     * Payload of the ABORTSESSIONEVENT member. Its only field is reason, so an event with an empty
     * reason has size 0. It is still written as field 4 with an empty body, because the outer
     * oneof case is set.
     */
    public static final class AbortSession extends
            GeneratedMessageLite<AbortSession, AbortSession.Builder> implements
            AbortSessionOrBuilder {
        private int memoizedSerializedSize = -1;
        /**
         * reason_ starts as "" rather than null, because every size, write and merge check calls
         * isEmpty on it.
         */
        private AbortSession() {
            this.reason_ = "";
        }

        public static final int REASON_FIELD_NUMBER = 1;
        private java.lang.String reason_;

        @Override
        public java.lang.String getReason() {
            return this.reason_;
        }

        @Override
        public ByteString getReasonBytes() {
            return ByteString
                    .copyFromUtf8(this.reason_);
        }

        private void setReason(
                java.lang.String value) {
            Objects.requireNonNull(value);
            this.reason_ = value;
        }

        private void setReasonBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite
                    .checkByteStringIsUtf8(value);
            this.reason_ = value.toStringUtf8();
        }

        private void clearReason() {

            // The default instance's reason is the "" set by its constructor, so this resets to
            // empty, which writeTo then skips.
            this.reason_ = getDefaultInstance().getReason();
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.reason_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getReason());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.reason_.isEmpty()) {
                output.writeString(1, getReason());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"reason_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new AbortSession();
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (AbortSession.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static final AbortSession DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AbortSession();
            GeneratedMessageLite.registerDefaultInstance(AbortSession.class, DEFAULT_INSTANCE);
        }

        public static AbortSession getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AbortSession> PARSER;

        public static Parser<AbortSession> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<AbortSession, Builder> implements
                AbortSessionOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.lang.String getReason() {
                return instance.getReason();
            }

            @Override
            public ByteString getReasonBytes() {
                return instance.getReasonBytes();
            }

            public Builder setReason(
                    java.lang.String value) {
                copyOnWrite();
                instance.setReason(value);
                return this;
            }

            public Builder setReasonBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReasonBytes(value);
                return this;
            }

            public Builder clearReason() {
                copyOnWrite();
                instance.clearReason();
                return this;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AbortSession prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static AbortSession parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AbortSession parseFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AbortSession parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AbortSession parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AbortSession parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AbortSession parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AbortSession parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AbortSession parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AbortSession parseDelimitedFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AbortSession parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }
    }

    public interface MetadataOrBuilder extends
            MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        java.lang.String getLanguage();

        ByteString getLanguageBytes();

        int getCodecValue();

        AudioCodec getCodec();

        int getSampleRateHertz();

        boolean getAutoEndpoint();

        int getProviderValue();

        Provider getProvider();

        java.lang.String getRampcode();

        ByteString getRampcodeBytes();

        boolean hasWakeup();

        Metadata.Wakeup getWakeup();

        boolean getTriggerVoiceRecognition();

        boolean hasVoiceEnrollment();

        Metadata.VoiceEnrollment getVoiceEnrollment();

        java.lang.String getConversationId();

        ByteString getConversationIdBytes();

        long getRequestId();

        @Override
        boolean isInitialized();
    }

    /**
     * Session parameters carried by the METADATA member. Scalar fields follow proto3 rules: 0, ""
     * and false are not written, so setting one to its default looks on the wire the same as never
     * setting it. wakeup and voiceEnrollment track presence with null instead.
     */
    public static final class Metadata extends
            GeneratedMessageLite<Metadata, Metadata.Builder> implements
            MetadataOrBuilder {
        private int memoizedSerializedSize = -1;
        /**
         * Strings start as "" and enums as 0, so the isEmpty and != 0 checks in size, write and
         * merge never meet null.
         */
        private Metadata() {
            this.language_ = "";
            this.codec_ = 0;
            this.provider_ = 0;
            this.rampcode_ = "";
            this.conversationId_ = "";
        }

        /**
         * Payload of Metadata field 7. All three fields are proto3 scalars, so an all-default
         * Wakeup has size 0 but is still written as field 7 when set on Metadata.
         */
        public static final class Wakeup extends
                GeneratedMessageLite<Wakeup, Wakeup.Builder> implements
                WakeupOrBuilder {
            private int memoizedSerializedSize = -1;
            private Wakeup() {
                this.wakeupWordText_ = "";
            }

            public static final int ISWAKEUPWORD_FIELD_NUMBER = 1;
            private boolean isWakeupWord_;

            @Override
            public boolean getIsWakeupWord() {
                return this.isWakeupWord_;
            }

            private void setIsWakeupWord(boolean value) {

                this.isWakeupWord_ = value;
            }

            private void clearIsWakeupWord() {

                this.isWakeupWord_ = false;
            }

            public static final int WAKEUPWORDTEXT_FIELD_NUMBER = 2;
            private java.lang.String wakeupWordText_;

            @Override
            public java.lang.String getWakeupWordText() {
                return this.wakeupWordText_;
            }

            @Override
            public ByteString getWakeupWordTextBytes() {
                return ByteString
                        .copyFromUtf8(this.wakeupWordText_);
            }

            private void setWakeupWordText(
                    java.lang.String value) {
                Objects.requireNonNull(value);
                this.wakeupWordText_ = value;
            }

            private void setWakeupWordTextBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite
                        .checkByteStringIsUtf8(value);
                this.wakeupWordText_ = value
                        .toStringUtf8();
            }

            private void clearWakeupWordText() {

                this.wakeupWordText_ = getDefaultInstance().getWakeupWordText();
            }

            public static final int ACOUSTICECHOCANCELLATIONENABLED_FIELD_NUMBER = 3;
            private boolean acousticEchoCancellationEnabled_;

            @Override
            public boolean getAcousticEchoCancellationEnabled() {
                return this.acousticEchoCancellationEnabled_;
            }

            private void setAcousticEchoCancellationEnabled(boolean value) {

                this.acousticEchoCancellationEnabled_ = value;
            }

            private void clearAcousticEchoCancellationEnabled() {

                this.acousticEchoCancellationEnabled_ = false;
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (this.isWakeupWord_) {
                    size += CodedOutputStream.computeBoolSize(1, this.isWakeupWord_);
                }
                if (!this.wakeupWordText_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getWakeupWordText());
                }
                if (this.acousticEchoCancellationEnabled_) {
                    size += CodedOutputStream.computeBoolSize(3, this.acousticEchoCancellationEnabled_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (this.isWakeupWord_) {
                    output.writeBool(1, this.isWakeupWord_);
                }
                if (!this.wakeupWordText_.isEmpty()) {
                    output.writeString(2, getWakeupWordText());
                }
                if (this.acousticEchoCancellationEnabled_) {
                    output.writeBool(3, this.acousticEchoCancellationEnabled_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {"isWakeupWord_", "wakeupWordText_", "acousticEchoCancellationEnabled_"};
                        String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0007";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        return new Wakeup();
                    }
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (Wakeup.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private static final Wakeup DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new Wakeup();
                GeneratedMessageLite.registerDefaultInstance(Wakeup.class, DEFAULT_INSTANCE);
            }

            public static Wakeup getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Wakeup> PARSER;

            public static Parser<Wakeup> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<Wakeup, Builder> implements
                    WakeupOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public boolean getIsWakeupWord() {
                    return instance.getIsWakeupWord();
                }

                public Builder setIsWakeupWord(boolean value) {
                    copyOnWrite();
                    instance.setIsWakeupWord(value);
                    return this;
                }

                public Builder clearIsWakeupWord() {
                    copyOnWrite();
                    instance.clearIsWakeupWord();
                    return this;
                }

                @Override
                public java.lang.String getWakeupWordText() {
                    return instance.getWakeupWordText();
                }

                @Override
                public ByteString getWakeupWordTextBytes() {
                    return instance.getWakeupWordTextBytes();
                }

                public Builder setWakeupWordText(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setWakeupWordText(value);
                    return this;
                }

                public Builder setWakeupWordTextBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setWakeupWordTextBytes(value);
                    return this;
                }

                public Builder clearWakeupWordText() {
                    copyOnWrite();
                    instance.clearWakeupWordText();
                    return this;
                }

                @Override
                public boolean getAcousticEchoCancellationEnabled() {
                    return instance.getAcousticEchoCancellationEnabled();
                }

                public Builder setAcousticEchoCancellationEnabled(boolean value) {
                    copyOnWrite();
                    instance.setAcousticEchoCancellationEnabled(value);
                    return this;
                }

                public Builder clearAcousticEchoCancellationEnabled() {
                    copyOnWrite();
                    instance.clearAcousticEchoCancellationEnabled();
                    return this;
                }
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Wakeup prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Wakeup parseFrom(CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Wakeup parseFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Wakeup parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Wakeup parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Wakeup parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Wakeup parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Wakeup parseFrom(
                    InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Wakeup parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Wakeup parseDelimitedFrom(
                    InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Wakeup parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
                        extensionRegistry);
            }
        }

        public interface WakeupOrBuilder extends
                MessageLiteOrBuilder {
            boolean getAcousticEchoCancellationEnabled();

            @Override
            MessageLite getDefaultInstanceForType();

            boolean getIsWakeupWord();

            java.lang.String getWakeupWordText();

            ByteString getWakeupWordTextBytes();

            @Override
            boolean isInitialized();
        }

        /**
         * Payload of Metadata field 9. enrollmentType_ holds the raw number, so numbers with no
         * EnrollmentType constant are kept.
         */
        public static final class VoiceEnrollment extends
                GeneratedMessageLite<VoiceEnrollment, VoiceEnrollment.Builder> implements
                VoiceEnrollmentOrBuilder {
            private int memoizedSerializedSize = -1;
            private VoiceEnrollment() {
                this.enrollmentType_ = 0;
                this.enrollmentSampleText_ = "";
            }

            /**
             * INVALID_ENROLLMODE is 0, the proto3 default, so it is never written and reads back
             * the same as unset. UNRECOGNIZED(-1) has no _VALUE constant, and forNumber(-1)
             * returns null, not UNRECOGNIZED.
             */
            public enum EnrollmentType
                    implements Internal.EnumLite {
                INVALID_ENROLLMODE(0),
                ENROLLMENT(1),
                ENROLLRESULT(2),
                RESET(3),
                UNRECOGNIZED(-1),
                ;

                public static final int INVALID_ENROLLMODE_VALUE = 0;
                public static final int ENROLLMENT_VALUE = 1;
                public static final int ENROLLRESULT_VALUE = 2;
                public static final int RESET_VALUE = 3;

                public final int getNumber() {
                    return value;
                }

                @Deprecated
                public static EnrollmentType valueOf(int value) {
                    return forNumber(value);
                }

                public static EnrollmentType forNumber(int value) {
                    switch (value) {
                        case 0:
                            return INVALID_ENROLLMODE;
                        case 1:
                            return ENROLLMENT;
                        case 2:
                            return ENROLLRESULT;
                        case 3:
                            return RESET;
                        default:
                            return null;
                    }
                }

                /**
                 * Same mapping as forNumber, exposed as an object; unknown numbers give null.
                 */
                public static Internal.EnumLiteMap<EnrollmentType> internalGetValueMap() {
                    return internalValueMap;
                }

                private static final Internal.EnumLiteMap<EnrollmentType> internalValueMap =
                        new Internal.EnumLiteMap<EnrollmentType>() {
                            @Override
                            public EnrollmentType findValueByNumber(int number) {
                                return EnrollmentType.forNumber(number);
                            }
                        };

                private final int value;

                private EnrollmentType(int value) {
                    this.value = value;
                }
            }

            public static final int ENROLLMENTTYPE_FIELD_NUMBER = 1;
            private int enrollmentType_;

            @Override
            public int getEnrollmentTypeValue() {
                return this.enrollmentType_;
            }

            /**
             * Example: a parsed raw value of 7 has no constant, so this returns UNRECOGNIZED.
             * getEnrollmentTypeValue still returns 7, and writeTo sends 7.
             */
            @Override
            public EnrollmentType getEnrollmentType() {
                EnrollmentType result = EnrollmentType.forNumber(this.enrollmentType_);
                return result == null ? EnrollmentType.UNRECOGNIZED : result;
            }

            private void setEnrollmentTypeValue(int value) {
                this.enrollmentType_ = value;
            }

            private void setEnrollmentType(EnrollmentType value) {
                Objects.requireNonNull(value);
                this.enrollmentType_ = value.getNumber();
            }

            private void clearEnrollmentType() {

                this.enrollmentType_ = 0;
            }

            public static final int ENROLLMENTSAMPLETEXT_FIELD_NUMBER = 2;
            private java.lang.String enrollmentSampleText_;

            @Override
            public java.lang.String getEnrollmentSampleText() {
                return this.enrollmentSampleText_;
            }

            @Override
            public ByteString getEnrollmentSampleTextBytes() {
                return ByteString
                        .copyFromUtf8(this.enrollmentSampleText_);
            }

            private void setEnrollmentSampleText(
                    java.lang.String value) {
                Objects.requireNonNull(value);
                this.enrollmentSampleText_ = value;
            }

            private void setEnrollmentSampleTextBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite
                        .checkByteStringIsUtf8(value);
                this.enrollmentSampleText_ = value
                        .toStringUtf8();
            }

            private void clearEnrollmentSampleText() {

                this.enrollmentSampleText_ = getDefaultInstance().getEnrollmentSampleText();
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                // Compared against INVALID_ENROLLMODE's number, 0, which matches
                // clearEnrollmentType and the merge flag.
                if (this.enrollmentType_ != EnrollmentType.INVALID_ENROLLMODE.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.enrollmentType_);
                }
                if (!this.enrollmentSampleText_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getEnrollmentSampleText());
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (this.enrollmentType_ != EnrollmentType.INVALID_ENROLLMODE.getNumber()) {
                    output.writeEnum(1, this.enrollmentType_);
                }
                if (!this.enrollmentSampleText_.isEmpty()) {
                    output.writeString(2, getEnrollmentSampleText());
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            protected final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {"enrollmentType_", "enrollmentSampleText_"};
                        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        return new VoiceEnrollment();
                    }
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (VoiceEnrollment.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            private static final VoiceEnrollment DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new VoiceEnrollment();
                GeneratedMessageLite.registerDefaultInstance(VoiceEnrollment.class, DEFAULT_INSTANCE);
            }

            public static VoiceEnrollment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<VoiceEnrollment> PARSER;

            public static Parser<VoiceEnrollment> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<VoiceEnrollment, Builder> implements
                    VoiceEnrollmentOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public int getEnrollmentTypeValue() {
                    return instance.getEnrollmentTypeValue();
                }

                public Builder setEnrollmentTypeValue(int value) {
                    copyOnWrite();
                    instance.setEnrollmentTypeValue(value);
                    return this;
                }

                @Override
                public EnrollmentType getEnrollmentType() {
                    return instance.getEnrollmentType();
                }

                public Builder setEnrollmentType(EnrollmentType value) {
                    copyOnWrite();
                    instance.setEnrollmentType(value);
                    return this;
                }

                public Builder clearEnrollmentType() {
                    copyOnWrite();
                    instance.clearEnrollmentType();
                    return this;
                }

                @Override
                public java.lang.String getEnrollmentSampleText() {
                    return instance.getEnrollmentSampleText();
                }

                @Override
                public ByteString getEnrollmentSampleTextBytes() {
                    return instance.getEnrollmentSampleTextBytes();
                }

                public Builder setEnrollmentSampleText(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setEnrollmentSampleText(value);
                    return this;
                }

                public Builder setEnrollmentSampleTextBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setEnrollmentSampleTextBytes(value);
                    return this;
                }

                public Builder clearEnrollmentSampleText() {
                    copyOnWrite();
                    instance.clearEnrollmentSampleText();
                    return this;
                }
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(VoiceEnrollment prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static VoiceEnrollment parseFrom(CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static VoiceEnrollment parseFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static VoiceEnrollment parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static VoiceEnrollment parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static VoiceEnrollment parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static VoiceEnrollment parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static VoiceEnrollment parseFrom(
                    InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static VoiceEnrollment parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static VoiceEnrollment parseDelimitedFrom(
                    InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static VoiceEnrollment parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
                        extensionRegistry);
            }
        }

        public interface VoiceEnrollmentOrBuilder extends
                MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            java.lang.String getEnrollmentSampleText();

            ByteString getEnrollmentSampleTextBytes();

            VoiceEnrollment.EnrollmentType getEnrollmentType();

            int getEnrollmentTypeValue();

            @Override
            boolean isInitialized();
        }

        public static final int LANGUAGE_FIELD_NUMBER = 1;
        private java.lang.String language_;

        @Override
        public java.lang.String getLanguage() {
            return this.language_;
        }

        @Override
        public ByteString getLanguageBytes() {
            return ByteString
                    .copyFromUtf8(this.language_);
        }

        private void setLanguage(
                java.lang.String value) {
            Objects.requireNonNull(value);
            this.language_ = value;
        }

        private void setLanguageBytes(
                ByteString value) {
            // Null is rejected before the byte check runs, so a null argument fails with
            // NullPointerException, not from the check.
            Objects.requireNonNull(value);
            AbstractMessageLite
                    .checkByteStringIsUtf8(value);
            this.language_ = value.toStringUtf8();
        }

        private void clearLanguage() {

            // The default instance's language is the "" set by its constructor, so clearing leaves
            // the field off the wire.
            this.language_ = getDefaultInstance().getLanguage();
        }

        public static final int CODEC_FIELD_NUMBER = 2;
        private int codec_;

        @Override
        public int getCodecValue() {
            return this.codec_;
        }

        /**
         * When AudioCodec.forNumber returns null, this returns UNRECOGNIZED, while codec_ keeps
         * the raw number. getCodecValue returns that number and writeTo sends it back unchanged.
         */
        @Override
        public AudioCodec getCodec() {
            AudioCodec result = AudioCodec.forNumber(this.codec_);
            return result == null ? AudioCodec.UNRECOGNIZED : result;
        }

        /**
         * Stores any int without a range check; this is how a number with no AudioCodec constant
         * can be set.
         */
        private void setCodecValue(int value) {
            this.codec_ = value;
        }

        private void setCodec(AudioCodec value) {
            Objects.requireNonNull(value);
            this.codec_ = value.getNumber();
        }

        private void clearCodec() {

            this.codec_ = 0;
        }

        public static final int SAMPLERATEHERTZ_FIELD_NUMBER = 3;
        private int sampleRateHertz_;

        @Override
        public int getSampleRateHertz() {
            return this.sampleRateHertz_;
        }

        /**
         * Any int is accepted; 0 means unset and is left off the wire.
         */
        private void setSampleRateHertz(int value) {

            this.sampleRateHertz_ = value;
        }

        private void clearSampleRateHertz() {

            this.sampleRateHertz_ = 0;
        }

        public static final int AUTOENDPOINT_FIELD_NUMBER = 4;
        private boolean autoEndpoint_;

        @Override
        public boolean getAutoEndpoint() {
            return this.autoEndpoint_;
        }

        private void setAutoEndpoint(boolean value) {

            this.autoEndpoint_ = value;
        }

        private void clearAutoEndpoint() {

            this.autoEndpoint_ = false;
        }

        public static final int PROVIDER_FIELD_NUMBER = 5;
        private int provider_;

        @Override
        public int getProviderValue() {
            return this.provider_;
        }

        /**
         * A provider number with no constant reads as UNRECOGNIZED, while getProviderValue still
         * returns the raw number.
         */
        @Override
        public Provider getProvider() {
            Provider result = Provider.forNumber(this.provider_);
            return result == null ? Provider.UNRECOGNIZED : result;
        }

        private void setProviderValue(int value) {
            this.provider_ = value;
        }

        private void setProvider(Provider value) {
            Objects.requireNonNull(value);
            this.provider_ = value.getNumber();
        }

        private void clearProvider() {

            this.provider_ = 0;
        }

        public static final int RAMPCODE_FIELD_NUMBER = 6;
        private java.lang.String rampcode_;

        @Override
        public java.lang.String getRampcode() {
            return this.rampcode_;
        }

        @Override
        public ByteString getRampcodeBytes() {
            return ByteString
                    .copyFromUtf8(this.rampcode_);
        }

        private void setRampcode(
                java.lang.String value) {
            Objects.requireNonNull(value);
            this.rampcode_ = value;
        }

        private void setRampcodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite
                    .checkByteStringIsUtf8(value);
            this.rampcode_ = value.toStringUtf8();
        }

        private void clearRampcode() {

            this.rampcode_ = getDefaultInstance().getRampcode();
        }

        public static final int WAKEUP_FIELD_NUMBER = 7;
        private Wakeup wakeup_;

        /**
         * Presence is the null test. setWakeup(Wakeup.getDefaultInstance()) makes this true, and
         * the empty message is still written as field 7. Only clearWakeup makes it false again.
         */
        @Override
        public boolean hasWakeup() {
            return this.wakeup_ != null;
        }

        /**
         * Never returns null; an unset field reads as the shared default instance. Use hasWakeup
         * to tell unset from empty.
         */
        @Override
        public Wakeup getWakeup() {
            if (this.wakeup_ == null) {
                return Wakeup.getDefaultInstance();
            } else {
                return this.wakeup_;
            }
        }

        private void setWakeup(Wakeup value) {
            Objects.requireNonNull(value);
            this.wakeup_ = value;
        }

        private void setWakeup(Wakeup.Builder builderForValue) {
            this.wakeup_ = builderForValue.build();
        }

        /**
         * When nothing or the shared default is stored, value is stored as-is rather than merged.
         * The default instance is therefore never used as a merge base.
         */
        private void mergeWakeup(Wakeup value) {
            if (this.wakeup_ != null
                    && this.wakeup_ != Wakeup.getDefaultInstance()) {
                this.wakeup_ = Wakeup.newBuilder(this.wakeup_).mergeFrom(value)
                        .buildPartial();
            } else {
                this.wakeup_ = value;
            }
        }

        /**
         * Back to null, so hasWakeup turns false and field 7 is no longer written.
         */
        private void clearWakeup() {
            this.wakeup_ = null;
        }

        public static final int TRIGGERVOICERECOGNITION_FIELD_NUMBER = 8;
        private boolean triggerVoiceRecognition_;

        @Override
        public boolean getTriggerVoiceRecognition() {
            return this.triggerVoiceRecognition_;
        }

        private void setTriggerVoiceRecognition(boolean value) {

            this.triggerVoiceRecognition_ = value;
        }

        private void clearTriggerVoiceRecognition() {

            this.triggerVoiceRecognition_ = false;
        }

        public static final int VOICEENROLLMENT_FIELD_NUMBER = 9;
        private VoiceEnrollment voiceEnrollment_;

        /**
         * Presence is the null test, as for wakeup. An empty VoiceEnrollment that was set is still
         * written as field 9.
         */
        @Override
        public boolean hasVoiceEnrollment() {
            return this.voiceEnrollment_ != null;
        }

        @Override
        public VoiceEnrollment getVoiceEnrollment() {
            if (this.voiceEnrollment_ == null) {
                return VoiceEnrollment.getDefaultInstance();
            } else {
                return this.voiceEnrollment_;
            }
        }

        private void setVoiceEnrollment(
                VoiceEnrollment value) {
            Objects.requireNonNull(value);
            this.voiceEnrollment_ = value;
        }

        private void setVoiceEnrollment(
                VoiceEnrollment.Builder builderForValue) {
            this.voiceEnrollment_ = builderForValue.build();
        }

        /**
         * Same rule as mergeWakeup: value is stored as-is when nothing or the shared default is
         * held.
         */
        private void mergeVoiceEnrollment(
                VoiceEnrollment value) {
            if (this.voiceEnrollment_ != null
                    && this.voiceEnrollment_ != VoiceEnrollment.getDefaultInstance()) {
                this.voiceEnrollment_ = VoiceEnrollment.newBuilder(this.voiceEnrollment_).mergeFrom(value)
                        .buildPartial();
            } else {
                this.voiceEnrollment_ = value;
            }
        }

        private void clearVoiceEnrollment() {
            this.voiceEnrollment_ = null;
        }

        public static final int CONVERSATIONID_FIELD_NUMBER = 10;
        private java.lang.String conversationId_;

        @Override
        public java.lang.String getConversationId() {
            return this.conversationId_;
        }

        @Override
        public ByteString getConversationIdBytes() {
            return ByteString
                    .copyFromUtf8(this.conversationId_);
        }

        private void setConversationId(
                java.lang.String value) {
            Objects.requireNonNull(value);
            this.conversationId_ = value;
        }

        private void setConversationIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite
                    .checkByteStringIsUtf8(value);
            this.conversationId_ = value.toStringUtf8();
        }

        private void clearConversationId() {

            this.conversationId_ = getDefaultInstance().getConversationId();
        }

        public static final int REQUESTID_FIELD_NUMBER = 11;
        private long requestId_;

        @Override
        public long getRequestId() {
            return this.requestId_;
        }

        /**
         * 0 is the unset value and is not written, so a request id of 0 cannot be told apart from
         * none.
         */
        private void setRequestId(long value) {

            this.requestId_ = value;
        }

        private void clearRequestId() {

            this.requestId_ = 0L;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Each condition must match the one in writeTo for the same field, or the cached size
            // and the bytes written disagree.
            size = 0;
            if (!this.language_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getLanguage());
            }
            // The size and write checks compare with AudioCodec.UNSPECIFIED, while clearCodec, the
            // constructor and the merge flag use 0. Both must name the same number for a cleared
            // codec to be left off the wire.
            if (this.codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.codec_);
            }
            if (this.sampleRateHertz_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.sampleRateHertz_);
            }
            if (this.autoEndpoint_) {
                size += CodedOutputStream.computeBoolSize(4, this.autoEndpoint_);
            }
            // DEFAULT is 0 here, so this check agrees with clearProvider, the constructor and the
            // merge flag.
            if (this.provider_ != Provider.DEFAULT.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.provider_);
            }
            if (!this.rampcode_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getRampcode());
            }
            // Nested messages are counted whenever they are non-null, even if every field inside
            // is at its default.
            if (this.wakeup_ != null) {
                size += CodedOutputStream.computeMessageSize(7, getWakeup());
            }
            if (this.triggerVoiceRecognition_) {
                size += CodedOutputStream.computeBoolSize(8, this.triggerVoiceRecognition_);
            }
            if (this.voiceEnrollment_ != null) {
                size += CodedOutputStream.computeMessageSize(9, getVoiceEnrollment());
            }
            if (!this.conversationId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getConversationId());
            }
            if (this.requestId_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(11, this.requestId_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.language_.isEmpty()) {
                output.writeString(1, getLanguage());
            }
            if (this.codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                output.writeEnum(2, this.codec_);
            }
            if (this.sampleRateHertz_ != 0) {
                output.writeInt32(3, this.sampleRateHertz_);
            }
            if (this.autoEndpoint_) {
                output.writeBool(4, this.autoEndpoint_);
            }
            if (this.provider_ != Provider.DEFAULT.getNumber()) {
                output.writeEnum(5, this.provider_);
            }
            if (!this.rampcode_.isEmpty()) {
                output.writeString(6, getRampcode());
            }
            if (this.wakeup_ != null) {
                output.writeMessage(7, getWakeup());
            }
            if (this.triggerVoiceRecognition_) {
                output.writeBool(8, this.triggerVoiceRecognition_);
            }
            if (this.voiceEnrollment_ != null) {
                output.writeMessage(9, getVoiceEnrollment());
            }
            if (!this.conversationId_.isEmpty()) {
                output.writeString(10, getConversationId());
            }
            if (this.requestId_ != 0L) {
                output.writeUInt64(11, this.requestId_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"language_", "codec_", "sampleRateHertz_", "autoEndpoint_", "provider_", "rampcode_", "wakeup_", "triggerVoiceRecognition_", "voiceEnrollment_", "conversationId_", "requestId_"};
                    String info = "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0004\u0004\u0007\u0005\f\u0006\u0208\u0007\t\b\u0007\t\t\n\u0208\u000b\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new Metadata();
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Metadata.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static final Metadata DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Metadata();
            GeneratedMessageLite.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE);
        }

        public static Metadata getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Metadata> PARSER;

        public static Parser<Metadata> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<Metadata, Builder> implements
                MetadataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.lang.String getLanguage() {
                return instance.getLanguage();
            }

            @Override
            public ByteString getLanguageBytes() {
                return instance.getLanguageBytes();
            }

            public Builder setLanguage(
                    java.lang.String value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }

            public Builder setLanguageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }

            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }

            @Override
            public int getCodecValue() {
                return instance.getCodecValue();
            }

            public Builder setCodecValue(int value) {
                copyOnWrite();
                instance.setCodecValue(value);
                return this;
            }

            @Override
            public AudioCodec getCodec() {
                return instance.getCodec();
            }

            public Builder setCodec(AudioCodec value) {
                copyOnWrite();
                instance.setCodec(value);
                return this;
            }

            public Builder clearCodec() {
                copyOnWrite();
                instance.clearCodec();
                return this;
            }

            @Override
            public int getSampleRateHertz() {
                return instance.getSampleRateHertz();
            }

            public Builder setSampleRateHertz(int value) {
                copyOnWrite();
                instance.setSampleRateHertz(value);
                return this;
            }

            public Builder clearSampleRateHertz() {
                copyOnWrite();
                instance.clearSampleRateHertz();
                return this;
            }

            @Override
            public boolean getAutoEndpoint() {
                return instance.getAutoEndpoint();
            }

            public Builder setAutoEndpoint(boolean value) {
                copyOnWrite();
                instance.setAutoEndpoint(value);
                return this;
            }

            public Builder clearAutoEndpoint() {
                copyOnWrite();
                instance.clearAutoEndpoint();
                return this;
            }

            @Override
            public int getProviderValue() {
                return instance.getProviderValue();
            }

            public Builder setProviderValue(int value) {
                copyOnWrite();
                instance.setProviderValue(value);
                return this;
            }

            @Override
            public Provider getProvider() {
                return instance.getProvider();
            }

            public Builder setProvider(Provider value) {
                copyOnWrite();
                instance.setProvider(value);
                return this;
            }

            public Builder clearProvider() {
                copyOnWrite();
                instance.clearProvider();
                return this;
            }

            @Override
            public java.lang.String getRampcode() {
                return instance.getRampcode();
            }

            @Override
            public ByteString getRampcodeBytes() {
                return instance.getRampcodeBytes();
            }

            public Builder setRampcode(
                    java.lang.String value) {
                copyOnWrite();
                instance.setRampcode(value);
                return this;
            }

            public Builder setRampcodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRampcodeBytes(value);
                return this;
            }

            public Builder clearRampcode() {
                copyOnWrite();
                instance.clearRampcode();
                return this;
            }

            @Override
            public boolean hasWakeup() {
                return instance.hasWakeup();
            }

            @Override
            public Wakeup getWakeup() {
                return instance.getWakeup();
            }

            public Builder setWakeup(Wakeup value) {
                copyOnWrite();
                instance.setWakeup(value);
                return this;
            }

            public Builder setWakeup(
                    Wakeup.Builder builderForValue) {
                copyOnWrite();
                instance.setWakeup(builderForValue);
                return this;
            }

            public Builder mergeWakeup(Wakeup value) {
                copyOnWrite();
                instance.mergeWakeup(value);
                return this;
            }

            public Builder clearWakeup() {
                copyOnWrite();
                instance.clearWakeup();
                return this;
            }

            @Override
            public boolean getTriggerVoiceRecognition() {
                return instance.getTriggerVoiceRecognition();
            }

            public Builder setTriggerVoiceRecognition(boolean value) {
                copyOnWrite();
                instance.setTriggerVoiceRecognition(value);
                return this;
            }

            public Builder clearTriggerVoiceRecognition() {
                copyOnWrite();
                instance.clearTriggerVoiceRecognition();
                return this;
            }

            @Override
            public boolean hasVoiceEnrollment() {
                return instance.hasVoiceEnrollment();
            }

            @Override
            public VoiceEnrollment getVoiceEnrollment() {
                return instance.getVoiceEnrollment();
            }

            public Builder setVoiceEnrollment(VoiceEnrollment value) {
                copyOnWrite();
                instance.setVoiceEnrollment(value);
                return this;
            }

            public Builder setVoiceEnrollment(
                    VoiceEnrollment.Builder builderForValue) {
                copyOnWrite();
                instance.setVoiceEnrollment(builderForValue);
                return this;
            }

            public Builder mergeVoiceEnrollment(VoiceEnrollment value) {
                copyOnWrite();
                instance.mergeVoiceEnrollment(value);
                return this;
            }

            public Builder clearVoiceEnrollment() {
                copyOnWrite();
                instance.clearVoiceEnrollment();
                return this;
            }

            @Override
            public java.lang.String getConversationId() {
                return instance.getConversationId();
            }

            @Override
            public ByteString getConversationIdBytes() {
                return instance.getConversationIdBytes();
            }

            public Builder setConversationId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setConversationId(value);
                return this;
            }

            public Builder setConversationIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConversationIdBytes(value);
                return this;
            }

            public Builder clearConversationId() {
                copyOnWrite();
                instance.clearConversationId();
                return this;
            }

            @Override
            public long getRequestId() {
                return instance.getRequestId();
            }

            public Builder setRequestId(long value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Metadata prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Metadata parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Metadata parseFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Metadata parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Metadata parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Metadata parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Metadata parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Metadata parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Metadata parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Metadata parseDelimitedFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Metadata parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }
    }

    /**
     * Used by Metadata.provider. DEFAULT is 0 and is never written. UNRECOGNIZED is only what
     * getProvider returns for numbers forNumber does not know; forNumber(-1) itself returns null.
     */
    public enum Provider
            implements Internal.EnumLite {
        DEFAULT(0),
        BIXBY(1),
        GOOGLE(2),
        UNRECOGNIZED(-1),
        ;

        public static final int DEFAULT_VALUE = 0;
        public static final int BIXBY_VALUE = 1;
        public static final int GOOGLE_VALUE = 2;

        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static Provider valueOf(int value) {
            return forNumber(value);
        }

        public static Provider forNumber(int value) {
            switch (value) {
                case 0:
                    return DEFAULT;
                case 1:
                    return BIXBY;
                case 2:
                    return GOOGLE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Provider> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<Provider> internalValueMap =
                new Internal.EnumLiteMap<Provider>() {
                    @Override
                    public Provider findValueByNumber(int number) {
                        return Provider.forNumber(number);
                    }
                };

        private final int value;

        private Provider(int value) {
            this.value = value;
        }
    }

    /**
     * Every parse entry point passes DEFAULT_INSTANCE as the prototype. The variants differ only
     * in input type and whether an extension registry is supplied.
     */
    public static AsrRequest parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AsrRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AsrRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AsrRequest parseFrom(
            InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AsrRequest parseFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AsrRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AsrRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AsrRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AsrRequest parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AsrRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance. The prototype overload then merges prototype into it, so
     * fields unset in prototype stay at their defaults.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AsrRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
}
