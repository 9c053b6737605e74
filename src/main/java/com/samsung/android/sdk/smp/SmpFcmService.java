package com.samsung.android.sdk.smp;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.BroadcastUtil;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.data.DataManager;
import com.samsung.android.sdk.smp.push.PushMsgHandler;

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
        String originalPriority = remoteMessage.a.getString("google.delivered_priority");
        if (originalPriority == null) {
            if ("1".equals(remoteMessage.a.getString("google.priority_reduced"))) {
                originalPriority = "normal";
            } else {
                originalPriority = remoteMessage.a.getString("google.priority");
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
        PushMsgHandler pushMsgHandler = new PushMsgHandler();
        pushMsgHandler.handleFcmMessage(
                getApplicationContext(),
                data,
                priority,
                new PushMsgHandler.ISmpPushInterface() {
                    @Override
                    public void generalMessageReceivedImpl() {
                        SmpFcmService.this.messageReceived(remoteMessage);
                    }

                    @Override
                    public boolean isMarketingDisplayEnabledImpl(String message) {
                        // The deprecated hook is still consulted, so an override of
                        // isMarketingDisplayEnabled keeps taking effect.
                        return SmpFcmService.this.isMarketingDisplayEnabled(message);
                    }

                    @Override
                    public void marketingMessageReceivedImpl(String title, String message) {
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
        // The guards run in order: unsupported country, deactivated SDK, then a push type other
        // than "fcm". Any of them returns before the token is saved or broadcast.
        if (!DeviceInfoUtil.isSupportCountryCode()) {
            SmpLog.he(TAG, "The current country code is not supported on this sdk. should check the sdk that you are importing.");
            return;
        }

        Context context = getApplicationContext();
        PrefManager pref = PrefManager.getInstance(context);
        if (pref.isSmpDeactivated()) {
            SmpLog.hi(TAG, "token refreshed. smp is deactivated. do nothing");
            return;
        }

        String pushType = pref.getPushType();
        if (!"fcm".equals(pushType)) {
            SmpLog.hi(TAG, "token refreshed but push type is " + pushType + ". skip this");
            return;
        }
        SmpLog.hi(TAG, "token refreshed");

        pref.setPushToken(newToken);
        // The token is saved even before the initial upload is done. The fail count is reset only
        // when an upload is triggered right away.
        if (DataManager.isInitialUploadDone(context)) {
            pref.setUploadFailCount(0);
            DataManager.triggerUploadClientsNow(context, false);
        }

        // Sent whether or not an upload was triggered.
        BroadcastUtil.broadcastTokenChanged(context, "fcm", newToken);
    }
}
