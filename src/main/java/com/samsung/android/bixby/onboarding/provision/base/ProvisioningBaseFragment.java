/*
 * Base fragment for provisioning screens. It receives dependencies and a navigator through its
 * constructor. onCreate creates a dialog helper with three button callbacks and, if a subclass
 * opts in, registers a non-exported receiver for the power-off guide action. onViewCreated
 * measures the window or the display into displayMetrics for percentHeight. The default view-model
 * factory passes the dependencies, navigator, dialog and lifecycle on to each view model, so view
 * models can only be requested after onCreate has set the dialog.
 */
package com.samsung.android.bixby.onboarding.provision.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Optional;

import navigation.ProvisioningNavigator;

import receivers.PowerOffReceiver;

import support.DialogCallback;
import support.ProvisioningDialogHelper;
import support.ProvisioningDependencies;
import support.ProvisioningViewModelFactory;

public abstract class ProvisioningBaseFragment extends Fragment {

    public final ProvisioningDependencies viewModelDeps;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Application application = requireActivity().getApplication();
        // dialog is set only in onCreate, so requesting a view model earlier, for example from a
        // field initializer, throws IllegalStateException.
        ProvisioningDialogHelper d = Optional.ofNullable(dialog)
                .orElseThrow(() -> new IllegalStateException(
                        "Dialog is not yet instantiated. Call getDialog() later!"));

        // The fragment's own lifecycle is passed on, and the base view model holds it only weakly.
        return new ProvisioningViewModelFactory(application, viewModelDeps, navigation, d, getLifecycle());
    }

    /**
     * Declare dependencies for injecting to subclasses of {@link ProvisioningBaseViewModel}.
     *
     * @param viewModelDeps Provisioning base dependencies for {@link ProvisioningBaseViewModel}
     * @param navigation subcomponents of the activity for its specific implementations
     */
    public ProvisioningBaseFragment(ProvisioningDependencies viewModelDeps, ProvisioningNavigator navigation) {
        this.viewModelDeps = viewModelDeps;
        this.navigation = navigation;
    }

    public final ProvisioningNavigator navigation;

    public WindowManager windowManager;
    public DisplayMetrics displayMetrics;
    public ProvisioningDialogHelper dialog;
    public PowerOffReceiver powerOffReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = requireContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Left at zero until onViewCreated fills it, so percentHeight returns 0 before then.
        displayMetrics = new DisplayMetrics();

        this.dialog = new ProvisioningDialogHelper(context, this.getLifecycle());
        // One DialogCallback per button, told apart by tags 0, 1 and 2, each bound to this
        // fragment.
        dialog.positiveCallback = new DialogCallback(this, 0);
        dialog.negativeCallback = new DialogCallback(this, 1);
        dialog.neutralCallback = new DialogCallback(this, 2);

        // Subclasses opt in by overriding shouldRegisterPowerOffReceiver; the default returns
        // false.
        if (shouldRegisterPowerOffReceiver()) {
            powerOffReceiver = new PowerOffReceiver(10);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.samsung.android.bixby.onboarding.action.POWER_OFF_GUIDE");

            // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to the receiver.
            context.registerReceiver(powerOffReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only if onCreate registered, and nulls the field so a later call does not
        // unregister twice.
        if (powerOffReceiver != null) {
            requireContext().unregisterReceiver(powerOffReceiver);
            powerOffReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In multi-window mode measure the app window, otherwise the whole display
        if (getActivity() != null && getActivity().isInMultiWindowMode()) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        }
    }

    /**
     * The cast truncates toward zero; for example, 1001 pixels high at 0.5 gives 500.5, returned
     * as 500.
     */
    public final int percentHeight(float fraction) {
        return (int) (displayMetrics.heightPixels * fraction);
    }

    public boolean shouldRegisterPowerOffReceiver() {
        return false;
    }

    public final void finishActivity() {
        // Does nothing when the fragment is detached and getActivity returns null.
        Optional.ofNullable(getActivity()).ifPresent(Activity::finish);
    }
}
