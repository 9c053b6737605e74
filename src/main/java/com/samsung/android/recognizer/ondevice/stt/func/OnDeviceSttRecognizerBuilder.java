/*
 * Collects settings for an OnDeviceSttRecognizer through chained setters and creates the
 * recognizer in build. Any value left unset keeps the default given in its field. The skip-partial
 * flag is not a constructor argument; it is applied after construction by calling
 * skipPartialProcessing.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.os.Bundle;

import com.samsung.android.recognizer.ondevice.stt.Mode;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;

import java.nio.file.Path;
import java.util.function.Supplier;

public class OnDeviceSttRecognizerBuilder {

    /**
     * Has no default, so it stays null unless set and is passed on as is, as is asrModelPath.
     */
    private Supplier<LangPackFuncs> langpackSupplier;
    private Path asrModelPath;
    private Mode requestedMode = Mode.NONE;
    private boolean savePcm = false;
    private String coreModeExt = "";
    /**
     * Default sample rate used when setOriginSampleRate is not called.
     */
    private int origSamplerate = 16000;
    private Bundle bundle = Bundle.EMPTY;

    private boolean skipPartialProcessing = false;

    /**
     * Each call creates a new recognizer from the current field values, so the builder can be
     * reused, and later setter calls affect only later builds.
     */
    public OnDeviceSttRecognizer build() {
        OnDeviceSttRecognizer recognizer = new OnDeviceSttRecognizer(asrModelPath, langpackSupplier, requestedMode, savePcm, origSamplerate, bundle, coreModeExt);

        // Called only when the flag is true; false leaves the recognizer as the constructor made
        // it.
        if (skipPartialProcessing) {
            recognizer.skipPartialProcessing();
        }

        return recognizer;
    }

    public OnDeviceSttRecognizerBuilder setRawConfig(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    @Deprecated
    public OnDeviceSttRecognizerBuilder setAsrCoreMode(ASRCoreMode asrCoreMode) {
        this.requestedMode = OnDeviceSttUtils.convertFromLegacyMode(asrCoreMode);
        return this;
    }

    public OnDeviceSttRecognizerBuilder setMode(Mode mode) {
        this.requestedMode = mode;
        return this;
    }

    public OnDeviceSttRecognizerBuilder setCoreModeExt(String coreModeExt) {
        this.coreModeExt = coreModeExt;
        return this;
    }

    public OnDeviceSttRecognizerBuilder setLangpackSupplier(Supplier<LangPackFuncs> langpackSupplier) {
        this.langpackSupplier = langpackSupplier;
        return this;
    }

    public OnDeviceSttRecognizerBuilder setSkipPartialProcessing(boolean skipPartialProcessing) {
        this.skipPartialProcessing = skipPartialProcessing;
        return this;
    }

    public OnDeviceSttRecognizerBuilder setOriginSampleRate(int origSamplerate) {
        this.origSamplerate = origSamplerate;
        return this;
    }

    public OnDeviceSttRecognizerBuilder setSavePcm(boolean savePcm) {
        this.savePcm = savePcm;
        return this;
    }

    public OnDeviceSttRecognizerBuilder setAsrModelPath(Path asrModelPath) {
        this.asrModelPath = asrModelPath;
        return this;
    }
}
