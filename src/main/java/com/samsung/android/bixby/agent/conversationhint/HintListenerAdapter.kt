package com.samsung.android.bixby.agent.conversationhint

import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint

/**
 * Carries the listener that ConversationHintSuggestion calls on the main thread with the hints
 * chosen for a request.
 */
class HintListenerAdapter(val hintListener: HintListener) {
    fun interface HintListener {
        fun onHintsReady(hints: List<Hint>)
    }
}
