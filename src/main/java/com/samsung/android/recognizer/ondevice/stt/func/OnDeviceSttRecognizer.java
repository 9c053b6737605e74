/*
 * Adapts an on-device speech engine (OnDeviceAsrAPI) to the SttRecognizer contract. Construction
 * reads the decoder and language-pack resource versions, checks them against the engine, and then
 * creates and initializes the engine; a failed check or init stores an ErrorMessage instead. A
 * session runs start (configuration and an optional NlEpd processor applied, engine started), then
 * sendAsrData for each audio chunk, then end to stop the engine; cancel and release abort it or
 * deinit it. Engine callbacks come back through onASRResponse, onASRError and a status listener.
 * Each response passes through a LangPackFuncs from the supplier and is dispatched with duration
 * extras to the final, partial and segmented listeners, while mResultDispatcher is switched to
 * skipResult so results after cancel or release are dropped.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import com.samsung.phoebus.recognizer.LinkableSttResult;
import recognition.NlEpdProcessor;
import recognition.SttRecognizer;
import com.samsung.phoebus.recognizer.SttResult;
import recognition.ErrorCode;
import recognition.ErrorMessage;
import app.resource.version.SemVersion;
import helper.HashCombiner;
import com.samsung.phoebus.utils.AppLog;
import common.FileUtils;
import com.samsung.phoebus.utils.Logger2;
import common.PcmDumpWriter;
import format.IdFormatter;
import text.StringFormatter;
import functions.IndexedGetter;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.recognizer.ondevice.stt.Mode;
import com.samsung.android.recognizer.ondevice.stt.data.AsrData;
import com.samsung.android.recognizer.ondevice.stt.data.SttDataExt;
import com.samsung.android.recognizer.ondevice.stt.utils.DefaultConfigurationController;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackUtils;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.data.WakeupInfo;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.sec.sr.spl.asr.AsrStatus;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreModeExt;
import com.samsung.sec.svoice.asr.ondeviceasr.OnDeviceAsrAPI;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRStatus;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both engine listener interfaces itself, so createAsrCore can register this instance
 * as the error and response listener.
 */
public class OnDeviceSttRecognizer implements SttRecognizer, ASRCore.onASRResponseListener, ASRCore.onASRErrorListener {
    public static final int CANCEL_TIMEOUT = 2;
    private static final int LOG_LEVEL_ENG = 1;
    private static final int LOG_LEVEL_USER = 0;
    /**
     * Success value for engine init; initAsrCore compares the init code against the literal 0 and
     * treats any other code as a failure.
     */
    public static final int RESULT_INIT_SUCCESS = 0;
    private static final String TAG = "OnDeviceSttRecognizer";
    /**
     * True only for "user" builds; setLogLevel uses it to choose the engine verbosity (0 for user
     * builds, 1 otherwise).
     */
    private static final boolean IS_USER_BINARY = "user".equals(Build.TYPE);
    /**
     * Fallbacks used by setWakeupInfoToCore and setSttConfiguration when no wakeup info or
     * configuration is supplied.
     */
    private static final WakeupInfo DEFAULT_WAKEUP_INFO = new WakeupInfo.Builder().build();
    private static final SttContext DEFAULT_STT_CONTEXT = new SttContext.Builder().build();
    /**
     * Read once when the class loads; only used in the text of the compatibility error messages.
     */
    public static final String EASR_VERSION = OnDeviceAsrAPI.getVersion();
    /**
     * Threshold version 1.1.99. initFunctionForLangPack turns off post-processing when this
     * version compares greater than the decoder or language-pack resource version.
     */
    private static final SemVersion VERSION_WITHOUT_JSON_PROCESS = new SemVersion() {
        @Override // app.resource.version.SemVersion
        public int getMajor() {
            return 1;
        }

        @Override // app.resource.version.SemVersion
        public int getMinor() {
            return 1;
        }

        @Override // app.resource.version.SemVersion
        public int getPatch() {
            return 99;
        }
    };
    /**
     * Model directory. Its last path component is parsed as the locale tag, it is searched for the
     * version file, and it is deleted when init or the mismatch check fails.
     */
    private final Path asrModelPath;
    /**
     * Called once per engine response; each LangPackFuncs it returns is closed after that response
     * is handled.
     */
    private final Supplier<LangPackFuncs> langpackSupplier;
    private final Mode mRequestedMode;
    @Deprecated
    private final ASRCoreMode mAsrCoreMode;
    private final Locale mLocale;
    private final SemVersion mDecoderResourceVersion;
    private final SemVersion mLangPackResourceVersion;
    private final boolean mSavePcm;
    private final int mOriginalSampleRate;
    private final String mAsrCoreModeExt;
    private final Bundle mBundle;
    private OnDeviceAsrAPI deviceASR;
    /**
     * Points at skipResult until prepareOnDeviceAsrCore switches it to resultDispatcher; cancel
     * and release switch it back, so a late engine callback dispatches nothing.
     */
    private BiConsumer<SttResult, Boolean> mResultDispatcher;
    private Consumer<SttResult> mFinalListener;
    private Consumer<SttResult> mPartialListener;
    private Consumer<String> mErrorListener;
    private BiConsumer<List<String>, List<String>> mSegmentedListener;
    private PcmDumpWriter mPcmDump;
    private NlEpdProcessor mNlEpdWrapper;
    /**
     * Set on every start. The map it supplies is fetched lazily on the first response of a
     * session, cached in mDispatcherInfo, and dropped by inactive.
     */
    private Supplier<Map<String, Set<String>>> mDispatcherInfoSuppl;
    private Map<String, Set<String>> mDispatcherInfo;
    private AudioReader mAudioReader;
    private SttConfiguration mConfiguration;
    private boolean mWorking;
    private boolean mEnabledPostProcess;
    private boolean mInitialized;
    private ErrorMessage mErrorMessage;
    /**
     * Set only by initFunctionForLangPack. While true, init skips engine initialization and isIdle
     * always reports false.
     */
    private boolean mLangPackDecoderMismatched;
    /**
     * Set by skipPartialProcessing; nothing in this class clears it.
     */
    private boolean mSkipPartialProcessing;
    /**
     * Driven only by engine status callbacks. resetNlEpd reads it to decide whether a decode in
     * progress must be cancelled.
     */
    private final AtomicBoolean mIsProcessing = new AtomicBoolean(false);
    /**
     * Count of 16-bit samples received since the last prepareOnDeviceAsrCore; converted to
     * milliseconds for the "inputAudioDuration" extra.
     */
    private final AtomicInteger mAudioLength = new AtomicInteger();

