/*
 * Static helpers for the install screen: getting its activity-scoped view model, checking whether
 * the required version is already installed, and opening a store page. handleMoveToStore sends the
 * agent's own package to a store deep link built from its package name. SPS events get a deep link
 * built from the app id, and every other event opens its stored URL. If no activity can handle the
 * link, the error is logged instead of crashing.
 */
package com.samsung.android.bixby.agent.mainui.view.appinstall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.AppInstallInfo;
import com.samsung.android.bixby.agent.mainui.viewmodel.AppInstallViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.AppInstallViewModelFactory;
import com.samsung.android.bixby.agent.util.PackageUtil;

public class AppInstallUtils {
    public static AppInstallViewModel getViewModel(FragmentActivity activity) {
        // Scoped to the activity, so the same view model instance is returned across configuration
        // changes.
        return ViewModelProviders.of(activity, new AppInstallViewModelFactory())
                .get(AppInstallViewModel.class);
    }

    public static boolean isPackageUpdated(Context cxt, AppInstallInfo appInstallInfo)
    {
        return PackageUtil.getPackageVersionCode(cxt, appInstallInfo.getAppId()) >= appInstallInfo.getVersionCode();
    }

    public static void handleMoveToStore(Context cxt, AppInstallInfo appInstallInfo)
    {
        if(isClientUpdate(cxt,appInstallInfo))
        {
            moveToStoreForClientUpdate(cxt);
        }
        else {
            moveToStore(cxt, appInstallInfo);
        }
    }
    public static boolean isClientUpdate(Context cxt, AppInstallInfo appInstallInfo)
    {
        // The request is a client update only when the app id is exactly this app's package name.
        if(cxt.getPackageName().equals(appInstallInfo.getAppId()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    public static void moveToStore(Context cxt, AppInstallInfo appInstallInfo)
    {
        String storeUrl = appInstallInfo.getStoreUrl();
        Uri uri = null;
        if(appInstallInfo.isSpsEvent())
        {
            // Make samsung store url and ad source name.
            String spsUrl = "samsungapps://ProductDetail/"+appInstallInfo.getAppId()+"/?source=Bixby Voice";
            uri= Uri.parse(spsUrl);
        }
        else {
            uri= Uri.parse(storeUrl);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            cxt.startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Log.MainUi.e("AppInstallActivity", e.getMessage());
        }
    }
    public static void moveToStoreForClientUpdate(Context cxt)
    {
        String spsUrl = "samsungapps://ProductDetail/"+cxt.getPackageName()+"/?source=Bixby Voice";
        Intent intent = new Intent();
        Uri uri = Uri.parse(spsUrl);
        intent.setData(uri);
        intent.putExtra("type","cover");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                |Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        try {
            cxt.startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            Log.MainUi.e("AppInstallActivity", e.getMessage());
        }
    }
}
