/*
 * A deprecated SttRecognizer that forwards lifecycle and audio calls to an inner recognizer, which
 * is either supplied or built from a model path and language pack supplier. The caller's final and
 * streaming listeners are stored here, and the inner recognizer instead gets ResponseListener
 * objects that wrap this instance. The static dispatch methods hand an SttResult's text to those
 * stored listeners. The error listener is passed straight through. Some methods return fixed
 * values and do no work: getErrorCode gives NOT_SET, getRequestId gives 0 and setCensorFilter
 * gives false.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import com.samsung.phoebus.utils.AppLog;
import sttcore.ErrorCode;
import sttcore.ErrorMessage;
import sttcore.SttRecognizer;
import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.data.SttConfiguration;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

@Deprecated
public class OnDeviceStt implements SttRecognizer {
    private static final String TAG = "OnDeviceStt";
    /**
     * Receives every recognition call; fixed at construction.
     */
    private final SttRecognizer mOnDeviceSttRecognizer;
    /**
     * The listener fields stay null until their setters run; the notify methods skip a null
     * listener.
     */
    private Consumer<String> mFinalListener;
    private Consumer<String> mPartialListener;
    private Consumer<String> mErrorListener;

    /**
     * Only the model path and supplier are set, so the builder's defaults apply: Mode.NONE, no PCM
     * saving, a sample rate of 16000, an empty Bundle and an empty core mode extension.
     */
    public OnDeviceStt(Path asrModelPath, Supplier<LangPackFuncs> langpackSupplier) {
        this(new OnDeviceSttRecognizerBuilder()
                .setAsrModelPath(asrModelPath)
                .setLangpackSupplier(langpackSupplier)
                .build());
    }

    public OnDeviceStt(SttRecognizer sttRecognizer) {
        mOnDeviceSttRecognizer = sttRecognizer;
        AppLog.debug(TAG, "cons @" + hashCode());
    }

    @Override
    public void active() {
        // No operation.
    }

    @Override
    public void cancel() {
        mOnDeviceSttRecognizer.cancel();
    }

    /**
     * Takes a raw Consumer and passes it the result's text, with no null check on the result.
     */
    public static void deliverFinalText(SttResult text, Consumer emulatorTarget) {
        emulatorTarget.accept(text.getText());
    }

    public static void deliverPartialText(SttResult result, Consumer emulatorTarget) {
        emulatorTarget.accept(result.getText());
    }

    @Override
    public void end() {
        mOnDeviceSttRecognizer.end();
    }

    @Override
    public ErrorCode getErrorCode() {
        return ErrorCode.NOT_SET;
    }

    /**
     * Always wraps NOT_SET, because getErrorCode never returns anything else.
     */
    public ErrorMessage getErrorMessage() {
        return new ErrorMessage(getErrorCode());
    }

    public long getRequestId() {
        return 0;
    }

    @Override
    public Locale getLocale() {
        return mOnDeviceSttRecognizer.getLocale();
    }

    @Override
    public void init(Locale locale) {
        AppLog.debug(TAG, "init  @" + hashCode() + " : " + locale);
        mOnDeviceSttRecognizer.init(locale);
    }

    @Override
    public void release() {
        AppLog.debug(TAG, "release  @" + hashCode());
        mOnDeviceSttRecognizer.release();
    }

    @Override
    public boolean isIdle() {
        return mOnDeviceSttRecognizer.isIdle();
    }

    /**
     * Static entry points that reach the private notify methods; if no listener has been set, the
     * result is dropped.
     */
    public static void dispatchFinalResult(OnDeviceStt target, SttResult text) {
        target.notifyFinalListener(text);
    }

    public static void dispatchPartialResult(OnDeviceStt target, SttResult text) {
        target.notifyPartialListener(text);
    }

    /**
     * Returns the reader unchanged and does not hand it to the inner recognizer.
     */
    public AudioReader attachAudioReader(AudioReader reader) {
        return reader;
    }

    @Override
    public void sendAsrData(short[] audioBuffer) {
        mOnDeviceSttRecognizer.sendAsrData(audioBuffer);
    }

    public boolean setCensorFilter(boolean bFilter) {
        return false;
    }

    @Override
    public void setFinalASRResponseListener(Consumer<String> listener) {
        mFinalListener = listener;
        // The inner recognizer gets a ResponseListener around this object, built with 0 here and 1
        // for streaming, not the caller's listener. Calling the setter again replaces the stored
        // listener and registers a new wrapper.
        mOnDeviceSttRecognizer.setFinalASRResponseListener(new ResponseListener(this, 0));
    }

    @Override
    public void setOnErrorListener(Consumer<String> listener) {
        mErrorListener = listener;
        // Unlike the other two listeners, this one is passed on unwrapped.
        mOnDeviceSttRecognizer.setOnErrorListener(listener);
    }

    @Override
    public void setStreamingASRResponseListener(Consumer<String> listener) {
        mPartialListener = listener;
        mOnDeviceSttRecognizer.setStreamingASRResponseListener(new ResponseListener(this, 1));
    }

    public void setVocabList(String listName, List vocabs) {
        // Nothing called.
    }

    @Override
    public void start(SttConfiguration configuration, Supplier<Map<String, Set<String>>> reqParamsSupplier) {
        mOnDeviceSttRecognizer.start(configuration, reqParamsSupplier);
    }

    @Override
    public void start() {
        AppLog.debug(TAG, "start @" + hashCode());
        mOnDeviceSttRecognizer.start();
    }

    private void notifyFinalListener(SttResult text) {
        // The text is passed exactly as SttResult.getText returns it.
        Optional.ofNullable(mFinalListener).ifPresent(c -> c.accept(text.getText()));
    }

    private void notifyPartialListener(SttResult text) {
        Optional.ofNullable(mPartialListener).ifPresent(c -> c.accept(text.getText()));
    }
}
