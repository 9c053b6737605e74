/*
 * Holds the conversation timer, the session alarm timer and the server timeout checker, and gives
 * callers named kick, cancel and clear operations over them. Kicking the session timer always
 * cancels the conversation timer, and cancelling the session timer stops both timers. When the
 * core service is destroyed, all three are cleared or cancelled.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.sessiontimer.ConversationTimer;
import com.samsung.android.bixby.agent.sessiontimer.ISessionTimer;
import com.samsung.android.bixby.agent.sessiontimer.SessionAlarmTimer;

import java.util.Map;

public class TimerManager implements CoreServiceLifeCycleObserver {

    public final ISessionTimer mConversationTimer;
    public final ISessionTimer mSessionAlarmTimer;
    public final ServerTimeoutChecker mServerTimeoutChecker;

    public TimerManager(
            Context context,
            Handler bixbyCoreServiceHandler,
            final Map<IBixbyCapsuleListener, Handler> capsuleListenerHandlerMap,
            BixbyHistory bixbyHistory
    ) {
        mConversationTimer = new ConversationTimer(context, capsuleListenerHandlerMap);
        // The history's clearHistory method is passed to the session alarm timer as its callback.
        mSessionAlarmTimer = new SessionAlarmTimer(context, capsuleListenerHandlerMap, bixbyHistory::clearHistory);
        // The checker is built with the core service handler.
        mServerTimeoutChecker = new ServerTimeoutChecker(bixbyCoreServiceHandler);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        mConversationTimer.clear();
        mSessionAlarmTimer.clear();
        mServerTimeoutChecker.cancel();
    }

    public void kickSessionTimer() {
        mSessionAlarmTimer.kick();
        // The conversation timer is cancelled whenever the session timer is kicked.
        mConversationTimer.cancel();
    }

    public void kickConversationTimer() {
        mConversationTimer.kick();
    }

    public void cancelSessionTimer() {
        mSessionAlarmTimer.cancel();
        // Stops the conversation timer as well as the session alarm timer.
        mConversationTimer.cancel();
    }

    public void kickAsrResponseTimer() {
        mServerTimeoutChecker.startAsrResponseTimeoutChecker();
    }

    public void kickCapsuleResponseTimer() {
        mServerTimeoutChecker.startCapsuleResponseTimeoutChecker();
    }

    public void clearAsrResponseTimer() {
        // Clears only the ASR response check. clearResponseTimers and cancelServerTimeoutChecker
        // both cancel the whole checker.
        mServerTimeoutChecker.clearAsrResponseTimeoutChecker();
    }

    public void clearResponseTimers() {
        mServerTimeoutChecker.cancel();
    }

    public void cancelServerTimeoutChecker() {
        mServerTimeoutChecker.cancel();
    }
}
