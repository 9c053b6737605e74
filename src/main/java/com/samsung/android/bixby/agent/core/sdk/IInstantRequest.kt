/*
 * Defines the closed set of request values of type IInstantRequest, so a `when` over them can
 * cover every case without an else branch. Most variants are data objects or data classes whose
 * equality comes from their fields. A few variants are plain classes with hand-written equals,
 * hashCode or toString. The nested sealed SubmissionRequest groups four of the variants so they
 * can be matched together.
 */
package com.samsung.android.bixby.agent.core.sdk

import android.net.Uri
import Ed.TrackingEvent
import ld.FocusParams

sealed interface IInstantRequest {
    data object OnUiStartRequest : IInstantRequest
    data object OnUiClearRequest : IInstantRequest
    data class OnUiStopRequest(val needToKeepSession: Boolean) : IInstantRequest
    data object StopRecordingRequest : IInstantRequest
    data object PreWakeupRequest : IInstantRequest
    data object RefreshServerSessionTimeoutRequest : SubmissionRequest()
    data object MdeUnlinkRequest : SubmissionRequest()
    /**
     * This is a plain class, so two instances with the same isFinalRequest are not equal; only
     * toString is customised.
     */
    class MdeTimeoutResetRequest(val isFinalRequest: Boolean) : SubmissionRequest() {
        override fun toString(): String {
            return "MdeTimeoutResetRequest: isFinalRequest=$isFinalRequest"
        }
    }
    data object ChangeToEpdModeRequest : IInstantRequest
    /**
     * Every TonePlayModeRequest equals every other one and all share one constant hash. The fixed
     * start and end tone values shown by toString are not stored in any field.
     */
    class TonePlayModeRequest : IInstantRequest {
        override fun equals(other: Any?): Boolean {
            return this === other || other is TonePlayModeRequest
        }

        override fun hashCode(): Int {
            return false.hashCode() * 31 + true.hashCode()
        }

        override fun toString(): String {
            return "TonePlayModeRequest(startTone=false, endTone=true)"
        }
    }
    data object AutoTestRequest : IInstantRequest
    data class EpdDurationRequest(val duration: Int) : IInstantRequest
    data class AuthorizationRequest(val isAccountLinking: Boolean, val uri: Uri) : IInstantRequest {
        /**
         * Equality is still the generated one over both fields, and this hash mixes the same two
         * fields, uri first, so equal requests hash alike.
         */
        override fun hashCode(): Int {
            return uri.hashCode() * 31 + isAccountLinking.hashCode()
        }

        override fun toString(): String {
            return "AuthorizationRequest(uri=$uri, isAccountLinking=$isAccountLinking)"
        }
    }
    /**
     * This is a plain class, so equality is by identity, and toString leaves out the observations
     * list.
     */
    class ObservationRequest(val observations: List<Any>) : SubmissionRequest() {
        override fun toString(): String {
            return "ObservationRequest"
        }
    }
    /**
     * Equality and hashing follow the Runnable's own equals and hashCode.
     */
    data class UnlockRequest(val runnable: Runnable) : IInstantRequest
    data object UnlockByVoiceMatchScopeRequest : IInstantRequest
    data class TrackingRequest(val event: TrackingEvent, val value: String?) : IInstantRequest
    data class TrackingLongValueRequest(val event: TrackingEvent, val value: Long) : IInstantRequest
    data class HefFocusRequest(val params: FocusParams) : IInstantRequest
    data class HefFocusFreeFormRequest(val params: String) : IInstantRequest
    data class MdwDeviceUpdateRequest(val mdwDeviceIds: List<Any?>) : IInstantRequest
    data class FeedbackRequest(val params: String) : IInstantRequest
    /**
     * Every instance is equal to every other and hashes to the constant false.hashCode().
     */
    class HandsFreeModeOnOffRequest : IInstantRequest {
        override fun equals(other: Any?): Boolean {
            return this === other || other is HandsFreeModeOnOffRequest
        }

        override fun hashCode(): Int {
            return false.hashCode()
        }

        override fun toString(): String {
            return "HandsFreeModeOnOffRequest(isHandsFreeModeOn=false)"
        }
    }

    /**
     * Its subclasses are RefreshServerSessionTimeoutRequest, MdeUnlinkRequest,
     * MdeTimeoutResetRequest and ObservationRequest.
     */
    sealed class SubmissionRequest : IInstantRequest
}
