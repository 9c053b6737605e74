/*
 * Backs the greeting and terms screen, exposing its whole state as LiveData fields that the view
 * observes. populateGreeting fills the title, language selector, terms list and country-specific
 * description using RegistrationHelper and ConsentRepository. proceedToNext then either starts
 * country selection, moves on when consent is complete, or opens a re-consent session. Locale
 * changes reload terms through UnifiedPnUseCase or refresh the flow, and parental or guardian
 * consent errors are handled in handleConsentResult. updateButtonLabels and updateButtonState
 * recompute the buttons from termsRequired, selectedTerm, lifecycleOwner and legalGuardian, so
 * they are called again whenever one of these changes.
 */
package com.samsung.android.bixby.onboarding.provision;

import consent.PendingTask;

import usecase.DisposableHolder;
import usecase.ConsentRepository;
import usecase.ProvisionError;
import usecase.RegistrationHelper;
import usecase.UnifiedPnUseCase;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.samsung.android.bixby.onboarding.provision.util.TermFormatter;
import com.samsung.sdk.bixby.voice.onboarding.vo.BixbyLanguage;
import com.samsung.sdk.bixby.voice.onboarding.vo.Term;
import com.tellerix.nl.rules.match.pattern.PatternPredicate;

import action.PendingAction;

import analytics.ScreenLogger;

import config.FeatureFlags;

import coroutines.Job;

import executor.ArrayGenerator;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.StringRes;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import locale.LanguageUtil;

import logging.BixbyLog;

import parental.DebugMode;

import predicate.LanguageMatcher;

import steps.ReconsentCallbackH;
import steps.ConsentSuccessAction;
import steps.GreetingRetryAction;
import steps.ErrorAction;
import steps.ErrorTask;
import steps.ParentConsentLauncher;
import steps.ProvisioningScreen;
import steps.ProvisioningNavigator;
import steps.WriteAdapter;
import steps.ConsentAction;

import navigation.ProvisioningDialogHelper;
import navigation.ProvisioningDependencies;

import settings.SettingsStore;
import settings.PrefsHelper;

import voice.VoiceStyleUtil;

public class NextBixbyGreetingViewModel extends ConfigurationViewModel {

    public final MutableLiveData titleText;
    public final MutableLiveData agreeEnabled;
    public final MutableLiveData loading;
    public final MutableLiveData progressVisible;
    public final MutableLiveData buttonText;
    public final MutableLiveData cancelText;
    public final MutableLiveData continueEnabled;
    public final MutableLiveData buttonAlpha;
    public final MutableLiveData policyText;
    public final MutableLiveData languageSelectable;
    public final MutableLiveData selectedLanguage;
    public final MutableLiveData termsRequired;
    public final MutableLiveData termsList;
    public final MutableLiveData regionCode;
    public final MutableLiveData regionName;
    public final MutableLiveData showTermsDescription;
    public final MutableLiveData descriptionText;
    public final MutableLiveData termsTitle;
    public final MutableLiveData showSpecialConsent;
    public final ConsentRepository regionHelper;
    public final DisposableHolder countryHelper;
    /**
     * Replaced on each re-consent start in proceedToNext; onCleared cancels only the latest one.
     */
    public PendingTask sessionUseCase;
    public WriteAdapter termsRepository;
    public ParentConsentLauncher parentConsentLauncher;
    public PendingAction pendingAction;
    public PrefsHelper settingsHelper;
    /**
     * Held weakly; every use checks get() before using the context.
     */
    public WeakReference<Context> contextRef;
    public boolean needChildConsentFirst;
    /**
     * While non-null, continue is always enabled at full alpha and the main button reads "more".
     */
    public LifecycleOwner lifecycleOwner;
    public UnifiedPnUseCase unifiedPnUseCase;
    /**
     * Filled with the supported language list on the first populateGreeting call and reused on
     * later calls.
     */
    public Object cachedLanguages;
    /**
     * Loaded from ConsentRepository on first need and then kept; also scanned for unchecked terms
     * on the parental path.
     */
    public List<Term> terms;
    /**
     * The term whose agreement gates the continue button; set only by the US and TR branches of
     * populateGreeting.
     */
    public Term selectedTerm;
    public SettingsStore consentChecker;

