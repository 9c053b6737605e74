/*
 * Groups device, package, analytics and launch helpers for the settings screens behind one shared
 * instance. Each method forwards to a common utility and returns its result. The class keeps no
 * state of its own, so its methods can be called in any order. createServiceIntent gets its
 * service id through getServiceId, and startActivitySafe launches through canResolveIntent.
 */
package com.samsung.android.bixby.settings.main;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.SettingLanguageHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.PowerKeyMappingUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.settings.util.SettingsUtils;

public final class GeneralSettingsUtil {
    /**
     * Single shared instance; the private constructor below stops other code from creating more.
     */
    public static final GeneralSettingsUtil instance = new GeneralSettingsUtil();

    private GeneralSettingsUtil() {
    }

    /**
     * Builds an implicit intent for the given action with the single-top flag, so an existing top
     * instance of the target receives it instead of a new copy. The extras carry the cached
     * provision value as service_id, a fixed mobile device type and a flag marking the launch as
     * coming from settings.
     */
    public final Intent createServiceIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("service_id", instance.getServiceId());
        intent.putExtra("device_type", "mobile");
        intent.putExtra("is_from_settings", true);
        return intent;
    }

    public final int getServicePackageVersion() {
        return PackageUtils.getVersionCode("com.samsung.android.bixby.service");
    }

    public final String getDeviceName() {
        String deviceName = DeviceInfoUtils.getDeviceName();
        return deviceName;
    }

    public final String getLanguageName(String locale) {
        String languageName = SettingLanguageHelper.getLanguageName(locale);
        return languageName;
    }

    public final String getServiceId() {
        String serviceId = ProvisionDataManager.getCachedProvisionValue();
        return serviceId;
    }

    public final boolean isTabletDevice() {
        return DeviceInfoUtils.isTablet();
    }

    public final boolean isFoldableDevice() {
        return DeviceInfoUtils.isFoldableDevice();
    }

    /**
     * Reports whether DeX mode is active for the given context; it does not query connectivity.
     */
    public final boolean isNetworkConnected(Context context) {
        return DexUtils.isDexModeActive(context);
    }

    public final boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public final boolean isScreenLocked(Context context) {
        return DeviceInfoUtils.isKeyguardLocked(context);
    }

    /**
     * Reports network availability for the context rather than checking a package;
     * MainPresenterImpl uses this result as its network flag.
     */
    public final boolean isAgentInstalled(Context context) {
        return DeviceInfoUtils.isNetworkAvailable(context);
    }

    /**
     * Constant true, whatever the device or configuration.
     */
    public final boolean isFeatureEnabled() {
        return true;
    }

    public final boolean isParkingCardSupported() {
        return FeatureFlag.SUPPORT_PARKING_CARD.isEnabled();
    }

    /**
     * Returns the state of the marketplace UI switch.
     */
    public final boolean isSetupComplete() {
        return MarketplaceUi.INSTANCE.isMarketplaceUiEnabled();
    }

    public final boolean isAssistantEnabled() {
        return DeviceInfoUtils.isBixbyEnabled();
    }

    /**
     * Launches through canResolveIntent and returns true whenever no SecurityException is thrown,
     * even if the launch helper itself returns false. A SecurityException is logged and turned
     * into false.
     */
    public final boolean startActivitySafe(Intent intent, Context context) {
        try {
            canResolveIntent(context, intent);
            return true;
        } catch (SecurityException e2) {
            LogModule.Settings.error("GeneralSettingsUtil", "startActivitySafe, " + e2);
            return false;
        }
    }

    /**
     * Flashes the view at the given position inside the fragment's list.
     */
    public final void showPreferenceFragment(androidx.preference.PreferenceFragmentCompat fragment, int pos) {
        SettingsUtils.flashViewAtPosition(fragment, pos);
    }

    /**
     * Sends the enabled value as the power-key menu mapping.
     */
    public final void updateSettingState(Context context, boolean enabled) {
        PowerKeyMappingUtils.sendPowerKeyMenuValue(context, enabled);
    }

    /**
     * Both logging methods tag events with the same fixed screen id; logScreenDetail turns its
     * flag into the detail value ON or OFF.
     */
    public final void logEvent(String eventId) {
        AnalyticsUiLog.logScreenEvent("693", eventId);
    }

    public final void logScreenDetail(String screenDetail, boolean isOn) {
        AnalyticsUiLog.logEventWithDetail("693", null, screenDetail, isOn ? "ON" : "OFF");
    }

    /**
     * Shows the no-network toast only; no setup flow is started.
     */
    public final void startServiceSetup(Context context) {
        SettingsUtils.showNoNetworkToast(context);
    }

    /**
     * Starts the activity and returns the launch helper's result, so calling this as a check also
     * launches the intent.
     */
    public final boolean canResolveIntent(Context context, Intent intent) {
        return LaunchUtils.startActivity(context, intent);
    }
}
