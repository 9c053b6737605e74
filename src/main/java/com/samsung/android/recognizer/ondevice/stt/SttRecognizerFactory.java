/*
 * Builds suppliers of speech recognizers for a locale. When a matching remote language pack
 * resolves, the supplier gives a remote recognizer; otherwise it gives a recognizer that only
 * reports an error. The resolve check runs once, when getRemoteSttFactory is called, and each
 * get() on the supplier creates a new recognizer. The error recognizer ignores audio and all
 * listeners except the error listener, which start() calls with the stored message.
 */
package com.samsung.android.recognizer.ondevice.stt;

import Gm.ErrorCode;
import Gm.ErrorMessage;
import Gm.SttRecognizer;
import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.utils.AppLog;
import com.samsung.phoebus.utils.Logger2;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.recognizer.ondevice.stt.func.RemoteOnDeviceSttRecognizer;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackCommonsUtils;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class SttRecognizerFactory {

    private static final String TAG = "OnDeviceSttRecognizerFactory";

    /**
     * To getRemoteSttFactory.
     */
    public static Supplier<SttRecognizer> getRemoteSttFactory(Context context, Locale locale,
            Mode mode, Bundle recognizerOptions) {

        // The check is made here rather than inside the lambdas, so a supplier that has already
        // been returned does not see a pack installed later.
        if (LangPackCommonsUtils.getResolveInfoListForRemoteLangPack(context, locale).isEmpty()) {
            return () -> unsupportedRecognizer(locale);
        }
        return () -> remoteRecognizer(locale, mode, recognizerOptions);
    }

    private static SttRecognizer unsupportedRecognizer(Locale locale) {
        return new ErrorOnDeviceSttRecognizer(ErrorCode.NO_LANGUAGE_PACKAGE_FOUND,
                "REMOTE ASR NOT SUPPORTED, Locale : " + locale);
    }

    private static SttRecognizer remoteRecognizer(Locale locale, Mode mode,
            Bundle recognizerOptions) {
        // A null mode falls back to Mode.FULL and null options to an empty Bundle, so the remote
        // recognizer always receives non-null arguments.
        return new RemoteOnDeviceSttRecognizer(locale, Optional.ofNullable(mode).orElse(Mode.FULL),
                Optional.ofNullable(recognizerOptions).orElseGet(Bundle::new));
    }

    /**
     * Returned when no remote pack exists; it carries the error code and message given at
     * construction.
     */
    public static class ErrorOnDeviceSttRecognizer implements SttRecognizer {

        private final ErrorCode sttErrorCode;
        private final String errorMessage;

        /**
         * Set through setOnErrorListener; start() requires it to be set first.
         */
        private Consumer<String> mErrorListener;

        /**
         * Creates an instance of {@link ErrorOnDeviceSttRecognizer}.
         */
        public ErrorOnDeviceSttRecognizer(ErrorCode sttErrorCode, String errorMessage) {
            this.sttErrorCode = sttErrorCode;
            this.errorMessage = errorMessage;
            AppLog.info(TAG, "error " + errorMessage + ", " + sttErrorCode);
        }

        @Override
        public void setFinalASRResponseListener(Consumer<SttResult> callback) {

        }

        @Override
        public void setStreamingASRResponseListener(Consumer<SttResult> streamingASRListener) {

        }

        @Override
        public void start() {
            Logger2.log(3, "ISttRecognizer", "This method is not implemented.");
            // Delegates with a null configuration and supplier, which the two-argument start never
            // reads.
            start(null, null);
        }

        @Override
        public void start(SttConfiguration configuration,
                Supplier<Map<String, Set<String>>> appContextDeferred) {
            AppLog.info(TAG, "start");

            // Calling start before setOnErrorListener throws ExceptionInInitializerError carrying
            // the message instead of passing the message to a listener.
            if (mErrorListener == null) {
                throw new ExceptionInInitializerError(errorMessage);
            }

            mErrorListener.accept(errorMessage);
        }

        @Override
        public void init(Locale locale) {

        }

        @Override
        public boolean isIdle() {
            // Always reports idle, since it never processes audio.
            return true;
        }

        @Override
        public void active() {

        }

        @Override
        public void sendAsrData(short[] audioData) {

        }

        @Override
        public void cancel() {

        }

        @Override
        public void setOnErrorListener(Consumer<String> consumer) {
            this.mErrorListener = consumer;
        }

        @Override
        public void end() {

        }

        @Override
        public void release() {

        }

        @Override
        public Locale getLocale() {
            // Returns null, because this class never stores the locale passed to the factory.
            return null;
        }

        @Override
        public ErrorCode getErrorCode() {
            return sttErrorCode;
        }

        public void setVocabList(String s, List list) {

        }

        public boolean setCensorFilter(boolean enable) {
            return false;
        }

        public AudioReader attachAudioReader(AudioReader reader) {
            // Returns the reader unchanged without attaching it.
            return reader;
        }

        public long getRequestId() {
            return 0L;
        }

        public Gm.ErrorMessage getErrorMessage() {
            // Creates a new ErrorMessage from the stored code on each call.
            return new ErrorMessage(getErrorCode());
        }
    }
}
