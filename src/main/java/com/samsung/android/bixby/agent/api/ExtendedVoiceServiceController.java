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

    interface SessionHandler {
        void finishSession();
    }

    interface PromptStatus {
        void setPromptShown(boolean shown);
    }

    interface DeviceCommandExecutor {
        void executeDeviceCommand();
    }

    /**
     * Tracks a wakeup that still waits for multi-device wakeup verification.
     */
    interface WakeupController {
        boolean isWakeupPending();

        void clearWakeupPending();
    }

    SessionHandler getSessionHandler();

    PromptStatus getPromptStatus();

    DeviceCommandExecutor getDeviceCommandExecutor();

    WakeupController getWakeupController();

    void prepareRefresh();

    void finishRefresh();

    @Override
    InputMethodType getInputMethod();

    Handler getHandler();


    boolean isInputActive();

    void post(Runnable runnable);

    void releaseAudio();

    void endConnection();

    void onRequestFinished();

    void cancelRequest(String reason);

    void startWithFlags(boolean first, boolean second);

    void startSession();

    /**
     * Runs the consumer once for each registered listener.
     */
    void forEachAgentListener(Consumer<AgentListener> consumer);

    void forEachStateListener(Consumer<BixbyStateListener> consumer);
}
