/*
 * Delays tasks on the main looper in two ways. schedule keeps a single task and sends a what-0
 * message 350 ms later; the handler runs whatever task is stored then and clears it, so a second
 * schedule before firing replaces the first task. postDelayed posts the runnable directly, so
 * hasPending and cancel, which only see what-0 messages, never touch it.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HandlerTaskScheduler implements TaskScheduler {
    private static final int DELAY_MESSAGE_TYPE = 0;

    private static final int DELAYED_TIME = 350;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what != DELAY_MESSAGE_TYPE) {
                return;
            }

            if (pendingTask != null) {
                pendingTask.run();
                pendingTask = null;
            }
        }
    };

    private Runnable pendingTask;

    @Override
    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public boolean hasPending() {
        return handler.hasMessages(DELAY_MESSAGE_TYPE);
    }

    @Override
    public void cancel() {
        handler.removeMessages(DELAY_MESSAGE_TYPE);
        pendingTask = null;
    }

    @Override
    public void schedule(Runnable task) {
        pendingTask = task;
        handler.sendEmptyMessageDelayed(DELAY_MESSAGE_TYPE, DELAYED_TIME);
    }
}
