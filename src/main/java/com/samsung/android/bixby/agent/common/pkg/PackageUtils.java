/*
 * Wraps PackageManager lookups about installed packages, including labels, versions, the enabled
 * state, requested permissions, the signature and usage-stats access. Most methods take their
 * context from ContextHolder. They return a fallback value of null, an empty string, -1 or false
 * when there is no context or the package is not found, instead of throwing.
 */
package com.samsung.android.bixby.agent.common.pkg;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;

import java.util.Locale;

public class PackageUtils {
    /**
     * Filled on the first lookup that returns a non-null array; until then each call queries the
     * package manager again.
     */
    private static String[] cachedPermissions = null;

    public static ApplicationInfo getApplicationInfo(String packageName) {
        Context context = ContextHolder.getContext();
        // An empty or null package name returns null without any lookup.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                return packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static String getAppLabel(String packageName) {
        PackageManager pm = getPackageManager();
        if (pm == null) {
            return "";
        }

        try {
            // A missing package is logged and yields an empty string.
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.error("PackageUtils", "Failed to get [" + packageName + "] label, " + e);
            return "";
        }
    }

    public static String getAppLabelForLocale(String packageName, String locale) {
        PackageManager pm = getPackageManager();
        if (pm == null) {
            return "";
        }

        String ret = "";
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Configuration configuration = new Configuration();
            // Expects a locale string of at least five characters. Characters 0 and 1 become the
            // language and characters 3 and 4 the country, so "en_US" gives en and US; a shorter
            // string throws StringIndexOutOfBoundsException, which is not caught here.
            Locale appLocale = new Locale(locale.substring(0,2), locale.substring(3, 5));
            configuration.setLocale(appLocale);

            Resources res = pm.getResourcesForApplication(info);
            DisplayMetrics dm = ContextHolder.getContext().getResources().getDisplayMetrics();
            // Only the target app's Resources object is reconfigured with the new locale; the
            // app's own resources are not changed.
            res.updateConfiguration(configuration, dm);
            // If the app has no label resource, the lookup throws Resources.NotFoundException,
            // which is caught, and the method returns an empty string.
            ret = res.getString(info.labelRes);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            LogModule.AssiHome.errorWithThrowable("PackageUtils", "getAppName", e);
        }

        return ret;
    }

    private static PackageManager getPackageManager() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }

        return context.getPackageManager();
    }

    public static String[] getRequestedPermissions() {
        // Returns the cached array without a lookup once a previous call has stored one.
        if (cachedPermissions != null) {
            return cachedPermissions;
        }
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = pi.requestedPermissions;
            // A null array is not cached, so a later call tries again.
            if (requestedPermissions != null) {
                cachedPermissions = requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.errorWithThrowable("PackageUtils", "Failed to get requested permissions", e);
        }
        return cachedPermissions;
    }

    public static String getBixbyServiceVersionName() {
        return getVersionName("com.samsung.android.bixby.service");
    }

    public static String getSignature(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return "";
        }

        String signature = "";
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Uses the first entry of the signature array, encoded as a character string; a
            // missing package leaves the result empty.
            signature = info.signatures[0].toCharsString();

        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.errorWithThrowable("PackageUtils", "Failed to get signature", e);
        }

        return signature;
    }

    public static int getVersionCode(String packageName) {
        PackageManager pm = getPackageManager();
        if (pm == null) {
            return -1;
        }

        try {
            // The version code is read through NewApiWrapper, and -1 means there is no context or
            // the package is unknown.
            return NewApiWrapper.getVersionCode(pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.error("PackageUtils", "Failed to get [" + packageName + "] version code, " + e);
        }

        return -1;
    }

    public static String getOwnVersionName() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return "";
        }

        return getVersionName(context.getPackageName());
    }

    public static String getVersionName(String packageName) {
        PackageManager pm = getPackageManager();
        if (pm == null) {
            return "";
        }

        try {
            // The versionName field itself may be null for a package that declares none.
            return pm.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.error("PackageUtils", "Failed to get [" + packageName + "] version name, " + e);
        }

        return "";
    }

    public static String getBixbyWakeupVersionName() {
        return getVersionName("com.samsung.android.bixby.wakeup");
    }

    public static boolean isPackageEnabled(String packageName) {
        Context context = ContextHolder.getContext();
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                return applicationInfo.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Unlike most methods here, this one takes the context as an argument; the result is logged
     * either way.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
            LogModule.Common.info("PackageUtils", packagename + " is installed package");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.Common.info("PackageUtils", packagename + " is not installed package");
        }

        return false;
    }

    public static boolean hasUsageStatsPermission() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return false;
        }

        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        // MODE_DEFAULT is counted as granted as well as MODE_ALLOWED, so only an explicit deny or
        // ignore mode returns false.
        return (mode == AppOpsManager.MODE_ALLOWED ||
                mode == AppOpsManager.MODE_DEFAULT);
    }
}
