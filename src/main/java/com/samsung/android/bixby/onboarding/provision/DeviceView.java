/*
 * View contract that extends the presenter package's ProvisionView and receives a list of Device
 * entities to display.
 */
package com.samsung.android.bixby.onboarding.provision;

import com.samsung.android.bixby.onboarding.model.entity.Device;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView;

import java.util.List;

public interface DeviceView extends ProvisionView {
    void showDevices(List<Device> devices);
}
