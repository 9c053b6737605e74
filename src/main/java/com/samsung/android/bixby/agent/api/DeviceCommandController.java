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
    void addListener(QuickCommandListener quickCommandListener);

    void addListenerWithHandler(QuickCommandListener quickCommandListener, Handler handler);

    void clear();

    /**
     * Each listener is passed with its Handler, which may be null for listeners added without one.
     */
    void forEachListener(BiConsumer<QuickCommandListener, Handler> action);

    boolean hasCommands();

    boolean isActive();

    boolean isLoading();

    boolean isPaused();

    boolean isRunning();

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

    void reset();

    void sendCommand(String command, String source, String target);

    void setEnabled(boolean enabled);

    void setFiltered(boolean filtered);

    void setState(boolean first, boolean second);

    void start();

    void updateCommands(String id, List<QuickCommandData> commands, boolean flag);
}
