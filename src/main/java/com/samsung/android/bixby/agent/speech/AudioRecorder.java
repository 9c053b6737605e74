/*
 * Records speech through an audio session and pushes raw byte chunks to a listener from a
 * dedicated worker thread. Calls must come in order: init stores the config and listener, prepare
 * builds the session and a fresh worker, and start registers that worker as the session's state
 * listener before starting the session. The worker thread begins only when the session reports
 * RECORDING. It then polls the session's reader, forwarding each chunk and counting 20 ms per
 * chunk until it is stopped, interrupted, the reader closes or the time limit is reached. mState
 * is shared between the caller and getState, which resolves STOPPING by checking whether the
 * worker thread is still alive.
 */
package com.samsung.android.bixby.agent.speech;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.samsung.android.bixby.agent.bluetooth.ExternalHeadsetBox;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.preferences.CoreServicePreferences;
import com.samsung.android.bixby.agent.util.NewApiWrapper;
import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.AudioSessionBuilder;
import com.samsung.phoebus.audio.AudioSessionControl;
import com.samsung.phoebus.audio.AudioSessionState;
import com.samsung.phoebus.audio.AudioSrc;
import com.samsung.phoebus.audio.generate.AudioParameters;
import com.samsung.phoebus.audio.pipe.PipeFileWrite;
import com.samsung.phoebus.gui.data.AudioWaveReader;

import java.util.Optional;

/**
 * Audio Recorder to push byte data to listener
 */
public class AudioRecorder implements ISpeechRecorder {
    public ESpeechRecorderState mState = ESpeechRecorderState.NOT_INITIALIZED;
    /**
     * Limit in ms, handed to each worker at prepare time. At 20 ms counted per chunk, 60000 ends a
     * session after 3000 chunks. Changing it later does not affect a worker that has already been
     * built.
     */
    public long mSpeechTimeLimit = 60000;
    public final Context context;

    public IAudioListener mAudioListener;
    public AudioSpeechConfig mConfig;
    public AudioPushWorker mSessionListener;
    public AudioSessionControl mAudioSession;
    public AudioWaveReader mWaveReader;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    @Override
    public ESpeechRecorderState init(AudioSpeechConfig config, IAudioListener listener) {
        Log.CoreSvc.i("AudioRecorder", "init:" + config + "::" + listener + " " + hashCode());
        mConfig = config;
        mAudioListener = listener;
        return setState(ESpeechRecorderState.READY);
    }

    @Override
    public ESpeechRecorderState prepare() {
        Log.CoreSvc.i("AudioRecorder", "prepare " + hashCode());
        // Needs init to have run first: prepareAudioSession reads the config's fields directly, so
        // a null mConfig makes those reads throw.
        prepareAudioSession(mConfig);
        setState(ESpeechRecorderState.PREPARED);
        return getState();
    }

    public final ESpeechRecorderState prepareAudioSession(AudioSpeechConfig config) {
        Log.CoreSvc.i("AudioRecorder", "prepareAudioSession");
        AudioSessionBuilder builder = new AudioSessionBuilder();
        builder.setAudioSrcType(getAudioSrc(config));
        builder.setAudioParams(getAudioParam(config));
        builder.setInputAudioParams(AudioParams.defaultParams);
        builder.setExtraBundle(config.getWakeupBundle());

        // Vibration is turned off on every branch. The tone is off for input types 1, 4 and 6
        // unless the voice assistant setting is enabled, which takes precedence. For example,
        // input type 3 with the assistant off plays the tone.
        int audioSources = config.inputType;
        if (NewApiWrapper.isVoiceAssistantEnabled(context)) {
            builder.setTonePlay(true);
            builder.setVibration(false);
        } else if (audioSources == 1) {
            builder.setTonePlay(false);
            builder.setVibration(false);
        } else if (audioSources == 4) {
            builder.setTonePlay(false);
            builder.setVibration(false);
        } else if (audioSources == 6) {
            builder.setTonePlay(false);
            builder.setVibration(false);
        } else {
            builder.setTonePlay(true);
            builder.setVibration(false);
        }

        // Bluetooth headset input
        if (audioSources == 3) {
            // When no device is current, the builder gets no headset device and the source chosen
            // by getAudioSrc applies alone.
            BluetoothDevice btDevice = ExternalHeadsetBox.getCurrentDevice();
            if (btDevice != null) {
                Log.CoreSvc.d("AudioRecorder", "BT Headset Device : " + btDevice);
                builder.setHeadSetDevice(ExternalHeadsetBox.getCurrentDevice());
            }
        }

        mAudioSession = builder.build();
        // A new worker is built on every prepare because a Java Thread can be started only once.
        // It captures the listener as it is now, so a later init with another listener does not
        // reach this worker until prepare runs again.
        mSessionListener = new AudioPushWorker(mAudioListener, mAudioSession, mSpeechTimeLimit);

        setEpdParams(mAudioSession, config);

        mAudioSession.prepareSession();

        return getState();
    }

