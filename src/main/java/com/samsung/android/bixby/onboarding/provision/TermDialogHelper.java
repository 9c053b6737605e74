/*
 * Builds the content views for two terms dialogs: one lists updated terms for consent, and the
 * other gives a prior-consent notice with an effective date. The updated-terms view first moves
 * some terms into linked description text, removing them from the caller's list in place. It then
 * shows the remaining terms in a RecyclerView and adds an agree-to-all row when more than one term
 * is left. The prior-consent view underlines its whole privacy notice and makes it open the term's
 * detail page.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.CheckBoxAccessibilityHelper;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provision.widget.TermsAdapter;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class TermDialogHelper {

    /**
     * Changes terms in place: under the non-modern layout, the privacy policy term (global model)
     * or the mandatory terms (other models) can be taken out of the list. With isModernPrivacy
     * true, that step is skipped and a single-term layout becomes possible. The action runs after
     * each agree-to-all click.
     */
    public static View createUpdatedTermView(Context context, String locale, List<Term> terms, boolean isModernPrivacy, boolean isGlbModel, Action action) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutResourceIds.onboarding_provision_updated_term_dialog, null);
        if (!isModernPrivacy) {
            if (isGlbModel) {
                // If no term of that type exists, the description texts stay as inflated and every
                // term goes into the list.
                TermsUtils.findTerm(terms, "glbPrivacyPolicy").ifPresent(term -> {
                    TextView mandatoryDescription = view.findViewById(OnboardingViewIds.mandatory_description);
                    SpannableString spannableString = new SpannableString(context.getString(StringResources.onboarding_provision_terms_updated_gdpr_description, context.getString(term.getTitle())));

                    // The title in the formatted sentence becomes a link that opens the term's
                    // detail page with the given locale.
                    TermsUtils.linkLastOccurrence(mandatoryDescription, spannableString, context.getString(term.getTitle()),
                            () -> TermsUtils.showTermDetail(context, locale, term.getTitle(), term.getUrl()));
                    terms.remove(term);

                    // Example: a policy term plus one optional term leaves one term, so the
                    // singular optional-terms text shows. A policy term on its own hides the
                    // consent description, and no list is built.
                    if (terms.isEmpty()) {
                        view.findViewById(OnboardingViewIds.consent_description).setVisibility(View.GONE);
                    } else {
                        view.findViewById(OnboardingViewIds.optional_terms_description).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(OnboardingViewIds.optional_terms_description)).setText(
                                terms.size() > 1
                                        ? StringResources.onboarding_provision_terms_updated_multiple_optional_terms_description
                                        : StringResources.onboarding_provision_terms_updated_single_optional_terms_description
                        );
                    }
                });
            } else {
                List<UserAgreedTnc> userAgreedTncList = ProvisionDataManager.getUserAgreedTncList();
                // The predicate is evaluated only inside noneMatch, which runs after the null
                // check on the list, so a null list is never streamed.
                Predicate<Term> isAgreed = term -> userAgreedTncList.stream().anyMatch(tnc -> tnc.getType().equals(term.getTnc()) && tnc.isAgreed());
                // Mandatory terms move into the description only when no optional term is already
                // agreed. Otherwise the view is left unchanged, and every term, mandatory ones
                // included, goes into the list. Example: mandatory A with optional B and C, none
                // agreed, puts A in the text and B and C in the list with the plural text.
                if (userAgreedTncList != null && terms.stream().filter(t -> !t.isMandatory()).noneMatch(isAgreed)) {
                    List<Term> requiredTerms = terms.stream().filter(Term::isMandatory).collect(Collectors.toList());
                    TermsUtils.showUpdatedTerms(context, view.findViewById(OnboardingViewIds.mandatory_description), locale, requiredTerms);
                    terms.removeIf(Term::isMandatory);
                    if (!terms.isEmpty()) {
                        view.findViewById(OnboardingViewIds.optional_terms_description).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(OnboardingViewIds.optional_terms_description)).setText(
                                terms.size() > 1
                                        ? StringResources.onboarding_provision_terms_updated_multiple_optional_terms_description
                                        : StringResources.onboarding_provision_terms_updated_single_optional_terms_description
                        );
                    }
                }
            }
        }

        if (!terms.isEmpty()) {
            view.findViewById(OnboardingViewIds.terms).setVisibility(View.VISIBLE);
            // singleSelect holds only for modern privacy with exactly one term and picks the plain
            // item layout; every other case uses the select-item layout.
            boolean singleSelect = isModernPrivacy && terms.size() == 1;
            RecyclerView termsList = view.findViewById(OnboardingViewIds.terms);
            termsList.setLayoutManager(new LinearLayoutManager(context));
            termsList.setAdapter(new TermsAdapter(terms, locale, singleSelect
                    ? LayoutResourceIds.onboarding_provision_updated_terms_item
                    : LayoutResourceIds.onboarding_provision_updated_terms_select_item));

            // A lone term under modern privacy starts out selected without any user action.
            if (isModernPrivacy && singleSelect) {
                terms.get(0).setSelected(true);
            }

            // The agree-to-all row appears only when two or more terms remain.
            if (terms.size() > 1) {
                View.OnClickListener listener = v -> {
                    TermsAdapter adapter = (TermsAdapter) termsList.getAdapter();
                    if (adapter != null) {
                        // This toggles the selection: if every term is selected it clears them
                        // all, otherwise it selects them all. The caller's action then runs, and
                        // an exception it throws is logged without breaking the click.
                        adapter.selectAll(!adapter.isAllSelected());
                    }
                    try {
                        action.run();
                    } catch (Exception e) {
                        LogModule.OnBoarding.errorWithThrowable("RequestTermViewHelper",
                                "Failed to run action", e);
                    }
                };

                view.findViewById(OnboardingViewIds.agree_to_all_container).setVisibility(View.VISIBLE);
                view.findViewById(OnboardingViewIds.agree_to_all_checkbox).setOnClickListener(listener);
                view.findViewById(OnboardingViewIds.agree_to_all_title).setOnClickListener(listener);
                // The container is announced as the checkbox through the delegate, while the
                // checkbox and title are hidden from accessibility, so the row is read as one item
                // instead of separate pieces.
                view.findViewById(OnboardingViewIds.agree_to_all).setAccessibilityDelegate(
                        CheckBoxAccessibilityHelper.createAccessibilityDelegate((CheckBox) view.findViewById(OnboardingViewIds.agree_to_all_checkbox)));
                view.findViewById(OnboardingViewIds.agree_to_all_checkbox).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                view.findViewById(OnboardingViewIds.agree_to_all_title).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }

        return view;
    }

    /**
     * Shows the term's effective date in the model's wording and a privacy notice link. The detail
     * page opens with the locale saved in settings.
     */
    public static View createPriorConsentView(Context context, Term term, boolean isGlbModel) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                LayoutResourceIds.onboarding_provision_prior_consent_term_dialog, null);
        TextView description = view.findViewById(OnboardingViewIds.description);
        description.setText(context.getString(isGlbModel
                        ? StringResources.onboarding_provision_terms_gdpr_updated_prior_consent_title
                        : StringResources.onboarding_provision_terms_updated_prior_consent_title,
                CommonUtils.formatDateTime(context, "yyyy.MM.dd", term.getEffectiveDate())));

        int privacyNoticeRes = isGlbModel
                ? StringResources.onboarding_provision_terms_updated_privacy_notice
                : StringResources.onboarding_provision_terms_updated_privacy_notice_collect;
        SpannableString notice = new SpannableString(context.getString(privacyNoticeRes));
        // The underline and click spans both cover the whole notice, so a tap anywhere on the text
        // opens the term detail, titled with the same notice string.
        notice.setSpan(new UnderlineSpan(), 0, notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TermsUtils.showTermDetail(context, SettingsDataManager.getStringPreference("bixby_locale"), privacyNoticeRes, term.getUrl());
            }
        }, 0, notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView priorConsentNotice = view.findViewById(OnboardingViewIds.privacy_notice);
        priorConsentNotice.setText(notice);
        // Without LinkMovementMethod, the TextView would not pass touches on to the ClickableSpan.
        priorConsentNotice.setMovementMethod(LinkMovementMethod.getInstance());

        TypedValue outValue = new TypedValue();
        // Resolving with resolveRefs true yields the resource id of the theme's selectable
        // background, which gives the notice touch feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        priorConsentNotice.setBackgroundResource(outValue.resourceId);
        return view;
    }
}
