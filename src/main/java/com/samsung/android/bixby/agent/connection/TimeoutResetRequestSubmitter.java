/*
 * While MDE is linked, keeps a timeout from expiring by sending a reset request every 5 seconds
 * from a Timer. requestTimeoutReset starts the timer when none is running and records whether the
 * current request is final. When the flag is set, the next tick sends one last reset and stops the
 * timer. stopTimer, which also runs on destroy, cancels the timer and clears both fields.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.session.Session;
import com.tellerix.protos.mde.MdeRequest;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutResetRequestSubmitter implements CoreServiceLifeCycleObserver {

    public Timer mTimer;
    /**
     * Set by requestTimeoutReset and read on the timer thread; when true, the next tick sends its
     * reset and then stops the timer.
     */
    public boolean mIsFinalRequest;

    public final BixbyRequestCreator mBixbyRequestCreator;
    public final BixbyRequestExecutorSupplier mBixbyRequestExecutorSupplier;

    public TimeoutResetRequestSubmitter(BixbyRequestCreator bixbyRequestCreator,
                                        BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier) {
        mIsFinalRequest = false;
        mBixbyRequestCreator = bixbyRequestCreator;
        mBixbyRequestExecutorSupplier = bixbyRequestExecutorSupplier;
    }

    @Override
    public void onDestroy() {
        stopTimer();
    }

    public void requestTimeoutReset(boolean isFinalRequest) {
        if (!Session.getInstance().isMdeLinked()) {
            return;
        }
        Log.CoreSvc.d("TimeoutRequestSubmitter", "requestTimeoutReset, isFinalRequest= " + isFinalRequest);
        // At most one timer runs; repeated calls only update the final flag.
        if (mTimer == null) {
            mTimer = startTimer();
        }
        mIsFinalRequest = isFinalRequest;
    }

    public final Timer startTimer() {
        Log.CoreSvc.d("TimeoutRequestSubmitter", "start resetRequestTimer");
        Timer resetRequestTimer = new Timer();
        resetRequestTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                submitMdeTimeoutRequest();
                if (mIsFinalRequest) {
                    // The timer stops itself from its own thread; the current run completes, and
                    // the next requestTimeoutReset starts a new timer.
                    stopTimer();
                }
            }
        }, 0, 5000);
        return resetRequestTimer;
    }

    public final void stopTimer() {
        if (mTimer != null) {
            Log.CoreSvc.d("TimeoutRequestSubmitter", "stop resetRequestTimer");
            mTimer.cancel();
            mTimer = null;
            mIsFinalRequest = false;
        }
    }

    public final void submitMdeTimeoutRequest() {
        // Always requests offset 0; a default-instance result means there is nothing to send.
        MdeRequest requestTimeout = mBixbyRequestCreator.createTimeoutResetRequest(0);
        if (MdeRequest.getDefaultInstance().equals(requestTimeout)) {
            return;
        }
        Log.CoreSvc.d("TimeoutRequestSubmitter", "submitMdeTimeoutRequest, offset = 0");
        mBixbyRequestExecutorSupplier.getMdeRequestExecutor().sendMdeRequest(requestTimeout);
    }

    @Override
    public void onCreate() {
    }
}
