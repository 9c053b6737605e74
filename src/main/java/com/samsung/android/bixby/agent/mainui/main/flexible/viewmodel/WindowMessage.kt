/*
 * Defines a closed set of window commands: singletons for dismissing, hiding, restoring, full-mode
 * launch and IME hiding, plus one height adjustment with an optional delay.
 */
package com.samsung.android.bixby.agent.mainui.main.flexible.viewmodel

sealed interface WindowMessage {
    data object Dismiss : WindowMessage
    data object DismissWithDelay : WindowMessage

    data object Hide : WindowMessage
    data object RestoreFromHidden : WindowMessage
    data class AdjustContentViewHeight(val delay: Long?) : WindowMessage
    data object LaunchFullModeWithTransitionAnimation : WindowMessage
    data object HideIme : WindowMessage
}
