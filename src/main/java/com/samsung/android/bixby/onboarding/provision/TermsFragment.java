/*
 * Shows the terms page: inflates one of two layouts, asks the presenter to load terms once the
 * view exists, and displays what it returns through showTermsList. On Next, the optional terms are
 * read back from the adapter, a toast reports the marketing choice, and the presenter provisions
 * with them; the presenter then answers through setNextEnabled to finish or onError. showContent
 * may arrive at any point, so pendingAccept records it and onViewCreated replays it. Title spacing
 * and scrolling are set on the first layout pass with a real height.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.BoolResources;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.RawResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.AgreeTermsBinding;
import com.samsung.android.bixby.onboarding.databinding.ProvisionContentBinding;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar;
import com.samsung.android.bixby.onboarding.provision.widget.TermsAdapter;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.ArrayList;
import java.util.List;

public class TermsFragment extends ProvisionBaseFragment<TermsPresenter> implements TermsView,
        ValidityCheck, NextClickListener, View.OnLayoutChangeListener {
    private static final String TAG = "TermsFragment";
    private ExpandableAppBar appBar;
    private TextView titleView;
    private NestedScrollView scrollView;
    private TermsLayout termsLayout;
    /**
     * Set by showContent and never cleared, so onViewCreated reapplies the pending update for any
     * view created afterwards.
     */
    private boolean pendingAccept;

    /**
     * New-user path: finishes by dispatching empty extras, and does nothing while no callbacks are
     * attached.
     */
    private void finishOnboarding() {
        if (callbacks == null) {
            return;
        }

        dispatchEmptyExtras();
    }

    /**
     * Bottom edge in screen coordinates, top y plus height; a view whose top is at 300 with height
     * 500 gives 800, and null gives 0.
     */
    private int getViewBottom(@Nullable View view) {
        if (view == null) {
            return 0;
        }
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] + view.getHeight();
    }

    @NonNull
    private List<Term> getOptionalTerms() {
        final List<Term> optionalTerms = new ArrayList<>();

        final TermsAdapter adapter = termsLayout.getTermsAdapter();
        if (adapter == null) {
            return optionalTerms;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            final Term term = adapter.getTerm(i);
            if (!term.isMandatory()) {
                optionalTerms.add(term);
            }
        }
        return optionalTerms;
    }

    /**
     * Nested scrolling is on only when the content's bottom lies below its parent's bottom, e.g.
     * content bottom 1900 against parent bottom 1600 enables it.
     */
    private void updateScrollingEnabled(@NonNull View v, int left, int top, int right,
                                        int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        scrollView.removeOnLayoutChangeListener(this);
        scrollView.setNestedScrollingEnabled(
                getViewBottom(scrollView.getChildAt(0)) > getViewBottom((View) scrollView.getParent()));
    }

    private void showMarketingTerm(@NonNull Term term) {
        showMarketingToast(term.isSelected());
    }

    private void applyPendingAccept() {
        if (termsLayout != null) {
            termsLayout.applyPendingUpdate();
        }
    }

    /**
     * The message depends on whether the marketing term is selected, and is filled with the
     * service name, today's date as yyyy.MM.dd and the settings name.
     */
    private void showMarketingToast(boolean allow) {
        int stringId = allow ? StringResources.onboarding_provision_terms_allow_marketing_information_message
                : StringResources.onboarding_provision_terms_not_allow_marketing_information_message;
        Toast.makeText(getContext(), getString(stringId,
                getString(StringResources.onboarding_base_bixby_voice),
                CommonUtils.formatDateTime(getContext(), "yyyy.MM.dd", System.currentTimeMillis()),
                getString(StringResources.onboarding_base_bixby_voice_settings)),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTtsMessageId(RawResourceIds.onboarding_provision_terms);

        // Same screen id as the Next-click event logged in onNextClicked.
        ServiceLocator.getCache().logScreen("102");
    }

    /**
     * The presenter passes the negation of its fullTerms flag: true means a new user who finishes
     * onboarding here, false ends the flow through onFinished.
     */
    @Override
    public void setNextEnabled(boolean isNewUser) {
        LogModule.OnBoarding.info(TAG, "onComplete, isNewUser : " + isNewUser);
        if (isNewUser) {
            finishOnboarding();
        } else {
            if (callbacks != null) {
                callbacks.onFinished();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding;
        // Full terms layout when a provision string exists or the country code is "CN", simplified
        // layout otherwise. Each cast must match its inflated layout, and each binding gets its
        // own TermsLayout implementation.
        if (ProvisionDataManager.hasProvisionString() || "CN".equals(ProvisionDataManager.getCountryCode())) {
            binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.onboarding_provision_new_terms_fragment, container, false);
            AgreeTermsBinding agreeTermsBinding = (AgreeTermsBinding) binding;
            appBar = agreeTermsBinding.expandableAppBar;
            titleView = agreeTermsBinding.title;
            scrollView = agreeTermsBinding.baseContainer;
            termsLayout = new TermsViewImpl(binding);
        } else {
            binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.onboarding_provision_new_simplified_terms_fragment, container, false);
            ProvisionContentBinding provisionContentBinding = (ProvisionContentBinding) binding;
            appBar = provisionContentBinding.expandableAppBar;
            titleView = provisionContentBinding.title;
            scrollView = provisionContentBinding.content;
            termsLayout = new TermsViewBinder(binding);
        }

        // Routes the layout's Next button to onNextClicked.
        termsLayout.setListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The layout is released before the base class tears the view down.
        termsLayout.release();
        super.onDestroyView();
    }

    @NonNull
    @Override
    protected TermsPresenter createPresenter() {
        return new TermsPresenterImpl();
    }

    @Override
    public void onNextClicked() {
        // Notifies the host first, then sends only the optional terms to the presenter; the
        // mandatory ones are not passed on.
        callbacks.onNextPressed();

        final List<Term> terms = getOptionalTerms();
        // The toast appears only when an optional term has the MarketingReceivingInfo type.
        terms.stream()
                .filter(term -> "MarketingReceivingInfo".equals(term.getTnc()))
                .findFirst()
                .ifPresent(this::showMarketingTerm);
        presenter.showTerms(getContext(), terms);

        ServiceLocator.getCache().logDetailedEvent("102", "1106", null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads terms, or replays cached ones; the result comes back through showTermsList, or
        // onError(0) when loading fails.
        presenter.openLink(getContext(), getLocaleTag());

        callbacks.onNextPressed();

        // Replays a showContent that arrived before the layout existed.
        if (pendingAccept) {
            termsLayout.applyPendingUpdate();
        }

        // The title goes either in the collapsing app bar or in the plain TextView, chosen by a
        // bool resource, and the other is hidden.
        if (getResources().getBoolean(BoolResources.support_collapsing_toolbar)) {
            appBar.setVisibility(View.VISIBLE);
            appBar.setTitle(getString(StringResources.onboarding_permission_title,
                    getString(StringResources.onboarding_permission_title_samsung_bixby)));
            titleView.setVisibility(View.GONE);
        } else {
            appBar.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(getString(StringResources.onboarding_permission_title,
                    getString(StringResources.onboarding_permission_title_samsung_bixby)));
        }

        // Spacing needs measured sizes, so it waits for onLayoutChange.
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (termsLayout != null) {
            // Guarded because a configuration change can come before onCreateView has built a
            // layout.
            termsLayout.refreshLayout();
        }
    }

    @Override
    public void onError(int errorCode) {
        LogModule.OnBoarding.info(TAG, "onError, errorType : " + errorCode);

        // Code 0 is what the presenter sends when the terms list cannot be loaded; it only
        // dismisses the dialog, while other codes go to the base handler.
        if (errorCode == 0) {
            callbacks.onDialogDismissed();
        } else {
            handleErrorCode(errorCode);
        }
    }

    @Override
    public void onLayoutChange(@NonNull View view, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero-height passes are skipped and the listener stays, so the spacing below is applied
        // once, on the first measured pass.
        if (view.getHeight() <= 0) {
            return;
        }
        view.removeOnLayoutChangeListener(this);

        if (getResources().getBoolean(BoolResources.support_collapsing_toolbar)) {
            // Top and bottom padding come from height ratios turned into pixels by
            // getScaledHeight.
            appBar.setContentPadding(
                    0,
                    getScaledHeight(androidx.core.content.res.ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_title_margin_top_ratio)),
                    0,
                    getScaledHeight(androidx.core.content.res.ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_descriptions_margin_top_ratio)));

            // The scroll view decides nested scrolling once its own layout is known.
            scrollView.addOnLayoutChangeListener(this::updateScrollingEnabled);
        } else {
            // The cast requires the title's parent to give RelativeLayout params.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.topMargin = getScaledHeight(
                    androidx.core.content.res.ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_title_margin_top_ratio));
            titleView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showContent() {
        // The flag is set before posting so that a view created later still applies the update in
        // onViewCreated.
        pendingAccept = true;
        OnboardingUtils.runOnUi(getActivity(), this::applyPendingAccept);
    }

    /**
     * Returns true only when the presenter reports agreed terms and hasAcceptedTerms is false,
     * which restarts the process; with agreed terms and hasAcceptedTerms true it sends
     * onAgreeClicked and returns false.
     */
    @Override
    public boolean isReady() {
        OnboardingUtils.resetPush();

        if (presenter == null) {
            return false;
        }
        if (presenter.isAgreed()) {
            LogModule.OnBoarding.info(TAG, "Tncs is updated");
            if (!presenter.hasAcceptedTerms()) {
                restartProcess();
                return true;
            }
            presenter.onAgreeClicked();
            return false;
        }
        return false;
    }

    @Override
    public void showTermsList(List<Term> terms, boolean isGDPRCountry, boolean isLastPage) {
        LogModule.OnBoarding.info(TAG, "onLoadData, isGDPRCountry : " + isGDPRCountry + ", isLastPage : " + isLastPage);
        // The last-page flag is set even when the list is empty, while TTS finishes only after
        // terms are shown.
        termsLayout.setLastPage(isLastPage);
        if (terms == null || terms.isEmpty()) {
            LogModule.OnBoarding.info(TAG, "Terms is null");
            return;
        }
        termsLayout.showTerms(getActivity(), terms, isGDPRCountry);
        finishTts();
    }
}
