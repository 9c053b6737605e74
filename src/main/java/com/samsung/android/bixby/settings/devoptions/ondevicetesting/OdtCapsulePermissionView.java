/*
 * Screen operations the capsule permission presenter calls: showing the loaded list, opening one
 * permission's detail, toggling a progress indicator and telling the user a requirement is
 * missing.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.settings.base.SettingsView;

public interface OdtCapsulePermissionView extends SettingsView {

    void showPermissions(CombinedServicePermissionList mCapsulePermission);

    void showPermission(String title, String permissionId, String capsuleId, boolean isMain);

    void showProgress();

    void hideProgress();

    void showPermissionRequired();
}
