package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Context;

/**
 * What the update screen asks of its presenter: start and stop the package updates, whether they
 * are needed, running or pending, and the update dialog.
 */
public interface AppUpdateController {

    void startUpdate();

    void stopUpdate();

    boolean shouldUpdate(Context context, boolean bixbyEnabled, boolean launchByUser);

    void showUpdateDialog(Context context);

    boolean isUpdating();

    void setPackageUpdating(String keyName, boolean value);

    boolean hasPendingUpdates();

    boolean isUpdateAvailable();
}
