/*
 * Decides whether on-device processing can be used for a language by combining provisioning data,
 * user settings and the enabled state of installed app packages. One shared instance builds its
 * language package list from the provisioned languages the first time hasLanguage or
 * getLanguagePackages runs. isLanguageInstalled checks that every app package for a language is
 * enabled and also stores that app list. getPackageVersions later reads the stored list, so the
 * versions reflect the last language checked. syncSettings and isOnDeviceEnabled switch the
 * on-device setting off when required packages are missing, then post a toast to the main thread.
 */
package com.samsung.android.bixby.agent.common.util.g1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.OnDeviceBixby;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class OnDevicePackageManager {

    /**
     * The holder idiom creates the instance on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final OnDevicePackageManager instance = new OnDevicePackageManager();
    }

    public static OnDevicePackageManager getInstance() {
        return InstanceHolder.instance;
    }

    private boolean initialized = false;
    private final List<LanguagePackage> languagePackages = new ArrayList<>();
    /**
     * Overwritten by each isLanguageInstalled call that reaches the provisioning lookup, and may
     * become null there.
     */
    private List<OnDeviceBixby.Application> applications = new ArrayList<>();

    private OnDeviceCallback callback;

    private OnDevicePackageManager() {
    }

    public interface OnDeviceCallback {
    }

    /**
     * If provisioning returns null, initialized stays false, so the next hasLanguage or
     * getLanguagePackages call tries again. An empty list still marks the manager initialized.
     */
    private void initializePackages() {
        List<BixbyLanguage> list = ProvisionDataManager.getBixbyLanguages();
        if (list == null) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "initializePackages() fail, list is null");
            return;
        }

        for (BixbyLanguage OnDeviceBixbyLanguage : list) {
            languagePackages.add(new LanguagePackage(OnDeviceBixbyLanguage));
        }

        initialized = true;
    }

    /**
     * The user's current language is checked against the chosen feedback voice, and any other
     * language uses getTtsProfile to pick a voice. Example: with locale "ko-KR", a package for
     * "en-US" is judged by the profile from getTtsProfile("en-US").
     */
    private void updatePackageStatus(LanguagePackage languagePackage) {
        String languageCode = languagePackage.getLanguage().getLanguageCode();

        String defaultVoice;
        if (languageCode.equals(SettingsDataManager.getStringPreference("bixby_locale"))) {
            defaultVoice = SettingsDataManager.getStringPreference("feedback_voice_style");
        } else {
            defaultVoice = getTtsProfile(languageCode);
        }

        boolean isDownloaded = isReady(languageCode, defaultVoice);

        LanguagePackage.PackageStatus status;
        if (isDownloaded) {
            status = LanguagePackage.PackageStatus.DOWNLOADED;
        } else {
            status = LanguagePackage.PackageStatus.DOWNLOADABLE;
        }

        languagePackage.setStatus(status);
    }

    /**
     * Picks the message from the two flags. With both flags false there is nothing to show, and
     * the method returns without a toast.
     */
    public void showTurnOffToast(boolean toastOnDevice, boolean toastOfflineDictation) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        String offDeviceToastMessage = null;
        if (toastOnDevice && toastOfflineDictation) {
            offDeviceToastMessage =
                    context.getString(
                            StringResourceIds.settings_ondevice_and_offline_dictation_turned_off_deleted);
        } else if (toastOnDevice) {
            offDeviceToastMessage =
                    context.getString(StringResourceIds.settings_ondevice_turned_off_deleted);
        } else if (toastOfflineDictation) {
            offDeviceToastMessage =
                    context.getString(StringResourceIds.settings_offline_dictation_turned_off_deleted);
        }

        if (offDeviceToastMessage == null) {
            return;
        }

        // effectively final copy for the lambda
        String finalOffDeviceToastMessage = offDeviceToastMessage;

        // A Toast must be shown from the main looper, and callers such as syncSettings may run on
        // any thread, so the showing is posted there.
        AndroidSchedulers.mainThread().scheduleDirect(() -> Toast.makeText(context, finalOffDeviceToastMessage, Toast.LENGTH_LONG).show());
    }

    public boolean isAvailableFor(String languageCode) {

        return isOnDeviceAvailable() &&
                hasLanguage(languageCode);
    }

    /**
     * When the user's language or its chosen voice is missing, the on-device setting is cleared.
     * Offline dictation is cleared only when the language itself is missing. A toast then reports
     * what was turned off.
     */
    public void syncSettings() {
        if (!isOnDeviceAvailable()) {
            return;
        }
        String userLanguage = SettingsDataManager.getStringPreference("bixby_locale");
        String defaultVoice = SettingsDataManager.getStringPreference("feedback_voice_style");

        boolean isLanguageInstalled = isLanguageInstalled(userLanguage);
        boolean isVoiceInstalled = isVoiceInstalled(userLanguage, defaultVoice);

        boolean allInstalled = isLanguageInstalled && isVoiceInstalled;

        if (!allInstalled) {
            boolean turnOffOnDevice = false;
            boolean turnOffOfflineDictation = false;

            if (SettingsDataManager.getBooleanPreference("ondevice_enable")) {
                SettingsDataManager.setBooleanValue("ondevice_enable", false);
                turnOffOnDevice = true;
            }

            if (!isLanguageInstalled &&
                    SettingsDataManager.isOfflineDictationEnabled(userLanguage)) {

                SettingsDataManager.setOfflineDictationEnabled(userLanguage, false);
                turnOffOfflineDictation = true;
            }

            showTurnOffToast(turnOffOnDevice, turnOffOfflineDictation);
        }
    }

    /**
     * Returns the first matching profile whose voice package is installed. Otherwise it returns
     * the matching entry marked default, or failing that the first entry of the whole list.
     * Example: entries (ko-KR,p1), (en-US,p2,default) and (en-US,p3) with only p3 installed give
     * p3 for en-US; with none installed they give p2; for fr-FR they give p1. A missing or empty
     * list gives "".
     */
    public String getTtsProfile(String languageCode) {
        List<Tts> tts_list = ProvisionDataManager.getTtsList();
        if (tts_list == null || tts_list.size() == 0) {
            return "";
        }

        String defaultProfile = tts_list.get(0).getServerProfile();

        for (Tts tts : tts_list) {
            if (languageCode.equals(tts.getServerLocale())) {
                if (tts.getDefaultProfile()) {
                    defaultProfile = tts.getServerProfile();
                }

                if (isVoiceInstalled(languageCode, tts.getServerProfile())) {
                    return tts.getServerProfile();
                }
            }
        }
        return defaultProfile;
    }

    /**
     * Reads the app list stored by the last isLanguageInstalled call, so it stays empty until that
     * has run. A package that is not found stops the loop, and the entries gathered before it are
     * still returned.
     */
    public Map<String, String> getPackageVersions() {
        Map<String, String> packageVersions = new HashMap<>();
        if (applications == null || applications.isEmpty()) {
            LogModule.CoreSvc.info("OnDeviceBixbyPackageManager", "mOnDeviceBixbyApplications is empty");
            return packageVersions;
        }

        Context context = ContextHolder.getContext();
        if (context == null || context.getPackageManager() == null) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "context or package manager is null");
            return packageVersions;
        }

        PackageInfo packageInfo;
        try {
            for (OnDeviceBixby.Application application : applications) {
                packageInfo = context.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                packageVersions.put(packageInfo.packageName, packageInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "getLanguagePackageInfo Exception : %s", e.getMessage());
        }
        return packageVersions;
    }

    /**
     * Statuses are recomputed on every call, which queries the package manager for each language.
     * The returned list is the manager's own list, not a copy.
     */
    public List<LanguagePackage> getLanguagePackages() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    initializePackages();
                }
            }
        }

        languagePackages.forEach(pack -> updatePackageStatus(pack));

        return languagePackages;
    }

    /**
     * Any update type above zero counts as available. isUpdateRequired accepts only type 2, so
     * type 1 is available but not required.
     */
    public Boolean isUpdateAvailable(String languageCode) {
        OnDeviceBixby onDeviceBixby = ProvisionDataManager.findOnDeviceBixby(languageCode);
        if (onDeviceBixby == null) {
            return false;
        }

        return onDeviceBixby.getUpdateType() > 0;
    }

    /**
     * Both the language's app packages and the given voice package must be enabled.
     */
    public boolean isReady(String languageCode, String defaultVoice) {
        return isLanguageInstalled(languageCode) && isVoiceInstalled(languageCode, defaultVoice);
    }

    public boolean isTalkToBixbyWithoutWakeupEnabled() {
        if (!isTalkToBixbyWithoutWakeupSupported()) {
            return false;
        }
        return SettingsDataManager.getBooleanPreference("talk_to_bixby_without_wakeup_enable");
    }

    public boolean isTalkToBixbyWithoutWakeupSupported() {
        return FeatureFlag.IS_TALK_TO_BIXBY_WITHOUT_WAKEUP_SUPPORTED.isEnabled();
    }

    /**
     * Checks run in order: empty code, language not provisioned, UT mode (true without any package
     * checks), then every listed app must exist and be enabled. A missing package gives false
     * through NameNotFoundException.
     */
    public boolean isLanguageInstalled(String languageCode) {
        if (languageCode == null || languageCode.isEmpty()) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "isLanguagePackageInstalled : languagecode is null or empty");
            return false;
        }

        if (!hasLanguage(languageCode)) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "%s does not support on-device bixby", languageCode);
            return false;
        }

        // Skip checking if PackageManager enabled state when UT mode is working
        if (isUtMode()) {
            return true;
        }

        PackageManager pm;
        boolean isInstalled;

        final Context context = ContextHolder.getContext();
        try {
            if (context == null || context.getPackageManager() == null) {
                LogModule.Common.error("OnDeviceBixbyPackageManager", "context or package manager is null");
                return false;
            }
            pm = context.getPackageManager();
            Optional<List<OnDeviceBixby.Application>> ret =
                    Optional.ofNullable(ProvisionDataManager.findOnDeviceBixby(languageCode))
                            .map(OnDeviceBixby::getApplicationList);

            // getPackageVersions later reads this field. A language with no provisioning entry
            // sets it to null.
            applications = ret.orElse(null);

            if (applications == null) {
                LogModule.Common.error("OnDeviceBixbyPackageManager", "onDevice application list is null");
                // The toast is shown only when on-device support is otherwise available.
                if (isOnDeviceAvailable()) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> Toast.makeText(context, "onDevice application list is null", Toast.LENGTH_SHORT).show());
                }
                return false;
            }

            for (OnDeviceBixby.Application application : applications) {
                isInstalled = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).enabled;
                if (!isInstalled) {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException ne) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "isLanguagePackageInstalled Exception : %s", ne.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Has a side effect. When the user's language is provisioned but its packages or voice are not
     * ready, the setting is switched off and a toast is shown. Later calls then return false at
     * the setting check.
     */
    public boolean isOnDeviceEnabled() {
        if (!isOnDeviceAvailable() || !isOnDeviceEnabledSetting())
            return false;

        if (isUtMode()) {
            return true;
        }

        String language = SettingsDataManager.getStringPreference("bixby_locale");
        if (!hasLanguage(language)) {
            return false;
        }
        String tts = SettingsDataManager.getStringPreference("feedback_voice_style");

        if (!isReady(language, tts)) {
            showTurnOffToast(true, false);
            SettingsDataManager.setBooleanValue("ondevice_enable", false);
            return false;
        }

        return true;
    }

    /**
     * Shop demo devices are excluded even in UT mode. Otherwise availability means at least one
     * provisioned language.
     */
    public boolean isOnDeviceAvailable() {
        if (DeviceInfoUtils.isShopDemoDevice()) {
            return false;
        }

        if (isUtMode()) {
            return true;
        }

        List<BixbyLanguage> list = ProvisionDataManager.getBixbyLanguages();
        return !(list == null || list.isEmpty());
    }

    public boolean isUtMode() {
        return FeatureFlag.IS_UT.isEnabled();
    }

    public boolean isOnDeviceEnabledSetting() {
        return SettingsDataManager.getBooleanPreference("ondevice_enable");
    }

    public boolean isDeviceSupported() {
        return FeatureFlags.isFeatureEnabled();
    }

    /**
     * Codes must match exactly, including case, and a null code matches nothing.
     */
    public boolean hasLanguage(String languageCode) {
        LogModule.Common.debug("OnDeviceBixbyPackageManager", "language code : %s", languageCode);

        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    initializePackages();
                }
            }
        }
        for (LanguagePackage languagePackage : languagePackages) {
            if (languagePackage.getLanguage().getLanguageCode().equals(languageCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the provisioned voice entry for the language whose profile equals voiceProfile, then
     * reports whether its package is enabled. A missing entry or a missing package gives false.
     */
    public boolean isVoiceInstalled(String languageCode, String voiceProfile) {
        OnDeviceBixby onDeviceBixby = ProvisionDataManager.findOnDeviceBixby(languageCode);

        if (onDeviceBixby == null) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "on-device bixby update info is null");
            return false;
        }

        OnDeviceBixby.Tts target = onDeviceBixby.getTtsList().stream()
                .filter(tts -> voiceProfile.equals(tts.getServerProfile()))
                .findFirst()
                .orElse(null);

        if (target == null) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "target TTS is null");
            return false;
        }

        PackageManager pm;
        boolean isInstalled;

        Context context = ContextHolder.getContext();
        try {
            pm = context.getPackageManager();
            isInstalled = pm.getApplicationInfo(target.getPackageName(), PackageManager.GET_META_DATA).enabled;
        } catch (PackageManager.NameNotFoundException ne) {
            LogModule.Common.error("OnDeviceBixbyPackageManager", "isVoicePackageInstalled Exception : %s", ne.getMessage());
            return false;
        }

        return isInstalled;
    }

    public void setCallback(OnDeviceCallback callback) {
        this.callback = callback;
    }

    /**
     * Requires update type exactly 2. A missing provisioning entry gives false.
     */
    public Boolean isUpdateRequired(String languageCode) {
        OnDeviceBixby onDeviceBixby = ProvisionDataManager.findOnDeviceBixby(languageCode);
        if (onDeviceBixby == null) {
            return false;
        }
        return onDeviceBixby.getUpdateType() == 2;
    }
}
