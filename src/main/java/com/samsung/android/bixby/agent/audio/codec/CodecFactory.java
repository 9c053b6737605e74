/*
 * Maps a codec name to a new encoder built with that codec's default config; init is not called
 * here. Matching is exact and case-sensitive, and any unknown name falls back to Opus.
 */
package com.samsung.android.bixby.agent.audio.codec;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.audio2.AudioEncoder;

public class CodecFactory {
    public static AudioEncoder create(@NonNull final String codecName) {
        AudioEncoder encoder;
        if (codecName.equals("OPUS")) {
            encoder = new OpusEncoder(OpusEncoder.OPUS_CONFIG);
        } else if (codecName.equals("PCM")) {
            encoder = new PcmEncoder(PcmEncoder.PCM_CONFIG);
        } else {
            encoder = new OpusEncoder(OpusEncoder.OPUS_CONFIG);
        }
        return encoder;
    }
}
