/*
 * Handles a server request to install or update a companion app. It validates the id, store URL
 * and version. If the package is missing, it sends an install event. If the requested version is
 * newer than the installed one, it sends an update event. Both events go to the app-launch
 * listener together with the decision handler. An invalid request or an up-to-date app instead
 * queues a ClientAppInstallationResponse goal under the CLIENT_APP_INSTALL_REQUEST pending key.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.companion.CompanionApp;
import com.samsung.android.bixby.agent.companion.CompanionAppManager;
import com.samsung.android.bixby.agent.coreservice.listener.AppLaunchListener;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.ClientAppInstallation;

import java.util.List;

public class ClientAppInstallSubscriber implements Subscriber<VivResponseEntry> {

    private final Context context;
    private final AppLaunchListener appLaunchListener;
    private final RequestSubmitter requestSubmitter;
    private final QuickCommandDecisionHandler decisionHandler;
    private final DrivingModeDisplayHandler drivingModeDisplayHandler;

    public ClientAppInstallSubscriber(Context context,
                                      AppLaunchListener appLaunchListener,
                                      RequestSubmitter requestSubmitter,
                                      QuickCommandDecisionHandler decisionHandler,
                                      DrivingModeDisplayHandler drivingModeDisplayHandler) {
        this.context = context;
        this.appLaunchListener = appLaunchListener;
        this.requestSubmitter = requestSubmitter;
        this.decisionHandler = decisionHandler;
        this.drivingModeDisplayHandler = drivingModeDisplayHandler;
    }

    /**
     * Returns -1 for any string that is not a valid int, such as "12a" or a value above
     * Integer.MAX_VALUE. An unparsable version therefore triggers no update against an installed
     * version code of -1 or more.
     */
    private int parseVersionCode(String vc) {
        int versionCode = -1;
        try {
            versionCode = Integer.parseInt(vc);
        } catch (Exception e) {
            LogModule.CoreSvc.debug("ClientAppInstallSubscriber", e.getMessage());
        }

        LogModule.CoreSvc.info("ClientAppInstallSubscriber", "getVersionCode : " + vc);
        return versionCode;
    }

    /**
     * Matches appId exactly against the companion app list; a null list counts as not installed.
     */
    private boolean isInstalled(String appId) {
        List<CompanionApp> arrayList = CompanionAppManager.getInstance().getCompanionAppList(context);
        if (arrayList == null) {
            return false;
        }
        for (CompanionApp app : arrayList) {
            if (app.appId.equals(appId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills in the literal true or false. For example, isSuccess false yields a goal ending in
     * ClientAppInstallationResponse(false).
     */
    private void sendInstallResponse(boolean isSuccess) {
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_GENERATED");
        requestSubmitter.submitSimpleRequest(String.format(
                "intent { goal {" +
                        "    viv.core.ClientAppInstallationResponse(%s) " +
                        " }}", String.valueOf(isSuccess ? "true" : "false")), null);
    }

    private void dispatchInstallEvent(String packageName,
                                      String storeUrl,
                                      String versionCode,
                                      AppInstallEvent.AppAction action,
                                      String appName) {
        LogModule.CoreSvc.debug("ClientAppInstallSubscriber", action.toString());

        SqeAutoTestUtils.notifyUiText(this.context, SqeAutoTestUtils.UiTextType.BIXBY_TEXT);

        // The fixed true is passed as it stands. The last argument is true whenever the driving
        // mode display handler returns a non-null display.
        AppInstallEvent event = new AppInstallEvent(packageName,
                storeUrl,
                versionCode,
                appName,
                true,
                drivingModeDisplayHandler.getDrivingModeDisplay() != null);
        event.setAction(action);

        appLaunchListener.onAppInstall(event, decisionHandler);
    }

    /**
     * The response is not sent here. It is queued under the key that
     * BosConnectionFinishedSubscriber checks before posting rendering end. If the submitter is not
     * initialized, the result is only logged and dropped.
     */
    private void notifyInstallResult(boolean isSuccess) {
        try {
            requestSubmitter.enqueuePending("CLIENT_APP_INSTALL_REQUEST",
                    () -> sendInstallResponse(isSuccess));
        } catch (NotInitializedException e) {
            LogModule.CoreSvc.errorWithThrowable("ClientAppInstallSubscriber", "Bixby Api not initialized!!.. ", e);
        }
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        ClientAppInstallation arg = entry.getResponse().getClientAppInstallation();

        String appId = arg.getId();
        String storeUrl = arg.getStoreUrl();
        String versionCode = arg.getVersion();
        String appName = arg.getName();

        // A null or empty id, URL or version reports failure without dispatching any event.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(storeUrl) || TextUtils.isEmpty(versionCode)) {
            LogModule.CoreSvc.error("ClientAppInstallSubscriber",
                    "Can't update/install app.\nappId: " + appId
                            + "storeUrl: " + storeUrl
                            + "versionCode: " + versionCode
                            + "appName:" + appName);
            notifyInstallResult(false);
            return;
        }

        CompanionAppManager companionAppManager = CompanionAppManager.getInstance();
        String updatePackageName = appId;
        int curVersionCode;

        // PackageUtils decides between install and update. The companion-list check only feeds
        // updateCompanionApp.
        boolean isInstalledApp = PackageUtils.isPackageInstalled(context, appId);

        if (isInstalledApp) {
            companionAppManager.updateCompanionApp(context, appId, isInstalled(appId));
            // When a child package exists, its name and version code replace appId for both the
            // comparison and the update event.
            if (companionAppManager.getChildPackage(context, appId) != null) {
                updatePackageName = companionAppManager.getChildPackage(context, appId);
                curVersionCode = companionAppManager.getChildVersionCode(context, appId);
            } else {
                curVersionCode = PackageUtils.getVersionCode(appId);
            }

            LogModule.CoreSvc.info("ClientAppInstallSubscriber", "updatePackageName : " + updatePackageName);
            LogModule.CoreSvc.info("ClientAppInstallSubscriber", "curVersionCode : " + curVersionCode);

            // Example: requested "120" against installed 110 gives an update event. Requested
            // "110" against 110, or "abc" (parsed as -1), reports success without dispatching.
            boolean needsUpdate = parseVersionCode(versionCode) > curVersionCode;
            if (needsUpdate) {
                dispatchInstallEvent(updatePackageName,
                        storeUrl,
                        versionCode,
                        AppInstallEvent.AppAction.ACTION_APP_UPDATE,
                        !appName.isEmpty() ? appName : null);
            } else {
                LogModule.CoreSvc.info("ClientAppInstallSubscriber", "Error: Neither install or update");
                // The installed version is already at or above the requested one, so the result is
                // reported as success.
                notifyInstallResult(true);
            }
        } else {
            // An empty app name is passed on as null.
            dispatchInstallEvent(appId,
                    storeUrl,
                    versionCode,
                    AppInstallEvent.AppAction.ACTION_APP_INSTALL,
                    appName.isEmpty() ? null : appName);
        }
    }
}
