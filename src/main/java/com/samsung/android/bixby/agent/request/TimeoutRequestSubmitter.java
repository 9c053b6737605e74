/*
 * While a conversation session is in progress, requestTimeoutReset starts a Timer that sends an
 * MDE timeout request through the dispatcher's alternate channel at once and then every 5000 ms.
 * Repeated calls while the timer runs only update the final flag. A final flag makes the next tick
 * send once more and then cancel the timer, and onStop cancels it at once.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.tellerix.protos.mde.MdeRequest;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutRequestSubmitter implements LifecycleCallback {
    private final BixbyRequestCreator requestFactory;
    private final SwitchableSupplier dispatcher;
    /**
     * Null whenever no timer is running; stopResetTimer resets it to null.
     */
    private Timer resetTimer;
    private boolean finalRequest = false;

    public TimeoutRequestSubmitter(BixbyRequestCreator requestFactory, SwitchableSupplier dispatcher) {
        this.requestFactory = requestFactory;
        this.dispatcher = dispatcher;
    }

    private Timer startResetTimer() {
        LogModule.CoreSvc.debug("TimeoutRequestSubmitter", "start resetRequestTimer");
        Timer newTimer = new Timer();
        // The 0 delay fires the first tick at once, then every 5000 ms at a fixed rate. For
        // example, if a timer starts at 0 s and isFinal arrives at 7 s, ticks run at 0, 5 and 10
        // s, and the timer stops after the 10 s tick.
        newTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                submitTimeoutRequest();
                if (finalRequest) {
                    // Timer.cancel called from inside a task lets the current run finish and makes
                    // it the last one.
                    stopResetTimer();
                }
            }
        }, 0, 5000);
        return newTimer;
    }

    private void stopResetTimer() {
        if (resetTimer != null) {
            LogModule.CoreSvc.debug("TimeoutRequestSubmitter", "stop resetRequestTimer");
            resetTimer.cancel();
            resetTimer = null;
            // Resetting the flag means the next timer started does not stop after its first tick.
            finalRequest = false;
        }
    }

    private void submitTimeoutRequest() {
        // Uses id 0; a default-instance result means there is nothing to send, so the tick does no
        // work.
        MdeRequest request = requestFactory.createMdeRequestById(0L);
        if (MdeRequest.getDefaultInstance().equals(request)) {
            return;
        }
        LogModule.CoreSvc.debug("TimeoutRequestSubmitter", "submitMdeTimeoutRequest, offset = 0");
        dispatcher.getAlternate().sendMde(request);
    }

    @Override
    public void onStart() {
        //do nothing
    }

    @Override
    public void onStop() {
        stopResetTimer();
    }

    public void requestTimeoutReset(boolean isFinal) {
        // Outside a session the call has no effect, and even the final flag is not recorded.
        if (!com.samsung.android.bixby.agent.conversation2.ConversationSession.getInstance().isInProgress()) {
            return;
        }
        LogModule.CoreSvc.debug("TimeoutRequestSubmitter", "requestTimeoutReset, isFinalRequest= " + isFinal);
        if (resetTimer == null) {
            resetTimer = startResetTimer();
        }
        finalRequest = isFinal;
    }
}
