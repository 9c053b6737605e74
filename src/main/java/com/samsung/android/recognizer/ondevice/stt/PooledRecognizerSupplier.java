package com.samsung.android.recognizer.ondevice.stt;

import android.content.Context;

import com.samsung.android.recognizer.ondevice.langpack.LangPackConnection;
import com.samsung.android.recognizer.ondevice.langpack.LangPackServiceManager;
import com.samsung.android.recognizer.ondevice.langpack.OnDeviceSttRecognizer;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.phoebus.recognizer.NlEpdWrapper;
import com.samsung.phoebus.recognizer.SttRecognizer;
import com.samsung.phoebus.recognizer.RecognizerErrorType;
import com.samsung.phoebus.recognizer.TimedReleaseSupplier;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Hands out pooled recognizers; each one is built on demand by the factory and may be an
 * ErrorRecognizer instead of a working one.
 */
public class PooledRecognizerSupplier implements Supplier<SttRecognizer<AsrResult>> {
    private final TimedReleaseSupplier<OnDeviceSttRecognizer> resourcePool;

    private PooledRecognizerSupplier(
            Supplier<LangPackConnection> modelSupplier,
            Path modelPath,
            ASRCoreMode mode,
            boolean streaming,
            boolean enablePostLog
    ) {
        // The pool tests items with isIdle, prepares them with activate and frees them with
        // release.
        resourcePool = new TimedReleaseSupplier<>(
                () -> createModelRecognizerInternal(modelSupplier, modelPath, mode, streaming, enablePostLog),
                OnDeviceSttRecognizer::isIdle,
                OnDeviceSttRecognizer::activate,
                OnDeviceSttRecognizer::release,
                5000
        );
    }

    /**
     * Return a supplier of new on-device Recognizers with the given options and default options
     * for the rest
     *
     * @param locale the locale to use when creating the recognizer
     * @param mode the specific ASR mode to use when creating the recognizer
     * @return the supplier of new Recognizer
     */
    public static Supplier<SttRecognizer<AsrResult>> create(Locale locale, RecognizerMode mode) {
        Context context = GlobalConstant.getContext();

        // The model path ends in the locale tag, e.g. en-US gives <filesDir>/dictation/en-US;
        // createModelRecognizer reads the locale back from that last segment.
        return createWithDefaults(
                new LangPackServiceManager(context, locale.toLanguageTag()),
                Paths.get(context.getFilesDir().toString() + "/dictation/" + locale.toLanguageTag()),
                mode);
    }

    public static Supplier<SttRecognizer<AsrResult>> createWithDefaults(
            Supplier<LangPackConnection> modelSupplier,
            Path modelPath,
            RecognizerMode mode
    ) {
        // Defaults turn the update check on.
        return createWithStreaming(modelSupplier, modelPath, mode, true);
    }

    /**
     * Create a supplier with the given production options.
     *
     * @param modelSupplier Supplier of ASR model.
     * @param modelPath path where ASR model is stored.
     * @param mode the specific ASR mode to use when creating the recognizer.
     * @param streaming whether or not the recognizer should use asr version checker.
     */
    public static Supplier<SttRecognizer<AsrResult>> createWithStreaming(
            Supplier<LangPackConnection> modelSupplier,
            Path modelPath,
            RecognizerMode mode,
            boolean streaming) {
        // Post-logging is off on this path.
        return createSupplier(modelSupplier, modelPath, mode, streaming, false);
    }

    /**
     * Create a supplier with the given production options.
     *
     * @param modelSupplier Supplier of ASR model.
     * @param modelPath path where ASR model is stored.
     * @param mode the specific ASR mode to use when creating the recognizer.
     * @param streaming whether or not the recognizer should use asr version checker.
     * @param enablePostLog post-log option passed to the recognizer.
     */
    public static Supplier<SttRecognizer<AsrResult>> createSupplier(
            Supplier<LangPackConnection> modelSupplier,
            Path modelPath,
            RecognizerMode mode,
            boolean streaming,
            boolean enablePostLog) {
        return new PooledRecognizerSupplier(modelSupplier, modelPath, mode.getAsrMode(), streaming, enablePostLog);
    }

