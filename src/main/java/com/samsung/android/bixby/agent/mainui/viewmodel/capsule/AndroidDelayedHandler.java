/*
 * Implements DelayedHandler on a main-looper Handler: plain actions are posted as runnables, while
 * the one removable action is kept in a field and fired by message 0 after 350 ms, so it can be
 * queried and cancelled by message code.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AndroidDelayedHandler implements DelayedHandler {
    public final Handler mHandler;
    public Runnable mRemovableRunnable;

    public AndroidDelayedHandler() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If postRemovableAction ran twice before firing, two messages are queued; the
                // first runs the latest runnable and nulls it, so the second does nothing.
                if (msg.what == 0 && mRemovableRunnable != null) {
                    mRemovableRunnable.run();
                    mRemovableRunnable = null;
                }
            }
        };
    }

    @Override
    public void postRemovableAction(Runnable runnable) {
        mRemovableRunnable = runnable;

        mHandler.sendEmptyMessageDelayed(0, 350);
    }

    @Override
    public void postDelayedAction(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    public boolean isRemovableActionPending() {
        return mHandler.hasMessages(0);
    }

    @Override
    public void removeRemovableAction() {
        mHandler.removeMessages(0);
        mRemovableRunnable = null;
    }
}
