/*
 * Despite its name, it loads companion devices through CompanionDeviceList.loadDevices and hands
 * the list to the attached DeviceView; if no view is attached when the callback fires, the result
 * is dropped.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;

import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.provision.setup.CompanionDeviceList;

import java.util.List;

public class LanguagePresenter extends ProvisionBasePresenter<DeviceView> implements DevicePresenter {

    private void onLanguagesLoaded(List languages) {
        DeviceView view = getView();
        if (view == null) {
            return;
        }

        view.showDevices(languages);
    }

    @Override
    public void searchDevices(Context context) {
        CompanionDeviceList.loadDevices(context, this::onLanguagesLoaded);
    }
}
