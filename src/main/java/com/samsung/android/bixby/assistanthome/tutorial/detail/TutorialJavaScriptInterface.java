/*
 * Gives the tutorial page's script methods marked @JavascriptInterface. They answer questions
 * about device keys, theme, DeX mode, target device and feature state, as booleans or a JSON
 * string. playVideo is the one call that changes state: it times playback, logs the watched
 * seconds and sets the pageActive flag that the detail activity reads for key handling. An empty
 * target device service id means the tutorial is not tied to a particular device.
 */
package com.samsung.android.bixby.assistanthome.tutorial.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.capsule.FeatureResult;
import com.samsung.android.bixby.assistanthome.util.AnalyticsUtils;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import com.google.gson.GsonBuilder;

/**
 * JavaScript Interface class for tutorial detail page webview
 */
public class TutorialJavaScriptInterface {

    private static String TAG = "TutorialJavaScriptInterface";

    private Context context;
    private String targetDeviceServiceId;
    private String tutorialTitle;
    private String tutorialId;
    private long startTimeMillis = 0;
    /**
     * Starts true and is false only while the page reports a playing video.
     */
    private boolean pageActive = true;

    public TutorialJavaScriptInterface(Context context, String id, String title, String targetDeviceServiceId) {
        this.targetDeviceServiceId = targetDeviceServiceId;
        this.context = context;
        this.tutorialTitle = title;
        this.tutorialId = id;
    }

    private void startTimer() {
        startTimeMillis = System.currentTimeMillis();
    }

    private void stopTimer() {
        long totalTime = System.currentTimeMillis() - startTimeMillis;

        // Playback shorter than one second is not logged; 65,400 ms logs "65".
        if (totalTime < 1000) {
            return;
        }

        AnalyticsUtils.trackTutorial("438",
                "4383",
                tutorialId,
                tutorialTitle,
                Long.toString(totalTime / 1000));
    }

    public boolean isPageActive() {
        return pageActive;
    }

    public void setPageActive(boolean pageActive) {
        this.pageActive = pageActive;
    }

    @JavascriptInterface
    public String getFeatureInfo(String featureType) {
        LogModule.AssiHome.debug(TAG, "feature info : " + featureType);

        // A new Gson is built on every call with HTML escaping off, so characters such as < and &
        // reach the page unescaped.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(new FeatureResult(context, featureType, targetDeviceServiceId));
    }

    @JavascriptInterface
    public boolean isBixbySupportedByLeftSideKey() {
        return DeviceInfoUtils.hasLeftSideBixbyKey();
    }

    @JavascriptInterface
    public boolean isBixbySupportedBySideKey() {
        return DeviceInfoUtils.isPowerKeyDevice();
    }

    @JavascriptInterface
    public boolean isDarkTheme() {
        // Keeps only the night-mode bits of uiMode and compares them with the night-yes value.
        int nightModeFlags =
                context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    @JavascriptInterface
    public boolean isDexConnected() {
        boolean isDexConnected = DexUtils.isDexModeActive(context);
        LogModule.AssiHome.debug(TAG, "isDexConnected : " + isDexConnected);
        return isDexConnected;
    }

    @JavascriptInterface
    public boolean isFromDeviceSpecific() {
        return !TextUtils.isEmpty(targetDeviceServiceId);
    }

    @JavascriptInterface
    public boolean isMarketPlace() {
        return AssistantHomeUtils.isBetaFeatureEnabled();
    }

    @JavascriptInterface
    public boolean isMassModel() {
        return DeviceInfoUtils.isSimpleDevice();
    }

    @JavascriptInterface
    public boolean isTutorialForDeviceInUse() {
        String deviceInUse = ProvisionDataManager.getCachedProvisionValue();

        // True when the target id equals the cached provision value or no target id was given.
        // equals is called on the cached value first, so that value must be non-null.
        return deviceInUse.equals(targetDeviceServiceId) || TextUtils.isEmpty(targetDeviceServiceId);
    }

    @JavascriptInterface
    public void playVideo(String state) {
        // Boolean.valueOf is true only for "true" in any case. Any other text, or null, counts as
        // stopped.
        boolean isVideoPlaying = Boolean.valueOf(state);

        // Playing restarts the timer and logs a play event. A stop reports the time elapsed since
        // the last start.
        if (isVideoPlaying) {
            startTimer();

            AnalyticsUiLog.logScreenEvent("438", "4381");
        } else {
            stopTimer();
        }

        // The page is inactive exactly while a video plays, so key interception follows playback.
        setPageActive(!isVideoPlaying);
    }

    @JavascriptInterface
    public boolean isCompanionUiSupported() {
        return true;
    }
}
