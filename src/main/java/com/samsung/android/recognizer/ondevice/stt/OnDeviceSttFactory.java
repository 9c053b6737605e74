package com.samsung.android.recognizer.ondevice.stt;

import speech.SttRecognizer;
import speech.SttRecognizerWrapper;

import accessors.IndexedGetter;

import com.samsung.android.recognizer.ondevice.stt.func.LangPackFuncs;

import java.nio.file.Path;
import java.util.function.Supplier;

/**
 * An entry point for creating OnDevice {@link Supplier SttRecognizer Factory}
 */
public class OnDeviceSttFactory {

    /**
     * The default factory style.
     * Disables saving input voice file
     *
     * @param locale {@link Supplier} of {@link LangPackFuncs}
     * @param asrPath {@link Path} to ASR file path
     * @return {@link Supplier} of {@link SttRecognizer}
     */
    public static Supplier<SttRecognizer> getFactory(Supplier<LangPackFuncs> locale, Path asrPath) {
        return getFactory(locale, asrPath, false);
    }

    /**
     * A dictation factory style for enabling saving input voice file
     *
     * @param locale {@link Supplier} of {@link LangPackFuncs}
     * @param asrPath {@link Path} to ASR file path
     * @param saveAsrPcm true: save asr input voice file
     * @return {@link Supplier} of {@link SttRecognizer}
     */
    public static Supplier<SttRecognizer> getFactory(Supplier<LangPackFuncs> locale, Path asrPath, boolean saveAsrPcm) {
        // This overload always uses dictation mode and always asks the legacy LangPack service to
        // update first. Only the PCM-saving flag comes from the caller.
        Supplier<SttRecognizer> factory = OnDeviceSttRecognizerFactory.getFactory(locale, asrPath, Mode.DICTATION, true, saveAsrPcm);
        // Each get() on the returned supplier takes a fresh recognizer from the pooled factory and
        // wraps it.
        return () -> wrapRecognizer(factory);
    }

    /**
     * Wraps a recognizer taken from the given factory.
     */
    public static SttRecognizer wrapRecognizer(Supplier<SttRecognizer> recognizerFactory) {
        // Calls the factory exactly once per wrap, so every wrapper owns a distinct recognizer
        // instance.
        return new SttRecognizerWrapper(recognizerFactory.get(), new IndexedGetter(17));
    }

}
