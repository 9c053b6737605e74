/*
 * Ties each conversation phase to the motion the indicator plays and to the string resource used
 * as its accessibility description. A view passes one of these objects to its indicator, which
 * takes the motion and resolves the string.
 */
package com.samsung.android.bixby.agent.mainui.common.conversationIndicator

import com.samsung.android.bixby.resources.StringResources

import com.samsung.android.bixby.agent.commonui.indicator.logo.IndicatorMotion

sealed class ConversationIndicatorState(
    val motion: IndicatorMotion,
    val contentDescriptionRes: Int
) {
    data object Listening : ConversationIndicatorState(
        IndicatorMotion.Pulsing,
        StringResources.conversation_indicator_listening
    )

    data object Processing : ConversationIndicatorState(
        IndicatorMotion.Spinning,
        StringResources.conversation_indicator_processing
    )

    data object Idle : ConversationIndicatorState(
        IndicatorMotion.Static,
        StringResources.conversation_indicator_standby
    )

    /**
     * Streaming passes its rms loudness into a Swelling motion and reuses the listening
     * description. Two Streaming values with the same rms compare equal.
     */
    data class Streaming(val rms: Float) : ConversationIndicatorState(
        IndicatorMotion.Swelling(rms),
        StringResources.conversation_indicator_listening
    )
}
