/*
 * Shows the onboarding permission screen. It sorts permission entries into three lists by group
 * number (0, 10 and 100) and wires its buttons either to a split layout or to a single continue
 * button. It fetches groups, links and the split-layout choice from a PermissionPresenter.
 * refreshPermissionList builds the sections, hides empty ones, and widens margins when more than
 * the main section shows. Layout timing matters: title margins and nested scrolling are set only
 * after the root view first gets a non-zero height.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.onboarding.BoolResources;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.ProvisionDetailBinding;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.provision.widget.PermissionListAdapter;

import java.util.List;

public class PermissionFragment extends ProvisionBaseFragment<PermissionPresenter> implements
        PermissionView, View.OnLayoutChangeListener {
    private ProvisionDetailBinding binding;

    /**
     * Asks the presenter to refresh, then hands control onward through dispatchEmptyExtras.
     */
    private void proceedToNext() {
        presenter.onRefresh();
        dispatchEmptyExtras();
    }

    /**
     * Returns the on-screen y of the view's bottom edge. Example: a view whose top is at 200 px
     * with height 1000 px returns 1200. A null view gives 0.
     */
    private int getViewBottom(View view) {
        if (view == null) {
            return 0;
        }
        int[] coordinate = {0, 0};
        view.getLocationOnScreen(coordinate);
        return coordinate[1] + view.getHeight();
    }

    /**
     * Enables nested scrolling only when the scroll content's bottom lies below its container's
     * bottom, that is, when the content does not fit.
     */
    private void updateNestedScrolling(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
        binding.scrollView.removeOnLayoutChangeListener(this);

        int mainBottom = getViewBottom(binding.scrollView.getChildAt(0));
        int scrollBottom = getViewBottom((View) binding.scrollView.getParent());
        if (mainBottom <= scrollBottom) {
            // Content fits the screen: no nested scrolling needed.
            binding.scrollView.setNestedScrollingEnabled(false);
        } else {
            // Content exceeds the screen: allow nested scrolling.
            binding.scrollView.setNestedScrollingEnabled(true);
        }
    }

    /**
     * In split layout, tapping the content area leaves the screen through goBack, while tapping
     * the header proceeds as a skip.
     */
    private void onAcceptClicked(View view) {
        goBack();
    }

    private void onSkipClicked(View view) {
        proceedToNext();
    }

    private void onContinueClicked(View view) {
        proceedToNext();
    }

    /**
     * The privacy link is only set while footerLinkText is visible. refreshPermissionList hides it
     * whenever group 100 has entries, so calling this afterwards skips that link.
     */
    private void updateViewState() {
        presenter.setTermsLink(binding.linkText);
        if (binding.footerLinkText.getVisibility() == View.VISIBLE) {
            presenter.setPrivacyLink(binding.footerLinkText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ProvisionDetailBinding) DataBindingUtil.inflate(
                inflater, LayoutResourceIds.onboarding_provision_new_permission_fragment, container, false);
        return binding.getRoot();
    }

    /**
     * Re-applies the terms and privacy links each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateViewState();
    }

    @Override
    protected PermissionPresenter createPresenter() {
        return new PermissionPresenterImpl();
    }

    /**
     * The presenter needs the context before isSplitLayout is asked, and attachContext here
     * precedes that call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        callbacks.onNextPressed();

        presenter.attachContext(getContext());

        // Split layout drops the bottom button and uses the content and header containers as its
        // two actions. Otherwise the footer section is hidden and the bottom button continues.
        if (presenter.isSplitLayout()) {
            binding.bottomNavigation.button.setVisibility(View.GONE);
            binding.contentContainer.setOnClickListener(this::onAcceptClicked);
            binding.headerContainer.setOnClickListener(this::onSkipClicked);
        } else {
            binding.footerSection.setVisibility(View.GONE);
            binding.bottomNavigation.button.setText(StringResources.onboarding_provision_terms_continue);
            binding.bottomNavigation.button.setOnClickListener(this::onContinueClicked);
        }

        // The same formatted title goes either into the collapsing app bar or into footerTitle,
        // and the other is hidden.
        if (getResources().getBoolean(BoolResources.support_collapsing_toolbar)) {
            binding.appBar.setVisibility(View.VISIBLE);
            binding.appBar.setTitle(getString(StringResources.onboarding_permission_title,
                    getString(StringResources.onboarding_permission_title_samsung_bixby)));
            binding.footerTitle.setVisibility(View.GONE);
        } else {
            binding.appBar.setVisibility(View.GONE);
            binding.footerTitle.setVisibility(View.VISIBLE);
            binding.footerTitle.setText(getString(StringResources.onboarding_permission_title,
                    getString(StringResources.onboarding_permission_title_samsung_bixby)));
        }

        // Defers margin and padding work to onLayoutChange, because getScaledHeight results depend
        // on measured sizes.
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void refreshPermissionList() {
        // Group 0 always fills the second list. Groups 10 and 100 fill the first and third lists,
        // or hide their sections when null or empty.
        binding.secondRecyclerView.setAdapter(new PermissionListAdapter(presenter.getPermissionsByGroup(0)));
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<OnboardingPermission> pregrantMissings = presenter.getPermissionsByGroup(10);
        if (pregrantMissings == null || pregrantMissings.isEmpty()) {
            binding.firstSection.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setAdapter(new PermissionListAdapter(pregrantMissings));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        List<OnboardingPermission> sensitivePermissions = presenter.getPermissionsByGroup(100);
        if (sensitivePermissions == null || sensitivePermissions.isEmpty()) {
            binding.thirdSection.setVisibility(View.GONE);
        } else {
            binding.thirdRecyclerView.setAdapter(new PermissionListAdapter(sensitivePermissions));
            binding.thirdRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // With special-access entries present, the footer privacy link is hidden;
            // updateViewState below then leaves it unset.
            binding.footerLinkText.setVisibility(View.GONE);
        }

        // When only the main list shows, its header title is hidden. Otherwise the second section
        // and both link texts get the base start and end margin.
        if (binding.firstSection.getVisibility() == View.GONE
                && binding.thirdSection.getVisibility() == View.GONE) {
            binding.thirdTitle.setVisibility(View.GONE);
        } else {
            int horizontalMargin = getResources().getDimensionPixelOffset(
                    DimenResourceIds.onboarding_permission_base_margin_start_end);

            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) binding.secondSection.getLayoutParams();
            layoutParams.setMarginStart(horizontalMargin);
            layoutParams.setMarginEnd(horizontalMargin);
            binding.secondSection.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) binding.linkText.getLayoutParams();
            layoutParams.setMarginStart(horizontalMargin);
            layoutParams.setMarginEnd(horizontalMargin);
            binding.linkText.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) binding.footerLinkText.getLayoutParams();
            layoutParams.setMarginStart(horizontalMargin);
            layoutParams.setMarginEnd(horizontalMargin);
            binding.footerLinkText.setLayoutParams(layoutParams);
        }

        // Runs last so the link setup sees the final visibility of footerLinkText.
        updateViewState();
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b,
                               int oldL, int oldT, int oldR, int oldB) {
        // Runs once: it waits for a positive height, then removes itself before applying
        // ratio-based spacing.
        if (v.getHeight() <= 0) {
            // Waiting to finish first layout
            return;
        }

        v.removeOnLayoutChangeListener(this);
        if (getResources().getBoolean(BoolResources.support_collapsing_toolbar)) {
            // align detail contents
            binding.appBar.setContentPadding(0, getScaledHeight(
                    ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_title_margin_top_ratio)),
                    0,
                    getScaledHeight(
                            ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_descriptions_margin_top_ratio)));
            // Nested scrolling is only decided in the collapsing-toolbar case, after the app bar
            // padding has changed the layout.
            binding.scrollView.addOnLayoutChangeListener(this::updateNestedScrolling);
        } else {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) binding.footerTitle.getLayoutParams();
            // Without an app bar, the title's top margin is scaled by the same ratio the app bar
            // uses for its top padding.
            layoutParams.topMargin = getScaledHeight(
                    ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_title_margin_top_ratio));
            binding.footerTitle.setLayoutParams(layoutParams);
        }
    }
}
