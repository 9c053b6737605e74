/*
 * Pass-through encoder: it inherits an encode that returns the input unchanged and an init that
 * sets the flag this constructor clears, so its config has no effect on the output.
 */
package com.samsung.android.bixby.agent.audio.codec;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.audio2.CodecConfig;

public class PcmEncoder extends BaseEncoder {
    public static final CodecConfig PCM_CONFIG = new CodecConfig(16000, 24000, 1,
            1, 512, false,
            2);

    public PcmEncoder(@NonNull final CodecConfig config) {
        super(config);
        initialized = false;
    }

    @Override
    public String getName() {
        return "PCM";
    }
}
