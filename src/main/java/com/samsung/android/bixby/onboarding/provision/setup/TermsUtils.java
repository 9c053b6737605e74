/*
 * Helpers for the terms step of provisioning. They decide which mandatory terms the user still has
 * to accept, build the agreement records to send, apply optional-term choices to local settings
 * and the server, and render term titles as tappable links. Term state comes from the latest terms
 * and the user-agreed terms in ProvisionDataManager, and either may be null. updateOptionalTerm is
 * the single place that maps a term type to a local setting, and saveOptionalTerms,
 * updateDefaultOptionalTerms and syncAgreedOptionalTerms all go through it. The link helpers build
 * spans with applyClickableSpan and call setupClickableText only after all spans are set.
 */
package com.samsung.android.bixby.onboarding.provision.setup;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.UserAgreedTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.onboarding.AnimResources;
import com.samsung.android.bixby.onboarding.ColorResources;
import com.samsung.android.bixby.onboarding.model.entity.AgreedTnc;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.model.entity.headless.ReconsentTnc;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class TermsUtils {
    private static final String TAG = "TermsUtils";

    /**
     * clientId travels in the term_detail_locale extra and title is a string resource id. The
     * activity starts through LaunchUtils with a custom enter animation and a no-animation exit.
     */
    public static void showTermDetail(Context context, String clientId, int title, String url) {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.SHOW_TERM_DETAIL");
        intent.putExtra("term_detail_locale", clientId);
        intent.putExtra("term_detail_title", title);
        intent.putExtra("term_detail_url", url);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context, AnimResources.onboarding_base_activity_enter, AnimResources.onboarding_base_activity_no_animation);
        LaunchUtils.startActivityWithOptions(context, intent, options.toBundle());
    }

    public static void updateDefaultOptionalTerms(List<Term> existing) {
        LogModule.OnBoarding.info(TAG, "updateDefaultOptionalTerms");
        // Without latest terms there is nothing to compare against, so no defaults are written.
        List<LatestTnc> optionalTncs = ProvisionDataManager.getLatestTncs();
        if (optionalTncs == null) {
            return;
        }

        // Only personalizationAgreement gets a default, and only when it is in the latest terms,
        // is absent from existing, and the user has no stored agreement of that type.
        final List<String> OPTIONAL_TNCS = Collections.singletonList("personalizationAgreement");
        optionalTncs.stream()
                .filter(tnc -> OPTIONAL_TNCS.contains(tnc.getType()))
                .filter(tnc -> existing == null
                        || existing.stream().noneMatch(selection -> selection.getTnc().equals(tnc.getType())))
                .filter(tnc -> {
                    List<UserAgreedTnc> userAgreedTncs = ProvisionDataManager.getUserAgreedTncList();
                    return userAgreedTncs == null
                            || userAgreedTncs.stream().noneMatch(userAgreed -> userAgreed.getType().equals(tnc.getType()));
                })
                .forEach(tnc -> {
                    // Each matching term is saved as its own one-item list with selected set to
                    // false, so updateOptionalTerm turns the related setting off; e.g.
                    // personalizationAgreement disables auto update.
                    List<Term> terms = new ArrayList<>();
                    terms.add(Term.create(builder -> builder
                            .setTnc(tnc.getType())
                            .setVersion(tnc.getVersion())
                            .setSelected(false)));
                    saveOptionalTerms(terms);
                });
    }

    public static void updateOptionalTerm(String tncType, boolean isSelected) {
        ProvisioningRepository provisioningRepository = ModelProvider.getModel();
        // Each known type writes one local value: two go to the repository and three to settings
        // keys. An unknown type changes nothing, and a null type throws NullPointerException
        // because a switch on a String dereferences it.
        switch (tncType) {
            case "personalizationAgreement":
                provisioningRepository.setAutoUpdateEnabled(isSelected);
                break;
            case "AllowVoiceprintReview":
                SettingsDataManager.setBooleanValue("allow_voice_print_review", isSelected);
                break;
            case "glbAudioRecordingReview":
                SettingsDataManager.setBooleanValue("allow_voice_data_review", isSelected);
                break;
            case "chnSamsungAnalysis":
                SettingsDataManager.setBooleanValue("chn_samsung_analysis", isSelected);
                break;
            case "MarketingReceivingInfo":
                provisioningRepository.setNotificationsEnabled(isSelected);
                break;
        }
    }

    public static void saveOptionalTerms(List<Term> terms) {
        LogModule.OnBoarding.info(TAG, "updateOptionalTerms");
        // Null or empty input does nothing, and no server call is made.
        if (terms == null || terms.isEmpty()) {
            return;
        }

        List<OptionalTnc> optionalTncs = new ArrayList<>();

        terms.forEach(term -> {
            // Local settings are updated for every term, but only terms with a non-empty optional
            // type are also sent to the server.
            updateOptionalTerm(term.getTnc(), term.isSelected());

            if (!TextUtils.isEmpty(term.getOptionalTncType())) {
                OptionalTnc optionalTnc = OptionalTnc.create(builder -> builder
                        .setType(term.getOptionalTncType())
                        .setAgreed(term.isSelected())
                        .setVersion(term.getVersion()));

                optionalTncs.add(optionalTnc);
            }
        });

        // All collected entries go in a single postOptionalTnc call, which is skipped when none
        // qualify. The result is only logged, so a failed call leaves the local settings already
        // changed.
        if (!optionalTncs.isEmpty()) {
            DataRegistry.getPrimaryStore().postOptionalTnc(optionalTncs)
                    .subscribe(item -> LogModule.OnBoarding.info(TAG, "Tnc Optional API succeeded"),
                            e -> LogModule.OnBoarding.info(TAG, "Tnc Optional API failed")
                    );
        }
    }

    /**
     * The list must be non-null; each entry becomes one AgreedTnc, in the same order.
     */
    public static List<AgreedTnc> toAgreedTncs(List<ReconsentTnc> reconsentTncs) {
        return reconsentTncs.stream()
                .map(AgreedTnc::create)
                .collect(Collectors.toList());
    }

    public static List<AgreedTnc> getAgreedTncs(AgreedTnc.LegalRep legalRep) {
        List<AgreedTnc> agreedTncs = new ArrayList<>();
        List<LatestTnc> latestTncs = ProvisionDataManager.getLatestTncs();
        if (latestTncs != null) {
            // Only mandatory terms with a non-empty code become records, each tagged with the
            // given legalRep.
            latestTncs.stream()
                    .filter(tnc -> !tnc.isOptional())
                    .filter(tnc -> !TextUtils.isEmpty(tnc.getCode()))
                    .forEach(tnc -> agreedTncs.add(AgreedTnc.create(tnc, legalRep)));
        }

        List<UserAgreedTnc> userAgreedTncList = ProvisionDataManager.getUserAgreedTncList();
        if (userAgreedTncList == null || userAgreedTncList.isEmpty()) {
            return agreedTncs;
        }

        // Each record looks up the first user-agreed entry with the same client present type. It
        // takes that entry's version when compareVersions ranks it higher; e.g. latest 1.0 and
        // agreed 1.1 give 1.1. An equal or lower agreed version, or no match, leaves the record
        // unchanged.
        agreedTncs.forEach(agreedTnc -> {
            UserAgreedTnc matched = userAgreedTncList.stream()
                    .filter(userAgreed -> userAgreed.getClientPresentType().equals(agreedTnc.getClientPresentType()))
                    .findFirst()
                    .orElse(null);
            if (matched == null) {
                return;
            }

            if (CommonUtils.compareVersions(matched.getVersion(), agreedTnc.getVersion()) > 0) {
                agreedTnc.setVersion(matched.getVersion());
            }
        });
        return agreedTncs;
    }

    public static void linkLastOccurrence(TextView textView, SpannableString spannableString, String target, io.reactivex.functions.Action onClick) {
        // lastIndexOf picks the final occurrence, so a target that appears more than once is
        // linked only at its last position. An absent target leaves the TextView untouched.
        int start = spannableString.toString().lastIndexOf(target);
        if (start < 0) {
            return;
        }

        linkSpan(textView, spannableString, start, start + target.length(), onClick);
    }

    private static void setupClickableText(TextView textView, SpannableString spannable, io.reactivex.functions.Action onClick) {
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // color keeps the tapped range from being tinted.
        textView.setVisibility(View.VISIBLE);
        textView.setText(spannable);
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Accessibility users get the same action. A click action runs onClick when it is
        // non-null, logs rather than rethrows its exception, and then still passes the action on
        // to the default handling.
        textView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setVisibleToUser(true);
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    Optional.ofNullable(onClick).ifPresent(item -> {
                        try {
                            item.run();
                        } catch (Exception e) {
                            LogModule.OnBoarding.errorWithThrowable(TAG, "Failed to run onClick action", e);
                        }
                    });
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    public static void linkAnchorText(TextView textView, String anchorText, io.reactivex.functions.Action onClick) {
        final String OPEN_ANCHOR = "<a>";
        // start is read before <a> is removed and end after, so both line up with the cleaned
        // text. E.g. "Read <a>terms</a>." gives start 5; "Read terms</a>." then gives end 10, and
        // the span covers "terms" in "Read terms.". Text missing either tag leaves the TextView
        // unchanged.
        int start = anchorText.lastIndexOf(OPEN_ANCHOR);
        if (start < 0) {
            return;
        }

        anchorText = anchorText.replaceAll(OPEN_ANCHOR, "");

        final String CLOSE_ANCHOR = "</a>";
        int end = anchorText.lastIndexOf(CLOSE_ANCHOR);
        if (end < 0) {
            return;
        }

        anchorText = anchorText.replaceAll(CLOSE_ANCHOR, "");
        SpannableString spannable = new SpannableString(anchorText);
        linkSpan(textView, spannable, start, end, onClick);
    }

    public static void showUpdatedTerms(Context context, TextView textView, String clientId, List<Term> terms) {
        // terms must not be empty: with no items the multi-item path reads index -1 and throws.
        if (terms.size() == 1) {
            SpannableString spannableString = new SpannableString(context.getString(
                    StringResources.onboarding_provision_terms_updated_description_with_single_item,
                    context.getString(terms.get(0).getTitle())));
            // The single title is linked at its last occurrence; this also shows the text and
            // makes an accessibility click open that term.
            linkLastOccurrence(textView, spannableString, context.getString(terms.get(0).getTitle()),
                    () -> showTermDetail(context, clientId, terms.get(0).getTitle(), terms.get(0).getUrl()));
            return;
        }

        // All titles but the last are joined with ", " and the last is passed separately; e.g.
        // titles A, B and C give "A, B" and "C" as the two format arguments.
        SpannableString spannableString = new SpannableString(context.getString(
                StringResources.onboarding_provision_terms_updated_description_with_multiple_items,
                IntStream.range(0, terms.size() - 1)
                        .mapToObj(i -> context.getString(terms.get(i).getTitle()))
                        .collect(Collectors.joining(", ")),
                context.getString(terms.get(terms.size() - 1).getTitle())));

        terms.forEach(term -> {
            // Each title is linked at its last occurrence in the full text, and a title that is
            // not found is skipped.
            int start = spannableString.toString().lastIndexOf(context.getString(term.getTitle()));
            if (start < 0) {
                return;
            }

            applyClickableSpan(context, spannableString, start, start + context.getString(term.getTitle()).length(),
                    () -> showTermDetail(context, clientId, term.getTitle(), term.getUrl()));
        });
        // null is passed, so an accessibility click runs no extra action here.
        setupClickableText(textView, spannableString, null);
    }

    private static void applyClickableSpan(Context context, SpannableString spannable, int start, int end, io.reactivex.functions.Action onClick) {
        // All four spans share the same range and use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
        // at either edge is neither styled nor clickable.
        spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Action.run may throw a checked exception, so it is caught and logged instead of
                // escaping the click handler.
                try {
                    onClick.run();
                } catch (Exception e) {
                    LogModule.OnBoarding.errorWithThrowable(TAG, "Failed to run onClick action", e);
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new ForegroundColorSpan(context.getColor(ColorResources.onboarding_base_text_primary_color)),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void linkSpan(TextView textView, SpannableString spannable, int start, int end, io.reactivex.functions.Action onClick) {
        // Styles the range and then installs the text on the view, passing onClick so that
        // accessibility clicks run it too.
        applyClickableSpan(textView.getContext(), spannable, start, end, onClick);
        setupClickableText(textView, spannable, onClick);
    }

    public static Optional<Term> findTerm(List<Term> terms, String tncType) {
        // Returns the first term whose type equals tncType, or an empty Optional. tncType must be
        // non-null because equals is called on it.
        return terms.stream()
                .filter(term -> tncType.equals(term.getTnc()))
                .findFirst();
    }

    public static String getTermLabel(String tncType) {
        // Maps each known type to a fixed label and returns null for any other; a null type throws
        // NullPointerException.
        switch(tncType) {
            case "personalizationAgreement":
                return "Personalization";
            case "chnSamsungAnalysis":
                return "SamsungAnalysis";
            case "AllowVoiceprintReview":
                return "AllowVoiceprintReview";
            case "MarketingReceivingInfo":
                return "Marketing";
            case "glbAudioRecordingReview":
                return "AudioSaving";
            default:
                return null;
        }
    }

    public static void syncAgreedOptionalTerms(List<Term> existing) {
        LogModule.OnBoarding.info(TAG, "handleAgreedOptionalTerms");
        List<UserAgreedTnc> userAgreedTncs = ProvisionDataManager.getUserAgreedTncList();
        // With no stored user agreements there is nothing to sync.
        if (userAgreedTncs == null || userAgreedTncs.isEmpty()) {
            return;
        }

        // Stored agreements whose type is not already among existing terms are applied locally
        // through updateOptionalTerm with their agreed flag, and types it does not handle are
        // ignored. Nothing is sent to the server here.
        userAgreedTncs.stream()
                .filter(userAgreed -> existing == null || existing.stream()
                        .noneMatch(term -> term.getTnc().equals(userAgreed.getType())))
                .forEach(userAgreed -> updateOptionalTerm(userAgreed.getType(), userAgreed.isAgreed()));
    }

    public static boolean hasUnagreedTerms() {
        List<LatestTnc> latestTncs = ProvisionDataManager.getLatestTncs();
        List<UserAgreedTnc> userAgreedTncs = ProvisionDataManager.getUserAgreedTncList();
        // With no latest terms the method returns false, so missing data never reports pending
        // terms.
        if (latestTncs == null || latestTncs.isEmpty()) {
            LogModule.OnBoarding.info(TAG, "Latest Tnc is null");
            return false;
        }

        List<LatestTnc> unagreedTncs = latestTncs.stream()
                .filter(tnc -> !tnc.isOptional())
                .filter(tnc -> {
                    // A mandatory term counts as unagreed in any of these cases: the user has no
                    // entry of that type (including when the stored list is null), has not agreed,
                    // or lacks legal representative agreement. It also counts when compareVersions
                    // ranks the latest version above the agreed one, e.g. 2.0 against 1.0.
                    UserAgreedTnc userAgreed = userAgreedTncs == null ? null :
                            userAgreedTncs.stream()
                                    .filter(item -> item.getType().equals(tnc.getType()))
                                    .findFirst()
                                    .orElse(null);

                    if (userAgreed == null) {
                        return true;
                    }

                    return !userAgreed.isAgreed()
                            || !userAgreed.isLegalRepAgreed()
                            || CommonUtils.compareVersions(tnc.getVersion(), userAgreed.getVersion()) > 0;
                }).collect(Collectors.toList());

        boolean isEmpty = unagreedTncs.isEmpty();

        return !isEmpty;
    }
}
