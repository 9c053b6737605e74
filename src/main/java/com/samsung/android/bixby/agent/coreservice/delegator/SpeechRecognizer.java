/*
 * Drives speech capture for recognition through a SpeechControl that is created in onCreate and
 * torn down in onDestroy, so other calls that touch mSpeechControl depend on onCreate having run.
 * The input source and method types set beforehand pick the audio source and input type. Each
 * prepare or start call rebuilds an audio config (16-bit mono PCM at 16 kHz) from them and
 * re-inits SpeechControl. Starting recognition records and sends an ASR request with the codec id
 * in use, while stopping arms the ASR response timer only if audio was sent. Recording sessions
 * are skipped when music, an alarm or an edge media app is active.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.audio.AudioFocusWrapper;
import com.samsung.android.bixby.agent.audio.IAudioCodec;
import com.samsung.android.bixby.agent.audio.impl.AudioCodecFactory;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.deviceinfo.Features;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.NativeAppContextHelper;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.AsrRequestExecutorSupplier;
import com.samsung.android.bixby.agent.device.DeviceCapabilities;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.speech.AudioSpeechConfig;
import com.samsung.android.bixby.agent.speech.SpeechControl;
import com.samsung.android.bixby.agent.speech.SpeechParameters;
import com.samsung.android.bixby.agent.vendor.Vendor;
import com.samsung.phoebus.audio.AudioUtils;
import com.samsung.phoebus.utils.AudioFocusHolder;

public class SpeechRecognizer implements CoreServiceLifeCycleObserver {
    public final Context mContext;
    public final BixbyRequestCreator mBixbyRequestCreator;
    public final AsrRequestExecutorSupplier mAsrRequestExecutorSupplier;
    public final IThreadPool mThreadPool;
    public final TimeoutResetRequestSubmitter mTimeoutResetRequestSubmitter;
    public final SpeechControl.CancelExecutionListener mCancelExecutionListener;

    /**
     * Both stay null until their setters run; the prepare and start methods read them to choose
     * audio source and input type.
     */
    public CoreInputSourceType mCoreInputSourceType;
    public CoreInputMethodType mCoreInputMethodType;

    /**
     * Milliseconds of silence allowed before speech; passed into the config only in endpoint
     * detection mode.
     */
    public int mMaxNoneSpeechDuration = 10000; /*10sec*/
    public SpeechControl mSpeechControl;
    public SpeechParameters mSpeechParameters;

    public TimerManager mTimerManager;
    public PdsSyncExecutor mPdsSyncExecutor;
    public SpeechControl.IAudioDone mAudioDoneCallback;
    public SpeechControl.IAudioRms mAudioRmsCallback;
    public IAudioCodec mSpeechCodec;

    public SpeechRecognizer(
            Context context,
            TimerManager timerManager,
            PdsSyncExecutor pdsSyncExecutor,
            SpeechControl.IAudioDone audioDoneCallback,
            SpeechControl.IAudioRms audioRmsCallback,
            SpeechControl.CancelExecutionListener cancelExecutionListener,
            BixbyRequestCreator bixbyRequestCreator,
            AsrRequestExecutorSupplier asrRequestExecutorSupplier,
            IThreadPool threadPool,
            TimeoutResetRequestSubmitter timeoutResetRequestSubmitter) {

        mContext = context;
        mTimerManager = timerManager;
        mPdsSyncExecutor = pdsSyncExecutor;
        mAudioDoneCallback = audioDoneCallback;
        mAudioRmsCallback = audioRmsCallback;
        mCancelExecutionListener = cancelExecutionListener;
        mBixbyRequestCreator = bixbyRequestCreator;
        mAsrRequestExecutorSupplier = asrRequestExecutorSupplier;
        mThreadPool = threadPool;
        mTimeoutResetRequestSubmitter = timeoutResetRequestSubmitter;
    }

    /**
     * Builds the same config as setRecordingMode but only prepares the recorder without starting
     * it.
     */
    public void prepareAudioSession(IBixbyCoreService.RecordingMode recordingMode) {
        int audioSource = SpeechRecognizerHelper.getAudioSourceByInputSourceType(mCoreInputSourceType);
        int inputType = SpeechRecognizerHelper.getInputTypeByInputMethodType(mCoreInputMethodType);

        // Only ENDPOINT_DETECTION turns on the silence and endpoint limits in the built config;
        // any other mode gets -1 for both.
        boolean isStartOfSpeech = (recordingMode == IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION);
        AudioSpeechConfig config = bulidAudioSpeechConfig(isStartOfSpeech, audioSource, inputType,
                mMaxNoneSpeechDuration);
        mSpeechControl.init(config);
        mSpeechControl.prepareRecorder();
    }

    public void prepareSpeechRecognizer(CoreInputSourceType coreInputSourceType) {
        // The recording mode comes from the given source type, but the audio source comes from the
        // stored mCoreInputSourceType, so set that first if the two should match.
        IBixbyCoreService.RecordingMode mode = SpeechRecognizerHelper.getRecordingModeByInputSourceType(coreInputSourceType);
        Log.CoreSvc.i("SpeechRecognizer", "prepareSpeechRecognizer(), mode = " + mode);
        prepareAudioSession(mode);
    }

    /**
     * Returns true only when no music is playing, no alarm is active and no edge media app is
     * focused.
     */
    public final boolean isRecordingEnabled() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        return !audioManager.isMusicActive()
                && !Vendor.getMediaService().isAlarmActive()
                && !EdgeCaseUtils.isEdgeMediaAppFocused(mContext);
    }

    public void startRecordingSession(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i("SpeechRecognizer", "startRecordingSession(), mode = " + recordingMode);

        // When disabled the recorder is not started and the caller gets no signal beyond the log.
        if (isRecordingEnabled()) {
            setRecordingMode(recordingMode);
        } else {
            // skip audio record start if Music/FmRadio/Alarm active
            Log.CoreSvc.i("SpeechRecognizer", "skip setRecordingMode on Music/FmRadio/Alarm active case");
        }
    }

    public void startSpeechRecognizer(IBixbyCoreService.RecordingMode recordingMode) {
        Log.secure("IAVerification", "SpeechRecognizer", "TEST_PLATFORM: SPEAK_NOW");
        Log.CoreSvc.i("SpeechRecognizer", "startSpeechRecognizer()");
        // Audio focus is taken before recording starts; cancelSpeechRecognizer releases focus
        // through AudioFocusWrapper.
        AudioFocusHolder.acquire();

        setRecordingMode(recordingMode);
        SpeechParameters speechParameter = null;
        // Stored speech parameters are forwarded only for WAKEUP input; every other source sends
        // null.
        if (mCoreInputSourceType == CoreInputSourceType.WAKEUP) {
            if (mSpeechParameters != null)
                Log.CoreSvc.i("SpeechRecognizer", mSpeechParameters.getStringValue("wuwtext", null));
            else
                Log.CoreSvc.i("SpeechRecognizer", "SpeechParameter is null");
            speechParameter = mSpeechParameters;
        }
        sendAsrRequest(speechParameter);
        mPdsSyncExecutor.resetPdsSyncRequested();
    }

    public final void sendAsrRequest(SpeechParameters speechParameter) {
        // The codec id is read from the codec SpeechControl currently holds, which setSpeechCodec
        // keeps in step with mSpeechCodec.
        String codecId = mSpeechControl.getAudioCodec().getCodecId();
        mSpeechControl.sendAsrRequest(codecId, speechParameter, NativeAppContextHelper.needAppContext());
    }

    /**
     * Cancels speech recognition.
     */
    public void cancelSpeechRecognizer() {
        Log.CoreSvc.i("SpeechRecognizer", "cancelSpeechRecognizer()");
        // Speech is cancelled and response timers cleared before focus is released and the
        // listener notified, so no response timeout is left running for the cancelled request.
        mSpeechControl.cancelSpeech();
        mTimerManager.clearResponseTimers();
        AudioFocusWrapper.release();
        mCancelExecutionListener.cancelExecution();
    }

    public void stopSpeechRecognizer() {
        Log.CoreSvc.i("SpeechRecognizer", "performance stopSpeechRecognizer() start");
        // The ASR response timer is armed only if audio was sent; with nothing sent there is no
        // response to wait for.
        if (mSpeechControl.isAudioEverSent()) {
            mTimerManager.kickAsrResponseTimer();
        }
        mSpeechControl.stopRecorder();
    }

    public void setRecordingMode(IBixbyCoreService.RecordingMode recordingMode) {
        int audioSource = SpeechRecognizerHelper.getAudioSourceByInputSourceType(mCoreInputSourceType);
        int inputType = SpeechRecognizerHelper.getInputTypeByInputMethodType(mCoreInputMethodType);

        boolean isStartOfSpeech = (recordingMode == IBixbyCoreService.RecordingMode.ENDPOINT_DETECTION);
        AudioSpeechConfig config = bulidAudioSpeechConfig(isStartOfSpeech, audioSource, inputType,
                mMaxNoneSpeechDuration);
        mSpeechControl.init(config);
        // If SpeechControl is already speaking, the new config is still applied through init but
        // recording is not restarted.
        if (!mSpeechControl.isSpeaking()) {
            mSpeechControl.startRecorder();
        } else {
            Log.CoreSvc.e("SpeechRecognizer", "SpeechControl is Speaking");
        }
    }

    public void initMaxNoneSpeechDuration() {
        mMaxNoneSpeechDuration = 10000; /*10sec*/
    }

    public void setMaxNoneSpeechDuration(int duration) {
        // Non-positive values reset to the 10 s default: 0 gives 10000, while 4000 gives 4000.
        if (duration > 0) {
            mMaxNoneSpeechDuration = duration;
        } else {
            initMaxNoneSpeechDuration();
        }
    }


    public void setSpeechParameter(SpeechParameters sp)
    {
        mSpeechParameters = sp;
    }

    public CoreInputSourceType getCoreInputSourceType() {
        return mCoreInputSourceType;
    }

    public void setCoreInputSourceType(CoreInputSourceType mCoreInputSourceType) {
        Log.CoreSvc.i("SpeechRecognizer", "setCoreInputSourceType : " + mCoreInputSourceType);
        this.mCoreInputSourceType = mCoreInputSourceType;

        // Any source other than Bluetooth or earphone clears the favorite sink device; those two
        // keep whatever was set.
        if (!(mCoreInputSourceType == CoreInputSourceType.BLUETOOTH ||
                mCoreInputSourceType == CoreInputSourceType.EARPHONE)) {
            AudioUtils.setFavoriteSinkDevice(null);
        }
    }

    public CoreInputMethodType getCoreInputMethodType() {
        return mCoreInputMethodType;
    }

    public void setCoreInputMethodType(CoreInputMethodType coreInputMethodType) {
        Log.CoreSvc.i("SpeechRecognizer", "setCoreInputMethodType(), coreInputMethodType = " + coreInputMethodType);
        this.mCoreInputMethodType = coreInputMethodType;
        // Hands-free state is pushed to device capabilities only when the HEF_V2 feature is
        // enabled, and then the method type must not be null.
        if (Features.SUPPORT_HEF_V2.isEnabled()) {
            DeviceCapabilities.getInstance().setHandsFreeModeOn(mCoreInputMethodType.isHandsFreeModeType());
        }
    }

    public boolean isInitialized() {
        return mSpeechControl.isInitialized();
    }

    public boolean isPrepared() {
        return mSpeechControl.isRecorderPrepared();
    }

    public boolean isSpeaking() {
        return mSpeechControl.isSpeaking();
    }

    public boolean isAudioEverSent() {
        return mSpeechControl.isAudioEverSent();
    }

    @Override
    public void onCreate() {
        // Any call that uses mSpeechControl before this runs finds it null.
        mSpeechControl = new SpeechControl(mContext,
                mThreadPool.getThreadPool(),
                mBixbyRequestCreator,
                mAsrRequestExecutorSupplier,
                mAudioDoneCallback,
                mAudioRmsCallback,
                mTimeoutResetRequestSubmitter);
        // With mSpeechCodec still null this counts as a first run, so the codec is always pushed
        // into SpeechControl.
        setSpeechCodec(getAudioCodec());
    }

    @Override
    public void onDestroy() {
        mSpeechControl.uninit();
        mSpeechCodec.uninit();
        // Nulling the codec makes the next setSpeechCodec treat itself as a first run.
        mSpeechCodec = null;
    }

    public final AudioSpeechConfig bulidAudioSpeechConfig(boolean isStartSpeech, int audioSource,
                                                     int inputType, int maxNoneSpeechDuration) {
        AudioSpeechConfig.Builder builder = new AudioSpeechConfig.Builder();
        builder.setAudioFormat(AudioFormat.ENCODING_PCM_16BIT);
        builder.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        builder.setSampleRate(16000);
        builder.setAudioSource(audioSource);
        builder.setInputType(inputType);

        // Endpoint mode uses the caller's silence limit and a 600 ms endpoint; otherwise both are
        // -1.
        if (isStartSpeech) {
            builder.setMaxNoneSpeechDuration(maxNoneSpeechDuration);
            builder.setEndPointDuration(600);
        } else {
            builder.setMaxNoneSpeechDuration(-1);
            builder.setEndPointDuration(-1);
        }

        // Input type 5 in endpoint mode adds the wake-up bundle from mSpeechParameters, which must
        // be set by then.
        if (isStartSpeech && (inputType == 5)) {
            builder.setWakeupBundle(mSpeechParameters.getWakupBundle());
        }

        return builder.build();
    }

    public final IAudioCodec getAudioCodec() {
        String codecId = new BixbyConfigPreferences().getDefaultSpeechCodec();
        // TextUtils.isEmpty covers both null and empty, so a missing preference falls back to the
        // OPUS codec.
        IAudioCodec audioCodec = !TextUtils.isEmpty(codecId) ? AudioCodecFactory.create(codecId) :
                AudioCodecFactory.create("OPUS");
        return audioCodec;
    }

    public void setSpeechCodec(IAudioCodec speechCodec) {
        boolean shouldReconfigCodec = true;
        if (mSpeechCodec == null) {
            Log.CoreSvc.i("SpeechRecognizer", "Audio config is null, first run.");
        } else {
            // After the first run the codec is reconfigured only when the id changes; switching
            // OPUS to OPUS skips init.
            shouldReconfigCodec = !mSpeechCodec.getCodecId().equals(speechCodec.getCodecId());
        }

        this.mSpeechCodec = speechCodec;
        if (shouldReconfigCodec) {
            // Changing codec during speech is refused with IllegalStateException.
            if (mSpeechControl.isSpeaking()) {
                throw new IllegalStateException("You can not set audio codec while speaking!");
            }
            mSpeechControl.setAudioCodec(mSpeechCodec);
        } else {
            Log.CoreSvc.i("SpeechRecognizer", "Same speech (ASR) codec is used, skip init.");
        }
    }

    @Override
    public int getThreadType() {
        return 1;
    }
}
