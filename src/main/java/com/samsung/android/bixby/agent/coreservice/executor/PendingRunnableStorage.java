/*
 * Keeps one shared map from string identifiers to deferred Runnables, so one part of the code can
 * store work under a key and another can later fetch, run or drop it. Each key holds at most one
 * runnable, and set replaces any earlier one.
 */
package com.samsung.android.bixby.agent.coreservice.executor;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public enum PendingRunnableStorage {
    INSTANCE;

    public static final String TAG = "PendingRunnableStorage";
    public static String CLIENT_FUNCTION_CALL_PENDING_URI = "PendingUri";
    public static String REFRESH_INTENT = "RefreshIntent";

    public Map<String, Runnable> mExecutorMap = new HashMap<>();

    PendingRunnableStorage() {
    }

    public void set(String identifier, Runnable pendingRunnable) {
        mExecutorMap.put(identifier, pendingRunnable);
    }

    public Optional<Runnable> get(String identifier) {
        return Optional.ofNullable(mExecutorMap.get(identifier));
    }

    /**
     * The runnable runs before its entry is removed, so if run throws, the entry stays stored.
     */
    public void runAndClear(String identifier) {
        if (mExecutorMap.containsKey(identifier)) {
            mExecutorMap.get(identifier).run();
            mExecutorMap.remove(identifier);
        }
    }

    public void clear(String identifier) {
        mExecutorMap.remove(identifier);
    }
}
