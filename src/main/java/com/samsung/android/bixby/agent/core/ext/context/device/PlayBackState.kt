/*
 * Translates integer playback states into the string labels defined here, and uses Unknown for any
 * code that is not mapped.
 */
package com.samsung.android.bixby.agent.core.ext.context.device

object PlayBackState {
    const val PLAYBACK_STATE_UNKNOWN = "Unknown"
    const val PLAYBACK_STATE_NONE = "None"
    const val PLAYBACK_STATE_STOPPED = "Stopped"
    const val PLAYBACK_STATE_PAUSED = "Paused"
    const val PLAYBACK_STATE_PLAYING = "Playing"
    const val PLAYBACK_STATE_SKIPPING = "Skipping"

    /**
     * Five codes (4, 5, 9, 10, 11) all collapse to Skipping, so that label cannot be turned back
     * into a single code.
     */
    private val matchedPlaybackState: Map<Int, String> = mapOf(
        0 to PLAYBACK_STATE_NONE,
        1 to PLAYBACK_STATE_STOPPED,
        2 to PLAYBACK_STATE_PAUSED,
        3 to PLAYBACK_STATE_PLAYING,
        5 to PLAYBACK_STATE_SKIPPING,
        10 to PLAYBACK_STATE_SKIPPING,
        9 to PLAYBACK_STATE_SKIPPING,
        11 to PLAYBACK_STATE_SKIPPING,
        4 to PLAYBACK_STATE_SKIPPING
    )

    fun findByPlaybackState(playbackState: Int): String {
        // For example, 3 gives Playing, while 6 or -1 gives Unknown.
        return matchedPlaybackState.getOrDefault(playbackState, PLAYBACK_STATE_UNKNOWN)
    }
}
