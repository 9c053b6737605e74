package com.samsung.android.bixby.agent2.executor;

import android.content.Context;

/**
 * The executor that the command handlers work for; ExecutorManagerService is the one the app runs.
 */
public interface ExecutorManager {
    Context getContext();
}
