/*
 * Callbacks the capsule presenter drives: progress around loading, the loaded permission list, a
 * per-capsule summary string, a network error and one permission change to show.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.settings.base.SettingsView;

public interface CapsulePermissionView extends SettingsView {
    void updateSummary(String capsuleId, String permissionSummary);

    void showPermissions(CombinedServicePermissionList combinedServicePermissionList);

    void showPermissionChange(String permissionName, String permissionId, String capsuleId, boolean isDevicePermission);

    void showProgress();

    void hideProgress();

    void showNetworkError();
}
