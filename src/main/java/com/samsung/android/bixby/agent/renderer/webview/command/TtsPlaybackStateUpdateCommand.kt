/*
 * Posts onPagePatch with the request id, followed by a DialogSpeechState patch object that repeats
 * the request id.
 */
package com.samsung.android.bixby.agent.renderer.webview.command

import json.JsonObjectBuilder

import com.samsung.android.bixby.agent.tts.TtsPlaybackState

class TtsPlaybackStateUpdateCommand(
    requestId: String,
    state: TtsPlaybackState
) : JsonScript("onPagePatch") {
    override val args: List<Any?> = with(JsonObjectBuilder()) {
        putString("type", "DialogSpeechState")
        putString(
            "playbackState",
            when (state) {
                TtsPlaybackState.IDLE,
                TtsPlaybackState.STOPPED,
                TtsPlaybackState.DONE -> "STOPPED"

                TtsPlaybackState.PAUSED -> "PAUSED"
                TtsPlaybackState.PLAYING,
                TtsPlaybackState.PLAY_REQUESTED -> "PLAYING"
            }
        )
        putString("requestId", requestId)
        this
    }.run { listOf(requestId, this) }
}
