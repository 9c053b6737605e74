/*
 * Builds and sends in-app broadcasts that report SDK events: a marketing message being displayed,
 * push registration success or failure, push token changes, an SPS policy, and the result of SDK
 * initialization. Each sender pins the intent to the application's own package. Most senders log
 * first and then return early on a null context. Registration and initialization each use a single
 * action for both outcomes, with an is_success extra telling them apart. broadcastFirstInitSuccess
 * wraps the init-success broadcast in a once-only guard stored in SmpPrefs.
 */
package com.samsung.android.sdk.smp.util;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.sdk.smp.prefs.SmpPrefs;

/**
 * Smp broadcast sender
 *
 * Sends Smp broadcasts to the application's own package.
 *
 */

public class SmpBroadcaster {
    private static final String TAG = "a";

    /**
     * Sends broadcast message for a displayed marketing push message.
     *
     * @param context Context of application(Activity or Service)
     * @param message Message id
     * @param firstDisplay true - marketing message is displayed for the first time.
     */
    public static void broadcastMarketingDisplay(Context context, String event, String type,
                                                 String message, boolean firstDisplay,
                                                 String notiTitle, CharSequence contents, String[] links) {
        // The log line comes before the null check, so a display is logged even when no intent can
        // be sent.
        SmpLog.debugTagged(TAG, message, "SEND BR : DISPLAY");

        if (context == null) {
            SmpLog.error(TAG, "broadcastMarketingDisplay. context is null");
            return;
        }

        Intent intent = new Intent();
        // Limits delivery to receivers in this application; without it, any app registering the
        // action could receive the intent.
        intent.setPackage(context.getPackageName());
        intent.setAction("com.samsung.android.sdk.smp.smpEvent");
        intent.putExtra("event", event);
        intent.putExtra("type", type);
        intent.putExtra("mid", message);
        // Receivers always get event, type, mid and initial_display, while title, contents and
        // link are added only when the caller passes them.
        intent.putExtra("initial_display", firstDisplay);

        // strip left-to-right marks from the displayed text
        if (notiTitle != null) {
            notiTitle = notiTitle.replace("\u200E", "");
            intent.putExtra("noti_title", notiTitle);
        }

        if (contents != null) {
            // toString drops any styling spans from the contents before the marks are stripped, so
            // receivers get plain text.
            contents = contents.toString().replace("\u200E", "");
            intent.putExtra("contents", contents);
        }

        if (links != null) {
            intent.putExtra("link", links);
        }

        context.sendBroadcast(intent);
    }

    public static void broadcastPushRegFail(Context context, String pushType, String errorCode, String errorMsg) {
        SmpLog.infoSmp(TAG, "SEND BR : PUSH_REGISTRATION_RESULT_FAIL");

        if (context == null) {
            SmpLog.error(TAG, "broadcastPushRegFail. context is null");
            return;
        }

        // Uses the same action as broadcastPushRegSuccess; is_success false marks the failure, and
        // only this variant carries error_code and error_message.
        Intent intent = new Intent("com.samsung.android.sdk.smp.pushRegistrationResult");
        intent.setPackage(context.getPackageName());
        intent.putExtra("is_success", false);
        intent.putExtra("push_type", pushType);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMsg);

        context.sendBroadcast(intent);

    }

    public static void broadcastPushRegSuccess(Context context, String pushType, String registrationId) {
        SmpLog.infoSmp(TAG, "SEND BR : PUSH_REGISTRATION_RESULT_SUCCESS");

        if (context == null) {
            SmpLog.error(TAG, "broadcastPushRegSuccess. context is null");
            return;
        }

        // Success carries push_token in place of the error extras.
        Intent intent = new Intent("com.samsung.android.sdk.smp.pushRegistrationResult");
        intent.setPackage(context.getPackageName());
        intent.putExtra("is_success", true);
        intent.putExtra("push_type", pushType);
        intent.putExtra("push_token", registrationId);

        context.sendBroadcast(intent);
    }

    public static void broadcastSpsPolicy(Context context, String policyName) {
        // Unlike the other senders, this one skips a null context without writing an error log.
        if (context != null) {
            SmpLog.debug(TAG, "send intent : sps policy");

            Intent policyIntent = new Intent();
            policyIntent.setPackage(context.getPackageName());
            policyIntent.setAction("com.samsung.android.sdk.smp.SPS_POLICY_ACTION");
            policyIntent.putExtra("sps_policy", policyName);

            context.sendBroadcast(policyIntent);
        }
    }

    public static void broadcastSmpInitFail(Context context, String errorCode, String errorMsg) {
        // The code and message are logged even when the context is null and nothing is sent.
        SmpLog.infoSmp(TAG, "smp init fail - " + errorCode);
        SmpLog.info(TAG, errorMsg);

        if (context == null) {
            SmpLog.error(TAG, "broadcastSmpInitFail. context is null");
            return;
        }

        Intent intent = new Intent("com.samsung.android.sdk.smp.smpInitializeResult");
        intent.setPackage(context.getPackageName());
        intent.putExtra("is_success", false);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_message", errorMsg);

        context.sendBroadcast(intent);

    }

    public static void broadcastSmpInitSuccess(Context context) {
        SmpLog.infoSmp(TAG, "smp init success");

        if (context == null) {
            SmpLog.error(TAG, "broadcastSmpInitSuccess. context is null");
            return;
        }

        // Success sends only is_success true, with no other extras.
        Intent intent = new Intent("com.samsung.android.sdk.smp.smpInitializeResult");
        intent.setPackage(context.getPackageName());
        intent.putExtra("is_success", true);

        context.sendBroadcast(intent);

    }

    public static void broadcastFirstInitSuccess(Context context) {
        // Sends the init-success broadcast only while no init-complete time is stored. With a
        // stored value of 0, it broadcasts and records the current time, so every later call sees
        // a value above 0 and returns.
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        if (prefs.getInitCompleteTimeForSppForceActivation() > 0) {
            return;
        }

        broadcastSmpInitSuccess(context);
        prefs.setInitCompleteTimeForSppForceActivation(System.currentTimeMillis());
    }

    /**
     * Unlike the registration result, this action carries no is_success flag, only the push type
     * and the new token.
     */
    public static void broadcastTokenChanged(Context context, String pushType, String newRegId) {
        SmpLog.infoSmp(TAG, "SEND BR : PUSH_TOKEN_CHANGED. type : " + pushType);
        SmpLog.info(TAG, "new token : " + newRegId);

        if (context == null) {
            SmpLog.error(TAG, "broadcastTokenChanged. context is null");
            return;
        }

        Intent intent = new Intent("com.samsung.android.sdk.smp.pushTokenChanged");
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_type", pushType);
        intent.putExtra("push_token", newRegId);

        context.sendBroadcast(intent);
    }
}
