/*
 * Kinds of request the agent sends, with a lowercase text form.
 */
package com.samsung.android.bixby.agent.request2;

public enum RequestType {

    INTENT,
    DETAILS,

    LAYOUT,
    DECISION,
    AUTO_COMPLETE,

    APP_CONTEXT,
    DEFERRED_META,
    FUNCTION_RESPONSE,
    ABORT_CAPSULE_EXECUTION,
    SPEECH_END,
    BACKGROUND,

    APP_LIST,
    ATTACH_EXECUTION,

    NATURAL_LANGUAGE,
    DUMMY,
    DUMMY_FOR_OFFLINE_COMMAND;

    @Override
    public String toString() {
        // Uses the default locale, so INTENT gives "intent" and APP_LIST gives "app_list".
        return name().toLowerCase();
    }
}
