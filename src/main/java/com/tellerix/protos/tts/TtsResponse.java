package com.tellerix.protos.tts;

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
import java.util.Objects;

/**
 * Message with an int id and a oneof holding exactly one of metadata, data or end, or none of
 * them.
 */
public final class TtsResponse extends
        GeneratedMessageLite<TtsResponse, TtsResponse.Builder> implements
        TtsResponseOrBuilder {
    private int memoizedSerializedSize = -1;
    private TtsResponse() {
    }

    public interface MetadataOrBuilder extends
            MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        String getLanguage();

        ByteString getLanguageBytes();

        String getResultId();

        ByteString getResultIdBytes();

        String getSourceEvent();

        ByteString getSourceEventBytes();

        String getText();

        ByteString getTextBytes();

        @Override
        boolean isInitialized();
    }

    /**
     * Four UTF-8 strings, each left off the wire when empty.
     */
    public static final class Metadata extends
            GeneratedMessageLite<Metadata, Metadata.Builder> implements
            MetadataOrBuilder {
        private int memoizedSerializedSize = -1;
        /**
         * Strings start as "" and the setters reject null, so these fields are never null. writeTo
         * and the visitor call isEmpty on them without checks.
         */
        private Metadata() {
            language_ = "";
            text_ = "";
            sourceEvent_ = "";
            resultId_ = "";
        }

        public static final int LANGUAGE_FIELD_NUMBER = 1;
        private String language_;
        /**
         * <code>string language = 1;</code>
         */
        @Override
        public String getLanguage() {
            return language_;
        }
        /**
         * <code>string language = 1;</code>
         */
        @Override
        public ByteString
                getLanguageBytes() {
            // Encodes the string anew on every call, so each call allocates a fresh ByteString.
            return ByteString.copyFromUtf8(language_);
        }
        /**
         * <code>string language = 1;</code>
         */
        private void setLanguage(
                String value) {
            // Null is rejected with a NullPointerException. "" is accepted and has the same effect
            // as clearing.
            Objects.requireNonNull(value);

            language_ = value;
        }
        /**
         * <code>string language = 1;</code>
         */
        private void clearLanguage() {
            // The default instance holds "", so afterwards the field is left out of the wire form.
            language_ = getDefaultInstance().getLanguage();
        }
        /**
         * <code>string language = 1;</code>
         */
        private void setLanguageBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected before anything is stored, so the field
            // keeps its old value on failure.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            language_ = value.toStringUtf8();
        }

        public static final int TEXT_FIELD_NUMBER = 2;
        private String text_;
        /**
         * <code>string text = 2;</code>
         */
        @Override
        public String getText() {
            return text_;
        }
        /**
         * <code>string text = 2;</code>
         */
        @Override
        public ByteString
                getTextBytes() {
            return ByteString.copyFromUtf8(text_);
        }
        /**
         * <code>string text = 2;</code>
         */
        private void setText(
                String value) {
            Objects.requireNonNull(value);

            text_ = value;
        }
        /**
         * <code>string text = 2;</code>
         */
        private void clearText() {
            text_ = getDefaultInstance().getText();
        }
        /**
         * <code>string text = 2;</code>
         */
        private void setTextBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            text_ = value.toStringUtf8();
        }

        public static final int SOURCEEVENT_FIELD_NUMBER = 3;
        private String sourceEvent_;
        /**
         * <code>string sourceEvent = 3;</code>
         */
        @Override
        public String getSourceEvent() {
            return sourceEvent_;
        }
        /**
         * <code>string sourceEvent = 3;</code>
         */
        @Override
        public ByteString
                getSourceEventBytes() {
            return ByteString.copyFromUtf8(sourceEvent_);
        }
        /**
         * <code>string sourceEvent = 3;</code>
         */
        private void setSourceEvent(
                String value) {
            Objects.requireNonNull(value);

            sourceEvent_ = value;
        }
        /**
         * <code>string sourceEvent = 3;</code>
         */
        private void clearSourceEvent() {
            sourceEvent_ = getDefaultInstance().getSourceEvent();
        }
        /**
         * <code>string sourceEvent = 3;</code>
         */
        private void setSourceEventBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sourceEvent_ = value.toStringUtf8();
        }

        public static final int RESULTID_FIELD_NUMBER = 4;
        private String resultId_;
        /**
         * <code>string resultId = 4;</code>
         */
        @Override
        public String getResultId() {
            return resultId_;
        }
        /**
         * <code>string resultId = 4;</code>
         */
        @Override
        public ByteString
                getResultIdBytes() {
            return ByteString.copyFromUtf8(resultId_);
        }
        /**
         * <code>string resultId = 4;</code>
         */
        private void setResultId(
                String value) {
            Objects.requireNonNull(value);

            resultId_ = value;
        }
        /**
         * <code>string resultId = 4;</code>
         */
        private void clearResultId() {
            resultId_ = getDefaultInstance().getResultId();
        }
        /**
         * <code>string resultId = 4;</code>
         */
        private void setResultIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            resultId_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!language_.isEmpty()) {
                output.writeString(1, getLanguage());
            }
            if (!text_.isEmpty()) {
                output.writeString(2, getText());
            }
            if (!sourceEvent_.isEmpty()) {
                output.writeString(3, getSourceEvent());
            }
            if (!resultId_.isEmpty()) {
                output.writeString(4, getResultId());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed. The cached value stays valid because builders copy
            // before writing, so a built instance is not changed afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Empty strings are left out, so a field set to "" reads back the same as one never
            // set and costs nothing. "en" costs 4 bytes: one for the tag, one for the length and
            // two for the text.
            if (!language_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getLanguage());
            }
            if (!text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getText());
            }
            if (!sourceEvent_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getSourceEvent());
            }
            if (!resultId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getResultId());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Metadata parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Metadata parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Metadata parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Metadata parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Metadata parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Metadata parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Metadata parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Metadata parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Metadata parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Metadata parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the immutable default instance and copy it on the first write.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Metadata prototype) {
            // The prototype's non-empty fields are copied in; the prototype itself is not altered.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        /**
         * Protobuf type {@code TtsResponse.Metadata}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Metadata, Builder> implements
                MetadataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string language = 1;</code>
             * @return The language.
             */
            @Override
            public String getLanguage() {
                return instance.getLanguage();
            }
            /**
             * <code>string language = 1;</code>
             * @return The bytes for language.
             */
            @Override
            public ByteString
                    getLanguageBytes() {
                return instance.getLanguageBytes();
            }
            /**
             * <code>string language = 1;</code>
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguage(
                    String value) {
                // Copies the instance first if it is shared with a message already built, so
                // earlier build results stay unchanged.
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            /**
             * <code>string language = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }
            /**
             * <code>string language = 1;</code>
             * @param value The bytes for language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }

            /**
             * <code>string text = 2;</code>
             * @return The text.
             */
            @Override
            public String getText() {
                return instance.getText();
            }
            /**
             * <code>string text = 2;</code>
             * @return The bytes for text.
             */
            @Override
            public ByteString
                    getTextBytes() {
                return instance.getTextBytes();
            }
            /**
             * <code>string text = 2;</code>
             * @param value The text to set.
             * @return This builder for chaining.
             */
            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }
            /**
             * <code>string text = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }
            /**
             * <code>string text = 2;</code>
             * @param value The bytes for text to set.
             * @return This builder for chaining.
             */
            public Builder setTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            /**
             * <code>string sourceEvent = 3;</code>
             * @return The sourceEvent.
             */
            @Override
            public String getSourceEvent() {
                return instance.getSourceEvent();
            }
            /**
             * <code>string sourceEvent = 3;</code>
             * @return The bytes for sourceEvent.
             */
            @Override
            public ByteString
                    getSourceEventBytes() {
                return instance.getSourceEventBytes();
            }
            /**
             * <code>string sourceEvent = 3;</code>
             * @param value The sourceEvent to set.
             * @return This builder for chaining.
             */
            public Builder setSourceEvent(
                    String value) {
                copyOnWrite();
                instance.setSourceEvent(value);
                return this;
            }
            /**
             * <code>string sourceEvent = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSourceEvent() {
                copyOnWrite();
                instance.clearSourceEvent();
                return this;
            }
            /**
             * <code>string sourceEvent = 3;</code>
             * @param value The bytes for sourceEvent to set.
             * @return This builder for chaining.
             */
            public Builder setSourceEventBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSourceEventBytes(value);
                return this;
            }

            /**
             * <code>string resultId = 4;</code>
             * @return The resultId.
             */
            @Override
            public String getResultId() {
                return instance.getResultId();
            }
            /**
             * <code>string resultId = 4;</code>
             * @return The bytes for resultId.
             */
            @Override
            public ByteString
                    getResultIdBytes() {
                return instance.getResultIdBytes();
            }
            /**
             * <code>string resultId = 4;</code>
             * @param value The resultId to set.
             * @return This builder for chaining.
             */
            public Builder setResultId(
                    String value) {
                copyOnWrite();
                instance.setResultId(value);
                return this;
            }
            /**
             * <code>string resultId = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearResultId() {
                copyOnWrite();
                instance.clearResultId();
                return this;
            }
            /**
             * <code>string resultId = 4;</code>
             * @param value The bytes for resultId to set.
             * @return This builder for chaining.
             */
            public Builder setResultIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setResultIdBytes(value);
                return this;
            }
        }
        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Metadata();
                }
                // No required fields here either, so this always reports initialized.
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
                    Object[] objects = new Object[] {"language_", "text_", "sourceEvent_", "resultId_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Same lazy, double-checked creation as for TtsResponse; at most one parser is
                // installed.
                case GET_PARSER: {
                    Parser<Metadata> parser = PARSER;
                    if (parser == null) {
                        synchronized (Metadata.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }


        private static final Metadata DEFAULT_INSTANCE;
        static {
            // Shared by every builder and returned by getMetadata when no metadata is set, so it
            // must never change.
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
    }
    /**
     * Protobuf type {@code TtsResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TtsResponse, Builder> implements
            TtsResponseOrBuilder {
        /**
         * Reached only through NEW_BUILDER; every setter copies before writing, so messages
         * already built are not changed by later calls.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public TypeCase getTypeCase() {
            return instance.getTypeCase();
        }

        /**
         * Clears whichever oneof member is set, unlike the member-specific clear methods.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }


        /**
         * <code>int32 id = 1;</code>
         * @return The id.
         */
        @Override
        public int getId() {
            return instance.getId();
        }
        /**
         * <code>int32 id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>int32 id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>TtsResponse.Metadata metadata = 2;</code>
         */
        @Override
        public Metadata getMetadata() {
            return instance.getMetadata();
        }
        /**
         * <code>TtsResponse.Metadata metadata = 2;</code>
         */
        public Builder setMetadata(
                Metadata value) {
            copyOnWrite();
            instance.setMetadata(value);
            return this;
        }
        /**
         * <code>TtsResponse.Metadata metadata = 2;</code>
         */
        public Builder setMetadata(
                Metadata.Builder builderForValue) {
            copyOnWrite();
            instance.setMetadata(builderForValue);
            return this;
        }
        /**
         * <code>TtsResponse.Metadata metadata = 2;</code>
         */
        public Builder mergeMetadata(Metadata value) {
            // Merges into existing metadata if it is the active member. Otherwise the given value
            // simply becomes the member.
            copyOnWrite();
            instance.mergeMetadata(value);
            return this;
        }
        /**
         * <code>TtsResponse.Metadata metadata = 2;</code>
         */
        public Builder clearMetadata() {
            copyOnWrite();
            instance.clearMetadata();
            return this;
        }

        /**
         * <code>bytes data = 3;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return instance.getData();
        }
        /**
         * <code>bytes data = 3;</code>
         * @param value The data to set.
         * @return This builder for chaining.
         */
        public Builder setData(ByteString value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }
        /**
         * <code>bytes data = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }

        /**
         * <code>bool end = 4;</code>
         * @return The end.
         */
        @Override
        public boolean getEnd() {
            return instance.getEnd();
        }
        /**
         * <code>bool end = 4;</code>
         * @param value The end to set.
         * @return This builder for chaining.
         */
        public Builder setEnd(boolean value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
        }
        /**
         * <code>bool end = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearEnd() {
            copyOnWrite();
            instance.clearEnd();
            return this;
        }
    }

    /**
     * typeCase_ names what type_ holds: 2 a Metadata, 3 a ByteString, 4 a Boolean, 0 nothing with
     * type_ null. Getters, writeTo and getSerializedSize cast type_ by this number, so both must
     * always change together.
     */
    private int typeCase_ = 0;
    private Object type_;
    public enum TypeCase
            implements Internal.EnumLite {
        METADATA(2),
        DATA(3),
        END(4),
        TYPE_NOT_SET(0);
        private final int value;
        private TypeCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number other than 0, 2, 3 or 4. typeCase_ is only ever given those
         * values, so getTypeCase does not return null here.
         */
        public static TypeCase forNumber(int value) {
            switch (value) {
                case 2: return METADATA;
                case 3: return DATA;
                case 4: return END;
                case 0: return TYPE_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    @Override
    public TypeCase
    getTypeCase() {
        return TypeCase.forNumber(
                typeCase_);
    }

    /**
     * Resets the oneof whichever member is active; type_ goes back to null with case 0.
     */
    private void clearType() {
        typeCase_ = 0;
        type_ = null;
    }

    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
        return id_;
    }
    /**
     * <code>int32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {

        id_ = value;
    }
    /**
     * <code>int32 id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int METADATA_FIELD_NUMBER = 2;
    /**
     * <code>TtsResponse.Metadata metadata = 2;</code>
     */
    @Override
    public Metadata getMetadata() {
        // Returns the shared default metadata when another member or no member is set. An empty
        // result therefore cannot tell whether metadata was sent; use getTypeCase for that.
        if (typeCase_ == 2) {
            return (Metadata) type_;
        }
        return Metadata.getDefaultInstance();
    }
    /**
     * <code>TtsResponse.Metadata metadata = 2;</code>
     */
    private void setMetadata(Metadata value) {
        Objects.requireNonNull(value);
        // Setting any member replaces whichever member was held before.
        type_ = value;
        typeCase_ = 2;
    }
    /**
     * <code>TtsResponse.Metadata metadata = 2;</code>
     */
    private void setMetadata(
            Metadata.Builder builderForValue) {
        // The builder is built here, and later changes to that builder do not reach this message.
        type_ = builderForValue.build();
        typeCase_ = 2;
    }
    /**
     * <code>TtsResponse.Metadata metadata = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeMetadata(Metadata value) {
        // This is a reference comparison. Only a metadata other than the shared default instance
        // is merged field by field. Otherwise value replaces it, which also drops any data or end
        // member that was held.
        if (typeCase_ == 2 &&
                type_ != Metadata.getDefaultInstance()) {
            type_ = Metadata.newBuilder((Metadata) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 2;
    }
    /**
     * <code>TtsResponse.Metadata metadata = 2;</code>
     */
    private void clearMetadata() {
        // Does nothing unless metadata is the active member, so it never wipes data or end.
        if (typeCase_ == 2) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * <code>bytes data = 3;</code>
     * @return The data.
     */
    @Override
    public ByteString getData() {
        // Returns empty bytes when data is not the active member, which cannot be told apart from
        // an empty data that was set.
        if (typeCase_ == 3) {
            return (ByteString) type_;
        }
        return ByteString.EMPTY;
    }
    /**
     * <code>bytes data = 3;</code>
     * @param value The data to set.
     */
    private void setData(ByteString value) {
        // Null is rejected. An empty ByteString is accepted and still selects the data case.
        Objects.requireNonNull(value);
        typeCase_ = 3;
        type_ = value;
    }
    /**
     * <code>bytes data = 3;</code>
     */
    private void clearData() {
        // Leaves metadata or end untouched if either is the active member.
        if (typeCase_ == 3) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    public static final int END_FIELD_NUMBER = 4;
    /**
     * <code>bool end = 4;</code>
     * @return The end.
     */
    @Override
    public boolean getEnd() {
        // Returns false when end is not the active member; getTypeCase tells that apart from an
        // end set to false.
        if (typeCase_ == 4) {
            return (Boolean) type_;
        }
        return false;
    }
    /**
     * <code>bool end = 4;</code>
     * @param value The end to set.
     */
    private void setEnd(boolean value) {
        // Selects the end case even for false, which is then written to the wire.
        typeCase_ = 4;
        type_ = value;
    }
    /**
     * <code>bool end = 4;</code>
     */
    private void clearEnd() {
        if (typeCase_ == 4) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (id_ != 0) {
            output.writeInt32(1, id_);
        }
        if (typeCase_ == 2) {
            output.writeMessage(2, (Metadata) type_);
        }
        if (typeCase_ == 3) {
            output.writeBytes(3, (ByteString) type_);
        }
        // A oneof member is written whenever its case is set, even at its default value. So
        // setEnd(false) or an empty data still reaches the wire and the reader gets the same case
        // back. id, by contrast, is written only when non-zero.
        if (typeCase_ == 4) {
            output.writeBool(4, (Boolean) type_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Same caching as in Metadata; -1 means not yet computed.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // A negative id takes the full ten-byte varint. id -1 costs 11 bytes with its tag, while
        // id 5 costs 2.
        if (id_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, id_);
        }
        // An empty Metadata still costs two bytes, tag 18 plus a zero length, so the metadata case
        // survives a round trip.
        if (typeCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Metadata) type_);
        }
        if (typeCase_ == 3) {
            size += CodedOutputStream.computeBytesSize(3, (ByteString) type_);
        }
        // A set end always costs two bytes: one for the tag and one for the value.
        if (typeCase_ == 4) {
            size += CodedOutputStream.computeBoolSize(4, (Boolean) type_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static TtsResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TtsResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TtsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static TtsResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TtsResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TtsResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TtsResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TtsResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TtsResponse parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static TtsResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TtsResponse prototype) {
        // Non-zero id and the prototype's oneof member, if any, are copied in; the prototype is
        // not altered.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }


    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TtsResponse();
            }
            // There are no required fields, so the message always counts as initialized; a
            // non-null result signals that.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // There are no repeated or map fields, so nothing further needs freezing.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "typeCase_", "id_", Metadata.class};
                String info = "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002<\u0000\u0003=\u0000\u0004:\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking. PARSER is volatile, so a parser built by one thread is fully
            // visible to others, and at most one is installed.
            case GET_PARSER: {
                Parser<TtsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (TtsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final TtsResponse DEFAULT_INSTANCE;
    static {
        // All fields are at their defaults and no oneof case is set. It is made immutable because
        // every builder starts from it and the getters hand it out.
        DEFAULT_INSTANCE = new TtsResponse();
        GeneratedMessageLite.registerDefaultInstance(TtsResponse.class, DEFAULT_INSTANCE);
    }

    public static TtsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TtsResponse> PARSER;

    public static Parser<TtsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
