package com.samsung.android.bixby.agent.tts

/**
 * Playback state of a TTS prompt, as TtsPlaybackStateUpdateCommand reports it to the renderer page.
 */
enum class TtsPlaybackState {
    IDLE,
    PLAY_REQUESTED,
    PLAYING,
    PAUSED,
    STOPPED,
    DONE
}
