package com.tellerix.protos.asr2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public final class Asr2Request extends
        GeneratedMessageLite<
                Asr2Request, Asr2Request.Builder> implements
        Asr2RequestOrBuilder {

    private static volatile Parser<Asr2Request> PARSER;

    public interface VocabDataOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        List<VocabData.VocabItem>
        getVocabItemsList();

        VocabData.VocabItem getVocabItems(int index);

        int getVocabItemsCount();

        @Override
        boolean isInitialized();
    }

    public static final class AudioData extends
            GeneratedMessageLite<
                    AudioData, AudioData.Builder> implements
            AudioDataOrBuilder {
        /**
         * Defaults are non-null so that writeTo and getSerializedSize can call isEmpty without a
         * null check.
         */
        private AudioData() {
            audioData_ = ByteString.EMPTY;
            onDeviceHypothesis_ = "";
        }

        public enum OnDeviceStatus implements Internal.EnumLite {
            /**
             * <code>UNSPECIFIED = 0;</code>
             */
            UNSPECIFIED(0),
            /**
             * <code>ACCEPTED = 1;</code>
             */
            ACCEPTED(1),
            /**
             * <code>REJECTED = 2;</code>
             */
            REJECTED(2),
            /**
             * UNRECOGNIZED stands in for wire numbers this enum does not list. Its -1 is not a
             * valid status to send.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>UNSPECIFIED = 0;</code>
             */
            public static final int UNSPECIFIED_VALUE = 0;
            /**
             * <code>ACCEPTED = 1;</code>
             */
            public static final int ACCEPTED_VALUE = 1;
            /**
             * <code>REJECTED = 2;</code>
             */
            public static final int REJECTED_VALUE = 2;


            @Override
            public final int getNumber() {
                return value;
            }


            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static OnDeviceStatus valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static OnDeviceStatus forNumber(int value) {
                // This never returns UNRECOGNIZED. Any number outside 0..2, including -1, yields
                // null, and callers must handle that.
                switch (value) {
                    case 0:
                        return UNSPECIFIED;
                    case 1:
                        return ACCEPTED;
                    case 2:
                        return REJECTED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<OnDeviceStatus>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    OnDeviceStatus>
                    internalValueMap =
                    new Internal.EnumLiteMap<
                            OnDeviceStatus>() {
                        @Override
                        public OnDeviceStatus findValueByNumber(int number) {
                            return OnDeviceStatus.forNumber(number);
                        }
                    };

            private final int value;

            private OnDeviceStatus(int value) {
                this.value = value;
            }
        }

        public static final int AUDIODATA_FIELD_NUMBER = 1;
        private ByteString audioData_;

        /**
         * <code>bytes audioData = 1;</code>
         */
        @Override
        public ByteString getAudioData() {
            return audioData_;
        }

        /**
         * <code>bytes audioData = 1;</code>
         */
        private void setAudioData(ByteString value) {
            // Null is rejected with a NullPointerException. To reset the field, use clearAudioData
            // instead of passing null.
            Objects.requireNonNull(value);

            audioData_ = value;
        }

        /**
         * <code>bytes audioData = 1;</code>
         */
        private void clearAudioData() {
            // This resets to the default instance's value, which is ByteString.EMPTY from the
            // constructor.
            audioData_ = getDefaultInstance().getAudioData();
        }

        public static final int END_FIELD_NUMBER = 2;
        private boolean end_;

        /**
         * <code>bool end = 2;</code>
         */
        @Override
        public boolean getEnd() {
            return end_;
        }

        /**
         * <code>bool end = 2;</code>
         */
        private void setEnd(boolean value) {

            end_ = value;
        }

        /**
         * <code>bool end = 2;</code>
         */
        private void clearEnd() {

            end_ = false;
        }

        public static final int ONDEVICEHYPOTHESIS_FIELD_NUMBER = 3;
        private String onDeviceHypothesis_;

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        @Override
        public String getOnDeviceHypothesis() {
            return onDeviceHypothesis_;
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        @Override
        public ByteString
        getOnDeviceHypothesisBytes() {
            // The string is re-encoded on every call, and each call returns a new ByteString.
            return ByteString.copyFromUtf8(onDeviceHypothesis_);
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        private void setOnDeviceHypothesis(
                String value) {
            Objects.requireNonNull(value);

            onDeviceHypothesis_ = value;
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        private void setOnDeviceHypothesisBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // This throws before any decoding if the bytes are not valid UTF-8, leaving the field
            // unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            onDeviceHypothesis_ = value.toStringUtf8();
        }

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        private void clearOnDeviceHypothesis() {

            // This resets to the empty string, which writeTo then omits.
            onDeviceHypothesis_ = getDefaultInstance().getOnDeviceHypothesis();
        }

        public static final int ONDEVICESTATUS_FIELD_NUMBER = 4;
        private int onDeviceStatus_;

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        @Override
        public int getOnDeviceStatusValue() {
            return onDeviceStatus_;
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        private void setOnDeviceStatusValue(int value) {
            onDeviceStatus_ = value;
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        @Override
        public OnDeviceStatus getOnDeviceStatus() {
            // Numbers that forNumber does not know map to UNRECOGNIZED rather than null. For
            // example, a stored 7 reads as UNRECOGNIZED here while getOnDeviceStatusValue still
            // returns 7.
            OnDeviceStatus result = OnDeviceStatus.forNumber(onDeviceStatus_);
            return result == null ? OnDeviceStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        private void setOnDeviceStatus(OnDeviceStatus value) {
            // Null is rejected. Passing UNRECOGNIZED would store -1.
            Objects.requireNonNull(value);
            onDeviceStatus_ = value.getNumber();
        }

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        private void clearOnDeviceStatus() {
            onDeviceStatus_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields that hold their default value (empty bytes, false, empty string, 0) are
            // omitted from the output. Parsing the output therefore restores the same defaults.
            if (!audioData_.isEmpty()) {
                output.writeBytes(1, audioData_);
            }
            if (end_) {
                output.writeBool(2, end_);
            }
            if (!onDeviceHypothesis_.isEmpty()) {
                output.writeString(3, getOnDeviceHypothesis());
            }
            // UNSPECIFIED is 0, the enum default, so it is never written.
            if (onDeviceStatus_ != OnDeviceStatus.UNSPECIFIED.getNumber()) {
                output.writeEnum(4, onDeviceStatus_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached size stays valid because a
            // built message is not mutated afterwards; builders copy before they write.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // These conditions must match writeTo exactly, or the computed size will disagree with
            // the bytes actually written.
            size = 0;
            if (!audioData_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(1, audioData_);
            }
            if (end_) {
                size += CodedOutputStream
                        .computeBoolSize(2, end_);
            }
            if (!onDeviceHypothesis_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getOnDeviceHypothesis());
            }
            if (onDeviceStatus_ != OnDeviceStatus.UNSPECIFIED.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(4, onDeviceStatus_);
            }
            memoizedSerializedSize = size;
            return size;
        }


        public static AudioData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AudioData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AudioData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AudioData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AudioData parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AudioData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AudioData parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AudioData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. This lets several
         * messages share one stream.
         */
        public static AudioData parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AudioData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AudioData prototype) {
            // The prototype is merged into a fresh copy of the default. Fields the prototype holds
            // at their default therefore stay at default rather than overwriting anything.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<AudioData, Builder> implements
                AudioDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bytes audioData = 1;</code>
             */
            @Override
            public ByteString getAudioData() {
                return instance.getAudioData();
            }

            /**
             * <code>bytes audioData = 1;</code>
             */
            public Builder setAudioData(ByteString value) {
                // copyOnWrite detaches the builder's instance first, so messages already built
                // from this builder keep their values.
                copyOnWrite();
                instance.setAudioData(value);
                return this;
            }

            /**
             * <code>bytes audioData = 1;</code>
             */
            public Builder clearAudioData() {
                copyOnWrite();
                instance.clearAudioData();
                return this;
            }

            /**
             * <code>bool end = 2;</code>
             */
            @Override
            public boolean getEnd() {
                return instance.getEnd();
            }

            /**
             * <code>bool end = 2;</code>
             */
            public Builder setEnd(boolean value) {
                copyOnWrite();
                instance.setEnd(value);
                return this;
            }

            /**
             * <code>bool end = 2;</code>
             */
            public Builder clearEnd() {
                copyOnWrite();
                instance.clearEnd();
                return this;
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            @Override
            public String getOnDeviceHypothesis() {
                return instance.getOnDeviceHypothesis();
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            @Override
            public ByteString
            getOnDeviceHypothesisBytes() {
                return instance.getOnDeviceHypothesisBytes();
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            public Builder setOnDeviceHypothesis(
                    String value) {
                copyOnWrite();
                instance.setOnDeviceHypothesis(value);
                return this;
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            public Builder setOnDeviceHypothesisBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOnDeviceHypothesisBytes(value);
                return this;
            }

            /**
             * <code>string onDeviceHypothesis = 3;</code>
             */
            public Builder clearOnDeviceHypothesis() {
                copyOnWrite();
                instance.clearOnDeviceHypothesis();
                return this;
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            @Override
            public int getOnDeviceStatusValue() {
                return instance.getOnDeviceStatusValue();
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            public Builder setOnDeviceStatusValue(int value) {
                copyOnWrite();
                instance.setOnDeviceStatusValue(value);
                return this;
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            @Override
            public OnDeviceStatus getOnDeviceStatus() {
                return instance.getOnDeviceStatus();
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            public Builder setOnDeviceStatus(OnDeviceStatus value) {
                copyOnWrite();
                instance.setOnDeviceStatus(value);
                return this;
            }

            /**
             * <code>OnDeviceStatus onDeviceStatus = 4;</code>
             */
            public Builder clearOnDeviceStatus() {
                copyOnWrite();
                instance.clearOnDeviceStatus();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AudioData();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // A non-null answer means the message is initialized. This type has no required
                // fields, so the answer is always the default instance.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AudioData other = (AudioData) arg1;
                    // Each field counts as set only when it differs from its default. The first
                    // pair describes this message and the second pair describes other.
                    audioData_ = visitor.visitByteString(
                            audioData_ != ByteString.EMPTY,
                            audioData_,
                            other.audioData_ != ByteString.EMPTY,
                            other.audioData_);
                    // For a bool, false is indistinguishable from unset, so end_ serves as its own
                    // presence flag.
                    end_ = visitor.visitBoolean(
                            end_,
                            end_,
                            other.end_,
                            other.end_);
                    onDeviceHypothesis_ = visitor.visitString(
                            !onDeviceHypothesis_.isEmpty(),
                            onDeviceHypothesis_,
                            !other.onDeviceHypothesis_.isEmpty(),
                            other.onDeviceHypothesis_);
                    // 0 is UNSPECIFIED, the enum default, so it counts as absent.
                    onDeviceStatus_ = visitor.visitInt(
                            onDeviceStatus_ != 0,
                            onDeviceStatus_,
                            other.onDeviceStatus_ != 0,
                            other.onDeviceStatus_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        int tag = 0;
                        try {
                            // Tags are the field number shifted left by 3, plus the wire type.
                            tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted and ends the loop.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10, so
                                // audioData arrives length-delimited. A repeated field 1 replaces
                                // the earlier bytes instead of appending to them.
                                case 10: {

                                    audioData_ = input.readBytes();
                                    break;
                                }
                                // Tag 16 is (2 << 3) | 0, field 2 as a varint.
                                case 16: {

                                    end_ = input.readBool();
                                    break;
                                }
                                // Tag 26 is (3 << 3) | 2. Invalid UTF-8 makes the read throw, so
                                // onDeviceHypothesis_ never holds undecodable text from the wire.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    onDeviceHypothesis_ = s;
                                    break;
                                }
                                // Tag 32 is (4 << 3) | 0. The raw number is stored without
                                // checking it against OnDeviceStatus, so a number this enum does
                                // not list survives a parse and is written back unchanged.
                                case 32: {
                                    int rawValue = input.readEnum();

                                    onDeviceStatus_ = rawValue;
                                    break;
                                }
                                default: {
                                    // Unknown tags are skipped so that newer senders can add
                                    // fields. skipField returns false on an end-group tag, which
                                    // also ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The parse error carries the fields read so far. It is wrapped
                            // unchecked because dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other I/O failure becomes an InvalidProtocolBufferException, so
                            // callers only ever see that one kind of parse error.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }

                }
                // When MERGE_FROM_STREAM finishes its loop it falls through to here and returns
                // the default instance. This is why the method suppresses "fallthrough".
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is double-checked locking, and it relies on PARSER being volatile. At
                    // most one parser is kept, though two racing threads could each see null
                    // before one of them locks.
                    if (PARSER == null) {
                        synchronized (AudioData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any method kind not handled above is not supported by this type.
            throw new UnsupportedOperationException();
        }


        private static final AudioData DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new AudioData();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AudioData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AudioData> PARSER;

        public static Parser<AudioData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AudioDataOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * <code>bytes audioData = 1;</code>
         */
        ByteString getAudioData();

        /**
         * <code>bool end = 2;</code>
         */
        boolean getEnd();

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        String getOnDeviceHypothesis();

        /**
         * <code>string onDeviceHypothesis = 3;</code>
         */
        ByteString
        getOnDeviceHypothesisBytes();

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        int getOnDeviceStatusValue();

        /**
         * <code>OnDeviceStatus onDeviceStatus = 4;</code>
         */
        AudioData.OnDeviceStatus getOnDeviceStatus();

        @Override
        boolean isInitialized();
    }
}
