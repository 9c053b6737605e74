/*
 * Turns the reader's session metadata into AudioParams: it starts from the default params and
 * overrides format, sample rate and channel configuration.
 */
package com.samsung.phoebus.recognizer.viv.tts;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.recognizer.VivService;

public class TtsUtils {

    public static AudioParams convertToAudioParams(VivService.TtsSessionMetaReader reader) {
        AudioParams.Builder builder = new AudioParams.Builder(AudioParams.createDefaultParams());

        builder.setFormat(reader.getFormat());
        builder.setSampleRate(reader.getSampleRate());
        builder.setChannel(reader.getChannelConfig());

        return builder.build();
    }
}
