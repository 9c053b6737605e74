/*
 * View model for a provisioning guide screen with three observable values. The constructor seeds
 * them: empty guide step and help item lists, and progress shown. Nothing in this class changes
 * them afterwards, so observers see this initial state until other code sets new values.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel;

import java.util.Collections;

import provisioning.ProvisioningNavigator;

import provisioningflow.ProvisioningDialogHelper;
import provisioningflow.ProvisioningDependencies;

public class ActiveKeyGuideViewModel extends ProvisioningBaseViewModel {
    public final MutableLiveData guideSteps = new MutableLiveData();
    public final MutableLiveData helpItems = new MutableLiveData();
    public final MutableLiveData showProgress = new MutableLiveData();

    public ActiveKeyGuideViewModel(Application application, ProvisioningDependencies dependencies,
                                   ProvisioningNavigator provisioningViewModel, ProvisioningDialogHelper dialogViewModel,
                 SavedStateHandle savedStateHandle) {
        super(application, dependencies, provisioningViewModel, dialogViewModel, savedStateHandle);

        // setValue must be called on the main thread, so this view model has to be constructed
        // there.
        guideSteps.setValue(Collections.emptyList());
        helpItems.setValue(Collections.emptyList());
        showProgress.setValue(true);
    }


}