    public NextBixbyGreetingViewModel(Application application,
                                      ProvisioningDependencies provisioningDependencies,
                                      ProvisioningNavigator nav,
                                      ProvisioningDialogHelper helper,
                                      SavedStateHandle savedStateHandle) {
        super(application, provisioningDependencies, nav, helper, savedStateHandle);

        this.progressVisible = new MutableLiveData(Boolean.FALSE);
        this.titleText = new MutableLiveData();
        this.buttonText = new MutableLiveData();
        this.cancelText = new MutableLiveData();
        this.agreeEnabled = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.continueEnabled = new MutableLiveData();
        this.buttonAlpha = new MutableLiveData();
        this.policyText = new MutableLiveData();
        this.languageSelectable = new MutableLiveData();
        this.selectedLanguage = new MutableLiveData();
        this.termsRequired = new MutableLiveData();
        this.termsList = new MutableLiveData();
        this.regionCode = new MutableLiveData();
        this.regionName = new MutableLiveData();
        this.showTermsDescription = new MutableLiveData();
        this.descriptionText = new MutableLiveData();
        this.termsTitle = new MutableLiveData();
        this.showSpecialConsent = new MutableLiveData();
        this.regionHelper = new ConsentRepository();
        this.countryHelper = new DisposableHolder();

        // Initial screen state: agree off, not loading, continue enabled at full alpha, language
        // selectable, terms required, no terms, and an empty description and title. setValue is
        // used because construction happens on the main thread.
        this.agreeEnabled.setValue(Boolean.FALSE);
        this.loading.setValue(Boolean.FALSE);
        this.continueEnabled.setValue(Boolean.TRUE);
        this.buttonAlpha.setValue(1.0f);
        this.languageSelectable.setValue(Boolean.TRUE);
        this.termsRequired.setValue(Boolean.TRUE);
        this.termsList.setValue(null);
        this.showTermsDescription.setValue(Boolean.FALSE);
        this.descriptionText.setValue(new SpannableString(""));
        this.termsTitle.setValue("");
        this.showSpecialConsent.setValue(Boolean.FALSE);
    }

    @Override
    public final void onCleared() {
        // The country helper is always disposed; the two jobs are cancelled only if they were
        // created.
        countryHelper.dispose();
        if (unifiedPnUseCase != null) {
            Job job = unifiedPnUseCase.job;
            if (job != null) {
                job.cancel(null);
            }
        }
        if (sessionUseCase != null) {
            sessionUseCase.cancel();
        }
    }

    /**
     * The locale is set first so later tag reads see it. The unified PN use case is created lazily
     * on the first language change that needs a terms reload.
     */
    public final void changeLocale(Locale locale) {
        navigator.setLocale(locale);
        if (FeatureFlag.TERMS_AND_CONDITIONS_CHANGED_ACCORDING_TO_BIXBY_LANGUAGE.isEnabled() && FeatureFlags.hasAccount()) {
            if (unifiedPnUseCase == null) {
                unifiedPnUseCase = new UnifiedPnUseCase(FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled(), FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled());
            }
            // The progress indicator is shown before the async reload; its callbacks are
            // ConsentSuccessAction with argument 1 and ErrorAction with argument 0.
            progressVisible.postValue(Boolean.TRUE);
            unifiedPnUseCase.startForLanguage(
                    new ConsentSuccessAction(this, 1),
                    new ErrorAction(this, 0),
                    locale.toLanguageTag(), null);
        } else {
            provisioningDependencies.refresh();
        }
    }

    /**
     * Button state by case: with a lifecycle owner the button is enabled at alpha 1.0; with an
     * unagreed selected term it is disabled at 0.4; with an agreed term it is enabled at 1.0. With
     * no owner and no selected term nothing is posted, so earlier values remain.
     */
    public final void updateButtonState() {
        final boolean remoteFlowActive = lifecycleOwner != null;
        if (remoteFlowActive) {
            buttonAlpha.postValue(1.0f);
            continueEnabled.postValue(Boolean.TRUE);
            return;
        }
        Term term = this.selectedTerm;
        if (term != null) {
            buttonAlpha.postValue(!term.isAgreed() ? 0.4f : 1.0f);
            continueEnabled.postValue(term.isAgreed());
        }
    }

    public final void reloadGreeting() {
        BixbyLog.OnBoarding.info("NextBixbyGreetingViewModel", "reload");
        // Runs asynchronously on the shared executor using GreetingRetryAction with argument 0.
        ArrayGenerator.getInstance().execute(new GreetingRetryAction(this, 0));
    }

