/*
 * Decides whether installed apps need an update by comparing a server-supplied application list
 * with the installed versions, then persists the outcome. checkAppUpdate reads the previously
 * saved app-info strings and runs checkUpdate. It then writes the update type, the package list
 * and, for mandatory updates, package/min-version pairs to the provisioning stores. checkUpdate
 * ranks each app through canUpdate and isMandatory, which compare version codes or, when a code is
 * -1, version names via compareVersionName. It then downgrades the result if provisioning is
 * incomplete or the availability check in isVersionsAvailable fails. When the app list differs
 * from what was saved, the new list is stored and an update notification is posted on the main
 * thread.
 */
package com.samsung.android.bixby.onboarding.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.stub.StubUtils;
import com.samsung.android.bixby.onboarding.OnBoardingContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.Application;
import com.samsung.android.bixby.onboarding.model.local.ProvisioningPreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class AppUpdateCheckManager {

    private static final String TAG = "AppUpdateCheckManager";

    /**
     * These levels are ordered: once checkUpdate sees a mandatory app, later optional apps leave
     * the result mandatory.
     */
    private static final int NO_UPDATE = 0;
    private static final int OPTIONAL_UPDATE = 1;
    private static final int MANDATORY_UPDATE = 2;

    /**
     * Marks an entry that has no numeric code, so the comparison falls back to version-name
     * strings.
     */
    private static final long INVALID_VERSION_CODE = -1L;

    public static void checkAppUpdate(List<Application> appVerList) {
        Context context = OnBoardingContextHolder.getApplicationContext();
        AppUpdateResult appUpdateResult =
                checkUpdate(context, appVerList, getAppUpdateInfo());
        // Null means the app list was null or empty, and all stored update state is cleared.
        if (appUpdateResult == null) {
            ProvisionDataManager.setAppUpdateType(NO_UPDATE);
            ProvisioningPreferenceManager.setApplicationUpdateList(null);
            ProvisionDataManager.setAppUpdateVersionList(null);
            return;
        }

        int updateType = appUpdateResult.getUpdateType();
        List<String> updatePackages = appUpdateResult.getPackages();

        // Set update data
        ProvisionDataManager.setAppUpdateType(updateType);
        ProvisioningPreferenceManager.setApplicationUpdateList(
                updateType != NO_UPDATE ? updatePackages : null);
        if (updateType == MANDATORY_UPDATE) {
            // Records "package_minVersionCode" for each listed app still below its positive
            // minimum; for example, a minimum of 300 with 250 installed gives "com.x_300". Apps
            // judged mandatory only by version name (code -1) fail the positive check and are not
            // listed.
            ProvisionDataManager.setAppUpdateVersionList(appVerList.stream()
                    .filter(app -> updatePackages.contains(app.getPackageName()))
                    .filter(app -> {
                        long minVersionCode = app.getMinVersionCode();
                        String packageName = app.getPackageName();
                        return minVersionCode > 0 && minVersionCode > PackageUtils.getVersionCode(packageName);
                    })
                    .map(app -> app.getPackageName() + "_" + app.getMinVersionCode())
                    .collect(Collectors.toList()));
        } else {
            ProvisionDataManager.setAppUpdateVersionList(null);
        }

        // Set app info for next checking
        if (appUpdateResult.isAppInfoUpdated()) {
            ProvisioningPreferenceManager.setApplicationUpdateInfo(appUpdateResult.getAppInfos());
            // The notification is raised only when provisioning is no longer needed and the saved
            // app info changed, so an unchanged list does not notify again; it is posted to the
            // main looper so it is built on the main thread.
            if (!ProvisionHelper.isProvisionNeeded() && updateType != NO_UPDATE) {
                new Handler(Looper.getMainLooper())
                        .post(() -> AppUpdateManager.createUpdate(context));
            }
        }
    }

    public static AppUpdateResult checkUpdate(final Context context,
                                        final List<Application> appList,
                                        List<String> savedAppInfoList) {
        // Returns null rather than an empty result for a null or empty list, which checkAppUpdate
        // treats as a full reset.
        if (appList == null || appList.size() == 0) {
            Log.OnBoarding.i(TAG, "App version list is empty");
            return null;
        }

        AppUpdateResult result = new AppUpdateResult();

        for (Application appVersion : appList) {
            Log.OnBoarding.i(TAG, appVersion.toString());
            String packageName = appVersion.getPackageName();
            // A blank package name stops the scan and forces no update; later steps then drop any
            // packages already collected.
            if (TextUtils.isEmpty(packageName)) {
                result.setUpdateType(NO_UPDATE);
                break;
            }

            if (canUpdate(packageName, appVersion)) {
                // Example: app A optional, then app B mandatory, gives MANDATORY with packages [A,
                // B]. Order does not matter, since an optional app never lowers a mandatory type.
                if (isMandatory(packageName, appVersion)) {
                    Log.OnBoarding.i(TAG, "Mandatory update");
                    result.setUpdateType(MANDATORY_UPDATE);
                } else if (result.getUpdateType() != MANDATORY_UPDATE) {
                    Log.OnBoarding.i(TAG, "Optional update");
                    result.setUpdateType(OPTIONAL_UPDATE);
                }
                result.addPackage(packageName);
            } else {
                Log.OnBoarding.i(TAG, "No update");
            }

            // savedAppInfoList must be non-null here. A single saved-info mismatch among all apps
            // is enough to mark the list as changed.
            if (!result.isAppInfoUpdated() &&
                    !savedAppInfoList.contains(getAppInfoString(appVersion))) {
                result.setAppInfoUpdated(true);
            }
        }

        // Before provisioning completes, only mandatory updates are reported.
        if (!ProvisionDataManager.isProvisionCompleted() && result.getUpdateType() != MANDATORY_UPDATE) {
            Log.OnBoarding.i(TAG, "Not completed provision and not mandatory");
            result.setUpdateType(NO_UPDATE);
        }

        // If the versions are reported unavailable, or there is no network, the update is dropped.
        if (result.getUpdateType() != NO_UPDATE &&
                !isVersionsAvailable(context, result.getPackages())) {
            if (result.getUpdateType() == MANDATORY_UPDATE) {
                // reset this time for forced check again
                Log.OnBoarding.i(TAG, "Stub check API failed. Need force sync");
                ProvisioningPreferenceManager.setOnBoardingLastTimeStamp(0L);
            }
            result.setUpdateType(NO_UPDATE);
        }

        // Clearing the app-info flag means a changed list is saved only when an update is
        // reported, so it is compared again on the next check.
        if (result.getUpdateType() == NO_UPDATE) {
            result.setPackages(null);
            result.setAppInfoUpdated(false);
        }

        if (result.isAppInfoUpdated()) {
            // Saves strings for every app, not only those needing an update, so the next run
            // compares the full list.
            result.setAppInfos(appList.stream()
                    .map(AppUpdateCheckManager::getAppInfoString)
                    .collect(Collectors.toList()));
        }
        return result;
    }

    public static List<String> getAppUpdateInfo() {
        return ProvisioningPreferenceManager.getApplicatonUpdateInfo();
    }

    /**
     * Joins the name, version code and minimum code with no separator; for example, "com.x", 120
     * and 100 give "com.x120100".
     */
    public static String getAppInfoString(Application appVersion) {
        return appVersion.getPackageName()
                + appVersion.getVersionCode()
                + appVersion.getMinVersionCode();
    }

    /**
     * True when the offered version is newer than the installed one; a code of -1 switches to
     * comparing version names.
     */
    public static boolean canUpdate(@NonNull String packageName, final Application appVersion) {
        long versionCode = appVersion.getVersionCode();
        if (versionCode == INVALID_VERSION_CODE) {
            return compareVersionName(appVersion.getVersion(),
                    PackageUtils.getVersionName(packageName));
        } else {
            return versionCode > PackageUtils.getVersionCode(packageName);
        }
    }

    /**
     * Same rule as canUpdate but against the minimum version, so true means the installed app is
     * below the required floor.
     */
    public static boolean isMandatory(@NonNull String packageName, final Application appVersion) {
        long minVersionCode = appVersion.getMinVersionCode();
        if (minVersionCode == INVALID_VERSION_CODE) {
            return compareVersionName(appVersion.getMinVersion(),
                    PackageUtils.getVersionName(packageName));
        } else {
            return minVersionCode > PackageUtils.getVersionCode(packageName);
        }
    }

    /**
     * Compares "base-suffix" names: the bases go through CommonUtils.compareVersions, and only on
     * a tie is the integer after the dash compared, with 0 used when it is absent. Example:
     * "2.1-3" against "2.1-1" gives true, and "2.1" against "2.1-1" gives false. Empty input on
     * either side gives false, and a non-numeric suffix makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static boolean compareVersionName(String postVersion, String curVersion) {
        if (TextUtils.isEmpty(postVersion) || TextUtils.isEmpty(curVersion)) {
            return false;
        }

        String[] postVersionSplit = postVersion.split("-");
        String[] curVersionSplit = curVersion.split("-");

        int res = CommonUtils.compareVersions(postVersionSplit[0], curVersionSplit[0]);
        if (res != 0) {
            return res > 0;
        }

        int postVersionSuffix = postVersionSplit.length > 1 &&
                !TextUtils.isEmpty(postVersionSplit[1]) ? Integer.parseInt(postVersionSplit[1]) : 0;
        int curVersionSuffix = curVersionSplit.length > 1 &&
                !TextUtils.isEmpty(curVersionSplit[1]) ? Integer.parseInt(curVersionSplit[1]) : 0;

        return Integer.compare(Integer.valueOf(postVersionSuffix), Integer.valueOf(curVersionSuffix)) > 0;
    }

    public static boolean isVersionsAvailable(Context context, List<String> packageNames) {
        if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            return false;
        }

        // When the user is not a UT user and multiple download is enabled, availability means at
        // least one deep-link content was built; the set is stored in ProvisionDataManager.
        if (!StubUtils.isUTUser() && StubUtils.isEnableMultipleDownload()) {
            Log.OnBoarding.i(TAG, "Check the multiple packages : " + packageNames);
            HashSet<String> appUpdateContents =
                    StubUtils.createMultipleAppUpdateContents(context, packageNames);
            ProvisionDataManager.setAppUpdateDeepLinkContents(appUpdateContents);
            return !appUpdateContents.isEmpty();
        } else {
            return StubUtils.isVersionsAvailableForStub(context, packageNames);
        }
    }

    /**
     * Mutable carrier for one checkUpdate run; mAppInfos stays null unless the app info changed.
     */
    public static class AppUpdateResult {
        public int mUpdateType;
        public List<String> mPackages;
        public boolean mIsAppInfoUpdated;
        public List<String> mAppInfos;

        public AppUpdateResult() {
            mUpdateType = NO_UPDATE;
            mPackages = new ArrayList<>();
            mIsAppInfoUpdated = false;
        }

        public int getUpdateType() {
            return mUpdateType;
        }

        public void setUpdateType(int updateType) {
            mUpdateType = updateType;
        }

        public void addPackage(String packageName) {
            mPackages.add(packageName);
        }

        public List<String> getPackages() {
            return mPackages;
        }

        public void setPackages(List<String> packages) {
            mPackages = packages;
        }

        public boolean isAppInfoUpdated() {
            return mIsAppInfoUpdated;
        }

        public void setAppInfoUpdated(boolean appInfoUpdated) {
            mIsAppInfoUpdated = appInfoUpdated;
        }

        public List<String> getAppInfos() {
            return mAppInfos;
        }

        public void setAppInfos(List<String> appInfos) {
            mAppInfos = appInfos;
        }
    }
}
