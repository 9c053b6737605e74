/*
 * Dialog that edits the CES host stored for one service, built on the shared on-device-testing
 * input dialog. It reads the service id from its arguments and pre-fills the saved host. On apply
 * it stores the typed host, posts the "NONE" state and closes.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.os.Bundle;
import android.view.View;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.StringResources;

public class CesHostDialog extends OdtDialogFragment {
    @Override
    int getTitleResId() {
        return StringResources.settings_on_device_testing_ces_host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null)
            return;
        context = getContext();
        serviceId = getArguments().getString("service_id");
    }

    @Override
    void updateHint() {

    }

    @Override
    void onApply() {
        LogModule.Settings.info("CesHostDialog", "applyButtonClicked");
        String cesHostName = inputField.getText().toString();
        OnDeviceTestingData.getInstance().setCesHost(serviceId, cesHostName);
        // Posting "NONE" puts the service in the same state that the logout request and LOGOUT
        // action map to in OnDeviceTestingUtils.
        OnDeviceTestingData.getInstance().postState(serviceId, "NONE");
        hideKeyboard();
        dismiss();
    }

    @Override
    String getInitialRevision() {
        return OnDeviceTestingData.getInstance().getCesHost(serviceId);
    }

    @Override
    int getDescriptionVisibility() {
        return View.VISIBLE;
    }
}
