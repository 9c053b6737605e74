/*
 * Resets the conversation state: a fresh conversation id replaces the old one, and pending
 * platform events are dropped. The unlock receiver is unregistered, and every registered listener
 * is told the session was cleared. Capsule history is kept while the service is still processing,
 * and the session timer is restarted only when asked.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.IUnlockReceiver;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.util.CoreUtil;

import java.util.Map;

public class SessionClearer {
    public final PlatformResponseHandler mPlatformResponseHandler;
    public final IUnlockReceiver mUnlockReceiver;
    public final TimerManager mTimerManager;
    /**
     * Each listener is paired with the handler its callback is run through.
     */
    public final Map<IBixbyCoreListener, Handler> mBixbyCoreListenerMap;
    public final BixbyHistory mBixbyHistory;
    public final CoreServiceState mCoreServiceState;

    public SessionClearer(PlatformResponseHandler platformResponseHandler, IUnlockReceiver unlockReceiver, TimerManager timerManager,
                          Map<IBixbyCoreListener, Handler> iBixbyCoreListenerHandlerMap, BixbyHistory bixbyHistory, CoreServiceState coreServiceState) {
        mPlatformResponseHandler = platformResponseHandler;
        mUnlockReceiver = unlockReceiver;
        mTimerManager = timerManager;
        mBixbyCoreListenerMap = iBixbyCoreListenerHandlerMap;
        mBixbyHistory = bixbyHistory;
        mCoreServiceState = coreServiceState;
    }

    /**
     * resultFromTimer is only passed through to listeners; startTimer decides whether the session
     * timer is kicked after clearing.
     */
    public void clearSession(boolean startTimer, boolean resultFromTimer) {
        Log.CoreSvc.i("SessionClearer", "clear Session");
        Session.getInstance().createConversationId();
        mPlatformResponseHandler.clearEvents();

        // remove capsule history
        if (!mCoreServiceState.isProcessingState()) {
            mBixbyHistory.clear();
        }

        mUnlockReceiver.unregisterUnlockReceiver();
        mBixbyCoreListenerMap.forEach((iBixbyCoreListener, handler) -> {
            // Delivered via CoreUtil.runOnHandler with the listener's own handler rather than
            // called directly.
            CoreUtil.runOnHandler(() -> iBixbyCoreListener.onSessionCleared(resultFromTimer), handler);
        });
        if (startTimer) {
            mTimerManager.kickSessionTimer();
        }
    }
}
