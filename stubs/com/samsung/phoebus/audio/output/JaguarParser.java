// Stand-in for the TTS stream parser of the maker's speech platform (phoebus), which no registry
// serves. The container format is the maker's; this stand-in takes the stream as 24 kHz mono
// 16-bit PCM: it reports that format once, before the first bytes, and passes the bytes on.
package com.samsung.phoebus.audio.output;

import android.media.AudioFormat;

import com.samsung.phoebus.pipe.ByteWriteInterceptor;
import com.samsung.phoebus.pipe.DecoratorChain;

import java.util.function.BiConsumer;

public class JaguarParser implements ByteWriteInterceptor {
    private final BiConsumer<AudioFormat, DecoratorChain> onFormat;
    private final ByteWriteInterceptor downstream;
    private boolean formatReported;

    public JaguarParser(BiConsumer<AudioFormat, DecoratorChain> onFormat, ByteWriteInterceptor downstream) {
        this.onFormat = onFormat;
        this.downstream = downstream;
    }

    @Override
    public int write(byte[] data, int offset, int size, int flags) {
        if (!formatReported) {
            formatReported = true;
            if (onFormat != null) {
                onFormat.accept(new AudioFormat.Builder()
                        .setSampleRate(24000)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build(), null);
            }
        }
        return downstream != null ? downstream.write(data, offset, size, flags) : size;
    }
}