    private OnDeviceSttRecognizer createModelRecognizer(
            Supplier<LangPackConnection> modelSupplier,
            Path modelPath,
            ASRCoreMode mode,
            boolean streaming,
            boolean enablePostLog
    ) {
        Context context = GlobalConstant.getContext();

        // The locale is the text after the last '/', e.g. ".../dictation/en-US" gives en-US, so
        // every modelPath must end in a language tag.
        Locale correspondingLocale = Locale.forLanguageTag(modelPath.toString().substring(modelPath.toString().lastIndexOf('/') + 1));
        ModelResourceManager modelResourceManager = new ModelResourceManager(context, correspondingLocale);

        // Stays 0 when no check runs, so only a checked run can report a missing language pack.
        int ret = 0;

        // The update runs before the availability test so a model unpacked now already counts.
        if (streaming)
            ret = modelResourceManager.checkForUpdate();

        // A usable current model wins even if the update returned -1; otherwise -2 gets the
        // no-language-pack error and any other result an internal error.
        if (modelResourceManager.isAvailable())
            return new OnDeviceSttRecognizer(modelPath, modelSupplier, mode, enablePostLog);
        else if (ret == -2)
            return new ErrorRecognizer(modelPath, modelSupplier, RecognizerErrorType.NO_LANGUAGE_PACKAGE_FOUND, "No LangPack!!");
        else
            return new ErrorRecognizer(modelPath, modelSupplier);
    }

    private OnDeviceSttRecognizer createModelRecognizerInternal(
            Supplier modelSupplier,
            Path modelPath,
            ASRCoreMode mode,
            boolean streaming,
            boolean enablePostLog
    ) {
        return createModelRecognizer(modelSupplier, modelPath, mode, streaming, enablePostLog);
    }

    @Override
    public SttRecognizer<AsrResult> get() {
        // The result may be an ErrorRecognizer; callers learn this from getErrorType.
        return resourcePool.get();
    }

    /**
     * Returned when no model can be used: it carries an error type, reports its error when started
     * and turns every other call into a log line.
     */
    private static class ErrorRecognizer extends OnDeviceSttRecognizer {
        private Consumer<String> errorListener;
        private final String errorMessage;
        private final RecognizerErrorType errorType;

        ErrorRecognizer(Path modelDir, Supplier<LangPackConnection> modelSupplier) {
            // Defaults to INTERNAL with the message "Internal Error".
            this(modelDir, modelSupplier, RecognizerErrorType.INTERNAL, "Internal Error");
        }

        ErrorRecognizer(Path modelDir, Supplier<LangPackConnection> modelSupplier, RecognizerErrorType errorType, String errorMessage) {
            super(modelDir, modelSupplier);

            this.errorType = errorType;
            this.errorMessage = errorMessage;
            LogHelper.error("ErrorOnDeviceSttRecognizer", "constructor " + this);
        }

        @Override
        public boolean isIdle() {
            // Always idle so the pool can hand it out at once.
            return true;
        }

        @Override
        public synchronized void activate() {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "active");
        }

        @Override
        public void initEngine(Locale locale) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "init:" + locale);
        }

        @Override
        public void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> dispatcherSupplier, NlEpdWrapper nlEpdWrapper) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "start");
            // No engine to start: the recognition ends at once with this recognizer's error.
            Optional.ofNullable(errorListener).ifPresent(listener -> listener.accept(errorMessage));
        }

        @Override
        public void release() {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "release");
            // The base class cleanup still runs after logging.
            super.release();
        }

        @Override
        public void setErrorListener(Consumer<String> onErrorFunction) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "setOnErrorListener");
            errorListener = onErrorFunction;
        }

        @Override
        public void setFinalAsrResponseListener(Consumer<AsrResult> finalAsrResponseFunction) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "setFinalASRResponseListener");
        }

        @Override
        public void setAsrResponseListener(Consumer<AsrResult> streamingAsrResponseFunction) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "setStreamingASRResponseListener");
        }

        @Override
        public void cancel() {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "cancel");
        }

        @Override
        public void endAudio() {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "end");
        }

        @Override
        public void sendAudio(short[] frameBuffer) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "sendAsrData");
        }

        public RecognizerErrorType getErrorType() {
            // This is how callers learn that setup failed and why.
            return errorType;
        }

        @Override
        public void onASRResponse(OnDeviceASRResponse response) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "onASRResponse:" + response);
        }

        @Override
        public void onASRError(OnDeviceASRError error) {
            LogHelper.error("ErrorOnDeviceSttRecognizer", "onASRError:" + error);
        }
    }
}
