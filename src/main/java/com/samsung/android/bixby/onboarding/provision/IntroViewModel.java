/*
 * Runs the intro step of provisioning. It picks a Bixby language tag, applies it as the navigator
 * locale, and starts one of three provisioning flows: LDU device, account, or no account. Before
 * any flow starts, startProvisioning checks the stored security agreement (only on the
 * isChinaDevice branch) and network availability. It then clears stored reset status, country
 * codes, account country and service id. The started flow's coroutine job is kept in lduUseCase,
 * unifiedPnUseCase or noAccountUseCase so that onCleared can cancel it. Results come back through
 * ProvisionSuccessAction and ProvisionFailureAction objects built with this view model and an
 * integer argument.
 */
package com.samsung.android.bixby.onboarding.provision;

import listener.TestCaseClickListener;

import executor.ArrayGenerator;

import usecase.LduUseCase;
import usecase.NoAccountUseCase;
import usecase.RegistrationHelper;
import usecase.UnifiedPnUseCase;
import usecase.ListenerNotifyTask;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import app.AppContext;
import app.StringRes;

import appcontext.ContextProvider;

import reset.ProvisionReset;

import com.bumptech.glide.e_2;
import com.samsung.phoebus.audio.output.AudioOutput;
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.Cache;
import com.samsung.sdk.bixby.voice.onboarding.vo.BixbyLanguage;

import capsule.EnabledCapsuleMapper;

import config.FeatureFlags;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import coroutines.CoroutineScopes;
import coroutines.Job;
import coroutines.JobImpl;

import feature.ActivityStarter;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import handler.ErrorHandler;

import ldu.PreferenceDelegate;

import logging.BixbyLog;

import predicate.LanguageMatcher;

import prefs.SettingsReader;

import security.SecurityNotice;

import storage.PreferencesFactory;

import store.PreferenceStore;

import steps.WriteAdapter;
import steps.ActionRunnable;
import steps.RefreshLanguageTask;
import steps.ProvisionSuccessAction;
import steps.ProvisionFailureAction;
import steps.GuardianDialogAction;
import steps.DialogCancelAction;
import steps.ProvisioningNavigator;

import navigation.ProvisioningDependencies;
import navigation.ProvisioningDialogHelper;

import secure.ListFactory;

import settings.SettingsStore;
import settings.PrefsHelper;

public class IntroViewModel extends ConfigurationViewModel {

    /**
     * Used only for the default language tag lookup in resolveBixbyLanguageTag; the other lookups
     * there are static.
     */
    public final RegistrationHelper languageHelper;
    public AudioOutput audioOutput;
    public SettingsStore settingsStore;
    public PrefsHelper prefsHelper;
    /**
     * Run by applyLocaleAndContinue when the terms do not need reloading for the new locale.
     */
    public ActionRunnable finishAction;
    public ActionRunnable retryAction;
    /**
     * Passed as the cancelable flag of the network error dialog.
     */
    public boolean cancelable;
    /**
     * Copied into the bundle handed to the next screen by navigateToNextScreen.
     */
    public boolean needChildConsentFirst;

    /**
     * At most one of these three job holders is assigned per startProvisioning call, depending on
     * which branch runs.
     */
    public PreferenceDelegate lduUseCase;
    public UnifiedPnUseCase unifiedPnUseCase;
    public EnabledCapsuleMapper noAccountUseCase;

    public WriteAdapter navigator2;

    public IntroViewModel(Application application,
                          ProvisioningDependencies dependencies,
                          ProvisioningNavigator nav,
                          ProvisioningDialogHelper helper,
                          SavedStateHandle handle) {
        super(application, dependencies, nav, helper, handle);
        this.languageHelper = new RegistrationHelper();
    }

