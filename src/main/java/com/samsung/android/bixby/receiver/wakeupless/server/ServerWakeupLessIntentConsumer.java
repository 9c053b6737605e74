/*
 * Runs a wakeup-less voice session that starts on ringing. Start acquires the wake lock, registers
 * the receiver and posts handleRinging onto the session. handleRinging stops current listening,
 * marks the input as wakeup-less, sends the sender bundle and starts recording one second later.
 * Stop releases the wake lock, unregisters, drops any pending start and posts a cancel. The shared
 * handler holds only that delayed start, so clearing it is how a stop keeps recording from
 * beginning.
 */
package com.samsung.android.bixby.receiver.wakeupless.server;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.inputhandler.SessionController;
import com.samsung.android.bixby.agent.inputhandler.SessionHost;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.receiver.WakeupLessHelper;
import com.samsung.android.bixby.receiver.wakeupless.AbstractWakeupLessIntentConsumer;
import com.samsung.phoebus.utils.MicAccessChecker;

import java.util.function.BiConsumer;

public class ServerWakeupLessIntentConsumer extends AbstractWakeupLessIntentConsumer {
    /**
     * Bound to the constructing thread's Looper, so the consumer must be built on a thread that
     * has one.
     */
    private final Handler handler = new Handler();
    private static final String TAG = "ServerWakeupLessIntentConsumer";

    public ServerWakeupLessIntentConsumer(Context c, SessionHost host, BiConsumer<String, Bundle> resultConsumer) {
        super(c, host, resultConsumer);
    }

    private void startRecording(SessionController controller) {
        nluSession.getVoiceServiceController().setInputMethod(InputMethodType.WAKEUP_LESS);
        // update stats
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "WAKEUPLESS");
        LogModule.CoreSvc.info(TAG, "startWakeupLess recording started after 1s");
        // start recording
        controller.setInputSource(LegacyInputType.BUILTIN_MIC, false, true); //$NON-NLS-1$
        // On headless devices with the mic disabled, the consumer receives this marker with a null
        // bundle and recognition never starts.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && !MicAccessChecker.isEnabled(context, false)) {
            resultConsumer.accept("Mic Mute EdgeCase", null);
        } else {
            controller.setEndpointMode(VoiceServiceController.EndpointMode.NORMAL, false, true);
            controller.startRecognition(VoiceServiceController.EndpointMode.NORMAL, false, true);
        }
    }

    private void handleRinging() {
        Bundle b;
        SessionController controller = nluSession.getSessionController();

        controller.stopListening("Ringing Started"); //$NON-NLS-1$

        nluSession.getVoiceServiceController().setInputMethod(InputMethodType.WAKEUP_LESS);
        // update stats
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "WAKEUPLESS");
        b = new Bundle();
        b.putBoolean("wakeup_less_command", true); //$NON-NLS-1$
        b.putString("wakeup_less_sender", WakeupLessHelper.getInstance().getSender()); //$NON-NLS-1$
        controller.sendBundle(b);
        nluSession.updateViewModel(b);
        // Clears any earlier delayed start, so repeated ringing leaves only one pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(()->startRecording(controller), 1000);
    }

    private void handleCancel(String withReason) {
        // Cleared again here in case handleRinging ran after stopWakeupLess cleared the handler
        // and posted a new start.
        handler.removeCallbacksAndMessages(null);
        InputMethodType inputMethod = nluSession.getVoiceServiceController().getInputMethod();
        // Stops listening only if the session still uses wakeup-less input, so a session started
        // another way is left alone.
        if (inputMethod == InputMethodType.WAKEUP_LESS) {
            LogModule.CoreSvc.info(TAG, "requestCancel to stop WakeupLess");
            nluSession.getSessionController().stopListening(withReason);
        } else {
            LogModule.CoreSvc.info(TAG, "ignore requestCancel: " + inputMethod);
        }
    }

    @Override
    public void startWakeupLess(OnDeviceCesConnection onDeviceCesConnection) {
        LogModule.CoreSvc.info(TAG, "startWakeupLess");
        acquireWakeLock();
        registerReceiver();
        nluSession.post(this::handleRinging);
    }

    @Override
    public void stopWakeupLess(Bundle bundle, String withState, String withReason) {
        LogModule.CoreSvc.info(TAG, "stopWakeupLess");
        releaseWakeLock();
        unregisterReceiver();
        handler.removeCallbacksAndMessages(null);
        nluSession.post(() -> handleCancel(withReason));
    }
}
