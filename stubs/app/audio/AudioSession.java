// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
// A started session records 20 ms chunks from the host's microphone (android.media.AudioRecord) and ends itself
// by a plain level end-point detector: before speech after the initial timeout (else the silence timeout), after
// speech at a pause of the maximum duration (else the silence timeout); SpeechControl's log names the silence
// timeout "maxNoneSpeechDuration" and the maximum duration "endPointDuration".
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.chunk.ChunkHolder;

import com.samsung.phoebus.audio.AudioSessionError;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioSession {
    public interface Listener {
        void onSessionStateChange(SessionState state);
    }

    /** A frame whose mean absolute sample reaches this level counts as speech. */
    private static final int SPEECH_LEVEL = 500;
    private static final int FRAME_MS = 20;

    private final AudioSessionBuilder builder;
    private Listener listener;
    private volatile SessionState state = SessionState.INIT;
    private long maxDurationMs;
    private long silenceTimeoutMs;
    private long initialTimeoutMs;
    private boolean endpointing;
    private final ConcurrentLinkedQueue<AudioChunk> chunks = new ConcurrentLinkedQueue<>();
    private volatile AudioChunk lastChunk;
    private final ChunkHolder chunkHolder = new ChunkHolder() {
        @Override
        public AudioChunk getChunk() {
            return lastChunk;
        }
    };
    private final AudioStream stream = new AudioStream() {
        @Override
        public AudioChunk getChunk() {
            return chunks.poll();
        }

        @Override
        public int size() {
            return chunks.size();
        }

        @Override
        public boolean isClosed() {
            return state != SessionState.RECORDING && chunks.isEmpty();
        }

        @Override
        public int getSampleRate() {
            return builder.getConfig().getSampleRate();
        }

        @Override
        public int getChannelCount() {
            return builder.getConfig().getChannelCount();
        }

        @Override
        public int getSpeed() {
            return builder.getConfig().getSpeed();
        }

        @Override
        public int getFlags() {
            return builder.getConfig().getFlags();
        }
    };

    AudioSession(AudioSessionBuilder builder) {
        this.builder = builder;
        this.endpointing = builder.isEndpointing();
    }

    private synchronized void setState(SessionState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        Listener l = listener;
        if (l != null) {
            l.onSessionStateChange(newState);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void prepare() {
        setState(SessionState.READY);
    }

    public void start() {
        AudioConfig config = builder.getConfig();
        int channels = config.getChannelCount() == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int frameBytes = config.getSampleRate() * FRAME_MS / 1000 * 2 * config.getChannelCount();
        int source = config.getInputSource() != 0 ? config.getInputSource() : MediaRecorder.AudioSource.VOICE_RECOGNITION;
        AudioRecord record = new AudioRecord(source, config.getSampleRate(), channels, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(AudioRecord.getMinBufferSize(config.getSampleRate(), channels, AudioFormat.ENCODING_PCM_16BIT), frameBytes * 5));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            setState(SessionState.ERROR);
            return;
        }
        record.startRecording();
        setState(SessionState.RECORDING);
        Thread reader = new Thread(() -> record(record, frameBytes), "AudioSession");
        reader.setDaemon(true);
        reader.start();
    }

    private void record(AudioRecord record, int frameBytes) {
        long silentMs = 0;
        boolean speech = false;
        long next = System.nanoTime();
        try {
            while (state == SessionState.RECORDING) {
                byte[] frame = new byte[frameBytes];
                int read = record.read(frame, 0, frameBytes);
                if (read < 0) {
                    setState(SessionState.ERROR);
                    return;
                }
                long level = 0;
                for (int i = 0; i + 1 < frameBytes; i += 2) {
                    level += Math.abs((short) ((frame[i] & 0xff) | (frame[i + 1] << 8)));
                }
                level /= Math.max(1, frameBytes / 2);
                boolean voiced = level >= SPEECH_LEVEL;
                lastChunk = new Chunk(frame, level / 32768f, voiced ? 1 : 0);
                chunks.add(lastChunk);
                speech |= voiced;
                silentMs = voiced ? 0 : silentMs + FRAME_MS;
                long limit = speech ? (maxDurationMs > 0 ? maxDurationMs : silenceTimeoutMs)
                        : (initialTimeoutMs > 0 ? initialTimeoutMs : silenceTimeoutMs);
                if (endpointing && limit > 0 && silentMs >= limit) {
                    setState(SessionState.STOPPED);
                }
                // A microphone gives 20 ms of audio every 20 ms: keep that pace whatever the host's device does.
                next += FRAME_MS * 1_000_000L;
                long ahead = next - System.nanoTime();
                if (ahead > 0) {
                    Thread.sleep(ahead / 1_000_000L, (int) (ahead % 1_000_000L));
                } else {
                    next = System.nanoTime();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            record.stop();
            record.release();
        }
    }

    public void stop() {
        if (state == SessionState.RECORDING) {
            setState(SessionState.STOPPING);
        }
        setState(SessionState.STOPPED);
    }

    public ChunkHolder getChunkHolder() {
        return chunkHolder;
    }

    public AudioStream getStream() {
        return stream;
    }

    public AudioSessionError getError() {
        return state == SessionState.ERROR ? AudioSessionError.ERROR_RECORD_FAILED : AudioSessionError.NO_ERROR;
    }

    public void setMaxDurationMs(long maxDurationMs) {
        this.maxDurationMs = maxDurationMs;
    }

    public void setSilenceTimeoutMs(long silenceTimeoutMs) {
        this.silenceTimeoutMs = silenceTimeoutMs;
    }

    /**
     * Silence allowed before speech starts.
     */
    public void setInitialTimeout(long initialTimeoutMs) {
        this.initialTimeoutMs = initialTimeoutMs;
    }

    public void setEndpointingEnabled(boolean enabled) {
        this.endpointing = enabled;
    }

    private static final class Chunk implements AudioChunk {
        private final byte[] bytes;
        private final float gain;
        private final int type;

        Chunk(byte[] bytes, float gain, int type) {
            this.bytes = bytes;
            this.gain = gain;
            this.type = type;
        }

        @Override
        public byte[] getBytes() {
            return bytes;
        }

        @Override
        public float getGain() {
            return gain;
        }

        @Override
        public short[] getShorts() {
            short[] shorts = new short[bytes.length / 2];
            for (int i = 0; i < shorts.length; i++) {
                shorts[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
            }
            return shorts;
        }

        @Override
        public int getStatus() {
            return 0;
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isFinal() {
            return false;
        }

        @Override
        public int getFlags() {
            return 0;
        }
    }
}
