/*
 * Static helpers that query PackageManager about other installed packages, plus one that schedules
 * the termination of the current process.
 */
package com.samsung.android.bixby.agent.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

public class PackageUtil {

    /**
     * Check if a package is installed on the device
     *
     * @param context
     *      Application context
     * @param packageName
     *      Package name to check
     * @return true, if the package is installed
     *         false, otherwise
     */
    public static boolean isPackagePresent(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                // Flags 0 requests no extra data; only whether this lookup throws
                // NameNotFoundException decides the result.
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException nnfe) {
                // Not prompt any exception here
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the installed versionCode, or -1 when the context is null, the name is null or
     * empty, the package is not installed, or PackageManager returns no info.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo;
            PackageManager pm = context.getPackageManager();
            try {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException nnfe) {
                return -1;
            }
            if (packageInfo == null) {
                return -1;
            } else {
                return packageInfo.versionCode;
            }
        } else {
            return -1;
        }
    }

    public static void forceStop() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one; after 3000 ms the process kills itself by its own pid.
        new Handler().postDelayed(() -> {
            android.os.Process.killProcess(android.os.Process.myPid());
        }, 3000);
    }
}
