/*
 * Base view model for provisioning screens that need a guardian confirmation dialog or the country
 * and terms steps. showGuardianDialog builds an OK/cancel dialog whose OK action runs the caller's
 * runnable. requestCountryTerms either returns early or queues the service-country steps, plus a
 * terms step while terms remain unagreed, and then runs a task. legalGuardian is public state that
 * subclasses set and read.
 */
package com.samsung.android.bixby.onboarding.provision;

import actions.DialogAction;

import onboardingdata.ConsentRepository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import flags.FeatureFlags;

import country.SettingsManager;

import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel;
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.LegalGuardian;

import onboardingbase.AppContext;
import com.samsung.android.bixby.onboarding.R;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import provisioning.ProvisionStep;
import provisioning.ProvisioningNavigator;

import provisioningflow.ProvisioningDialogHelper;
import provisioningflow.ProvisioningDependencies;

import tasks.SimpleTask;

public class ConfigurationViewModel extends ProvisioningBaseViewModel {
    /**
     * Stays null until a guardian is known; subclasses use it to choose titles, labels and how
     * agreement is requested.
     */
    public LegalGuardian legalGuardian;

    public ConfigurationViewModel(Application application, ProvisioningDependencies dependencies,
                                  ProvisioningNavigator provisioningViewModel, ProvisioningDialogHelper dialogViewModel,
                                  SavedStateHandle savedStateHandle) {
        super(application, dependencies, provisioningViewModel, dialogViewModel, savedStateHandle);
    }

    public final void showGuardianDialog(Runnable onYesRunnable) {
        Context context = AppContext.get();
        String title = context.getString(R.string.onboarding_provision_common_ask_for_help);
        String message = context.getString(R.string.onboarding_provision_common_to_continue_need_guardian_verification);
        // The OK action wraps the caller's runnable, while the cancel action is bound to this view
        // model itself.
        DialogAction positiveAction = new DialogAction(onYesRunnable, 5);
        DialogAction negativeAction = new DialogAction(this, 6);
        dialogHelper.showDialog(title, message, android.R.string.ok, positiveAction, android.R.string.cancel, negativeAction, false);
    }

    public final void requestCountryTerms() {
        // The early return needs all of these: the country feature is on, the country is
        // determined, the service country is non-empty and differs from the device country, and
        // the country check is not skipped.
        if (FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled() && !ConsentRepository.isCountryUndetermined()) {
            String serviceCountry = SettingsManager.getInstance().getServiceCountry();
            // Example: service country FR and device country DE, with the check not skipped,
            // returns here with no steps added. An empty service country falls through to adding
            // steps.
            if (serviceCountry.length() > 0
                    && !serviceCountry.equals(SettingsManager.getInstance().getDeviceCountry())
                    && !FeatureFlags.isCountryCheckSkipped()) {
                return;
            }
        }

        // Steps are added in this order: service country, then selected service country, then
        // terms when needed.
        provisioningDependencies.addStep(ProvisionStep.ServiceCountry);
        provisioningDependencies.addStep(ProvisionStep.SelectedServiceCountry);

        if (!ConsentRepository.isAllTermsAgreed()) {
            provisioningDependencies.addStep(ProvisionStep.Terms);
        }

        OnboardingUtils.execute(new SimpleTask(17));
    }
}
