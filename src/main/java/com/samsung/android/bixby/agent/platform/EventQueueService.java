/*
 * Contract for per-request queues of response entries keyed by a long request id: add, read, size
 * and clear.
 */
package com.samsung.android.bixby.agent.platform;

import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

interface EventQueueService {
    int getQueueSize(long requestId);

    void clearQueue(long requestId);

    void addEvent(long requestId, VivResponseEntry entry);

    ConcurrentLinkedQueue<VivResponseEntry> getQueue(long requestId);
}
