package com.samsung.android.rubin.sdk.module.inferenceengine.sleep.model

import java.util.NoSuchElementException

/**
 * contractValue is the string matched against bundle data, so changing it breaks mapping for that
 * state.
 */
enum class SleepTimeEventState(internal val contractValue: String) {
    BEFORE_BEDTIME("BEFORE_BEDTIME"),
    PROBABLY_ASLEEP("PROBABLY_ASLEEP"),
    BEFORE_WAKEUP_TIME("BEFORE_WAKEUP_TIME"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Converts string value to SleepTimeEventState.
         * Default value is SleepTimeEventState.UNKNOWN.
         *
         * @param eventName the contract value to look up
         */
        fun fromString(
            eventName: String
        ): SleepTimeEventState =
            try {
                // first throws NoSuchElementException when nothing matches, so unknown or empty
                // names yield UNKNOWN.
                values().first { it.contractValue == eventName }
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            } catch (e: NoSuchElementException) {
                UNKNOWN
            }
    }
}
