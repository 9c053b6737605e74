/*
 * Plays audio streams through an AudioTrack and opens raw PCM files as streams. play() starts a
 * thread that builds a 16-bit PCM AudioTrack from the stream's rate and channel count. That thread
 * polls getChunk() and writes each chunk until the stream reports closed, then reports completion.
 * The returned handle sets a shared cancel flag and interrupts the thread. openPcmFile() returns a
 * stream that closes itself at the end of the file, which ends this loop.
 */
package app.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.audio.stream.AudioDataBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plays a 16-bit PCM AudioStream on its own thread, chunk by chunk, until the stream is closed
 * and drained or the returned handle is cancelled.
 */
public final class AudioPlayer {
    public interface PlaybackCallback {
        void onStart();

        void onComplete();

        void onFail();
    }

    public interface PlayerHandle {
        void cancel();
    }

    private AudioPlayer() {
    }

    public static PlayerHandle play(AudioStream stream, String text, PlaybackCallback callback) {
        return play(stream, callback, null);
    }

    /**
     * Plays on the given output device, or on the default one when device is null. A null callback
     * plays without reporting.
     */
    public static PlayerHandle play(AudioStream stream, PlaybackCallback playbackCallback, AudioDeviceInfo device) {
        // A no-op callback replaces null, so the playback thread can call callback methods without
        // null checks.
        final PlaybackCallback callback = playbackCallback != null ? playbackCallback : new PlaybackCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFail() {
            }
        };
        // The flag is shared by the playback thread and the returned handle; once it is set, the
        // loop stops and neither onComplete nor onFail is reported.
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        Thread thread = new Thread(() -> {
            if (stream == null) {
                callback.onFail();
                return;
            }
            // Only a count of 1 selects mono; any other count, including 0, plays as stereo.
            int channelMask = stream.getChannelCount() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int bufferSize = AudioTrack.getMinBufferSize(stream.getSampleRate(), channelMask, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack track = null;
            try {
                // getMinBufferSize returns a negative error code for an unsupported format;
                // Math.max keeps the size passed here at 1 or more.
                track = new AudioTrack(AudioManager.STREAM_MUSIC, stream.getSampleRate(), channelMask,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 1), AudioTrack.MODE_STREAM);
                if (device != null) {
                    track.setPreferredDevice(device);
                }
                track.play();
                callback.onStart();
                while (!cancelled.get()) {
                    AudioChunk chunk = stream.getChunk();
                    if (chunk != null) {
                        byte[] bytes = chunk.getBytes();
                        track.write(bytes, 0, bytes.length);
                    } else if (stream.isClosed()) {
                        break;
                    } else {
                        // The handle's interrupt wakes this sleep with InterruptedException; the
                        // catch then sees the cancel flag and reports nothing.
                        Thread.sleep(10);
                    }
                }
                track.stop();
                if (!cancelled.get()) {
                    callback.onComplete();
                }
            } catch (Exception e) {
                if (!cancelled.get()) {
                    callback.onFail();
                }
            } finally {
                if (track != null) {
                    track.release();
                }
                // The stream is closed on every exit from the try, whether playback completed,
                // failed or was cancelled.
                stream.close();
            }
        }, "AudioPlayer");
        thread.start();
        return () -> {
            cancelled.set(true);
            thread.interrupt();
        };
    }

    /**
     * A stream over a raw PCM file, read in chunks of 20 ms; closed at the end of the file.
     *
     * @param channelMask AudioFormat channel mask (CHANNEL_OUT_MONO is 4)
     * @param encoding    AudioFormat encoding (ENCODING_PCM_16BIT is 2)
     */
    public static AudioStream openPcmFile(String path, int sampleRate, int channelMask, int encoding) {
        // The channel count is the number of bits set in the mask: CHANNEL_OUT_MONO (4) gives 1
        // and CHANNEL_OUT_STEREO (12) gives 2.
        final int channelCount = Integer.bitCount(channelMask);
        final int bytesPerSample = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        // This is the number of bytes in 20 ms of audio: at 16000 Hz mono 16-bit it is 16000 / 50
        // * 1 * 2 = 640. Integer division truncates rates that are not multiples of 50, e.g. 11025
        // gives 220 frames.
        final int chunkSize = sampleRate / 50 * channelCount * bytesPerSample;
        return new AudioStream() {
            private InputStream input;
            private boolean closed;

            // The file is opened lazily on the first call. The method is synchronized so that
            // reads on the playback thread and close() calls do not interleave.
            @Override
            public synchronized AudioChunk getChunk() {
                if (closed) {
                    return null;
                }
                try {
                    if (input == null) {
                        input = new FileInputStream(path);
                    }
                    byte[] buffer = new byte[chunkSize];
                    int read = input.read(buffer);
                    // End of file (read returns -1) closes the stream, so the player's next null
                    // chunk finds isClosed() true and stops.
                    if (read <= 0) {
                        close();
                        return null;
                    }
                    // A short final read is trimmed, so the chunk holds only the bytes actually
                    // read.
                    return new AudioDataBuilder().setData(read == buffer.length ? buffer : Arrays.copyOf(buffer, read)).build();
                } catch (IOException e) {
                    close();
                    return null;
                }
            }

            @Override
            public synchronized boolean isClosed() {
                return closed;
            }

            @Override
            public synchronized void close() {
                closed = true;
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                    input = null;
                }
            }

            @Override
            public int getSampleRate() {
                return sampleRate;
            }

            @Override
            public int getChannelCount() {
                return channelCount;
            }

            @Override
            public int getSpeed() {
                return AudioConfig.getDefault().getSpeed();
            }

            @Override
            public int getFlags() {
                return 0;
            }
        };
    }
}
