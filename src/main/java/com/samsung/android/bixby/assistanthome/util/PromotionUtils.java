/*
 * Gathers promotion helpers that mostly delegate to repository, McsUtils, account and device
 * utilities, plus a launcher for promotion intent URIs. openPromotionIntent parses the URI and
 * narrows the resulting intent. Depending on the target package, it then opens the app, its
 * settings page or its store listing, using isPackageEnabled and startActivitySafely along the
 * way.
 */
package com.samsung.android.bixby.assistanthome.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.util.PackageUtil;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.promotion.PromotionRepository;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.promotion.SmcsDataSource;
import com.samsung.android.bixby.agent.data.promotion.util.McsUtils;
import com.samsung.android.bixby.assistanthome.StringResources;

public class PromotionUtils {

    public static String getAssistantHomeKey(Context context) {
        return McsUtils.getCouponBoxUrl(context);
    }

    public static PromotionRepository getDataRepository() {
        return Repositories.getPromotionRepository();
    }

    /**
     * The promotions title is used only for country code US on devices where the carrier sales
     * check is false. Every other case, including a null country code, gets the events title.
     */
    public static int getPromotionTitleResId() {
        if ("US".equals(NetUtils.getCountryCode())
                && !DeviceInfoUtils.isVerizonSales()) {
            return StringResources.assi_home_promotion_title_promotions;
        } else {
            return StringResources.assi_home_promotion_title_events;
        }
    }

    public static SmcsDataSource getEventRepository() {
        return Repositories.getNotificationRepository();
    }

    public static String getPromotionValue(String linkUrl) {
        return McsUtils.extractUrlParam(linkUrl);
    }

    /**
     * Joins the account family name and given name with no separator.
     */
    public static String getDeviceIdentifier() {
        return SaProfilePreferences.getAccountFamilyName() + SaProfilePreferences.getAccountGivenName();
    }


    /**
     * Returns false for a null context, an empty name or a package that is not installed;
     * otherwise returns the installed app's enabled flag.
     */
    public static boolean isPackageEnabled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        return DeviceInfoUtils.isNetworkAvailable(context);
    }

    public static void applyRoundedCorners(View view) {
        RoundedCornerUtils.applyRoundedCornersTo(
                view, AccessibilityMode.AppBarMode.Top);
    }

    public static void startActivitySafely(Context context, Intent intent) {
        LaunchUtils.startActivity(context, intent);
    }

    /**
     * Logs only the screen and event id, with no detail or property map.
     */
    public static void sendAnalyticsEvent(String screen, String eventId) {
        AnalyticsUiLog.logEventFull(
                screen, null, eventId,
                null, null);
    }

    public static boolean isPromotionValid(String url) {
        return McsUtils.isMcsDomain(url);
    }


    public static boolean openPromotionIntent(Context context,String intentUri) {
        try {
            // With URI_INTENT_SCHEME, parseUri reads an intent: URI, including any package, action
            // and extras it encodes.
            Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing component and selector means only activities that
            // accept browsable intents can receive it. The target is then chosen by resolution
            // within any package the URI names, not named directly by the URI.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // Clears all four URI-grant flags, so the launched activity receives no read, write,
            // persistable or prefix URI permissions from this app.
            intent.setFlags(intent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            String packageName = intent.getPackage();
            // If a package is named: a disabled app opens its app-details settings page, an
            // enabled app is launched, and a missing app opens the market details page for that
            // id. If no package is named, nothing is launched, yet true is still returned.
            if(!TextUtils.isEmpty(packageName)){
                if(PackageUtil.isPackagePresent(context,packageName)){
                    if(!isPackageEnabled(context,packageName)){
                        LogModule.Repository.info("PromotionUtils", packageName +"is Disabled");
                        Intent appInfo = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        appInfo.setData(Uri.parse("package:" + packageName));
                        startActivitySafely(context, appInfo);
                        return true;
                    }else{
                        LogModule.Repository.info("PromotionUtils", packageName+"is Enabled");
                        startActivitySafely(context, intent);
                    }
                }else{
                    Intent appStore = new Intent(Intent.ACTION_VIEW);
                    appStore.setData(Uri.parse("market://details?id=" + packageName));
                    startActivitySafely(context, appStore);
                }
            }else{
                LogModule.Repository.error("PromotionUtils", "Not Supported Packgage : " + packageName);
            }
            return true;
        } catch (Exception e) {
            LogModule.Repository.error("PromotionUtils", e.getMessage());
        }
        return false;
    }

}
