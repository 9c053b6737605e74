/*
 * Keeps one thread-safe queue of BixbyEvent per execution id in a concurrent map. get and offer
 * create the queue on first use, and clear detaches and empties it. offer also treats
 * DrivingModeDisplay events specially: the last one offered is remembered in a second map, and it
 * is removed from the queue when a newer one arrives.
 */
package com.samsung.android.bixby.agent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.tellerix.protos.viv.VivResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventQueueServiceImpl implements EventQueueService {
    private static final String TAG = "EventQueueServiceImpl";

    /**
     * The map is keyed by the boxed execution id. Values are the live queues handed out by get, so
     * callers share them.
     */
    public final Map<Long, ConcurrentLinkedQueue<BixbyEvent>> mEventQueueMap = new ConcurrentHashMap<>();
    /**
     * Holds the latest DrivingModeDisplay event offered per execution id. clear does not touch
     * this map.
     */
    public final Map<Long, BixbyEvent> mDrivingModeDisplayMap = new ConcurrentHashMap<>();

    @Override
    public ConcurrentLinkedQueue<BixbyEvent> get(long executionId) {
        if (!mEventQueueMap.containsKey(executionId)) {
            // The check is followed by putIfAbsent, so when two threads race, the first queue
            // stored wins and both read that same queue on the next line.
            mEventQueueMap.putIfAbsent(executionId, new ConcurrentLinkedQueue<BixbyEvent>());
        }

        return mEventQueueMap.get(executionId);
    }

    @Override
    public void clear(long executionId) {
        // Removing first means later get or offer calls start a fresh queue. Emptying the removed
        // queue also empties it for any caller still holding it from get.
        ConcurrentLinkedQueue<BixbyEvent> removed = mEventQueueMap.remove(executionId);

        if (removed != null) {
            removed.clear();
        }
    }

    @Override
    public void offer(long executionId, BixbyEvent bixbyEvent) {
        if (!mEventQueueMap.containsKey(executionId)) {
            mEventQueueMap.putIfAbsent(executionId, new ConcurrentLinkedQueue<BixbyEvent>());
        }

        ConcurrentLinkedQueue<BixbyEvent> eventQueue = mEventQueueMap.get(executionId);
        if (eventQueue != null) {
            // Only the latest DrivingModeDisplay event is kept in the queue
            if (VivResponse.TypeCase.DRIVINGMODEDISPLAY.name().equals(bixbyEvent.getEventName())) {
                BixbyEvent previousEvent = getPreviousDrivingModeDisplayEvent(executionId);
                if (previousEvent != null) {
                    Log.CoreSvc.i(TAG, "Ignore previous DrivingModeDisplay");
                    // Suppose DrivingModeDisplay event A and then event B are offered for one id.
                    // The second call removes A from the queue, so only B is left. If A had
                    // already been polled, remove finds nothing and the queue is unchanged.
                    eventQueue.remove(previousEvent);
                }
                mDrivingModeDisplayMap.put(executionId, bixbyEvent);
            }
            eventQueue.add(bixbyEvent);
        }
    }

    /**
     * Returns the last DrivingModeDisplay event recorded for this id, or null if none has been
     * offered.
     */
    public final BixbyEvent getPreviousDrivingModeDisplayEvent(Long executionId) {
        Log.CoreSvc.i(TAG, "Check if DrivingModeDisplay event was already passed or not");
        return mDrivingModeDisplayMap.get(executionId);
    }

    @Override
    public int sizeOfEventQueue(long executionId) {
        int res;
        // containsKey avoids creating a queue, so an unknown id reports 0 without adding an empty
        // entry to the map.
        if (mEventQueueMap.containsKey(executionId)) {
            res = mEventQueueMap.get(executionId).size();
        } else {
            res = 0;
        }
        return res;
    }

}
