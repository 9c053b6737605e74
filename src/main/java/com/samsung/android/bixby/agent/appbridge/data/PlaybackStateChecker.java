/*
 * Maps an android.media.session.PlaybackState state constant to a short label, folding the moving
 * states into one label.
 */
package com.samsung.android.bixby.agent.appbridge.data;

import android.media.session.PlaybackState;

public class PlaybackStateChecker {
    public static String getMatchedPlaybackState(int Num) {
        switch (Num) {
            case PlaybackState.STATE_NONE:
                return "None";
            case PlaybackState.STATE_STOPPED:
                return "Stopped";
            case PlaybackState.STATE_PAUSED:
                return "Paused";
            case PlaybackState.STATE_PLAYING:
                return "Playing";
            // Fast-forward, rewind and the three skip states all share the label Skipping; any
            // other value, such as buffering or error, falls to Unknown.
            case PlaybackState.STATE_FAST_FORWARDING:
            case PlaybackState.STATE_REWINDING:
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
            case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                return "Skipping";
            default:
                return "Unknown";
        }
    }
}
