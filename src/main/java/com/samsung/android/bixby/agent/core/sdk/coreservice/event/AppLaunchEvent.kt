/*
 * Wraps an AppLaunch message as a BixbyEvent. When TtsFeatureKey.KEY is enabled, it classifies the
 * message into a LaunchAction, which yields a launch order stamped onto a rebuilt message and a
 * displayValue. Classification is static and reads only the URI and the display and speech text.
 * With the flag off, the message stays as given and displayValue is null.
 */
package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import com.tellerix.protos.viv.AppDisplayMode
import com.tellerix.protos.viv.AppLaunch
import ud.BixbyEnvironment
import ud.LaunchAction
import yd.AppEnvironment
import yd.TtsFeatureKey

/**
 * @param launch The payload message received
 */
class AppLaunchEvent(
    launch: AppLaunch,
    override val timestamp: Long,
    override val environment: BixbyEnvironment
) : BixbyEvent() {

    /**
     * Launch action to perform.
     */
    val launch: AppLaunch

    /**
     * DisplayValue indicating the display text configuration of the app launch.
     */
    val displayValue: AppDisplayMode.DisplayValue?

    init {
        val classifyLaunchOrder = if (AppEnvironment.featureFlags().isEnabled(TtsFeatureKey.KEY)) {
            classifyLaunch(launch).launchOrder()
        } else null

        this.launch = classifyLaunchOrder?.let {
            // Protobuf messages are immutable, so the order is set on a builder copy.
            launch.toBuilder().setLaunchOrder(it).build()
        } ?: launch

        this.displayValue = if (AppEnvironment.featureFlags().isEnabled(TtsFeatureKey.KEY)) {
            // Reads the constructor parameter, not the rebuilt property. Classification ignores
            // launch order, so this gives the same action that was used for the order above.
            classifyLaunch(launch).displayValue()
        } else null
    }

    override val payload: MessageLite
        get() = launch

    companion object {
        fun hasDisplayText(launch: AppLaunch): Boolean {
            // Blank covers empty and whitespace-only strings, so a display of two spaces counts as
            // absent.
            return launch.hasText() && !launch.text.display.isBlank()
        }

        fun hasSpeechText(launch: AppLaunch): Boolean {
            return launch.hasText() && !launch.text.speech.isBlank()
        }

        /**
         * Classifies how the app launch is performed from its URI and its display and speech text.
         */
        fun classifyLaunch(launch: AppLaunch): LaunchAction {
            val dummyUris = listOf(
                "bixby://com.android.systemui/DummySystem/punchOut",
                "bixbyvoice://com.samsung.android.bixby.agent/NoAction",
                "bixby://com.samsung.android.bixby.agent/NoAction/punchOut"
            )
            // This is an exact match that includes the query, so a dummy URI followed by any query
            // is not treated as dummy here.
            val isDummyUri = launch.uri in dummyUris

            // Dummy URI that asks for the app screen to be shown
            if (launch.uri.substringBefore('?') in dummyUris &&
                launch.uri.contains("needToShowAppScreen=true")
            ) {
                // This is checked before the text branches, so it wins even when both display and
                // speech text are present.
                return LaunchAction.DUMMY_WITH_NEED_TO_SHOW_APP_SCREEN
            }

            // Speech without display gives DIRECT_WITH_TTS for any URI. With display text, a
            // non-dummy URI gives AFTER_TTS whether or not speech exists.
            return when {
                !hasDisplayText(launch) && !hasSpeechText(launch) -> {
                    if (isDummyUri) LaunchAction.DUMMY_AND_DIRECT else LaunchAction.DIRECT
                }

                !hasDisplayText(launch) && hasSpeechText(launch) -> {
                    LaunchAction.DIRECT_WITH_TTS
                }

                hasDisplayText(launch) && !hasSpeechText(launch) -> {
                    if (isDummyUri) LaunchAction.DUMMY_WITH_ONLY_DISPLAY_TEXT
                    else LaunchAction.AFTER_TTS
                }

                else -> {
                    if (isDummyUri) LaunchAction.DUMMY_AND_AFTER_TTS else LaunchAction.AFTER_TTS
                }
            }
        }
    }
}
