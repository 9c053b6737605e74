package com.samsung.android.bixby.agent.mainui.session.event

import reason.Callback

sealed interface SessionEvent {
    /** UI 화면이 Full UI로 전환됨 */
    data object FullStarted : SessionEvent

    /** UI 화면이 Full UI로부터 전환됨 */
    data object FullStopped : SessionEvent

    data object CameraPreviewRequested : SessionEvent

    /** UI 화면이 Flex UI로 전환됨 */
    data object FlexStarted : SessionEvent

    /** UI 화면이 Flex UI로부터 전환됨 */
    data object FlexStopped : SessionEvent

    /** UI 화면이 재생성됨 */
    data object FlexRecreated : SessionEvent

    data object TtsDone : SessionEvent


    /** 화면 minimize*/
    data object Minimize : SessionEvent

    /** 인증이 시작됨 */
    data object AuthStarted : SessionEvent

    data object PermissionRequested : SessionEvent

    /** 사용자 가이드 진행됨 */
    data object UserGuideStarted : SessionEvent

    /** 사용자 가이드 종료됨 */
    data object UserGuideStopped : SessionEvent

    data object UnlockStarted : SessionEvent

    /** Transfer 시작 */
    data object TransferStarted : SessionEvent

    data object DismissWhileTtsPlaying : SessionEvent

    /** EA 설치가 요청됨 */
    data object EAInstallRequested : SessionEvent

    data class CloseRequest(val reason: Callback) : SessionEvent
}
