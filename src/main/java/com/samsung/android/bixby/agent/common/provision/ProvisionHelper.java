/*
 * Works out which onboarding step the device still needs and starts it. getProvisionStatus runs a
 * fixed sequence of checks over provisioning, account, restriction, update and terms state, and
 * returns the first matching status code; along the way it may reset stored update or terms flags.
 * startProvisionIfNeeded feeds that code into launchProvisionScreen, which either sends a
 * broadcast in headless mode or opens the matching onboarding activity through an intent. When
 * every check passes, emitProvisionStatus can push an event into a shared, lazily created subject,
 * and that subject debounces bursts into one provision-status job.
 */
package com.samsung.android.bixby.agent.common.provision;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Provision Helper class
 */
public class ProvisionHelper {

    private static final String TAG = "ProvisionHelper";

    // Provision status values
    private static final int PROVISION_READY = 0;
    private static final int PROVISION_NEEDED = 1;
    private static final int PROVISION_APP_UPDATE_NEEDED = 2;
    private static final int PROVISION_TNCS_UPDATE_NEEDED = 4;
    private static final int PROVISION_SA_TOKEN_UPDATE_NEEDED = 5;
    private static final int PROVISION_GDPR_ALERT_NEEDED = 6;
    /**
     * Handled by launchProvisionScreen as an account reset rather than a screen;
     * startProvisionIfNeeded does not list it, so it returns false for this status.
     */
    private static final int PROVISION_RESET_NEEDED = 7;
    /**
     * getProvisionStatus never returns this value; only needsProvisionFor compares against it.
     */
    private static final int PROVISION_ACTIVE_KEY = 8;
    private static final int PROVISION_COMPANION_COUNTRY_ALERT_NEEDED = 9;
    private static final int PROVISION_SERVICE_IS_NOT_AVAILABLE = 10;
    /**
     * Returned only when the headless flag is on and the charger check passes; no branch in
     * startProvisionIfNeeded or launchProvisionScreen acts on it.
     */
    private static final int PROVISION_LOW_POWER = 11;

    /**
     * Created on the first emitProvisionStatus call and reused by every later call, so only one
     * debounced subscription ever exists.
     */
    private static BehaviorSubject<Boolean> provisionStatusSubject;

    /**
     * Start provision process if it is needed
     *
     * @return true if provision process is started else false
     */
    public static boolean startProvisionIfNeeded() {
        // Passes false, so reaching the ready state here never queues a provision-status job.
        int provisionStatus = getProvisionStatus(false);
        // READY, LOW_POWER and RESET_NEEDED fall through to default, so no screen opens and the
        // reset path is not taken from here.
        switch (provisionStatus) {
            case PROVISION_NEEDED:
            case PROVISION_APP_UPDATE_NEEDED:
            case PROVISION_TNCS_UPDATE_NEEDED:
            case PROVISION_SA_TOKEN_UPDATE_NEEDED:
            case PROVISION_GDPR_ALERT_NEEDED:
            case PROVISION_COMPANION_COUNTRY_ALERT_NEEDED:
            case PROVISION_SERVICE_IS_NOT_AVAILABLE:
                startProvisionForStatus(provisionStatus);
                return true;

            default:
                return false;
        }
    }

    /**
     * Current provision status
     * @return int to show current provision status
     */
    public static int getProvisionStatus(boolean emitEvent) {
        // The checks run in a fixed order and the first match wins. For example, a headless device
        // with no account returns SA_TOKEN_UPDATE_NEEDED before the GDPR or terms checks are even
        // reached.
        if (!ProvisionDataManager.isHeadlessProvisioned()) {
            LogModule.Common.info(TAG, "Provision is needed");
            return PROVISION_NEEDED;
        }

        // Comes before the account check, so in headless mode the low-power state hides every
        // later condition.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && DeviceInfoUtils.isChargerCompatible()) {
            LogModule.Common.info(TAG, "Power state is low");
            return PROVISION_LOW_POWER;
        }

