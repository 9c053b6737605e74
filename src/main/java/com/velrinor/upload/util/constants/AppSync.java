/*
 * Checks a package name against a fixed allow-list, which is filled once at class load with one
 * entry.
 */
package com.velrinor.upload.util.constants;

import java.util.ArrayList;

public class AppSync {

    private static ArrayList<String> mHiddenLaunchableAppAllowList = new ArrayList<>();
    static {
        mHiddenLaunchableAppAllowList.add("com.samsung.android.bixby.agent");
    }

    public static boolean isPackageHiddenAllowList(String pkgName) {
        if (pkgName == null) {
            return false;
        }
        // Trimming first lets a name with surrounding spaces still match.
        pkgName = pkgName.trim();
        return mHiddenLaunchableAppAllowList.contains(pkgName);
    }
}
