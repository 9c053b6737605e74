/*
 * Binds the terms content layout for TermsLayout callers. The terms widget reports availability,
 * which enables or dims the next button, and the button hands taps to a NextClickListener after
 * disabling itself. termsAvailable keeps the last reported availability, so setListener can
 * restore the right enabled state. applyPendingUpdate switches the bottom bar to a progress state
 * and blocks touches.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.ProvisionContentBinding;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.widget.TermsAdapter;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.List;

public class TermsViewBinder implements TermsLayout {
    private final ProvisionContentBinding binding;
    /**
     * Starts true so the button is usable before the widget's first status report.
     */
    private boolean termsAvailable = true;

    /**
     * The cast requires a ProvisionContentBinding; any other binding type throws
     * ClassCastException here.
     */
    public TermsViewBinder(ViewBinding binding) {
        this.binding = (ProvisionContentBinding) binding;

        this.binding.terms.setOnStatusChangedListener(available -> {
            updateNextButton(available);
        });
    }

    /**
     * Unavailable terms dim the button to 0.4 alpha and disable it; the state is kept for
     * setListener.
     */
    private void updateNextButton(boolean available) {
        termsAvailable = available;
        binding.bottomNavigation.button.setAlpha(available ? 1.0f : 0.4f);
        binding.bottomNavigation.button.setEnabled(available);
    }

    /**
     * Disabling the button before calling the listener keeps a second tap from firing it again;
     * setListener enables it again while the terms are available.
     */
    private void onNextClicked(NextClickListener listener, View v) {
        binding.bottomNavigation.button.setEnabled(false);

        listener.onNextClicked();
    }

    @Override
    public void setLastPage(boolean last) {
        binding.bottomNavigation.button.setText(binding.getRoot().getContext().getString(
                last ? StringResources.onboarding_base_done : StringResources.onboarding_base_next));
    }

    /**
     * The agreed flag is not used; the terms are shown with the language tag of the activity's
     * locale.
     */
    @Override
    public void showTerms(Activity activity, List<Term> terms, boolean agreed) {
        binding.terms.setTerms(terms, OnboardingUtils.getLocale(activity).toLanguageTag());
    }

    @Override
    public void refreshLayout() {

    }

    @Override
    public void setListener(NextClickListener listener) {
        binding.bottomNavigation.button.setEnabled(termsAvailable);
        binding.bottomNavigation.button.setOnClickListener(v -> onNextClicked(listener, v));
    }

    /**
     * No adapter is exposed; callers receive null.
     */
    @Override
    public TermsAdapter getTermsAdapter() {
        return null;
    }

    /**
     * Hides the button, shows progress and raises a touch-blocking overlay; nothing in this class
     * reverses that.
     */
    @Override
    public void applyPendingUpdate() {
        if (binding == null) {
            return;
        }

        binding.bottomNavigation.button.setVisibility(View.INVISIBLE);
        binding.bottomNavigation.progress.setVisibility(View.VISIBLE);
        binding.touchBlock.setVisibility(View.VISIBLE);
    }

    @Override
    public void release() {

    }
}
