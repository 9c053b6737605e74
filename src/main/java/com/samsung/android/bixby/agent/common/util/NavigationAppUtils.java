/*
 * Picks the package of a running navigation app, preferring one that holds or last held focus.
 * getNavigationPackages builds the candidate set: from provisioned data on API 29 and up, or from
 * the two built-in package names before that. getFocusedNavigationPackage matches the vendor's
 * running app list against that set. When the headless feature flag is on, both return empty
 * results, and the empty string means no package was found.
 */
package com.samsung.android.bixby.agent.common.util;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.location.util.UiControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class NavigationAppUtils {

    private static final String[] navigationPackages = {"com.skt.tmap.ku", "com.skt.skaf.l001mtm091"};

    /**
     * The order of the app list decides the result: the first candidate that is focused or
     * last-focused wins and ends the scan, and otherwise the last candidate seen is returned. With
     * isWhatsInFront set, meeting the screen capture package returns it at once, even if a
     * navigation app appears later. Example: [navA, navB last-focused, navC] gives navB, and
     * [navA, navC] with neither focused gives navC.
     */
    public static String getFocusedNavigationPackage(boolean isWhatsInFront) {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return "";
        }

        List<UiControl.AppInfo> runningAppInfoList = Vendor.getUiControl().getAppList();
        HashSet<String> fullNavigationPackages = getNavigationPackages();
        LogModule.Common.info("NavigationAppUtils", "getFocusedNavigationPackage(), " + fullNavigationPackages.size() + ", " + isWhatsInFront);

        UiControl.AppInfo focused = null;
        UiControl.AppInfo lastRunning = null;
        for (UiControl.AppInfo appInfo : runningAppInfoList) {
            if (isWhatsInFront && "com.samsung.android.app.smartcapture".equals(appInfo.getPackageName())) {
                return "com.samsung.android.app.smartcapture";
            }

            if (!fullNavigationPackages.contains(appInfo.getPackageName())) {
                continue;
            }

            if (appInfo.isFocused()) {
                LogModule.Common.debug("NavigationAppUtils",
                        "Actually focused package [" + appInfo.getPackageName()
                                + "] contains " + appInfo.getName());
                focused = appInfo;
                lastRunning = appInfo;
                break;
            } else if (!appInfo.isLastFocused()) {
                lastRunning = appInfo;
            } else {
                LogModule.Common.debug("NavigationAppUtils",
                        "Last focused package [" + appInfo.getPackageName()
                                + "] contains " + appInfo.getName());
                focused = appInfo;
                lastRunning = appInfo;
                break;
            }
        }

        if (focused != null) {
            return focused.getPackageName();
        }
        if (lastRunning != null) {
            return lastRunning.getPackageName();
        }
        return "";
    }

    /**
     * Returns a new set on each call. The set is empty under the headless flag or when the
     * provisioned list is null.
     */
    public static HashSet<String> getNavigationPackages() {
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return new HashSet<>();
        }

        List<String> navigationPackageList;
        navigationPackageList = NewApiWrapper.getNaviPackages(Arrays.asList(navigationPackages));

        if (navigationPackageList == null) {
            return new HashSet<>();
        }
        return new HashSet<>(navigationPackageList);
    }
}
