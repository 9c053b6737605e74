// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
// This host has no microphone: a started session records nothing, its stream ends when the session stops.
package app.audio;

import app.chunk.ChunkHolder;

import com.samsung.phoebus.audio.AudioSessionError;

public class AudioSession {
    public interface Listener {
        void onSessionStateChange(SessionState state);
    }

    private final AudioSessionBuilder builder;
    private Listener listener;
    private volatile SessionState state = SessionState.INIT;
    private long maxDurationMs;
    private long silenceTimeoutMs;
    private long initialTimeoutMs;
    private boolean endpointing;
    private final ChunkHolder chunkHolder = new ChunkHolder() {
    };
    private final AudioStream2 stream = new AudioStream2() {
        @Override
        public AudioChunk getChunk() {
            return null;
        }

        @Override
        public boolean isClosed() {
            return state != SessionState.RECORDING;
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

    private void setState(SessionState newState) {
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
        setState(SessionState.RECORDING);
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

    public AudioStream2 getStream() {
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
}
