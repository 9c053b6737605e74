/*
 * Handles a client app installation request from a platform event. It reads the package id, the
 * store URL (kept as a session id), the version and the name, then decides between install, update
 * or nothing. A missing package leads to an install action. A present package, or its updatable
 * child package from CompanionAppManager, is updated only when the requested version code is
 * larger than the installed one. Install and update actions go to the AppLaunchListener as a
 * BixbyAppInstallNotification, while rejected input and up-to-date apps submit a
 * ClientAppInstallationResponse intent with false or true.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.companion.CompanionApp;
import com.samsung.android.bixby.agent.companion.CompanionAppManager;
import com.samsung.android.bixby.agent.coreservice.listener.AppLaunchListener;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;
import com.samsung.android.bixby.agent.util.PackageUtil;
import com.samsung.android.bixby.agent.util.autotest.SqeAutoTestUtils;
import com.tellerix.protos.viv.ClientAppInstallation;

import java.util.List;

/**
 * Subscriber listens for client app install end points
 */

public class ClientAppInstallSubscriber implements EventSubscriber<BixbyEvent> {

    public final AppLaunchListener mAppLaunchListener;
    public final Context mContext;
    /**
     * Receives the response intent built by sendClientAppInstallResponse.
     */
    public final IntentRequestable mIntentRequest;

    public ClientAppInstallSubscriber(Context context, AppLaunchListener
            appLaunchListener, IntentRequestable intentRequest) {
        mContext = context;
        mAppLaunchListener = appLaunchListener;
        mIntentRequest = intentRequest;

    }

    @Override
    public void handleEvent(final BixbyEvent event) {

        ClientAppInstallation clientAppInstall = event.getPlatformEvent().getClientAppInstallation();
        String packageName = clientAppInstall.getId();
        // The store URL travels onward under the name sessionId into the notification.
        String sessionId = clientAppInstall.getStoreUrl();
        String version = clientAppInstall.getVersion();
        String appName = clientAppInstall.getName();

        //Sanity check
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(version)) {
            Log.CoreSvc.e("ClientAppInstallSubscriber", "Can't update/install app.\n" + "appId: "
                    + packageName + "storeUrl: " + sessionId + "versionCode: " + version
                    + "appName:" + appName);
            // Incomplete input answers false without touching the package manager; the app name is
            // not part of this check.
            sendClientAppInstallResponse(false);
            return;
        }
        CompanionAppManager companionAppManager = CompanionAppManager.getInstance();
        if (PackageUtil.isPackagePresent(mContext, packageName)) {
            // Registers the installed package with CompanionAppManager, flagged by whether it
            // already appears in the companion app list.
            companionAppManager.addApp(mContext, packageName, isCompanionAppPresent(packageName));
            String updatePackageName;
            int curVersionCode;
            // When the manager reports an updatable child package, that child and its version code
            // are compared and updated instead of the requested package.
            if (companionAppManager.getUpdatableChildPackageName(mContext, packageName) != null) {
                updatePackageName = companionAppManager.getUpdatableChildPackageName(mContext, packageName);
                curVersionCode = companionAppManager.getUpdatableChildPackageVersionCode(mContext, packageName);
            } else {
                curVersionCode = PackageUtil.getPackageVersionCode(mContext, packageName);
                updatePackageName = packageName;
            }
            Log.CoreSvc.i("ClientAppInstallSubscriber", "updatePackageName : " + updatePackageName);
            Log.CoreSvc.i("ClientAppInstallSubscriber", "curVersionCode : " + curVersionCode);
            // Example: version "120" against installed 110 sends ACTION_APP_UPDATE, while "110"
            // against 110 answers true. A non-numeric version parses to -1, so it never exceeds a
            // non-negative installed code. An empty app name is passed on as null.
            if (getVersionCode(version) > curVersionCode) {
                processEvent(updatePackageName, sessionId, version,
                        BixbyAppInstallNotification.ClientAppEventType.ACTION_APP_UPDATE, appName.isEmpty() ? null : appName);

            } else {
                Log.CoreSvc.i("ClientAppInstallSubscriber", "Error: Neither install or update");
                // An app already at or above the requested version is reported as success.
                sendClientAppInstallResponse(true);
            }
        } else {
            processEvent(packageName, sessionId, version,
                    BixbyAppInstallNotification.ClientAppEventType.ACTION_APP_INSTALL, appName.isEmpty() ? null : appName);
        }
    }

    /**
     * Returns -1 for any parse failure, including null or text outside the int range, which is
     * lower than any non-negative installed version code.
     */
    public final int getVersionCode(String versionCode) {
        int appVersionCode = -1;
        try {
            appVersionCode = Integer.parseInt(versionCode);
        } catch (Exception e) {
            Log.CoreSvc.d("ClientAppInstallSubscriber", e.getMessage());
        }
        Log.CoreSvc.i("ClientAppInstallSubscriber", "getVersionCode : " + versionCode);
        return appVersionCode;
    }

    public final void processEvent(String packageName, String sessionId, String version,
            BixbyAppInstallNotification.ClientAppEventType clientAppEventType, String appName) {
        Log.CoreSvc.d("ClientAppInstallSubscriber", clientAppEventType.toString());
        // The UI-text notice is sent before the listener receives the notification.
        SqeAutoTestUtils.notifyUiText(mContext, SqeAutoTestUtils.UiTextType.BIXBY_TEXT);
        BixbyAppInstallNotification installNotif = new BixbyAppInstallNotification(packageName,
                sessionId, version, appName, true);
        installNotif.setActionType(clientAppEventType);
        mAppLaunchListener.onAppInstall(installNotif);

    }

    public final void sendClientAppInstallResponse(boolean result) {
        try {
            String methodSignature;
            // For true the submitted text reads intent { goal {
            // viv.core.ClientAppInstallationResponse(true)  }}.
            methodSignature = String.format(
                    "intent { goal {" +
                            "    viv.core.ClientAppInstallationResponse(%s)" +
                            "  }}", (result == true) ? "true" : "false");
            BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_GENERATED");
            // A NotInitializedException from submit is caught and logged, so no response is sent
            // and nothing is thrown back to the caller.
            mIntentRequest.submit(methodSignature, null);
        } catch (NotInitializedException e) {
            Log.CoreSvc.e("ClientAppInstallSubscriber", "Bixby Api not initialized!!.. ", e);
        }
    }

    /**
     * Scans the whole list even after a match; a null list or no equal appId gives false.
     */
    public final boolean isCompanionAppPresent(String packageName) {

        List<CompanionApp> companionAppList = CompanionAppManager.getInstance().
                getCompanionAppList(mContext);
        if (null == companionAppList) {
            return false;
        }
        boolean flag = false;
        for (CompanionApp companionApp : companionAppList) {
            if (companionApp.appId.equals(packageName)) {
                flag = true;
            }
        }
        return flag;
    }
}
