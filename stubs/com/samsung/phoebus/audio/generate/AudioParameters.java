// Stand-in for the changeable audio format of the maker's speech platform (phoebus), which no
// registry serves: only the members this app calls.
package com.samsung.phoebus.audio.generate;

import com.samsung.phoebus.audio.AudioParams;

public class AudioParameters extends AudioParams {
    public static AudioParameters createDefaultParams() {
        return new AudioParameters();
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