    /**
     * Chains to the full constructor with mode NONE, no PCM dump, 16000 Hz, an empty bundle and an
     * empty mode extension.
     */
    @Deprecated
    public OnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> langpackSupplier) {
        this(asrModelPath, langpackSupplier, ASRCoreMode.NONE, false);
    }

    @Deprecated
    public OnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> langpackSupplier, ASRCoreMode mode, boolean savePcm) {
        this(asrModelPath, langpackSupplier, mode, savePcm, 16000);
    }

    @Deprecated
    public OnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> langpackSupplier, ASRCoreMode mode, boolean savePcm, int originalSampleRate) {
        // An empty asrCoreModeExt makes initAsrCore use the two-argument engine init, unless the
        // rate is 8000 Hz.
        this(asrModelPath, langpackSupplier, mode, savePcm, originalSampleRate, Bundle.EMPTY, "");
    }

    @Deprecated
    public OnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> langpackSupplier, ASRCoreMode mode, boolean savePcm, int originalSampleRate, Bundle bundle, String asrCoreModeExt) {
        this(asrModelPath, langpackSupplier, OnDeviceSttUtils.convertFromLegacyMode(mode), savePcm, originalSampleRate, bundle, asrCoreModeExt);
    }

    /**
     * Order matters: both resource versions are computed before init, because
     * initFunctionForLangPack and the compatibility check read them. Error listeners cannot be set
     * yet at this point, so a failure during this first init is only recorded in mErrorMessage and
     * no listener is told.
     */
    public OnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> langpackSupplier, Mode mode, boolean savePcm, int originalSampleRate, Bundle bundle, String asrCoreModeExt) {
        this.mEnabledPostProcess = true;
        this.mInitialized = false;
        this.mErrorMessage = ErrorMessage.NONE;
        this.mResultDispatcher = this::skipResult;
        this.mLangPackDecoderMismatched = false;
        Logger2.log(4, TAG, "constructor+++ @" + hashCode());
        this.asrModelPath = asrModelPath;
        this.langpackSupplier = langpackSupplier;
        this.mRequestedMode = mode;
        this.mAsrCoreMode = OnDeviceSttUtils.convertToLegacyMode(mode);
        // For example, a model directory named "en-US" yields the en_US locale.
        this.mLocale = Locale.forLanguageTag(asrModelPath.getFileName().toString());
        this.mDecoderResourceVersion = getCurrentResourceVersion(this.asrModelPath);
        this.mLangPackResourceVersion = LangpackManager.getTargetLangpackVersion(GlobalConstant.getContext(), this.mLocale);
        this.mSavePcm = savePcm;
        this.mOriginalSampleRate = originalSampleRate;
        this.mBundle = bundle;
        this.mAsrCoreModeExt = asrCoreModeExt;
        init(this.mLocale);
        Logger2.log(4, TAG, "constructor--- @" + hashCode(), this.mLocale, this.mAsrCoreMode.name(), android.support.v4.media.c_2.t("savePcm:", this.mSavePcm));
    }

    /**
     * Starts each session from zero samples and enables real dispatching. It re-runs init, which
     * builds a fresh engine, when a release or a failed init left mInitialized false, then pushes
     * the configuration options to the engine.
     */
    private void prepareOnDeviceAsrCore(SttConfiguration configuration) {
        AppLog.debug(TAG, "prepareOnDeviceAsrCore @" + hashCode());
        this.mAudioLength.set(0);
        this.mResultDispatcher = this::resultDispatcher;
        if (!this.mInitialized) {
            init(this.mLocale);
        }
        setSttConfiguration(configuration);
        // Runs after the wakeup and prompt options are set, so its adjustments are applied on top
        // of them.
        DefaultConfigurationController.adjustConfiguration(this.deviceASR);
    }

    /**
     * Returns the engine's start code, or -1 when no engine exists; start only logs this value.
     */
    private int startOnDeviceAsrCore(SttConfiguration configuration) {
        AppLog.debug(TAG, "startOnDeviceAsrCore @" + hashCode());
        prepareOnDeviceAsrCore(configuration);
        OnDeviceAsrAPI onDeviceAsrAPI = this.deviceASR;
        if (onDeviceAsrAPI != null) {
            return onDeviceAsrAPI.start();
        }
        AppLog.error(TAG, "startOnDeviceAsrCore failed. eAsrCore is null!! I can't believe it..");
        return -1;
    }

    /**
     * The failed init result is formatted into the message. The model directory is deleted and the
     * session state is cleared before the error listener, if any, is called with the message.
     */
    private void handlingFailInitAsrCore(int initResult) {
        this.mErrorMessage = new ErrorMessage(ErrorCode.NOT_INITIALIZED, StringFormatter.format(initResult, "Fail to initialize. ", " resource is not valid."));
        FileUtils.delete(this.asrModelPath.toFile());
        inactive();
        Optional.ofNullable(this.mErrorListener).ifPresent(consumer -> consumer.accept(this.mErrorMessage.message));
    }

    @Override // recognition.SttRecognizer
    public void setFinalASRResponseListener(Consumer<SttResult> finalListener) {
        // The wrapper reads mAudioReader when a result is dispatched, not when the listener is
        // registered, so a reader attached later is still linked to later results.
        this.mFinalListener = sttResult -> {
            if (sttResult instanceof LinkableSttResult) {
                ((LinkableSttResult) sttResult).linkAudioReader(this.mAudioReader);
            }
            finalListener.accept(sttResult);
        };
    }

    /**
     * Called from start before the engine starts. The previous NlEpd wrapper is released first. If
     * a decode is still running it is cancelled, but cancel ends in inactive, which nulls
     * mConfiguration and mPartialListener, so both are saved and restored. The skipResult
     * dispatcher that cancel installs is replaced again by prepareOnDeviceAsrCore.
     */
    private final void resetNlEpd(NlEpdProcessor nlEpdProcessor) {
        Optional.ofNullable(this.mNlEpdWrapper).filter(new NlEpdActiveFilter(1)).ifPresent(new ReleaseConsumer(6));
        if (this.mIsProcessing.get()) {
            SttConfiguration pendingConfiguration = this.mConfiguration;
            Consumer<SttResult> pendingPartialListener = this.mPartialListener;
            cancel();
            this.mConfiguration = pendingConfiguration;
            this.mPartialListener = pendingPartialListener;
        }
        if (nlEpdProcessor != null) {
            this.mNlEpdWrapper = nlEpdProcessor;
            SttConfiguration sttConfiguration = this.mConfiguration;
            if (sttConfiguration != null) {
                // The new processor gets the session's SttContext only when a configuration was
                // passed to start.
                nlEpdProcessor.setSttContext(sttConfiguration.getSttContext());
            }
            HashCombiner.logFlag("NlEpd option is enabled. create NlEpdWrapper, started : ", TAG, this.mNlEpdWrapper.start(this.mLocale));
        }
    }

    /**
     * An 8000 Hz source always selects the NB option and ignores mAsrCoreModeExt; for example,
     * rate 8000 with any ext gives NB, while rate 16000 with ext "" uses the init overload without
     * an option.
     */
    private void initAsrCore(Locale locale) {
        String option;
        if (this.mOriginalSampleRate == 8000) {
            option = ASRCoreModeExt.NB;
        } else {
            option = this.mAsrCoreModeExt;
        }
        int code = option.isEmpty() ? this.deviceASR.init(this.mAsrCoreMode, this.asrModelPath.toString()) : this.deviceASR.init(this.mAsrCoreMode, this.asrModelPath.toString(), option);
        Logger2.log(4, TAG, android.support.v4.media.c_2.w(code, "asr core initialized : ", ", mAsrCoreMode : ").append(this.mAsrCoreMode).append(", asrModelPath : ").append(this.asrModelPath).append(" ext:").append(option).toString());
        // Any nonzero code fails: the error path deletes the model directory, and mInitialized
        // stays false so the next prepare tries init again.
        if (code != 0) {
            handlingFailInitAsrCore(code);
            return;
        }
        this.mInitialized = true;
        this.mErrorMessage = ErrorMessage.NONE;
        setLogLevel();
    }

    /**
     * A decoder and language-pack mismatch is treated as fatal: the resource is deleted and the
     * session cleared. A plain incompatibility only records INCOMPATIBLE_RESOURCE and keeps the
     * files. Either way the error listener, if set, receives the message.
     */
    private void handlingFailResourceCompare() {
        if (this.mLangPackDecoderMismatched) {
            this.mErrorMessage = new ErrorMessage(ErrorCode.DECODER_LANGPACK_MISMATCHED, "Resource Compatibility Check Error  Decoder Resource Version : " + this.mDecoderResourceVersion.getVersionString() + " Decoder Version : " + EASR_VERSION + " LangPack Resource Version : " + this.mLangPackResourceVersion.getVersionString());
            Logger2.logEvent(TAG, "delete current resource");
            FileUtils.delete(this.asrModelPath.toFile());
            inactive();
        } else {
            this.mErrorMessage = new ErrorMessage(ErrorCode.INCOMPATIBLE_RESOURCE, "Resource Compatibility Check Error : current resource version : " + this.mDecoderResourceVersion.getVersionString() + " core version : " + EASR_VERSION);
        }
        Optional.ofNullable(this.mErrorListener).ifPresent(consumer -> consumer.accept(this.mErrorMessage.message));
    }

    /**
     * Routes a result to the final or the partial listener by the flag. The segmented listener,
     * when set, receives the immutable and mutable sentences of every result, partial and final
     * alike.
     */
    private void resultDispatcher(SttResult result, boolean isFinal) {
        if (isFinal) {
            Optional.ofNullable(this.mFinalListener).ifPresent(listener -> listener.accept(result));
            AppLog.debug(TAG, "final result dispatched");
        } else {
            Optional.ofNullable(this.mPartialListener).ifPresent(listener -> listener.accept(result));
        }
        Optional.ofNullable(this.mSegmentedListener).ifPresent(listener -> listener.accept(result.getImmutableSentences(), result.getMutableSentences()));
    }

    private void releasePcmDump() {
        // The reference is cleared even when no dump exists, so repeated cancel and end calls are
        // harmless.
        Optional.ofNullable(this.mPcmDump).ifPresent(new ReleaseConsumer(7));
        this.mPcmDump = null;
    }

    /**
     * Looks for a file whose name matches digits.digits.digits.version, such as "1.2.3.version",
     * and strips the suffix to parse "1.2.3". listFiles returns null when the path is not a
     * readable directory; that case, no match, and an unparsable name all fall back to the default
     * supplier. With several matches, the first in listFiles order wins, and that order is not
     * defined.
     */
    private SemVersion getCurrentResourceVersion(Path asrPath) {
        SemVersion current = null;
        File[] versionFile = asrPath.toFile().listFiles((dir, name) -> name.matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.version"));
        if (versionFile != null && versionFile.length > 0) {
            String versionString = versionFile[0].getName().replaceAll("\\.version", "");
            current = LangPackUtils.parseVersionInfo(versionString);
        } else {
            AppLog.warning(TAG, "getCurrentVersionFailed.");
        }
        AppLog.debug(TAG, "getCurrentResourceVersion : " + current);
        return (SemVersion) Optional.ofNullable(current).orElseGet(new DefaultValueSupplier(1));
    }

    @Override // recognition.SttRecognizer
    public void setOnErrorListener(Consumer<String> errorListener) {
        this.mErrorListener = errorListener;
    }

    @Override // recognition.SttRecognizer
    public void setStreamingASRResponseListener(Consumer<SttResult> streamingListener) {
        // A null listener clears the partial listener, and onASRResponse then drops partial engine
        // responses before any language-pack work.
        if (streamingListener == null) {
            this.mPartialListener = null;
        } else {
            this.mPartialListener = sttResult -> {
                if (sttResult instanceof LinkableSttResult) {
                    ((LinkableSttResult) sttResult).linkAudioReader(this.mAudioReader);
                }
                streamingListener.accept(sttResult);
            };
        }
    }

    /**
     * Delegates with no configuration and no dispatcher supplier, so defaults are used and a
     * supplier default stands in for the dispatcher info.
     */
    @Override // recognition.SttRecognizer
    public void start() {
        Logger2.log(3, "ISttRecognizer", "This method is not implemented.");
        start(null, null);
    }

    @Override
    public void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> dispatcherInfoConsumer) {
        AppLog.debug(TAG, "start without nlepd");
        start(configuration, dispatcherInfoConsumer, null);
    }

    /**
     * Synchronized with active and inactive on this instance. The supplier and configuration are
     * stored before resetNlEpd, because that method reads and may restore mConfiguration. mWorking
     * is set before the engine starts and stays true even when startResult reports a failure.
     */
    @Override // recognition.SttRecognizer
    public synchronized void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> dispatcherInfoConsumer, NlEpdProcessor nlEpdProcessor) {
        AppLog.debug(TAG, "start @" + hashCode() + ", initialized : " + this.mInitialized + ", Config : " + configuration + ", dispatcher suppl " + dispatcherInfoConsumer + ", nlepd " + nlEpdProcessor);
        this.mDispatcherInfoSuppl = (Supplier) Optional.ofNullable(dispatcherInfoConsumer).orElse(new DefaultValueSupplier(2));
        this.mConfiguration = configuration;
        resetNlEpd(nlEpdProcessor);
        this.mWorking = true;
        int startResult = startOnDeviceAsrCore(configuration);
        // Wall-clock milliseconds, used only to name the PCM dump file and for logging.
        long requestId = System.currentTimeMillis();
        if (this.mSavePcm) {
            this.mPcmDump = createPcmDump(requestId);
        }
        AppLog.debug(TAG, "startDecoding @" + hashCode() + " startResult:" + startResult + " requestid[" + requestId + "]");
    }

    /**
     * The dump file is opened under the "OnDeviceStt" subdirectory and named after the request id;
     * sendAsrData then writes every chunk into it.
     */
    private PcmDumpWriter createPcmDump(long requestId) {
        PcmDumpWriter dump = new PcmDumpWriter();
        dump.open(FileUtils.getSubDirectory(GlobalConstant.getContext(), "OnDeviceStt"), Long.toString(requestId));
        return dump;
    }

    /**
     * Results are muted first, so a callback racing with the cancel is skipped. The engine is only
     * cancelled when isIdle is false, which also holds while resources are mismatched. The PCM
     * dump is released in both branches.
     */
    @Override
    public void cancel() {
        AppLog.debug(TAG, "cancel  @" + hashCode());
        this.mResultDispatcher = this::skipResult;
        if (!isIdle()) {
            OnDeviceAsrAPI onDeviceAsrAPI = this.deviceASR;
            if (onDeviceAsrAPI != null) {
                com.samsung.android.rubin.sdk.module.fence.a_2.u(onDeviceAsrAPI.cancel(), "cancel result : ", TAG);
            }
            inactive();
        } else {
            AppLog.debug(TAG, "cancel is ignored because OnDeviceStt is not working now.");
        }
        releasePcmDump();
    }

    /**
     * Samples are counted before forwarding, even when no engine exists. The same buffer is then
     * appended to the PCM dump when one is open.
     */
    @Override
    public void sendAsrData(short[] data) {
        this.mAudioLength.addAndGet(data.length);
        OnDeviceAsrAPI onDeviceAsrAPI = this.deviceASR;
        if (onDeviceAsrAPI != null) {
            onDeviceAsrAPI.sendAsrData(data, data.length);
        } else {
            AppLog.error(TAG, "sendAsrData failed. eAsrCore is null!! I can't believe it..");
        }
        Optional.ofNullable(this.mPcmDump).ifPresent(pcm -> pcm.write(data, data.length));
    }

    /**
     * Only asks the engine to stop; the final result still arrives later through onASRResponse.
     * The PCM dump is closed here, so audio sent after end is not dumped.
     */
    @Override
    public void end() {
        AppLog.debug(TAG, "end @" + hashCode() + ", audioLength " + this.mAudioLength.get());
        OnDeviceAsrAPI onDeviceAsrAPI = this.deviceASR;
        if (onDeviceAsrAPI != null) {
            onDeviceAsrAPI.stop();
        } else {
            AppLog.error(TAG, "end failed. eAsrCore is null!! I can't believe it..");
        }
        releasePcmDump();
    }

    /**
     * Creates a new engine on every call, applying raw options and listeners. Engine init runs
     * only when the language pack matches the decoder and the resource passes the compatibility
     * check. The check uses the language pack's minimum core version when one is defined, and
     * otherwise the decoder resource version string.
     */
    @Override
    public void init(Locale locale) {
        AppLog.debug(TAG, "init+++  @" + hashCode() + " : " + locale);
        AppLog.verbose(TAG, "AsrModelPath : " + this.asrModelPath.toString());
        initFunctionForLangPack();
        createAsrCore();
        String minRequiredVersion = LangPackUtils.getTargetMinCoreVersion(GlobalConstant.getContext(), this.mLocale);
        boolean isCompatibleResource = false;
        if (minRequiredVersion == null) {
            isCompatibleResource = OnDeviceAsrAPI.checkLanguagePackCompatibility(this.mDecoderResourceVersion.getVersionString());
        } else {
            isCompatibleResource = OnDeviceAsrAPI.isCoreCompatible(minRequiredVersion);
        }
        AppLog.debug(TAG, "min_core_version : " + minRequiredVersion + ", isCompatible : " + isCompatibleResource);
        HashCombiner.logFlag("isCompatibleResource > ", TAG, !this.mLangPackDecoderMismatched && isCompatibleResource);
        if (!this.mLangPackDecoderMismatched && isCompatibleResource) {
            initAsrCore(locale);
        } else {
            handlingFailResourceCompare();
        }
        AppLog.debug(TAG, "init---  @" + hashCode() + ", mInitialized : " + this.mInitialized);
    }

    /**
     * The engine is deinitialized but its reference is kept, so sendAsrData and end still reach
     * it. mInitialized false makes the next start rebuild and re-initialize it through init.
     */
    @Override
    public void release() {
        AppLog.debug(TAG, "release @" + hashCode());
        this.mResultDispatcher = this::skipResult;
        OnDeviceAsrAPI onDeviceAsrAPI = this.deviceASR;
        if (onDeviceAsrAPI != null) {
            onDeviceAsrAPI.deinit();
        }
        this.mInitialized = false;
    }

    private void setLogLevel() {
        if (IS_USER_BINARY) {
            this.deviceASR.setVerbose(0);
        } else {
            this.deviceASR.setVerbose(1);
        }
    }

    /**
     * Idle only when no session is marked working and no version mismatch was found; a mismatch
     * keeps the recognizer busy for good.
     */
    @Override // recognition.SttRecognizer
    public boolean isIdle() {
        return !this.mWorking && !this.mLangPackDecoderMismatched;
    }

    /**
     * The decoder version is checked first. For example, a decoder resource at 1.1.50 only
     * disables post-processing, while a decoder at 1.2.0 with a language pack at 1.1.0 also marks
     * a mismatch, which later blocks init.
     */
    private void initFunctionForLangPack() {
        SemVersion withoutJsonProcessVersion = VERSION_WITHOUT_JSON_PROCESS;
        if (withoutJsonProcessVersion.compareTo(this.mDecoderResourceVersion) > 0) {
            this.mEnabledPostProcess = false;
        } else if (withoutJsonProcessVersion.compareTo(this.mLangPackResourceVersion) > 0) {
            AppLog.warning(TAG, "Decoder support RNNT, But LangPack doesn't support RNNT, use getItn() instead of postProcess");
            this.mEnabledPostProcess = false;
            this.mLangPackDecoderMismatched = true;
        }
        Logger2.log(4, TAG, "decoder resource version ", this.mDecoderResourceVersion.getVersionString());
        Logger2.log(4, TAG, "lanpack resource version ", this.mLangPackResourceVersion.getVersionString());
        AppLog.debug(TAG, "PostProcess enabled? " + this.mEnabledPostProcess);
    }

    /**
     * Raw bundle options are applied before the fixed "get_timestamp" option, so a bundle value
     * for that key is overwritten with true.
     */
    private void createAsrCore() {
        this.deviceASR = new OnDeviceAsrAPI();
        if (!this.mBundle.isEmpty()) {
            configRawValuesToDeviceASR(this.deviceASR, this.mBundle);
        }
        this.deviceASR.setOption("get_timestamp", true);
        this.deviceASR.setStatusListener(this::onAsrStatusChanged);
        this.deviceASR.setErrorListener(this);
        this.deviceASR.setResponseListener(this);
    }

    /**
     * DECODING_STARTED sets the processing flag; DECODING_DONE and DECODING_CANCELED clear it. Any
     * other status code leaves it unchanged.
     */
    private void onAsrStatusChanged(OnDeviceASRStatus status) {
        int code = status.getCode();
        AppLog.debug(TAG, "onAsrStatus @" + hashCode() + " : " + code + " " + status.getInfo());
        if (code == AsrStatus.DECODING_DONE.getCode() || code == AsrStatus.DECODING_CANCELED.getCode()) {
            this.mIsProcessing.set(false);
        } else if (code == AsrStatus.DECODING_STARTED.getCode()) {
            this.mIsProcessing.set(true);
        }
    }

    private void setIsPromptToCore(boolean enabled) {
        OnDeviceAsrAPI onDeviceAsrAPI = this.deviceASR;
        if (onDeviceAsrAPI != null) {
            onDeviceAsrAPI.setOption("is_prompt", enabled);
        } else {
            AppLog.warning(TAG, "SKIP setIsPromptToCore :: deviceASR is null.");
        }
    }

    /**
     * A missing SttContext sends is_prompt false, so a prompt setting never carries over from an
     * earlier session.
     */
    private void setSttContextToCore(SttContext sttContext) {
        if (sttContext != null) {
            setIsPromptToCore(sttContext.isPrompt());
        } else {
            setIsPromptToCore(false);
        }
    }

    /**
     * Only String and Boolean bundle values are forwarded as engine options; values of any other
     * type are logged and skipped.
     */
    private void configRawValuesToDeviceASR(OnDeviceAsrAPI asr, Bundle rawConfigBundle) {
        for (String key : rawConfigBundle.keySet()) {
            Object value = rawConfigBundle.get(key);
            if (value instanceof String) {
                AppLog.debug(TAG, " asr.setOption(" + key + ", " + value + ")");
                String strValue = (String) value;
                asr.setOption(key, strValue);
            } else if (value instanceof Boolean) {
                AppLog.debug(TAG, " asr.setOption(" + key + ", " + value + ")");
                boolean booleanValue = ((Boolean) value).booleanValue();
                asr.setOption(key, booleanValue);
            } else {
                AppLog.warning(TAG, "  rawBundle config is not supported for " + key + " ____ " + value);
            }
        }
    }

    /**
     * A null wakeup info falls back to the default builder values, so all five wakeup options are
     * written on every session.
     */
    private void setWakeupInfoToCore(WakeupInfo wakeupInfo) {
        if (wakeupInfo == null) {
            wakeupInfo = DEFAULT_WAKEUP_INFO;
        }
        OnDeviceAsrAPI onDeviceAsrAPI = this.deviceASR;
        if (onDeviceAsrAPI != null) {
            onDeviceAsrAPI.setOption("wakeup_mode", wakeupInfo.getWakeupMode());
            this.deviceASR.setOption("wuw_text", wakeupInfo.getWuwText());
            this.deviceASR.setOption("aec_mode", wakeupInfo.getAecMode());
            this.deviceASR.setOption("wuw_attach_mode", wakeupInfo.getWuwAttachMode());
            this.deviceASR.setOption("bls_enabled", wakeupInfo.getBlsEnabled());
        }
    }

    /**
     * With no configuration, both the default wakeup info and the default context are applied.
     */
    private void setSttConfiguration(SttConfiguration configuration) {
        AppLog.debug(TAG, "setSttConfiguration @" + hashCode() + ", configuration : " + configuration + ", deviceASR : " + this.deviceASR);
        if (configuration != null) {
            setWakeupInfoToCore(configuration.getWakeup());
            setSttContextToCore(configuration.getSttContext());
            return;
        }
        setWakeupInfoToCore(DEFAULT_WAKEUP_INFO);
        setSttContextToCore(DEFAULT_STT_CONTEXT);
    }

    public void setVocabList(String mode, List<String> grammar) {
    }

    public long getRequestId() {
        return 0;
    }

    /**
     * Only marks the recognizer as working; it does not start the engine.
     */
    @Override // recognition.SttRecognizer
    public synchronized void active() {
        AppLog.debug(TAG, "active @" + hashCode());
        this.mWorking = true;
    }

    /**
     * Ends a session: the cached dispatcher info, configuration and partial listener are dropped,
     * and the NlEpd wrapper is released and forgotten. Partial responses are ignored afterwards
     * until a new partial listener is set.
     */
    private synchronized void inactive() {
        AppLog.debug(TAG, "inactive @" + hashCode());
        this.mDispatcherInfo = null;
        this.mWorking = false;
        Optional.ofNullable(this.mNlEpdWrapper).filter(new NlEpdActiveFilter(1)).ifPresent(new ReleaseConsumer(6));
        this.mNlEpdWrapper = null;
        this.mConfiguration = null;
        this.mPartialListener = null;
    }

    /**
     * Converts the "audio_length" field from seconds to rounded milliseconds; for example, 2.5
     * becomes 2500. A JSON error is rethrown unchecked and reaches the generic catch in
     * handlingOnDeviceAsrResponse, which reports INTERNAL even for a partial response.
     */
    private long pickConsumedInputSize(OnDeviceASRResponse response) {
        try {
            JSONObject jObj = new JSONObject(response.getJson());
            return Math.round(((Double) jObj.get("audio_length")).doubleValue() * 1000.0d);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The NlEpd processor sees the recognized text before the result is dispatched.
     */
    private void consumeSttData(OnDeviceASRResponse response, SttResult sttResult) {
        Optional.ofNullable(this.mNlEpdWrapper).ifPresent(nlEpd -> nlEpd.process(sttResult.getText()));
        // Integer division truncates the input duration: 1000 samples give 1000 / 320 = 3, so 60
        // ms.
        Bundle extra = new Bundle();
        // received samples converted to milliseconds (320 samples per 20 ms)
        extra.putLong("inputAudioDuration", this.mAudioLength.get() / 320 * 20);
        extra.putLong("consumedAudioDuration", pickConsumedInputSize(response));
        if (!response.isFinal()) {
            dispatchPartial(sttResult, extra);
            return;
        }
        dispatchFinal(sttResult, extra);
        inactive();
    }

    /**
     * Language-pack version from a result's resource bundle; "-1" when the key is absent.
     */
    private static String getElangPackVersion(Bundle extra) {
        return extra.getString("eLangPack", "-1");
    }

    private void dispatchPartial(SttResult sttResult, Bundle extra) {
        AppLog.debug(TAG, "Got PARTIAL result after ITN(" + this.mLocale + ") length : " + OnDeviceSttUtils.getDisplayText(sttResult).length());
        SttDataExt sttExt = new SttDataExt(sttResult, extra);
        AppLog.verbose(TAG, "Partial ASR Extra:" + sttExt.getExtras());
        this.mResultDispatcher.accept(sttExt, false);
    }

    /**
     * Final results also carry the language-pack version, "-1" when the result has no resource
     * bundle, and the engine mode name. The extra keys are added to the bundle before it is
     * wrapped, so listeners see them.
     */
    private void dispatchFinal(SttResult sttResult, Bundle extra) {
        AppLog.debug(TAG, "Got FINAL result after ITN(" + this.mLocale + ") length : " + OnDeviceSttUtils.getDisplayText(sttResult).length());
        Optional map = Optional.ofNullable(this.mNlEpdWrapper).map(new VersionGetter(3));
        Objects.requireNonNull(extra);
        map.ifPresent(new ErrorNotifier(extra, 2));
        String elangPackVersion = Optional.ofNullable(sttResult.getResourceVersion()).map(OnDeviceSttRecognizer::getElangPackVersion).orElse("-1");
        extra.putString("elangpack_version", elangPackVersion);
        extra.putString("easr_mode", this.mAsrCoreMode.name());
        SttDataExt sttExt = new SttDataExt(sttResult, extra);
        this.mResultDispatcher.accept(sttExt, true);
    }

    /**
     * Installed whenever results must be dropped; it only logs.
     */
    private void skipResult(SttResult sttResult, boolean isFinalBoolean) {
        AppLog.debug(TAG, "Skip Result!!");
    }

    /**
     * A final response allows 10000 ms for language-pack processing and a partial one 200 ms. The
     * dispatcher info is taken from the supplier only once per session. When partial processing is
     * skipped, a partial response becomes a plain AsrData built from the raw text and confidence,
     * bypassing the language pack.
     */
    private void consumeOnDeviceAsrResponse(OnDeviceASRResponse asrResponse, LangPackFuncs langPackFuncs) throws RemoteException, InterruptedException, TimeoutException, JSONException {
        long timeoutMillis = asrResponse.isFinal() ? 10000L : 200L;
        this.mDispatcherInfo = Optional.ofNullable(this.mDispatcherInfo).orElseGet(() -> this.mDispatcherInfoSuppl.get());
        AppLog.verbose(TAG, "mDispatcherInfo >> " + this.mDispatcherInfo);
        SttResult sttResult = asrResponse.isFinal() || !this.mSkipPartialProcessing ? langPackFuncs.getAsrData(asrResponse, this.mEnabledPostProcess, timeoutMillis, this.mConfiguration, this.mDispatcherInfo, this.mAsrCoreMode.name()) : new AsrData(asrResponse.text, asrResponse.getConfidence(), false);
        if (sttResult != null) {
            consumeSttData(asrResponse, sttResult);
        } else {
            AppLog.warning(TAG, "asr data is null.");
        }
    }

    /**
     * Returns the same reader it stores; the final and partial wrappers link it to results at
     * dispatch time.
     */
    public AudioReader attachAudioReader(AudioReader audioReader) {
        this.mAudioReader = audioReader;
        Logger2.log(4, TAG, "attachAudioReader : ", Optional.ofNullable(audioReader).map(new IndexedGetter(20)).map(new IndexedGetter(16)).orElse("none"));
        return audioReader;
    }

    /**
     * Records the error and passes the exception message to the error listener before cancelling.
     * The cancel mutes further results and clears the session.
     */
    private final void handlingException(ErrorCode errorCode, Exception exception) {
        this.mErrorMessage = new ErrorMessage(errorCode, exception.getMessage());
        Optional.ofNullable(this.mErrorListener).ifPresent(consumer -> consumer.accept(exception.getMessage()));
        cancel();
    }

    @Override // recognition.SttRecognizer
    public ErrorCode getErrorCode() {
        return this.mErrorMessage.code;
    }

    public ErrorMessage getErrorMessage() {
        return this.mErrorMessage;
    }

    @Override // recognition.SttRecognizer
    public Locale getLocale() {
        return this.mLocale;
    }

    /**
     * A fresh LangPackFuncs is taken for each response and closed on both the normal and the
     * failing path. A close failure during an error is added as a suppressed exception.
     * Interrupted, remote, JSON, null-pointer and timeout failures only abort the session when the
     * response is final; on a partial response they are just logged. Any other exception always
     * aborts it as INTERNAL.
     */
    private void handlingOnDeviceAsrResponse(OnDeviceASRResponse asrResponse) {
        String tag = "onAsr @" + hashCode() + " ";
        AppLog.debug(TAG, IdFormatter.prefixed(tag, "isLast?").append(asrResponse.isFinal()).toString());
        AppLog.verbose(TAG, tag + "text:" + asrResponse.getText());
        try {
            LangPackFuncs langPackFuncs = this.langpackSupplier.get();
            try {
                consumeOnDeviceAsrResponse(asrResponse, langPackFuncs);
                if (langPackFuncs != null) {
                    langPackFuncs.close();
                }
            } catch (Throwable th) {
                if (langPackFuncs != null) {
                    try {
                        langPackFuncs.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        } catch (InterruptedException | RemoteException | JSONException | NullPointerException e) {
            e.printStackTrace();
            AppLog.logException(e, TAG);
            if (asrResponse.isFinal()) {
                handlingException(ErrorCode.FAILED, e);
            }
        } catch (TimeoutException e2) {
            AppLog.logException(e2, TAG);
            if (asrResponse.isFinal()) {
                handlingException(ErrorCode.TIMEOUT, e2);
            }
        } catch (Exception e3) {
            AppLog.logException(e3, TAG);
            handlingException(ErrorCode.INTERNAL, e3);
        }
    }

    /**
     * Partial responses are handled only while a partial listener is set; final responses are
     * always handled.
     */
    @Override // com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore.onASRResponseListener
    public void onASRResponse(OnDeviceASRResponse response) {
        if (response != null) {
            if (response.isFinal() || this.mPartialListener != null) {
                handlingOnDeviceAsrResponse(response);
                return;
            }
            return;
        }
        AppLog.warning(TAG, "AsrResponse is null.");
    }

    /**
     * Stays in effect for the life of this instance, since nothing here clears it.
     */
    public void skipPartialProcessing() {
        this.mSkipPartialProcessing = true;
    }

    /**
     * Records the mapped error and passes the engine's info text to the error listener, but
     * neither cancels the engine nor ends the session.
     */
    @Override // com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore.onASRErrorListener
    public void onASRError(OnDeviceASRError error) {
        AppLog.warning(TAG, "onAsrError @" + hashCode() + " : " + error.getCode() + " " + error.getInfo());
        this.mErrorMessage = OnDeviceSttUtils.parseErrorCode(error.error);
        Optional.ofNullable(this.mErrorListener).ifPresent(consumer -> consumer.accept(error.getInfo()));
    }
}
