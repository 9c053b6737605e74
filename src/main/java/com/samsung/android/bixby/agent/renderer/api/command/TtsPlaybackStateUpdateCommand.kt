/*
 * Maps the local TTS playback state onto the page's three states and posts it as an onPagePatch
 * call of type DialogSpeechState, tagged with the request id. The page sees PLAYING, STOPPED or
 * PAUSED.
 */
package com.samsung.android.bixby.agent.renderer.api.command

import com.samsung.android.bixby.agent.tts.TtsPlaybackState

import com.google.gson.JsonObject

/**
 * Lets the web page know the TTS playback state.
 */
class TtsPlaybackStateUpdateCommand(
    requestId: String,
    ttsPlaybackState: TtsPlaybackState
) : JsonScript("onPagePatch") {

    /**
     * The leading null becomes JSON null in toJsonArray, which keeps the patch object in second
     * position.
     */
    override val arguments = listOf(
        null,
        JsonObject().also {
            it.addProperty("type", "DialogSpeechState")
            val playbackState =
                when (ttsPlaybackState) {
                    TtsPlaybackState.PLAYING, TtsPlaybackState.PLAY_REQUESTED -> "PLAYING"
                    TtsPlaybackState.IDLE, TtsPlaybackState.STOPPED, TtsPlaybackState.DONE -> "STOPPED"
                    TtsPlaybackState.PAUSED -> "PAUSED"
                }

            it.addProperty("playbackState", playbackState)
            it.addProperty("requestId", requestId)
        }
    )
}
