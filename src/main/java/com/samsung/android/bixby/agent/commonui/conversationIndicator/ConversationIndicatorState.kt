/*
 * Models the conversation indicator's states as a sealed hierarchy, and each state carries the
 * string resource for its label. resolveText turns that id into text, returning an empty string
 * for the -1 marker that None and DotPrepare use.
 */
package com.samsung.android.bixby.agent.commonui.conversationIndicator

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag

import resources.Strings

import android.content.Context

import com.samsung.android.bixby.agent.common.util.ContextUtils

sealed class ConversationIndicatorState(val stringResId: Int) {

    data object None : ConversationIndicatorState(-1)
    data object Idle : ConversationIndicatorState(Strings.conversation_indicator_standby)
    data object Listening : ConversationIndicatorState(Strings.conversation_indicator_listening)

    /** 음성 입력 중의 RMS 값을 담는 상태. */
    data class Streaming(val rms: Float) : ConversationIndicatorState(Strings.conversation_indicator_listening)

    data object Processing : ConversationIndicatorState(Strings.conversation_indicator_processing)

    /**
     * Reuses the standby text, so ResultSpeaking and Idle resolve to the same label.
     */
    data object ResultSpeaking : ConversationIndicatorState(Strings.conversation_indicator_standby)

    data object DotPrepare : ConversationIndicatorState(-1)

    // stringResId가 -1이면 표시할 문구가 없다
    fun resolveText(context: Context): String {
        return if (stringResId == -1) ""
        else if (FeatureFlag.SYSTEM_LANGUAGE_BIXBY_UI.isEnabled())
            ContextUtils.getLocalizedContext(context).resources.getString(stringResId)
        else context.getString(stringResId)
    }
}
