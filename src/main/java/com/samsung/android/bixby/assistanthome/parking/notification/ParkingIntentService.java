/*
 * Receives the pending intents attached to parking notifications and turns each tap or dismissal
 * into its effect. onHandleIntent switches on the action string and passes the extras to one
 * handler. The save and view handlers rebuild a conversation intent with ParkingIntentBuilder and
 * broadcast it, the settings handlers open the app's notification settings, and the dismiss
 * handlers decide whether a timer or the user closed the notification. Most handlers also log an
 * analytics screen or event, and user actions on the introduction turn it off through
 * ParkingFeatureIntroductionManager.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import android.app.IntentService;
import android.content.Intent;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingConfig;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

/**
 * As an IntentService it handles intents one at a time on a worker thread, so the handlers run off
 * the main thread.
 */
public class ParkingIntentService extends IntentService {

    private static final String TAG = "ParkingIntentService";

    public ParkingIntentService() {
        super("ParkingIntentService");
    }

    /**
     * Maps an event id to the first of three known prefixes it starts with, or to an empty string
     * when none matches; for example, "2710" gives "271".
     */
    private String getParkingTypeCode(String eventId) {
        String parkingTypeCode = "";
        if (eventId.startsWith("270")) {
            parkingTypeCode = "270";
        } else if (eventId.startsWith("271")) {
            parkingTypeCode = "271";
        } else if (eventId.startsWith("272")) {
            parkingTypeCode = "272";
        }
        return parkingTypeCode;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        LogModule.AssiHome.info(TAG, "onHandleIntent : " + action);
        // Actions not listed here fall through without effect.
        switch (action) {
            case "com.samsung.android.bixby.intent.action.SHOW_PARKING_REMINDER": {
                handleShowParkingReminder();
                break;
            }
            case "com.samsung.android.bixby.intent.action.SAVE_PARKING_BY_DRIVING": {
                // Missing coordinates default to 0 and are passed on unchanged.
                final double latitude = intent.getDoubleExtra("latitude", 0);
                final double longitude = intent.getDoubleExtra("longitude", 0);
                handleSaveParkingByDriving(latitude, longitude);
                break;
            }
            case "com.samsung.android.bixby.intent.action.SAVE_PARKING_BY_IMAGE_TAG": {
                final String imageUrl = intent.getStringExtra("image_uri");
                handleSaveParkingByImageTag(imageUrl);
                break;
            }
            case "com.samsung.android.bixby.intent.action.DISMISS_PARKING_SUGGESTION_NOTI": {
                final boolean isFeatureIntroduction = intent.getBooleanExtra(
                        "is_feature_introduction", false);
                handleDismissSuggestion(isFeatureIntroduction);
                break;
            }
            case "com.samsung.android.bixby.intent.action.DISMISS_FEATURE_INTRODUCTION_NOTI": {
                handleDismissFeatureIntroduction();
                break;
            }
            case "com.samsung.android.bixby.intent.action.GO_TO_CONFIGURE": {
                final String eventId = intent.getStringExtra("event_id");
                openNotificationSettings(eventId);
                break;
            }
            case "com.samsung.android.bixby.intent.action.GO_TO_SETTING_BY_SUGGESTION_INTRODUCTION": {
                final String eventId = intent.getStringExtra("event_id");
                handleGoToSettingBySuggestion(eventId);
                break;
            }
        }
    }

    private void handleShowParkingReminder() {
        sendBroadcast(ParkingIntentBuilder.buildViewParkingIntent(this));
        AnalyticsUiLog.logScreenEvent("272", "2720");
        AnalyticsUiLog.logEvent("370", "3703", "Tap notification");
    }

    /**
     * Saves from the coordinates the notification carried, not from a fresh location fix.
     */
    private void handleSaveParkingByDriving(final double latitude,
                                            final double longitude) {
        sendBroadcast(ParkingIntentBuilder.buildIntentFromLocation(this, latitude,
                longitude));
        AnalyticsUiLog.logScreenEvent("270", "2700");
        AnalyticsUiLog.logEvent("370", "3700", "Tap notification");
    }