        if (!SaHelper.isAccountAvailable()) {
            LogModule.Common.info(TAG, "No account. Clear data");

            // Without the headless flag, a missing account wipes app data and then reports READY.
            // With the flag, it asks for a token instead.
            if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
                return PROVISION_SA_TOKEN_UPDATE_NEEDED;
            } else {
                DataClearManager.getInstance().clearAndCloseApp();
                return PROVISION_READY;
            }
        }

        if (ProvisionDataManager.isSpecialApiVersion()) {
            LogModule.Common.info(TAG, "Reset is updated");
            return PROVISION_RESET_NEEDED;
        }

        if (ProvisionDataManager.isGdprRestrictedUser()) {
            LogModule.Common.info(TAG, "GDPR restriction is enabled");
            return PROVISION_GDPR_ALERT_NEEDED;
        }

        if (ProvisionDataManager.isServiceNotAvailable()) {
            LogModule.Common.info(TAG,  "Service is not available");
            return PROVISION_SERVICE_IS_NOT_AVAILABLE;
        }

        if (SaHelper.isTokenError()) {
            LogModule.Common.info(TAG,"Samsung account has token error");
            return PROVISION_SA_TOKEN_UPDATE_NEEDED;
        }

        if (ProvisionDataManager.isCompanionSelectCountry()) {
            LogModule.Common.info(TAG, "Companion country should be selected");
            return PROVISION_COMPANION_COUNTRY_ALERT_NEEDED;
        }

        // The value 2 is the update type logged as mandatory; any other value skips straight to
        // the locale check.
        if (ProvisionDataManager.getAppUpdateType() == 2) {
            LogModule.Common.info(TAG, "Mandatory app update is needed");
            Predicate<String> packageNameListPredicate = packageNameWithVersionCode -> {
                // Entries have the form name_version and are split at the last underscore. For
                // example, "com.a.b_120" gives the package "com.a.b" and version 120, and the
                // predicate is true only when the installed version is below 120. Entries with no
                // underscore fail the predicate.
                int index = packageNameWithVersionCode.lastIndexOf("_");
                if (index < 0 || index >= packageNameWithVersionCode.length()) {
                    return false;
                }
                String packageName = packageNameWithVersionCode.substring(0, index);
                long versionCode = Long.parseLong(packageNameWithVersionCode.substring(index + 1));

                return versionCode > PackageUtils.getVersionCode(packageName);
            };

            List<String> packageNameCodeList = ProvisionDataManager.getAppUpdateVersionList();
            // An update is demanded only if the list is non-empty and every listed package is
            // still older than its required version. If even one is already up to date, the whole
            // requirement is dropped.
            if (!packageNameCodeList.isEmpty() && packageNameCodeList.stream().allMatch(packageNameListPredicate)) {
                return PROVISION_APP_UPDATE_NEEDED;
            } else {
                // Clearing the type and list means later calls skip this block until new update
                // data is stored.
                ProvisionDataManager.setAppUpdateType(0);
                ProvisionDataManager.setAppUpdateVersionList(null);
            }
        }

        // Reuses the app-update status, so a locale mismatch opens the same update screen.
        if (isLocaleProvisionNeeded()) {
            return PROVISION_APP_UPDATE_NEEDED;
        }

        if (ProvisionDataManager.isTncsUpdated()) {
            LogModule.Common.info(TAG, "Tncs is updated");
            // Terms are re-requested only for the country the user agreed in. A mismatch clears
            // the updated flag, so this branch is skipped on later calls.
            if (ProvisionDataManager.getTncCountryCode().equals(ProvisionDataManager.getAgreedCountryCode())) {
                return PROVISION_TNCS_UPDATE_NEEDED;
            } else {
                LogModule.Common.info(TAG, "Tncs country is not matched with agreed country");
                ProvisionDataManager.setTncsUpdated(false);
            }
        }

        // Reached only when every check passed, so events are emitted for the ready state alone.
        if (emitEvent) {
            emitProvisionStatus();
        }
        return PROVISION_READY;
    }

    private static boolean isActiveKeyNeeded(int provisionStatus) {
        if (provisionStatus != PROVISION_ACTIVE_KEY) {
            return false;
        }
        // True only for the active-key status while provisioning is not yet marked done.
        return !ProvisionDataManager.isProvisionDone();
    }

    private static boolean isLocaleProvisionNeeded() {
        // When the on-device setting is off, the stored locale is never compared.
        if (!OnDevicePackageManager.getInstance().isOnDeviceEnabledSetting()) {
            return false;
        }

        String provisionedLocale = SettingsDataManager.getStringPreference("bixby_locale");
        return ProvisionDataManager.isUpdateRequired(provisionedLocale);
    }

    /**
     * Check if provision is needed
     *
     * @return true if need else false
     */
    public static boolean isProvisionNeeded() {
        // Looks only at the headless-provisioned flag, unlike getProvisionStatus, which also
        // checks account, restrictions and updates.
        return !ProvisionDataManager.isHeadlessProvisioned();
    }

    /**
     * Check if provision is needed for provisionStatus
     *
     * @return true if need else false
     */
    public static boolean needsProvisionFor(int provisionStatus) {
        boolean needsProvision = false;

        // A non-active-key status, or active key with provisioning done, falls back to the plain
        // provisioned flag.
        if (isActiveKeyNeeded(provisionStatus)) {
            LogModule.Common.info(TAG, "Active key provision is needed");
            needsProvision = true;
        } else {
            needsProvision = isProvisionNeeded();
        }

        return needsProvision;
    }

    /**
     * Request an app update check
     *
     * @return true if success else false
     */
    public static boolean checkAppUpdate(ResultReceiver receiver) {

        Context context = ContextHolder.getContext();
        if (context == null) {
            return false;
        }

        // Demo devices never request an update check, and the caller sees false just as it would
        // with no context.
        if (DeviceInfoUtils.isShopDemoDevice()) {
            return false;
        }

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.CHECK_APP_UPDATE");
        // The caller's receiver travels inside the intent, so the job reports its status back to
        // it; true only means the job was dispatched.
        intent.putExtra("app_update_status_receiver", receiver);
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.APP_UPDATE_CHECK, intent);

        return true;
    }

    /**
     * Start App Update screen
     */
    public static void startAppUpdateScreen(ResultReceiver receiver) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_APPS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Asks the update screen not to show its pop-up, and passes the receiver so the caller
        // hears the result.
        intent.putExtra("app_update_show_pop_up", false);
        intent.putExtra("app_update_result_receiver", receiver);
        LaunchUtils.startActivity(context, intent);
    }

    /**
     * Start provision screens with PROVISION_NEEDED value
     */
    public static void startProvision() {
        startProvisionForStatus(PROVISION_NEEDED);
    }

    /**
     * Start provision screens with provisionStatus value
     */
    public static void startProvisionForStatus(int provisionStatus) {
        // -1 is the trigger source used when the caller gives none; only the START_PROVISION and
        // REQUEST_TNCS intents carry it.
        launchProvisionScreen(provisionStatus, -1);
    }

    public static void launchProvisionScreen(int provisionStatus, int triggerSourceType) {
        LogModule.Common.info(TAG,"startProvision : " + provisionStatus);

        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }

        // In headless mode the status is ignored: a broadcast limited to this app's own package is
        // sent, and no activity is opened.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            Intent intent = new Intent("com.samsung.android.bixby.agent.action.PROVISIONING_STATUS_CHANGED");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            return;
        }

        // While the lock screen is up nothing is launched, and nothing retries later.
        if (DeviceInfoUtils.isKeyguardLocked(context)) {
            LogModule.Common.info(TAG, "Do nothing on lock screen");
            return;
        }

        Intent intent;
        switch (provisionStatus) {
            case PROVISION_NEEDED:
                intent = new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION");
                intent.putExtra("bixby_trigger_source_type", triggerSourceType);
                // CLEAR_TASK together with NEW_TASK starts full provisioning in a fresh task. The
                // other screens use CLEAR_TOP and reuse an existing task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LaunchUtils.startActivity(context, intent);
                break;
            case PROVISION_APP_UPDATE_NEEDED:
                intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_APPS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchUtils.startActivity(context, intent);
                break;
            case PROVISION_TNCS_UPDATE_NEEDED:
                intent = new Intent("com.samsung.android.bixby.onboarding.action.REQUEST_TNCS");
                intent.putExtra("bixby_trigger_source_type", triggerSourceType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchUtils.startActivity(context, intent);
                break;
            case PROVISION_GDPR_ALERT_NEEDED:
                intent = new Intent("com.samsung.android.bixby.onboarding.action.ENABLE_GDPR_RESTRICTED_USER");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchUtils.startActivity(context, intent);
                break;
            case PROVISION_SA_TOKEN_UPDATE_NEEDED:
                intent = new Intent("com.samsung.android.bixby.onboarding.action.REQUEST_SA_TOKEN");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LaunchUtils.startActivity(context, intent);
                break;
            case PROVISION_COMPANION_COUNTRY_ALERT_NEEDED:
                intent = new Intent("com.samsung.android.bixby.onboarding.action.SELECT_COMPANION_COUNTRY");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchUtils.startActivity(context, intent);
                break;
            case PROVISION_SERVICE_IS_NOT_AVAILABLE:
                intent = new Intent("com.samsung.android.bixby.onboarding.action.SERVICE_NOT_AVAILABLE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LaunchUtils.startActivity(context, intent);
                break;
            // The only case with no activity, because it resets the account directly. READY,
            // LOW_POWER and ACTIVE_KEY match no case and do nothing.
            case PROVISION_RESET_NEEDED:
                ResetHelper.resetAccount();
                break;
        }
    }

    private static void notifyProvisionStatusUpdated() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_PROVISION_STATUS");
        // Runs as a job of the provision-status type rather than a broadcast; it is reached only
        // through the debounced subject.
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.PROVISION_STATUS_UPDATE, intent);
    }

    /**
     * Update provision status
     */
    public static void emitProvisionStatus() {
        if (provisionStatusSubject == null) {
            provisionStatusSubject = BehaviorSubject.create();
            // debounce holds each value until two quiet seconds have passed. For example, calls at
            // 0 s, 1 s and 1.5 s produce one notification at about 3.5 s.
            provisionStatusSubject.debounce(2L, TimeUnit.SECONDS)
                    .doOnNext(e -> notifyProvisionStatusUpdated())
                    .subscribe();
        }

        // The value itself is unused; each onNext only restarts the debounce window.
        provisionStatusSubject.onNext(Boolean.TRUE);
    }
}
