/*
 * Builds a Gson-serialisable action result that describes one feature: its name, a deep link into
 * the GoToFeature screen, whether it is enabled and, if not, why. The context constructors look
 * the feature up through GoToFeatureLauncher. They treat an empty block reason as enabled and
 * build the link by chaining query appends onto the fixed base link.
 */
package com.samsung.android.bixby.assistanthome.capsule;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.action.ActionResult;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.assistanthome.deeplink.launchers.GoToFeatureLauncher;

import com.google.gson.annotations.SerializedName;

public class FeatureResult extends ActionResult {
    private static final String GO_TO_FEATURE_DEEPLINK = "bixbyvoice://com.samsung.android.bixby.agent/GoToFeature";

    @SerializedName("feature")
    private String mFeature;

    @SerializedName("deepLink")
    private String mDeepLink;

    @SerializedName("isEnabled")
    private boolean mIsEnabled;

    @SerializedName("whyDisEnabled")
    private String mWhyDisabled;

    public FeatureResult(String feature, String deepLink, boolean isEnabled) {
        mFeature = feature;
        mDeepLink = deepLink;
        mIsEnabled = isEnabled;
    }

    private String appendFeatureName(String deepLink, String feature) {
        return appendQuery(deepLink, "featureName", feature);
    }

    /**
     * When targetDevice is null or empty, the cached provision value is sent in its place.
     */
    private String appendTargetDevice(String deepLink, String targetDevice) {
        return appendQuery(deepLink, "targetDevice", TextUtils.isEmpty(targetDevice) ? ProvisionDataManager.getCachedProvisionValue() : targetDevice);
    }

    /**
     * A null link stays null. Otherwise the first parameter gets "?" and later ones get "&".
     * Appending featureName and then targetDevice to the base link gives
     * ...GoToFeature?featureName=X&targetDevice=Y. Values are appended exactly as given.
     */
    private static String appendQuery(String deeplink, String name, String value) {
        if (deeplink == null) return null;
        return deeplink + (deeplink.contains("?") ? "&" : "?") + name + "=" + value;
    }

    public FeatureResult(Context context, String feature) {
        mFeature = feature;
        final GoToFeatureLauncher.FeatureItem result = GoToFeatureLauncher.findFeature(context, feature);
        // For a feature that is not found, only mFeature is set; the deep link stays null and
        // isEnabled stays false.
        if (result == null) return;
        mDeepLink = appendFeatureName(GO_TO_FEATURE_DEEPLINK, feature);
        mIsEnabled = TextUtils.isEmpty(result.getBlockReason());
        mWhyDisabled = result.getBlockReason();
    }

    public FeatureResult(Context context, String feature, String targetDevice) {
        final GoToFeatureLauncher.FeatureItem result = GoToFeatureLauncher.findFeature(context, feature);
        // For a feature that is not found, every field keeps its default, mFeature included.
        if (result == null) return;
        mFeature = feature;
        mDeepLink = appendTargetDevice(appendFeatureName(GO_TO_FEATURE_DEEPLINK, feature), targetDevice);
        mIsEnabled = TextUtils.isEmpty(result.getBlockReason());
        mWhyDisabled = result.getBlockReason();
    }
}