    /**
     * Only the parental-care and legal-guardian cases act; every other error value is ignored
     * here.
     */
    public final void handleConsentResult(ProvisionError error) {
        switch (error) {
            case NEEDS_PARENTAL_CARE:
                if (this.contextRef.get() == null) return;
                Context context = this.contextRef.get();
                // In the remote consent path, if a guardian has already approved the target
                // unchecked term, the stored approval is reused and the flow advances without
                // asking again.
                if (DebugMode.isRemoteConsentSupported(context)) {
                    BixbyLog.OnBoarding.info("NextBixbyGreetingViewModel", "Remote Consent is supported");
                    this.loading.postValue(Boolean.TRUE);
                    List uncheckedTerms = DebugMode.getUncheckedTerms(this.terms);
                    String targetTerm = DebugMode.getTargetTerm(uncheckedTerms);
                    if (DebugMode.isApproved(context, targetTerm)) {
                        BixbyLog.OnBoarding.info("NextBixbyGreetingViewModel", targetTerm.concat(" is already approved"));
                        legalGuardian = DebugMode.getApprovedConsent();
                        proceedToNext();
                        return;
                    }
                    String uncheckedTermsString = DebugMode.joinTerms(uncheckedTerms);
                    // The intent is limited to this app's own package and carries the unchecked
                    // terms joined into one string; the result comes back through ConsentAction.
                    Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.ASK_PARENT");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("terms", uncheckedTermsString);
                    parentConsentLauncher.apply(intent, new ConsentAction(this, context));
                } else {
                    this.consentChecker.request(new ConsentAction(this, 3));
                }
                break;
            case NEEDS_LEGAL_GUARDIAN:
                // Shows the guardian dialog with GreetingRetryAction argument 3 as its follow-up.
                showGuardianDialog(new GreetingRetryAction(this, 3));
                break;
            default:
                break;
        }
    }

    /**
     * Loading is shown and continue disabled while the next step runs. Success and error callbacks
     * from the country helper or consent session take over from here.
     */
    public final void proceedToNext() {
        this.loading.postValue(Boolean.TRUE);
        this.continueEnabled.postValue(Boolean.FALSE);

        String language = this.navigator.locale.toLanguageTag();
        // When the locale does not support a voice style, the VoiceStyle screen is dropped and the
        // stored style cleared.
        if (!VoiceStyleUtil.isVoiceStyleSupported(language)) {
            provisioningDependencies.removeScreen(ProvisioningScreen.VoiceStyle);
            VoiceStyleUtil.clearVoiceStyle();
        }
        new RegistrationHelper();
        String bixbyLanguage = RegistrationHelper.toBixbyLanguageTag(this.navigator.locale.toLanguageTag());

        // Country selection takes priority: it runs only when the country flag is on, a selection
        // is still needed and no account country is stored. Completed consent skips straight to
        // the next screen.
        if (FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled() && DisposableHolder.isCountrySelectionNeeded() && !FeatureFlags.hasAccountCountry()) {
            countryHelper.start(
                    new ConsentSuccessAction(this, 3),
                    new ErrorAction(this, 2));
        } else if (ConsentRepository.isConsentCompleted()) {
            final ProvisioningDependencies dependencies = provisioningDependencies;
            dependencies.moveToNext(null);
        } else {
            // With a legal guardian present, the current terms are saved first. The session is
            // then started for the converted Bixby language tag and that guardian.
            sessionUseCase = new PendingTask(false);
            if (legalGuardian != null) {
                TermFormatter.saveTerms(getAppContext(), ConsentRepository.getTerms());
            }
            sessionUseCase.start(new ReconsentCallbackH(1, this, bixbyLanguage),
                    new ErrorAction(this, 1),
                    bixbyLanguage,
                    legalGuardian, null);
        }
    }

    public final void handleError(ProvisionError error) {
        BixbyLog.OnBoarding.info("NextBixbyGreetingViewModel", "handleError - error: " + error);
        // Error handling is deferred to the shared executor through ErrorTask with argument 4.
        ArrayGenerator.getInstance().execute(new ErrorTask(4, this, error));
    }

