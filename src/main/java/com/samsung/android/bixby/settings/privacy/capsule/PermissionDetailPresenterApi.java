/*
 * Calls the detail fragment makes on its presenter: setup from the fragment arguments, loading,
 * and applying a switch change.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface PermissionDetailPresenterApi extends SettingsPresenter<PermissionDetailView> {
    void setCapsuleId(String capsuleId);

    void setDevicePermission(boolean value);

    void setPermissionId(String id);

    void loadData(String serviceId);

    void setPermissionGranted(boolean isPermitted);
}