    @Override
    public ESpeechRecorderState start() {
        Log.CoreSvc.i("AudioRecorder", "start " + hashCode());

        // start accepts only PREPARED. It sets ERROR before throwing, so later getState calls
        // report ERROR until the recorder is set up again.
        if (mAudioSession == null || getState() != ESpeechRecorderState.PREPARED) {
            NotInitializedException e =
                    new NotInitializedException("Did you forget to call init()? State is " + getState());
            setState(ESpeechRecorderState.ERROR);
            throw e;
        }
        LogLatency.writeLog("AudioRecorder", "recording_start");
        setState(ESpeechRecorderState.RECORDING);
        // This listener must be in place before startSession, because the worker thread is started
        // only from the RECORDING callback.
        mAudioSession.setSessionStateChangeListener(mSessionListener);
        mAudioSession.startSession();
        // The wave reader is fetched only after the session starts; until then getRmsData returns
        // 0.
        mWaveReader = mAudioSession.getWaveReader();
        return getState();
    }

    @Override
    public ESpeechRecorderState stop() {
        Log.CoreSvc.i("AudioRecorder", "stop " + hashCode());
        // Only RECORDING changes state here: it becomes STOPPING while the worker thread is alive,
        // otherwise NOT_INITIALIZED. stopSession is requested in every state once a session
        // exists.
        if(mState == ESpeechRecorderState.RECORDING) {
            LogLatency.writeLog("AudioRecorder", "recording_stop");
            if (mSessionListener.isAlive()) {//wait done
                setState(ESpeechRecorderState.STOPPING);
            } else {//Already completed
                setState(ESpeechRecorderState.NOT_INITIALIZED);
            }
        }
        if (mAudioSession != null ){
            mAudioSession.stopSession();
        }

        return getState();
    }

    @Override
    public void release() {
        Log.CoreSvc.i("AudioRecorder", "release " + hashCode());
        if(mAudioSession != null){
            // The listener is detached before stopping, so this stop sends no STOPPING or STOPPED
            // callback to the worker. releaseWorker then ends its loop.
            mAudioSession.setSessionStateChangeListener(null);
            mAudioSession.stopSession();
        }

        if(mSessionListener != null){
            mSessionListener.releaseWorker();
        }
    }

    @Override
    public ESpeechRecorderState getState() {
        Log.CoreSvc.i("AudioRecorder", "getState : "+ mState +":"+hashCode());
        // Once the worker has ended, STOPPING becomes NOT_INITIALIZED.
        if (mState == ESpeechRecorderState.STOPPING && !mSessionListener.isAlive()) {
            setState(ESpeechRecorderState.NOT_INITIALIZED);
        }
        // While the worker is alive, STOPPING is reported as RECORDING; only mState holds the
        // STOPPING value.
        return mState == ESpeechRecorderState.STOPPING ? ESpeechRecorderState.RECORDING : mState;
    }

