/*
 * Names the steps of launching an app, either directly or around punch-out TTS playback.
 */
package com.samsung.android.bixby.agent.mainui.data;

public enum AppLaunchState {
    APP_LAUNCH_REQUEST_RECEIVED,
    PRE_DIRECT_APP_LAUNCH,
    DIRECT_APP_LAUNCH,
    PRE_PUNCH_OUT_TTS,
    POST_PUNCH_OUT_TTS,
    PUNCH_OUT_TTS_DONE,
    ALREADY_CANCELED_PUNCH_OUT_TTS
}
