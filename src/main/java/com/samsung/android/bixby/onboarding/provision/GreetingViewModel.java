/*
 * Drives the greeting screen of provisioning. setupGreeting fills the title, language choice and
 * terms into observable fields. updateButtons and updateAgreeState then derive the button labels
 * and the enabled and alpha values from shared state: owner, selectedTerm,
 * parentalConsentRequired, legalGuardian and noTermsAvailable. startAgreement moves on to a
 * voice-style step, service country selection or a terms agreement request. handleGuardianStatus
 * routes guardian and parental cases back into startAgreement or external consent flows. onCleared
 * stops outstanding work.
 */
package com.samsung.android.bixby.onboarding.provision;

import agreement.PendingTask;

import analytics.UsageLogger;

import applog.AppLogger;

import onboardingdata.DisposableHolder;
import onboardingdata.ConsentRepository;
import onboardingdata.ProvisionSession;
import onboardingdata.ProvisionError;
import onboardingdata.RegistrationHelper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.samsung.android.bixby.onboarding.provision.util.TermsUtils;
import com.samsung.sdk.bixby.voice.onboarding.vo.BixbyLanguage;
import com.samsung.sdk.bixby.voice.onboarding.vo.Term;

import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import consent.ConsentManager;
import consent.ParentalConsentClient;

import executor.BackgroundExecutor;

import flags.FeatureFlags;

import uiresources.ResourceHolder;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import com.samsung.android.bixby.onboarding.R;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import parental.DebugMode;

import predicates.MatchPredicate;

import provisioning.CountrySelectedCallback;
import provisioning.FailureCallback;
import provisioning.GreetingTask;
import provisioning.IntentLauncher;
import provisioning.ParentalConsentCallback;
import provisioning.ProvisionStateCallback;
import provisioning.ProvisionStep;
import provisioning.ReconsentCallbackH;
import provisioning.ProvisioningNavigator;

import provisioningflow.ProvisioningDialogHelper;
import provisioningflow.ProvisioningDependencies;

import voice.VoiceStyleUtils;

public class GreetingViewModel extends ConfigurationViewModel {
    public final MutableLiveData titleText = new MutableLiveData();
    public final MutableLiveData usRegion = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData buttonText = new MutableLiveData();
    public final MutableLiveData cancelButtonText = new MutableLiveData();
    public final MutableLiveData buttonEnabled = new MutableLiveData();
    public final MutableLiveData buttonAlpha = new MutableLiveData();
    public final MutableLiveData languageSelectable = new MutableLiveData();
    public final MutableLiveData selectedLanguage = new MutableLiveData();
    public final MutableLiveData noTermsAvailable = new MutableLiveData();
    public final MutableLiveData termsList = new MutableLiveData();
    public final MutableLiveData countryCode = new MutableLiveData();
    public final MutableLiveData termsVersion = new MutableLiveData();
    public final MutableLiveData showTermsLink = new MutableLiveData();
    public final MutableLiveData descriptionText = new MutableLiveData();
    public final MutableLiveData termsTitle = new MutableLiveData();
    public final MutableLiveData showParentalNote = new MutableLiveData();

    public final DisposableHolder serviceCountryHelper = new DisposableHolder();
    public final ConsentRepository countryHelper = new ConsentRepository();
    /**
     * Held weakly so the view model does not keep the context alive. Code that uses it checks for
     * a cleared reference first.
     */
    public WeakReference contextRef;
    public ResourceHolder resourcesHolder;
    /**
     * Combined with legalGuardian, this chooses the title, the cancel label, the usRegion value
     * and whether the parental note shows.
     */
    public boolean parentalConsentRequired;
    public IntentLauncher parentalConsentLauncher;
    public ProvisionStateCallback stateCallback;
    /**
     * A non-null owner enables the agree button regardless of the selected term and switches the
     * main label to the more text.
     */
    public LifecycleOwner owner;
    public ConsentManager consentManager;
    public PendingTask activeRequest;
    public ProvisionSession subscription;
    /**
     * Loaded lazily on the first setupGreeting call and reused after that.
     */
    public Object languageList;
    /**
     * Set only in the US and TR paths of setupGreeting; updateAgreeState reads its agreed state.
     */
    public Term selectedTerm;
    public List termList;
    public ParentalConsentClient remoteConsentController;

