/*
 * Wraps an existing SttResult together with an extra Bundle and answers the result getters by
 * forwarding to the wrapped result. Only getExtras adds anything, by merging the extra Bundle into
 * the wrapped result's extras. linkAudioReader forwards the reader only when the wrapped result
 * can be linked.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import com.samsung.phoebus.recognizer.AsrResult;
import com.samsung.phoebus.recognizer.LinkableSttResult;
import com.samsung.phoebus.recognizer.SttResult;

import android.os.Bundle;

import com.samsung.phoebus.audio.AudioReader;

import java.util.List;

public class SttDataExt implements AsrResult, LinkableSttResult {
    private final SttResult sttData;
    private final Bundle bundle;

    public SttDataExt(SttResult dataRef, Bundle bundle) {
        this.sttData = dataRef;
        this.bundle = bundle;
    }

    /**
     * Passes 30 to the two-argument getDebugText; toString does not use it and prints the wrapped
     * result through its own toString.
     */
    public String getDebugText(String text) {
        return getDebugText(text, 30);
    }

    @Override
    public String getAsrRawText() {
        return sttData.getAsrRawText();
    }

    @Override
    public String getExtHypothesis() {
        return sttData.getExtHypothesis();
    }

    /**
     * Copies every entry of the extra Bundle into the Bundle returned by the wrapped result and
     * returns that same object, so the wrapped result's extras change too; an AsrData, for
     * instance, hands back its own extraData. Values from the extra Bundle overwrite any keys
     * already present, and each call repeats the copy.
     */
    @Override
    public Bundle getExtras() {
        Bundle dataExtras = sttData.getExtras();
        dataExtras.putAll(bundle);
        return dataExtras;
    }

    @Override
    public List<String> getImmutableSentences() {
        return sttData.getImmutableSentences();
    }

    @Override
    public String getJsonResult() {
        return sttData.getJsonResult();
    }

    @Override
    public int getLatency() {
        return sttData.getLatency();
    }

    @Override
    public String getMetadata() {
        return sttData.getMetadata();
    }

    @Override
    public List<String> getMutableSentences() {
        return sttData.getMutableSentences();
    }

    @Override
    public String getPlmHit() {
        return sttData.getPlmHit();
    }

    @Override
    public String getPlmSync() {
        return sttData.getPlmSync();
    }

    @Override
    public String getRawText() {
        return sttData.getRawText();
    }

    @Override
    public Bundle getResourceVersion() {
        return sttData.getResourceVersion();
    }

    @Override
    public double getScore() { return sttData.getScore(); }

    @Override
    public String getText() {
        return sttData.getText();
    }

    @Override
    public String getTimingInfo() {
        return sttData.getTimingInfo();
    }

    @Override
    public List<Integer> getTimingInfos() {
        return sttData.getTimingInfos();
    }

    @Override
    public boolean hasSlot() {
        return sttData.hasSlot();
    }

    @Override
    public boolean isClmLoaded() {
        return sttData.isClmLoaded();
    }

    @Override
    public boolean isInvalidWakeup() {
        return sttData.isInvalidWakeup();
    }

    @Override
    public boolean isLast() {
        return sttData.isLast();
    }

    @Override
    public boolean isPlmLoaded() {
        return sttData.isPlmLoaded();
    }

    @Override
    public boolean isRejected() {
        return sttData.isRejected();
    }

    @Override
    public boolean isReliable() {
        return sttData.isReliable();
    }

    /**
     * If the wrapped result is not a LinkableSttResult, the reader is dropped and timing info
     * stays as the wrapped result reports it. If it is, as with an AsrData, its getTimingInfo then
     * offsets entries by the reader's position.
     */
    @Override
    public void linkAudioReader(AudioReader reader) {
        if (sttData instanceof LinkableSttResult) {
            ((LinkableSttResult) sttData).linkAudioReader(reader);
        }
    }

    @Override
    public String toString() {
        return "SttDataExt{" +
                "sttData=" + sttData +
                ", bundle=" + bundle +
                '}';
    }
}
