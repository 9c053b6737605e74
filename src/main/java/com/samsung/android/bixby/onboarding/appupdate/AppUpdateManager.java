/*
 * Drives one package update from the queued notification to the install result. startAppUpdate
 * posts the queued notification, checks through StubUtils that an update exists, and starts the
 * download. If a downloaded file path came back, it hands the shared AppUpdateData to the
 * installer. Download progress is forwarded to AppUpdateNotificationManager, and the install
 * outcome becomes a result notification plus a code 33 or 34 on the caller's UpdateCallback.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils;
import com.samsung.android.bixby.agent.common.util.stub.AppUpdateData;

public class AppUpdateManager {
    
    // 싱글톤 인스턴스
    private static AppUpdateManager sInstance;
    
    private Context context;
    private AppUpdateData updateInfo;
    
    private AppUpdateManager(Context context) {
        this.updateInfo = new AppUpdateData();
        this.context = context;
    }

    /**
     * Creates the single instance on the first call and keeps the application context rather than
     * the caller's context.
     */
    public static AppUpdateManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppUpdateManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private void onProgress(String packageName, int progress, long totalSize) {
        AppUpdateNotificationManager.getInstance(this.context).updateProgress(progress, totalSize, packageName);
    }

    // Result code 33 reports success, 34 reports failure
    private void notifyFinished(String packageName, UpdateCallback updateCallback, boolean isSuccess) {
        if (isSuccess) {
            AppUpdateNotificationManager.getInstance(this.context).setNotification(20, packageName);
            updateCallback.onResult(33);
            return;
        }
        AppUpdateNotificationManager.getInstance(this.context).setNotification(21, packageName);
        updateCallback.onResult(34);
    }

    private void subscribeProgress(String packageName) {
        // Replaces updateInfo with what startDownload returns. startInstallation reads this field,
        // so this call has to come first.
        this.updateInfo = AppUpdateDownloader.getInstance(this.context).startDownload(packageName, (progress, totalSize) -> {
            onProgress(packageName, progress, totalSize);
        });
    }

    private void startInstallation(String packageName, UpdateCallback updateCallback) {
        // Clears the download, installing and 261 notifications before installing; notifyFinished
        // posts the result notification later.
        AppUpdateNotificationManager.getInstance(this.context).cancelNotifications();

        AppUpdateInstaller.getInstance(this.context).startInstall(this.updateInfo, (isSuccess) -> {
            notifyFinished(packageName, updateCallback, isSuccess);
        });
    }

    public void startAppUpdate(String packageName, UpdateCallback updateCallback) {
        LogModule.OnBoarding.info("AppUpdateManager", "startAppUpdate, Package : " + packageName);
        AppUpdateNotificationManager.getInstance(this.context).setNotification(17, packageName);

        if (StubUtils.isStubUpdateAvailable(this.context, packageName)) {
            subscribeProgress(packageName);

            // No downloaded file counts as failure (34), and nothing is installed.
            if (this.updateInfo.getDownloadedApkFilePath().isEmpty()) {
                updateCallback.onResult(34);
            } else {
                startInstallation(packageName, updateCallback);
            }
        } else {
            LogModule.OnBoarding.info("AppUpdateManager", "Update is not available");
            // An unavailable update reports failure code 34, and this path does not cancel the
            // queued notification posted above.
            updateCallback.onResult(34);
        }
    }

    public void cancelUpdate() {
        AppUpdateDownloader.getInstance(this.context).stopDownload();
    }

    /**
     * Receives 33 after a successful install, and 34 when no update is available, no file was
     * downloaded or the install failed.
     */
    public interface UpdateCallback {
        void onResult(int i);
    }
}
