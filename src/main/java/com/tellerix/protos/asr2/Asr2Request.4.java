package com.tellerix.protos.asr2;
import com.tellerix.protos.shared.GeoPosition;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Top-level request message. The speech-to-text payload is carried in the nested SpeechToText
 * message.
 */
public final class Asr2Request extends
        GeneratedMessageLite<Asr2Request, Asr2Request.Builder> implements
        Asr2RequestOrBuilder {
    private static volatile Parser<Asr2Request> PARSER;
    private static final Asr2Request DEFAULT_INSTANCE = new Asr2Request();

    /**
     * proto3 message with five fields: audioParams (1), wakeup (2), triggerVoiceRecognition (3),
     * geo (4) and deviceOwnerOauthToken (5). Built instances are immutable and changed only
     * through Builder.
     */
    public static final class SpeechToText extends
            GeneratedMessageLite<SpeechToText, SpeechToText.Builder> implements
            SpeechToTextOrBuilder {
        public static final int TRIGGERVOICERECOGNITION_FIELD_NUMBER = 3;
        public static final int WAKEUP_FIELD_NUMBER = 2;
        private static final SpeechToText DEFAULT_INSTANCE;
        private static volatile Parser<SpeechToText> PARSER;

        private AudioParams audioParams_;
        private String deviceOwnerOauthToken_ = "";
        private GeoPosition geo_;
        private boolean triggerVoiceRecognition_;
        private Wakeup wakeup_;

        static {
            SpeechToText speechToText = new SpeechToText();
            DEFAULT_INSTANCE = speechToText;
            speechToText.makeImmutable();
        }

        private SpeechToText() {
        }

        private void clearAudioParams() {
            this.audioParams_ = null;
        }

        private void clearDeviceOwnerOauthToken() {
            // Resets to the default instance's value. proto3 has no separate presence bit for the
            // string, so cleared and never set look the same.
            this.deviceOwnerOauthToken_ = getDefaultInstance().getDeviceOwnerOauthToken();
        }

        private void clearGeo() {
            this.geo_ = null;
        }

        private void clearTriggerVoiceRecognition() {
            this.triggerVoiceRecognition_ = false;
        }

        private void clearWakeup() {
            this.wakeup_ = null;
        }

        public static SpeechToText getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAudioParams(AudioParams audioParams) {
            AudioParams audioParams2 = this.audioParams_;
            // If nothing is set, or the slot holds the shared default instance, the argument is
            // stored as is. Otherwise it is merged over the current value. buildPartial skips the
            // initialization check.
            if (audioParams2 == null || audioParams2 == AudioParams.getDefaultInstance()) {
                this.audioParams_ = audioParams;
            } else {
                this.audioParams_ = AudioParams.newBuilder(this.audioParams_).mergeFrom(audioParams).buildPartial();
            }
        }

        private void mergeGeo(GeoPosition geoPosition) {
            GeoPosition geoPosition2 = this.geo_;
            if (geoPosition2 == null || geoPosition2 == GeoPosition.getDefaultInstance()) {
                this.geo_ = geoPosition;
            } else {
                this.geo_ = GeoPosition.newBuilder(this.geo_).mergeFrom(geoPosition).buildPartial();
            }
        }

        private void mergeWakeup(Wakeup wakeup) {
            Wakeup wakeup2 = this.wakeup_;
            if (wakeup2 == null || wakeup2 == Wakeup.getDefaultInstance()) {
                this.wakeup_ = wakeup;
            } else {
                this.wakeup_ = Wakeup.newBuilder(this.wakeup_).mergeFrom(wakeup).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static SpeechToText parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SpeechToText parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<SpeechToText> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAudioParams(AudioParams audioParams) {
            // null is rejected here. Use clearAudioParams to unset the field.
            Objects.requireNonNull(audioParams);
            this.audioParams_ = audioParams;
        }

        private void setDeviceOwnerOauthToken(String str) {
            Objects.requireNonNull(str);
            this.deviceOwnerOauthToken_ = str;
        }

        private void setDeviceOwnerOauthTokenBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing, so the token always holds a
            // valid string.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.deviceOwnerOauthToken_ = value.toStringUtf8();
        }

        private void setGeo(GeoPosition geoPosition) {
            Objects.requireNonNull(geoPosition);
            this.geo_ = geoPosition;
        }

        private void setTriggerVoiceRecognition(boolean value) {
            this.triggerVoiceRecognition_ = value;
        }

        private void setWakeup(Wakeup wakeup) {
            Objects.requireNonNull(wakeup);
            this.wakeup_ = wakeup;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SpeechToText();
                // A non-null result means initialized. With no required fields, this message is
                // always initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing is frozen here, since the message has no repeated or map fields.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    SpeechToText speechToText = (SpeechToText) arg1;
                    // VISIT merges the other message's fields into this one. The message fields
                    // pass null when unset, so the visitor can tell unset from default.
                    this.audioParams_ = (AudioParams) visitor.visitMessage(this.audioParams_, speechToText.audioParams_);
                    this.wakeup_ = (Wakeup) visitor.visitMessage(this.wakeup_, speechToText.wakeup_);
                    boolean thisTrigger = this.triggerVoiceRecognition_;
                    boolean otherTrigger = speechToText.triggerVoiceRecognition_;
                    // The boolean's own value is passed as its presence flag, so false counts as
                    // unset. Merging a message whose flag is false never clears a true flag here.
                    this.triggerVoiceRecognition_ = visitor.visitBoolean(thisTrigger, thisTrigger, otherTrigger, otherTrigger);
                    this.geo_ = (GeoPosition) visitor.visitMessage(this.geo_, speechToText.geo_);
                    // Presence for the string is non-emptiness, so merging from a message with an
                    // empty token keeps the current token.
                    this.deviceOwnerOauthToken_ = visitor.visitString(!this.deviceOwnerOauthToken_.isEmpty(), this.deviceOwnerOauthToken_, !speechToText.deviceOwnerOauthToken_.isEmpty(), speechToText.deviceOwnerOauthToken_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag packs the field number and wire type as (field << 3) |
                            // type. Here 10 = (1 << 3) | 2, a length-delimited field 1, so
                            // audioParams; 18 is field 2, 34 is field 4 and 42 is field 5, all
                            // length-delimited, and 24 = (3 << 3) | 0 is field 3 as a varint.
                            int tag = input.readTag();
                            // Tag 0 marks the end of the input.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // A singular message field that occurs more than once on the wire
                                // is merged, not replaced. The old value is captured before
                                // reading, and the new one is merged over it, so fields set in the
                                // later occurrence win.
                                GeneratedMessageLite.Builder toBuilder = this.audioParams_ != null ? (AudioParams.Builder) this.audioParams_.toBuilder() : null;
                                this.audioParams_ = (AudioParams) input.readMessage(AudioParams.parser(), extensionRegistry);
                                if (toBuilder != null) {
                                    toBuilder.mergeFrom(this.audioParams_);
                                    this.audioParams_ = (AudioParams) toBuilder.buildPartial();
                                }
                            } else if (tag == 18) {
                                GeneratedMessageLite.Builder toBuilder2 = this.wakeup_ != null ? (Wakeup.Builder) this.wakeup_.toBuilder() : null;
                                this.wakeup_ = (Wakeup) input.readMessage(Wakeup.parser(), extensionRegistry);
                                if (toBuilder2 != null) {
                                    toBuilder2.mergeFrom(this.wakeup_);
                                    this.wakeup_ = (Wakeup) toBuilder2.buildPartial();
                                }
                            } else if (tag == 24) {
                                // Scalar fields follow last-one-wins: a repeated tag 24 or 42
                                // overwrites the earlier value.
                                this.triggerVoiceRecognition_ = input.readBool();
                            } else if (tag == 34) {
                                GeneratedMessageLite.Builder toBuilder3 = this.geo_ != null ? (GeoPosition.Builder) this.geo_.toBuilder() : null;
                                this.geo_ = (GeoPosition) input.readMessage(GeoPosition.parser(), extensionRegistry);
                                if (toBuilder3 != null) {
                                    toBuilder3.mergeFrom(this.geo_);
                                    this.geo_ = (GeoPosition) toBuilder3.buildPartial();
                                }
                            } else if (tag == 42) {
                                // Rejects bytes that are not valid UTF-8 with
                                // InvalidProtocolBufferException, as proto3 string fields require.
                                this.deviceOwnerOauthToken_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped because this method cannot throw
                            // it. The partly filled message travels with it so the caller can see
                            // what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Falls through to the shared return of DEFAULT_INSTANCE below, as
                    // GET_DEFAULT_INSTANCE does.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile so other threads see a
                    // fully built parser.
                    if (PARSER == null) {
                        Class<SpeechToText> cls = SpeechToText.class;
                        synchronized (cls) {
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
        public AudioParams getAudioParams() {
            // Never returns null. Use hasAudioParams to tell an unset field from one set to the
            // default.
            AudioParams audioParams2 = this.audioParams_;
            return audioParams2 == null ? AudioParams.getDefaultInstance() : audioParams2;
        }

        @Override
        public String getDeviceOwnerOauthToken() {
            return this.deviceOwnerOauthToken_;
        }

        @Override
        public ByteString getDeviceOwnerOauthTokenBytes() {
            // Re-encodes the string on every call, so each call allocates a new ByteString.
            return ByteString.copyFromUtf8(this.deviceOwnerOauthToken_);
        }

        @Override
        public GeoPosition getGeo() {
            GeoPosition geoPosition = this.geo_;
            return geoPosition == null ? GeoPosition.getDefaultInstance() : geoPosition;
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. The
            // cache stays valid only because a built message is never mutated. Any new field must
            // be counted here under the same condition used in writeTo, or length prefixes will
            // not match the bytes written.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = this.audioParams_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getAudioParams()) : 0;
            if (this.wakeup_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getWakeup());
            }
            boolean triggerVoiceRecognition = this.triggerVoiceRecognition_;
            // proto3 scalars are written only when non-default, so false and an empty token add
            // nothing. Message fields are counted whenever non-null, even if they equal their
            // default.
            if (triggerVoiceRecognition) {
                size += CodedOutputStream.computeBoolSize(3, triggerVoiceRecognition);
            }
            if (this.geo_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getGeo());
            }
            if (!this.deviceOwnerOauthToken_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getDeviceOwnerOauthToken());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean getTriggerVoiceRecognition() {
            return this.triggerVoiceRecognition_;
        }

        @Override
        public Wakeup getWakeup() {
            Wakeup wakeup2 = this.wakeup_;
            return wakeup2 == null ? Wakeup.getDefaultInstance() : wakeup2;
        }

        @Override
        public boolean hasAudioParams() {
            return this.audioParams_ != null;
        }

        @Override
        public boolean hasGeo() {
            return this.geo_ != null;
        }

        @Override
        public boolean hasWakeup() {
            return this.wakeup_ != null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, 1 through 5, matching the order
            // used in getSerializedSize.
            if (this.audioParams_ != null) {
                output.writeMessage(1, getAudioParams());
            }
            if (this.wakeup_ != null) {
                output.writeMessage(2, getWakeup());
            }
            boolean triggerVoiceRecognition = this.triggerVoiceRecognition_;
            if (triggerVoiceRecognition) {
                output.writeBool(3, triggerVoiceRecognition);
            }
            if (this.geo_ != null) {
                output.writeMessage(4, getGeo());
            }
            if (!this.deviceOwnerOauthToken_.isEmpty()) {
                output.writeString(5, getDeviceOwnerOauthToken());
            }
        }

        /**
         * Each mutator calls copyOnWrite first, so a message already returned by build() is never
         * changed by later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<SpeechToText, Builder> implements
                SpeechToTextOrBuilder {
            private Builder() {
                super(Asr2Request.SpeechToText.DEFAULT_INSTANCE);
            }

            public Builder clearAudioParams() {
                copyOnWrite();
                ((SpeechToText) this.instance).clearAudioParams();
                return this;
            }

            public Builder clearDeviceOwnerOauthToken() {
                copyOnWrite();
                ((SpeechToText) this.instance).clearDeviceOwnerOauthToken();
                return this;
            }

            public Builder clearGeo() {
                copyOnWrite();
                ((SpeechToText) this.instance).clearGeo();
                return this;
            }

            public Builder clearTriggerVoiceRecognition() {
                copyOnWrite();
                ((SpeechToText) this.instance).clearTriggerVoiceRecognition();
                return this;
            }

            public Builder clearWakeup() {
                copyOnWrite();
                ((SpeechToText) this.instance).clearWakeup();
                return this;
            }

            @Override
            public AudioParams getAudioParams() {
                return ((SpeechToText) this.instance).getAudioParams();
            }

            @Override
            public String getDeviceOwnerOauthToken() {
                return ((SpeechToText) this.instance).getDeviceOwnerOauthToken();
            }

            @Override
            public ByteString getDeviceOwnerOauthTokenBytes() {
                return ((SpeechToText) this.instance).getDeviceOwnerOauthTokenBytes();
            }

            @Override
            public GeoPosition getGeo() {
                return ((SpeechToText) this.instance).getGeo();
            }

            @Override
            public boolean getTriggerVoiceRecognition() {
                return ((SpeechToText) this.instance).getTriggerVoiceRecognition();
            }

            @Override
            public Wakeup getWakeup() {
                return ((SpeechToText) this.instance).getWakeup();
            }

            @Override
            public boolean hasAudioParams() {
                return ((SpeechToText) this.instance).hasAudioParams();
            }

            @Override
            public boolean hasGeo() {
                return ((SpeechToText) this.instance).hasGeo();
            }

            @Override
            public boolean hasWakeup() {
                return ((SpeechToText) this.instance).hasWakeup();
            }

            public Builder mergeAudioParams(AudioParams audioParams) {
                copyOnWrite();
                ((SpeechToText) this.instance).mergeAudioParams(audioParams);
                return this;
            }

            public Builder mergeGeo(GeoPosition geoPosition) {
                copyOnWrite();
                ((SpeechToText) this.instance).mergeGeo(geoPosition);
                return this;
            }

            public Builder mergeWakeup(Wakeup wakeup) {
                copyOnWrite();
                ((SpeechToText) this.instance).mergeWakeup(wakeup);
                return this;
            }

            public Builder setAudioParams(AudioParams audioParams) {
                copyOnWrite();
                ((SpeechToText) this.instance).setAudioParams(audioParams);
                return this;
            }

            public Builder setDeviceOwnerOauthToken(String str) {
                copyOnWrite();
                ((SpeechToText) this.instance).setDeviceOwnerOauthToken(str);
                return this;
            }

            public Builder setDeviceOwnerOauthTokenBytes(ByteString value) {
                copyOnWrite();
                ((SpeechToText) this.instance).setDeviceOwnerOauthTokenBytes(value);
                return this;
            }

            public Builder setGeo(GeoPosition geoPosition) {
                copyOnWrite();
                ((SpeechToText) this.instance).setGeo(geoPosition);
                return this;
            }

            public Builder setTriggerVoiceRecognition(boolean value) {
                copyOnWrite();
                ((SpeechToText) this.instance).setTriggerVoiceRecognition(value);
                return this;
            }

            public Builder setWakeup(Wakeup wakeup) {
                copyOnWrite();
                ((SpeechToText) this.instance).setWakeup(wakeup);
                return this;
            }

            /**
             * build() snapshots the builder's current state. Later changes to that builder do not
             * reach this field.
             */
            public Builder setAudioParams(AudioParams.Builder builder) {
                copyOnWrite();
                ((SpeechToText) this.instance).setAudioParams(builder);
                return this;
            }

            public Builder setGeo(GeoPosition.Builder builder) {
                copyOnWrite();
                ((SpeechToText) this.instance).setGeo(builder);
                return this;
            }

            public Builder setWakeup(Wakeup.Builder builder) {
                copyOnWrite();
                ((SpeechToText) this.instance).setWakeup(builder);
                return this;
            }
        }

        /**
         * Starts from a fresh builder and merges the given message into it. Unset fields in the
         * argument leave the defaults in place.
         */
        public static Builder newBuilder(SpeechToText speechToText) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(speechToText);
        }

        public static SpeechToText parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SpeechToText parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SpeechToText parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        private void setAudioParams(AudioParams.Builder builder) {
            this.audioParams_ = builder.build();
        }

        private void setGeo(GeoPosition.Builder builder) {
            this.geo_ = builder.build();
        }

        private void setWakeup(Wakeup.Builder builder) {
            this.wakeup_ = builder.build();
        }

        public static SpeechToText parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static SpeechToText parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SpeechToText parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SpeechToText parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SpeechToText parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeechToText) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Read accessors shared by the message and its Builder, so callers can accept either.
     */
    public interface SpeechToTextOrBuilder extends MessageLiteOrBuilder {
        AudioParams getAudioParams();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDeviceOwnerOauthToken();

        ByteString getDeviceOwnerOauthTokenBytes();

        GeoPosition getGeo();

        boolean getTriggerVoiceRecognition();

        Wakeup getWakeup();

        boolean hasAudioParams();

        boolean hasGeo();

        boolean hasWakeup();

        @Override
        boolean isInitialized();
    }

}
