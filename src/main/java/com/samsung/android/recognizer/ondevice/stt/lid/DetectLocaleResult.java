/*
 * Wraps a detected locale as a speech result that carries no recognized text. Its text getters
 * return null or empty values, the score is 0, the latency is -1, and every flag except isLast is
 * false. The locale is exposed only through getExtras, under two keys.
 */
package com.samsung.android.recognizer.ondevice.stt.lid;

import com.samsung.phoebus.recognizer.SttResult;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

class DetectLocaleResult implements SttResult {
    private final Locale locale;
    private final boolean isLast;

    /**
     * Defaults isLast to false.
     */
    public DetectLocaleResult(Locale detectLocale) {
        this(detectLocale, false);
    }

    public DetectLocaleResult(Locale detectLocale, boolean isLast) {
        locale = detectLocale;
        this.isLast = isLast;
    }

    /**
     * Delegates to a two-argument getDebugText with a fixed second argument of 30; that overload
     * is not declared in this class.
     */
    public String getDebugText(String finalText) {
        return getDebugText(finalText, 30);
    }

    @Override
    public String getAsrRawText() {
        return null;
    }

    @Override
    public String getExtHypothesis() {
        return "";
    }

    @Override
    public Bundle getExtras() {
        final Bundle bundle = new Bundle();
        // Both keys map to the same Locale. RemoteLIDClient.DetectLocaleBundle.from builds the
        // same pair but nests it under "extra" rather than putting it at the top level.
        bundle.putSerializable("detectLocale", locale);
        bundle.putSerializable("ext_locale_changed", locale);
        return bundle;
    }

    @Override
    public List getImmutableSentences() {
        return Collections.emptyList();
    }

    @Override
    public String getJsonResult() {
        return "";
    }

    @Override
    public int getLatency() {
        return -1;
    }

    @Override
    public String getMetadata() {
        return "";
    }

    @Override
    public List getMutableSentences() {
        return Collections.emptyList();
    }

    @Override
    public String getPlmHit() {
        return "";
    }

    @Override
    public String getPlmSync() {
        return "";
    }

    @Override
    public String getRawText() {
        return null;
    }

    @Override
    public Bundle getResourceVersion() {
        // Returns a new empty Bundle on each call, so callers never share one instance.
        return new Bundle();
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public String getTimingInfo() {
        return null;
    }

    @Override
    public List<Integer> getTimingInfos() {
        return Collections.emptyList();
    }

    @Override
    public boolean hasSlot() {
        return false;
    }

    @Override
    public boolean isClmLoaded() {
        return false;
    }

    @Override
    public boolean isInvalidWakeup() {
        return false;
    }

    @Override
    public boolean isLast() {
        // isLast is the only getter whose value is set at construction; the two-argument
        // constructor is the only way to make it true.
        return isLast;
    }

    @Override
    public boolean isPlmLoaded() {
        return false;
    }

    @Override
    public boolean isRejected() {
        return false;
    }

    @Override
    public boolean isReliable() {
        return false;
    }
}
