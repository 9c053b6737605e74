/*
 * Default audio settings for speech output, 16 kHz mono 16-bit PCM, plus the default server host,
 * route label and port.
 */
package com.samsung.android.bixby.framework.data;

import android.media.AudioFormat;

public class RMConstants {
    /**
     * Sample rate in Hz.
     */
    public static final int DEFAULT_TTS_SAMPLELATE = 16000;
    public static final int DEFAULT_TTS_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    public static final int DEFAULT_TTS_CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_MONO;
    public static final String DEFAULT_SERVER_ADDRESS = "speech-server.example";
    public static final String DEFAULT_SERVER_RAMPCODE = "mobile";
    public static final int DEFAULT_SERVER_PORT = 443;
}
