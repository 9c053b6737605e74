/*
 * Enum that maps audio codec names to protobuf wire numbers 0 through 8, plus UNRECOGNIZED at -1.
 * forNumber turns a wire number back into a constant and returns null for any other number.
 * internalValueMap hands that same lookup to the protobuf runtime through Internal.EnumLiteMap.
 */
package com.tellerix.protos.codec;

import com.google.protobuf.Internal;

public enum AudioCodec
        implements Internal.EnumLite
{
    /**
     * <code>UNSPECIFIED = 0;</code>
     */
    UNSPECIFIED(0),
    /**
     * <code>LINEAR16 = 1;</code>
     */
    LINEAR16(1),
    /**
     * <code>OGG_OPUS = 2;</code>
     */
    OGG_OPUS(2),
    /**
     * <code>FLAC = 3;</code>
     */
    FLAC(3),
    /**
     * <code>SPEEX = 4;</code>
     */
    SPEEX(4),
    /**
     * <code>SAMSUNG_OPUS = 5;</code>
     */
    SAMSUNG_OPUS(5),
    /**
     * <code>WAV = 6;</code>
     */
    WAV(6),
    /**
     * <code>SAMSUNG_MULTI = 7;</code>
     */
    SAMSUNG_MULTI(7),
    /**
     * <code>SAMSUNG_MULTI_LINEAR16 = 8;</code>
     */
    SAMSUNG_MULTI_LINEAR16(8),
    /**
     * forNumber never returns this constant, and its own number -1 maps to null there.
     */
    UNRECOGNIZED(-1);
    public static final int UNSPECIFIED_VALUE = 0;
    public static final int LINEAR16_VALUE = 1;
    public static final int OGG_OPUS_VALUE = 2;
    public static final int FLAC_VALUE = 3;
    public static final int SPEEX_VALUE = 4;
    public static final int SAMSUNG_OPUS_VALUE = 5;
    public static final int WAV_VALUE = 6;
    public static final int SAMSUNG_MULTI_VALUE = 7;
    public static final int SAMSUNG_MULTI_LINEAR16_VALUE = 8;


    /**
     * Returns the number stored by the constructor, so UNRECOGNIZED yields -1 rather than
     * throwing.
     */
    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Same result as forNumber for every input, including null for unknown numbers.
     */
    @Deprecated
    public static AudioCodec valueOf(final int value) {
        return forNumber(value);
    }

    public static AudioCodec forNumber(final int value) {
        switch (value) {
            case 0: return UNSPECIFIED;
            case 1: return LINEAR16;
            case 2: return OGG_OPUS;
            case 3: return FLAC;
            case 4: return SPEEX;
            case 5: return SAMSUNG_OPUS;
            case 6: return WAV;
            case 7: return SAMSUNG_MULTI;
            case 8: return SAMSUNG_MULTI_LINEAR16;
            // Any number outside 0 to 8, including -1, lands here, so callers must handle null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<AudioCodec> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Created once when the enum class loads; every lookup goes through forNumber.
     */
    private static final Internal.EnumLiteMap<AudioCodec> internalValueMap = new Internal.EnumLiteMap<AudioCodec>() {
        @Override
        public AudioCodec findValueByNumber(final int number) {
            return AudioCodec.forNumber(number);
        }
    };

    private final int value;


    AudioCodec(final int value) {
        this.value = value;
    }
}