    public GreetingViewModel(Application application, ProvisioningDependencies dependencies,
                             ProvisioningNavigator provisioningViewModel, ProvisioningDialogHelper dialogViewModel,
                             SavedStateHandle savedStateHandle) {
        super(application, dependencies, provisioningViewModel, dialogViewModel, savedStateHandle);
        // noTermsAvailable starts true and is set false only when terms are hidden; updateButtons
        // reads false as the start label.
        usRegion.setValue(false);
        loading.setValue(false);
        buttonEnabled.setValue(true);
        buttonAlpha.setValue(1f);
        languageSelectable.setValue(true);
        noTermsAvailable.setValue(true);
        termsList.setValue(null);
        showTermsLink.setValue(false);
        descriptionText.setValue(new SpannableString(""));
        termsTitle.setValue("");
        showParentalNote.setValue(false);
    }

    /**
     * Disposes the country helper, cancels the session job and cancels any pending agreement
     * request started by startAgreement.
     */
    @Override
    public final void onCleared() {
        serviceCountryHelper.dispose();
        if (subscription != null && subscription.job != null) {
            subscription.job.cancel(null);
        }

        if (activeRequest != null) {
            activeRequest.cancel();
        }
    }

    /**
     * enableAgree starts false, so it ends up equal to owner != null. Example: with no owner and
     * an unagreed term, alpha 0.4 and false are chosen. With neither an owner nor a term, both
     * values are left as they were.
     */
    public final void updateAgreeState() {
        boolean enableAgree = false;
        enableAgree |= owner != null;
        LiveData alpha = buttonAlpha;
        LiveData enabled = buttonEnabled;
        if (enableAgree) {
            alpha.i(1.0f);
            enabled.i(true);
        } else if (selectedTerm != null) {
            alpha.i(selectedTerm.isAgreed() ? 1.0f : 0.4f);
            enabled.i(selectedTerm.isAgreed());
        }
    }

    /**
     * Statuses other than the two handled cases are ignored.
     */
    public final void handleGuardianStatus(ProvisionError guardianStatus) {
        switch (guardianStatus) {
            case NEEDS_LEGAL_GUARDIAN: {
                // The dialog's OK action runs a task bound to this view model.
                Runnable starterGuardianAcceptance = new GreetingTask(this, 3);
                showGuardianDialog(starterGuardianAcceptance);
                break;
            }
            case NEEDS_PARENTAL_CARE: {
                // Once the context has been released, nothing happens for this status.
                if (contextRef.get() == null) return;
                Context context = (Context) contextRef.get();
                if (DebugMode.isRemoteConsentSupported(context)) {
                    AppLogger.OnBoarding.info("GreetingViewModel", "Remote Consent is supported");
                    loading.postValue(true);
                    // The consent code is built from the terms that still need agreement. If that
                    // code was approved before, the stored guardian is reused and agreement starts
                    // at once, without asking again.
                    List needAgreeList = DebugMode.getNeedAgreeTerms(termList);
                    String consentCode = DebugMode.getConsentCode(needAgreeList);
                    if (DebugMode.isAlreadyApproved(context, consentCode)) {
                        AppLogger.OnBoarding.info("GreetingViewModel", consentCode.concat(" is already approved"));
                        legalGuardian = DebugMode.getLegalGuardian();
                        startAgreement();
                        return;
                    }

                    String consentContent = DebugMode.getConsentContent(needAgreeList);
                    Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.ASK_PARENT");
                    // The package restriction makes the intent resolve only within this app.
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("terms", consentContent);

                    // The launcher result comes back through a callback bound to this view model
                    // and the context.
                    parentalConsentLauncher.apply(intent, new ParentalConsentCallback(this, context));
                } else {
                    // Without support for that path, consent is requested through
                    // remoteConsentController, and loading is not shown first.
                    remoteConsentController.request(new ParentalConsentCallback(this, 0));
                    return;
                }
                break;
            }
            default:break;
        }
    }

