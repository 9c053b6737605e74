/*
 * Drives a speech recorder and an audio codec, gathering encoded voice chunks into one byte stream
 * that callers read and send. init either initializes the recorder or updates its config;
 * prepareRecorder only acts from READY and startRecorder only from PREPARED, where it clears the
 * buffer and marks speech ready before recording starts. accumulateBuffer encodes each incoming
 * chunk with the current codec and appends non-empty results, counting them for
 * isAccumulatedEnough. resetSpeechComponents and uninit release the recorder, the former
 * re-initializing it with the last config and listener.
 */
package com.samsung.android.bixby.agent.speech;

import com.samsung.android.bixby.agent.audio.IAudioCodec;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.log.LogCoreProd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AudioBuffer {
    public ISpeechRecorder mRecorder;
    public IAudioListener mAudioListener;
    public IAudioCodec mAudioCodec;
    public AudioSpeechConfig mAudioConfig;

    /**
     * Encoded chunks since the last reset; getMergedToSend returns a copy, so reading does not
     * empty it.
     */
    public ByteArrayOutputStream mMergedToSend = new ByteArrayOutputStream();
    /**
     * Counts appended chunks, not bytes, and only chunks whose encoding was non-empty.
     */
    public int mAccumulatedCount = 0;
    /**
     * Set by startRecorder and cleared by resetSpeechComponents; stopping the recorder leaves it
     * as is.
     */
    public boolean mSpeechReady = false;

    public AudioBuffer(ISpeechRecorder recorder, IAudioListener audioListener) {
        mRecorder = recorder;
        mAudioListener = audioListener;
    }

    public void init(AudioSpeechConfig audioConfig) {
        Log.CoreSvc.i("AudioBuffer", "init");
        mAudioConfig = audioConfig;

        // A recorder still NOT_INITIALIZED receives config and listener together; otherwise only
        // the config is replaced and the listener passed earlier remains.
        if (mRecorder.getState() == ESpeechRecorderState.NOT_INITIALIZED) {
            mRecorder.init(mAudioConfig, mAudioListener);
        } else {
            mRecorder.setAudioConfig(audioConfig);
        }
    }

    public void setAudioCodec(IAudioCodec audioCodec) {
        // A previous codec is released only if it reports initialized; the new one is initialized
        // only if it is not already.
        if (mAudioCodec != null && mAudioCodec.isInitialized()) {
            Log.CoreSvc.w(
                "AudioBuffer",
                "There is codec [" + mAudioCodec.getClass().getSimpleName()
                    + "]. Shut it down..."
            );
            mAudioCodec.uninit();
        }
        this.mAudioCodec = audioCodec;
        if (!mAudioCodec.isInitialized()) {
            mAudioCodec.init();
        }
    }

    public byte[] getMergedToSend() {
        return mMergedToSend.toByteArray();
    }

    public void resetBuffer() {
        mMergedToSend.reset();
        mAccumulatedCount = 0;
    }

    public void accumulateBuffer(byte[] voiceChunk) throws IOException {
        // Requires a codec from setAudioCodec. Example: chunks that encode to 320 and 0 bytes
        // append 320 bytes and raise the count by one; the empty result is logged and dropped.
        byte[] encoded = mAudioCodec.encode(voiceChunk);
        if (encoded != null && encoded.length > 0) {
            mMergedToSend.write(encoded);
            ++mAccumulatedCount;
        } else if (encoded == null) {
            Log.CoreSvc.e("AudioBuffer", "encoded is null");
        } else {
            Log.CoreSvc.e("AudioBuffer", "encoded length is " + encoded.length);
        }
    }

    public boolean prepareRecorder() {
        ESpeechRecorderState state = mRecorder.getState();
        if (state == ESpeechRecorderState.READY) {
            Log.CoreSvc.i("AudioBuffer", "prepareRecorder");
            mRecorder.prepare();
            return true;
        } else {
            String msg = "Current state is " + state + ".";
            // RECORDING gets its own message; any other state that is not READY is reported as
            // unable to start.
            msg += state.equals(ESpeechRecorderState.RECORDING) ?
                "Recording is already started." :
                "Recorder cannot be started!";
            LogCoreProd.e("AudioBuffer", msg);
            return false;
        }
    }

    public boolean startRecorder() {
        ESpeechRecorderState state = mRecorder.getState();
        if (state == ESpeechRecorderState.PREPARED) {
            Log.CoreSvc.i("AudioBuffer", "prepareRecorder");
            // Leftover data from an unsent recording is logged, then discarded with the count, so
            // each recording starts from an empty buffer and zero chunks.
            if (mMergedToSend.size() > 0) {
                LogCoreProd.e(
                    "AudioBuffer",
                    "mergedToSend is not empty! size is [" + mMergedToSend.size() + "]"
                );
            }
            mMergedToSend.reset();
            mAccumulatedCount = 0;
            mSpeechReady = true;
            mRecorder.start();
            return true;
        } else {
            String msg = "Current state is " + state + ".";
            msg += state.equals(ESpeechRecorderState.RECORDING) ?
                "Recording is already started." :
                "Recorder cannot be started!";
            LogCoreProd.e("AudioBuffer", msg);
            return false;
        }
    }

    public void stopRecorder() {
        // Stops only from RECORDING; releaseRecorder, by contrast, calls stop in any state.
        if (mRecorder == null || mRecorder.getState() != ESpeechRecorderState.RECORDING) {
            LogCoreProd.e("AudioBuffer", "Recorder is not recording state.");
        } else {
            mRecorder.stop();
        }
    }

    public void resetSpeechComponents() {
        mSpeechReady = false;
        if (mMergedToSend.size() > 0) {
            LogCoreProd.e(
                "AudioBuffer",
                "The recorded audio is not sent! size is [" + mMergedToSend.size() + "]"
            );
        }
        // Unlike resetBuffer, this keeps mAccumulatedCount; the next startRecorder sets it back to
        // zero.
        mMergedToSend.reset();
        releaseRecorder();
        // Re-initializes with the config last passed to init and the listener given to the
        // constructor.
        mRecorder.init(mAudioConfig, mAudioListener);
    }

    public void releaseRecorder() {
        Log.CoreSvc.i("AudioBuffer", "releaseRecorder");
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
        }
    }

    public boolean isPrepared() {
        return mRecorder != null && mRecorder.getState() == ESpeechRecorderState.PREPARED;
    }

    public boolean isSpeaking() {
        return mRecorder != null && mRecorder.getState() == ESpeechRecorderState.RECORDING;
    }

    public boolean isAccumulatedEnough() {
        // Example: after one non-empty encoded chunk this is false, after two it is true.
        return mAccumulatedCount >= 2;
    }

    public boolean isInitialized() {
        // ERROR counts as uninitialized along with NOT_INITIALIZED; any other state, such as
        // READY, PREPARED or RECORDING, counts as initialized.
        return mRecorder != null
            && mRecorder.getState() != ESpeechRecorderState.NOT_INITIALIZED
            && mRecorder.getState() != ESpeechRecorderState.ERROR;
    }

    public void uninit() {
        releaseRecorder();
        // The codec is released here and when replaced in setAudioCodec; resetSpeechComponents
        // keeps it.
        if (mAudioCodec != null) {
            mAudioCodec.uninit();
        }
    }

    public boolean isSpeechReady() {
        return mSpeechReady;
    }

    public IAudioCodec getAudioCodec() {
        return mAudioCodec;
    }

    public float getRmsData() {
        // Reads the level straight from the recorder, so a recorder must be present.
        return mRecorder.getRmsData();
    }
}