    @Override
    public final void onCleared() {
        // Every holder is null-checked because only the branch that ran assigned one, and none is
        // set if startProvisioning never ran.
        if (lduUseCase != null) {
            Job job = (JobImpl) lduUseCase.job;
            if (job != null) {
                job.cancel(null);
            }
        }
        if (unifiedPnUseCase != null) {
            Job job = unifiedPnUseCase.job;
            if (job != null) {
                job.cancel(null);
            }
        }
        if (noAccountUseCase != null) {
            Job job = (JobImpl) noAccountUseCase.job;
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    public final void refreshLanguage() {
        final ArrayGenerator taskLogger = ArrayGenerator.getInstance();
        // The refresh runs asynchronously on the shared executor, so this method returns before
        // the language is updated.
        taskLogger.execute(new RefreshLanguageTask(this, 1));
    }

    /**
     * Sets the navigator locale from the resolved tag. When terms depend on the Bixby language and
     * an account exists, it reloads them before continuing; otherwise it finishes at once.
     */
    public final void applyLocaleAndContinue() {
        String bixbyLanguage = resolveBixbyLanguageTag();
        Locale bixbyLocale = Locale.forLanguageTag(bixbyLanguage);
        navigator.setLocale(bixbyLocale);

        if (FeatureFlag.TERMS_AND_CONDITIONS_CHANGED_ACCORDING_TO_BIXBY_LANGUAGE.isEnabled() && FeatureFlags.hasAccount()) {
            // Needs unifiedPnUseCase to be set already; it is assigned only in the account branch
            // of startProvisioning. The tag is read back from the navigator after setLocale rather
            // than reusing the raw string.
            unifiedPnUseCase.startForLanguage(
                    new ProvisionSuccessAction(this, 0),
                    new ProvisionFailureAction(this, 0),
                    this.navigator.locale.toLanguageTag(), null);
        } else {
            finishAction.run();
        }
    }

    /**
     * Falls back to the default tag unless the restored tag is matched by the supported list. For
     * example, with default "en-US", restored "ko-KR" and a supported list that matches "ko-KR",
     * the result is "ko-KR"; an empty list or no match gives "en-US".
     */
    public final String resolveBixbyLanguageTag() {
        String defaultLanguage = languageHelper.getDefaultLanguageTag();
        BixbyLog.OnBoarding.info("IntroViewModel", "getDefaultBixbyLanguageTag: " + defaultLanguage);

        new RegistrationHelper();
        List<BixbyLanguage> supportedLanguages = RegistrationHelper.getSupportedLanguages(defaultLanguage);
        // An empty supported list means the restored tag is never checked.
        if (supportedLanguages.isEmpty()) {
            return defaultLanguage;
        }

        new RegistrationHelper();
        String restoredLanguage = RegistrationHelper.getRestoredLanguageTag();
        BixbyLog.OnBoarding.info("IntroViewModel", "getRestoredBixbyLanguageTag: ".concat(restoredLanguage));
        if (supportedLanguages.stream().anyMatch(new LanguageMatcher(restoredLanguage, 19))) {
            return restoredLanguage;
        } else {
            return defaultLanguage;
        }
    }

    /**
     * The order is fixed: security agreement, then network, then clearing of stored values, then
     * launching exactly one flow. Each early return leaves the stored values untouched.
     */
    public final void startProvisioning(Context context) {
        if (ActivityStarter.isChinaDevice()) {
            SettingsReader instance = SettingsReader.INSTANCE;
            // Every preference store access in this method is preceded by this same guard, which
            // throws IllegalStateException instead of reading the store.
            if (e_2.k_2 == null) {
                throw new IllegalStateException("PreferencesProvider not injected yet");
            }
            // China devices need the security agreement before provisioning
            if (!((PreferenceStore) PreferencesFactory.get("preference_bixby_onboarding_provision").store)
                    .getBoolean("provision_cn_security_agreed", false)) {
                BixbyLog.OnBoarding.info("IntroViewModel", "Security for China device is not agreed");
                BixbyLog.OnBoarding.info("IntroViewModel", "showCNSecurityDialog");
                // The dialog is not cancelable (the last argument is false). Allow and deny are
                // bound to GuardianDialogAction and DialogCancelAction with argument 1, and
                // nothing below runs on this call.
                dialogHelper.showDialog(null, SecurityNotice.getMessage(AppContext.get()),
                        StringRes.onboarding_provision_intro_bixby_combined_popup_allow,
                        new GuardianDialogAction(this, context, 1),
                        StringRes.onboarding_provision_intro_bixby_combined_popup_deny,
                        new DialogCancelAction(this, 1), false);
                return;
            }
        }
        // The network check comes after the security gate, so an unagreed device sees the security
        // dialog first.
        if (!ActivityStarter.isNetworkAvailable(context)) {
            BixbyLog.OnBoarding.info("IntroViewModel", "Network is not available");
            // The title is the network error text with the Bixby name filled in; the body and
            // buttons are fixed in showNetworkErrorDialog.
            this.showNetworkErrorDialog(context.getString(StringRes.onboarding_provision_dialog_network_error, context.getString(StringRes.onboarding_base_bixby)));
            return;
        }
        // Resets the reset status and both country codes to empty strings so the new run starts
        // without values from an earlier one.
        ProvisionReset.getInstance();
        if (e_2.k_2 == null) {
            throw new IllegalStateException("PreferencesProvider not injected yet");
        }
        ((PreferenceStore) PreferencesFactory.get("preference_bixby_common_provision_status").store)
                .putString("provision_reset_status", "");
        if (e_2.k_2 == null) {
            throw new IllegalStateException("PreferencesProvider not injected yet");
        }
        ((PreferenceStore) PreferencesFactory.get("preference_bixby_onboarding_provision").store)
                .putString("provision_countrycode_iso", "");
        if (e_2.k_2 == null) {
            throw new IllegalStateException("PreferencesProvider not injected yet");
        }
        ((PreferenceStore) PreferencesFactory.get("preference_bixby_common_provision").store)
                .putString("provision_countrycode_mcc", "");
        ProvisionReset.getInstance();
        // Account country and the cached service id are cleared in memory as well as in storage.
        SettingsReader.setAccountCountry("");
        Cache.INSTANCE.setServiceId("");
        if (e_2.k_2 == null) {
            throw new IllegalStateException("PreferencesProvider not injected yet");
        }

        // The service id is also overwritten directly in the common provision preferences file,
        // stored through ListFactory.encrypt. With no context, an error is logged and this write
        // is skipped.
        Context context1 = ContextProvider.getContext();
        SharedPreferences sharedPreferences = null;
        if (context1 == null) {
            BixbyLog.BixbyApp.error("TingSecurePreferences", "Context is null");
        } else {
            sharedPreferences = context1.getSharedPreferences("preference_bixby_common_provision", 0);
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor editor1 = editor.putString("provision_service_id", ListFactory.encrypt(""));
                if (editor1 != null) {
                    // apply() commits asynchronously, so provisioning continues without waiting
                    // for the disk write.
                    editor1.apply();
                }
            }
        }
        if (FeatureFlag.SET_PROVISIONING_SERVER_AS_DEV_INT.isEnabled()) {
            BixbyLog.OnBoarding.info("IntroViewModel", "Change endpoints based on Bixby locale");
        }

        // The branches are exclusive and checked in order: an LDU device wins even if an account
        // exists, and the no-account flow runs only when neither holds.
        if (ActivityStarter.isLduDevice()) {
            PreferenceDelegate delegate = new PreferenceDelegate(9);
            lduUseCase = delegate;
            ProvisionSuccessAction successAction = new ProvisionSuccessAction(this, 2);
            ProvisionFailureAction failureAction = new ProvisionFailureAction(this, 1);
            if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
                BixbyLog.OnboardingSdk.info("LduUseCase", "start");
            }
            // Cancel a previously started job before launching a new one
            Job job = (JobImpl) delegate.job;
            if (job != null) {
                job.cancel(null);
            }
            // The coroutine runs in a scope built from ListenerNotifyTask.CONTEXT. ErrorHandler
            // routes uncaught failures to failureAction, and the returned job is stored so that
            // onCleared can cancel it.
            delegate.job = CoroutineScopes.launch(CoroutineScopes.createScope(ListenerNotifyTask.CONTEXT),
                    new ErrorHandler(failureAction, (byte) 0), null,
                    new LduUseCase(delegate, failureAction, successAction, null), 2);
        } else if (FeatureFlags.hasAccount()) {
            // A new use case is created on each call, configured by the unified PN and Bixby
            // country flags; applyLocaleAndContinue later reuses this instance.
            unifiedPnUseCase = new UnifiedPnUseCase(FeatureFlag.SUPPORT_SA_UNIFIED_PN.isEnabled(), FeatureFlag.IS_BIXBY_COUNTRY_ENABLED.isEnabled());
            unifiedPnUseCase.start(new ProvisionSuccessAction(this, 1), new ProvisionFailureAction(this, 0), null);
        } else {
            // Mirrors the LDU branch with the no-account use case, but ErrorHandler is built
            // without the extra byte argument.
            EnabledCapsuleMapper mapper = new EnabledCapsuleMapper(20);
            noAccountUseCase = mapper;
            ProvisionSuccessAction successAction = new ProvisionSuccessAction(this, 3);
            ProvisionFailureAction failureAction = new ProvisionFailureAction(this, 0);
            if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
                BixbyLog.OnboardingSdk.info("NoSamsungAccountUseCase", "start");
            }
            Job job = (JobImpl) mapper.job;
            if (job != null) {
                job.cancel(null);
            }
            mapper.job = CoroutineScopes.launch(CoroutineScopes.createScope(ListenerNotifyTask.CONTEXT),
                    new ErrorHandler(failureAction), null,
                    new NoAccountUseCase(mapper, failureAction, successAction, null), 2);
        }
    }

    /**
     * If a legal guardian is set, it is passed with the bundle to TestCaseClickListener before the
     * child-consent flag is added and navigation moves on.
     */
    public final void navigateToNextScreen() {
        Bundle bundle = new Bundle();
        Optional.ofNullable(legalGuardian).ifPresent(new TestCaseClickListener(4, bundle));
        bundle.putBoolean("need_child_consent_first", this.needChildConsentFirst);
        this.provisioningDependencies.moveToNext(bundle);
    }

    /**
     * The retry button is bound to GuardianDialogAction with argument 0 and the application
     * context, and cancel to DialogCancelAction with argument 0. Whether back can dismiss the
     * dialog follows the cancelable field.
     */
    public final void showNetworkErrorDialog(String title) {
        Context context = AppContext.get();
        this.dialogHelper.showDialog(
                title,
                context.getString(StringRes.onboarding_provision_intro_check_network_connection),
                StringRes.onboarding_base_retry,
                new GuardianDialogAction(this, context, 0),
                StringRes.onboarding_base_cancel,
                new DialogCancelAction(this, 0),
                this.cancelable);
    }
}