    /**
     * Must run before the buttons are meaningful: it ends by calling updateButtons and
     * updateAgreeState, as do the early returns in the US and TR paths.
     */
    public final void setupGreeting(Context context) {
        // The parental title applies only when consent is required and a guardian is already
        // known; otherwise the plain app name is used.
        if (parentalConsentRequired && legalGuardian != null) {
            titleText.l(context.getString(R.string.onboarding_provision_greeting_parental_consent_title,
                    context.getString(R.string.onboarding_base_bixby)));
        } else {
            titleText.setValue(context.getString(R.string.onboarding_base_bixby));
        }

        LiveData enabled = buttonEnabled;
        enabled.l(true);
        LiveData loading = this.loading;
        loading.l(false);

        String languageTag = OnboardingUtils.getLanguageTag(context);
        AppLogger.OnBoarding.info("GreetingViewModel", "Context language: " + languageTag);

        LiveData languageSelectable = this.languageSelectable;
        boolean hasLanguages = true;
        // The language list is fetched once and reused on later calls. An empty list disables
        // selection and skips choosing a language.
        if (languageList == null) {
            languageList = new RegistrationHelper().getSupportedLanguages(languageTag);
        }
        if (((List) languageList).isEmpty()) {
            languageSelectable.i(false);
            hasLanguages = false;
        }
        if (hasLanguages) {
            // Picks the first language matching the context tag, or else the first in the list.
            // Example: with three languages and no match, the first is posted and selection stays
            // enabled; a single-language list disables selection.
            BixbyLanguage selectedLang = ((Collection<BixbyLanguage>) languageList).stream().filter(new MatchPredicate(languageTag, 18)).findFirst()
                    .orElse(((List<BixbyLanguage>) languageList).get(0));
            selectedLanguage.postValue(selectedLang);

            if (((List) languageList).size() == 1) {
                languageSelectable.i(false);
            } else {
                languageSelectable.i(true);
            }
        }

        // Only signed-in users get country steps and terms; others only log the other event and
        // fall through to the button updates.
        if (FeatureFlags.isSignedIn()) {
            UsageLogger.sendEvent("101", "101");

            // May queue service country and terms steps before the terms are read.
            requestCountryTerms();
            // Terms are fetched once and reused on later calls.
            if (termList == null) {
                termList = countryHelper.getTerms();
            }
            boolean hideTerms;
            // Terms are hidden while a service country still has to be chosen, or when the country
            // is undetermined. A determined country hides them only if its term list is empty.
            if (FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled() && serviceCountryHelper.isCountrySelectionPending()
                    && !FeatureFlags.isCountryCheckSkipped()) {
                hideTerms = true;
            } else if (!countryHelper.isCountryUndetermined()) {
                hideTerms = termList.isEmpty();
            } else {
                hideTerms = true;
            }

            if (hideTerms) {
                noTermsAvailable.setValue(false);
            } else {
                termsList.setValue(termList);
                LiveData countryCode = this.countryCode;
                countryCode.l(countryHelper.getCountryCode());
                LiveData version = termsVersion;
                version.l(countryHelper.getTermsVersion());
                showParentalNote.l(parentalConsentRequired && legalGuardian == null);

                SpannableString description = null;
                // For US, a term picked by a predicate becomes selectedTerm. If none is found, or
                // a single term exists while the unified flag is on, buttons are refreshed and
                // setup stops before the link and description are shown.
                if ("US".equals(countryHelper.getCountryCode())) {
                    selectedTerm = (Term) termList.stream().filter(new com.tellerix.nl.rules.match.pattern.c_2(19)).findFirst().orElse(null);
                    if (selectedTerm == null) {
                        updateButtons(context);
                        updateAgreeState();
                        return;
                    } else if (FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled() && termList.size() == 1) {
                        selectedTerm = null;
                        updateButtons(context);
                        updateAgreeState();
                        return;
                    }

                    int descriptionStringId = TermsUtils.getTitleRes(selectedTerm);
                    description = new SpannableString(context.getString(R.string.onboarding_provision_terms_description_sensitive_personal_data_us, context.getString(descriptionStringId)));
                }

                // TR has its own pick and early return. Its description replaces the US one,
                // although the two country checks cannot both hold.
                if ("TR".equals(countryHelper.getCountryCode())) {
                    selectedTerm = (Term) termList.stream().filter(new com.tellerix.nl.rules.match.pattern.c_2(20)).findFirst().orElse(null);
                    if (selectedTerm == null) {
                        updateButtons(context);
                        updateAgreeState();
                        return;
                    }
                    description = new SpannableString(context.getString(R.string.onboarding_provision_terms_title_agree_to_ps, context.getString(TermsUtils.getTitleRes(selectedTerm))));
                }

                // The terms link, description and title show only when a term was selected above.
                if (selectedTerm != null) {
                    showTermsLink.postValue(true);
                    Resources resources = context.getResources();
                    descriptionText.postValue(description);
                    termsTitle.i(resources.getString(TermsUtils.getTitleRes(selectedTerm)));
                }
            }
        } else {
            UsageLogger.sendEvent("100", "100");
        }
        updateButtons(context);
        updateAgreeState();
    }

