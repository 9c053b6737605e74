/*
 * Presenter contract for the capsule permission screen: it takes a capsule id and testing
 * revision, loads permissions, handles taps, checks prerequisites and writes one grant change.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface OdtCapsulePermissionContract extends SettingsPresenter<OdtCapsulePermissionView> {

    void setCapsuleId(String capsuleId);

    void loadData(String capsuleId);

    void onPermissionClicked(String title, String permissionId, boolean isMainPage);

    boolean hasRequiredPermission();

    void setCapsulePermission(String deviceId, String permissionId, boolean isGranted);

    void setTestingCanRevision(String testingCanRevision);

}
