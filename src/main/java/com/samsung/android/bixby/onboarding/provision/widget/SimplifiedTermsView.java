/*
 * Shows a compact terms notice whose layout and wording depend on the provisioning country.
 * setTerms hides the view for null or empty terms; otherwise it inflates and attaches one layout.
 * For TR that is the bindTurTerms layout; for other countries it is the common layout, filled by
 * bindKoreanTerms for KR and bindGlbPrivacyPolicy elsewhere. Linked terms open a detail screen
 * through TermsUtils and then run the optional click action. The status listener is told true
 * outside TR, while in TR it follows the cross-border checkbox.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingStyleables;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.LegalItemBinding;
import com.samsung.android.bixby.onboarding.databinding.TermsItemBinding;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class SimplifiedTermsView extends RelativeLayout {

    private final boolean showLegalIcon; //true if the binding legalIcon is visible
    private final float descriptionTextSize; //Default size : 12
    /**
     * Optional callback run after any term detail is opened.
     */
    private Action clickAction;
    private OnStatusChangedListener statusListener;

    public SimplifiedTermsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplifiedTermsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the styled attributes, legalIcon defaults to shown and descriptionTextSize defaults
        // to 12. The array is recycled in finally even if a read throws.
        TypedArray tar = context.getTheme().obtainStyledAttributes(attrs, OnboardingStyleables.SimplifiedTermsView, 0, 0);
        try {
            showLegalIcon = tar.getBoolean(OnboardingStyleables.SimplifiedTermsView_legalIcon, true);
            descriptionTextSize = tar.getFloat(OnboardingStyleables.SimplifiedTermsView_descriptionTextSize, 12);
        } finally {
            tar.recycle();
        }
    }

    /**
     * Only mandatory terms are passed to TermsUtils.showUpdatedTerms; with none, the description
     * keeps whatever the layout gave it. After that call, the top-description string is appended
     * to the text it set, separated by one space.
     */
    private void bindKoreanTerms(LegalItemBinding binding, List<Term> terms, String termsMode) {
        boolean hasMandatoryCheckboxes = terms.stream().anyMatch(Term::isMandatory);
        if (!hasMandatoryCheckboxes) {
            return;
        }
        List<Term> mandatoryCheckboxes = terms.stream()
                .filter(Term::isMandatory)
                .collect(Collectors.toList());
        TermsUtils.showUpdatedTerms(getContext(), binding.description, termsMode, mandatoryCheckboxes);
        binding.description.setText(new SpannableStringBuilder(binding.description.getText())
                .append(" ")
                .append(getResources().getString(StringResources.onboarding_provision_terms_top_description))
        );
    }

    /**
     * Does nothing when findTerm returns empty for the glbPrivacyPolicy key.
     */
    private void bindGlbPrivacyPolicy(LegalItemBinding binding, List<Term> terms, String termsMode) {
        TermsUtils.findTerm(terms, "glbPrivacyPolicy")
                .ifPresent(privacyPolicy -> bindPrivacyNotice(binding, termsMode, privacyPolicy));
    }

    private void bindPrivacyNotice(LegalItemBinding binding, String termsMode, Term privacyPolicy) {
        SpannableString descriptionText;
        // GDPR countries get the GDPR sentence plus its additional description; other countries
        // get the global notice plus the top description. In both cases the policy title is
        // formatted into the sentence and passed again as the text to link, with openTerm as the
        // action.
        if (ProvisionDataManager.isTncsGdprCountry()) {
            descriptionText = new SpannableString(
                getResources().getString(
                        StringResources.onboarding_provision_terms_updated_gdpr_description,
                        getResources().getString(privacyPolicy.getTitle()))
                        + " " + getResources().getString(StringResources.onboarding_provision_terms_gdpr_additional_description)
            );
        } else {
            descriptionText = new SpannableString(
                getResources().getString(
                        StringResources.onboarding_provision_terms_global_privacy_notice_description,
                        getResources().getString(privacyPolicy.getTitle()))
                        + " " + getResources().getString(StringResources.onboarding_provision_terms_top_description)
            );
        }

        TermsUtils.linkLastOccurrence(binding.description,
                descriptionText,
                getResources().getString(privacyPolicy.getTitle()),
                () -> openTerm(termsMode, privacyPolicy)
        );
    }

    private void bindTurTerms(List<Term> terms, String termsMode) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        TermsItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                LayoutResourceIds.onboarding_provision_new_terms_view_tur, this, true);

        if (!showLegalIcon) {
            binding.termsView.legalIcon.setVisibility(GONE);
        }

        Optional<Term> privacyPolicy = TermsUtils.findTerm(terms, "glbPrivacyPolicy");
        // The privacy notice string is formatted with literal <a> and </a> as its two arguments,
        // marking the part that linkAnchorText links to openTurTerm. Without the policy term, the
        // description and the icon are hidden.
        if (privacyPolicy.isPresent()) {
            String titleText = getResources().getString(
                    StringResources.onboarding_provision_terms_tur_privacy_notice_description,
                    "<a>", "</a>");
            titleText += " " + getResources().getString(StringResources.onboarding_provision_terms_gdpr_additional_description);

            TermsUtils.linkAnchorText(binding.termsView.description,
                    titleText,
                    () -> openTurTerm(termsMode, privacyPolicy));
            binding.termsView.description.setTextSize(descriptionTextSize);
        } else {
            binding.termsView.description.setVisibility(GONE);
            binding.icon.setVisibility(GONE);
        }

        Optional<Term> gobalCrossBorderData = TermsUtils.findTerm(terms, "turCrossBorderData");
        // With a cross-border term, the title links the term's name and the checkbox starts from
        // the term's selected flag. The listener also gets that flag at once. Without the term,
        // the checkbox row and the icon are hidden and status is reported as true.
        if (gobalCrossBorderData.isPresent()) {
            TermsUtils.linkLastOccurrence(binding.title,
                    new SpannableString(
                            getResources().getString(
                                    StringResources.onboarding_provision_terms_title_agree_to_ps,
                                    getResources().getString(gobalCrossBorderData.get().getTitle()))),
                    getResources().getString(gobalCrossBorderData.get().getTitle()),
                    () -> openCrossBorderTerm(termsMode, gobalCrossBorderData));
            binding.termsCheckBox.setChecked(gobalCrossBorderData.get().isSelected());
            binding.termsCheckBox.setOnClickListener(view -> onTurCheckChanged(gobalCrossBorderData, binding, view));
            // The checkbox is hidden from accessibility services; its clicks still go through
            // onTurCheckChanged.
            binding.termsCheckBox.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            notifyStatusChanged(gobalCrossBorderData.get().isSelected());
        } else {
            binding.icon.setVisibility(GONE);
            binding.checkboxContainer.setVisibility(GONE);
            notifyStatusChanged(true);
        }
    }

    private void openTerm(String termsMode, Term term) {
        TermsUtils.showTermDetail(getContext(), termsMode, term.getTitle(), term.getUrl());
        runClickAction();
    }

    /**
     * This method and openCrossBorderTerm call get() on the Optional; they are wired only inside
     * the isPresent branches.
     */
    private void openTurTerm(String termsMode, Optional<Term> privacyPolicy) {
        TermsUtils.showTermDetail(getContext(), termsMode, privacyPolicy.get().getTitle(), privacyPolicy.get().getUrl());
        runClickAction();
    }

    private void openCrossBorderTerm(String termsMode, Optional<Term> turCrossBorderTerm) {
        TermsUtils.showTermDetail(getContext(), termsMode, turCrossBorderTerm.get().getTitle(), turCrossBorderTerm.get().getUrl());
        runClickAction();
    }

    /**
     * Toggles the term's own selected flag, so the Term object in the caller's list changes too.
     * The new value is then mirrored to the checkbox and reported; for example, a term that was
     * false becomes true, and the listener gets true.
     */
    private void onTurCheckChanged(Optional<Term> crossBorderData, TermsItemBinding binding, View view) {
        boolean isNewSelected = !crossBorderData.get().isSelected();
        crossBorderData.get().setSelected(isNewSelected);
        binding.termsCheckBox.setChecked(isNewSelected);
        notifyStatusChanged(isNewSelected);
    }

    public void setTerms(List<Term> terms, String termsMode) {
        if (terms == null || terms.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // TR uses its own layout; every other country shares the common layout, with KR handled by
        // bindKoreanTerms.
        if ("TR".equalsIgnoreCase(ProvisionDataManager.getCountryCode())) {
            bindTurTerms(terms, termsMode);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            LegalItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                    LayoutResourceIds.onboarding_provision_new_terms_view, this, true);
            if (!showLegalIcon) {
                binding.legalIcon.setVisibility(GONE);
            }
            binding.description.setTextSize(descriptionTextSize);
            if ("KR".equalsIgnoreCase(ProvisionDataManager.getCountryCode())) {
                bindKoreanTerms(binding, terms, termsMode);
            } else {
                bindGlbPrivacyPolicy(binding, terms, termsMode);
            }

            // Outside TR there is no checkbox to wait for, so status is reported as true right
            // after binding.
            Optional.ofNullable(statusListener).ifPresent(it -> it.onStatusChanged(true));
        }
    }

    /**
     * Action.run may throw a checked Exception; any Exception is logged and not rethrown, so it
     * does not propagate out of the click.
     */
    private void runClickAction() {
        if (clickAction == null) {
            return;
        }
        try {
            clickAction.run();
        } catch (Exception e) {
            LogModule.OnBoarding.error("SimplifiedTermsView", "Failed to run click action");
        }
    }

    public void setClickAction(Action clickAction) {
        this.clickAction = clickAction;
    }

    private void notifyStatusChanged(boolean status) {
        Optional.ofNullable(statusListener).ifPresent(it -> it.onStatusChanged(status));
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.statusListener = listener;
    }

    /**
     * In TR, allMandatoryChecked equals the cross-border term's selection; elsewhere it is
     * reported as true.
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(boolean allMandatoryChecked);
    }
}
