/*
 * Drives a SpeechControl recorder through a voice turn. Setters store the input method, input
 * source, silence timeout and wake-up parameters. The prepare and start methods map these through
 * SpeechRecognizerHelper into an AudioConfig and start buffering, and startSpeechRecognizer then
 * sends the ASR request at once or on the first detected speech. onStart creates the SpeechControl
 * and registers a Bluetooth listener, so it has to run before any method that touches the
 * recognizer; onStop uninitialises it and unregisters. A headset disconnect during active
 * recording is reported as an error event.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;

import com.samsung.android.bixby.agent.audio.AudioConfig;
import com.samsung.android.bixby.agent.audio.SpeechControl;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.tts.event.HeadlessTtsEventMediator;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.config2.ActivityStartUtil;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.NativeAppContextHelper;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.provider.ModeAwareSupplier;
import com.samsung.android.bixby.agent.api.ExecutorProvider;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.phoebus.utils.BTProfileHelper;

import com.samsung.phoebus.audio.AudioUtils;
import dagger.Lazy;

import java.util.function.Consumer;

public class SpeechRecognizerImpl implements LifecycleCallback {
    private final UriResolver assistDelegator;
    private final Lazy<BixbyRequestCreator> audioInfoProvider;
    private final Lazy<SessionCoordinator> recognizerProvider;
    /**
     * Silence timeout in milliseconds for endpoint-detection recordings; it starts at 4000 and
     * goes back to 4000 through resetTimeout or a non-positive setTimeoutMillis.
     */
    private int timeoutMillis;
    /**
     * Null until onStart; isSpeaking is the only method here that checks for null, returning
     * false.
     */
    private SpeechControl recognizer;
    /**
     * Only stored by setEndpointEnabled and read back by isRecognizerFlagSet; nothing else here
     * uses it.
     */
    private boolean endpointEnabled;
    private LegacyInputType inputSourceType;
    private final ModeAwareSupplier musicChecker;
    private final Consumer<BTProfileHelper.BtEvent> bluetoothStateListener;
    private InputMethodType inputMethodType;
    private final Context context;
    private final ExecutorProvider audioFocus;
    private final CompanionAppSource callChecker;
    private final SpeechControl.EndpointListener audioSourceProvider;
    private final PdsSyncHelper recognizerConfig;
    private final SpeechControl.AudioLevelListener inputTypeProvider;
    private final AuthenticationManager submissionHelper;
    private final TimeoutRequestSubmitter bluetoothMonitor;
    /**
     * speechParameter is whatever setSpeechParameter last stored. wakeupParameter is the reference
     * taken by startSpeechRecognizer: it is null unless the input source was WAKEUP, and it is
     * what getSpeechParameter returns.
     */
    private SpeechParameters speechParameter;
    private SpeechParameters wakeupParameter;
    private boolean silentRecording;

    public SpeechRecognizerImpl(Context context, Lazy<SessionCoordinator> mRecognizerProvider, PdsSyncHelper mRecognizerConfig, SpeechControl.EndpointListener mAudioSourceProvider, SpeechControl.AudioLevelListener mInputTypeProvider, Lazy<BixbyRequestCreator> mAudioInfoProvider, ModeAwareSupplier mModeChecker, CompanionAppSource mCallChecker, ExecutorProvider mAudioFocus, TimeoutRequestSubmitter mBluetoothMonitor, UriResolver mUriResolver, AuthenticationManager mRequestSubmissionHelper) {
        this.timeoutMillis = 4000;
        // Built once in the constructor so the same instance that onStart registers can be
        // unregistered in onStop.
        this.bluetoothStateListener = new Consumer() {
            @Override
            public final void accept(Object btEvent) {
                SpeechRecognizerImpl.this.onBluetoothStateChanged((BTProfileHelper.BtEvent) btEvent);
            }
        };
        this.context = context;
        this.recognizerProvider = mRecognizerProvider;
        this.recognizerConfig = mRecognizerConfig;
        this.audioSourceProvider = mAudioSourceProvider;
        this.inputTypeProvider = mInputTypeProvider;
        this.audioInfoProvider = mAudioInfoProvider;
        this.musicChecker = mModeChecker;
        this.callChecker = mCallChecker;
        this.audioFocus = mAudioFocus;
        this.bluetoothMonitor = mBluetoothMonitor;
        this.assistDelegator = mUriResolver;
        this.submissionHelper = mRequestSubmissionHelper;
    }

    /**
     * Every config is 16-bit mono PCM at 16 kHz. Triggerless (endpoint) configs take the silence
     * timeout from inputTimeout and the maximum duration from the EPD pause preference; others get
     * -1 for both. Example: source WAKEUP, method WAKEUP, endpoint mode and the default timeout
     * give source 9, input type 5 and silence 4000 ms, plus the stored speechParameter's details
     * as extras if it is set.
     */
    private AudioConfig buildParameter(boolean isTriggerless, int audioSource, int inputType, int inputTimeout) {
        AudioConfig.Builder builder = new AudioConfig.Builder();
        builder.setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelConfig(AudioFormat.CHANNEL_IN_MONO).setSampleRate(16000).setSource(audioSource).setInputType(inputType);
        if (!isTriggerless) {
            builder.setSilenceTimeoutMs(-1).setMaxDurationMs(-1);
        } else {
            builder.setSilenceTimeoutMs(inputTimeout).setMaxDurationMs(new BixbyConfigPreferences().getEpdPauseDuration());
        }
        // input type 5 is the wakeup input method
        if (isTriggerless && inputType == 5 && this.speechParameter != null) {
            // Extras are attached only when speechParameter is set for wakeup input in endpoint
            // mode.
            builder.setExtras(this.speechParameter.getDetailsMetaData());
        }
        // The wakeup-less flag depends only on the stored input method, not on the mode.
        if (this.inputMethodType == InputMethodType.WAKEUP_LESS) {
            builder.setWakeupLess(true);
        }
        return builder.build();
    }

    /**
     * Idle means none of these is true: music active, radio playing, alarm ringing, a media app
     * playing, or ActivityStartUtil.canStartActivity returning true; the first true check stops
     * the rest.
     */
    private boolean isAudioIdle() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
        return (audioManager.isMusicActive() || Vendor.getMediaControl().isRadioPlaying(this.context) || Vendor.getMediaControl().isAlarmRinging() || EdgeCaseUtils.isMediaAppPlaying(this.context) || ActivityStartUtil.canStartActivity(this.context)) ? false : true;
    }

    private void onBluetoothStateChanged(BTProfileHelper.BtEvent event) {
        LogModule.CoreSvc.info("SpeechRecognizer", "state: " + event);
        // Only a disconnect while recording is active raises BT_DISCONNECTED; other events are
        // just logged.
        if (this.recognizer.isRecordingActive() && event == BTProfileHelper.BtEvent.BT_CONNECTION_DISCONNECTED) {
            ErrorReporter.reportError(new ErrorEvent("Headset profile disconnected", null, ErrorCode.BT_DISCONNECTED));
        }
    }

    private void sendSilentAsrRequest(SpeechParameters speechParameters, boolean isWakeupReady) {
        LogModule.CoreSvc.info("SpeechRecognizer", "First request for Silent Recording. Send to asr metadata");
        // inputMethodType is read when speech is detected, not when the listener was installed, so
        // a setCoreInputMethodType call in between changes the method sent.
        sendAsrRequest(speechParameters, isWakeupReady, this.inputMethodType);
    }

    void prepareRecognizer(VoiceServiceController.EndpointMode mode, boolean isWakeUpReady, boolean isSilentRecording) {
        this.silentRecording = isSilentRecording;
        int audioSource = SpeechRecognizerHelper.getAudioSourceByInputSourceType(this.inputSourceType);
        int inputType = SpeechRecognizerHelper.getInputTypeByInputMethodType(this.inputMethodType);
        // configureAudio and startSpeechSession get the same config, in that order;
        // ENDPOINT_DETECTION is the only mode treated as triggerless.
        AudioConfig config = buildParameter(mode == VoiceServiceController.EndpointMode.ENDPOINT_DETECTION, audioSource, inputType, this.timeoutMillis);
        this.recognizer.configureAudio(config, isWakeUpReady);
        this.recognizer.startSpeechSession(config, isWakeUpReady, isSilentRecording);
    }

    public void prepareSpeechRecognizer(LegacyInputType inputType, boolean isWakeUpReady, boolean isSilentRecording) {
        this.silentRecording = isSilentRecording;
        // The mode comes from the inputType argument, but prepareRecognizer takes the audio source
        // from the stored inputSourceType. Example: argument BLUETOOTH with stored source
        // BUILTIN_MIC gives endpoint detection with audio source 1.
        VoiceServiceController.EndpointMode recordingMode = SpeechRecognizerHelper.getRecordingModeByInputSourceType(inputType);
        LogModule.CoreSvc.info("SpeechRecognizer", "prepareSpeechRecognizer(), mode = " + recordingMode);
        prepareRecognizer(recordingMode, isWakeUpReady, isSilentRecording);
    }

    public void sendAsrRequest(SpeechParameters speechParameters, boolean isWakeupReady, InputMethodType inputMethodType) {
        LogModule.CoreSvc.info("SpeechRecognizer", "sendAsrRequest");
        // Drops any listener installed by startSpeechRecognizer, so a request sent here is not
        // sent again on speech detection.
        this.recognizer.setSpeechDetectedListener(null);
        // Only one request goes out per valid request context; while one is valid, further calls
        // just log.
        if (!this.recognizer.isAsrRequestContextValid()) {
            this.recognizer.sendAsrRequest(speechParameters, NativeAppContextHelper.needAppContext(this.context, false), isWakeupReady, inputMethodType);
        } else {
            LogModule.CoreSvc.info("SpeechRecognizer", "already requested()");
        }
    }

    public void setEndpointEnabled(boolean isEndpointEnabled) {
        this.endpointEnabled = isEndpointEnabled;
    }

    public void setCoreInputMethodType(InputMethodType coreInputMethodType) {
        LogModule.CoreSvc.info("SpeechRecognizer", "setCoreInputMethodType(), coreInputMethodType = " + coreInputMethodType);
        this.inputMethodType = coreInputMethodType;
        // coreInputMethodType must be non-null. A text input method overrides the source to TEXT,
        // and a later setCoreInputSourceType call replaces that again.
        if (coreInputMethodType.getTextInputType()) {
            this.inputSourceType = LegacyInputType.TEXT;
        }
        // With the hands-free v2 flag on, device readiness follows whether the new method supports
        // hands-free.
        if (FeatureFlag.SUPPORT_HEF_V2.isEnabled()) {
            DeviceState.getInstance().setReady(this.inputMethodType.isHandsFreeAvailable());
        }
    }

    public void setCoreInputSourceType(LegacyInputType coreInputSourceType) {
        LogModule.CoreSvc.info("SpeechRecognizer", "setCoreInputSourceType : " + coreInputSourceType);
        this.inputSourceType = coreInputSourceType;
        // Any source other than BLUETOOTH or EARPHONE, null included, clears the favourite sink
        // device.
        if (this.inputSourceType != LegacyInputType.BLUETOOTH && this.inputSourceType != LegacyInputType.EARPHONE) {
            AudioUtils.setFavoriteSinkDevice(null);
        }
    }

    public void setTimeoutMillis(int mTimeoutMillis) {
        // Example: 2500 is kept as 2500; 0 or -1 restores 4000.
        if (mTimeoutMillis > 0) {
            this.timeoutMillis = mTimeoutMillis;
        } else {
            resetTimeout();
        }
    }

    public void startRecording(VoiceServiceController.EndpointMode mode) {
        boolean isTriggerless = true;
        int audioSource = SpeechRecognizerHelper.getAudioSourceByInputSourceType(this.inputSourceType);
        int inputType = SpeechRecognizerHelper.getInputTypeByInputMethodType(this.inputMethodType);
        // Only ENDPOINT_DETECTION counts as triggerless here, and configureAudio gets that flag as
        // its boolean argument.
        if (mode != VoiceServiceController.EndpointMode.ENDPOINT_DETECTION) {
            isTriggerless = false;
        }
        AudioConfig config = buildParameter(isTriggerless, audioSource, inputType, this.timeoutMillis);
        this.recognizer.configureAudio(config, isTriggerless);
        // The config is applied even when recording is active, but buffering only starts when it
        // is not.
        if (!this.recognizer.isRecordingActive()) {
            this.recognizer.startBuffering();
        } else {
            LogModule.CoreSvc.error("SpeechRecognizer", "SpeechControl is Speaking");
        }
    }

    public void setRecordingOption(VoiceServiceController.RecognitionMode mode) {
        this.recognizer.setSilentMode(mode);
    }

    public void setSpeechParameter(SpeechParameters speechParameter) {
        this.speechParameter = speechParameter;
    }

    public void setRecognizerFlag(boolean isCancelled) {
        // isCancelled is passed straight to setWaitingForMdwVerification.
        this.recognizer.setWaitingForMdwVerification(isCancelled);
    }

    public void startRecordingSession(VoiceServiceController.EndpointMode mode) {
        LogModule.CoreSvc.info("SpeechRecognizer", "startRecordingSession(), mode = " + mode);
        // When audio is busy, nothing is configured or buffered; startSpeechRecognizer skips this
        // check and records regardless.
        if (isAudioIdle()) {
            startRecording(mode);
        } else {
            LogModule.CoreSvc.info("SpeechRecognizer", "startRecordingSession() skip on Music/FmRadio/Alarm active case");
        }
    }

    /**
     * Steps run in sequence: publish the recording start, take audio focus unless wakeup-less,
     * start recording, take the wake-up parameters, then send or defer the ASR request and reset
     * the PDS sync helper.
     */
    public void startSpeechRecognizer(VoiceServiceController.EndpointMode mode, final boolean isWakeupReady) {
        LogModule.logInfo("IAVerification", "SpeechRecognizer", "TEST_PLATFORM: SPEAK_NOW");
        LogModule.CoreSvc.info("SpeechRecognizer", "startSpeechRecognizer(), CoreInputMethodType: " + this.inputMethodType);
        HeadlessTtsEventMediator.INSTANCE.publishRecStart();
        // WAKEUP_LESS input does not acquire focus, yet cancelSpeechRecognizer always releases
        // it.
        if (this.inputMethodType != InputMethodType.WAKEUP_LESS) {
            AudioFocusHelper.acquire();
        }
        startRecording(mode);
        if (this.inputSourceType == LegacyInputType.WAKEUP) {
            SpeechParameters speechParameters = this.speechParameter;
            if (speechParameters != null) {
                LogModule.CoreSvc.info("SpeechRecognizer", speechParameters.getWakeupString("wuwtext", null));
            } else {
                LogModule.CoreSvc.info("SpeechRecognizer", "SpeechParameter is null");
            }
            this.wakeupParameter = this.speechParameter;
        } else {
            this.wakeupParameter = null;
        }
        // Captured now so a deferred request sends this reference even if setSpeechParameter
        // changes the field before speech is detected.
        final SpeechParameters parameter = this.wakeupParameter;
        // While buffering, the ASR request waits until speech is detected
        if (this.recognizer.isBufferWaiting()) {
            this.recognizer.setSpeechDetectedListener(new SpeechControl.SpeechDetectedListener() {
                @Override
                public final void onSpeechDetected() {
                    SpeechRecognizerImpl.this.sendSilentAsrRequest(parameter, isWakeupReady);
                }
            });
        } else {
            sendAsrRequest(parameter, isWakeupReady, this.inputMethodType);
        }
        // The reset runs in both branches, before any deferred request has fired.
        this.recognizerConfig.reset();
    }

    public void stopSpeechRecognizer() {
        LogModule.CoreSvc.info("SpeechRecognizer", "performance stopSpeechRecognizer() start");
        // Only pauses buffering: unlike cancelSpeechRecognizer, it neither stops the coordinator
        // nor releases audio focus.
        this.recognizer.pauseBuffering();
    }

    @Override
    public void onStart() {
        // Each onStart builds a fresh SpeechControl with a new executor from ExecutorProvider; the
        // Bluetooth listener is registered after it exists, because the listener reads recognizer.
        this.recognizer = new SpeechControl(this.context, this.audioFocus.createExecutor(), this.audioInfoProvider, this.musicChecker, this.callChecker, this.audioSourceProvider, this.inputTypeProvider, this.bluetoothMonitor, this.assistDelegator, this.submissionHelper);
        BTProfileHelper.register(this.bluetoothStateListener);
    }

    public void cancelSpeechRecognizer(String message) {
        LogModule.CoreSvc.info("SpeechRecognizer", "cancelSpeechRecognizer()");
        // Cancels the speech, stops the coordinator (the Lazy resolves it on first use) and then
        // releases audio focus.
        this.recognizer.cancelSpeech(message);
        this.recognizerProvider.get().stop();
        AudioFocusHelper.release();
    }

    public InputMethodType getCoreInputMethodType() {
        return this.inputMethodType;
    }

    @Override
    public void onStop() {
        // The field keeps the uninitialised SpeechControl, so calls after onStop reach it until
        // the next onStart replaces it.
        this.recognizer.uninit();
        BTProfileHelper.unregister(this.bluetoothStateListener);
    }

    public LegacyInputType getCoreInputSourceType() {
        return this.inputSourceType;
    }

    public SpeechParameters getSpeechParameter() {
        return this.wakeupParameter;
    }

    public void resetTimeout() {
        this.timeoutMillis = 4000;
    }

    public boolean isRecognizerFlagSet() {
        return this.endpointEnabled;
    }

    /**
     * isRecognizing, isSpeechActive, isRecordingPending and isWaitingForLocation hold no state of
     * their own: they return SpeechControl's buffer-full, buffer-ready, request-valid and
     * buffer-waiting answers.
     */
    public boolean isRecognizing() {
        return this.recognizer.isAudioBufferFull();
    }

    public boolean isSpeechActive() {
        return this.recognizer.isAudioBufferReady();
    }

    public boolean isRecordingPending() {
        return this.recognizer.isAsrRequestValid();
    }

    public boolean isWaitingForLocation() {
        return this.recognizer.isBufferWaiting();
    }

    @Override
    public int getPriority() {
        return 1;
    }

    public boolean isSpeaking() {
        SpeechControl speechControl = this.recognizer;
        if (speechControl != null) {
            return speechControl.isRecordingActive();
        }
        return false;
    }
}
