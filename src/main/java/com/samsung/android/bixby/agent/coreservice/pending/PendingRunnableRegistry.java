/*
 * Keeps one runnable per string key in a map shared by the single enum instance. register replaces
 * any runnable already under that key, and find wraps a missing one as an empty Optional.
 * runAndRemove runs the runnable and then drops it, and does nothing for an unknown key.
 */
package com.samsung.android.bixby.agent.coreservice.pending;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public enum PendingRunnableRegistry {
    INSTANCE;

    private Map<String, Runnable> mExecutorMap = new HashMap<>();
    public static String CLIENT_FUNCTION_CALL_PENDING_URI = "PendingUri";
    public static String REFRESH_INTENT = "RefreshIntent";

    public void unregister(String type) {
        mExecutorMap.remove(type);
    }

    public void register(String type, Runnable runnable) {
        mExecutorMap.put(type, runnable);
    }

    public Optional<Runnable> find(String type){
        return Optional.ofNullable(mExecutorMap.get(type));
    }

    /**
     * The entry is removed only after run() returns, so if run() throws it stays registered.
     */
    public void runAndRemove(String type) {
        if (mExecutorMap.containsKey(type)) {
            mExecutorMap.get(type).run();
            mExecutorMap.remove(type);
        }
    }
}
