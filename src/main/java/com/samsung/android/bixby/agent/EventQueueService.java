/*
 * Contract for per-execution event queues: callers fetch, append to, count and discard a queue of
 * BixbyEvent keyed by an execution id.
 */
package com.samsung.android.bixby.agent;

import com.samsung.android.bixby.agent.event.BixbyEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

public interface EventQueueService {
    ConcurrentLinkedQueue<BixbyEvent> get(long executionId);

    void clear(long executionId);

    void offer(long executionId, BixbyEvent bixbyEvent);

    int sizeOfEventQueue(long executionId);
}
