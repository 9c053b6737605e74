/*
 * Opens a store page or URL for the app described by an AppInstallInfo. If the target package is
 * this app's own, it opens the samsungapps ProductDetail page for itself with a "cover" type extra
 * and clear-top flags. Otherwise it opens the info URL, or a ProductDetail deep link for SPS
 * installs and updates. A missing handler activity is logged rather than thrown.
 */
package com.samsung.android.bixby.agent.mainui.appinstall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AppInstallInfo;

public class AppInstallLauncher {
    public static void launch(Context context, AppInstallInfo appInfo) {
        if (isSameApp(context, appInfo)) {
            openProductDetail(context);
        } else {
            openStoreOrUrl(context, appInfo);
        }
    }

    /**
     * equals is called on the context's package, so a null package in the info gives false and the
     * store/URL path.
     */
    private static boolean isSameApp(Context context, AppInstallInfo info) {
        return context.getPackageName().equals(info.getPackageName());
    }

    private static void openStoreOrUrl(Context appContext, AppInstallInfo appInfo) {
        String url = appInfo.getUrl();
        if (appInfo.isSpsAppUpdateOrInstall()) {
            url = "samsungapps://ProductDetail/" + appInfo.getPackageName() + "/?source=Bixby Voice";
        }
        final Uri storeUri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
        // NEW_TASK is needed because the caller may pass a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try{
            appContext.startActivity(intent);
        } catch (ActivityNotFoundException e){
            LogModule.MainUi.error("AppInstallActivity", e.getMessage());
        }
    }

    private static void openProductDetail(Context appContext) {
        String productId = appContext.getPackageName();
        String reqURL = "samsungapps://ProductDetail/" + productId + "/?source=Bixby Voice";

        Intent intent = new Intent();
        intent.setData(Uri.parse(reqURL));
        intent.putExtra("type","cover");
        // Besides NEW_TASK, CLEAR_TOP brings an existing store task to this page, and
        // INCLUDE_STOPPED_PACKAGES also matches packages in the stopped state.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        try{
            appContext.startActivity(intent);
        } catch (ActivityNotFoundException e){
            LogModule.MainUi.error("AppInstallActivity", e.getMessage());
        }
    }
}
