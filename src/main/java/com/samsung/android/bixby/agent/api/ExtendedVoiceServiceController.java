package com.samsung.android.bixby.agent.api;

import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.input.InputMethodType;

import java.util.function.Consumer;

/**
 * Adds handler access, posting, bulk reset and stop, and listener iteration to
 * VoiceServiceController.
 */
public interface ExtendedVoiceServiceController extends VoiceServiceController {
    /**
     * Reports one condition (busy, error) each time it is called.
     */
    interface Reporter {
        void report();
    }

    /**
     * Reports that a request was turned away because a device command is active.
     */
    Reporter getBusyReporter();

    Reporter getErrorReporter();

    @Override
    InputMethodType getInputMethod();

    Handler getHandler();


    boolean isInputActive();

    void post(Runnable runnable);

    void releaseAudio();

    void endConnection();

    void startRecognition();

    void cancelRequest(String requestId);

    void startWithFlags(boolean first, boolean second);

    void stopRecognition();

    /**
     * Runs the consumer once for each registered listener.
     */
    void forEachAgentListener(Consumer<AgentListener> consumer);

    void forEachStateListener(Consumer<BixbyStateListener> consumer);
}