    public final void reload() {
        AppLogger.OnBoarding.info("GreetingViewModel", "reload");
        // Runs a task bound to this view model on the background executor rather than on the
        // caller's thread.
        BackgroundExecutor.getInstance().execute(new GreetingTask(this, 1));
    }

    public final void updateButtons(Context context) {
        // Reads the current noTermsAvailable value, so setupGreeting must have set it for the
        // labels to match the terms state.
        Boolean termsState = (Boolean) noTermsAvailable.d();
        if (Boolean.TRUE.equals(termsState)) {
            LiveData usRegion = this.usRegion;
            // && binds tighter than ||, so the value is true for US, or when parental consent is
            // required and a guardian is known.
            usRegion.l("US".equals(countryHelper.getCountryCode()) || parentalConsentRequired && legalGuardian != null);
        }

        int res;
        // Label priority: sign-in when signed out, start when terms were hidden, otherwise more
        // with an owner or continue without one. Example: signed in, terms shown, no owner gives
        // continue.
        if (!FeatureFlags.isSignedIn()) {
            res = R.string.onboarding_provision_greeting_sign_in;
        } else if (Boolean.FALSE.equals(termsState)) {
            res = R.string.onboarding_provision_greeting_start;
        } else {
            res = owner != null ? R.string.onboarding_base_more : R.string.onboarding_provision_terms_continue;
        }
        buttonText.postValue(context.getString(res));

        LiveData cancelButtonText = this.cancelButtonText;
        if (parentalConsentRequired && legalGuardian != null) {
            cancelButtonText.i(context.getString(R.string.onboarding_base_close_app));
        } else {
            cancelButtonText.i(context.getString(R.string.onboarding_base_cancel));
        }
    }


    public final void setLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
        // The refresh runs only while the context is still reachable; otherwise the new owner
        // takes effect at the next update.
        if (contextRef != null && contextRef.get() != null) {
            updateButtons(((Context) contextRef.get()));
            updateAgreeState();
        }
    }

    /**
     * Shows loading and disables the button first, so the user cannot start agreement twice while
     * it runs.
     */
    public final void startAgreement() {
        loading.postValue(true);
        buttonEnabled.postValue(false);
        ProvisioningNavigator nav = provisioningNavigator;

        if (VoiceStyleUtils.isVoiceStyleSupported(nav.locale.toLanguageTag())) {
            provisioningDependencies.addStep(ProvisionStep.VoiceStyle);
            VoiceStyleUtils.updateVoiceStyle();
        }

        String agreeLanguage = new RegistrationHelper().getAgreeLanguage(nav.locale.toLanguageTag());
        // While a service country is still pending, selection runs with success and failure
        // callbacks, and this call returns without checking terms.
        if (FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled() && serviceCountryHelper.isCountrySelectionPending()
                && !FeatureFlags.isCountryCheckSkipped()) {
            serviceCountryHelper.selectServiceCountry(new CountrySelectedCallback(this, 0),
                    new FailureCallback(this, 0));
            return;
        }

        // With every term agreed, provisioning finishes. Otherwise an agreement request is kept in
        // activeRequest so onCleared can cancel it.
        if (countryHelper.isAllTermsAgreed()) {
            provisioningDependencies.finish(null);
        } else {
            activeRequest = new PendingTask(false);
            if (legalGuardian != null) {
                // Terms are prepared first only when a guardian is known; the guardian is also
                // passed to the request.
                TermsUtils.prepareTerms(getAppContext(), countryHelper.getTerms());
            }
            activeRequest.requestAgreement(new ReconsentCallbackH(0, this, agreeLanguage),
                    new FailureCallback(this, 1), agreeLanguage, legalGuardian, null);
        }
    }
}
