/*
 * Lists wake-up event states and converts a contract text value to one; matching is exact and
 * case-sensitive, so text such as "wakeup" yields UNKNOWN.
 */
package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

enum class WakeupEventState(internal val contractValue: String) {
    WAKEUP("WAKEUP"),
    NONE("NONE"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromString(eventName: String): WakeupEventState =
            try {
                values().first { it.contractValue == eventName }
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            } catch (e: NoSuchElementException) {
                UNKNOWN
            }
    }
}
