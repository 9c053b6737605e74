package com.samsung.android.recognizer.ondevice.stt;

import speech.SttObjectPool;
import speech.SttRecognizer;
import com.samsung.phoebus.recognizer.SttResult;
import speech.ErrorCode;

import com.samsung.phoebus.utils.AppLog;

import validation.ObjectValidator;

import callbacks.TrackConsumer;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.samsung.android.phoebus.assets.TrackSupplier;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackFuncs;
import com.samsung.android.recognizer.ondevice.stt.func.LangPackServiceManager;
import com.samsung.android.recognizer.ondevice.stt.func.OnDeviceSttRecognizer;
import com.samsung.android.recognizer.ondevice.stt.func.OnDeviceSttRecognizerBuilder;
import com.samsung.android.recognizer.ondevice.stt.func.RemoteOnDeviceSttRecognizer;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackCommonsUtils;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRError;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * An entry point for creating OnDevice {@link Supplier SttRecognizer Factory}
 */
public class OnDeviceSttRecognizerFactory implements Supplier<SttRecognizer> {

    private static final String TAG = "OnDeviceSttRecognizerFactory";

    private final SttObjectPool<SttRecognizer> sttObjectPool;

    private OnDeviceSttRecognizerFactory(Supplier<LangPackFuncs> locale, Path asrPath, Mode asrMode, boolean useLegacyLangPackService, boolean saveAsrPcm, String coreModeExt){
        // Each factory instance owns its own pool. The lambda keeps the arguments so that
        // recognizers can be built on demand whenever the pool needs one.
        sttObjectPool = new SttObjectPool(()-> getOnDeviceSttRecognizer(locale, asrPath, asrMode, useLegacyLangPackService, saveAsrPcm, coreModeExt),
                new ObjectValidator(17), new TrackConsumer(15),
                new TrackConsumer(16), 5_000);
    }

    private OnDeviceSttRecognizerFactory(Locale locale, Mode asrMode, Bundle coreModeExt) {
        // Same pool settings as the local constructor; only the element builder differs, creating
        // remote recognizers from the prepared bundle.
        sttObjectPool = new SttObjectPool(() -> createRemoteRecognizer(locale, asrMode, coreModeExt),
                    new ObjectValidator(17), new TrackConsumer(15),
                    new TrackConsumer(16), 5_000);
    }

    /**
     * Every caller goes through the pool and never builds a recognizer directly.
     */
    @Override
    public SttRecognizer get() { return sttObjectPool.get(); }

    public static Supplier<SttRecognizer> getFactory(Locale locale) {
        return getFactory(locale, Mode.NONE);
    }

    public static Supplier<SttRecognizer> getFactory(Locale locale, Mode asrMode) {
        return getFactory(locale, asrMode, "");
    }

    public static Supplier<SttRecognizer> getFactory(Locale locale, Mode asrMode, String coreModeExt) {
        Application context = GlobalConstant.getApplication();
        // The remote path wins whenever at least one remote LangPack resolves for this locale.
        // Otherwise it falls back to the legacy service with updating on and PCM saving off.
        if(!LangPackCommonsUtils.getResolveInfoListForRemoteLangPack(context, locale).isEmpty()) {
            //For a remote LangPack
            AppLog.d(TAG, "Remote ASR : " + locale + ", " + asrMode);
            final Bundle option = new Bundle();
            // A null extension becomes an empty string before it goes into the bundle. The legacy
            // branch passes coreModeExt through unchanged.
            option.putString("asr_core_mode_ext", Optional.ofNullable(coreModeExt).orElse(""));
            return new OnDeviceSttRecognizerFactory(locale, asrMode, option);
        } else {
            //For Legacy LangPack Service
            AppLog.d(TAG, "Legacy OnDevice ASR : " + locale + ", " + asrMode);
            // The LangPack manager receives the locale's language tag, such as "en-US". The model
            // path is looked up from the same locale.
            return getFactory(new LangPackServiceManager(context, locale.toLanguageTag()), OnDeviceSttUtils.getModelPath(locale), asrMode, true, false, coreModeExt);
        }
    }

