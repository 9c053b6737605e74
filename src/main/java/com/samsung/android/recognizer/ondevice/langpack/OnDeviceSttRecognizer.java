/*
 * Wraps the on-device ASR engine as an SttRecognizer. The constructor reads the locale and
 * resource versions from the model directory, decides whether post-processing can be used and
 * initializes the engine. A caller registers result and error listeners, calls start, streams
 * audio with sendAudio and finishes with endAudio or cancel. The engine calls back into
 * onASRResponse, onASRError and a status listener; each response is turned into an AsrResult
 * through a LangPackConnection and routed through resultDispatcher, which either delivers it to
 * the listeners or drops it. A final result or a failed compatibility check resets the session
 * through deactivate, while cancel on a busy recognizer and release also deinitialize the engine,
 * so the next start initializes it again.
 */
package com.samsung.android.recognizer.ondevice.langpack;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import com.samsung.android.recognizer.ondevice.langpack2.AsrErrorMapper;
import com.samsung.android.recognizer.ondevice.langpack2.LangPackUtils;
import com.samsung.android.recognizer.ondevice.stt.data.SttDataExt;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.phoebus.recognizer.NlEpdWrapper;
import com.samsung.phoebus.recognizer.SttErrorCode;
import com.samsung.phoebus.recognizer.SttRecognizer;
import com.samsung.phoebus.utils.AudioDumper;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.PhLogger;
import com.samsung.phoebus.utils.LogHelper;
import com.samsung.sec.sr.spl.asr.AsrStatus;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.sec.svoice.asr.ondeviceasr.OnDeviceAsrAPI;
import com.samsung.sec.svoice.asr.ondeviceasr.asr.ASRCore;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRStatus;

import app.resource.version.SemVersion;

import java.io.File;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.json.JSONException;

public class OnDeviceSttRecognizer implements SttRecognizer<AsrResult>, ASRCore.onASRResponseListener, ASRCore.onASRErrorListener {

    /**
     * Engine version read once at class load; it is quoted in the compatibility error messages
     * built by initEngine.
     */
    public static final String engineVersion = OnDeviceAsrAPI.getVersion();
    public static final String VERSION = engineVersion;
    /**
     * True on user builds; initEngine then sets the engine verbosity to 0 instead of 1.
     */
    private static final boolean isUserBuild = "user".equals(Build.TYPE);

    // Lowest resource version with RNNT support; older resources disable postProcess
    private static final SemVersion fallbackVersion = new SemVersion() {
        @Override
        public int getPatch() { return 99; }
        @Override
        public int getMajor() { return 1; }
        @Override
        public int getMinor() { return 1; }
    };
    private final Path modelPath;
    private final Locale locale;
    /**
     * Set true on DECODING_STARTED and false on DECODING_DONE or DECODING_CANCELED status
     * callbacks; start cancels the running session while it is still true.
     */
    private final AtomicBoolean decoding = new AtomicBoolean(false);
    private NlEpdWrapper nlEpdWrapper = null;
    /**
     * Passed to getAsrData for every response; cleared when either the decoder resource or the
     * language pack is older than fallbackVersion.
     */
    private boolean postProcessEnabled = true;
    private boolean initialized = false;
    private SttErrorCode recognizerStatus = SttErrorCode.NOT_SET;
    /**
     * Set by start and activate and cleared by deactivate; together with langPackMismatch it
     * decides isIdle, which gates the work in cancel.
     */
    private boolean active;
    private final Supplier<LangPackConnection> resultBuilderSupplier;
    private OnDeviceAsrAPI asrApi;
    private final ASRCoreMode asrMode;
    private Supplier<Map<String, Set<String>>> dispatcherSupplier;
    private final SemVersion decoderVersion;
    private final SemVersion langPackVersion;

