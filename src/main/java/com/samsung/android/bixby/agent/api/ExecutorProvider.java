/*
 * Functional interface that supplies a ThreadPoolExecutor, usable as a lambda or method reference.
 */
package com.samsung.android.bixby.agent.api;

import java.util.concurrent.ThreadPoolExecutor;

@FunctionalInterface
public interface ExecutorProvider {
    ThreadPoolExecutor createExecutor();
}