    /**
     * Returns a supplier of {@link SttRecognizer} in {@link Mode#NONE} mode.
     *
     * @param locale  a supplier of {@link LangPackFuncs}
     * @param asrPath {@link Path} native path of the models
     *
     * @return a supplier of {@link SttRecognizer}
     */
    @Deprecated
    public static Supplier<SttRecognizer> getFactory(Supplier<LangPackFuncs> locale, Path asrPath) {
        return getFactory(locale, asrPath, Mode.NONE);
    }

    /**
     * Returns a supplier of {@link SttRecognizer}.
     *
     * @param locale  a supplier of {@link LangPackFuncs}
     * @param asrPath {@link Path} native path of the models
     * @param asrMode The input {@link Mode}
     *
     * @return a supplier of {@link SttRecognizer}
     */
    @Deprecated
    public static Supplier<SttRecognizer> getFactory(Supplier<LangPackFuncs> locale, Path asrPath, Mode asrMode) {
        return getFactory(locale, asrPath, asrMode, true);
    }

    /**
     * Returns a supplier of {@link SttRecognizer}.
     *
     * @param locale  a supplier of {@link LangPackFuncs}
     * @param asrPath {@link Path} native path of the models
     * @param asrMode The input {@link Mode}
     * @param useLegacyLangPackService true: update the LangPack through the LangPack resource manager before building
     *
     * @return a supplier of {@link SttRecognizer}
     */

    @Deprecated
    public static Supplier<SttRecognizer> getFactory(Supplier<LangPackFuncs> locale, Path asrPath, Mode asrMode, boolean useLegacyLangPackService) {
        return getFactory(locale, asrPath, asrMode, useLegacyLangPackService, false);
    }

    /**
     * Returns a supplier of {@link SttRecognizer}.
     *
     * @param locale  a supplier of {@link LangPackFuncs}
     * @param asrPath {@link Path} native path of the models
     * @param asrMode The input {@link Mode}
     * @param useLegacyLangPackService true: update the LangPack through the LangPack resource manager before building
     * @param saveAsrPcm true : save asr input voice file
     *
     * @return a supplier of {@link SttRecognizer}
     */
    @Deprecated
    public static Supplier<SttRecognizer> getFactory(Supplier<LangPackFuncs> locale, Path asrPath, Mode asrMode, boolean useLegacyLangPackService, boolean saveAsrPcm) {
        return getFactory(locale, asrPath, asrMode, useLegacyLangPackService, saveAsrPcm, "");
    }

    /**
     * Returns a supplier of {@link SttRecognizer}.
     *
     * @param locale  a supplier of {@link LangPackFuncs}
     * @param asrPath {@link Path} native path of the models
     * @param asrMode The input {@link Mode}
     * @param useLegacyLangPackService true: update the LangPack through the LangPack resource manager before building
     * @param saveAsrPcm true : save asr input voice file
     * @param coreModeExt The extra string for {@link Mode}
     *
     * @return a supplier of {@link SttRecognizer}
     */
    @Deprecated
    public static Supplier<SttRecognizer> getFactory(Supplier<LangPackFuncs> locale, Path asrPath, Mode asrMode, boolean useLegacyLangPackService, boolean saveAsrPcm, String coreModeExt) {
        return new OnDeviceSttRecognizerFactory(locale, asrPath, asrMode, useLegacyLangPackService, saveAsrPcm, coreModeExt);
    }

    /**
     * Creates a {@link RemoteOnDeviceSttRecognizer} with the specified {@link Locale}, {@link Mode}, {@link Bundle}.
     *
     * @param locale The locale of the speech to recognize.
     * @param mode The input {@link Mode}
     * @param conditions options for the remote recognizer
     * @return An instance of {@link SttRecognizer}
     */
    public static SttRecognizer createRemoteRecognizer(Locale locale, Mode mode, Bundle conditions) {
        return new RemoteOnDeviceSttRecognizer(locale, mode, conditions);
    }

    /**
     * Creates a {@link RemoteOnDeviceSttRecognizer}, using {@link Mode#FULL} when no mode is given
     * and a default bundle when no conditions are given.
     *
     * @param locale The locale of the speech to recognize.
     * @param mode The input {@link Mode}, may be null
     * @param conditions options for the remote recognizer, may be null
     *
     * @return An instance of {@link SttRecognizer}
     */
    public static SttRecognizer createRemoteRecognizerWithDefaults(Locale locale, Mode mode, Bundle conditions) {
        // A null mode falls back to Mode.FULL. A null bundle is replaced by one from the supplier,
        // created only when needed.
        return new RemoteOnDeviceSttRecognizer(locale,
                Optional.ofNullable(mode).orElse(Mode.FULL),
                Optional.ofNullable(conditions).orElseGet(new TrackSupplier(17)));
    }

