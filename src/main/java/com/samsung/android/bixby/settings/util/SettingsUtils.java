/*
 * Gathers static helpers for the settings screens. They cover app labels and icons, bundle and
 * preference lookups, provisioning and account queries, fragment transactions, preference styling,
 * and requests sent through DataRegistry stores. The methods keep no state of their own and mostly
 * delegate to shared managers. App label lookup tries the launcher activity label first and falls
 * back to the application label of the key, which also covers items that carry only a package
 * name.
 */
package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeslPreference;

import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.SettingLanguageHelper;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.StringResources;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Optional;

public class SettingsUtils {
    public static String getProvisionString() {
        return ProvisionDataManager.getAgreedCountryCode();
    }

    /**
     * Returns the activity label when it is non-empty, otherwise the label found by looking up the
     * key as a package, otherwise an empty string.
     */
    public static String getAppLabel(Context context, LauncherActivityItem item) {
        String label;
        if (item.getActivityInfo() != null) {
            label = getActivityLabel(item.getActivityInfo());
        } else {
            label = "";
        }
        if (TextUtils.isEmpty(label)) {
            return getAppLabelByPackage(context, item.getKey());
        }
        return label;
    }

    public static String getAppLabelByPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        // A missing package is swallowed here, which leads to the empty-string return below.
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (applicationInfo != null) {
            return (String) packageManager.getApplicationLabel(applicationInfo);
        }
        return "";
    }

    private static String getActivityLabel(LauncherActivityInfo launcherActivityInfo) {
        return launcherActivityInfo.getLabel().toString();
    }

    public static Drawable getAppIcon(Context context, LauncherActivityItem launcherActivityItem) {
        if (context == null || launcherActivityItem == null) {
            LogModule.Settings.error("Utils", "context or packageInfo is null");
            return null;
        }
        // The key is passed as is, so it may be a bare package name or a package/class pair.
        return Vendor.getUiControl().loadAppIcon(context, launcherActivityItem.getKey());
    }

    public static String getLocaleFromPrefs() {
        return SettingsDataManager.getStringPreference("bixby_locale");
    }

    public static String getDeviceType(Bundle bundle) {
        // A null bundle and a missing key both yield "mobile", since getString returns null for an
        // absent key and map then produces an empty Optional.
        return Optional.ofNullable(bundle).map(extras -> extras.getString("device_type")).orElse("mobile");
    }

    public static String getStoredValue(String languageCode) {
        return SettingLanguageHelper.getLanguageName(languageCode);
    }

    public static String getServiceId(Bundle bundle) {
        // A null bundle or a missing key falls back to the cached provisioning value; orElseGet
        // calls it only in that case.
        return Optional.ofNullable(bundle).map(extras -> extras.getString("service_id"))
                .orElseGet(ProvisionDataManager::getCachedProvisionValue);
    }

    public static String getPreferredValue(String profile) {
        return SettingLanguageHelper.getVoiceStyleName(profile);
    }

    public static String getMergedValue(String profile, String locale) {
        return SettingLanguageHelper.getVoiceStyleName(profile, locale);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            // getPackageInfo signals an absent package by throwing NameNotFoundException, so the
            // catch is the normal not-installed path.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
            return installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSamsungAccountSignedIn() {
        return SaHelper.isAccountAvailable();
    }

    public static String getCountryCode() {
        return ProvisionDataManager.getCountryCode();
    }

    /**
     * The country code the user agreed to, which the retrieve request and the country row take.
     */
    public static String getAppDeviceId() {
        return ProvisionDataManager.getAgreedCountryCode();
    }

    public static boolean isNetworkAvailable(Context context) {
        return DeviceInfoUtils.isNetworkAvailable(context);
    }

    public static boolean isDefaultService(String serviceId) {
        // TextUtils.equals treats two nulls as equal, so a null serviceId matches when no
        // provisioning value is cached.
        return TextUtils.equals(ProvisionDataManager.getCachedProvisionValue(), serviceId);
    }

    public static boolean isMinorAccount() {
        // Only status 2 counts as minor; any other status returns false.
        return SaHelper.getMinorStatus() == 2;
    }

    public static void replaceFragment(AppCompatActivity activity, int containerId, Fragment fragment) {
        // commit() schedules the transaction rather than running it immediately, and it throws
        // IllegalStateException if called after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public static void replaceFragmentWithAnim(AppCompatActivity activity, int containerId, Fragment fragment, int transition) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).setTransition(transition).commit();
    }

    // Briefly presses the view with the given id so that it gets highlighted.
    public static void flashViewAtPosition(final PreferenceFragmentCompat fragment, final int viewId) {
        // The 1000 ms delay gives the list time to lay out first. The list view is fetched again
        // inside the callback because the fragment's view may be gone by then, in which case it
        // returns null.
        fragment.getListView().postDelayed(() -> {
            ViewGroup listView = fragment.getListView();
            if (listView == null) {
                LogModule.Settings.error("Utils", "sayIamHere() : recyclerView is detached");
                return;
            }
            View view = listView.findViewById(viewId);
            if (view != null) {
                // Setting pressed and then unpressed at once triggers the row's pressed-state
                // drawable feedback.
                view.setPressed(true);
                view.setPressed(false);
            }
        }, 1000);
    }

    private static void sendPushToTarget(PushContract.ClientPushMessage clientPushMessage, String target) {
        // The sender field is stamped with the cached provisioning value before serializing, so
        // every message sent here carries it.
        clientPushMessage.setFrom(ProvisionDataManager.getCachedProvisionValue());
        String json = new Gson().toJson(clientPushMessage);
        LogModule.Settings.debug("Utils", "sendPushToTarget(" + target + "): " + json);
        // Success and failure are only logged. The recipient list always holds exactly the one
        // target.
        DataRegistry.getSecondaryStore().sendPushMessage(json, Collections.singletonList(target)).subscribe(
                () -> LogModule.Settings.info("Utils", "sendPushToTarget succeeded!"),
                th -> LogModule.Settings.error("Utils", "sendPushToTarget failed: " + th.getMessage()));
    }

    public static void applyPreferenceColor(Preference preference, Boolean bool) {
        // True selects the primary dark selector for the summary and false the secondary text
        // selector. A null Boolean throws on booleanValue().
        SeslPreference.seslSetSummaryColor(preference, bool.booleanValue() ? preference.getContext().getColorStateList(ColorResources.settings_primary_dark_color_selector) : preference.getContext().getColorStateList(ColorResources.settings_text_color_secondary_selector));
    }

    public static void showNoNetworkToast(Context context) {
        Toast.makeText(context, StringResources.settings_no_network_toast, Toast.LENGTH_SHORT).show();
    }

    public static void requestTnc(String tncKey, boolean enabled) {
        // Passing a null callback means nothing runs after a successful update.
        requestTncWithCallback(tncKey, enabled, null);
    }

    public static void requestTncWithCallback(String tncKey, boolean enabled, final Runnable runnable) {
        // The runnable runs only on success. A failure is logged at info level and the callback is
        // skipped.
        DataRegistry.getPrimaryStore().updateTnc(tncKey, enabled).subscribe(() -> {
            LogModule.Settings.info("Utils", "Tnc Optional API succeeded");
            Optional.ofNullable(runnable).ifPresent(Runnable::run);
        }, th -> LogModule.Settings.info("Utils", "Tnc Optional API failed, " + th.getMessage()));
    }

    /**
     * command, revisionId and cesHost fill the message, and target is the single push
     * target.
     */
    public static void sendOdtMessage(String command, String revisionId, String cesHost, String target) {
        // The filled message goes through sendPushToTarget, which also sets its sender before
        // sending.
        PushContract.OdtMessage odtMessage = new PushContract.OdtMessage();
        odtMessage.setCommand(command);
        odtMessage.setRevisionId(revisionId);
        odtMessage.setCesHost(cesHost);
        sendPushToTarget(odtMessage, target);
    }
}