    /**
     * Counts 16-bit samples sent since the last start; feeds the end log and the audioLength extra
     * of each result.
     */
    private final AtomicInteger audioSampleCount = new AtomicInteger();
    /**
     * Switched to dispatchResult by start and back to skipResult by cancel and release, so
     * responses arriving after a cancel or release are logged and dropped instead of reaching
     * listeners. It starts as skip, so nothing is delivered before the first start.
     */
    private BiConsumer<AsrResult, Boolean> resultDispatcher = (res, isFinal) -> skipResult(res, isFinal);
    /**
     * Set when the decoder resource supports RNNT but the language pack does not; it makes
     * initEngine fail the compatibility check and keeps isIdle false.
     */
    private boolean langPackMismatch = false;

    private final boolean requestLogEnabled;
    private AudioDumper audioLogger;
    private SttConfiguration configuration;
    private Consumer<AsrResult> partialResultConsumer;
    private Consumer<AsrResult> finalResultConsumer;
    private Consumer<String> errorConsumer;
    /**
     * Cached per session: filled from dispatcherSupplier on the first response and cleared in
     * deactivate, so the supplier is queried once per session.
     */
    private Map<String, Set<String>> dispatcherInfo;

    public OnDeviceSttRecognizer(Path modelPath, Supplier<LangPackConnection> resultBuilderSupplier) {
        this(modelPath, resultBuilderSupplier, ASRCoreMode.NONE, false);
    }

    public OnDeviceSttRecognizer(Path modelPath, Supplier<LangPackConnection> resultBuilderSupplier, ASRCoreMode asrMode, boolean isRequestLogEnabled) {
        this.modelPath = modelPath;
        this.resultBuilderSupplier = resultBuilderSupplier;
        this.asrMode = asrMode;

        final String locale;
        // From Android O the last path element is the locale tag, e.g. a path ending in en-US
        // gives en-US; older versions take the last five characters of the whole path string,
        // which assumes a five-character tag.
        locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? modelPath.getFileName().toString()
                : modelPath.toString().substring(modelPath.toString().length() - 5);
        this.locale = Locale.forLanguageTag(locale);

        // Both versions must be resolved before checkVersionCompatibility, whose langPackMismatch
        // result initEngine reads. No error listener can be set yet, so a failure here is only
        // visible through getLastError.
        decoderVersion = resolveResourceVersion(modelPath);
        langPackVersion = LangPackVersions.getInstalledVersion(GlobalConstant.getContext(), this.locale);

        checkVersionCompatibility();
        initEngine(this.locale);
        this.requestLogEnabled = isRequestLogEnabled;

        LogHelper.info("OnDeviceSttRecognizer", "constructor @" + hashCode() + " : " + this.locale + ", mode : " + asrMode.name());
    }

    private void clearAudioLogger() {
        Optional.ofNullable(audioLogger).ifPresent(AudioDumper::close);
        audioLogger = null;
    }

    /**
     * Routes a result to the final or partial listener; when that listener is unset the result is
     * dropped without notice.
     */
    private void dispatchResult(AsrResult result, boolean isFinal) {
        if (isFinal) {
            Optional.ofNullable(finalResultConsumer).ifPresent(consumer -> consumer.accept(result));
            LogHelper.info("OnDeviceSttRecognizer", "final result dispatched");
        } else {
            Optional.ofNullable(partialResultConsumer).ifPresent(consumer -> consumer.accept(result));
        }
    }

    private void skipResult(AsrResult result, boolean isFinal) {
        LogHelper.info("OnDeviceSttRecognizer", "Skip Result!!");
    }

    /**
     * Opens a dump file named after the request id, the start time in ms, in the OnDeviceStt
     * temporary cache directory; sendAudio appends each audio chunk to it.
     */
    private AudioDumper createAudioLogger(long requestId) {
        AudioDumper logger = new AudioDumper();
        logger.open(FileUtil.getTemporaryCacheDir(GlobalConstant.getContext(), "OnDeviceStt"), Long.toString(requestId));
        return logger;
    }

