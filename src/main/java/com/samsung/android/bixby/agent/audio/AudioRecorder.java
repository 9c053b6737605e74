/*
 * Implements Recorder on top of an audio session library: prepare builds an AudioSession from an
 * AudioConfig together with a fresh AudioPushWorker thread, and start makes that worker the
 * session listener and starts the session. When the session reports RECORDING the worker thread
 * starts, polls the session stream and pushes each chunk to the AudioCallback as 20 ms of audio,
 * until running is cleared, the stream closes, the thread is interrupted or the length limit is
 * hit, then reports onFinished through finishWorker. Callers must follow init, prepare, start,
 * then stop or release, and start throws outside PREPARED. The callback is shared with the worker
 * thread, and release detaches it and the listener before stopping the session.
 */
package com.samsung.android.bixby.agent.audio;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import com.samsung.android.bixby.agent.bluetooth.BluetoothDeviceRegistry;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.config2.ActivityStartUtil;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.preferences.BixbyPrefsStore;
import com.samsung.phoebus.audio.generate.DefaultAudioConfig;

import app.audio.AudioChunk;
import app.audio.AudioSession;
import app.audio.AudioSessionBuilder;
import app.audio.AudioStream;
import app.audio.RecordingSession;
import app.audio.SessionState;
import app.audio.stream.PcmSavingStream;
import app.audio.stream.RawAudioStream;
import app.chunk.ChunkHolder;

import java.util.Optional;

public class AudioRecorder implements Recorder {
    private AudioCallback callback;
    private ChunkHolder chunkSource;
    private final Context context;
    /**
     * Length cap handed to every worker: 60000 ms is 3000 chunks of 20 ms, after which the worker
     * loop breaks.
     */
    private long maxLengthMs = 60000;
    private AudioSession session;
    private RecorderState state = RecorderState.NOT_INITIALIZED;
    private AudioPushWorker worker;

    public AudioRecorder(Context context2) {
        this.context = context2;
    }

    /**
     * Starts from the library default config and copies only sampleRate and channelConfig;
     * encoding is not copied, and source is applied separately through resolveSourceType. A null
     * config keeps the defaults.
     */
    private app.audio.AudioConfig createSource(AudioConfig audioConfig) {
        DefaultAudioConfig config = DefaultAudioConfig.create();
        if (audioConfig != null) {
            LogModule.CoreSvc.info("AudioRecorder", "samplerate : " + audioConfig.sampleRate + ", channelConfig" + audioConfig.channelConfig);
            config.setSampleRate(audioConfig.sampleRate).setChannelConfig(audioConfig.channelConfig);
        }
        return config;
    }

