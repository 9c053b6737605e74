/*
 * Playback callbacks for speech output; onError and onStop default to no-ops.
 */
package com.samsung.android.bixby.agent.common.tts;

public interface TtsListener {
    void onStart();

    void onFinish();

    default void onError() {}

    default void onStop() {}
}
