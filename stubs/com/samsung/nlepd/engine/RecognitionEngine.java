// Stand-in for the maker's NL end-point (AEPD) engine, which no registry serves: only the members
// this app calls. It runs the NL-EPD library of this tree through AepdBackend.
package com.samsung.nlepd.engine;

import android.os.Bundle;

import java.io.File;
import java.util.EnumSet;

/**
 * Predicts from the recognized text whether the speaker has finished. The last prediction counts
 * as an end point only when its state is one of the accepted ones.
 */
public class RecognitionEngine {
    public static final String KEY_RESULT = "eAEPD_result";

    public enum EngineType {
        ONDEVICE,
        CLOUD
    }

    public enum ResultState {
        COMPLETE,
        REJECT,
        INCOMPLETE
    }

    private final AepdBackend backend;
    private final EnumSet<ResultState> acceptedStates;
    private final Bundle config = new Bundle();
    private final Bundle state = new Bundle();
    private ResultState lastState = ResultState.INCOMPLETE;

    public RecognitionEngine(AepdBackend backend, String languageTag, File resourceFolder,
            EngineType type, EnumSet<ResultState> acceptedStates) {
        this.backend = backend;
        this.acceptedStates = acceptedStates;
        backend.init(languageTag, resourceFolder, type);
    }

    public void setConfig(Bundle config) {
        this.config.putAll(config);
    }

    public void setState(Bundle state) {
        this.state.putAll(state);
    }

    public void process(String text) {
        lastState = backend.predict(text);
    }

    public Bundle getResult() {
        Bundle result = new Bundle();
        result.putString(KEY_RESULT, lastState.name());
        return result;
    }

    /** The last prediction as an end point (EPD) when it is complete and accepted; otherwise the given code stands. */
    public EpdResult evaluate(int code) {
        boolean endPoint = lastState == ResultState.COMPLETE && acceptedStates.contains(lastState);
        return new EpdResult(endPoint ? EpdResult.Type.EPD : EpdResult.Type.NONE, code);
    }

    public void release() {
        backend.release();
    }
}
