/*
 * Receives playback start and finish; stop and error default to no-ops.
 */
package com.samsung.android.bixby.agent.mainui.data.source;

public interface ServerTtsListener {
    void onStart();

    void onDone();

    default void onStop() {
    }

    default void onError() {
    }
}
