/*
 * Declares query keys sorted by how they are answered. BooleanQuery objects name yes/no states.
 * CustomQuery<T> and AsyncCustomQuery<T> carry their result type T.
 */
package com.samsung.android.bixby.agent.core.sdk

import android.location.Location
import com.samsung.android.bixby.agent.core.sdk.interactiveuserguide.StepRule

sealed interface IQuery {
    sealed interface BooleanQuery
    data object RecordingStarted : BooleanQuery
    data object Initialized : BooleanQuery
    data object ConversationProcessing : BooleanQuery
    data object HandsFreeMode : BooleanQuery
    data object DrivingMode : BooleanQuery
    data object ContinuousConversationStarted : BooleanQuery

    /**
     * T is the answer's type; for example, CurrentRequestId answers with a Long.
     */
    sealed interface CustomQuery<T>
    data object CurrentRequestId : CustomQuery<Long>
    data class StepRuleQuery(val packageName: String, val ruleId: String) : CustomQuery<StepRule>

    sealed interface AsyncCustomQuery<T>
    /**
     * This is an async query whose Location result may be null.
     */
    data class FreshLocationQuery(val timeoutInSec: Int) : AsyncCustomQuery<Location?>
    /**
     * This query is a synchronous CustomQuery, unlike FreshLocationQuery.
     */
    data object LastKnownLocationQuery : CustomQuery<Location?>
}
