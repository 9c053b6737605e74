/*
 * Static helpers for audio signals: taking one sample of each pair, mapping a sampling rate to a
 * mode, and counting channels.
 */
package com.sec.vsg.voiceframework.process;

public class SignalFormat {
    public static void parseStereoToMono(short[] buffer, short[] buffer_two, int len, int offset) {
        for (int i = 0; i < len; i++) {
            // Copies every second sample starting at offset; for example, offset 0 and len 3 reads
            // indexes 0, 2 and 4, so buffer_two needs len slots.
            buffer_two[i] = buffer[offset + (i << 1)];
        }
    }

    public static int GetSamplingMode(int samplingRate) {
        if (samplingRate == 8000) {
            return 1000;
        }
        return 0;
    }

    // Channel configuration to channel count; unknown values pass through unchanged.
    public static int ChannelConfig(int channel) {
        switch (channel) {
            case 2:
            case 16:
                return 1;
            case 3:
            case 12:
                return 2;
            default:
                return channel;
        }
    }
}
