/*
 * Holds a queue of sync types without duplicates and runs them together, either when a main-looper
 * countdown expires or when triggerOutOfSync forces it. addItemToQueue stores the context,
 * enqueues a new type and starts a countdown for the stored R delay. When the countdown expires,
 * it syncs only if the E policy still passes. After a sync all static state is dropped, so the
 * next getInstance builds a fresh queue and handler.
 */
package com.velrinor.upload.policy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrinor.upload.PLMSyncWatchDog;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.util.PlmLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/*
 * Singleton class
 * contains the Handler and list of ePolicies yet to be executed
 */
 
public class DelayHandler {

	private static final String TAG = "DelayHandler";
    private  static DelayHandler mInstance =null;
    private static Handler mCountDownHandler;
    private static Context ctx;

    private DelayHandler() {
    }

    public static Context getContext() {
        return ctx;
    }

    public static void triggerSyncFromTimer() {
        triggerSync();
    }

    public static synchronized DelayHandler getInstance() {
        if (mInstance == null) {
            mInstance = new DelayHandler();
            mPLMSyncTypeQueue = new LinkedBlockingQueue<Integer>();
            // CountDownHandler binds to the main Looper, so the first getInstance may run on any
            // thread.
            mCountDownHandler = new CountDownHandler();
        }
        return mInstance;
    }

    private static BlockingQueue<Integer> mPLMSyncTypeQueue;

    public static boolean isOutOfSync() {
        if (mPLMSyncTypeQueue != null && mPLMSyncTypeQueue.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Call getInstance before this method, because the queue is created there. The context stored
     * here is the one the countdown later checks the policy with.
     */
    public void addItemToQueue(Context context, int syncType) {
        ctx = context;
        // Duplicates are skipped, so adding type 3 twice syncs it once. Each new type sends
        // another message 0, so several countdowns can be pending at once.
        if (!mPLMSyncTypeQueue.contains(syncType)) {
            mPLMSyncTypeQueue.add(syncType);
            PlmLog.debug(TAG, "item : " + syncType + " is added to the queue");
            startTimer(ctx);
        } else {
            PlmLog.debug(TAG, "item : " + syncType
                    + " is not added to the queue as its already present");

        }

    }


    public void triggerOutOfSync() {
        if (mCountDownHandler != null) {
            // cancel the pending countdown before syncing right away
            mCountDownHandler.removeMessages(0);

        }
        if(mInstance != null){
        	triggerSync();
        }
    }

    private void startTimer(Context context) {
        long runAfterThis = PLMSharedPreference.getRData(context);
        // With a stored R of 0 the item stays queued with no countdown and waits for
        // triggerOutOfSync.
        if (runAfterThis == 0) {
            return;
        }
        PlmLog.debug(TAG, "countdown timer started for value : " + runAfterThis);
        mCountDownHandler.sendEmptyMessageDelayed(0, runAfterThis);
    }

    private static void triggerSync() {
        // Each queued type goes to PLMSyncWatchDog in queue order. Then the handler, the singleton
        // and the queue are cleared together while holding the instance lock.
        synchronized (mInstance) {
            PlmLog.debug(TAG, "  Timer expired");
            for (Integer syncType : mPLMSyncTypeQueue) {
                PLMSyncWatchDog.getInstance().performSyncOfType(syncType);
            }
            // cleanup

            mCountDownHandler.removeMessages(0);
            mCountDownHandler = null;
            mInstance = null;
            mPLMSyncTypeQueue = null;
        }
    }

    public static class CountDownHandler extends Handler {

        public CountDownHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getContext() != null) {

                if (PLMSyncPolicy.checkForEPolicy(getContext())) {
                    DelayHandler.triggerSyncFromTimer();
                }
            }
        }

    }


}
