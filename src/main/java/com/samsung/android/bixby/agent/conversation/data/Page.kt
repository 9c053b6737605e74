/*
 * Closed set of page states; only Result carries data, a flag saying whether it was restored.
 */
package com.samsung.android.bixby.agent.conversation.data

sealed class Page {
    data object Loading : Page()
    data object Conversation : Page()
    data object Error : Page()

    data class Result constructor(
        val isRestored: Boolean
    ) : Page()

    data object Empty : Page()
}
