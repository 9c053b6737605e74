/*
 * Runs two one-shot reply timers, one for speech recognition and one for capsule responses, as
 * delayed messages on a private Handler. When a timer fires before it is cleared, an ErrorEvent
 * goes to ErrorReporter. Starting a timer first removes any pending message of the same kind, so
 * there is at most one per kind and a restart moves the deadline. Firing goes from handleMessage
 * to the matching Runnable and then to the private report method, all on the looper of the handler
 * passed to the constructor.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.os.Handler;
import android.os.Message;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.event.ErrorReporter;

public class ServerTimeoutChecker {
    private static final String TAG = "ServerTimeoutChecker";
    final Handler handler;
    private final Runnable asrTimeoutTask = new Runnable() {
        @Override
        public final void run() {
            ServerTimeoutChecker.this.onAsrTimeout();
        }
    };
    private final Runnable capsuleTimeoutTask = new Runnable() {
        @Override
        public final void run() {
            ServerTimeoutChecker.this.onCapsuleTimeout();
        }
    };

    ServerTimeoutChecker(Handler handler) {
        // A new Handler on the given handler's looper keeps these messages apart: hasMessages and
        // removeMessages below only see messages sent through this instance, never those of the
        // handler passed in.
        this.handler = new Handler(handler.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 1: ASR response timeout, 2: capsule response timeout
                switch (msg.what) {
                    case 1:
                        LogModule.CoreSvc.debug(ServerTimeoutChecker.TAG, "ASR Timeout Error");
                        if (ServerTimeoutChecker.this.asrTimeoutTask != null) {
                            ServerTimeoutChecker.this.asrTimeoutTask.run();
                            return;
                        }
                        return;
                    case 2:
                        LogModule.CoreSvc.debug(ServerTimeoutChecker.TAG, "Capsule Response Timeout Error");
                        if (ServerTimeoutChecker.this.capsuleTimeoutTask != null) {
                            ServerTimeoutChecker.this.capsuleTimeoutTask.run();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
    }

    private void onAsrTimeout() {
        // The on-device ASR code is chosen when the on-device feature checker reports it
        // available, otherwise the client ASR code; the capsule timer has a single code.
        ErrorCode errorCode = OnDeviceBixbyFeatureChecker.getInstance().isAvailable().booleanValue() ? ErrorCode.ONDEVICE_ASR_TIMEOUT : ErrorCode.CLIENT_ASR_TIMEOUT;
        ErrorReporter.reportError(new ErrorEvent("ASR Timeout Error", null, errorCode));
    }

    private void onCapsuleTimeout() {
        ErrorReporter.reportError(new ErrorEvent("Capsule Response Timeout Error", null, ErrorCode.CLIENT_CAPSULE_TIMEOUT));
    }

    public void clearTimeouts() {
        clearAsrTimeout();
        clearCapsuleTimeout();
    }

    public void clearAsrTimeout() {
        if (this.handler.hasMessages(1)) {
            LogModule.CoreSvc.info(TAG, "clearAsrResponseTimeoutChecker ");
            this.handler.removeMessages(1);
        }
    }

    void clearCapsuleTimeout() {
        if (this.handler.hasMessages(2)) {
            LogModule.CoreSvc.info(TAG, "clearCapsuleResponseTimeoutChecker");
            this.handler.removeMessages(2);
        }
    }

    public void startAsrTimeout() {
        LogModule.CoreSvc.info(TAG, "startAsrResponseTimeoutChecker ");
        // Removing first makes a repeat call restart the 15-second window. Example: start at 0 s
        // and again at 10 s, and the error fires at 25 s, not 15 s.
        clearAsrTimeout();
        this.handler.sendEmptyMessageDelayed(1, 15000L);
    }

    public void startCapsuleTimeout() {
        LogModule.CoreSvc.info(TAG, "startCapsuleResponseTimeoutChecker ");
        clearCapsuleTimeout();
        // Same restart rule as the ASR timer, with a 33-second window.
        this.handler.sendEmptyMessageDelayed(2, 33000L);
    }
}