    /**
     * Looks in the model directory for a marker file named like 1.2.3.version and parses the part
     * before .version, so 1.2.3.version gives 1.2.3. If several match, the first one listFiles
     * returns is used; below Android O, or when none matches or the directory cannot be listed,
     * LangPackUtils.defaultVersion is returned.
     */
    private SemVersion resolveResourceVersion(Path modelPath) {
        SemVersion currentVersion = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            File[] matchingFiles = modelPath.toFile().listFiles((dir, name) -> name.matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.version"));
            if(matchingFiles != null && matchingFiles.length > 0) {
                String versionString = matchingFiles[0].getName().replaceAll("\\.version", "");
                currentVersion = LangPackUtils.parseVersion(versionString);
            } else {
                LogHelper.error("OnDeviceSttRecognizer", "getCurrentVersionFailed.");
            }
        }
        LogHelper.info("OnDeviceSttRecognizer", "getCurrentResourceVersion : " + currentVersion);
        return Optional.ofNullable(currentVersion).orElseGet(LangPackUtils::defaultVersion);
    }

    /**
     * Ends the per-session state: clears the cached dispatcher info and configuration, stops a
     * running NlEpd wrapper and marks the recognizer inactive. It does not deinit the engine, so a
     * later start can reuse it.
     */
    private synchronized void deactivate() {
        LogHelper.info("OnDeviceSttRecognizer", "inactive @" + hashCode());
        dispatcherInfo = null;
        active = false;
        Optional.ofNullable(nlEpdWrapper)
                .filter(NlEpdWrapper::isRunning)
                .ifPresent(NlEpdWrapper::end);
        nlEpdWrapper = null;
        configuration = null;
    }

    /**
     * The decoder resource is checked first: when it is older than fallbackVersion only
     * post-processing is disabled and langPackMismatch stays false, whatever the language pack is.
     * Only a decoder at or above the threshold paired with an older language pack counts as a
     * mismatch.
     */
    private void checkVersionCompatibility() {
        if (fallbackVersion.compareTo(decoderVersion) > 0) {
            postProcessEnabled = false;
        } else if (fallbackVersion.compareTo(langPackVersion) > 0) {
            LogHelper.error("OnDeviceSttRecognizer", "Decoder support RNNT, But LangPack doesn't support RNNT, use getItn() instead of postProcess");
            postProcessEnabled = false;
            langPackMismatch = true;
        }
        PhLogger.info("OnDeviceSttRecognizer", "decoder resource version ", decoderVersion.format());
        PhLogger.info("OnDeviceSttRecognizer", "lanpack resource version ", langPackVersion.format());
        LogHelper.info("OnDeviceSttRecognizer", "PostProcess enabled? " + postProcessEnabled);
    }

    /**
     * Keeps decoding in step with the engine so start knows whether a session is still running;
     * other status codes are only logged.
     */
    private void handleAsrStatus(OnDeviceASRStatus status) {
        int statusCode = status.getCode();
        LogHelper.info("OnDeviceSttRecognizer", "onAsrStatus @" + hashCode() + " : " + statusCode + " " + status.getInfo());
        if (statusCode == AsrStatus.DECODING_DONE.getCode() || statusCode == AsrStatus.DECODING_CANCELED.getCode()) {
            this.decoding.set(false);
        } else if (statusCode == AsrStatus.DECODING_STARTED.getCode()) {
            this.decoding.set(true);
        }
    }

    private void notifyStatus(Consumer consumer) {
        consumer.accept(this.recognizerStatus.getMessage());
    }

    private Map fetchDispatcherInfo() {
        return dispatcherSupplier.get();
    }

    /**
     * Signals end of speech to the engine, whose final result then arrives through onASRResponse.
     * The dump file is closed here, so audio sent afterwards is not written to it.
     */
    @Override
    public void endAudio() {
        LogHelper.info("OnDeviceSttRecognizer", "end @" + hashCode() + ", audioLength " + audioSampleCount.get());
        asrApi.onSpeechEnd();
        clearAudioLogger();
    }

    @Override
    public SttErrorCode getLastError() {
        return recognizerStatus;
    }

    @Override
    public void sendAudio(short[] shorts) {
        audioSampleCount.addAndGet(shorts.length);
        asrApi.sendAsrData(shorts, shorts.length);
        Optional.ofNullable(audioLogger).ifPresent(logger -> logger.write(shorts));
    }

