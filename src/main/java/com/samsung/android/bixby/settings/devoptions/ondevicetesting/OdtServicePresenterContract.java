package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import com.samsung.android.bixby.settings.base.SettingsPresenter;

/**
 * Presenter for an ODT service screen. Display calls take ready strings and visibility flags.
 */
public interface OdtServicePresenterContract extends SettingsPresenter<OdtServiceView> {

    void setServiceId(String serviceId);

    void showError(String message);

    void setActivateVisible(boolean visible);

    void setDeactivateVisible(boolean visible);

    void showRevisionId(String message);

    void showState(String message);


}
