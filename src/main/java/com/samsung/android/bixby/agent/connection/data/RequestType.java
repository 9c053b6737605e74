/*
 * Lists the kinds of request a request wrapper can carry, each rendered as its lower-case constant
 * name.
 */
package com.samsung.android.bixby.agent.connection.data;

/*
    Types of requests; toString() gives the lower-case name.
 */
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
    DUMMY;

    @Override
    public String toString() {
        // Uses the default locale; for example AUTO_COMPLETE becomes "auto_complete", with the
        // underscore kept.
        return name().toLowerCase();
    }
}
