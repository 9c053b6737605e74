/*
 * Callbacks for wake-up flows: resource playback, result codes, stopping, and completion notice.
 */
package com.samsung.android.bixby.agent.common.wakeup;

public interface WakeUpListener {
    interface Completion {
        void onComplete();
    }

    void playResource(int resId, Completion completion);
    void onResult(int resultErrorCode);
    void stopListening();
}
