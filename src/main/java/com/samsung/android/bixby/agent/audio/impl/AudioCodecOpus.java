package com.samsung.android.bixby.agent.audio.impl;

import android.media.AudioFormat;

import com.samsung.android.bixby.agent.audio.AudioCodecConfig;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.phoebus.audio.codec.OpusJNI;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Audio Encoder using OPUS codec
 */
public class AudioCodecOpus extends BaseAudioCodec {

    public static final AudioCodecConfig DEFAULT_OPUS_CONFIG = new AudioCodecConfig(16000, 24000, 1, 10, 640, true, AudioFormat.ENCODING_PCM_16BIT);

    /**
     * 0 means no native encoder exists; init sets the id and uninit resets it.
     */
    public long encoderId = 0;
    public final OpusJNI opusJNI;

    //==============================================================================================
    // public
    //==============================================================================================

    public AudioCodecOpus(AudioCodecConfig config) {
        super(config);
        opusJNI = new OpusJNI();
    }

    /**
     * A config changed after init does not reach the native encoder, which keeps the values it was
     * created with.
     */
    public void setCodecConfig(AudioCodecConfig config)
    {
        codecConfig = config;
    }

    public boolean init() {
       encoderId = opusJNI.encoder_init(codecConfig.sampleRate, codecConfig.bitRate, codecConfig.channels,
                codecConfig.complexity, (codecConfig.useVBR) ? 1 : 0);
        return encoderId != 0;
    }

    public void uninit() {
        // A second call only logs, because the id is already 0.
        if(encoderId > 0) {
            opusJNI.encoder_destroy(encoderId);
        } else {
            Log.CoreSvc.w("AudioCodecOpus", "Already uninitialized");
        }
        encoderId = 0;
    }

    public boolean isInitialized() {
        return (encoderId != 0);
    }

    public byte[] encode(byte[] pcm) {
       // Input is read as 16-bit little-endian samples; a trailing odd byte is dropped.
       return encode(ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer());
    }

    /**
     * Encodes the PCM data in 20ms frames, each written as a 2-byte size header followed by the packet.
     */
    public final byte[] encode(ShortBuffer pcmShortBuffer) {
        short[] buf = null;
        short[] roundedBuf = null;
        // Samples per 20 ms frame. For example, 16000 * 20 / 1000 = 320 mono samples.
        int frames = codecConfig.sampleRate * 20 / 1000 * 1;
        // Each frame gets room for a header and a packet of at most maxPacketSize bytes. At 24 kbps a 20 ms packet
        // is about 60 bytes, against 640 input bytes.
        int bufferCapacity = ((pcmShortBuffer.remaining() + frames - 1) / frames) * (2 + codecConfig.maxPacketSize);
        ByteBuffer encodedBuffer = ByteBuffer.allocateDirect(bufferCapacity).order(ByteOrder.BIG_ENDIAN);

        // When not initialized, an empty array is returned.
        if(isInitialized()) {
            buf = new short[frames];

            while (pcmShortBuffer.hasRemaining()) {
                // get next 20ms frame. Might have to round up to 20ms
                int rem = pcmShortBuffer.remaining();
                if (rem < frames) {
                    // copy the last un-even part
                    pcmShortBuffer.get(buf, 0, rem);
                    // pad the rest of the frame with silence
                    Arrays.fill(buf, rem, frames, (short) 0);
                    // Zero padding means the output always holds ceil(samples / 320) frames.
                    roundedBuf = buf;
                } else {
                    // get bufOneFrame to encode
                    pcmShortBuffer.get(buf);
                    // assign reference so I can use the same for()
                    roundedBuf = buf;
                }

                // encode datas;

                byte[] encodedBytes = new byte[codecConfig.maxPacketSize];

                // The returned byte count is used both as the header value and as the copy length.
                int encodedSize = opusJNI.encoder_process(roundedBuf, encodedBytes, encoderId);

                // set header
                encodedBuffer.putShort((short)encodedSize);
                // put packet
                encodedBuffer.put(encodedBytes, 0, encodedSize);
            }
        }

        // The position equals the bytes written, so only those bytes are returned.
        byte[] encodedArray = new byte[encodedBuffer.position()];

        ((Buffer) encodedBuffer).position(0);
        encodedBuffer.get(encodedArray);
        return encodedArray;
    }

    @Override
    public String getCodecId() {
        return "OPUS";
    }
}
