package com.samsung.phoebus.audio.generate;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.utils.PhLog;

import java.util.function.Consumer;

/**
 * Thin facade: every call goes straight to the single RecorderWorker built in the constructor.
 */
public class Recorder {


    /**
     * Interface definition of callbacks that are invoked during recording
     */
    public interface RecorderListener {
        /**
         * Called on start of recording
         * @param audioParams - audio parameters being recorded
         */
        void onRecordingStart(AudioParams audioParams);

        /**
         * Called on stop of recording
         */
        void onRecordingStop();

        /**
         * Called on recording failure
         * @param error - error code
         */
        void onRecordingFailed(int error);
    }


    /**
     * One worker per Recorder, created from the constructor arguments and never replaced.
     */
    public final RecorderWorker mWorker;

    public Recorder(AudioSrc audioSrc, AudioParams requestedParams, Bundle bundle) {
        mWorker = new RecorderWorker(audioSrc, requestedParams, bundle);
    }


    /**
     * Same as the three-argument form, with a null bundle passed to the worker.
     */
    public static Recorder getRecorder(AudioSrc audioSrc, AudioParams requestedParams) {
        return getRecorder(audioSrc, requestedParams, null);
    }

    /**
     * Always builds a new Recorder; no instance is cached or shared.
     */
    public static Recorder getRecorder(AudioSrc audioSrc, AudioParams requestedParams, Bundle bundle) {
        return new Recorder(audioSrc, requestedParams, bundle);
    }

    /**
     * Returns the current state of the recorder worker.
     */
    public int getState() {
        return mWorker.getState();
    }


    /**
     * Prepares the recorder for recording.
     *
     * @param listener - recorders listener
     */
    public void prepareRecording(RecorderListener listener) {
        PhLog.i("PhRecorder", "prepareRecording " + listener + " record:");
        mWorker.prepareRecording(listener);
    }

    /**
     * Starts recording.
     */

    public void startRecording() {
        PhLog.i("PhRecorder", "startRecording");
        mWorker.startRecording();
    }

    /**
     * Stops current recording
     */
    public void stopRecording() {
        PhLog.i("PhRecorder", "stopRecording Recording:");
        mWorker.stopRecording();
    }

    /**
     * Sets the chunk generator for the recorder.
     *
     * @param chunkGenerator generator
     */
    public void setPipe(ChunkGenerator chunkGenerator) {
        // Logged under the "SystemState" tag rather than "PhRecorder", so filter on both when
        // tracing.
        PhLog.i("SystemState", "setPipe ");
        mWorker.setPipe(chunkGenerator);
    }

    /**
     * Set additional audio procession extra
     *
     * @param extra additional audio procession extra.
     * @throws IllegalArgumentException when the extra is rejected
     */
    public void setExtra(Object extra) throws IllegalArgumentException {
        // The worker decides whether to accept the extra; its IllegalArgumentException is not
        // caught here.
        mWorker.setExtra(extra);
    }

    public void setMediaButtonCallback(Consumer<Intent> callback) {
        mWorker.setMediaButtonCallback(callback);
    }
}
