/*
 * Opens the URL held by the base class in an external browser through an ACTION_VIEW intent. The
 * target package comes from BrowserUtil first, or else from the platform's default handler for an
 * http URL. The launch pins the intent to the target package only when BrowserUtil reports it
 * installed and enabled, then adds any headers.
 */
package com.sybebex.app.signin.sasdk.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.sybebex.app.signin.sasdk.common.SDKLog;

public class StandAloneBrowser  extends BaseBrowser {

    public StandAloneBrowser(Context context, Activity activity, Bundle arg) {
        super(context, activity, arg);
    }

    /**
     * Returns null when neither BrowserUtil nor the default-handler lookup produces a package
     * name.
     */
    public String generateTargetBrowserPackageName() {
        Context context = mContextReference.get();
        String packageName = BrowserUtil.getAvailableStandaloneBrowserName(context);

        if(TextUtils.isEmpty(packageName)) {
            packageName = findPackageNameToBindBrowser(context);
        }
        SDKLog.i(StandAloneBrowser.class.getSimpleName(), "targetPackageName : "  + packageName);
        return packageName;
    }

    public void start() {
        startStandaloneBrowser();
    }

    public final void startStandaloneBrowser() {
        SDKLog.i(StandAloneBrowser.class.getSimpleName(), "startStandaloneBrowser");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));

            // If the package is not pinned, the platform picks any handler for the URL, possibly
            // through its chooser.
            if(BrowserUtil.isAvailableBrowserInstalledAndEnabled(mContextReference.get(), mTargetBrowserPackageName)) {
                intent.setPackage(mTargetBrowserPackageName);
            }

            if(null != mHeader) {
                // The headers go under the extra key that Android browsers read as additional
                // request headers.
                intent.putExtra("com.android.browser.headers", mHeader);
            }

            SDKLog.i(StandAloneBrowser.class.getSimpleName(), "startActivity with ACTION_VIEW");
            // A missing handler raises ActivityNotFoundException, which is only logged, so the
            // caller gets no sign that nothing opened.
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SDKLog.e(StandAloneBrowser.class.getSimpleName(), "No browser packages to handle the url !!!");
        }
    }

    /**
     * Resolves the default activity for a bare http URL and returns its package only if that
     * package also appears among the activities matching the same intent. When several browsers
     * exist and none is the default, the platform resolves to its own chooser, which is not in
     * that list, so the result stays null.
     */
    public final String findPackageNameToBindBrowser (Context context) {

        String packageName = null;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // resolveActivity can return null; this dereference then throws, and the catch below
            // leaves the result null.
            SDKLog.i(StandAloneBrowser.class.getSimpleName(), "resolve packageName : " + resolveInfo.activityInfo.packageName);

            for(ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {

                if(info.activityInfo.packageName.equalsIgnoreCase(resolveInfo.activityInfo.packageName)) {
                    packageName = resolveInfo.activityInfo.packageName;
                    break;
                }
            }

            SDKLog.i(StandAloneBrowser.class.getSimpleName(), "findPackageNameToBindBrowser : " + packageName);
        } catch (Exception e) {
            SDKLog.e(StandAloneBrowser.class.getSimpleName(), "Exception occurred during findPackageNameToBind", e);
        }

        return packageName;
    }

}
