/*
 * Defines the events an MDW/UCC tracker can record, as a sealed hierarchy so a `when` over Event
 * can cover every case. Most events only carry the values they log. Several override toString to
 * give a fixed log message in place of the generated data-class text.
 */
package com.samsung.android.bixby.agent.core.ext.logging

interface MdwUccEventTracker {

    sealed interface Event {

        data class VisualFeedbackControl(val isEnabled: Boolean) : Event

        data object VisualFeedbackDisabledRejection : Event {
            override fun toString() = "visualFeedback is not enabled. MDW OnDevice RejectionCase"
        }

        data object NotFirstRankRejection : Event {
            override fun toString() = "It is not first rank. MDW OnDevice RejectionCase"
        }

        /**
         * This is a plain class, so two items with equal rank, label and validity are not equal;
         * toString prints, for example, "[1], hey, true".
         */
        class SignalRankItem(val rank: Int, val label: String, val isValid: Boolean) : Event {
            override fun toString() = "[$rank], $label, $isValid"
        }

        data object SignalRankResult : Event

        data class InUseState(val isInUseState: Boolean) : Event

        data object EmptyAsrError : Event

        data object ResultView : Event

        /**
         * This is not a data class, so equality is by identity.
         */
        class NotInUseState(val isAiHotKey: Boolean) : Event {
            override fun toString() = "device is not InUse State. do not show UI. isAiHotKey=$isAiHotKey"
        }

        /**
         * This has no fields and no equals override, so each instance differs from every other;
         * match it by type.
         */
        class TonePlayMode : Event {
            override fun toString() = "TonePlayMode"
        }

        data class Wakeup(
            val mdwState: Int,
            val isUccSupported: Boolean,
            val aomWakeup: Boolean
        ) : Event {
            // Hash and text list isUccSupported first, not in constructor order.
            override fun hashCode(): Int {
                // The generated equals still compares all three fields, so it agrees with this
                // hash built from the same three values.
                var result = isUccSupported.hashCode()
                result = result * 31 + mdwState.hashCode()
                return result * 31 + aomWakeup.hashCode()
            }

            override fun toString() =
                "Wakeup(isUccSupported=$isUccSupported, mdwState=$mdwState, aomWakeup=$aomWakeup)"
        }

        /**
         * Like NotInUseState, this compares by identity.
         */
        class CompetitionLose(val winnerType: Int) : Event {
            override fun toString() = "hide bixby by LOSER_MDW_COMPETITION: winnerType=$winnerType"
        }

        data class NotSelectedAsMdwExecutor(val message: String) : Event {
            override fun toString() = "device is not selected as mdw executor. message=$message"
        }
    }
}
