package com.samsung.android.bixby.agent.api;

import android.os.Handler;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.QuickCommandListener;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Manages quick commands and listeners that may carry their own Handler.
 */
public interface DeviceCommandController {
    void unregisterListener(QuickCommandListener quickCommandListener);

    void registerListener(QuickCommandListener quickCommandListener, Handler handler);

    void cancel();

    /**
     * Each listener is passed with its Handler, which may be null for listeners added without one.
     */
    void forEachListener(BiConsumer<QuickCommandListener, Handler> action);

    boolean isTtsBusy();

    boolean isActive();

    boolean isEnabled();

    boolean isPaused();

    boolean isIdle();

    boolean isReady();

    boolean isRunQuickly();

    /**
     * Reports unsupported unless an implementation overrides it.
     */
    default boolean isSupported() {
        return false;
    }

    /**
     * Defaults to false unless overridden.
     */
    default boolean isSyncing() {
        return false;
    }

    void release();

    void resume();

    void pause();

    void runQuickCommand(String command, String source, String target);

    void setEnabled(boolean enabled);

    void setTtsBusy(boolean filtered);

    void processQuickCommand(boolean first, boolean second);

    void onStart();

    void simulateQuickCommand(String id, List<QuickCommandData> commands, boolean flag);

    boolean isSessionOpen();

    void setSessionOpen(boolean open);

    boolean isHoldingSession();

    void setHoldingSession(boolean holding);

    boolean isHoldingInput();

    void setHoldingInput(boolean holding);

    boolean isRefreshing();

    void setRefreshing(boolean refreshing);

    boolean isPendingExit();

    /**
     * True while a quick command is running or paused and has a next command to process.
     */
    boolean hasDeviceCommand();

    /**
     * An app launch that waits for its update is executing: the session ends when the request
     * finishes.
     */
    void onAppLaunchExecuting();

    /**
     * Clears the session, hold and refresh flags.
     */
    void clearState();
}
