/*
 * Reads package metadata through the PackageManager of the application context held by
 * CommonContextHolder, and checks whether this app owns the front task. Failures return fallback
 * values instead of throwing: -1 for version codes, an empty string for names and labels, false
 * for flags. getVersionCode, getVersionName and getAppName go through getPackageManager, which
 * returns null while no context is held, and check that first; isPackageEnabled reads the context
 * itself, and isThisPackageTopMost uses the caller's context.
 */
package com.samsung.android.bixby.agent.common.apppackage;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;

import java.util.List;

public class PackageUtils {

    /**
     * Returns -1 both when no context is held yet and when the package is not installed.
     */
    public static int getVersionCode(String packageName) {
        PackageManager packageManager = getPackageManager();
        if (packageManager == null) {
            return -1;
        }

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return NewApiWrapper.getVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            Log.Common.e("PackageUtils", "Failed to get [" + packageName + "] version code, " + e);
            return -1;
        }
    }

    public static String getVersionName(String packageName) {
        PackageManager packageManager = getPackageManager();
        if (packageManager == null) {
            return "";
        }

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // The platform may leave versionName null, so this can return null even on success.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.Common.e("PackageUtils", "Failed to get [" + packageName + "] version name, " + e);
            return "";
        }
    }

    /**
     * Version name of the app running this code, or "" before a context is held.
     */
    public static String getVersionName() {
        Context context = CommonContextHolder.getApplicationContext();
        if (context == null) {
            return "";
        }
        return getVersionName(context.getPackageName());
    }

    public static String getWakeUpVersionName() {
        return getVersionName("com.samsung.android.bixby.wakeup");
    }

    /**
     * Gets the application label from the package name.
     *
     * @param packageName The application's package name.
     * @return the application label.
     */
    public static String getAppName(String packageName) {
        PackageManager pm = getPackageManager();
        if (pm == null) {
            return "";
        }

        ApplicationInfo applicationInfo;
        String label = "";
        try {
            // An unknown package leaves label as "", which is returned after logging.
            applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence tempLabel = pm.getApplicationLabel(applicationInfo);
            // A null label is normalised to "", so callers never receive null here.
            label = tempLabel == null ? "" : tempLabel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            Log.Common.e("PackageUtils", "Failed to get [" + packageName + "] label, " + e);
        }
        return label;
    }

    public static boolean isPackageEnabled(String packageName) {
        Context context = CommonContextHolder.getApplicationContext();
        // A null or empty name returns false without querying the package manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package counts as not enabled.
            return false;
        }
    }

    public static PackageManager getPackageManager() {
        Context context = CommonContextHolder.getApplicationContext();
        if (context == null) {
            return null;
        }

        return context.getPackageManager();
    }

    public static boolean isThisPackageTopMost(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single frontmost task; this call is deprecated on newer Android
        // releases and returns only the caller's own tasks there.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);

        if (runningTaskInfo.isEmpty()) {
            return false;
        }
        // topActivity can be null, which is treated as not topmost.
        ComponentName componentName = runningTaskInfo.get(0).topActivity;
        if (componentName == null) {
            return false;
        }

        return context.getPackageName().equals(componentName.getPackageName());
    }
}