    @Override
    public void cancel() {
        LogHelper.info("OnDeviceSttRecognizer", "cancel  @" + hashCode());
        // Swapped first so any response arriving while the engine cancels is dropped.
        resultDispatcher = (res, isFinal) -> skipResult(res, isFinal);
        // Cleanup runs while a session is active or after a language-pack mismatch: the engine is
        // cancelled, deinitialized if it was initialized, and the session state cleared, so the
        // next start reinitializes the engine.
        if (!isIdle()) {
            LogHelper.info("OnDeviceSttRecognizer", "cancel result : " + asrApi.cancel());
            if (initialized) {
                asrApi.deinit();
            }
            initialized = false;
            deactivate();
        } else {
            LogHelper.info("OnDeviceSttRecognizer", "cancel is ignored because OnDeviceStt is not working now.");
        }
        clearAudioLogger();
    }

    @Override
    public void setFinalAsrResponseListener(Consumer<AsrResult> finalResultConsumer) {
        this.finalResultConsumer = finalResultConsumer;
    }

    @Override
    public void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> dispatcherSupplier) {
        LogHelper.info("OnDeviceSttRecognizer",
                "start @" + hashCode() + ", Config : " + configuration + ", dispatcher suppl " + dispatcherSupplier);
        start(configuration, dispatcherSupplier, null);
    }

    /**
     * Wrapper used for the NlEpd option; a null argument leaves this.nlEpdWrapper at its previous
     * value, which is null after deactivate.
     */
    @Override
    public void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> dispatcherSupplier, NlEpdWrapper nlEpdWrapper) {
        LogHelper.info("OnDeviceSttRecognizer",
                "start @" + hashCode()
                        + ", initialized : " + initialized
                        + ", Config : " + configuration
                        + ", dispatcher suppl " + dispatcherSupplier
                        + ", nlepd " + nlEpdWrapper);

        // A wrapper left running from the previous session is ended before a new one is installed.
        Optional.ofNullable(this.nlEpdWrapper)
                .filter(NlEpdWrapper::isRunning)
                .ifPresent(NlEpdWrapper::end);

        // A session still marked as decoding by status callbacks is cancelled, which also
        // deinitializes the engine; the initialized check below then brings it back up.
        if(this.decoding.get()) {
            this.cancel();
        }

        active = true;
        audioSampleCount.set(0);

        if(nlEpdWrapper != null) {
            this.nlEpdWrapper = nlEpdWrapper;
            LogHelper.info("OnDeviceSttRecognizer", "NlEpd option is enabled. create NlEpdWrapper, started : " + nlEpdWrapper.start(locale));
        }

        resultDispatcher = (res, isFinal) -> dispatchResult(res, isFinal);

        // A null supplier becomes an empty-map supplier, so fetchDispatcherInfo has something to
        // call once start has run.
        this.dispatcherSupplier = Optional.ofNullable(dispatcherSupplier).orElse(Collections::emptyMap);

        this.configuration = configuration;

        // Covers the first start after cancel or release, which leave the engine deinitialized;
        // startDecoding is called whether or not initialization passed the compatibility check.
        if(!initialized) {
            initEngine(locale);
        }

        int result = asrApi.startDecoding();

        // Wall-clock milliseconds serve as the request id for the log line and the dump file name.
        long requestId = System.currentTimeMillis();

        if(requestLogEnabled) {
            audioLogger = createAudioLogger(requestId);
        }

        LogHelper.info(
                "OnDeviceSttRecognizer",
                "startDecoding @" + hashCode()
                        + " result:" + result + " requestid[" + requestId + "]"
        );
    }

    @Override
    public void setErrorListener(Consumer<String> errorStringConsumer) {
        this.errorConsumer = errorStringConsumer;
    }

    @Override
    public void setAsrResponseListener(Consumer<AsrResult> partialResultConsumer) {
        this.partialResultConsumer = partialResultConsumer;
    }

    public synchronized void activate() {
        LogHelper.info("OnDeviceSttRecognizer", "active @" + hashCode());
        active = true;
    }

    /**
     * Always creates a fresh engine object, registering this instance for errors and responses and
     * handleAsrStatus for status. Initialization runs only when no language-pack mismatch was
     * found and the engine accepts the decoder resource version; otherwise recognizerStatus gets
     * an error code with a message, and the error listener, if set, receives that message.
     */
    public void initEngine(Locale locale) {
        LogHelper.info("OnDeviceSttRecognizer", "init  @" + hashCode() + " : " + locale);
        LogHelper.debugSecure("OnDeviceSttRecognizer", "AsrModelPath : " + modelPath.toString());

        asrApi = new OnDeviceAsrAPI();
        asrApi.setASRStatusListener((asrStatus) -> handleAsrStatus(asrStatus));
        asrApi.setASRErrorListener(this);
        asrApi.setASRResponseListener(this);

        boolean resourceCompatibility = !langPackMismatch &&
                OnDeviceAsrAPI.checkLanguagePackCompatibility(decoderVersion.format());
        LogHelper.info("OnDeviceSttRecognizer", "isCompatibleResource > " + resourceCompatibility);

        if (resourceCompatibility) {
            LogHelper.info("OnDeviceSttRecognizer", "asr core initialized : " + asrApi.init(asrMode, modelPath.toString()));
            recognizerStatus = SttErrorCode.NONE;
            if (isUserBuild) {
                asrApi.setVerbose(0);
            } else {
                asrApi.setVerbose(1);
            }
            initialized = true;
            LogHelper.info("OnDeviceSttRecognizer", "initialized  @" + hashCode());
        } else {
            // On a mismatch the model directory is deleted recursively and the session
            // deactivated; langPackMismatch stays true, so isIdle keeps returning false.
            if (langPackMismatch) {
                recognizerStatus = SttErrorCode.DECODER_LANGPACK_MISMATCHED;
                recognizerStatus.setMessage("Resource Compatibility Check Error  Decoder Resource Version : " + decoderVersion.format() + " Decoder Version : " + engineVersion
                        + " LangPack Resource Version : " + langPackVersion.format());
                PhLogger.error("OnDeviceSttRecognizer", "delete current resource");
                FileUtil.deleteRecursively(modelPath.toFile());
                deactivate();
            } else {
                recognizerStatus = SttErrorCode.INCOMPATIBLE_RESOURCE;
                recognizerStatus.setMessage("Resource Compatibility Check Error : current resource version : " + decoderVersion.format() + " core version : " + engineVersion);
            }
            Optional.ofNullable(errorConsumer).ifPresent(consumer -> notifyStatus(consumer));
        }
    }

    /**
     * Returns false while a session is active, and after a language-pack mismatch in every case,
     * so cancel does its cleanup in that state too.
     */
    public boolean isIdle() {
        return !active && !langPackMismatch;
    }

    @Override
    public void onASRError(OnDeviceASRError asrError) {
        LogHelper.error("OnDeviceSttRecognizer", "onAsrError @" + hashCode() + " : " + asrError.getCode() + " " + asrError.getInfo());
        // Maps the engine error to an SttErrorCode for getLastError and forwards the engine's info
        // text; the session is not cancelled here.
        recognizerStatus = AsrErrorMapper.mapError(asrError.error);
        Optional.ofNullable(errorConsumer).ifPresent(consumer -> consumer.accept(asrError.getInfo()));
    }

    @Override
    public void onASRResponse(OnDeviceASRResponse asrResponse) {
        String logPrefix = "onAsr @" + hashCode() + " ";
        if (asrResponse != null) {
            LogHelper.info("OnDeviceSttRecognizer", logPrefix + "isLast?" + asrResponse.isFinal());
            LogHelper.debugSecure("OnDeviceSttRecognizer", logPrefix + "text:" + asrResponse.getText());

            // A new connection is obtained for each response and closed by try-with-resources once
            // the result is built.
            try (LangPackConnection resultBuilder = resultBuilderSupplier.get()) {
                // Final results may wait up to 10 s for getAsrData and partial results only 200
                // ms; a timed-out partial is only logged by the TimeoutException handler below.
                long timeout = asrResponse.isFinal()
                        ? 10000L
                        : 200L;

                dispatcherInfo = Optional.ofNullable(dispatcherInfo).orElseGet(this::fetchDispatcherInfo);
                LogHelper.debugSecure("OnDeviceSttRecognizer", "mDispatcherInfo >> " + dispatcherInfo);

                AsrResult result = resultBuilder.getAsrData(asrResponse, postProcessEnabled, timeout, this.configuration, dispatcherInfo);

                if (result != null) {
                    Optional.ofNullable(nlEpdWrapper)
                            .ifPresent(wrapper -> wrapper.process(result.getText()));
                    Bundle extra = new Bundle();
                    // Every 320 samples count as 20 ms, e.g. 16000 samples give 16000/320*20 =
                    // 1000 ms; integer division drops an incomplete block, so 500 samples give 20
                    // ms.
                    extra.putInt("audioLength", audioSampleCount.get() / 320 * 20); // unit ms

                    if (!asrResponse.isFinal()) {
                        SttDataExt sttData = new SttDataExt(result, extra);
                        resultDispatcher.accept(sttData, false);
                    } else {
                        // Final results also carry the NlEpd extras, when a wrapper is set, and
                        // the language-pack version.
                        Optional.ofNullable(nlEpdWrapper)
                                .map(NlEpdWrapper::getExtras)
                                .ifPresent(extra::putAll);

                        Bundle bundle = result.getResourceVersion();
                        // "-1" is used when the version bundle or its "eLangPack" key is missing.
                        String elangVer = Optional.ofNullable(bundle).map(b -> b.getString("eLangPack", "-1")).orElse("-1");
                        extra.putString("elangpack_version", elangVer);
                        SttDataExt sttData = new SttDataExt(result, extra);
                        resultDispatcher.accept(sttData, true);
                        // Deactivating after delivery ends the session; the engine stays
                        // initialized for the next start.
                        deactivate();
                    }
                } else {
                    LogHelper.error("OnDeviceSttRecognizer", "asr data is null.");
                }
            } catch (InterruptedException | RemoteException | JSONException | NullPointerException e)
            {
                e.printStackTrace();
                LogHelper.error("OnDeviceSttRecognizer", e.getClass() + ":" + e.getMessage() + ", cause : " + e.getCause());
                // Failures on partial responses are only logged; on the final response the error
                // is recorded, reported and the session cancelled.
                if (asrResponse.isFinal()) {
                    recognizerStatus = SttErrorCode.FAILED;
                    recognizerStatus.setMessage(e.getMessage());
                    Optional.ofNullable(errorConsumer).ifPresent(consumer -> consumer.accept(e.getMessage()));
                    this.cancel();
                }
            } catch (TimeoutException e) {
                LogHelper.error("OnDeviceSttRecognizer", e.getClass() + ":" + e.getMessage() + ", cause : " + e.getCause());
                if (asrResponse.isFinal()) {
                    recognizerStatus = SttErrorCode.TIMEOUT;
                    recognizerStatus.setMessage(e.getMessage());
                    Optional.ofNullable(errorConsumer).ifPresent(consumer -> consumer.accept(e.getMessage()));
                    this.cancel();
                }
            } catch (Exception e) {
                // Any other exception ends the session, whether the response was partial or final.
                LogHelper.error("OnDeviceSttRecognizer", e.getClass() + ":" + e.getMessage() + ", cause : " + e.getCause());
                recognizerStatus = SttErrorCode.INTERNAL;
                recognizerStatus.setMessage(e.getMessage());
                Optional.ofNullable(errorConsumer).ifPresent(consumer -> consumer.accept(e.getMessage()));
                this.cancel();
            }
        } else {
            LogHelper.error("OnDeviceSttRecognizer", "AsrResponse is null.");
        }
    }

    /**
     * Drops later results and deinitializes the engine but does not call deactivate, so active,
     * the NlEpd wrapper and the configuration keep their values.
     */
    @Override
    public void release() {
        LogHelper.info("OnDeviceSttRecognizer", "release @" + hashCode());
        resultDispatcher = (res, isFinal) -> skipResult(res, isFinal);
        if (initialized) {
            asrApi.deinit();
        }
        initialized = false;
    }

}
