/*
 * Calls the capsule permission view makes on its presenter: loading a service's permissions,
 * reacting to a toggle, applying a change, checking the network and logging analytics.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface CapsulePermissionPresenterApi extends SettingsPresenter<CapsulePermissionView> {
    void endAnalyticsScreen();

    boolean checkNetworkAvailable();

    void loadData(String serviceId);

    void onPermissionToggled(String permissionTitle, String permissionId, boolean switchChecked);

    void logSwitchEvent(CharSequence permissionTitle, boolean isChecked, boolean isSubItem);

    void setCapsulePermission(String capsuleId, String permissionId, boolean isPermitted);

    void setCapsuleId(String capsuleId);
}
