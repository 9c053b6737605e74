package com.samsung.android.bixby.agent.coreservice.delegator;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.history.BixbyHistory;

/**
 * Holds and releases a capsule lock by removing and restoring a dummy item in the Bixby history.
 * Acquiring and releasing should be paired.
 **/
public class CapsuleLock {

    private final ICoreServiceInternal mCoreService;
    private final TimerManager mTimerManager;
    private final BixbyHistory mBixbyHistory;

    public CapsuleLock(ICoreServiceInternal coreService,
                TimerManager timerManager,
                BixbyHistory history) {
        mCoreService = coreService;
        mTimerManager = timerManager;
        mBixbyHistory = history;
    }

    /**
     * Must be paired with releaseCapsuleLock, which pushes the dummy item back.
     */
    public void acquireCapsuleLock() {
        Log.CoreSvc.i("CapsuleLock", "acquireCapsuleLock");
        mBixbyHistory.reacquireCapsuleLock();
    }

    /**
     * Restores the dummy history item, restarts the conversation timer and resets the
     * maximum none-speech duration.
     */
    public void releaseCapsuleLock(boolean restart) {
        Log.CoreSvc.i("CapsuleLock", "releaseCapsuleLock");
        // The history item is restored before the conversation timer is kicked and the speech
        // duration is reset. Only the history receives the restart flag.
        mBixbyHistory.addDummyRequest(restart);
        mTimerManager.kickConversationTimer();
        mCoreService.initMaxNoneSpeechDuration();
    }
}
