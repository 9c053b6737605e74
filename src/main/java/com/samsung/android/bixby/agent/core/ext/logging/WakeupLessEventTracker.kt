/*
 * Defines the events a wakeup-less session can report, as a sealed set of types running from Start
 * to End.
 */
package com.samsung.android.bixby.agent.core.ext.logging

import wakeupless.Callback

interface WakeupLessEventTracker {

    sealed interface Event {

        data class Start(val sender: String, val languageTag: String) : Event

        data object CNluRequest : Event

        data object EmptyAsrResult : Event

        /**
         * Only the length of the text is kept, not the text itself.
         */
        data class PartialText(val textLength: Int) : Event

        data class FinalText(val textLength: Int) : Event

        data class Result(val success: Boolean) : Event

        data class End(val reason: Callback) : Event
    }
}
