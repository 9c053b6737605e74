/*
 * Posts BixbyEvents to the EventBus from a dedicated HandlerThread after a delay. onStart creates
 * the thread and a Handler on its looper. onStop drops every pending message, nulls the handler
 * and quits the thread, so any send after onStop is logged and discarded. A caller records a goal
 * with setGoalEvent and later calls sendGoalInfoDelayed, which queues that goal once, 1500 ms
 * ahead, and then forgets it.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.event.bus.BixbyEvent;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.GoalEvent;
import com.tellerix.protos.viv.CapsuleExecutionScope;

/**
 * Handler based event sender
 */
public class EventSender implements LifecycleCallback {
    private Handler handler;
    private HandlerThread thread;
    private GoalEvent goalEvent;

    private void sendMessage(Message msg, int messageId, long delay) {
        // Copied to a local so that an onStop nulling the field cannot cause a null dereference
        // between the check and the send.
        Handler localHandler = handler;
        if (localHandler == null) {
            LogModule.CoreSvc.warn("EventSender", "fail to send event; handler is already destroyed");
            return;
        }
        msg.what = messageId;
        localHandler.sendMessageDelayed(msg, delay);
    }

    private void sendEvent(BixbyEvent event, long delay) {
        Handler localHandler = handler;
        if (localHandler == null) {
            LogModule.CoreSvc.warn("EventSender", "fail to send event; handler is already destroyed");
            return;
        }
        // The message is taken from the handler's pool, and id 0 marks it as a bus event, the only
        // id handleMessage acts on.
        Message msg = localHandler.obtainMessage();
        msg.obj = event;
        sendMessage(msg, 0, delay);
    }

    public void setGoalEvent(CapsuleExecutionScope executionScope) {
        // Replaces any goal that has not yet been sent.
        goalEvent = new GoalEvent(executionScope.getGoal(), executionScope.getCapsuleId());
    }

    @Override public void onStart() {
        LogModule.CoreSvc.info("EventSender", "onCreate");
        thread = new HandlerThread("EventSender");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int msgId = msg.what;
                // Runs on the HandlerThread, not the caller's thread; messages with any other id
                // are ignored.
                if (msgId == 0) EventBus.getInstance().post((BixbyEvent) msg.obj);
            }
        };
    }

    @Override public void onStop() {
        LogModule.CoreSvc.info("EventSender", "onDestroy");
        if (handler != null) {
            // Passing null removes every pending callback and message, so a goal event still
            // waiting out its 1500 ms delay is never posted.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }

    public void sendGoalInfoDelayed() {
        if (goalEvent == null) {
            LogModule.CoreSvc.info("EventSender", "mGoalEvent is null");
            return;
        }
        LogModule.CoreSvc.info("EventSender", "sendGoalInfoDelayed to SMCS: " + goalEvent.getGoalId() + ", " + goalEvent.getGoalValue());
        sendEvent(goalEvent, 1500);
        // Cleared after queuing, so a second call without a new setGoalEvent only logs and sends
        // nothing.
        goalEvent = null;
    }

    @Override public int getPriority() {
        return 1;
    }
}
