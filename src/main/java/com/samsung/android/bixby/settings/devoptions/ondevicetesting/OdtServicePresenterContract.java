/*
 * Presenter contract for one on-device-testing service screen: it takes a capsule and revision,
 * loads by service id, toggles activate and deactivate visibility and shows state messages.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

public interface OdtServicePresenterContract extends SettingsPresenter<OdtServiceView> {

    void setCapsuleId(String capsuleId);

    void loadData(String serviceId);

    void setActivateVisible(boolean visible);

    void setDeactivateVisible(boolean visible);

    void setTestingCanRevision(String testingCanRevision);

    void showState(String message);


}
