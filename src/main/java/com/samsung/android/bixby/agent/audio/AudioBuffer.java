/*
 * Wraps a Recorder with an in-memory byte buffer and guards its lifecycle: init binds the callback
 * or reapplies limits, prepare succeeds only from READY, start only from PREPARED, and stop, reset
 * or close end the take. Bytes enter the buffer only through append and leave through takeBytes;
 * start and clearBuffer empty it, and reset discards whatever was not sent. The silent flag is set
 * by prepare, cleared by stop and releaseRecorder, and read by isSilentRecording. sendingAudio is
 * raised by start and lowered by reset.
 */
package com.samsung.android.bixby.agent.audio;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.log.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AudioBuffer {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final AudioCallback callback;
    /**
     * Counts non-empty appends since the last start or clearBuffer; hasEnoughChunks needs at least
     * 2.
     */
    private int chunkCount = 0;
    private final Recorder recorder;
    private boolean sendingAudio = false;
    private boolean silent = false;

    AudioBuffer(Recorder recorder2, AudioCallback audioCallback) {
        this.recorder = recorder2;
        this.callback = audioCallback;
    }

    /**
     * Zero-length arrays are dropped and not counted, so an empty read never moves hasEnoughChunks
     * toward true.
     */
    void append(byte[] bArr) throws IOException {
        if (bArr.length > 0) {
            buffer.write(bArr);
            chunkCount++;
        }
    }

    /**
     * Returns a copy of everything buffered without emptying it; clearBuffer has to be called
     * separately to drain.
     */
    byte[] takeBytes() {
        return buffer.toByteArray();
    }

    float getLevel() {
        return this.recorder.getLevel();
    }

    /**
     * On a recorder that was never initialised only the callback is bound and audioConfig is not
     * used; otherwise the config's limits are pushed to the current session through setConfig.
     */
    public void init(AudioConfig audioConfig) {
        LogModule.CoreSvc.info("AudioBuffer", "init");
        if (this.recorder.getState() == RecorderState.NOT_INITIALIZED) {
            this.recorder.init(this.callback);
        } else {
            this.recorder.setConfig(audioConfig);
        }
    }

    boolean hasEnoughChunks() {
        return chunkCount >= 2;
    }

    public boolean isUsable() {
        Recorder recorder2 = this.recorder;
        // READY, PREPARED and RECORDING count as usable, and so does a stopping AudioRecorder,
        // because its getState reports STOPPING as RECORDING.
        return (recorder2 == null || recorder2.getState() == RecorderState.NOT_INITIALIZED || this.recorder.getState() == RecorderState.ERROR) ? false : true;
    }

    boolean isPrepared() {
        Recorder recorder2 = this.recorder;
        return recorder2 != null && recorder2.getState() == RecorderState.PREPARED;
    }

    public boolean isSilentRecording() {
        LogModule.CoreSvc.info("AudioBuffer", "isSilentRecording, isSpeaking: " + isRecording() + ", isSilent " + this.silent);
        return isRecording() && this.silent;
    }

    boolean isRecording() {
        Recorder recorder2 = this.recorder;
        return recorder2 != null && recorder2.getState() == RecorderState.RECORDING;
    }

    boolean isSendingAudio() {
        return this.sendingAudio;
    }

    /**
     * silent is stored even when prepare is refused. After a start or stop the recorder is no
     * longer READY, so reset, which re-runs init, is needed before the next prepare; a stopping
     * AudioRecorder is logged as already recording.
     */
    boolean prepare(AudioConfig audioConfig, boolean isPrompt, boolean isSilent) {
        this.silent = isSilent;
        LogModule logModule = LogModule.CoreSvc;
        logModule.info("AudioBuffer", "prepareRecorder isSilent : " + this.silent);
        RecorderState state = this.recorder.getState();
        if (state == RecorderState.READY) {
            logModule.info("AudioBuffer", "Current state is ready");
            this.recorder.prepare(audioConfig, isPrompt, isSilent);
            return true;
        }
        DebugLog.logError("AudioBuffer", "Current state is " + state + "." + (state.equals(RecorderState.RECORDING) ? "Recording is already started." : "Recorder cannot be started!"));
        return false;
    }

    void releaseRecorder() {
        LogModule.CoreSvc.info("AudioBuffer", "releaseRecorder");
        Recorder recorder2 = this.recorder;
        if (recorder2 != null) {
            this.silent = false;
            recorder2.release();
        }
    }

    void clearBuffer() {
        buffer.reset();
        this.chunkCount = 0;
    }

    /**
     * Unsent bytes are dropped, the recorder is released, and init then returns it to READY so the
     * next prepare can succeed.
     */
    void reset() {
        this.sendingAudio = false;
        if (buffer.size() > 0) {
            DebugLog.logError("AudioBuffer", "The recorded audio is not sent! size is [" + buffer.size() + "]");
        }
        buffer.reset();
        releaseRecorder();
        this.recorder.init(this.callback);
    }

    /**
     * Leftover bytes and the chunk count are cleared before recording, so the new take starts
     * empty and hasEnoughChunks counts only its own chunks.
     */
    boolean start() {
        RecorderState state = this.recorder.getState();
        if (state == RecorderState.PREPARED) {
            LogModule.CoreSvc.info("AudioBuffer", "startRecorder");
            if (buffer.size() > 0) {
                DebugLog.logError("AudioBuffer", "mergedToSend is not empty! size is [" + buffer.size() + "]");
            }
            buffer.reset();
            this.chunkCount = 0;
            this.sendingAudio = true;
            this.recorder.start();
            return true;
        }
        DebugLog.logError("AudioBuffer", "Current state is " + state + "." + (state.equals(RecorderState.RECORDING) ? "Recording is already started." : "Recorder cannot be started!"));
        return false;
    }

    /**
     * Unlike release, stop leaves the callback attached, so the remaining chunks and onFinished
     * can still arrive.
     */
    void stop() {
        Recorder recorder2 = this.recorder;
        if (recorder2 != null) {
            LogModule.CoreSvc.info("AudioBuffer", "stopRecorder");
            this.silent = false;
            recorder2.stop();
            return;
        }
        DebugLog.logError("AudioBuffer", "Recorder is null.");
    }

    public void close() {
        releaseRecorder();
    }
}
