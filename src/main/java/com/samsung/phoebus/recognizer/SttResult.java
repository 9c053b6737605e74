package com.samsung.phoebus.recognizer;

import android.os.Bundle;

import com.samsung.phoebus.utils.Logger2;

import java.util.Collections;
import java.util.List;

/**
 * One speech-to-text result of a recognizer: the recognized text with its raw and JSON forms,
 * scores, timing and the state of the language models that produced it.
 */
public interface SttResult {
    String getText();

    String getRawText();

    String getAsrRawText();

    String getJsonResult();

    String getExtHypothesis();

    String getMetadata();

    String getTimingInfo();

    /** Word timings as numbers; results that keep them only as text give none. */
    default List<Integer> getTimingInfos() {
        return Collections.emptyList();
    }

    List<String> getImmutableSentences();

    List<String> getMutableSentences();

    Bundle getExtras();

    Bundle getResourceVersion();

    String getPlmHit();

    String getPlmSync();

    double getScore();

    int getLatency();

    boolean hasSlot();

    boolean isClmLoaded();

    boolean isPlmLoaded();

    boolean isInvalidWakeup();

    boolean isLast();

    boolean isRejected();

    boolean isReliable();

    /**
     * Text for logs: the whole text in debug builds (up to maxLength characters), otherwise only
     * its length, since recognized speech is private.
     */
    default String getDebugText(String text, int maxLength) {
        if (text == null) {
            return "null";
        }
        if (!Logger2.DEBUG) {
            return "<" + text.length() + " chars>";
        }
        return text.length() <= maxLength ? text : text.substring(0, maxLength) + "...";
    }
}
