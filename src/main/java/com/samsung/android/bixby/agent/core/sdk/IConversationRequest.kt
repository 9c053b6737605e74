package com.samsung.android.bixby.agent.core.sdk

import com.samsung.android.bixby.agent.core.sdk.input.CoreInputMethodType
import com.samsung.android.bixby.agent.core.sdk.speech.Automatic
import com.samsung.android.bixby.agent.core.sdk.speech.SpeechEndpointDetection
import intent.AppContextProvider
import keyinput.KeyEventSource

interface IConversationRequest {
    /**
     * Sealed, so every submission kind is declared in this interface, and each kind passes its
     * input method type up here.
     */
    sealed class SubmissionRequest(
        val inputMethodType: CoreInputMethodType?,
    ) : IConversationRequest

    /**
     * The properties are open so the data subclasses can redeclare them as constructor properties.
     */
    sealed class SpeechConversationRequest(
        open val coreInputMethodType: CoreInputMethodType?,
        open val endpointDetection: SpeechEndpointDetection?,
    ) : IConversationRequest

    data class ManualSpeechConversationRequest(
        val keyEventSource: KeyEventSource,
        override val endpointDetection: SpeechEndpointDetection?,
    ) : SpeechConversationRequest(
        coreInputMethodType = CoreInputMethodType.KeyLongPress(keyEventSource),
        endpointDetection = endpointDetection,
    )

    data class AutomaticSpeechConversationRequest(
        override val coreInputMethodType: CoreInputMethodType,
        val mode: SpeechEndpointDetection = Automatic(DEFAULT_AUTOMATIC_SPEECH_END_DETECTION_TIME),
        val appHintData: String = "",
    ) : SpeechConversationRequest(
        coreInputMethodType = coreInputMethodType,
        endpointDetection = mode,
    ) {
        /**
         * Fixed at the default duration whatever mode is passed. Because it is a body property,
         * the generated equals ignores it.
         */
        val maxNoneSpeechDuration = DEFAULT_AUTOMATIC_SPEECH_END_DETECTION_TIME

        /**
         * Folds all four values with multiplier 31. Since maxNoneSpeechDuration is a constant,
         * requests that are equal under the generated equals still hash equal.
         */
        override fun hashCode(): Int {
            var result = coreInputMethodType.hashCode()
            result = 31 * result + maxNoneSpeechDuration.hashCode()
            result = 31 * result + mode.hashCode()
            return 31 * result + appHintData.hashCode()
        }

        /**
         * Overridden so maxNoneSpeechDuration shows up, which the generated toString would leave
         * out.
         */
        override fun toString(): String {
            return "AutomaticSpeechConversationRequest(coreInputMethodType=$coreInputMethodType, " +
                "maxNoneSpeechDuration=$maxNoneSpeechDuration, mode=$mode, appHintData=$appHintData)"
        }
    }

    /**
     * The duration becomes the Automatic endpoint detection; for example, 5000 yields
     * Automatic(5000).
     */
    data class ContinuousSpeechConversationRequest(
        val maxNoneSpeechDuration: Int,
    ) : SpeechConversationRequest(
        coreInputMethodType = CoreInputMethodType.ContinuousConversation,
        endpointDetection = Automatic(maxNoneSpeechDuration),
    )

    /**
     * A text-based conversation request.
     *
     * @property text The text of the request.
     * @param inputMethodType The input method type of the request.
     * @property sessionId The request's session id.
     * @property launchMethod The launch method of the request. Falls back to the
     * input method type's name when none is given.
     */
    class TextRequest(
        val text: String,
        inputMethodType: CoreInputMethodType?,
        val capsuleContext: String?,
        val sessionId: Long?,
        launchMethod: String?,
    ) : SubmissionRequest(inputMethodType) {
        /**
         * A null or empty launchMethod falls back to inputMethodType's typeName, and to an empty
         * string when inputMethodType is null. Any other value, such as "voice", is kept as given.
         */
        val launchMethod: String = if (launchMethod.isNullOrEmpty()) inputMethodType?.typeName ?: "" else launchMethod
        override fun toString(): String {
            // Leaves out text and sessionId.
            return "TextRequest: $inputMethodType, launchMethod=$launchMethod, capsuleContext=$capsuleContext}"
        }
    }

    /**
     * Unlike TextRequest, this requires a non-null input method type.
     */
    class IntentRequestWithText(
        val intent: String,
        val intentExtra: String?,
        inputMethodType: CoreInputMethodType,
        val extraFlag: Boolean,
    ) : SubmissionRequest(inputMethodType) {
        override fun toString(): String {
            return "IntentRequestWithText: $inputMethodType"
        }
    }

    /**
     * The type system restricts the input method to Touch.
     */
    class SixtreeIntentRequest(
        val intent: String,
        inputMethodType: CoreInputMethodType.Touch,
        val sixtreeExtra: String?,
        val requestId: Long?,
    ) : SubmissionRequest(inputMethodType) {
        override fun toString(): String {
            return "SixtreeIntentRequest: $inputMethodType"
        }
    }

    class IntentRequest(
        val bixbyIntentRequest: AppContextProvider,
        inputMethodType: CoreInputMethodType,
    ) : SubmissionRequest(inputMethodType) {
        override fun toString(): String {
            return "IntentRequest{$bixbyIntentRequest}: $inputMethodType"
        }
    }

    /**
     * A request for a renderer layout.
     *
     * @param fetchId The ID associated with the rendering layout request.
     * @param layoutData Renderer data for the request.
     */
    class RendererLayoutRequest(val fetchId: String, val mode: String, val layoutData: List<CapsuleLaunchRequest>?) :
        SubmissionRequest(CoreInputMethodType.AutoGenerated) {
        /**
         * Prints only fetchId, leaving out mode and layoutData.
         */
        override fun toString(): String {
            return "RendererLayoutRequest: fetchId=$fetchId"
        }
    }

    companion object {
        /**
         * Used both as the default Automatic mode and as AutomaticSpeechConversationRequest's
         * maxNoneSpeechDuration.
         */
        private const val DEFAULT_AUTOMATIC_SPEECH_END_DETECTION_TIME = 7000
    }
}
