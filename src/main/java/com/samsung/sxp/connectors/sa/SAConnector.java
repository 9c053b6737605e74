/*
 * Sends analytics hits through AnalyticsClient once it has a configuration and logging is allowed.
 * init installs a TrackerConfig, and every send path then checks isPossibleSALogging before
 * building a hit. Impressions and app registrations become custom-dimension maps tagged with det,
 * while action events are built directly from their id and value. Listener callbacks are posted to
 * the main looper, except the not-allowed error in recordEvent, which is delivered on the calling
 * thread.
 */
package com.samsung.sxp.connectors.sa;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.sxp.SXPSdkResponseErrors;
import com.samsung.sxp.SxpResponseListener;
import com.samsung.sxp.connectors.SxpConnector;
import com.samsung.sxp.connectors.SxpException;
import com.samsung.sxp.connectors.ValueHolder;
import com.samsung.sxp.objects.ActionEvent;
import com.samsung.sxp.objects.SxpEvents;
import com.samsung.sxp.utils.SxpLogger;

import app.analytics.TrackerConfig;
import app.analytics.EventBuilder;
import app.analytics.AnalyticsClient;

import java.util.HashMap;
import java.util.Map;

public class SAConnector {

    private static final String SA_TRACKING_ID = "SA_TRACKING_ID_PLACEHOLDER";
    private static final String TAG = "SAConnector";
    private static final String version = "2.1.0a";


    /**
     * Returns null when logging is not possible. Otherwise it returns a map built with eventId as
     * the event name and cd as the custom dimensions, and the permission is checked here as well
     * as by the callers.
     */
    private static synchronized Map<String, String> createSaEventLogObject(Map<String, String> cd, String eventId) {
        Map<String, String> log = null;

        if (isPossibleSALogging(SxpConnector.getAppContext().getApplicationContext()) == false) {
            SxpLogger.error(TAG, "sxpSdk SA connection isn't established, or a user doesn't agree to send logs");
            return null;
        }

        EventBuilder builder = new EventBuilder();

        builder.setEventName(eventId);
        log = builder.addCustomDimensions(cd).build();

        return log;
    }

