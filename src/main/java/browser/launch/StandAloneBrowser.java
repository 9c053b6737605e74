/*
 * Opens the URL with a plain ACTION_VIEW intent, pinned to one browser package when it can be. The
 * target package is the first installed and enabled entry of BrowserUtil's known list, or else the
 * system's default handler for http links. open() starts the activity directly, with no service
 * binding.
 */
package browser.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import sdk.util.SdkLogger;

public class StandAloneBrowser extends BaseBrowser {

    StandAloneBrowser(Context context, Activity activity, Bundle extras) {
        super(context, activity, extras);
    }

    private String findBrowserPackage(Context context) {
        // This stays null when no default handler is found or when any step throws.
        String bindPackageName = null;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
            // A null result here ends in the catch block, so the method returns null.
            ResolveInfo resolvedActivity = context.getPackageManager().resolveActivity(
                    intent, PackageManager.MATCH_DEFAULT_ONLY);
            SdkLogger.logInfo("StandAloneBrowser", "resolve packageName : " + resolvedActivity.activityInfo.packageName);

            List<ResolveInfo> resolveList = context.getPackageManager().queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY);

            // The default handler is accepted only if it also appears among the MATCH_DEFAULT_ONLY
            // handlers, compared ignoring case.
            for (ResolveInfo info : resolveList) {
                if (info.activityInfo.packageName.equalsIgnoreCase(resolvedActivity.activityInfo.packageName)) {
                    bindPackageName = resolvedActivity.activityInfo.packageName;
                    break;
                }
            }

            SdkLogger.logInfo("StandAloneBrowser", "findPackageNameToBindBrowser : " + bindPackageName);
        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable("StandAloneBrowser", "Exception occurred during findPackageNameToBind", e);
        }

        return bindPackageName;
    }


    private void launchBrowser() {

        SdkLogger.logInfo("StandAloneBrowser", "startStandaloneBrowser");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The package is checked again at launch time; if it is missing or disabled, the
            // intent stays implicit and the system picks the handler.
            if (BrowserUtil.isBrowserAvailable(contextRef.get(), targetPackage)) {
                intent.setPackage(targetPackage);
            }

            // for the Per-Host Header
            if(extras != null) {
                intent.putExtra("com.android.browser.headers", extras);
            }

            SdkLogger.logInfo("StandAloneBrowser", "startActivity with ACTION_VIEW");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SdkLogger.logError("StandAloneBrowser", "No browser packages to handle the url !!!");
        }
    }

    @Override
    public String resolveTargetPackage() {
        String packageName;

        Context context = contextRef.get();
        packageName = BrowserUtil.findAnyBrowser(context);

        // This fallback runs only when no known browser is installed and enabled.
        if (TextUtils.isEmpty(packageName)) {
            packageName = findBrowserPackage(context);
        }

        SdkLogger.logInfo("StandAloneBrowser", "targetPackageName : " + packageName);

        return packageName;
    }

    @Override
    public void open() {
        launchBrowser();
    }
}
