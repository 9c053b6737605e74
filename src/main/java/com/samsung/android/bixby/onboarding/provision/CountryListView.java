/*
 * Callbacks a country page gets from its presenter: navigate to another page, start and end the
 * country step, show devices, and report error codes.
 */
package com.samsung.android.bixby.onboarding.provision;

import com.samsung.android.bixby.onboarding.model.entity.Device;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView;

import java.util.List;

public interface CountryListView extends ProvisionView {
    void onItemSelected(PageType pageType);
    void onPrepare();
    void onComplete();
    void showDevices(List<Device> devices);
    void onError(int code);
}
