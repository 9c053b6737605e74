/*
 * Callbacks the detail presenter drives: show the loaded permission, show and hide progress,
 * report no network, and set the switch state.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsView;

public interface PermissionDetailView extends SettingsView {
    void showPermission(ServicePermission servicePermission);

    void showProgress();

    void hideProgress();

    void showNetworkError();

    void setPermissionChecked(boolean isChecked);
}
