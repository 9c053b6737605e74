/*
 * Presenter for the intro step of provisioning. launchSetup checks the China security agreement
 * and the network, then either requests an account token or starts pre-configurations directly. On
 * a token result, shop demo devices take the LDU path: service info, then device, language and
 * locale requests, then provision completion and a default-favorite sync whose success finishes
 * setup. Other devices run pre-configurations, then configurations, then account-state validation
 * and proceedToNextStep. Every failure reaches the view as an integer error type through
 * reportError. Each chain's Disposable goes into the inherited disposables when that set exists.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;
import com.samsung.android.bixby.onboarding.ApplicationContextHolder;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class IntroPresenter extends ProvisionBasePresenter<ProvisionContracts.IntroView>
        implements ProvisionContracts.IntroPresenterContract, TokenListener {
    private static final String TAG = "IntroPresenter";

    /**
     * The default locale is turned into a tag. The tag is replaced with its languageFallbacks
     * entry only when the region code is in errorCodes and a fallback exists for that tag.
     * matchesSystemLanguage compares against this value when getDefaultLanguage picks a language.
     */
    private String getSystemLanguageCode() {
        String systemLocale = OnboardingUtils.toLocaleTag(Locale.getDefault());
        LogModule.OnBoarding.info(TAG, "System locale : " + systemLocale);
        // Some regions map the system locale to another language tag
        if (ProvisionContracts.errorCodes.contains(getRegionCode())
                && ProvisionContracts.languageFallbacks.containsKey(systemLocale)) {
            systemLocale = ProvisionContracts.languageFallbacks.get(systemLocale);
            LogModule.OnBoarding.info(TAG, "Changed system locale : " + systemLocale);
        }
        return systemLocale;
    }

    private void resetServiceSelections() {
        ProvisionContracts.IntroView view = getView();
        // With no view attached, nothing happens, and the marketing-receiving load is skipped as
        // well.
        if (view == null) {
            return;
        }
        view.onServiceSelected(PageType.ServiceCountry);
        view.onServiceSelected(PageType.SelectedServiceCountry);
        if (!isChina()) {
            view.onServiceSelected(PageType.Terms);
        }
        // The marketing settings are loaded with an empty callback, so their values are not used
        // here.
        OnboardingUtils.loadMarketingReceiving((sharingEnabled, locationEnabled) -> {
        });
    }

    private void requestPreConfigurationsIfAllowed() {
        // isServiceAvailable has already reported error 104 when it returns false.
        if (!isServiceAvailable()) {
            return;
        }
        requestPreConfigurations();
    }

    private void sendLduPermissionSync(Context context) {
        OnboardingUtils.requestUserDataUpdate();
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.action.LDU_PERMISSION_SYNC");
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.ASSISTANT_HOME_SYNC, intent);
    }

    private void proceedToNextStep() {
        SettingsDataManager.migrateLegacyPreferences();
        if (shouldRequireSignIn()) {
            // Error 4 is reported instead of 3 when the endpoint was blocked by
            // SVC_UNAVAILABLE_MODEL_NAME. shouldRequireSignIn excludes GDPR-restricted users, so a
            // user who is both unavailable and restricted gets 106.
            reportError(isUnavailableModel() ? 4 : 3);
        } else if (ProvisionDataManager.isGdprRestrictedUser()) {
            reportError(106);
        } else {
            Optional.ofNullable(getView()).ifPresent(ProvisionContracts.IntroView::onStartLoad);
        }
    }

    private void disableLduSetup() {
        NewApiWrapper.startSpageService(ApplicationContextHolder.getAppContext(), false);
    }

    private void reportError(int errorType) {
        // Without a view, the error is dropped.
        Optional.ofNullable(getView()).ifPresent(view -> view.onError(errorType));
    }

    private boolean isServiceAvailable() {
        if (SaHelper.getMinorStatus() == 1) {
            reportError(104);
            return false;
        }
        return true;
    }

    private boolean shouldRequireSignIn() {
        // With a null repository this returns false, so proceedToNextStep moves on to the GDPR
        // check.
        if (repository == null) {
            return false;
        }
        return ProvisionDataManager.isServiceNotAvailable() && !ProvisionDataManager.isGdprRestrictedUser();
    }

    private boolean isUnavailableModel() {
        if (repository == null) {
            return false;
        }
        return "SVC_UNAVAILABLE_MODEL_NAME".equals(ProvisionPrefs.getEndpointBlockedBy());
    }

    private boolean matchesSystemLanguage(BixbyLanguage language) {
        return language.getLanguageCode().equals(getSystemLanguageCode());
    }

    private CompletableSource fetchBixbyConfig() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        } else {
            // The blocked-by marker is cleared before any request. Without account info the step
            // completes with the marker empty, and with account info the package-list request runs
            // after the clear.
            ProvisionPrefs.setEndpointBlockedBy("");
            return SaHelper.getSaInfo() == null
                    ? Completable.complete()
                    : repository.requestPackageList(true);
        }
    }

    private void onConfigurationsSucceeded() {
        LogModule.OnBoarding.info(TAG, "Configurations succeeded");
        // Account-dependent steps run only when account info exists. Without it, finishIntro runs
        // directly.
        if (SaHelper.getSaInfo() != null && isDefaultLanguage()) {
            resetServiceSelections();
        }
        // validateAccountState may report 104 or 105, and in that case the intro stops here.
        if (SaHelper.getSaInfo() != null && !validateAccountState()) return;
        finishIntro();
    }

    private void onConfigurationsFailed(Throwable throwable) {
        LogModule.OnBoarding.info(TAG, "Configurations failed, " + throwable.getMessage());
        // A 404-coded ErrorResult follows the success path, but resets selections unconditionally.
        // If more than one merged source fails, RxJava delivers a CompositeException, so this
        // branch applies only when that error is the only one.
        if (throwable instanceof ErrorResult) {
            String errorCode = ((ErrorResult) throwable).getResultCode();
            if ("API.BXB_1022.404".equals(errorCode)) {
                resetServiceSelections();
                if (SaHelper.getSaInfo() != null && !validateAccountState()) return;
                finishIntro();
                return;
            }
        }
        // Any other failure disposes all tracked work before reporting the resolved error type.
        disposeAll();
        reportError(resolveErrorType(throwable));
    }

    private CompletableSource fetchCountryConfig() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        if (SaHelper.getSaInfo() == null) {
            return Completable.complete();
        } else {
            return repository.requestEndpointsForLocale(true, null);
        }
    }

    private CompletableSource fetchDeviceInfo() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        return repository.requestOnBoarding(true);
    }

    private CompletableSource fetchServiceInfo() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        if (SaHelper.getSaInfo() == null) {
            return Completable.complete();
        }
        return repository.requestRetrieve(repository.getRegion());
    }

    private CompletableSource fetchLduLocaleConfig() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        // The locale tag comes from getBixbyLocale, which falls back to en-US when no default
        // language exists.
        return repository.requestEndpoints(true, null, getBixbyLocale().toLanguageTag());
    }

    private CompletableSource fetchLanguageSettings() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        return repository.requestLanguageSuperSet();
    }

    private void onLduConfigSucceeded() {
        LogModule.OnBoarding.info(TAG, "LDUConfigurations succeeded");
        // The chosen language is stored as the Bixby language and also applied as the app
        // context's locale.
        setBixbyLanguage(getBixbyLocale().toLanguageTag());
        Context context = ApplicationContextHolder.getAppContext();
        CommonUtils.setLocale(context, getBixbyLocale());
        registerCompanionSilently();

        List<LatestTnc> latestTncs = ProvisionDataManager.getLatestTncs();
        if (latestTncs != null) {
            // Only optional terms are kept, each marked non-mandatory and selected. A null TnC
            // list skips saving, while an empty list saves an empty list.
            List<Term> optionalTerms = new ArrayList<>();
            latestTncs.stream()
                    .filter(LatestTnc::isOptional)
                    .forEach(tnc -> optionalTerms.add(Term.create(term -> term.setTnc(tnc.getType())
                            .setUrl(tnc.getUrl())
                            .setMandatory(false)
                            .setCode(tnc.getCode())
                            .setVersion(tnc.getVersion())
                            .setSelected(true))));
            TermsUtils.saveOptionalTerms(optionalTerms);
        }
        // The sync job is only started here, so completeProvision runs right away rather than
        // after the sync result. finishSetup runs later from the receiver.
        syncDefaultFavorites(context);
        ProvisionDataManager.completeProvision();
    }

    private void onLduConfigFailed(Throwable throwable) {
        LogModule.OnBoarding.info(TAG, "LDUConfigurations failed, " + throwable.getMessage());
        disposeAll();
        reportError(107);
    }

    private void onLduPreConfigSucceeded() {
        LogModule.OnBoarding.info(TAG, "LDUPreConfigurations succeeded");
        // When the stored MCC equals 250, provision state is cleared, LDU setup is disabled and
        // 107 is reported instead of continuing.
        if ("250".equalsIgnoreCase(ProvisionDataManager.getCountryCodeMcc())) {
            ProvisionDataManager.clearProvisionState();
            disableLduSetup();
            reportError(107);
        } else {
            requestLduConfigurations();
        }
    }

    private void onLduPreConfigFailed(Throwable throwable) {
        LogModule.OnBoarding.info(TAG, "LDUPreConfigurations failed, " + throwable.getMessage());
        // Unlike onLduConfigFailed, this failure reports 107 without disposing tracked work.
        reportError(107);
    }

    private CompletableSource fetchDeviceRegistration() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        String mccFromSim = DeviceInfoUtils.getMccFromSim(ApplicationContextHolder.getAppContext());
        if (TextUtils.isEmpty(mccFromSim)) {
            // With no SIM MCC, null or empty, service info is requested from the account service
            // instead.
            return repository.requestSaServiceInfo();
        }
        // A SIM country is available, so stored country codes are cleared
        ProvisionPrefs.setCountryCodeIso("");
        ProvisionPrefs.setCountryCodeMcc("");
        ProvisionDataManager.setCountryCodeMcc("");
        return Completable.complete();
    }

    private CompletableSource fetchMemberConfig() {
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        if (SaHelper.getSaInfo() == null) {
            return Completable.complete();
        } else {
            return repository.requestGoToAndromeda();
        }
    }

    private void onPreConfigSucceeded() {
        LogModule.OnBoarding.info(TAG, "PreConfigurations succeeded");
        requestConfigurations();
    }

    private void onPreConfigFailed(Throwable throwable) {
        LogModule.OnBoarding.info(TAG, "PreConfigurations failed, " + throwable.getMessage());
        disposeAll();
        reportError(resolveErrorType(throwable));
    }

    private void requestLduConfigurations() {
        LogModule.OnBoarding.info(TAG, "requestLDUConfigurations");
        if (repository == null) {
            return;
        }
        // defer delays fetchLduLocaleConfig until subscription, which happens after countrySource
        // completes. getBixbyLocale therefore reads the repository languages as they stand at that
        // point.
        Completable localeConfigSource = Completable.defer(this::fetchLduLocaleConfig);
        Completable languageSource = Completable.defer(this::fetchLanguageSettings);
        Completable countrySource = repository.requestOnBoarding(true)
                .andThen(repository.requestLanguageSuperSet()).andThen(repository.requestRetrieve(repository.getRegion()));

        // Order: onboarding, language superset, retrieve, locale endpoints, then the language
        // superset again. The first error skips the rest and goes to onLduConfigFailed.
        Disposable disposable = countrySource
                .andThen(localeConfigSource)
                .andThen(languageSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onLduConfigSucceeded(), throwable -> onLduConfigFailed(throwable));

        // A null disposables still lets the chain run, but it is not tracked for disposal.
        if (disposables != null) disposables.add(disposable);
    }

    private boolean validateAccountState() {
        // Status 1 fails with 104. Status 2 fails with 105 only when unagreed terms remain. Every
        // other status passes.
        switch (SaHelper.getMinorStatus()) {
            case 1:
                reportError(104);
                return false;
            case 2:
                if (TermsUtils.hasUnagreedTerms()) {
                    reportError(105);
                    return false;
                }
                break;
        }
        return true;
    }

    private void finishSetup(Context context) {
        // Reached only after a successful favorite sync. The device-side setup steps run first and
        // proceedToNextStep runs last.
        WakeUpSettingUtil.setSpeakerVerifyEnabled(context, true);
        sendServiceAvailableBroadcast(context);
        sendLduPermissionSync(context);
        OnboardingUtils.insertQuickCommandData(context);
        proceedToNextStep();
    }

    private void requestPreConfigurations() {
        LogModule.OnBoarding.info(TAG, "requestPreConfigurations");
        // concatArray subscribes to member config only after device registration completes. defer
        // makes each fetch read the account state at its own subscription time.
        Disposable disposable = Completable.concatArray(Completable.defer(this::fetchDeviceRegistration),
                        Completable.defer(this::fetchMemberConfig))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPreConfigSucceeded, this::onPreConfigFailed);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private Locale getBixbyLocale() {
        BixbyLanguage defaultLanguage = getDefaultLanguage();
        return defaultLanguage != null ? Locale.forLanguageTag(defaultLanguage.getLanguageCode()) : Locale.US;
    }

    private void setBixbyLanguage(String language) {
        LogModule.OnBoarding.info(TAG, "setBixbyLanguage, Language : " + language);
        // A null or empty language is stored as the en-US tag.
        if (!TextUtils.isEmpty(language)) {
            SettingsDataManager.setLanguage(language);
        } else {
            SettingsDataManager.setLanguage(Locale.US.toLanguageTag());
        }
    }

    private String getRegionCode() {
        Context context = ApplicationContextHolder.getAppContext();
        if (context == null) {
            return null;
        }
        // A SIM MCC takes precedence over the stored MCC. The result is null when the context is
        // missing or both values are empty.
        String mccFromSim = DeviceInfoUtils.getMccFromSim(context);
        if (!TextUtils.isEmpty(mccFromSim)) {
            return mccFromSim;
        }
        String mcc = ProvisionPrefs.getCountryCodeMcc();
        return !TextUtils.isEmpty(mcc) ? mcc : null;
    }

    private void syncDefaultFavorites(Context context) {
        Intent intent = new Intent();
        // With a main looper handler, onReceiveResult is posted to the main thread.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                // Only result code 1 counts as success. Any other code clears data and closes the
                // app.
                if (resultCode == 1) {
                    LogModule.OnBoarding.info(TAG, "Default favorite sync completed");
                    finishSetup(context);
                } else {
                    LogModule.OnBoarding.info(TAG, "Default favorite sync failed, data clear and close start");
                    DataClearManager.getInstance().clearAndCloseApp();
                }
            }
        };
        // The receiver travels in the intent so the sync job can report its result code back.
        intent.putExtra("request_result_receiver", receiver);
        LaunchUtils.startJobServiceWithIntent(context, ServiceJobType.LDU_SYNC, intent);
    }

    @Override
    public void launchSetup(Context context) {
        // Checks run in order: an unagreed China security check reports 5, no network reports 0.
        // Otherwise the reset status is cleared and a token is requested, with the answer arriving
        // in onResult or onError. Without an account, pre-configurations start directly, skipping
        // both the minor-status check and the shop-demo branch.
        if (DeviceInfoUtils.isChinaRegion() && !ProvisionPrefs.isCnSecurityAgreed()) {
            LogModule.OnBoarding.info(TAG, "Security for China device is not agreed");
            reportError(5);
        } else if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            LogModule.OnBoarding.info(TAG, "Network is not available");
            reportError(0);
        } else {
            ProvisionDataManager.setResetStatus("");
            if (SaHelper.isAccountAvailable()) {
                SaHelper.requestToken(this);
            } else {
                requestPreConfigurations();
            }
        }
    }

    @Override
    public void onSetupStarted() {
        // Unlike the other methods, this dereferences repository without a null check.
        this.repository.resetState();
    }

    @Override
    public void finishIntro() {
        proceedToNextStep();
    }

    @Override
    public void onError(int error) {
        LogModule.OnBoarding.info(TAG, "onError, type : " + error);
        // The given error value is only logged. The reported type is 1 for a token error and 2
        // otherwise.
        reportError(SaHelper.isTokenError() ? 1 : 2);
    }

    @Override
    public void onResult() {
        if (DeviceInfoUtils.isShopDemoDevice()) {
            // Shop demo devices take the LDU path. Other devices run pre-configurations only when
            // the minor status allows it.
            requestLduPreConfigurations();
        } else {
            requestPreConfigurationsIfAllowed();
        }
    }

    void requestConfigurations() {
        Completable configSource = Completable.defer(this::fetchCountryConfig);
        // mergeArrayDelayError subscribes to all three sources and waits for each to finish before
        // reporting any error, so one failure does not cancel the others. They start only after
        // the country config completes.
        Completable infoSource = Completable.mergeArrayDelayError(
                Completable.defer(this::fetchDeviceInfo),
                Completable.defer(this::fetchServiceInfo),
                Completable.defer(this::fetchBixbyConfig));
        Disposable disposable = configSource
                .andThen(infoSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onConfigurationsSucceeded(), throwable -> onConfigurationsFailed(throwable));
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    void requestLduPreConfigurations() {
        LogModule.OnBoarding.info(TAG, "requestLDUPreConfigurations");
        if (repository == null) {
            return;
        }
        // Only the service-info request runs here. onLduPreConfigSucceeded decides whether the
        // full LDU configuration follows.
        Disposable disposable = repository.requestSaServiceInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLduPreConfigSucceeded, this::onLduPreConfigFailed);
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public BixbyLanguage getDefaultLanguage() {
        if (repository == null) {
            return null;
        } else {
            List<BixbyLanguage> languages = repository.getBixbyLanguages();
            if (languages == null || languages.isEmpty()) {
                LogModule.OnBoarding.info(TAG, "Languages is empty");
                return null;
            } else {
                // The first language whose code equals the system code, case-sensitively, wins.
                // Otherwise en-US matched case-insensitively is chosen, and otherwise the first
                // entry. Example: with [ko-KR, en-US] and system fr-FR the result is en-US, and
                // with [ko-KR, de-DE] it is ko-KR.
                BixbyLanguage defaultLanguage = languages.stream()
                        .filter(this::matchesSystemLanguage).findFirst().orElse(null);
                if (defaultLanguage == null) {
                    defaultLanguage = languages.stream()
                            .filter(lang -> lang.getLanguageCode().equalsIgnoreCase(Locale.US.toLanguageTag()))
                            .findFirst().orElse(languages.get(0));
                }
                LogModule.OnBoarding.info(TAG, "Default language : " + defaultLanguage.getLanguageCode());
                return defaultLanguage;
            }
        }
    }

    @Override
    public boolean isSecurityAgreed() {
        if (repository == null) {
            // A null repository yields false even when the stored China security agreement is set.
            return false;
        }
        return ProvisionPrefs.isCnSecurityAgreed();
    }
}
