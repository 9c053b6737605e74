/*
 * Base view model for provisioning screens. It keeps the dependencies, navigator, dialog helper
 * and a weak reference to the owner's lifecycle. showError maps each ProvisionError to a response:
 * one of two message dialogs, an OK dialog with a listener, starting a separate activity, a call
 * on the dependencies, or, for reset errors, one shared static call. Cases without a branch are
 * only logged. isLifecycleDestroyed lets subclasses check whether the owner is gone before acting.
 */
package com.samsung.android.bixby.onboarding.provision.base;

import actions.DialogAction;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.e_2;
import com.samsung.android.bixby.onboarding.provision.GDPRRestrictedActivity;

import common.CommonStrings;

import java.lang.ref.WeakReference;
import java.util.Optional;

import listeners.DialogListener;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import navigation.ProvisioningNavigator;

import network.NetworkChecker;
import network.NetworkModule;
import network.NetworkStatus;

import prefs.PreferenceManager;

import provisioning.ProvisionError;

import res.AppContext;
import res.Plurals;
import res.Strings;

import storage.PreferenceStore;

import support.ProvisioningDialogHelper;
import support.ProvisioningDependencies;

import text.HashCombiner;

import utils.ActivityStarter;

public class ProvisioningBaseViewModel extends AndroidViewModel {
    /**
     * Held weakly so the view model, which can outlive its fragment, does not keep the owner's
     * lifecycle reachable.
     */
    public final WeakReference<Lifecycle> lifecycleOwnerRef;
    public final ProvisioningDependencies provisioningDependencies;
    public final ProvisioningNavigator navigator;
    public final ProvisioningDialogHelper dialogHelper;

    /**
     * Declare dependencies for injecting to subclasses of {@link ProvisioningBaseViewModel}.
     *
     * @param application              Application context
     * @param provisioningDependencies Provisioning base dependencies for {@link ProvisioningBaseViewModel}
     * @param navigator                subcomponents of the activity for its specific implementations
     * @param dialogHelper provides the dialog showing options for the whole provisioning
     * @param lifecycleOwner           the lifecycle of the viewmodel's owner
     */
    public ProvisioningBaseViewModel(Application application,
                                     ProvisioningDependencies provisioningDependencies,
                                     ProvisioningNavigator navigator,
                                     ProvisioningDialogHelper dialogHelper,
                                     Lifecycle lifecycleOwner) {
        super(application);

        this.provisioningDependencies = provisioningDependencies;
        this.navigator = navigator;
        this.dialogHelper = dialogHelper;
        this.lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
    }

    public final void showError(ProvisionError error, boolean cancelable) {
        // Strings are resolved from the application context, not from an activity.
        Context context = AppContext.get();
        switch (error) {
            // Both reset errors fall through to the same single call and show no dialog from this
            // method.
            case RESET_NOT_COMPLETED:
            case RESET_USER:
                {
                    com.bumptech.glide.c_2.R();
                    break;
                }
            case UNKNOWN_NETWORK:
                {
                    // The title format takes the base name string as its argument;
                    // NETWORK_WITHOUT_REGION_INFO builds the same title.
                    String title = context.getString(Strings.onboarding_provision_dialog_network_error,
                            context.getString(Strings.onboarding_base_bixby));
                    NetworkChecker networkChecker = NetworkModule.checker;
                    // The message is checked in order. A disconnected network asks to check the
                    // connection. Otherwise a Wi-Fi-only device asks to check Wi-Fi. Anything
                    // else, such as a connected phone on mobile data, gets the general
                    // unknown-network text.
                    dialogHelper.showMessage(title,
                            context.getString(NetworkStatus.INSTANCE.isDisconnected() ? Strings.onboarding_provision_intro_check_network_connection
                            : ActivityStarter.isWifiOnly(context) ? Strings.onboarding_provision_intro_check_wifi_for_unknown_network
                            : Strings.onboarding_provision_intro_check_network_for_unknown_network), cancelable);
                    break;
                }
            case NETWORK_WITHOUT_REGION_INFO:
                dialogHelper.showMessage(context.getString(Strings.onboarding_provision_dialog_network_error,
                        context.getString(Strings.onboarding_base_bixby)),
                        context.getString(Strings.onboarding_provision_dialog_no_country_information), cancelable);
                break;
            case NO_BIRTH_INFO:
                {
                    String message = context.getString(Strings.onboarding_provision_common_no_birth_information_from_samsung_account);
                    // The title is null and only an OK button is given; DialogAction, tagged 1,
                    // holds this model and the context.
                    DialogAction action = new DialogAction(1, this, context);
                    this.dialogHelper.showDialog(null, message, android.R.string.ok, action, -1, null, cancelable);
                    break;
                }
            case UNSUPPORTED_CHILD_ACCOUNT:
                {
                    // Throws IllegalStateException when the checked static field is null, before
                    // any preference is read.
                    if (e_2.k_2 == null) {
                        throw new IllegalStateException("PreferencesProvider not injected yet");
                    }
                    // Reads child_minor_age from the account-policy store, with -1 when the key is
                    // missing.
                    int minorAge = ((PreferenceStore) PreferenceManager.get("preference_bixby_samsung_account_policy").store).getInt("child_minor_age", -1);
                    // A positive age picks a plural message that includes the age; for example, 14
                    // fills both the plural count and the first argument. Zero or -1 falls back to
                    // a fixed too-young message without an age.
                    String message = minorAge > 0
                            ? context.getResources()
                            .getQuantityString(Plurals.onboarding_provision_common_you_must_be_old_enough, minorAge,
                            Integer.valueOf(minorAge), context.getString(Strings.onboarding_base_bixby))
                            : context.getResources()
                            .getString(CommonStrings.common_too_young_for_bixby, context.getString(Strings.onboarding_base_bixby));
                    // DialogListener, tagged 7, receives this model for the OK button.
                    DialogListener listener = new DialogListener(this, 7);
                    this.dialogHelper.showDialog(null, message, android.R.string.ok, listener, -1, null, cancelable);
                    break;
                }
            case GDPR_RESTRICTED_USER:
                {
                    // Starts the activity from the application context through ActivityStarter; no
                    // dialog is shown and cancelable is not used here.
                    Intent intent = new Intent(getApplication(), GDPRRestrictedActivity.class);
                    ActivityStarter.startActivity(getApplication(), intent);
                    break;
                }
            case UNKNOWN:
                provisioningDependencies.handleUnknownError();
                break;
            // Any other error is logged only, so the user sees nothing for it.
            default:
                LogModule.OnBoarding.error("ProvisioningBaseViewModel", HashCombiner.concat("Unhandled error: ", error));
                break;
        }
    }

    public final boolean isLifecycleDestroyed() {
        // A cleared weak reference maps to DESTROYED and returns true. Otherwise the result is
        // true only in the DESTROYED state; for example, RESUMED gives false.
        return Optional.ofNullable(lifecycleOwnerRef.get())
                .map(Lifecycle::getCurrentState)
                .orElse(Lifecycle.State.DESTROYED) == Lifecycle.State.DESTROYED;
    }
}