    /**
     * Each call creates a new main-looper Handler; posted runnables run on the main thread in
     * posting order.
     */
    private static void deliverResponseToMainThread(Runnable runner) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runner);
    }

    /**
     * Sets the tracking id, uses the version string as the app name, and enables sessions.
     */
    public static TrackerConfig getDefaultSDKConfiguration() {
        return new TrackerConfig().setTrackingId(SA_TRACKING_ID).setAppName(version).enableSession();
    }

    /**
     * Returns a fresh mutable map, so getSaLogObjForImpression can add the det key to it.
     */
    public static Map<String, String> getImpressionCustomDimension(String testId, String bucketLabel) {
        Map<String, String> cd = new HashMap<>();

        cd.put("sxp_experiment_id", testId);
        cd.put("sxp_bucket_label", bucketLabel);

        return cd;
    }

    /**
     * These dimensions already include det, so getSaLogObjForAppRegistration passes them on
     * unchanged.
     */
    public static Map<String, String> getAppRegistrationCustomDimension(String appId) {
        Map<String, String> cd = new HashMap<>();

        cd.put("det", "by_sxpSDK");
        cd.put("sxp_app_id", appId);

        return cd;

    }

    public static synchronized Map<String, String> getSaLogObjForImpression(String testId, String eventId, String bucketLabel) {
        Map<String, String> cd = getImpressionCustomDimension(testId, bucketLabel);
        cd.put("det", "by_sxpSDK");

        return createSaEventLogObject(cd, eventId);
    }

    public static synchronized Map<String, String> getSaLogObjForAppRegistration(String appId) {

        return createSaEventLogObject(getAppRegistrationCustomDimension(appId), "Sxp_App_Registration");
    }

    /**
     * Any failure from AnalyticsClient.setConfiguration is rethrown as SxpException carrying a
     * fixed code string.
     */
    public static void init(Application app, TrackerConfig config) throws SxpException {
        try {
            SxpLogger.info(TAG, "Initialized by SDK");
            AnalyticsClient.setConfiguration(app, config);
        } catch (Exception e) {
            SxpLogger.error(TAG, "SA SDK configuration failed");
            throw new SxpException("SXPEXCEPTION_SA_INITAILIZATION_FAILURE");
        }
    }

    /**
     * Needs AnalyticsClient.getConfiguration() to be non-null, then either its flag or the "samsung_errorlog_agree" system
     * setting equal to 1. A missing setting reads as 0. The first two values are only logged.
     */
    public static synchronized boolean isPossibleSALogging(Context context) {
        boolean isEnabled = Settings.System.getInt(context.getContentResolver(), "samsung_errorlog_agree", 0) == 1;
        Boolean enabledInAppLogging = AnalyticsClient.getConfiguration() == null ? null : Boolean.valueOf(AnalyticsClient.getConfiguration().isDispatcherSet());

        SxpLogger.info(TAG, "enabledInAppLogging : " + enabledInAppLogging + ", isEnabled : " + isEnabled);

        if (AnalyticsClient.getConfiguration() == null) {
            return false;
        }

        return AnalyticsClient.getConfiguration().isDispatcherSet() ||
                Settings.System.getInt(context.getContentResolver(), "samsung_errorlog_agree", 0) == 1;
    }

    /**
     * Performs the same check as isSaSdkInitialized; it is used only to choose the default
     * impression id.
     */
    private static boolean isSxpSdkSAConfigurationEnabled() {
        return AnalyticsClient.getConfiguration() != null;
    }

    public static boolean isSaSdkInitialized() {
        return AnalyticsClient.getConfiguration() != null;
    }

    /**
     * An impression sends one hit and one onSuccess. For action events, each entry sends its own
     * hit and its own onSuccess, so the listener can be called several times under one
     * requestCode, or not at all when the list is empty.
     */
    public static synchronized void recordEvent(SxpEvents events, SxpResponseListener listener, int requestCode, String bucketLabel) {
        try {
            String eventId;

            if (isPossibleSALogging(SxpConnector.getAppContext().getApplicationContext()) == false) {
                String errorString = "sxpSdk SA connection isn't established, or a user doesn't agree to send logs";

                SxpLogger.info(TAG, errorString);

                listener.onError(requestCode,
                        new SXPSdkResponseErrors(errorString, errorString)
                        , null);
                return;
            }

            // Event id precedence: the explicit impression id, then "3002" when AnalyticsClient.getConfiguration() is
            // non-null, then "IMPRESSION".
            if (events.ismIsImpression()) {
                if (events.getImpressionSAEventId() != null) {
                    eventId = events.getImpressionSAEventId();
                } else {
                    //use the default impression event id when SA configuration exists
                    eventId = isSxpSdkSAConfigurationEnabled() ? "3002" : null;
                }

                eventId = (eventId == null) ? "IMPRESSION" : eventId;

                // The hit carries the experiment uuid and the bucket label as custom dimensions,
                // plus det.
                int returnValue = AnalyticsClient.getInstance().sendHit(getSaLogObjForImpression(events.getExperimentUuid(), eventId, bucketLabel));

                sendResponse(requestCode, returnValue, listener);

                SxpLogger.debug(TAG, "send impression , returnValue : " + returnValue);
            } else {
                // Action hits skip createSaEventLogObject, so they carry no custom dimensions. A
                // missing id becomes ACTION, and a null value is left unset.
                for (ActionEvent actionEvent : events.getActionEvents()) {

                    if (actionEvent.getEventId() != null) {
                        eventId = actionEvent.getEventId();
                    } else {
                        eventId = "ACTION";
                    }

                    EventBuilder builder = new EventBuilder();

                    builder.setEventName(eventId);

                    if (actionEvent.getEventValue() != null) {
                        builder.setEventValue(actionEvent.getEventValue());
                    }

                    int returnValue = AnalyticsClient.getInstance().sendHit(builder.build());

                    SxpLogger.debug(TAG, "send action : " + eventId + ", returnValue : " + returnValue);

                    // Success is reported per action with the raw sendHit result.
                    sendResponse(requestCode, returnValue, listener);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

            // The failure is posted to the main looper after any successes already posted for
            // earlier actions, so the listener may see onSuccess calls followed by one onError.
            deliverResponseToMainThread(new Runnable() {
                @Override
                public void run() {
                    final String errorString = "Sending SA log was failed";
                    SxpLogger.info(TAG, errorString);

                    listener.onError(requestCode,
                            new SXPSdkResponseErrors(errorString, errorString)
                            , null);
                }
            });
        }
    }

    /**
     * The sendHit result is only logged; no listener is told.
     */
    public static synchronized void sendAppRegistrationSAEvent(String uuid) {
        if (isPossibleSALogging(SxpConnector.getAppContext().getApplicationContext()) == false) {
            SxpLogger.info(TAG, "sxpSdk SA connection isn't established, or a user doesn't agree to send logs");
            return;
        }

        int returnValue = AnalyticsClient.getInstance().sendHit(SAConnector.getSaLogObjForAppRegistration(uuid));

        SxpLogger.debug(TAG, "send : " + "Sxp_App_Registration" + ", returnValue : " + returnValue);
    }

    /**
     * Every sendHit result, whatever its value, goes to onSuccess as a decimal string in a
     * ValueHolder, and the listener must interpret it.
     */
    private static void sendResponse(final int requestCode, final int returnValue, final SxpResponseListener listener) {
        deliverResponseToMainThread(new Runnable() {
            @Override
            public void run() {
                ValueHolder<String> valueHolder = new ValueHolder<>();

                valueHolder.setValue(String.valueOf(returnValue));

                listener.onSuccess(requestCode, valueHolder, null);
            }
        });
    }

    /**
     * Follows the same steps as sendAppRegistrationSAEvent. As a synchronized instance method, it
     * locks this object rather than the class.
     */
    public synchronized void recordAppRegistration(String uuid) {
        if (isPossibleSALogging(SxpConnector.getAppContext().getApplicationContext()) == false) {
            SxpLogger.info(TAG, "sxpSdk SA connection isn't established, or a user doesn't agree to send logs");
            return;
        }

        int returnValue = AnalyticsClient.getInstance().sendHit(SAConnector.getSaLogObjForAppRegistration(uuid));

        SxpLogger.debug(TAG, "send: " + "Sxp_App_Registration" + ", returnValue : " + returnValue);
    }
}