    /**
     * Creates an instance of {@link SttRecognizer} with the specified {@link Locale}.
     * The method returns a null object pattern instance,
     * which is not supported in remote service, the result of this returned instance from start is an error response,
     *
     * @param locale a {@link Locale}
     * @return an instance of {@link ErrorOnDeviceSttRecognizer}
     */
    public static SttRecognizer createUnsupportedRemoteRecognizer(Locale locale) {
        // No model path or LangPack supplier exists for a remote-only failure, so both are passed
        // as null. Only the error code and message matter here.
        return new ErrorOnDeviceSttRecognizer(null,
                null,
                ErrorCode.NO_LANGUAGE_PACKAGE_FOUND,
                "REMOTE ASR NOT SUPPORTED, Locale : " + locale);
    }

    /**
     * Another Getter factory returns a supplier of {@link SttRecognizer}
     *
     * @param supplier a supplier of {@link LangPackFuncs}
     * @param asrModelPath {@link Path} native path of the models
     * @param asrMode {@link Mode} mode
     * @param useLegacyLangPackService {@link Boolean} true: update the LangPack through the LangPack resource manager before building
     * @param saveAsrPcm {@link Boolean} true : save asr sound to PCM file
     * @param coreModeExt {@link String} extras string for Core Mode
     *
     * @return a supplier of {@link SttRecognizer}
     */
    public static Supplier<SttRecognizer> getOnDeviceSttFactory(Supplier<LangPackFuncs> supplier,
                                                    Path asrModelPath,
                                                    Mode asrMode,
                                                    boolean useLegacyLangPackService,
                                                    boolean saveAsrPcm,
                                                    String coreModeExt) {
        return new OnDeviceSttRecognizerFactory(supplier, asrModelPath, asrMode, useLegacyLangPackService, saveAsrPcm, coreModeExt);
    }

    /**
     * A recognizer builder with error checks
     *
     * @param supplier a supplier of {@link LangPackFuncs}
     * @param asrModelPath {@link Path} native path of the models, ending with the language tag
     * @param asrMode {@link Mode} mode
     * @return {@link SttRecognizer} an instance of {@link SttRecognizer}
     */
    private OnDeviceSttRecognizer getOnDeviceSttRecognizer(Supplier<LangPackFuncs> supplier, Path asrModelPath, Mode asrMode, boolean useLegacyLangPackService, boolean saveAsrPcm, String coreModeExt) {

        final Context context = GlobalConstant.getContext();
        // The locale is taken from the last path segment. For example, "/models/asr/en-US" gives
        // "en-US". With no '/', lastIndexOf returns -1, so the whole string is used.
        final Locale locale = Locale.forLanguageTag(asrModelPath.toString().substring(asrModelPath.toString()
                .lastIndexOf('/')+1));
        OnDeviceSttResourceManager manager = new OnDeviceSttResourceManager(context, locale);
        // This stays -1 when no update runs, so the NO_LANGUAGE_PACKAGE_FOUND branch can only be
        // reached after an update.
        int status = -1;

        if (useLegacyLangPackService) {
            status = manager.update();
        }

        // Availability and target version are checked even when no update ran. Both must hold
        // before a real recognizer is built.
        if(manager.isAvailable() && manager.isTargetVersionValid()) {
            return new OnDeviceSttRecognizerBuilder()
                    .setAsrModelPath(asrModelPath)
                    .setLangpackSupplier(supplier)
                    .setMode(asrMode)
                    .setSavePcm(saveAsrPcm)
                    .setCoreModeExt(coreModeExt)
                    .build();
        } else if (status == -2) {
            // -2: no language pack was found by the update
            return new ErrorOnDeviceSttRecognizer(asrModelPath,
                    supplier,
                    ErrorCode.NO_LANGUAGE_PACKAGE_FOUND,
                    "No LangPack!!");
        } else {
            // Any other failure is reported as ErrorCode.INTERNAL with the generic "Internal
            // Error" message.
            return new ErrorOnDeviceSttRecognizer(asrModelPath, supplier);
        }
    }

