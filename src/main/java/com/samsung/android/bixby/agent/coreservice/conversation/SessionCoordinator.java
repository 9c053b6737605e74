/*
 * Pairs an alarm-based session timer with server timeout checks. The timer gets the listener map
 * and a callback that clears the history, and the timeout checker works on the given handler.
 * startUi starts the ASR timeout and finishRecognition clears only that one, while finishUi starts
 * the capsule timeout.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.session2.SessionAlarmTimer;
import com.samsung.android.bixby.agent.session2.SessionTimer;

import java.util.Map;

public class SessionCoordinator implements LifecycleCallback {
    private final SessionTimer manager;
    private final ServerTimeoutChecker taskHandler;

    public SessionCoordinator(Context context, Handler hd, Map<AgentListener, Handler> pendingListeners, BixbyHistory bh) {
        this.manager = new SessionAlarmTimer(context, pendingListeners, bh::clearHistory);
        this.taskHandler = new ServerTimeoutChecker(hd);
    }

    public void pause() {
        this.taskHandler.clearTimeouts();
    }

    void cancelPending() {
        this.manager.cancel();
    }

    public void finishRecognition() {
        this.taskHandler.clearAsrTimeout();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // onStop clears both the session timer and the timeouts, while pause and stop clear only
        // the timeouts.
        this.manager.clear();
        this.taskHandler.clearTimeouts();
    }

    public void stop() {
        this.taskHandler.clearTimeouts();
    }

    public void startUi() {
        this.taskHandler.startAsrTimeout();
    }

    public void finishUi() {
        this.taskHandler.startCapsuleTimeout();
    }

    public void releaseManager() {
        this.manager.start();
    }
}