    private void handleSaveParkingByImageTag(final String imageUrl) {
        sendBroadcast(ParkingIntentBuilder.buildIntentFromImage(this, imageUrl));
        AnalyticsUiLog.logScreenEvent("271", "2710");
    }

    /**
     * Decides who closed a suggestion. The stored show time minus MIN_DELAY_MILLIS is the
     * estimated start; with L for LONG_DELAY_MILLIS and M for MIN_DELAY_MILLIS, a dismissal at
     * least L minus M after the stored show time counts as timed out.
     */
    private void handleDismissSuggestion(boolean isFeatureIntroduction) {
        final long lastTimeShowNotification = ParkingUtil.getParkingNotificationShowTime(this)
                - ParkingConfig.MIN_DELAY_MILLIS;
        final long now = System.currentTimeMillis();
        // Once the display period has passed, the dismissal is attributed to the timer
        final boolean isDimmedByTimer = lastTimeShowNotification + ParkingConfig.LONG_DELAY_MILLIS
                <= now;
        // Only a user dismissal of the introduction turns it off; a timed-out one leaves the
        // stored count untouched.
        if (isFeatureIntroduction) {
            if (isDimmedByTimer) {
                LogModule.AssiHome.info(TAG, "feature introduction notification dismiss by timer");
            } else {
                LogModule.AssiHome.info(TAG, "feature introduction notification dismiss by user");
                new ParkingFeatureIntroductionManager(this).disableIntroduction();
            }
        } else {
            if (isDimmedByTimer) {
                LogModule.AssiHome.info(TAG, "suggestion notification dismiss by timer");
            } else {
                LogModule.AssiHome.info(TAG, "suggestion notification dismiss by user");
            }
        }

        final String parkingTypeCode = "";

        if (parkingTypeCode.length() > 0) {
            AnalyticsUiLog.logScreenEvent(parkingTypeCode, parkingTypeCode);
        }
    }

    private void handleDismissFeatureIntroduction() {
        // Uses the same timing rule as handleDismissSuggestion, measured from the stored
        // introduction show time; here both outcomes are only logged and nothing is disabled.
        final long lastTimeShowNotification =
                ParkingUtil.getLastTimeShowFeatureIntroduction(this)
                        - ParkingConfig.MIN_DELAY_MILLIS;
        final long now = System.currentTimeMillis();
        final boolean isDimmedByTimer = lastTimeShowNotification + ParkingConfig.LONG_DELAY_MILLIS
                <= now;
        if (isDimmedByTimer) {
            LogModule.AssiHome.info(TAG, "feature introduction notification 2 (Was it helpful?) dismiss by timer");
        } else {
            LogModule.AssiHome.info(TAG, "feature introduction notification 2 (Was it helpful?) dismiss by user");

        }

        final String parkingTypeCode = "";

        if (parkingTypeCode.length() > 0) {
            AnalyticsUiLog.logScreenEvent(parkingTypeCode, parkingTypeCode);
        }
    }

    private void openNotificationSettings(String key) {
        // Opens this app's notification settings page from a service, which is why the new-task
        // flag is set.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        LaunchUtils.startActivity(this, intent);
        // Asks the system to close the notification shade so the settings page is visible.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // A key with no known prefix is logged under an empty type code.
        AnalyticsUiLog.logScreenEvent(getParkingTypeCode(key), key);
    }

    private void handleGoToSettingBySuggestion(String key) {
        openNotificationSettings(key);
        // Opening settings from the introduction counts as acting on it, so the introduction is
        // switched off after the settings page is launched.
        new ParkingFeatureIntroductionManager(this).disableIntroduction();
        AnalyticsUiLog.logEvent("370", "3701", "Tap notification");

    }
}