    /**
     * Labels and button state depend on the owner, so they are recomputed immediately when a
     * context is still available.
     */
    public final void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        if (contextRef != null && contextRef.get() != null) {
            this.updateButtonLabels(contextRef.get());
            this.updateButtonState();
        }
    }

    /**
     * agreeEnabled changes only while termsRequired is TRUE; it turns on for country "US" or for
     * child-consent-first with a guardian already set. The button text is chosen in order: no
     * account gives sign in; termsRequired FALSE gives start; an owner gives more; otherwise
     * continue. For example, an account with termsRequired TRUE and no owner yields "continue".
     */
    public final void updateButtonLabels(Context context) {
        Boolean termsShown = (Boolean) this.termsRequired.d();
        if (Boolean.TRUE.equals(termsShown)) {
            this.agreeEnabled.l("US".equals(ConsentRepository.getCountryCode()) || (this.needChildConsentFirst && (legalGuardian != null)));
        }
        int btnTextResId = !FeatureFlags.hasAccount() ? StringRes.onboarding_provision_greeting_sign_in
                : Boolean.FALSE.equals(termsShown) ? StringRes.onboarding_provision_greeting_start
                : lifecycleOwner != null ? StringRes.onboarding_base_more
                : StringRes.onboarding_provision_terms_continue;
        this.buttonText.postValue(context.getString(btnTextResId));
        // Cancel reads "close app" only in the child-consent-first case with a guardian already
        // set.
        boolean showCloseApp = this.needChildConsentFirst && legalGuardian != null;
        if (showCloseApp) {
            this.cancelText.i(context.getString(StringRes.onboarding_base_close_app));
        } else {
            this.cancelText.i(context.getString(StringRes.onboarding_base_cancel));
        }
    }

    /**
     * Fills the screen in three stages: title and policy text, then language selection, then the
     * account and terms part. It ends with a button recompute on every path, including the early
     * returns.
     */
    public final void populateGreeting(Context context) {
        boolean remoteAgreed = this.needChildConsentFirst && legalGuardian != null;
        if (remoteAgreed) {
            // The parental-consent title replaces the plain Bixby title once a guardian exists in
            // the child-consent-first flow.
            this.titleText.l(context.getString(StringRes.onboarding_provision_greeting_parental_consent_title, context.getString(StringRes.onboarding_base_bixby)));
        } else {
            this.titleText.l(context.getString(StringRes.onboarding_base_bixby));
        }
        this.continueEnabled.setValue(Boolean.TRUE);
        this.loading.setValue(Boolean.FALSE);
        policyText.i(String.format(context.getString(StringRes.onboarding_provision_ps_colon), context.getString(StringRes.onboarding_provision_next_bixby_greeting_bixby_language)));

        String language = LanguageUtil.getLanguageTag(context);
        BixbyLog.OnBoarding.info("NextBixbyGreetingViewModel", "Context language: " + language);

        // Single-pass block; "break" skips language selection when no language is supported
        do {
            if (cachedLanguages == null) {
                new RegistrationHelper();
                cachedLanguages = RegistrationHelper.getSupportedLanguages(language);
            }
            if (((List<?>) cachedLanguages).isEmpty()) {
                languageSelectable.postValue(Boolean.FALSE);
                break;
            }

            // Picks the first supported language matched against the context language, or the
            // first list entry if none matches. For example, context "fr-FR" with list [en-US,
            // ko-KR] and no match selects en-US.
            @SuppressWarnings("unchecked") BixbyLanguage matched = ((List<BixbyLanguage>)cachedLanguages).stream()
                    .filter(new LanguageMatcher(language, 21))
                    .findFirst()
                    .orElse(((List<BixbyLanguage>)cachedLanguages).get(0));

            selectedLanguage.postValue(matched);

            // The selector stays available only when there is a real choice; a single supported
            // language hides it.
            boolean showSelector = ((List<?>) cachedLanguages).size() != 1;
            languageSelectable.postValue(showSelector);
        } while(false);

        if (FeatureFlags.hasAccount()) {
            ScreenLogger.logScreen("101", "101");
            this.proceedToNext0();

            List<Term> fetchedTerms;
            // Terms are fetched once and reused on later calls.
            if (this.terms == null) {
                fetchedTerms = ConsentRepository.getTerms();
                this.terms = fetchedTerms;
            } else {
                fetchedTerms = this.terms;
            }

            boolean isTermsListEmpty;
            // Terms are treated as empty when country selection is still pending, or when
            // ConsentRepository reports them skipped. Only otherwise does the actual list size
            // decide. For example, country flag on, selection needed and no account country gives
            // true even with five terms.
            if (!FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled() || !DisposableHolder.isCountrySelectionNeeded() || FeatureFlags.hasAccountCountry()) {
                if (!ConsentRepository.isTermsSkipped()) {
                    isTermsListEmpty = fetchedTerms.isEmpty();
                } else {
                    isTermsListEmpty = true;
                }
            } else {
                isTermsListEmpty = true;
            }

            if (isTermsListEmpty) {
                // termsRequired FALSE makes the main button read "start".
                this.termsRequired.setValue(Boolean.FALSE);
            } else {
                Boolean requireTermsAgreement = Boolean.TRUE;
                SpannableString description = null;
                this.termsList.setValue(this.terms);
                this.regionCode.l(ConsentRepository.getCountryCode());
                this.regionName.l(ConsentRepository.getCountryName());
                // The special consent notice shows only in child-consent-first mode before any
                // guardian is set.
                this.showSpecialConsent.setValue(this.needChildConsentFirst && legalGuardian == null ? requireTermsAgreement : Boolean.FALSE);

                Term term;
                if ("US".equals(ConsentRepository.getCountryCode())) {
                    Optional<Term> termCandidate = this.terms.stream()
                            .filter(new PatternPredicate(21))
                            .findFirst();
                    term = termCandidate.orElse(null);
                    this.selectedTerm = term;

                    // With no matching term for "US", the description is skipped and the buttons
                    // are updated from the current state.
                    if (term == null) {
                        updateButtonLabels(context);
                        updateButtonState();
                        return;
                    }
                    // With unified PN support and only one term, selectedTerm is cleared, so no
                    // term gates continue and no description is shown.
                    boolean shouldHideUsPolicy = FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled() && this.terms.size() == 1;
                    if (shouldHideUsPolicy) {
                        this.selectedTerm = null;

                        updateButtonLabels(context);
                        updateButtonState();
                        return;
                    }
                    description = new SpannableString(context.getString(StringRes.onboarding_provision_terms_description_sensitive_personal_data_us, context.getString(TermFormatter.getTitleRes(this.selectedTerm))));
                }

                // A single country code cannot equal both "US" and "TR", so at most one of these
                // branches sets the description.
                if ("TR".equals(ConsentRepository.getCountryCode())) {
                    Optional<Term> match = this.terms.stream().filter(new PatternPredicate(22)).findFirst();
                    term = match.orElse(null);
                    this.selectedTerm = term;

                    if (term == null) {
                        updateButtonLabels(context);
                        updateButtonState();
                        return;
                    }

                    description = new SpannableString(context.getString(StringRes.onboarding_provision_terms_title_agree_to_ps, context.getString(TermFormatter.getTitleRes(this.selectedTerm))));
                }

                // Shows the description and title for the term selected by the country branch
                // above.
                if (this.selectedTerm != null) {
                    requireTermsAgreement = Boolean.TRUE;
                    this.showTermsDescription.postValue(requireTermsAgreement);
                    Resources resources = context.getResources();
                    this.descriptionText.postValue(description);
                    this.termsTitle.i(resources.getString(TermFormatter.getTitleRes(this.selectedTerm)));
                }
            }
        } else {
            // Without an account only the screen is logged; terms stay at their defaults, and the
            // button reads sign in.
            ScreenLogger.logScreen("100", "100");
        }

        this.updateButtonLabels(context);
        this.updateButtonState();
    }

    /**
     * Returns the restored Bixby tag only if it is non-empty and matched by the full supported
     * list; otherwise it returns "". For example, restored "" or an unsupported tag gives "".
     */
    public static String getReloadLanguageTag() {
        new RegistrationHelper();
        String bixbyLanguage = RegistrationHelper.getRestoredLanguageTag();

        BixbyLog.OnBoarding.info("NextBixbyGreetingViewModel", "reload, Bixby language: ".concat(bixbyLanguage));

        String resultLanguage = "";
        if (!bixbyLanguage.isEmpty()) {
            List<BixbyLanguage> supportedLanguages = RegistrationHelper.getSupportedLanguages(null);
            boolean isSupported = supportedLanguages.stream().anyMatch(new LanguageMatcher(bixbyLanguage, 20));
            if (isSupported) {
                resultLanguage = bixbyLanguage;
            }
        }

        return resultLanguage;
    }
}
