/*
 * Lists the events that ViewState.handleEvent implementations react to when moving the session
 * between states. CloseRequest is the only one that carries data, its close reason; every other
 * event is a singleton data object.
 */
package com.samsung.android.bixby.agent.mainui.session

import closereason.CloseReason

sealed interface SessionEvent {
    data object FlexStarted : SessionEvent
    data object FullStarted : SessionEvent
    data object FullStopped : SessionEvent
    data object FlexStopped : SessionEvent
    data class CloseRequest(val reason: CloseReason) : SessionEvent
    data object UnlockStarted : SessionEvent
    data object AuthStarted : SessionEvent
    data object PermissionRequested : SessionEvent
    data object TransferStarted : SessionEvent
    data object DismissWhileTtsPlaying : SessionEvent
    data object EAInstallRequested : SessionEvent
    data object CameraPreviewRequested : SessionEvent
    data object FlexRecreated : SessionEvent
    data object TtsDone : SessionEvent
    data object Minimize : SessionEvent
}
