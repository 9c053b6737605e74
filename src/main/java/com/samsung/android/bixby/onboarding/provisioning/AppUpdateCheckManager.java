/*
 * Decides whether provisioned apps need an update, stores the outcome, and separately builds a
 * per-language list of apps and TTS voices with their update status. performUpdateCheck runs
 * evaluateUpdates against the app keys saved by an earlier run. It then writes the update type,
 * the packages to update and, for a mandatory update, "package_minVersionCode" entries into
 * ProvisionDataManager and ProvisionPrefs. evaluateUpdates compares each server entry with the
 * installed package through hasUpdate and isMandatoryUpdate, then lowers the result when
 * provisioning is incomplete or the StubUtils check fails. reportUpdates queries StubUtils for app
 * packages and TTS deep links and groups both by language code.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.appupdate.AppUpdateInfo;
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.Application;
import com.samsung.android.bixby.agent.common.util.provisiondata.OnDeviceBixby;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AppUpdateCheckManager {

    /**
     * A null state, from a null or empty list, clears the stored type, package list and version
     * list. Otherwise the type is always stored, while the package list is stored only when the
     * type is not UPDATE_NONE.
     */
    public static void performUpdateCheck(List<Application> newApps) {
        Context ctx = ApplicationContextHolder.getAppContext();
        // needsSync comes out true only if some entry's key is missing from these saved keys, so
        // an unchanged server list neither resaves keys nor reposts the notification.
        UpdateState state = evaluateUpdates(ctx, newApps, loadSavedPackages());
        if (state == null) {
            ProvisionDataManager.setAppUpdateType(UPDATE_NONE);
            ProvisionPrefs.setConfigurationApplicationUpdateList(null);
            ProvisionDataManager.setAppUpdateVersionList(null);
            return;
        }
        int updateType = state.getUpdateType();
        List<String> updatePackages = state.getPackageNames();
        ProvisionDataManager.setAppUpdateType(updateType);
        ProvisionPrefs.setConfigurationApplicationUpdateList(
                updateType != UPDATE_NONE ? updatePackages : null);
        // For a mandatory update, only packages in the update list whose positive minimum version
        // code exceeds the installed code are recorded. For example, minVersionCode 120 over
        // installed 110 gives "pkg_120". Entries with minVersionCode -1, which isMandatoryUpdate
        // compares by version name, are dropped by the mini > 0 test.
        if (updateType == UPDATE_MANDATORY) {
            Predicate<Application> inUpdateList = app ->
                    updatePackages.contains(app.getPackageName());
            Predicate<Application> isMandatoryNewer = app -> {
                long mini = app.getMinVersionCode();
                String pkg = app.getPackageName();
                return mini > 0 && mini > PackageUtils.getVersionCode(pkg);
            };
            ProvisionDataManager.setAppUpdateVersionList(newApps.stream()
                    .filter(inUpdateList)
                    .filter(isMandatoryNewer)
                    .map(app -> app.getPackageName() + "_" + app.getMinVersionCode())
                    .collect(Collectors.toList()));
        } else {
            ProvisionDataManager.setAppUpdateVersionList(null);
        }
        // Saving the current keys here means the next check with the same list finds them all and
        // leaves needsSync false.
        if (state.isNeedsSync()) {
            ProvisionPrefs.setConfigurationApplicationUpdateInfo(state.getResultPackages());
            // The notification is posted to the main looper, and only when provisioning is no
            // longer needed and an update type was found.
            if (!ProvisionHelper.isProvisionNeeded() && updateType != UPDATE_NONE) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> AppUpdateManager.showUpdateNotification(ctx));
            }
        }
    }

    /**
     * Builds one OnDeviceBixby entry per language code, fills it with applications first and then
     * TTS voices, and stores the list. infoList is null when offline or when there is nothing to
     * query; every child then gets UPDATE_NONE and null deep-link content, and apps get an empty
     * size.
     */
    public static void reportUpdates(List<Application> apps, List<Tts> tts) {
        List<AppUpdateInfo> infoList = fetchPackageInfos(apps, tts);
        List<OnDeviceBixby> languages = new ArrayList<>();
        // Entries without a language code or a package name are skipped and appear in no language
        // group.
        if (apps != null) {
            for (Application app : apps) {
                String locale = app.getLanguageCode();
                if (TextUtils.isEmpty(locale)) {
                    continue;
                }
                String pkg = app.getPackageName();
                if (TextUtils.isEmpty(pkg)) {
                    continue;
                }
                AppUpdateInfo apkInfo = findInfo(infoList, pkg);
                OnDeviceBixby lang = findOrCreateLanguage(languages, locale);
                // getUpdateType gives UPDATE_NONE unless the fetched info exists and reports
                // success; otherwise it gives MANDATORY when the installed version is below the
                // app's minimum, else OPTIONAL.
                OnDeviceBixby.Application child = OnDeviceBixby.Application.create(b -> b
                        .setPackageName(pkg)
                        .setUpdateType(getUpdateType(apkInfo, isMandatoryUpdate(pkg, app)))
                        .setDeepLinkContent(apkInfo != null ? apkInfo.getSummary() : null)
                        .setVersionCode(app.getVersionCode())
                        .setSize(apkInfo != null ? apkInfo.getContentSize() : ""));
                lang.addApplication(child);
            }
        }
        if (tts != null) {
            for (Tts item : tts) {
                String locale = item.getServerLocale();
                if (TextUtils.isEmpty(locale)) {
                    continue;
                }
                // Apps are grouped first, so a TTS item is kept only when an app already created
                // its language entry; the codes are compared ignoring case.
                if (languages.stream().noneMatch(
                        l -> l.getLanguageCode().equalsIgnoreCase(locale))) {
                    continue;
                }
                String profile = item.getServerProfile();
                if (TextUtils.isEmpty(profile)) {
                    continue;
                }
                String id = item.getDeepLink();
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                AppUpdateInfo apkInfo = findInfo(infoList, id);
                // The version code arrives as a string; missing info, an empty string or a
                // non-numeric value all leave 0, and the parse failure is only logged.
                long parsedCode = 0L;
                if (apkInfo != null) {
                    try {
                        if (!TextUtils.isEmpty(apkInfo.getVersionCode())) {
                            parsedCode = Long.parseLong(apkInfo.getVersionCode());
                        }
                    } catch (NumberFormatException e) {
                        LogModule.OnBoarding.error(TAG, "Failed to get version code");
                    }
                }
                // Copied into a final local so that the builder lambda can capture it.
                final long ttsVersionCode = parsedCode;
                OnDeviceBixby lang = findOrCreateLanguage(languages, locale);
                OnDeviceBixby.Tts child =
                        OnDeviceBixby.Tts.createTts(b -> b
                        .setServerProfile(profile)
                        .setDefault(item.getDefaultProfile())
                        .setPackageName(id)
                        .setUpdateType(getUpdateType(apkInfo, false))
                        .setDeepLinkContent(apkInfo != null ? apkInfo.getSummary() : null)
                        .setVersionCode(ttsVersionCode));
                lang.addTts(child);
            }
        }
        ProvisionDataManager.setOnDeviceBixbyList(languages);
    }

    /**
     * Returns null for a null or empty list; otherwise the type ends as the highest of NONE,
     * OPTIONAL and MANDATORY that any entry reached, and is then lowered by the provisioning and
     * StubUtils checks below.
     */
    private static UpdateState evaluateUpdates(Context ctx,
                                               List<Application> appList,
                                               List<String> previous) {
        if (appList == null || appList.size() == 0) {
            LogModule.OnBoarding.info(TAG, "App version list is empty");
            return null;
        }
        UpdateState state = new UpdateState();
        for (Application app : appList) {
            LogModule.OnBoarding.info(TAG, app.toString());
            String pkg = app.getPackageName();
            // An entry with an empty package name resets the type to NONE and ends the scan, so
            // later entries are not examined.
            if (TextUtils.isEmpty(pkg)) {
                state.setUpdateType(UPDATE_NONE);
                break;
            }
            if (hasUpdate(pkg, app)) {
                // MANDATORY is never lowered by a later optional entry; for example, entries that
                // are optional, mandatory and optional end as MANDATORY with all three packages
                // listed.
                if (isMandatoryUpdate(pkg, app)) {
                    LogModule.OnBoarding.info(TAG, "Mandatory update");
                    state.setUpdateType(UPDATE_MANDATORY);
                } else if (state.getUpdateType() != UPDATE_MANDATORY) {
                    LogModule.OnBoarding.info(TAG, "Optional update");
                    state.setUpdateType(UPDATE_OPTIONAL);
                }
                state.addPackage(pkg);
            } else {
                LogModule.OnBoarding.info(TAG, "No update");
            }
            // needsSync turns true at the first entry whose key is not among the previous keys,
            // and then stays true.
            if (!state.isNeedsSync() && !previous.contains(appKey(app))) {
                state.setNeedsSync(true);
            }
        }
        // Until headless provisioning has completed, only a mandatory update survives.
        if (!ProvisionDataManager.isHeadlessProvisioned() &&
                state.getUpdateType() != UPDATE_MANDATORY) {
            LogModule.OnBoarding.info(TAG, "Not completed provision and not mandatory");
            state.setUpdateType(UPDATE_NONE);
        }
        // Updates are dropped when StubUtils can't confirm the packages, which includes being
        // offline; for a mandatory one the onboarding time stamp is also reset to 0.
        if (state.getUpdateType() != UPDATE_NONE &&
                !verifyInstalledPackages(ctx, state.getPackageNames())) {
            if (state.getUpdateType() == UPDATE_MANDATORY) {
                LogModule.OnBoarding.info(TAG, "Stub check API failed. Need force sync");
                ProvisionPrefs.setOnboardingLastTimeStamp(0L);
            }
            state.setUpdateType(UPDATE_NONE);
        }
        // A NONE result carries no packages and no sync, so performUpdateCheck neither saves keys
        // nor notifies.
        if (state.getUpdateType() == UPDATE_NONE) {
            state.setPackageNames(null);
            state.setNeedsSync(false);
        }
        if (state.isNeedsSync()) {
            // Keys are saved for every entry, including those without an update, so the next run
            // compares against the full list.
            state.setResultPackages(appList.stream()
                    .map(AppUpdateCheckManager::appKey)
                    .collect(Collectors.toList()));
        }
        return state;
    }

    /**
     * Mutable result of evaluateUpdates: the update type, the packages that have an update,
     * whether the saved keys must be replaced, and the keys to save. packageNames starts empty and
     * becomes null only when the final type is NONE.
     */
    private static class UpdateState {
        private int updateType = UPDATE_NONE;
        private List<String> packageNames = new ArrayList<>();
        private boolean needsSync = false;
        /**
         * Stays null unless needsSync is still true at the end of evaluateUpdates.
         */
        private List<String> resultPackages;

        public UpdateState() {
        }

        public void addPackage(String pkg) {
            packageNames.add(pkg);
        }

        public List<String> getResultPackages() {
            return resultPackages;
        }

        public List<String> getPackageNames() {
            return packageNames;
        }

        public int getUpdateType() {
            return updateType;
        }

        public boolean isNeedsSync() {
            return needsSync;
        }

        public void setNeedsSync(boolean needsSync) {
            this.needsSync = needsSync;
        }

        public void setResultPackages(List<String> resultPackages) {
            this.resultPackages = resultPackages;
        }

        public void setPackageNames(List<String> packageNames) {
            this.packageNames = packageNames;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }
    }

    // Key identifying an app entry by package name, version code and minimum version code.
    private static String appKey(Application app) {
        // The parts are joined with no separator; for example, package "a.b" with code 12 and
        // minimum 3 gives "a.b123".
        return app.getPackageName() + app.getVersionCode() + app.getMinVersionCode();
    }

    /**
     * Callers treat null, from a null or empty list or from no match, as no info, which
     * getUpdateType maps to UPDATE_NONE.
     */
    private static AppUpdateInfo findInfo(List<AppUpdateInfo> items, String pkg) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.stream()
                .filter(item -> pkg.equals(item.getAppId()))
                .findFirst()
                .orElse(null);
    }

    // Compares versions of the form "x.y.z-n"; the number after the dash breaks ties.
    private static boolean isVersionGreater(String newVer, String oldVer) {
        if (TextUtils.isEmpty(newVer) || TextUtils.isEmpty(oldVer)) {
            return false;
        }
        // An empty string on either side returns false. A non-numeric part after the dash makes
        // parseInt throw out of this method. For example, "1.2.3-5" against "1.2.3-4" has equal
        // base parts and 5 > 4, so it is true, while "1.2.3" against "1.2.3-0" compares 0 with 0
        // and is false.
        String[] s1 = newVer.split("-");
        String[] s2 = oldVer.split("-");
        int res = CommonUtils.compareVersions(s1[0], s2[0]);
        if (res == 0) {
            int version1 = s1.length > 1 && !TextUtils.isEmpty(s1[1]) ? Integer.parseInt(s1[1]) : 0;
            int version2 = s2.length > 1 && !TextUtils.isEmpty(s2[1]) ? Integer.parseInt(s2[1]) : 0;
            return Integer.signum(Integer.valueOf(version1).compareTo(version2)) > 0;
        }
        return res > 0;
    }

    private static List<String> loadSavedPackages() {
        return ProvisionPrefs.getConfigurationApplicationUpdateInfo();
    }

    /**
     * A server version code of -1 switches to comparing version names; otherwise the code must
     * exceed the installed one, for example 120 over 110 is true.
     */
    private static boolean hasUpdate(String pkg, Application app) {
        long minor = app.getVersionCode();
        if (minor == -1) {
            return isVersionGreater(app.getVersion(), PackageUtils.getVersionName(pkg));
        }
        return minor > PackageUtils.getVersionCode(pkg);
    }

    /**
     * Returns null when offline or when no ids were gathered. Otherwise it asks StubUtils about
     * every app package name and each non-empty TTS deep link, and reportUpdates later matches the
     * results by app id.
     */
    private static List<AppUpdateInfo> fetchPackageInfos(
            List<Application> apps, List<Tts> ttsList) {
        Context ctx = ApplicationContextHolder.getAppContext();
        if (!DeviceInfoUtils.isNetworkAvailable(ctx)) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        if (apps != null) {
            for (Application a : apps) {
                ids.add(a.getPackageName());
            }
        }
        if (ttsList != null) {
            for (Tts t : ttsList) {
                String d = t.getDeepLink();
                if (TextUtils.isEmpty(d)) {
                    continue;
                }
                ids.add(d);
            }
        }
        if (ids.isEmpty()) {
            return null;
        }
        return StubUtils.getAppUpdateInfoList(ctx, ids);
    }

    /**
     * Codes match ignoring case; a new entry is appended to the list so that later calls with the
     * same code reuse it.
     */
    private static OnDeviceBixby findOrCreateLanguage(List<OnDeviceBixby> list, String lang) {
        OnDeviceBixby item = list.stream()
                .filter(v -> lang.equalsIgnoreCase(v.getLanguageCode()))
                .findFirst()
                .orElse(null);
        if (item == null) {
            item = OnDeviceBixby.create(b -> b.setLanguageCode(lang));
            list.add(item);
        }
        return item;
    }

    private static int getUpdateType(AppUpdateInfo apkInfo, boolean mandatory) {
        if (apkInfo == null || !apkInfo.isSuccess()) {
            return UPDATE_NONE;
        }
        return mandatory ? UPDATE_MANDATORY : UPDATE_OPTIONAL;
    }

    /**
     * Returns false when the installed version code is -1. A minimum code of -1 compares the
     * minimum version name with the installed name instead; otherwise, for example, a minimum of
     * 100 over an installed 90 is true.
     */
    private static boolean isMandatoryUpdate(String pkg, Application app) {
        long minor = app.getMinVersionCode();
        long installed = PackageUtils.getVersionCode(pkg);
        if (installed == -1) {
            LogModule.OnBoarding.info(TAG, "Mandatory is false, %s is not installed", pkg);
            return false;
        }
        if (minor == -1) {
            return isVersionGreater(app.getMinVersion(), PackageUtils.getVersionName(pkg));
        }
        return minor > installed;
    }

    /**
     * Fails when offline. When MPI is enabled outside unit-test mode, it stores the updatable
     * subset as onboarding deep-link contents and succeeds if that subset is non-empty; otherwise
     * StubUtils.isStubAvailable decides.
     */
    private static boolean verifyInstalledPackages(Context ctx, List<String> pkgs) {
        if (!DeviceInfoUtils.isNetworkAvailable(ctx)) {
            return false;
        }
        boolean mpi = StubUtils.isUnitTestMode() == false && StubUtils.isMpiEnabled();
        if (mpi) {
            LogModule.OnBoarding.info(TAG, "Check the multiple packages : " + pkgs);
            HashSet<String> installedPackages = StubUtils.getAllUpdatablePackages(ctx, pkgs);
            ProvisionDataManager.setOnboardingDeepLinkContents(installedPackages);
            return !installedPackages.isEmpty();
        }
        return StubUtils.isStubAvailable(ctx, pkgs);
    }

    /**
     * Update type codes stored through ProvisionDataManager.setAppUpdateType and set on each
     * reported app and TTS child.
     */
    private static final int UPDATE_NONE = 0;
    private static final int UPDATE_OPTIONAL = 1;
    private static final int UPDATE_MANDATORY = 2;
    private static final String TAG = "AppUpdateCheckManager";
}
