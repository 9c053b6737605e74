/*
 * Shows one switch for allowing accessibility use plus a consent dialog, as the view half of a
 * presenter pair. onCreate creates the presenter. onViewCreated attaches this fragment, loads the
 * stored value into the switch and forwards user toggles. onDestroyView detaches the presenter and
 * drops the binding. Turning the switch on makes the presenter call showDialog, where Allow stores
 * the choice through the presenter and Deny turns the switch back off.
 */
package com.samsung.android.bixby.settings.privacy.accessibility;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.binding.AccessibilityFragmentBinding;

import java.util.Objects;

public final class AccessibilityFragment extends Fragment implements AccessibilityView {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is read only through getBinding, which
     * throws outside that span.
     */
    private AccessibilityFragmentBinding binding;

    @NonNull
    private AccessibilityFragmentBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    private static final String TAG = "AccessibilityFragment";

    /**
     * Marked non-null but assigned only in onCreate, so getPresenter must not be called before
     * that.
     */
    @NonNull
    private AccessibilityPresenter presenter;

    public AccessibilityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(new AccessibilityPresenterImpl());
    }

    @Override
    public void showDialog() {
        LogModule.Settings.info(TAG, "showDialog");
        Context context = getContext();
        // If the fragment is already detached when the presenter asks for the dialog, nothing is
        // shown and the switch stays on.
        if (context == null) {
            return;
        }
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getPresenter().setAllow(true);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // Deny only resets the switch; this branch stores no value directly.
                    setAccessibilitySwitch(false);
                    break;
                default:
                    break;
            }
        };

        // Not cancelable, so the dialog closes only through Allow or Deny and one of the two
        // listener branches always runs.
        new AlertDialog.Builder(context, R.style.CommonTheme_Dialog)
            .setTitle(getString(
                StringResources.settings_accessibility_dialog_title,
                getString(StringResources.settings_bixby_voice)))
            .setCancelable(false)
            .setView(LayoutIds.settings_accessibility_dialog_content)
            .setPositiveButton(
                StringResources.settings_accessibility_dialog_button_allow, onClickListener)
            .setNegativeButton(
                StringResources.settings_accessibility_dialog_button_deny, onClickListener).show();
    }

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        binding = AccessibilityFragmentBinding.inflate(inflater);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the binding is cleared means the presenter no longer holds this view
        // once its widgets are gone.
        getPresenter().detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().sendScreenLog();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach must come before loadData, because loadData pushes the stored value through
        // getView, which throws when no view is attached.
        getPresenter().attachView(this);
        getPresenter().loadData();
        // Each toggle goes to the presenter, which either asks for consent or stores false.
        getBinding().switchBar.addOnSwitchChangeListener((switchCompat, isChecked) -> {
            LogModule.Settings.info(TAG, "switch changed " + isChecked);
            getPresenter().onAccessibilitySwitchChanged(isChecked);
        });
    }

    @NonNull
    public AccessibilityPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(@NonNull AccessibilityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setAccessibilitySwitch(boolean value) {
        LogModule.Settings.info(TAG, "setAccessibilitySwitch " + value);
        getBinding().switchBar.setChecked(value);
    }
}
