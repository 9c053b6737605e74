/*
 * View side of a service screen: it shows one service permission and its granted flag, a progress
 * indicator and an error.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsView;

public interface OdtServiceView extends SettingsView {

    void showPermission(ServicePermission permission);

    void showProgress();

    void hideProgress();

    void setPermissionGranted(boolean granted);

    void showError();

}
