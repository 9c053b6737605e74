/*
 * Runs a wake-up-less session with an on-device caption recognizer. startWakeupLess creates the
 * recognizer in the locale and mode taken from the sender, and sends speech results to
 * WakeupLessTextHandler. It also takes the wake lock, watches conversation view visibility and
 * posts a command bundle to the NLU session. stopWakeupLess tears this down, logs the launch for
 * tracking and posts a command reset. A non-null recognizer marks an active session, and a second
 * start is refused.
 */
package com.samsung.android.bixby.receiver.wakeupless.ondevice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.pelvalin.client.CaptionClient;
import app.pelvalin.client.SttListener;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.inputhandler.SessionHost;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.receiver.WakeupLessHelper;
import com.samsung.android.bixby.receiver.wakeupless.AbstractWakeupLessIntentConsumer;

import java.util.Locale;
import java.util.function.BiConsumer;

public class OnDeviceWakeupLessIntentConsumer extends AbstractWakeupLessIntentConsumer {
    private static final String TAG = "OnDeviceWakeupLessIntentConsumer";

    private CaptionClient recognizer;
    private final WakeupLessTextHandler textHandler;

    public OnDeviceWakeupLessIntentConsumer(final Context context, final SessionHost nluSession,
            final BiConsumer<String, Bundle> resultConsumer) {
        super(context, nluSession, resultConsumer);
        textHandler = new WakeupLessTextHandler(resultConsumer);
    }

    /**
     * Marks the session as a wake-up-less command for the current sender, both in the session
     * controller and in the view model.
     */
    private void sendCommand() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("wakeup_less_command", true);
        bundle.putString("wakeup_less_sender", WakeupLessHelper.getInstance().getSender());
        nluSession.getSessionController().sendBundle(bundle);
        nluSession.updateViewModel(bundle);
    }

    /**
     * With no bundle, fresh ids are made: a new transaction id and the current time in
     * milliseconds as request id, and eNluMatched is false. With a bundle, both ids must be
     * non-empty, or nothing is tracked.
     */
    private void trackLaunch(final Bundle bundle, final String sender) {
        String conversationId;
        String requestId;
        JsonObject launchInfo = new JsonObject();
        launchInfo.addProperty("sender", sender);
        if (bundle == null) {
            LogModule.CoreSvc.info(TAG, "bundle is null");
            conversationId = CommonUtils.createTransactionId();
            requestId = String.valueOf(System.currentTimeMillis());
            launchInfo.addProperty("eNluMatched", Boolean.FALSE);
        } else {
            conversationId = bundle.getString("conversationId", "");
            requestId = bundle.getString("requestId", "");
            if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(requestId)) {
                return;
            }
            launchInfo.addProperty("eNluMatched", bundle.getBoolean("eNluMatched", false));
        }
        LogModule.CoreSvc.info(TAG, "onDeviceBixby log: " + launchInfo);

        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "WAKEUP_LESS");
        BixbyTracker.startTrackingWithConversationId(requestId, conversationId);
        BixbyTracker.trackEvent(requestId, TrackingEvent.ON_DEVICE_BIXBY, launchInfo.toString());
        BixbyTracker.sendTrackingLogs();
    }

    @Override
    public void startWakeupLess(final OnDeviceCesConnection cesConnection) {
        // A non-null recognizer means a session is already running; starting again would replace
        // it without stopping it.
        if (recognizer != null) {
            LogModule.CoreSvc.error(TAG, "WakeupLess is already started");
            return;
        }
        LogModule.CoreSvc.info(TAG, "startWakeupLess");
        String bixbyLocale = SettingsDataManager.getStringPreference("bixby_locale");
        if (TextUtils.isEmpty(bixbyLocale)) {
            // If no Bixby locale is stored, the recognizer uses "en-US".
            bixbyLocale = Locale.US.toLanguageTag();
        }
        recognizer = new CaptionClient(Locale.forLanguageTag(bixbyLocale));
        recognizer.setMode(WakeupLessHelper.getInstance().getSenderMode());

        recognizer.start(new SttListener() {
            @Override
            public void onCompleted() {
                LogModule.CoreSvc.info(TAG, "onCompleted");
                // The recognizer finishing is reported through resultConsumer; what happens next
                // is up to the caller.
                resultConsumer.accept("Wakeuplss Text Listener Finished", null);
            }

            @Override
            public void onSttResult(String result, boolean isFinal) {
                LogModule.CoreSvc.info(TAG, "onText");
                textHandler.handleText(cesConnection, result, isFinal, nluSession);
            }
        });
        // Started only after the recognizer is running. The wake lock keeps the CPU awake for at
        // most 5000 ms.
        acquireWakeLock();
        registerReceiver();
        nluSession.post(this::sendCommand);
    }

    @Override
    public void stopWakeupLess(final Bundle bundle, final String sender, final String reason) {
        // The wake lock is released before the recognizer check, so a stop with no active session
        // still frees it.
        releaseWakeLock();
        if (recognizer == null) {
            LogModule.CoreSvc.info(TAG, "WakeupLess is already finished");
            return;
        }
        LogModule.CoreSvc.info(TAG, "stopWakeupLess");
        recognizer.stop();
        // Cleared before tracking so that a later startWakeupLess can create a new recognizer.
        recognizer = null;
        trackLaunch(bundle, sender);
        unregisterReceiver();
        // The reset runs on the session's post queue, after work posted earlier, such as
        // sendCommand.
        nluSession.post(nluSession::onDeviceCommandReset);
    }
}