    @Override
    public void setAudioConfig(AudioSpeechConfig config) {
        Log.CoreSvc.i("AudioRecorder", "setAudioConfig:" + config);
        mConfig = config;
        // Applies the new end-point values to the current session. Before prepare, mAudioSession
        // is null, so only mConfig changes and the values take effect at the next prepare.
        setEpdParams(mAudioSession, config);
    }

    @Override
    public float getRmsData() {
        AudioChunk chunk = Optional.ofNullable(mWaveReader)
                .map(AudioWaveReader::getChunk)
                .orElse(null);
        // Energy is scaled by 0.85; a chunk level of 40 gives 34.0.
        return chunk == null ? 0f : (float) chunk.getAudioEnergyLevel()*0.85f;
    }

    public final AudioSrc getAudioSrc(AudioSpeechConfig config) {
        int src = config.audioSource;
        // Source 9 maps to wakeup and 6 to the Bluetooth path; every other value uses the general
        // recorder. Above Q the utterance sources are chosen, so source 1 on Q gives BUILTIN_MIC.
        if (src == 9) {
            return AudioSrc.WAKEUP;
        } else if (src == 6) {
            Log.CoreSvc.d("AudioRecorder", "BT Headset Src");
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                return AudioSrc.UTTERANCE_BT_RECORDER;
            } else {
                return AudioSrc.BT_HEADSET_MIC;
            }
        } else {
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
                return AudioSrc.UTTERANCE_RECORDER;
            } else {
                return AudioSrc.BUILTIN_MIC;
            }
        }
    }

    public final AudioParams getAudioParam(AudioSpeechConfig config) {
        // A null config leaves the defaults unchanged.
        AudioParameters audioParam = AudioParameters.createDefaultParams();
        if (config != null) {
            Log.CoreSvc.i("AudioRecorder", "samplerate : " + config.sampleRate + ", channelConfig" + config.channelConfig);
            audioParam.setSampleRate(config.sampleRate);
            audioParam.setChannelConfig(config.channelConfig);
        }

        return audioParam;
    }

    public final void setEpdParams(AudioSessionControl sessionControl, AudioSpeechConfig config) {
        if (config != null && sessionControl != null) {
            long endpointDuration = config.getEndPointDuration();
            // Values of zero or below, such as the builder default of -1, are sent as 0.
            sessionControl.setEndPointDuration(endpointDuration > 0 ? endpointDuration : 0);
            long maxSpeechDelay = config.getMaxNoneSpeechDuration();
            sessionControl.setMaxNoneSpeechDuration(maxSpeechDelay > 0 ? maxSpeechDelay : 0);
            // Vibration is only turned off for BUILTIN_MIC, which means SDK Q or lower and a
            // source other than 9 or 6, and only when a positive none-speech duration is set.
            if(getAudioSrc(config) == AudioSrc.BUILTIN_MIC){
                if(maxSpeechDelay > 0) {
                    sessionControl.setVibration(false);
                }
            }
        }
    }

    public final ESpeechRecorderState setState(ESpeechRecorderState state) {
        mState = state;
        Log.CoreSvc.i("AudioRecorder", "setState : " + mState);
        return mState;
    }

    /**
     * One object serves as both the session's state listener and the thread that pushes audio to
     * the recorder's listener.
     */
    public static class AudioPushWorker extends Thread implements AudioSessionControl.OnSessionChangeListener {
        public final AudioSessionControl mAudioSession;
        public IAudioListener mListener;
        /**
         * Set true by the RECORDING callback and cleared by releaseWorker; the loop checks it
         * before each chunk.
         */
        public boolean mRun = false;
        public AudioSessionState mAudioState = AudioSessionState.INIT;
        /**
         * This time is counted, not measured: it adds 20 ms per chunk taken and is reset to 0 by
         * completeWorker.
         */
        public long mSpeechTime = 0L;
        public long mSpeechTimeLimit = 0L;
        public AudioPushWorker(IAudioListener listener, AudioSessionControl sessionControl, long timeLimit) {
            mListener = listener;
            mAudioSession = sessionControl;
            mSpeechTimeLimit = timeLimit;
            setName("AudioPushWorker");
        }

        @Override
        public void run() {
            super.run();
            Log.CoreSvc.i("AudioRecorder", "performance run run run");
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            AudioReader audioReader = mAudioSession.getAudioReader();
            // When the pcm_save preference is true, the session reader is wrapped in PipeFileWrite
            // and chunks are read through that wrapper.
            if (CoreServicePreferences.getInstance().getBoolean("pcm_save", false)) {
                audioReader = new PipeFileWrite(audioReader);
            }

            try {
                while (mRun && !audioReader.isClosed()) {
                    AudioChunk chunk = audioReader.getChunk();
                    // A missing chunk or a cleared listener makes the loop sleep 20 ms and poll
                    // again without advancing mSpeechTime.
                    if (chunk == null || mListener == null) {
                        sleep(20L);
                        continue;
                    }
                    byte[] buffer = chunk.getByteAudio();
                    // Time advances even when the chunk has no byte buffer to forward.
                    mSpeechTime += 20L;

                    if (buffer != null) {
                        Optional.ofNullable(mListener).ifPresent(l -> l.onAudioBytesReceived(buffer, mSpeechTime));
                    }

                    //check speech limit
                    if (mSpeechTimeLimit > 0 && mSpeechTime >= mSpeechTimeLimit) {
                        Log.CoreSvc.i("AudioRecorder", "speech length reaches the limit");
                        // With a limit of 60000, the 3000th chunk brings mSpeechTime to 60000 and
                        // ends the loop, and completeWorker then sends onAudioDone.
                        break;
                    }
                }

                //Complete Worker
                completeWorker();

            } catch (InterruptedException e) {
                e.printStackTrace();
                completeWorker();
            } catch (IllegalArgumentException ex) {
                // This path does not call completeWorker, so no onAudioDone is sent for it.
                ex.printStackTrace();
            }
        }

        public final void completeWorker() {
            Log.CoreSvc.i("AudioRecorder", "completeWorker");
            mSpeechTime = 0L;
            // The listener is copied and cleared before notifying, so a second call finds null and
            // sends nothing. Clearing it also makes the run loop only poll from then on.
            IAudioListener tmp = mListener;
            mListener = null;
            if (tmp != null) {
                tmp.onAudioDone();
            }
        }

        @Override
        public void onSessionStateChange(AudioSessionState sessionState) {
            Log.CoreSvc.i("AudioRecorder", "onSessionStateChange:" + sessionState);
            switch (sessionState) {
                case RECORDING:
                    mRun = true;
                    // This is Thread.start on the worker itself, which launches run on its own
                    // thread.
                    start();
                    break;
                case STOPPING:
                case STOPPED:
                    //Not started, but cancelled
                    if (mAudioState == AudioSessionState.INIT) {
                        // mAudioState is still INIT only when no earlier state was seen, so the
                        // thread never ran; onAudioDone is sent directly from here instead.
                        completeWorker();
                    }
                    break;
                case ERROR:
                    IAudioListener listener = mListener;
                    if(listener != null) {
                        // The session's error is reported before the worker is released. If the
                        // thread is interrupted while sleeping, onAudioDone may follow.
                        listener.onAudioError(mAudioSession.getError());
                    }
                    releaseWorker();
                    break;
                default:
                    break;
            }
            // This is updated after the switch so that the INIT check above sees the previous
            // state.
            mAudioState = sessionState;
        }

        public void releaseWorker() {
            Log.CoreSvc.i("AudioRecorder", "releaseWorker");
            mRun = false;
            // The interrupt wakes a pending sleep with InterruptedException, which leads to
            // completeWorker. Otherwise the loop sees mRun false and exits to completeWorker.
            interrupt();
        }
    }
}
