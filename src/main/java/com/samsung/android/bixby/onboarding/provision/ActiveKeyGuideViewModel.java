package com.samsung.android.bixby.onboarding.provision;

import android.app.Application;

import androidx.lifecycle.N_2;
import androidx.lifecycle.s_2;

import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel;

import java.util.Collections;

import provisioning.ProvisioningNavigator;

import provisioningflow.ProvisioningDialogHelper;
import provisioningflow.ProvisioningDependencies;

/**
 * Starts with no guide steps or help items and with showProgress given true.
 */
public class ActiveKeyGuideViewModel extends ProvisioningBaseViewModel {
    public final N_2 guideSteps = new N_2();
    public final N_2 helpItems = new N_2();
    public final N_2 showProgress = new N_2();

    public ActiveKeyGuideViewModel(Application application, ProvisioningDependencies dependencies,
                                   ProvisioningNavigator provisioningViewModel, ProvisioningDialogHelper dialogViewModel,
                 s_2 savedStateHandle) {
        super(application, dependencies, provisioningViewModel, dialogViewModel, savedStateHandle);

        guideSteps.l(Collections.emptyList());
        helpItems.l(Collections.emptyList());
        showProgress.l(true);
    }


}
