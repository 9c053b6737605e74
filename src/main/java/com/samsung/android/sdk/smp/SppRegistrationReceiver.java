/*
 * Receives SPP broadcasts for the app. Registration change actions go through
 * handleRegistrationResult, which reports success, failure or deactivation to PushManager. Every
 * other intent is passed as an SPP message to a PushMessageReceiver. Subclasses must implement
 * onTokenReceived, which runs for general messages. They may override onMessageData to receive
 * marketing message data and shouldHandle to choose which marketing messages are displayed.
 */
package com.samsung.android.sdk.smp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.push.PushManager;
import com.samsung.android.sdk.smp.push.PushMessageReceiver;

public abstract class SppRegistrationReceiver extends BroadcastReceiver {

    private static final String TAG = SppRegistrationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            SmpLog.error(TAG, "context is null");
            return;
        }
        if (intent == null) {
            SmpLog.error(TAG, "intent is null");
            return;
        }

        // From here on only the application context is used, both for the registration result and
        // for message handling.
        context = context.getApplicationContext();
        if ("com.sec.spp.RegistrationChangedAction".equals(intent.getAction())) {
            handleRegistrationResult(context, intent);
        } else {
            // A separate final copy is needed because context was reassigned and so cannot be
            // captured by the anonymous callback.
            final Context finalContext = context;
            PushMessageReceiver pushMessageReceiver = new PushMessageReceiver();
            pushMessageReceiver.onSppMessage(finalContext, intent.getExtras(), new PushMessageReceiver.MessageCallback() {
                @Override
                public void onGeneralMessage() {
                    SppRegistrationReceiver.this.onTokenReceived(finalContext, intent);
                }

                @Override
                public boolean isMarketingDisplayEnabled(String messageId) {
                    // shouldHandle returns true unless overridden, so by default every marketing
                    // message is allowed to display.
                    return shouldHandle(messageId);
                }

                @Override
                public void onMarketingMessage(String customFields, String messageId) {
                    SppRegistrationReceiver.this.onMessageData(customFields, messageId);
                }
            });
        }
    }

    public abstract void onTokenReceived(Context context, Intent intent);

    protected void onMessageData(String customFields, String messageId) {
        //override if you need
    }

    protected boolean shouldHandle(String messageId) {
        return true;
    }

    private void handleRegistrationResult(Context context, Intent intent) {
        // A deactivated SDK ignores registration results entirely, including deactivation codes.
        if (SmpPrefs.getInstance(context).isDeactivateSmp()) {
            SmpLog.infoSmp(TAG, "onPushRegResult. smp is deactivated. do nothing");
            return;
        }

        String preAppId = SmpSettings.getInstance().getSppAppId(context);
        String appId = intent.getStringExtra("appId");
        // The result is handled only when the intent's appId equals the stored SPP app id; with no
        // stored id, every result is ignored.
        if (preAppId == null || !preAppId.equals(appId)) {
            SmpLog.warn(TAG, "onPushRegResult. appid not matched");
            return;
        }

        // Missing extras default to error 1000 and status 1, so an intent without a status is
        // treated as a failure and reported with code "1000".
        int errorCode = intent.getIntExtra("Error", 1000);
        int registrationState = intent.getIntExtra("com.sec.spp.Status", 1);

        if (registrationState == 0) {
            // Error 4017 with status 0 or 2 leads to handleSppDeactivated; with status 1 it is
            // reported as an ordinary failure.
            if (errorCode == 4017) {
                PushManager.handleSppDeactivated(context);
                return;
            }

            String regId = intent.getStringExtra("RegistrationID");
            // A success status with a null or empty token is reported as failure SMP_5003 instead
            // of success.
            if (TextUtils.isEmpty(regId)) {
                PushManager.handleRegistrationFail(context, "spp", "SMP_5003", "SPP error. SPP Token is empty");
                return;
            }

            PushManager.handleRegistrationSuccess(context, "spp", regId);
        } else if (registrationState == 1) {
            PushManager.handleRegistrationFail(context, "spp", String.valueOf(errorCode), "");
        } else if (registrationState == 2) {
            // Status 2 without error 4017, or any status other than 0, 1 and 2, does nothing.
            if (errorCode == 4017) {
                PushManager.handleSppDeactivated(context);
            }
        }
    }
}
