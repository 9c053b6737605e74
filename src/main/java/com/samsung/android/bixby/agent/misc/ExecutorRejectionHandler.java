/*
 * Handles tasks a ThreadPoolExecutor rejects by logging when the executor is shut down or
 * terminated. The task is dropped and nothing is thrown to the submitter, unlike the default abort
 * policy.
 */
package com.samsung.android.bixby.agent.misc;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorRejectionHandler implements RejectedExecutionHandler {

    @Override public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (executor.isShutdown()) {
            LogModule.CoreSvc.error("BixbyRejectedExecutionHandler", "Executor is shut down!");
        } else if (executor.isTerminated()) {
            LogModule.CoreSvc.error("BixbyRejectedExecutionHandler", "Executor is terminated!");
        }
    }
}
