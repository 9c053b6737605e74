/*
 * Runs tasks one at a time on a background HandlerThread that starts on first use and stops once
 * its queue drains. enqueue turns each task into a bundle and tags the message with a running
 * count. The handler rebuilds the task, passes it to ActionHandler, then calls stopIfIdle, which
 * shuts the thread down only if that tag is still the latest. The thread, handler and count are
 * shared static state, changed only inside the two synchronized methods.
 */
package com.samsung.android.sdk.smp.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.sdk.smp.action.ActionHandler;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.lang.ref.WeakReference;

class TaskExecutor {

    private static final String TAG = "d";
    private static HandlerThread thread;
    private static Handler handler;
    private static int pendingCount = 0;

    private static class WorkerHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the context alive; if it has been collected,
         * the task is skipped.
         */
        private final WeakReference<Context> contextRef;

        WorkerHandler(Looper looper, Context context) {
            super(looper);
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            if (context != null) {
                Task task = Task.fromBundle(msg.getData());

                ActionHandler.handleAction(context.getApplicationContext(), task);
            }

            // Runs even when the task was skipped, so a message whose context is gone can still
            // stop the thread.
            stopIfIdle(msg.arg1);
        }

    }

    protected static synchronized void enqueue(Context context, Task task) {
        if (context == null || task == null) {
            SmpLog.error(TAG, "cannot execute task. invalid params");
            return;
        }

        if (thread == null) {
            SmpLog.debug(TAG, "onStart");
            int priority = 10;
            thread = new HandlerThread("SmpCtrThread", priority);
            thread.start();
            handler = new WorkerHandler(thread.getLooper(), context.getApplicationContext());
        }

        // For example, task A is tagged 1 and task B is tagged 2. When A is handled, 1 differs
        // from 2 and the thread stays up. B's tag 2 matches and stops it. A task enqueued after
        // the stop finds the thread null and starts a fresh one with the count reset.
        pendingCount++;

        final Message msg = handler.obtainMessage();
        msg.arg1 = pendingCount;
        msg.setData(task.toBundle(context));
        handler.sendMessage(msg);
    }

    // stops the thread once the most recently queued message has been handled
    private static synchronized void stopIfIdle(int targetId) {
        if (targetId == pendingCount) {
            thread.quit();
            thread = null;
            handler = null;
            pendingCount = 0;
            SmpLog.debug(TAG, "onStop");
        }
    }
}
