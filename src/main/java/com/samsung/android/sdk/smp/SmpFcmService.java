package com.samsung.android.sdk.smp;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.push.PushMessageReceiver;
import com.samsung.android.sdk.smp.request.UploadScheduler;
import com.samsung.android.sdk.smp.util.SmpBroadcaster;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.Map;

/**
 * Handles received messages and refreshed tokens of the FCM service.
 */
public abstract class SmpFcmService extends FirebaseMessagingService {
    private static final String TAG = "SmpFcmService";

    /**
     * Called if a general message is received from FCM.
     *
     * @param remoteMessage FCM message object sent by app server
     */
    public abstract void messageReceived(RemoteMessage remoteMessage);

    /**
     * Called if a marketing message is received.
     * Does nothing by default.
     *
     * @param title message title
     * @param message full message text
     */
    public void marketingMessageReceived(String title, String message) {

    }

    /**
     * @deprecated
     * Asked whether a marketing message may be displayed.
     * Returns true by default.
     * @param message full message text
     * @return true (if it has to be displayed) or false (if it has not to be displayed)
     */
    @Deprecated
    @SuppressWarnings("UnusedParameters")
    public boolean isMarketingDisplayEnabled(String message) {
        return true;
    }

    /**
     * final, so subclasses cannot change how messages are handled. They hook in through
     * messageReceived, marketingMessageReceived and isMarketingDisplayEnabled.
     */
    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();

        // 1 = high, 2 = normal (also when the priority was reduced), 0 = other
        int priority;
        // The delivered priority is preferred. Without it, a reduced flag of "1" is checked before
        // falling back to the requested priority; otherwise a reduced message would report its
        // requested priority. Example: delivered absent, reduced "1", requested "high" gives 2,
        // not 1.
        String originalPriority = remoteMessage.toIntent().getStringExtra("google.delivered_priority");
        if (originalPriority == null) {
            if ("1".equals(remoteMessage.toIntent().getStringExtra("google.priority_reduced"))) {
                originalPriority = "normal";
            } else {
                originalPriority = remoteMessage.toIntent().getStringExtra("google.priority");
            }
        }

        if ("high".equals(originalPriority)) {
            priority = 1;
        } else if ("normal".equals(originalPriority)) {
            priority = 2;
        } else {
            // Also reached when all three keys are absent, since equals with a null argument is
            // false.
            priority = 0;
        }

        // A new handler for each message. The anonymous interface routes its callbacks back to
        // this service's overridable methods.
        SmpLog.debug(TAG, "message priority : " + priority);
        PushMessageReceiver pushMsgHandler = new PushMessageReceiver();
        pushMsgHandler.onFcmMessage(
                getApplicationContext(),
                data,
                new PushMessageReceiver.MessageCallback() {
                    @Override
                    public void onGeneralMessage() {
                        SmpFcmService.this.messageReceived(remoteMessage);
                    }

                    @Override
                    public boolean isMarketingDisplayEnabled(String message) {
                        // The deprecated hook is still consulted, so an override of
                        // isMarketingDisplayEnabled keeps taking effect.
                        return SmpFcmService.this.isMarketingDisplayEnabled(message);
                    }

                    @Override
                    public void onMarketingMessage(String title, String message) {
                        SmpFcmService.this.marketingMessageReceived(title, message);
                    }
                }
        );
    }

    /**
     * Called if FCM token is updated<br>
     * Stores the new token and, once the initial upload is done, triggers an upload of client data<br>
     *
     * @param newToken recently regenerated token
     */
    @Override
    public final void onNewToken(final String newToken) {
        // The guards run in order: deactivated SDK, then a push type other than "fcm". Either
        // returns before the token is saved or broadcast.
        Context context = getApplicationContext();
        SmpPrefs pref = SmpPrefs.getInstance(context);
        if (pref.isDeactivateSmp()) {
            SmpLog.infoSmp(TAG, "token refreshed. smp is deactivated. do nothing");
            return;
        }

        String pushType = pref.getPtype();
        if (!"fcm".equals(pushType)) {
            SmpLog.infoSmp(TAG, "token refreshed but push type is " + pushType + ". skip this");
            return;
        }
        SmpLog.infoSmp(TAG, "token refreshed");

        pref.setPid(newToken);
        // The token is saved even before the initial upload is done. The fail count is reset only
        // when an upload is triggered right away.
        if (UploadScheduler.hasUploadedOnce(context)) {
            pref.setUploadFailCount(0);
            UploadScheduler.uploadClients(context, false);
        }

        // Sent whether or not an upload was triggered.
        SmpBroadcaster.broadcastTokenChanged(context, "fcm", newToken);
    }
}
