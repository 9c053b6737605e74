/*
 * Arms and disarms two server response timeouts on the looper of a supplied handler: 15 s for
 * speech recognition results and 33 s for the capsule response. Each start call first removes any
 * pending message of its kind, so at most one timer per kind is pending and restarting resets the
 * deadline. When a message fires, the matching runnable publishes an error notification.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.os.Handler;
import android.os.Message;

import com.samsung.android.bixby.agent.bus.ErrorUtil;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

public class ServerTimeoutChecker {
    public final Handler mHandler;
    public final Runnable mAsrResponseTimoutRunnable = this::onAsrTimout;
    public final Runnable mCapsuleResponseTimeoutRunnable = this::onCapsuleTimeout;

    public ServerTimeoutChecker(Handler handler) {
        // The new Handler shares the given handler's looper, so timeout callbacks run on that
        // thread; message 1 is the ASR timeout and 2 the capsule timeout.
        mHandler = new Handler(handler.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // asr response
                    case 1:
                        Log.CoreSvc.d("ServerTimeoutChecker", "ASR Timeout Error");

                        if (mAsrResponseTimoutRunnable != null) {
                            mAsrResponseTimoutRunnable.run();
                        }
                        break;
                    case 2:
                        // capsule response
                        Log.CoreSvc.d("ServerTimeoutChecker", "Capsule Response Timeout Error");
                        if (mCapsuleResponseTimeoutRunnable != null) {
                            mCapsuleResponseTimeoutRunnable.run();
                        }
                        break;
                }
            }
        };
    }


    public final void onAsrTimout() {
        ErrorUtil.publishError(new
                BixbyErrorNotification("ASR Timeout Error", null, BixbyError.CLIENT_ASR_TIMEOUT));
    }

    public final void onCapsuleTimeout() {
        ErrorUtil.publishError(new BixbyErrorNotification("Capsule Response Timeout Error",
                null, BixbyError.CLIENT_CAPSULE_TIMEOUT));
    }


    public void startAsrResponseTimeoutChecker() {
        Log.CoreSvc.i("ServerTimeoutChecker", "startAsrResponseTimeoutChecker ");
        // Clearing first means calling start at 0 s and again at 10 s leaves one message due at 25
        // s, not two.
        clearAsrResponseTimeoutChecker();
        mHandler.sendEmptyMessageDelayed(1, 15000); /*15sec*/
    }

    public void clearAsrResponseTimeoutChecker() {
        if (mHandler.hasMessages(1)) {
            Log.CoreSvc.i("ServerTimeoutChecker", "clearAsrResponseTimeoutChecker ");
            mHandler.removeMessages(1);
        }
    }

    /**
     * Stops both timers; clearing a kind with nothing pending does nothing.
     */
    public void cancel() {
        clearAsrResponseTimeoutChecker();
        clearCapsuleResponseTimeoutChecker();
    }


    public void startCapsuleResponseTimeoutChecker() {
        Log.CoreSvc.i("ServerTimeoutChecker", "startCapsuleResponseTimeoutChecker ");
        // Same restart rule as the ASR timer: a second start at 20 s moves the deadline from 33 s
        // to 53 s.
        clearCapsuleResponseTimeoutChecker();
        mHandler.sendEmptyMessageDelayed(2, 33000); /*33 sec*/
    }

    public void clearCapsuleResponseTimeoutChecker() {
        if (mHandler.hasMessages(2)) {
            Log.CoreSvc.i("ServerTimeoutChecker", "clearCapsuleResponseTimeoutChecker");
            mHandler.removeMessages(2);
        }
    }

}
