/*
 * Tracks which sync threads are running in a static list indexed by ids from acquireId. makeInSync
 * records IN_SYNC at an id, and makeIdle sets it back to IDLE. Once every acquired id is
 * registered and none is in sync, the id counter and list are reset. All public methods lock the
 * class, and checkThreadsIdle is called only from makeIdle under that lock.
 */
package com.velrinor.upload;

import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;

public class SyncStateManager {
    private final static String TAG = "SyncStateManager";
    /**
     * contains boxes these to Integer and compares with equals, so matching is by value.
     */
    public static int IDLE = 0;
    public static int IN_SYNC = 1;

    private static ArrayList<Integer> stateList = new ArrayList<Integer>();
    private static int mId = 0;

    /**
     * Ids count up from 0, one per call, and index into stateList; they restart at 0 once every
     * acquired id has been registered and every thread is idle.
     */
    public static synchronized int acquireId() {
        int retId = mId;
        PlmLog.debug(TAG, "acquired id : "+mId);
        mId++;
        return retId;
    }

    public static synchronized boolean areThreadsIdle() {
        return !stateList.contains(IN_SYNC);
    }

    private static boolean checkThreadsIdle() {
        // Example: ids 0 and 1 acquired and both in sync. Idling 0 gives [0,1], still busy. Idling
        // 1 gives [0,0], where size 2 equals mId 2, so both reset.
        if (!stateList.contains(IN_SYNC) && stateList.size() == mId) {
            mId =0;
            stateList.clear();
            return true;
        }
        return false;
    }

    public static synchronized void makeIdle(int threadId) {
        // set needs threadId below the list size, so makeInSync must have registered that id
        // first, or this throws IndexOutOfBoundsException.
        stateList.set(threadId, IDLE);
        PlmLog.debug(TAG, "Sync state list : "+stateList.toString());
        if (checkThreadsIdle()) {
            PlmLog.debug(TAG, " All threads are idle, hence killing the service " );
        }
    }

    public static synchronized void makeInSync(int threadId) {
        // add(index, element) inserts and shifts. It needs threadId no greater than the size, so
        // ids must be registered in acquire order to land at their own index.
        stateList.add(threadId, IN_SYNC);
    }

    public static synchronized void releaseState() {
        // Every other method dereferences stateList and nothing here assigns it again, so this
        // must be the last call into the class.
        stateList = null;
    }
}
