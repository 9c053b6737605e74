/*
 * Has a single method, so a lambda can supply the ThreadPoolExecutor. getThreadPool may throw
 * NotInitializedException.
 */
package com.samsung.android.bixby.agent.api;

import com.samsung.android.bixby.agent.exception.NotInitializedException;

import java.util.concurrent.ThreadPoolExecutor;

@FunctionalInterface
public interface IThreadPool {
    ThreadPoolExecutor getThreadPool() throws NotInitializedException;
}
