/*
 * Contract for a speech recognition session. It can be started, stopped, reset and switched
 * between listening and not, and it receives each recognized result with its timed values.
 */
package com.samsung.android.bixby.agent.platform;

import com.samsung.android.bixby.agent.state.TimedValue;

import java.util.List;

public interface RecognitionSession {
    enum State {
        WAIT,
        READY,
        REPLAYING,
        DONE
    }

    interface Condition {
        boolean check();
    }

    void start();
    void stop();
    void reset();
    void setListening(boolean doListen);
    boolean isActive();

    void onResult(String utteranceId, String message, List<TimedValue> asrTimedList);
}
