/*
 * Contract for extracting entities from text, with a selector for the classifier API to use.
 */
package com.samsung.android.bixby.agent.smartclip;

import android.content.Context;

import java.util.Set;

public interface TextProcessor {
    /**
     * Both implementations return (entity text, entity type) pairs, with an empty set for empty
     * text.
     */
    Set<kotlin.Pair<String, String>> extractEntities(Context context, String text);

    /**
     * Names the two classifier APIs that the two implementations use.
     */
    public enum ProcessorType {
        CLASSIFY_TEXT, // TextClassifier API
        TEXT_LINK // TextLink API.
    }
}
