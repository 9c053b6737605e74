/*
 * Names the eight app-launch states that AppLaunchData pairs with a launch event.
 */
package com.samsung.android.bixby.agent.conversation.data;

public enum AppLaunchState {
    APP_LAUNCH_REQUEST_RECEIVED,
    PRE_DIRECT_APP_LAUNCH,
    DIRECT_APP_LAUNCH,
    DIRECT_APP_LAUNCH_WITH_TTS,
    PRE_PUNCH_OUT_TTS,
    POST_PUNCH_OUT_TTS,
    PUNCH_OUT_TTS_DONE,
    ALREADY_CANCELED_PUNCH_OUT_TTS
}
