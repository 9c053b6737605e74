package com.tellerix.protos.asr2;

import com.tellerix.protos.codec.AudioCodec;

import d.c.g.l_2;
import d.c.g.o;
import d.c.g.r;
import d.c.g.w;
import d.c.g.x;
import d.c.g.z;

import java.io.InputStream;

/**
 * The outer message keeps its own one-of pair, typeCase_ and type_, starting with no case set.
 */
public final class Asr2Request extends o<Asr2Request, Asr2Request.Builder>
implements Asr2RequestOrBuilder {
    private int typeCase_ = 0;
    private Object type_;
    private static volatile z<Asr2Request> PARSER;
    private static final Asr2Request DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Asr2Request();
    }
    /**
     * AudioParams holds the codec (field 1) and the sample rate in hertz (field 2). Both are plain
     * scalars with no presence bit beyond being non-default.
     */
    public static final class AudioParams extends o<AudioParams, AudioParams.Builder>
    implements AudioParamsOrBuilder {
        private AudioParams() {
        }
        private static final AudioParams DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AudioParams();
            // The default instance is shared by every newBuilder and parseFrom call, so it is made
            // immutable before anything can use it.
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static AudioParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static final int CODEC_FIELD_NUMBER = 1;
        private int codec_;
        public int getCodecValue() {
            return codec_;
        }
        public AudioCodec getCodec() {
            // A number with no AudioCodec constant maps to UNRECOGNIZED rather than null. The raw
            // number is still available through getCodecValue.
            AudioCodec result = AudioCodec.forNumber(codec_);
            return result == null ? AudioCodec.UNRECOGNIZED : result;
        }
        /**
         * There is no range check. Any int is kept, even one with no AudioCodec constant.
         */
        private void setCodecValue(int value) {
            codec_ = value;
        }
        private void setCodec(AudioCodec value) {
            if (value == null) {
                throw new NullPointerException();
            }
            codec_ = value.getNumber();
        }
        private void clearCodec() {
            codec_ = 0;
        }
        public static final int SAMPLERATEHERTZ_FIELD_NUMBER = 2;
        private int sampleRateHertz_;
        public int getSampleRateHertz() {
            return sampleRateHertz_;
        }
        private void setSampleRateHertz(int value) {

            sampleRateHertz_ = value;
        }
        private void clearSampleRateHertz() {

            sampleRateHertz_ = 0;
        }
        @Override
        public void writeTo(d.c.g.h_2 output)
        throws java.io.IOException {
            // A value equal to its default is not written. After a round trip it therefore cannot
            // be told apart from a field that was never set.
            if (codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                output.L(1, codec_);
            }
            if (sampleRateHertz_ != 0) {
                output.N(2, sampleRateHertz_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // These skip conditions must match writeTo exactly, or the memoized size will disagree
            // with the bytes written. A value of -1 means the size has not been computed yet.
            if (codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                size += d.c.g.h_2
                .k(1, codec_);
            }
            if (sampleRateHertz_ != 0) {
                size += d.c.g.h_2
                .m(2, sampleRateHertz_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static AudioParams parseFrom(
                d.c.g.f_2 data)
                throws r {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioParams parseFrom(
                d.c.g.f_2 data,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioParams parseFrom(byte[] data)
                throws r {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioParams parseFrom(
                byte[] data,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioParams parseFrom(InputStream input)
                throws r {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseFrom(
                InputStream input,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioParams parseDelimitedFrom(InputStream input)
                throws r {
            return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseDelimitedFrom(
                InputStream input,
                l_2 extensionRegistry)
                throws r {
            return o.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioParams parseFrom(
                d.c.g.g_2 input)
                throws r {
            return o.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseFrom(
                d.c.g.g_2 input,
                l_2 extensionRegistry)
                throws r {
            return o.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AudioParams prototype) {
            // This starts from the default and then merges the prototype in, so the prototype's
            // set fields end up in the builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends o.b_2<AudioParams, Builder>
        implements AudioParamsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getCodecValue() {
                return instance.getCodecValue();
            }
            /**
             * Every mutator calls copyOnWrite before touching instance. New setters must keep that
             * order.
             */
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
        }

        @Override protected final Object dynamicMethod(
                o.j_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AudioParams();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    o.k_2 visitor = (o.k_2) arg0;
                    AudioParams other = (AudioParams) arg1;
                    codec_ = visitor.e(codec_ != 0, codec_,
                            other.codec_ != 0, other.codec_);
                    sampleRateHertz_ = visitor.e(sampleRateHertz_ != 0, sampleRateHertz_,
                            other.sampleRateHertz_ != 0, other.sampleRateHertz_);
                    o.i_2 mergeVisitor = o.i_2.a;
                    return this;
                }
                // The loop stops on tag 0, or when H returns false for an unmatched tag. Control
                // then falls into GET_DEFAULT_INSTANCE, so the parsed values live in this, not in
                // the return value.
                case MERGE_FROM_STREAM: {
                    d.c.g.g_2 input = (d.c.g.g_2) arg0;
                    l_2 extensionRegistry = (l_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.B();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags are field << 3 | wire type. Codec is 1 << 3 | 0 = 8 and
                                // sample rate is 2 << 3 | 0 = 16.
                                case 8: {
                                    codec_ = input.m();
                                    break;
                                }
                                case 16: {

                                    sampleRateHertz_ = input.p();
                                    break;
                                }
                                default: {
                                    if (!input.H(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (r e) {
                            // Every failure leaves as an unchecked RuntimeException, so
                            // dynamicMethod declares no checked exception.
                            throw new RuntimeException(e.h(this));
                        } catch (java.io.IOException e) {
                            // The IOException is first turned into an r, so both failure paths
                            // carry the same exception type as the cause.
                            throw new RuntimeException(
                                    new r(e.getMessage()).h(this));
                        } finally {
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation builds at most one parser. PARSER must stay volatile
                    // so that another thread never sees a partly built object.
                    if (PARSER == null) {
                        synchronized (AudioParams.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>
                                (DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static volatile z<AudioParams> PARSER;

        public static z<AudioParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AudioParamsOrBuilder extends
        x {

        int getCodecValue();
        AudioCodec getCodec();

        int getSampleRateHertz();

        @Override
        w getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
    /**
     * Init holds per-request settings plus a one-of choice between SpeechToText (field 20) and
     * VoiceEnrollment (field 21), tracked by typeCase_ and type_.
     */
    public static final class Init extends o<Init, Init.Builder>
    implements InitOrBuilder {
        private Init() {
        }
        private static final Init DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Init();
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static Init getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private int typeCase_ = 0;
        private Object type_;

        /**
         * typeCase_ 0 with a null type_ is the "no case" state. Any other typeCase_ must equal the
         * field number of the object in type_ (20 or 21), because the casts elsewhere rely on it.
         */
        private void clearType() {
            typeCase_ = 0;
            type_ = null;
        }

        public static final int CONVERSATIONID_FIELD_NUMBER = 1;
        private String conversationId_ = "";
        private void setConversationId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            conversationId_ = value;
        }
        private void clearConversationId() {

            // This resets to the default instance's value, so it stays in step with the field's
            // declared default.
            conversationId_ = getDefaultInstance().getConversationId();
        }
        private void setConversationIdBytes(
                d.c.g.f_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The check runs before the assignment, so if it throws, the old value stays in place.
            d.c.g.a.checkByteStringIsUtf8(value);
            conversationId_ = value.H();
        }

        public static final int REQUESTID_FIELD_NUMBER = 2;
        private long requestId_;
        private void setRequestId(long value) {

            requestId_ = value;
        }
        private void clearRequestId() {

            requestId_ = 0L;
        }

        public static final int LANGUAGE_FIELD_NUMBER = 3;
        private String language_ = "";
        private void setLanguage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            language_ = value;
        }
        private void clearLanguage() {

            language_ = getDefaultInstance().getLanguage();
        }
        private void setLanguageBytes(
                d.c.g.f_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            d.c.g.a.checkByteStringIsUtf8(value);
            language_ = value.H();
        }

        public static final int RAMPCODE_FIELD_NUMBER = 4;
        private String rampcode_ = "";
        private void setRampcode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            rampcode_ = value;
        }
        private void clearRampcode() {

            rampcode_ = getDefaultInstance().getRampcode();
        }
        private void setRampcodeBytes(
                d.c.g.f_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            d.c.g.a.checkByteStringIsUtf8(value);
            rampcode_ = value.H();
        }

        public static final int DEVICEPROFILE_FIELD_NUMBER = 5;
        private String deviceProfile_ = "";
        private void setDeviceProfile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceProfile_ = value;
        }
        private void clearDeviceProfile() {

            deviceProfile_ = getDefaultInstance().getDeviceProfile();
        }
        private void setDeviceProfileBytes(
                d.c.g.f_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            d.c.g.a.checkByteStringIsUtf8(value);
            deviceProfile_ = value.H();
        }

        public static final int DISABLESAVINGAUDIO_FIELD_NUMBER = 6;
        private boolean disableSavingAudio_;
        private void setDisableSavingAudio(boolean value) {

            disableSavingAudio_ = value;
        }
        private void clearDisableSavingAudio() {

            disableSavingAudio_ = false;
        }

        /**
         * This flag and disableSavingAudio are independent. Nothing here stops both from being
         * true at once.
         */
        public static final int ENABLESAVINGAUDIO_FIELD_NUMBER = 7;
        private boolean enableSavingAudio_;
        private void setEnableSavingAudio(boolean value) {

            enableSavingAudio_ = value;
        }
        private void clearEnableSavingAudio() {

            enableSavingAudio_ = false;
        }

        public static final int ASRMODE_FIELD_NUMBER = 8;
        private int asrMode_;
        /**
         * There is no range check here, unlike setAsrMode, which rejects only null.
         */
        private void setAsrModeValue(int value) {
            asrMode_ = value;
        }
        private void setAsrMode(AsrMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            asrMode_ = value.getNumber();
        }
        private void clearAsrMode() {
            asrMode_ = 0;
        }

        public static final int SPEECHTOTEXT_FIELD_NUMBER = 20;

        /**
         * Setting the case replaces whatever type_ held before, with no merge; the other case is
         * lost.
         */
        private void setSpeechToText(SpeechToText value) {
            if (value == null) {
                throw new NullPointerException();
            }
            type_ = value;
            typeCase_ = 20;
        }

        /**
         * A merge happens only when case 20 is active and type_ is not the shared default object;
         * this is an identity comparison. In every other state, value replaces type_ outright,
         * including a held VoiceEnrollment.
         */
        private void mergeSpeechToText(SpeechToText value) {
            if (typeCase_ == 20 &&
                    type_ != SpeechToText.getDefaultInstance()) {
                type_ = SpeechToText.newBuilder((SpeechToText) type_)
                        .mergeFrom(value).buildPartial_2();
            } else {
                type_ = value;
            }
            typeCase_ = 20;
        }

        /**
         * This acts only while case 20 is active. Calling it while a VoiceEnrollment is held
         * leaves that untouched.
         */
        private void clearSpeechToText() {
            if (typeCase_ == 20) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        public static final int VOICEENROLLMENT_FIELD_NUMBER = 21;

        private void setVoiceEnrollment(VoiceEnrollment value) {
            if (value == null) {
                throw new NullPointerException();
            }
            type_ = value;
            typeCase_ = 21;
        }

        private void mergeVoiceEnrollment(VoiceEnrollment value) {
            if (typeCase_ == 21 &&
                    type_ != VoiceEnrollment.getDefaultInstance()) {
                type_ = VoiceEnrollment.newBuilder((VoiceEnrollment) type_)
                        .mergeFrom(value).buildPartial_2();
            } else {
                type_ = value;
            }
            typeCase_ = 21;
        }

        private void clearVoiceEnrollment() {
            if (typeCase_ == 21) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        public static Init parseFrom(
                d.c.g.f_2 data)
                throws r {
            return o.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Init parseDelimitedFrom(InputStream input)
                throws r {
            return o.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override protected final Object dynamicMethod(
                o.j_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Init();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    o.k_2 visitor = (o.k_2) arg0;
                    Init other = (Init) arg1;
                    // Presence is judged by value: a non-empty string, a non-zero number, or a
                    // boolean that is true. An empty string, a zero or a false therefore never
                    // counts as set when the two messages are combined.
                    conversationId_ = visitor.h(!conversationId_.isEmpty(), conversationId_,
                            !other.conversationId_.isEmpty(), other.conversationId_);
                    requestId_ = visitor.n(requestId_ != 0L, requestId_,
                            other.requestId_ != 0L, other.requestId_);
                    language_ = visitor.h(!language_.isEmpty(), language_,
                            !other.language_.isEmpty(), other.language_);
                    rampcode_ = visitor.h(!rampcode_.isEmpty(), rampcode_,
                            !other.rampcode_.isEmpty(), other.rampcode_);
                    deviceProfile_ = visitor.h(!deviceProfile_.isEmpty(), deviceProfile_,
                            !other.deviceProfile_.isEmpty(), other.deviceProfile_);
                    disableSavingAudio_ = visitor.l(disableSavingAudio_, disableSavingAudio_,
                            other.disableSavingAudio_, other.disableSavingAudio_);
                    enableSavingAudio_ = visitor.l(enableSavingAudio_, enableSavingAudio_,
                            other.enableSavingAudio_, other.enableSavingAudio_);
                    asrMode_ = visitor.e(asrMode_ != 0, asrMode_,
                            other.asrMode_ != 0, other.asrMode_);
                    // The case to take comes from other, while this side's case is tested by
                    // comparing typeCase_ with 20 or 21.
                    switch (other.getTypeCase()) {
                        case SPEECHTOTEXT:
                            type_ = visitor.p(
                                    typeCase_ == 20, type_, other.type_);
                            break;
                        case VOICEENROLLMENT:
                            type_ = visitor.p(
                                    typeCase_ == 21, type_, other.type_);
                            break;
                        case TYPE_NOT_SET:
                            visitor.d(typeCase_ != 0);
                            break;
                    }
                    // Only a merge takes over the other message's oneof case.
                    if (visitor == o.i_2.a) {
                        int otherTypeCase = other.typeCase_;
                        if (otherTypeCase != 0) {
                            typeCase_ = otherTypeCase;
                        }
                    }
                    return this;
                }
                // The loop stops on tag 0, or when H returns false for an unmatched tag. There is
                // no return after the loop, so control falls into GET_DEFAULT_INSTANCE. The call
                // then returns DEFAULT_INSTANCE, while the parsed values stay in this.
                case MERGE_FROM_STREAM: {
                    d.c.g.g_2 input = (d.c.g.g_2) arg0;
                    l_2 extensionRegistry = (l_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.B();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // String fields use wire type 2: 1 → 10, 3 → 26, 4 → 34, 5 → 42.
                                // The varint fields 2, 6, 7 and 8 give 16, 48, 56 and 64.
                                case 10: {
                                    String s = input.A();

                                    conversationId_ = s;
                                    break;
                                }
                                case 16: {

                                    requestId_ = input.D();
                                    break;
                                }
                                case 26: {
                                    String s = input.A();

                                    language_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.A();

                                    rampcode_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.A();

                                    deviceProfile_ = s;
                                    break;
                                }
                                case 48: {

                                    disableSavingAudio_ = input.j();
                                    break;
                                }
                                case 56: {

                                    enableSavingAudio_ = input.j();
                                    break;
                                }
                                case 64: {
                                    // The raw number is stored unchecked, so mode numbers unknown
                                    // to AsrMode survive parsing.
                                    int rawValue = input.m();

                                    asrMode_ = rawValue;
                                    break;
                                }
                                // Field 20 with wire type 2 gives tag 20 << 3 | 2 = 162. If a
                                // SpeechToText is already held, the parsed one is merged into it,
                                // so repeated occurrences of field 20 accumulate. If a
                                // VoiceEnrollment was held instead, it is simply replaced.
                                case 162: {
                                    SpeechToText.Builder subBuilder = null;
                                    if (typeCase_ == 20) {
                                        subBuilder = ((SpeechToText) type_).toBuilder();
                                    }
                                    type_ =
                                            input.r(SpeechToText.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SpeechToText) type_);
                                        type_ = subBuilder.buildPartial_2();
                                    }
                                    typeCase_ = 20;
                                    break;
                                }
                                // Field 21 with wire type 2 gives tag 21 << 3 | 2 = 170. It is
                                // handled like tag 162: it merges into an existing VoiceEnrollment
                                // and replaces a held SpeechToText.
                                case 170: {
                                    VoiceEnrollment.Builder subBuilder = null;
                                    if (typeCase_ == 21) {
                                        subBuilder = ((VoiceEnrollment) type_).toBuilder();
                                    }
                                    type_ =
                                            input.r(VoiceEnrollment.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((VoiceEnrollment) type_);
                                        type_ = subBuilder.buildPartial_2();
                                    }
                                    typeCase_ = 21;
                                    break;
                                }
                                default: {
                                    if (!input.H(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (r e) {
                            // Both failure paths rethrow unchecked. An IOException is first
                            // wrapped in an r, so callers see one cause type.
                            throw new RuntimeException(e.h(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new r(e.getMessage()).h(this));
                        } finally {
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation builds at most one parser. The volatile field keeps
                    // this correct across threads.
                    if (PARSER == null) {
                        synchronized (Init.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<>
                                (DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private static volatile z<Init> PARSER;

        public static z<Init> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface InitOrBuilder extends
        x {

        String getConversationId();
        d.c.g.f_2
        getConversationIdBytes();

        long getRequestId();

        String getLanguage();
        d.c.g.f_2
        getLanguageBytes();

        String getRampcode();
        d.c.g.f_2
        getRampcodeBytes();

        String getDeviceProfile();
        d.c.g.f_2
        getDeviceProfileBytes();

        @Deprecated
        boolean getDisableSavingAudio();

        boolean getEnableSavingAudio();

        int getAsrModeValue();
        Init.AsrMode getAsrMode();

        SpeechToText getSpeechToText();

        VoiceEnrollment getVoiceEnrollment();

        Init.TypeCase getTypeCase();

        @Override
        w getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
}
