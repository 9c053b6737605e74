/*
 * Holds one concurrent queue of response entries per request id. addEvent or getQueue creates it
 * lazily, and clearQueue drops it. A second map remembers the last driving-mode display entry per
 * id, so a newer one takes the older one's place instead of both staying queued. getQueueSize
 * never creates a queue and reports 0 for unknown ids.
 */
package com.samsung.android.bixby.agent.platform;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.VivResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

class EventQueueServiceImpl implements EventQueueService {
    /**
     * Keys are request ids, and each queue keeps entries in insertion order.
     */
    private final Map<Long, ConcurrentLinkedQueue<VivResponseEntry>> queuesByRequest;
    /**
     * The last driving-mode display entry added per request id. It is used only to find the entry
     * to remove from that id's queue.
     */
    private final Map<Long, VivResponseEntry> drivingModeEvents;

    EventQueueServiceImpl() {
        queuesByRequest = new ConcurrentHashMap<>();
        drivingModeEvents = new ConcurrentHashMap<>();
    }

    private VivResponseEntry getLastDrivingModeEvent(Long recordId) {
        LogModule.CoreSvc.info("EventQueueServiceImpl", "Check if DrivingModeDisplay event was already passed or not");
        return drivingModeEvents.get(recordId);
    }

    @Override
    public int getQueueSize(long recordId) {
        if (queuesByRequest.containsKey(recordId)) {
            ConcurrentLinkedQueue<VivResponseEntry> queue = queuesByRequest.get(recordId);
            return queue == null ? 0 : queue.size();
        }
        return 0;
    }

    @Override
    public void clearQueue(long recordId) {
        ConcurrentLinkedQueue<VivResponseEntry> queue = queuesByRequest.remove(recordId);
        if (queue != null) {
            queue.clear();
        }
    }

    @Override
    public void addEvent(long recordId, VivResponseEntry entry) {
        if (!queuesByRequest.containsKey(recordId)) {
            // putIfAbsent keeps any queue that another thread inserted between the containsKey
            // check and this call.
            queuesByRequest.putIfAbsent(recordId, new ConcurrentLinkedQueue<>());
        }
        ConcurrentLinkedQueue<VivResponseEntry> queue = queuesByRequest.get(recordId);
        if (queue != null) {
            // Example: adding display entries A then B for id 7 removes A and appends B at the
            // tail, after any other entries added in between.
            if (VivResponse.TypeCase.DRIVINGMODEDISPLAY.name().equals(entry.getType())) {
                VivResponseEntry removeEntry = getLastDrivingModeEvent(recordId);
                if (removeEntry != null) {
                    LogModule.CoreSvc.info("EventQueueServiceImpl", "Ignore previous DrivingModeDisplay");
                    queue.remove(removeEntry);
                }
                drivingModeEvents.put(recordId, entry);
            }
            queue.add(entry);
        }
    }

    @Override
    public ConcurrentLinkedQueue<VivResponseEntry> getQueue(long recordId) {
        if (!queuesByRequest.containsKey(recordId)) {
            queuesByRequest.putIfAbsent(recordId, new ConcurrentLinkedQueue<>());
        }
        return queuesByRequest.get(recordId);
    }
}
