/*
 * Runs the greeting step of provisioning. onResult checks the account's minor status and then
 * sends a first repository request; when that succeeds, loadPreConfigurations fetches endpoints
 * and then languages, device list and companion data, and the outcome decides whether the view
 * gets an error type, the service-country and terms pages, or a progress indicator. Results are
 * observed on the main thread, subscriptions are collected in the inherited disposables, and
 * failures call disposeAll before reporting. Languages and terms are built lazily and cached in
 * fields, and saveConsent changes both account validation and fetchTerms(String).
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.onboarding.model.entity.AgreedTnc;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class GreetingPresenter extends ProvisionBasePresenter<ProvisionView> implements ProvisionPresenter, TokenListener {
    /**
     * Consent stored by saveConsent. While it is null, configuration success runs
     * validateAccountState and fetchTerms(String) sends the plain agreement request; once it is
     * set, validation is skipped and the agreed terms derived from it are sent instead.
     */
    private AgreedTnc.LegalRep legalRep;
    /**
     * Filled once by getLanguages and reordered in place; later calls return this list unchanged,
     * whatever default language they pass.
     */
    private List<BixbyLanguage> languages;
    /**
     * Built once by getTerms from the latest term list and returned as is on later calls.
     */
    private List<Term> terms;

    /**
     * Success and failure of the device list request end the step the same way; only the log line
     * differs.
     */
    private void onDeviceListSuccess(List devices) {
        LogModule.OnBoarding.info("GreetingPresenter", "Device List API succeeded");

        notifyComplete();
    }

    private void onDeviceListFailure(Throwable throwable) {
        LogModule.OnBoarding.info("GreetingPresenter", "Device List API failed, " + throwable.getMessage());

        notifyComplete();
    }

    /**
     * Posts to the main looper so onComplete reaches the view on the UI thread even when the
     * provisioning callback runs on another thread.
     */
    private void notifyCompleteOnMainThread() {
        new Handler(Looper.getMainLooper()).post(this::notifyComplete);
    }

    /**
     * Disposes pending subscriptions before reporting, so the requests tracked in disposables stop
     * delivering results after this error.
     */
    private void handleGreetingError(Throwable throwable) {
        disposeAll();

        notifyError(resolveErrorType(throwable));
    }

    /**
     * Maps one LatestTnc onto a Term; the term is mandatory exactly when the source does not mark
     * it optional.
     */
    private void addTerm(LatestTnc latestTnc) {
        Term term = Term.create(builder -> builder.setTnc(latestTnc.getType())
                .setUrl(latestTnc.getUrl())
                .setMandatory(!latestTnc.isOptional())
                .setCode(latestTnc.getCode())
                .setVersion(latestTnc.getVersion()));

        terms.add(term);
    }

    /**
     * The first request succeeded, so the configuration chain starts next.
     */
    private void onPreConfigSuccess() {
        LogModule.OnBoarding.info("GreetingPresenter", "PreConfigurations succeeded");

        loadPreConfigurations();
    }

    private void onPreConfigFailure(Throwable throwable) {
        LogModule.OnBoarding.info("GreetingPresenter", "PreConfigurations failed, " + throwable.getMessage());

        disposeAll();

        notifyError(resolveErrorType(throwable));
    }

    /**
     * Each request helper returns an error Completable instead of throwing when repository is
     * null, so that case reaches onConfigurationsFailure through the normal error path.
     */
    private CompletableSource requestTermsConfig() {
        return repository != null
                ? repository.requestEndpointsForLocale(true, null)
                : Completable.error(new Throwable("Repository is null"))
        ;
    }

    private CompletableSource requestLanguages() {
        return repository != null
                ? repository.requestOnBoarding(true)
                : Completable.error(new Throwable("Repository is null"))
        ;
    }

    private CompletableSource requestDeviceList() {
        return repository != null
                ? repository.requestRetrieve(repository.getRegion())
                : Completable.error(new Throwable("Repository is null"))
        ;
    }

    private CompletableSource requestPreConfig() {
        return repository != null
                ? repository.requestRetrieveCompanion()
                : Completable.error(new Throwable("Repository is null"))
        ;
    }

    /**
     * The checks run in order and the first match ends the step: GDPR-restricted users first, then
     * users who already finished onboarding, then account state when no consent is saved. Users
     * who pass all of them get the progress view.
     */
    private void onConfigurationsSuccess() {
        LogModule.OnBoarding.info("GreetingPresenter", "Configurations succeeded");

        if (ProvisionDataManager.isGdprRestrictedUser()) {
            notifyError(106);
            return;
        }

        if (isTermsAgreementNeeded()) {
            notifyError(1);
            return;
        }

        // Showing the country choices does not end the step; processing goes on to account
        // validation and fetchTerms.
        if (isDefaultLanguage()) {
            showServiceCountryChoices();
        }

        if (legalRep == null) {
            if (!validateAccountState()) {
                return;
            }
        }

        fetchTerms();
    }

    private void onConfigurationsFailure(Throwable throwable) {
        LogModule.OnBoarding.info("GreetingPresenter", "Configurations failed, " + throwable.getMessage());

        // An ErrorResult with this result code counts as recoverable. It takes the success path
        // without the GDPR, terms-agreement and default-language checks, and the country choices
        // are shown unconditionally.
        if (throwable instanceof ErrorResult
                && "API.BXB_1022.404".equals(((ErrorResult) throwable).getResultCode())) {
            showServiceCountryChoices();

            if (legalRep == null) {
                if (!validateAccountState()) {
                    return;
                }
            }

            fetchTerms();
            return;
        }

        // Any other failure cancels the remaining work and reports the resolved error type.
        disposeAll();

        notifyError(resolveErrorType(throwable));
    }

    /**
     * The endpoint request must finish first. The three requests after it run together, and
     * mergeArrayDelayError waits for all of them before it reports an error. Example: if languages
     * fail while the device list succeeds, onConfigurationsFailure fires only after the companion
     * request has also ended.
     */
    private void loadPreConfigurations() {
        Disposable disposable = Completable
                .defer(this::requestTermsConfig)
                .andThen(
                        Completable.mergeArrayDelayError(
                                Completable.defer(this::requestLanguages),
                                Completable.defer(this::requestDeviceList),
                                Completable.defer(this::requestPreConfig)
                        )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfigurationsSuccess, this::onConfigurationsFailure)
                ;

        // With a null container the subscription still runs but is not tracked in disposables.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Does nothing without an attached view. The terms page is added for every country except
     * China, and the marketing-receiving preference is loaded with a callback that ignores the
     * result.
     */
    private void showServiceCountryChoices() {
        ProvisionView view = getView();
        if (view == null) {
            return;
        }

        view.showDevice(PageType.ServiceCountry);
        view.showDevice(PageType.SelectedServiceCountry);

        if (!isChina()) {
            view.showDevice(PageType.Terms);
        }

        OnboardingUtils.loadMarketingReceiving((agreed, time) -> {
            // Do nothing.
        });
    }

    /**
     * Minor status 1 always blocks; status 2 blocks only while some terms are still unagreed; any
     * other status passes. It reports the error before returning false, so callers only need to
     * return.
     */
    private boolean validateAccountState() {
        int status = SaHelper.getMinorStatus();
        switch (status) {
            case 1:
                notifyError(104);
                return false;

            case 2:
                if (TermsUtils.hasUnagreedTerms()) {
                    notifyError(105);
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * The view may be detached by the time an async result arrives; the error or completion is
     * then dropped.
     */
    private void notifyError(int errorType) {
        Optional.ofNullable(getView()).ifPresent(view -> view.onError(errorType));
    }

    private void notifyComplete() {
        Optional.ofNullable(getView()).ifPresent(ProvisionView::onComplete);
    }

    /**
     * Example: a list [ko-KR, en-US, fr-FR] with default fr-FR becomes [fr-FR, ko-KR, en-US]. With
     * default de-DE nothing matches, so en-US moves to the front; if en-US is missing too, the
     * first element stays first. The match on the default is case-sensitive, while the en-US
     * fallback match is not.
     */
    @Override
    public List<BixbyLanguage> getLanguages(String defaultLanguage) {
        if (repository == null) {
            return null;
        }

        if (languages != null) {
            return languages;
        }

        languages = repository.getBixbyLanguages();

        if (languages == null || languages.isEmpty()) {
            LogModule.OnBoarding.info("GreetingPresenter", "Languages is empty");
            return null;
        }

        LogModule.OnBoarding.info("GreetingPresenter", "Default language : " + defaultLanguage);
        BixbyLanguage language = languages.stream()
                .filter(l -> l.getLanguageCode().equals(defaultLanguage))
                .findFirst()
                .orElse(null);

        if (language == null) {
            language = languages.stream()
                    .filter(l -> l.getLanguageCode().equalsIgnoreCase(Locale.US.toLanguageTag()))
                    .findFirst()
                    .orElse(languages.get(0))
            ;
        }

        // Removing and then inserting at index 0 moves the chosen entry to the front without
        // duplicating it, and this changes the cached list object itself.
        languages.remove(language);
        languages.add(0, language);
        return languages;
    }

    /**
     * This is only the status-1 half of validateAccountState; the status-2 terms check is not
     * applied before the first request.
     */
    private boolean checkAccountNotBlocked() {
        if (SaHelper.getMinorStatus() == 1) {
            notifyError(104);
            return false;
        }

        return true;
    }

    /**
     * True only for users who finished onboarding and are not GDPR-restricted; without a
     * repository it is false.
     */
    private boolean isTermsAgreementNeeded() {
        return repository != null && repository.isOnBoardingDone() && !ProvisionDataManager.isGdprRestrictedUser();
    }

    /**
     * With no saved consent the plain agreement request is used; after saveConsent, the agreed
     * terms derived from legalRep are sent along with the language.
     */
    @Override
    protected Completable fetchTerms(String lang) {
        return legalRep == null
                ? repository.requestAgreeTnc(lang)
                : repository.requestAgreeTncList(lang, TermsUtils.getAgreedTncs(legalRep));
    }

    @Override
    public void saveConsent(String type, String code, String version) {
        legalRep = new AgreedTnc.LegalRep(type, code, version);
    }

    /**
     * Only shows progress on the view and sends no request itself.
     */
    @Override
    public void fetchTerms() {
        LogModule.OnBoarding.info("GreetingPresenter", "Configuration succeeded");
        Optional.ofNullable(getView()).ifPresent(ProvisionView::showProgress);
    }

    /**
     * There are three outcomes. Outside the default language the device list is fetched and the
     * step completes whatever its result; in China the step completes at once; otherwise
     * provisioning runs without the terms page, and completion is posted to the main thread.
     */
    @Override
    public void openTermsPage(Context context, String url) {
        if (!isDefaultLanguage()) {
            DataRegistry.getSecondaryStore().getDeviceList(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDeviceListSuccess, this::onDeviceListFailure);
            return;
        } else if (isChina()) {
            notifyComplete();
            return;
        }

        startProvisionWithoutTerms(context, url, this::notifyCompleteOnMainThread, this::handleGreetingError);
    }

    /**
     * Returns null outside the default language, for country code CN, or when no latest term list
     * exists. Otherwise it reuses the list built on the first call, even if the source list
     * changes later.
     */
    @Override
    public List<Term> getTerms() {
        if (!isDefaultLanguage()) {
            return null;
        }

        if ("CN".equals(ProvisionDataManager.getCountryCode())) {
            return null;
        }

        if (ProvisionDataManager.getLatestTncList() != null
                && !ProvisionDataManager.getLatestTncList().isEmpty()) {
            if (terms != null) {
                return terms;
            }

            terms = new ArrayList<>();
            ProvisionDataManager.getLatestTncList().forEach(this::addTerm);
            return terms;
        }

        return null;
    }

    /**
     * The incoming type is not forwarded; the view receives 0 for every failure here.
     */
    @Override
    public void onError(int errorType) {
        notifyError(0);
    }

    /**
     * The account must not be blocked before the first request. Success of that request starts
     * loadPreConfigurations, and failure disposes everything and reports the resolved error.
     */
    @Override
    public void onResult() {
        if (!checkAccountNotBlocked()) {
            return;
        }

        Disposable disposable = repository.requestGoToAndromeda()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPreConfigSuccess, this::onPreConfigFailure);

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Requests a token with this presenter as the TokenListener, so the answer returns through
     * this object's listener callbacks.
     */
    @Override
    public void acceptTerms(Context context) {
        SaHelper.requestToken(this);
    }
}
