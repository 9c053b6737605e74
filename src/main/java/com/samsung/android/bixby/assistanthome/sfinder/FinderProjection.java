package com.samsung.android.bixby.assistanthome.sfinder;

/**
 * Cursor columns returned to SFinder.
 */
class FinderProjection {
    /**
     * FinderProvider fills each row by position, so this order must match its values.
     */
    static final String[] COLUMNS = new String[] {
            "suggest_intent_data",          // utteranceId
            "suggest_text_1",               // utterance text of utteranceId
            "suggest_group",                // group label
            "suggest_intent_extra_data"     // package name
    };
}
