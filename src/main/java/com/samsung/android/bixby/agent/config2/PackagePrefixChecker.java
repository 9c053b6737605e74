/*
 * Accepts a package name only when its first dot-separated segment is exactly one of the listed
 * prefixes.
 */
package com.samsung.android.bixby.agent.config2;

import android.text.TextUtils;

import java.util.Arrays;

public class PackagePrefixChecker {
    private static final String[] PREFIXES = {"viv", "bixby", "samsung"};

    public static boolean isAllowedPackage(String pkgName) {
        if (!TextUtils.isEmpty(pkgName)) {
            // For example "samsung.app" passes, but "com.samsung" and "samsungx.app" do not; null
            // or empty input returns false.
            String[] splitPkg = pkgName.split("\\.");
            return Arrays.asList(PREFIXES).contains(splitPkg[0]);
        }
        return false;
    }
}