    public static Supplier<SttRecognizer> getRemoteSttFactory(Context context, Locale locale, Mode mode, Bundle options) {
        // The remote LangPack lookup runs once, when the factory is created. Every later get()
        // keeps that outcome even if packages change afterwards.
        if(LangPackCommonsUtils.getResolveInfoListForRemoteLangPack(context, locale).isEmpty()) return () -> createUnsupportedRemoteRecognizer(locale);
        return () -> createRemoteRecognizerWithDefaults(locale, mode, options);
    }

    /**
     * A recognizer that does nothing and reports its error when started.
     */
    public static class ErrorOnDeviceSttRecognizer extends OnDeviceSttRecognizer {
        private static final String TAG = "ErrorOnDeviceSttRecognizer";
        private static final String ERROR_MESSAGE = "Internal Error";

        private final ErrorCode errorCode;
        private final String errorMessage;

        public ErrorOnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> supplier) {
            this(asrModelPath,
                    supplier,
                    ErrorCode.INTERNAL,
                    ERROR_MESSAGE);
        }

        public ErrorOnDeviceSttRecognizer(Path asrModelPath, Supplier<LangPackFuncs> supplier, final ErrorCode errorCode, final String errorMessage) {
            super(asrModelPath, supplier);

            this.errorCode = errorCode;
            this.errorMessage = errorMessage;

            AppLog.log(TAG, "constructor " + this);
        }

        @Override
        public long getRequestId() {
            // There is never a real request, so the id is always 0.
            return 0;
        }

        @Override
        public boolean isIdle() {
            // Always reports idle so callers never wait on it.
            return true;
        }

        @Override
        public ErrorCode getErrorCode() {
            return this.errorCode;
        }

        @Override
        public void init(Locale locale) {
            AppLog.log(TAG, "init:" + locale);
        }

        @Override
        public synchronized void active() {
            AppLog.log(TAG, "active");
        }

        @Override
        public void sendAsrData(short[] asrData) {
            AppLog.log(TAG, "sendAsrData");
        }

        @Override
        public void setVocabList(String type, List<String> vocabList) {
        }

        @Override
        public void cancel() {
            AppLog.log(TAG, "cancel");
        }

        @Override
        public void end() {
            AppLog.log(TAG, "end");
        }

        @Override
        public void release() {
            AppLog.log(TAG, "release");
            // Keeps the base class release behavior after logging.
            super.release();
        }

        @Override
        public void setOnErrorListener(Consumer<String> errorListener) {
            AppLog.log(TAG, "setOnErrorListener");
            // Kept only so that start() can deliver the error message.
            mErrorListener = errorListener;
        }

        @Override
        public void setFinalASRResponseListener(Consumer<SttResult> finalASRResponseListener) {
            // The result listener is dropped, so no final result is ever delivered.
            AppLog.log(TAG, "setFinalASRResponseListener");
        }

        @Override
        public void setStreamingASRResponseListener(Consumer<SttResult> streamingASRResponseListener) {
            // The streaming listener is dropped as well, so no partial result is ever delivered.
            AppLog.log(TAG, "setStreamingASRResponseListener");
        }

        @Override
        public void start() {
            AppLog.log(TAG, "start");
            // The error goes to the listener when one is set. Without a listener, an
            // ExceptionInInitializerError is thrown; it is an Error, so catch blocks for Exception
            // will not stop it.
            if (mErrorListener != null) {
                mErrorListener.accept(errorMessage);
            } else {
                throw new ExceptionInInitializerError(errorMessage);
            }
        }

        @Override
        public void onASRError(OnDeviceASRError onDeviceASRError) {
            AppLog.log(TAG, "onASRError:" + onDeviceASRError);
        }

        @Override
        public void onASRResponse(OnDeviceASRResponse onDeviceASRResponse) {
            AppLog.log(TAG, "onASRResponse:" + onDeviceASRResponse);
        }

        /**
         * Stays null until setOnErrorListener is called, which decides how start() reports the
         * error.
         */
        private Consumer<String> mErrorListener;
    }
}
