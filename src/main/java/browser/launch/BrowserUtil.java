/*
 * Chooses and builds the browser launcher, and answers package queries for it. createBrowser
 * checks the device manufacturer and whether any preferredBrowsers package is installed and
 * enabled, then returns a StandAloneBrowser or a CustomTabBrowser, storing the latter in
 * SdkConfig. Every package lookup goes through isBrowserAvailable, which requires a package to be
 * both installed and enabled.
 */
package browser.launch;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import sdk.util.SdkConfig;
import sdk.util.SdkLogger;

public class BrowserUtil {
    private static final String TAG = "BrowserUtil";

    /**
     * findPreferredBrowser checks these in list order, and the first installed and enabled entry
     * wins.
     */
    private static final List<String> preferredBrowsers = Arrays.asList(
            "com.sec.android.app.sbrowser",
            "com.android.chrome",
            "org.mozilla.firefox"
    );

    /**
     * StandAloneBrowser uses this wider list through findAnyBrowser, again taking the first match
     * in list order.
     */
    private static final List<String> knownBrowsers = Arrays.asList(
            "com.sec.android.app.sbrowser",
            "com.android.chrome",
            "org.mozilla.firefox",
            "com.UCMobile",
            "sogou.mobile.explorer",
            "com.qihoo.browser",
            "com.android.browser",
            "com.vivo.browser"
    );

    public static BaseBrowser createDefaultBrowser(Context context, Activity activity) {
        return createBrowser(context, activity, null);
    }

    public static BaseBrowser createBrowser(Context context, Activity activity, Bundle extras) {
        // isCustomTabUnavailable returns true when a preferred browser is found, so this flag is
        // true only when none of the preferred packages is installed and enabled.
        boolean isCustomTabNotAvailable = !isCustomTabUnavailable(context);
        boolean isChinaManufacturer = isChinaManufacturer();
        SdkLogger.logInfo(TAG, "createBrowser - isCustomTabNotAvailable ? " + isCustomTabNotAvailable + ", isChinaManufacturer ? " + isChinaManufacturer);

        // Either condition selects the plain ACTION_VIEW launcher, so a listed manufacturer still
        // gets StandAloneBrowser even when a preferred browser is installed.
        if (isChinaManufacturer || isCustomTabNotAvailable) {
            return new StandAloneBrowser(context, activity, extras);
        } else {
            CustomTabBrowser customTabBrowser = new CustomTabBrowser(context, activity, extras);
            // The instance is kept in the SdkConfig singleton so it can be fetched later through
            // getBrowser(), for example to call unbindCustomTabsService.
            SdkConfig.getInstance().setBrowser(customTabBrowser);
            return customTabBrowser;
        }
    }

    private static String findInstalledPackage(Context context, List<String> packages) {
        for (String pkg : packages) {
            if (isBrowserAvailable(context, pkg)) {
                return pkg;
            }
        }
        // An empty string, not null, means no match, and callers test for it with
        // TextUtils.isEmpty.
        return "";
    }

    private static String findPreferredBrowser(Context context) {
        return findInstalledPackage(context, preferredBrowsers);
    }

    static String findAnyBrowser(Context context) {
        return findInstalledPackage(context, knownBrowsers);
    }

    static boolean isBrowserAvailable(Context context, String currentBrowser) {
        boolean existFlag = true;

        try {
            context.getPackageManager().getPackageInfo(currentBrowser, 0);
            SdkLogger.logInfo(TAG, currentBrowser + " exist.");
        } catch (PackageManager.NameNotFoundException e) {
            SdkLogger.logInfo(TAG, currentBrowser + " doesn't exist");
            return false;
        }

        // Only installed packages reach this check; DEFAULT and ENABLED count as usable, and any
        // disabled state gives false.
        int state = context.getPackageManager().getApplicationEnabledSetting(currentBrowser);
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                || state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            // in use
        } else {
            // disabled browser case
            existFlag = false;
        }
        SdkLogger.logInfo(TAG, "isAvailableBrowserInstalledAndEnabled ? " + existFlag);

        return existFlag;
    }

    static synchronized boolean isChinaManufacturer() {
        // The manufacturer is compared case-insensitively against six fixed names.
        String manufacturer = Build.MANUFACTURER;
        return  manufacturer.equalsIgnoreCase("HUAWEI")
                || manufacturer.equalsIgnoreCase("OPPO")
                || manufacturer.equalsIgnoreCase("vivo")
                || manufacturer.equalsIgnoreCase("Xiaomi")
                || manufacturer.equalsIgnoreCase("Meizu")
                || manufacturer.equalsIgnoreCase("TCL")
                ;
    }

    private static boolean isCustomTabUnavailable(Context context) {
        return !TextUtils.isEmpty(findPreferredBrowser(context));
    }
}
