package app.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plays a 16-bit PCM AudioStream2 on its own thread, chunk by chunk, until the stream is closed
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

    public static PlayerHandle play(AudioStream2 stream, String text, PlaybackCallback callback) {
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        Thread thread = new Thread(() -> {
            if (stream == null) {
                callback.onFail();
                return;
            }
            int channelMask = stream.getChannelCount() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            int bufferSize = AudioTrack.getMinBufferSize(stream.getSampleRate(), channelMask, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack track = null;
            try {
                track = new AudioTrack(AudioManager.STREAM_MUSIC, stream.getSampleRate(), channelMask,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 1), AudioTrack.MODE_STREAM);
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
                stream.close();
            }
        }, "AudioPlayer");
        thread.start();
        return () -> {
            cancelled.set(true);
            thread.interrupt();
        };
    }
}
