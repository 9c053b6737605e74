/*
 * Renders the terms agreement screen from an AgreeTermsBinding: a privacy-policy notice, an
 * optional select-all row, and a list of checkable terms. After setListener, the bottom button
 * first acts as a "more" button that scrolls the content, until the content is scrolled to its end
 * or fits. It then becomes next or done, enabled only when every mandatory term is selected. A
 * global layout listener added by showTerms keeps checkboxes, descriptions and the button state in
 * sync with the adapter's selections. release or a completed next click removes that listener.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.AgreeTermsBinding;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.CheckBoxAccessibilityHelper;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provision.widget.TermsAdapter;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.List;

public class TermsViewImpl implements TermsLayout {
    /**
     * The constructor casts its argument, so passing any other binding type throws
     * ClassCastException.
     */
    private final AgreeTermsBinding binding;
    /**
     * Non-null while the button is still in "more" mode. updateNextButton and onNextClicked both
     * branch on it.
     */
    private View.OnScrollChangeListener scrollListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Set by setLastPage; picks the "done" label instead of "next" once scrolling is no longer
     * needed.
     */
    private boolean done;

    public TermsViewImpl(ViewBinding binding) {
        this.binding = (AgreeTermsBinding) binding;
    }

    /**
     * Visits only the children currently attached to the layout manager. Off-screen rows are
     * synced when they lay out again, because this runs on every global layout.
     */
    private void updateItemCheckStates(RecyclerView.LayoutManager layoutManager, TermsAdapter adapter) {
        for (int i = 0; i < layoutManager.getChildCount(); ++i) {
            View container = layoutManager.getChildAt(i);
            Term term = adapter.getTerm(binding.selectTerms.getChildAdapterPosition(container));
            if (term != null) {
                TermsAdapter.CheckableTermViewHolder holder =
                        (TermsAdapter.CheckableTermViewHolder) binding.selectTerms.getChildViewHolder(container);
                if (holder != null) {
                    boolean checked = term.isSelected();

                    // Calls setChecked only when the state differs, avoiding redundant checkbox
                    // updates on each layout pass.
                    if (holder.getCheckBox().isChecked() != checked) {
                        holder.getCheckBox().setChecked(checked);
                    }
                    Context context = binding.getRoot().getContext();
                    // The description is "checked" or "not checked", a comma, then the row title,
                    // so a screen reader reads the container as one item.
                    holder.getCheckboxContainer().setContentDescription(String.format("%s, %s",
                            context.getString(checked
                                    ? StringResources.onboarding_base_checked
                                    : StringResources.onboarding_base_not_checked),
                            holder.getTitleView().getText()));
                }
            }
        }
    }

    /**
     * Called on every global layout after showTerms. It returns early until a layout manager
     * exists, and updates the select-all row only while that row is visible.
     */
    private void refreshSelectAll() {
        RecyclerView.LayoutManager layoutManager = binding.selectTerms.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        TermsAdapter adapter = (TermsAdapter) binding.selectTerms.getAdapter();

        if (binding.agreeToAll.getVisibility() == View.VISIBLE) {
            boolean allChecked = adapter.isAllSelected();
            binding.agreeToAllCheckbox.setChecked(allChecked);

            Context context = binding.getRoot().getContext();
            binding.agreeToAll.setContentDescription(String.format("%s, %s",
                    context.getString(binding.agreeToAllCheckbox.isChecked()
                            ? StringResources.onboarding_base_checked
                            : StringResources.onboarding_base_not_checked),
                    binding.agreeToAllTitle.getText()));
        }

        updateNextButton();
        updateItemCheckStates(layoutManager, adapter);
    }

    private View.AccessibilityDelegate createAccessibilityDelegate() {
        return new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                // An event whose action value is 4096 is logged and dropped without default
                // initialization.
                if (event.getAction() == 4096) {
                    LogModule.OnBoarding.info("TermsViewImpl", "Skip TYPE_VIEW_SCROLLED");
                    return;
                }
                super.onInitializeAccessibilityEvent(host, event);
            }
        };
    }

    /**
     * The button stays enabled in "more" mode or when no adapter is set. Otherwise it requires all
     * mandatory terms to be selected, and a disabled button is drawn at 40% opacity.
     */
    private void updateNextButton() {
        boolean enable = scrollListener != null || binding.selectTerms.getAdapter() == null ||
                ((TermsAdapter) binding.selectTerms.getAdapter()).isAllMandatorySelected();

        LogModule.OnBoarding.info("TermsViewImpl", "enableNext : " + enable);
        binding.bottomNavigation.button.setAlpha(enable ? 1.0f : 0.4f);
        binding.bottomNavigation.button.setEnabled(enable);
    }

    /**
     * In "more" mode the click scrolls 150 dp further. Example: at density 3.0 that adds 450 px to
     * the current scrollY.
     */
    private void onNextClicked(NextClickListener listener, View v) {
        if (scrollListener != null) {
            final Context context = binding.getRoot().getContext();
            binding.baseContainer.smoothScrollTo(0, binding.baseContainer.getScrollY() +
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                        context.getResources().getDisplayMetrics()));
        } else {
            // Removing the layout listener first stops refreshSelectAll from re-enabling the
            // button after it is disabled here.
            if (layoutListener != null) {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
            binding.bottomNavigation.button.setEnabled(false);
            listener.onNextClicked();
        }
    }

    /**
     * Turns the last occurrence of the term title in the GDPR sentence into a link to the term
     * detail. It then removes the term from the list, so the term is neither shown as a row nor
     * counted for select-all.
     */
    private void handleGdprTerm(Activity activity, String locale, List terms, Term term) {
        String bixby = activity.getString(StringResources.onboarding_base_bixby_voice);
        String termTitle = activity.getString(term.getTitle());
        String gdpr = activity.getString(StringResources.onboarding_provision_terms_gdpr_privacy_policy, bixby, termTitle);

        TermsUtils.linkLastOccurrence(
                binding.privacyPolicy,
                new SpannableString(gdpr),
                termTitle,
                () -> {
                    TermsUtils.showTermDetail(activity, locale,
                            term.getTitle(), term.getUrl());
                });
        terms.remove(term);
    }

    /**
     * The notice string receives "<a>" and "</a>" as format arguments to mark the linked span.
     * Unlike the GDPR case, the term stays in the list.
     */
    private void showChinaPrivacyNotice(Activity activity, String locale, Term term) {
        TermsUtils.linkAnchorText(
                binding.privacyPolicy,
                activity.getString(
                        StringResources.onboarding_provision_terms_chn_privacy_notice_description,
                        "<a>", "</a>"),
                () -> {
                    TermsUtils.showTermDetail(activity, locale,
                            term.getTitle(), term.getUrl());
                });
    }

    /**
     * Toggles: if every term is already selected, all are cleared; otherwise all are selected. The
     * event is logged only when selecting, and only when ProvisionDataManager has no provision
     * string.
     */
    private void onSelectAllClicked(View view) {
        TermsAdapter adapter = (TermsAdapter) binding.selectTerms.getAdapter();
        boolean newState = !adapter.isAllSelected();

        adapter.selectAll(newState);
        refreshSelectAll();

        if (!ProvisionDataManager.hasProvisionString() && newState) {
            ServiceLocator.getCache().logDetailedEvent("102", "1007", null);
        }
    }

    private void updateButtonText() {
        Context context = binding.getRoot().getContext();
        int resId = done ? StringResources.onboarding_base_done : StringResources.onboarding_base_next;

        binding.bottomNavigation.button.setText(context.getString(resId));
    }

    /**
     * Resets the list's bottom margin and scroll position, then waits for a laid-out container to
     * decide between "more" mode and the final button state.
     */
    @Override
    public void refreshLayout() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.selectTerms.getLayoutParams();
        layoutParams.bottomMargin = 0;
        binding.selectTerms.setLayoutParams(layoutParams);
        binding.baseContainer.scrollTo(0, 0);
        binding.baseContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private void onScrollChange(View v, int scrollX, int scrollY,
                                        int oldScrollX, int oldScrollY) {
                // Reached exactly at the end. Example: termsContainer bottom 2400, container
                // height 1600 and scrollY 800 give 0.
                if (binding.termsContainer.getBottom()
                        - (binding.baseContainer.getHeight() + binding.baseContainer.getScrollY()) == 0
                ) {
                    // No need to keep the scroll listener because
                    // Next button can be used with 100% of scroll
                    binding.baseContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
                    scrollListener = null;
                    updateButtonText();
                    updateNextButton();
                }
            }

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Skips layout passes made before the container has a height, so
                // canScrollVertically is only asked of a measured view.
                if (binding.baseContainer.getHeight() == 0) {
                    return;
                }

                binding.baseContainer.removeOnLayoutChangeListener(this);
                if (binding.baseContainer.canScrollVertically(1)) {
                    // content can still scroll down
                    binding.bottomNavigation.button.setText(StringResources.onboarding_base_more);
                    // The button stays enabled in "more" mode even if mandatory terms are
                    // unselected, because its click only scrolls.
                    binding.bottomNavigation.button.setEnabled(true);

                    scrollListener = (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
                    };
                    binding.baseContainer.setOnScrollChangeListener(scrollListener);
                } else {
                    scrollListener = null;
                    binding.baseContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
                    updateButtonText();
                    updateNextButton();
                }
            }
        });
    }

    @Override
    public void setLastPage(boolean last) {
        done = last;
    }

    @Override
    public void showTerms(Activity activity, List<Term> terms, boolean isGlobalModel) {
        String locale = OnboardingUtils.getLocale(activity).toLanguageTag();
        if (isGlobalModel) {
            TermsUtils.findTerm(terms, "glbPrivacyPolicy")
                    .ifPresent(p -> handleGdprTerm(activity, locale, terms, p));
        } else if ("CN".equals(ProvisionDataManager.getCountryCode())) {
            TermsUtils.findTerm(terms, "glbPrivacyPolicy")
                    .ifPresent(p -> showChinaPrivacyNotice(activity, locale, p));
        }

        // After any removal above, one term or none hides the select-all row.
        if (terms.size() <= 1) {
            // No need to show 'Select all'
            binding.agreeToAll.setVisibility(View.GONE);
        } else {
            View.OnClickListener onSelectAllClicked = this::onSelectAllClicked;

            binding.agreeToAllCheckbox.setOnClickListener(onSelectAllClicked);
            binding.agreeToAllTitle.setOnClickListener(onSelectAllClicked);
            binding.agreeToAll.setAccessibilityDelegate(
                    CheckBoxAccessibilityHelper.createAccessibilityDelegate(binding.agreeToAllCheckbox));
            // The checkbox and title are excluded from accessibility so only the agreeToAll
            // container, with its delegate, is announced.
            binding.agreeToAllCheckbox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            binding.agreeToAllTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        binding.selectTerms.setLayoutManager(new LinearLayoutManager(activity));
        binding.selectTerms.setAdapter(new TermsAdapter(terms, locale));
        binding.selectTerms.setAccessibilityDelegate(createAccessibilityDelegate());

        // Keeps a reference to the listener so release and onNextClicked can remove the same
        // instance.
        layoutListener = this::refreshSelectAll;
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public TermsAdapter getTermsAdapter() {
        return (TermsAdapter) binding.selectTerms.getAdapter();
    }

    @Override
    public void release() {
        // Clears the field after removal, so a second call does nothing.
        if (binding != null && layoutListener != null) {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    /**
     * Starts disabled. The click runs onNextClicked, and refreshLayout then sets the "more" or
     * final state once layout completes.
     */
    @Override
    public void setListener(NextClickListener listener) {
        binding.bottomNavigation.button.setEnabled(false);
        binding.bottomNavigation.button.setOnClickListener(v -> onNextClicked(listener, v));
        refreshLayout();
    }

    @Override
    public void applyPendingUpdate() {
        if (binding == null) {
            return;
        }

        binding.bottomNavigation.button.setVisibility(View.INVISIBLE);
        binding.bottomNavigation.progress.setVisibility(View.VISIBLE);
        binding.touchBlock.setVisibility(View.VISIBLE);
    }
}
