/*
 * Limits how many background requests are in flight at once. submit appends a dispatch task to a
 * FIFO list under a lock and asks ConcurrencyLimiter for a slot. While fewer than queueSize
 * requests are active, the limiter runs drainTask, which dispatches the oldest pending request and
 * counts it. Each request's stream observer calls onTaskDone when the stream ends or is cancelled.
 * That frees a slot and, under the same lock, dispatches the next pending request, so dispatch
 * itself always runs with the lock held.
 */
package com.samsung.android.bixby.agent.background;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BackgroundRequestQueue {

    /*
     * pendingTasks is only accessed while holding the lock
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    /**
     * Used by both acquire and release; it returns true only when it actually ran a pending task,
     * and only that is counted.
     */
    private final Callable<Boolean> drainTask = () -> pollAndRun();
    /**
     * Guards pendingTasks and the limiter's counters; being reentrant, it can be taken again by a
     * thread that already holds it.
     */
    private final Lock lock = new ReentrantLock();

    private final BixbyRequestCreator streamFactory;
    private final SwitchableSupplier requestManager;
    private final ConcurrencyLimiter limiter;

    /**
     * queueSize is the most requests that may be dispatched and not yet finished; with 0 or less,
     * nothing is dispatched and tasks only accumulate.
     */
    public BackgroundRequestQueue(BixbyRequestCreator streamFactory, SwitchableSupplier requestManager, int queueSize) {
        this.streamFactory = streamFactory;
        this.requestManager = requestManager;
        limiter = new ConcurrencyLimiter(queueSize);
    }

    private void drainOne() {
        limiter.release(drainTask);
    }

    /**
     * Passed to each stream observer as its finish callback; it can run on whichever thread ends
     * the stream, so it takes the lock.
     */
    private void onTaskDone() {
        runLocked(() -> drainOne());
    }

    /**
     * Builds the handler that turns responses into callback bundles and the observer that reports
     * the stream's end back here, then sends the request with both.
     */
    private void dispatchRequest(
            HashMap<String, GrpcStream> streamTable,
            BixbyRequest request,
            String conversationId,
            IBackgroundResponseCallBack callBack) {
        BackgroundEventHandler responseHandler = new BackgroundEventHandler(conversationId,
                                                                            streamTable,
                                                                            request.getRequestIdText(),
                                                                            streamFactory,
                                                                            requestManager,
                                                                            callBack);

        BackgroundStreamObserver streamObserver = new BackgroundStreamObserver(
                                                             responseHandler,
                                                             streamFactory,
                                                             requestManager,
                                                             request.getRequestIdText(),
                                                             request.getLabel(),
                                                             () -> onTaskDone());

        boolean accepted = requestManager.getCurrent().sendWithCallbacks(streamTable, request, streamObserver);
        // The session is marked only when sendWithCallbacks accepted the request.
        if (accepted) {
            ConversationSession.getInstance().markBackgroundRequest();
        }
    }

    private void enqueueRequest(
            HashMap<String, GrpcStream> streamTable,
            BixbyRequest request,
            String conversationId,
            IBackgroundResponseCallBack callBack) {

        Runnable task = () -> dispatchRequest (streamTable, request, conversationId, callBack);

        // Added before acquire so that drainTask can find it. For example, with queueSize 2, three
        // submits dispatch the first two (activeCount 2) and leave the third pending until one
        // finishes.
        pendingTasks.addLast(task);
        limiter.acquire(drainTask);
    }

    //Runs the next pending task, if any
    //invariant: must be called when holding a lock
    private Boolean pollAndRun() {
        if (pendingTasks.size() == 0) {
            return false;
        }
        // The task is removed before it runs, so a dispatch that throws is not retried; tryStart
        // logs the exception and does not count it.
        pendingTasks.removeFirst().run();
        return true;
    }

    private void runLocked(Runnable r) {
        lock.lock();
        try {
            r.run();
        } finally {
            lock.unlock();
        }
    }

    public void submit(
            String conversationId,
            HashMap<String, GrpcStream> streamTable,
            BixbyRequest request,
            IBackgroundResponseCallBack callBack) {

        runLocked(() -> enqueueRequest(streamTable, request, conversationId, callBack));
    }

    /**
     * Counts dispatched but unfinished requests against maxCount; it has no lock of its own and
     * relies on callers running inside runLocked.
     */
    private static class ConcurrencyLimiter {
        /*
         * stopped and activeCount are read and written when holding the queue's lock.
         */

        private final int maxCount;
        private int activeCount = 0;
        private boolean stopped = false;

        ConcurrencyLimiter(int maxCount) {
            this.maxCount = maxCount;
        }

        /**
         * Counts the task only when it returned true; an exception is logged and treated as not
         * started, leaving activeCount unchanged.
         */
        private void tryStart(Callable<Boolean> task) {
            boolean isStarted = false;
            try {
                isStarted = task.call();
            } catch (Exception e) {
                LogModule.CoreSvc.error("RunnableStreamNumber", "Exception during inc() function : " + e);
            }
            if (isStarted) {
                activeCount++;
            }
        }

        /**
         * Frees one slot and offers it at once to the next pending task. When activeCount is
         * already 0 it only logs, so the count stays non-negative. Example: with maxCount 2,
         * activeCount 2 and one pending task, release drops the count to 1 and dispatching that
         * task brings it back to 2.
         */
        void release(Callable<Boolean> task) {
            if (activeCount > 0) {
                activeCount--;
                if (!stopped) {
                    tryStart(task);
                }
            } else {
                LogModule.CoreSvc.error("RunnableStreamNumber", "What happens here? Try to decrease when mNumber == 0");
            }
        }

        /**
         * Starts a task only when a slot is free; otherwise the task waits in pendingTasks for a
         * later release.
         */
        void acquire(Callable<Boolean> task) {
            if (!stopped && activeCount < maxCount) {
                tryStart(task);
            }
        }
    }
}