    /**
     * Maps AudioConfig.source to a session type: 9 gives WAKEUP on any SDK, 6 gives one of two
     * Bluetooth types by SDK, and any other value depends on the SDK being above Q and on two
     * feature flags. For example the Builder default source 1 on an SDK above Q with neither flag
     * set yields UTTERANCE_RECORDER, and on Q or lower BUILTIN_MIC.
     */
    private RecordingSession resolveSourceType(AudioConfig audioConfig) {
        int i = audioConfig.source;
        if (i == 9) {
            return RecordingSession.WAKEUP;
        }
        if (i == 6) {
            LogModule.CoreSvc.debug("AudioRecorder", "BT Headset Src");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                return RecordingSession.UTTERANCE_BT_RECORDER;
            }
            return RecordingSession.BT_HEADSET_MIC;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return FeatureFlag.IS_HEADLESS_HC.isEnabled() || FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled() ? RecordingSession.OPTIMAL : RecordingSession.UTTERANCE_RECORDER;
        } else {
            return RecordingSession.BUILTIN_MIC;
        }
    }

    /**
     * Blocks run in order and later ones override earlier ones. The prompt flag isPrompt re-sets
     * auto-route and turns endpointing on. isSilent then forces ECHO_CANCELLED, skips audio focus
     * and turns auto-route off, whatever came before.
     */
    private RecorderState prepareSession(AudioConfig audioConfig, boolean isPrompt, boolean isSilent) {
        LogModule.CoreSvc.info("AudioRecorder", "prepareAudioSession");
        AudioSessionBuilder sessionBuilder = new AudioSessionBuilder().setType(resolveSourceType(audioConfig)).setConfig(createSource(audioConfig)).setExtras(audioConfig.getExtras());
        int inputType = audioConfig.inputType;
        LogModule.CoreSvc.info("AudioRecorder", "audioConfig.inputType : " + inputType);
        // When an activity can be started, routing is fixed whatever inputType is: auto-route on,
        // Bluetooth routing off.
        if (ActivityStartUtil.canStartActivity(this.context)) {
            sessionBuilder.setAutoRoute(true);
            sessionBuilder.setBluetoothRouting(false);
        } else if (inputType == 1) {
            sessionBuilder.setAutoRoute(false);
            sessionBuilder.setBluetoothRouting(false);
            sessionBuilder.setEndpointing(false);
        } else if (inputType == 4) {
            sessionBuilder.setAutoRoute(FeatureFlag.IS_HEADLESS_HC.isEnabled());
            sessionBuilder.setBluetoothRouting(false);
        } else if (inputType == 6) {
            sessionBuilder.setAutoRoute(false);
            sessionBuilder.setBluetoothRouting(false);
        } else if (inputType == 5) {
            sessionBuilder.setAutoRoute(true);
            sessionBuilder.setBluetoothRouting(false);
        } else {
            sessionBuilder.setAutoRoute(true);
            sessionBuilder.setBluetoothRouting(false);
        }
        if (isPrompt) {
            LogModule.CoreSvc.info("AudioRecorder", "enable epd for prompt case");
            if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                sessionBuilder.setAutoRoute(false);
            } else {
                sessionBuilder.setAutoRoute(true);
            }
            sessionBuilder.setEndpointing(true);
        }
        if (isSilent) {
            if (!FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                LogModule.CoreSvc.info("AudioRecorder", "Use 16 path for CC");
                sessionBuilder.setSecondaryConfig(new app.audio.AudioConfig.AudioConfigBuilder(app.audio.AudioConfig.getDefault()).setInputSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION).build());
            } else {
                LogModule.CoreSvc.info("AudioRecorder", "Use Auto path for CC");
            }
            sessionBuilder.setType(RecordingSession.ECHO_CANCELLED);
            sessionBuilder.setSkipAudioFocus(true);
            sessionBuilder.setAutoRoute(false);
        }
        // Runs after the silent block; both only ever set skip-audio-focus to true, so neither
        // undoes the other.
        if (audioConfig.wakeupLess) {
            LogModule.CoreSvc.info("AudioRecorder", "do not request audioFocus for WakeupLess");
            sessionBuilder.setSkipAudioFocus(true);
        }
        if (inputType == 3) {
            // The device is looked up only for inputType 3 and stays unset when none is connected.
            BluetoothDevice connectedDevice = BluetoothDeviceRegistry.getConnectedDevice();
            if (connectedDevice != null) {
                LogModule.CoreSvc.debug("AudioRecorder", "BT Headset Device : " + connectedDevice);
                sessionBuilder.setBluetoothDevice(BluetoothDeviceRegistry.getConnectedDevice());
            }
        }
        this.session = sessionBuilder.build();
        // A new worker is made for every prepare and bound to this session. It reports end of
        // speech only when isSilent is set.
        this.worker = new AudioPushWorker(this.callback, this.session, this.maxLengthMs, isSilent);
        // Limits go on after build and before prepare, and for a BUILTIN_MIC source with a
        // positive silence timeout they switch endpointing off again even after a prompt enabled
        // it.
        applySessionLimits(this.session, audioConfig);
        this.session.prepare();
        return getState();
    }

    /**
     * Values of 0 or less become 0, so the Builder default of -1 reaches the session as 0. The
     * BUILTIN_MIC check recomputes the type from audioConfig.source, so a session type forced to
     * ECHO_CANCELLED by isSilent does not affect it. With a null session, as with setConfig before
     * any prepare, nothing is applied.
     */
    private void applySessionLimits(AudioSession audioSession, AudioConfig audioConfig) {
        if (audioSession != null) {
            long maxDurationMs = audioConfig.getMaxDurationMs();
            if (maxDurationMs <= 0) {
                maxDurationMs = 0;
            }
            audioSession.setMaxDurationMs(maxDurationMs);
            long silenceTimeoutMs = audioConfig.getSilenceTimeoutMs();
            if (silenceTimeoutMs <= 0) {
                silenceTimeoutMs = 0;
            }
            audioSession.setSilenceTimeoutMs(silenceTimeoutMs);
            if (resolveSourceType(audioConfig) == RecordingSession.BUILTIN_MIC && silenceTimeoutMs > 0) {
                audioSession.setEndpointingEnabled(false);
            }
        }
    }

    private RecorderState setState(RecorderState recorderState) {
        this.state = recorderState;
        LogModule.CoreSvc.info("AudioRecorder", "setState : " + this.state);
        return this.state;
    }

    @Override
    public float getLevel() {
        // chunkSource is set only by start, so the level is 0 until the first start; after that it
        // is the latest chunk's gain times 0.85, so a gain of 1.0 reads 0.85.
        AudioChunk chunk = Optional.ofNullable(this.chunkSource).map(ChunkHolder::getChunk).orElse(null);
        return chunk == null ? 0.0f : chunk.getGain() * 0.85f;
    }

    @Override
    public RecorderState init(AudioCallback audioCallback) {
        LogModule.CoreSvc.info("AudioRecorder", "init:" + audioCallback + " " + hashCode());
        // The callback reaches only workers built by later prepare calls; a worker that already
        // exists keeps the callback it was given.
        this.callback = audioCallback;
        return setState(RecorderState.READY);
    }

    @Override
    public void setConfig(AudioConfig audioConfig) {
        LogModule.CoreSvc.info("AudioRecorder", "setAudioConfig:" + audioConfig);
        applySessionLimits(this.session, audioConfig);
    }

    @Override
    public RecorderState prepare(AudioConfig audioConfig, boolean isPrompt, boolean isSilent) {
        LogModule.CoreSvc.info("AudioRecorder", "prepare " + hashCode());
        // The state returned by prepareSession is ignored; PREPARED is set whenever prepareSession
        // returns without throwing.
        prepareSession(audioConfig, isPrompt, isSilent);
        setState(RecorderState.PREPARED);
        return getState();
    }

    // A recorder that is still stopping reports itself as recording.
    @Override
    public RecorderState getState() {
        LogModule.CoreSvc.info("AudioRecorder", "getState : " + this.state + ":" + hashCode());
        RecorderState recorderState = this.state;
        return recorderState == RecorderState.STOPPING ? RecorderState.RECORDING : recorderState;
    }

    @Override
    public void release() {
        LogModule.CoreSvc.info("AudioRecorder", "release " + hashCode());
        AudioPushWorker audioPushWorker = this.worker;
        // Clearing the worker's callback first means the poll loop, the error path and
        // finishWorker all find no callback to report to from then on.
        if (audioPushWorker != null) {
            audioPushWorker.callback = null;
        }
        // A live worker thread may still be pushing chunks, so the state becomes STOPPING, which
        // getState reports as RECORDING; otherwise NOT_INITIALIZED. Any other state is left alone,
        // so releasing a PREPARED recorder stays PREPARED.
        if (this.state == RecorderState.RECORDING) {
            LatencyLogger.markKey("AudioRecorder", "recording_stop");
            if (this.worker.isAlive()) {
                setState(RecorderState.STOPPING);
            } else {
                setState(RecorderState.NOT_INITIALIZED);
            }
        }
        AudioSession audioSession = this.session;
        if (audioSession != null) {
            // The listener is removed before stopping, so the session's STOPPING and STOPPED
            // changes never reach the worker.
            audioSession.setListener(null);
            this.session.stop();
        }
        AudioPushWorker audioPushWorker2 = this.worker;
        if (audioPushWorker2 != null) {
            // releaseWorker clears running and interrupts the thread so its poll loop ends.
            audioPushWorker2.releaseWorker();
        }
    }

    @Override
    public RecorderState start() {
        LogModule.CoreSvc.info("AudioRecorder", "start " + hashCode());
        // Uses getState, so a stopping recorder counts as RECORDING and is refused; any refusal
        // leaves the state at ERROR, which AudioBuffer.isUsable treats as unusable.
        if (this.session == null || getState() != RecorderState.PREPARED) {
            NotInitializedException notInitializedException = new NotInitializedException("Did you forget to call init()? mAudioSession : " + this.session + " State is " + getState());
            setState(RecorderState.ERROR);
            throw notInitializedException;
        }
        LatencyLogger.markKey("AudioRecorder", "recording_start");
        setState(RecorderState.RECORDING);
        // The listener has to be attached before session.start so the worker sees the RECORDING
        // change that starts its thread.
        this.session.setListener(this.worker);
        this.session.start();
        // Taken after the session starts, and it is what getLevel reads from.
        this.chunkSource = this.session.getChunkHolder();
        return getState();
    }

    @Override
    public RecorderState stop() {
        LogModule.CoreSvc.info("AudioRecorder", "stop " + hashCode());
        // Same state step as release, but the callback and listener stay attached, so the worker's
        // loop ends on its own terms and finishWorker can still deliver onFinished.
        if (this.state == RecorderState.RECORDING) {
            LatencyLogger.markKey("AudioRecorder", "recording_stop");
            if (this.worker.isAlive()) {
                setState(RecorderState.STOPPING);
            } else {
                setState(RecorderState.NOT_INITIALIZED);
            }
        }
        AudioSession audioSession = this.session;
        if (audioSession != null) {
            audioSession.stop();
        }
        return getState();
    }

    /**
     * Serves as both the session listener and the reader of the session stream. A Thread can be
     * started only once, so each instance handles one recording and prepareSession builds a new
     * one each time.
     */
    protected static class AudioPushWorker extends Thread implements AudioSession.Listener {
        private AudioCallback callback;
        /**
         * When true, a chunk of type 1 triggers onEndOfSpeech before that chunk's bytes are
         * pushed; AudioRecorder passes isSilent here.
         */
        private final boolean endpointing;
        private long limitMs;
        /**
         * Running total, 20 ms per chunk read, reset to 0 by finishWorker.
         */
        private long pushedMs = 0;
        private boolean running = false;
        private final AudioSession session;
        private SessionState sessionState = SessionState.INIT;

        AudioPushWorker(AudioCallback audioCallback, AudioSession audioSession, long limitMs, boolean endpointing) {
            this.callback = audioCallback;
            this.session = audioSession;
            this.limitMs = limitMs;
            this.endpointing = endpointing;
        }

        /**
         * The callback is read and cleared before onFinished is called, so a later call from
         * either the thread or the state listener finds null and reports nothing.
         */
        private void finishWorker() {
            LogModule.CoreSvc.info("AudioRecorder", "completeWorker");
            this.pushedMs = 0;
            AudioCallback audioCallback = this.callback;
            this.callback = null;
            if (audioCallback != null) {
                audioCallback.onFinished();
            }
        }

        @Override
        public void onSessionStateChange(SessionState sessionState2) {
            LogModule.CoreSvc.info("AudioRecorder", "onSessionStateChange:" + sessionState2);
            switch (sessionState2) {
                case RECORDING:
                    this.running = true;
                    start();
                    break;
                case STOPPING:
                case STOPPED:
                    // Coming from INIT the thread never started and no loop will call
                    // finishWorker, so it is called here; after RECORDING, finishing is left to
                    // the running thread.
                    if (this.sessionState == SessionState.INIT) {
                        finishWorker();
                        break;
                    }
                    break;
                case ERROR:
                    // The error is reported before releaseWorker stops the loop; the interrupted
                    // thread then reaches finishWorker, which reports onFinished only if the
                    // callback is still set.
                    AudioCallback audioCallback = this.callback;
                    if (audioCallback != null) {
                        audioCallback.onError(this.session.getError());
                    }
                    releaseWorker();
                    break;
                default:
                    break;
            }
            // Stored last so the STOPPING or STOPPED check above compares against the previous
            // state.
            this.sessionState = sessionState2;
        }

        void releaseWorker() {
            LogModule.CoreSvc.info("AudioRecorder", "releaseWorker");
            this.running = false;
            // interrupt wakes a thread sleeping in the 20 ms poll, which ends the run through the
            // InterruptedException path.
            interrupt();
        }

        @Override
        public void run() {
            super.run();
            LogModule.CoreSvc.info("AudioRecorder", "performance run run run");
            AudioStream audioStream = new RawAudioStream(this.session.getStream());
            // With the pcm_save preference set, the raw stream is wrapped in a PcmSavingStream
            // before reading starts.
            if (BixbyPrefsStore.getDefaultInstance().getBoolean("pcm_save", false)) {
                audioStream = new PcmSavingStream(audioStream);
            }
            try {
                StringBuilder sb = new StringBuilder("");
                long currentTimeMillis = System.currentTimeMillis();
                int loopCount = 0;
                int readCount = 0;
                int byteCount = 0;
                while (this.running && !audioStream.isClosed()) {
                    loopCount++;
                    AudioChunk chunk = audioStream.getChunk();
                    AudioCallback audioCallback = this.callback;
                    // With no chunk or no callback the loop sleeps 20 ms and polls again, marking
                    // '_' in the trace; each chunk read marks 'O'.
                    if (chunk == null || audioCallback == null) {
                        sb.append('_');
                        Thread.sleep(20);
                        continue;
                    }
                    sb.append('O');
                    readCount++;
                    byte[] bytes = chunk.getBytes();
                    // Time is counted per chunk even when its bytes are null, so pushedMs tracks
                    // chunks read rather than bytes delivered.
                    this.pushedMs += 20;
                    if (this.endpointing && chunk.getType() == 1) {
                        audioCallback.onEndOfSpeech();
                    }
                    if (bytes != null) {
                        audioCallback.onAudioChunk(bytes, this.pushedMs);
                        byteCount += bytes.length;
                    }
                    long limitMs = this.limitMs;
                    // A limit of 0 or less disables the cap; with 60000 the loop breaks right
                    // after the 3000th chunk.
                    if (limitMs > 0 && this.pushedMs >= limitMs) {
                        LogModule.CoreSvc.info("AudioRecorder", "speech length reaches the limit");
                        break;
                    }
                }
                // Example: 10 loops with 8 reads give 2 empty polls, a no_read of 40 ms, a read
                // time of the elapsed time minus 40 ms, and a hit rate of 80%.
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                int emptyCount = loopCount - readCount;
                long noReadMs = emptyCount * 20L;
                LogModule logModule = LogModule.CoreSvc;
                logModule.info("AudioRecorder", "/PERF/performance AudioPushWorker.run Elapse=" + currentTimeMillis2 + "ms byte#" + byteCount + " read=" + (currentTimeMillis2 - noReadMs) + "ms no_read=" + noReadMs + "ms");
                logModule.info("AudioRecorder", "/PERF/performance AudioPushWorker.run Loop#" + loopCount + " read#" + readCount + " no_read#" + emptyCount);
                if (loopCount > 0) {
                    logModule.info("AudioRecorder", "performance AudioPushWorker.run hit " + ((readCount * 100) / loopCount) + "% " + sb);
                }
                finishWorker();
            } catch (InterruptedException e) {
                e.printStackTrace();
                finishWorker();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            }
        }
    }
}
