/*
 * Drives the country-selection step of companion provisioning for a CountryListView. saveCountry
 * records whether the picked code differs from the stored agreed code. It then runs two repository
 * requests in sequence, skipping both when nothing changed, and reports success as onPrepare or
 * failure as an error. selectCountry then either registers the companion, starts provisioning
 * without terms and opens the terms page after a delay, or loads marketing settings; each success
 * path ends in view.onComplete. The countryChanged flag set by saveCountry is read later by the
 * fetches and by registerCompanion, so saveCountry must precede selectCountry for a change to take
 * effect.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.provision.setup.CompanionDeviceList;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.ArrayList;
import java.util.List;

public class SelectedServiceCountryPresenter extends ProvisionBasePresenter<CountryListView> implements SelectedServicePresenter {
    private static final String TAG = "SelectedServiceCountryPresenter";

    /**
     * Set only by saveCountry and false until then. While false, both fetches are no-ops and
     * registerCompanion copies the stored agreed values into the repository instead of the
     * reverse.
     */
    private boolean countryChanged;

    /**
     * Used as the failure path of startProvisionWithoutTerms. Unlike onCompanionRegisterFailed, it
     * calls disposeAll before reporting, and the error reaches the view only if one is still
     * attached.
     */
    private void handleError(Throwable e) {
        disposeAll();
        showError(e);
    }

    /**
     * Both arguments from loadMarketingReceiving are ignored; any reported settings simply finish
     * the step.
     */
    private void onSettingsChanged(final boolean isShareOnStatus, final long ts) {
        notifyComplete();
    }

    private void showCountries(Context context, List list) {
        CountryListView view = getView();
        if (view == null) {
            return;
        }
        // A null result from CompanionDeviceList falls back to a one-item list holding only this
        // device, built from its device name, so the view is never handed null.
        if (list == null) {
            list = new ArrayList<>();
            list.add(CompanionDeviceList.createDevice(context, DeviceInfoUtils.getDeviceName()));
        }
        view.showDevices(list);
    }

    /**
     * Deferred in saveCountry, so the repository field and countryChanged are read when the chain
     * subscribes, not when it is built. With no repository the chain fails and the view gets
     * onError; with no change it completes at once.
     */
    private CompletableSource fetchServiceCountry(final String localeTag) {
        final ProvisioningRepository repository = this.repository;
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        return countryChanged ?
                repository.requestEndpointsForLocale(true, localeTag)
                : Completable.complete();
    }

    /**
     * Runs second in the chain and only after the endpoint request completes. An error from the
     * first request means this one is never subscribed.
     */
    private CompletableSource fetchCountryInfo(final String localeTag) {
        final ProvisioningRepository repository = this.repository;
        if (repository == null) {
            return Completable.error(new Throwable("Repository is null"));
        }
        return countryChanged ?
                repository.requestRetrieve(localeTag)
                : Completable.complete();
    }

    private void onRetrieveSucceeded() {
        LogModule.OnBoarding.info(TAG, "Retrieve API succeeded");
        CountryListView view = getView();
        if (view == null) {
            return;
        }
        view.onPrepare();
    }

    /**
     * Reached for an error from either request in saveCountry; onPrepare is then never called for
     * that attempt.
     */
    private void onRetrieveFailed(Throwable e) {
        LogModule.OnBoarding.info(TAG, "Retrieve API failed, " + e.getMessage());
        disposeAll();
        showError(e);
    }

    /**
     * Unlike onRetrieveFailed, nothing is disposed, and the companion-select-country flag stays as
     * it was.
     */
    private void onCompanionRegisterFailed(Throwable e) {
        LogModule.OnBoarding.info(TAG, "Companion registration failed, " + e.getMessage());
        showError(e);
    }

    /**
     * Clearing the companion-select-country flag before completing makes the second half of
     * hasNext true from then on.
     */
    private void onCompanionRegistered(Context context, ResponseSimple response) {
        LogModule.OnBoarding.info(TAG, "Companion registration succeeded");
        ProvisionDataManager.setCompanionSelectCountry(false);
        if (countryChanged) {
            sendCountryChangedBroadcast(context);
        }
        notifyComplete();
    }

    private void sendCountryChangedBroadcast(Context context) {
        Intent countryChangedIntent = new Intent("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED");
        // setPackage limits delivery to receivers in this app's own package.
        countryChangedIntent.setPackage(context.getPackageName());
        context.sendBroadcast(countryChangedIntent);
    }

    /**
     * Uses the shared model from ModelProvider rather than the repository field. On a changed
     * country, the repository's country code and locale become the stored agreed values. Otherwise
     * the stored agreed values are written back into the repository, so both sides match before
     * registration.
     */
    private void registerCompanion(Context context) {
        final ProvisioningRepository repository = ModelProvider.getModel();
        if (countryChanged) {
            ProvisionDataManager.setAgreedCountryCode(repository.getCountryCode());
            ProvisionDataManager.setAgreedMcc(repository.getLocale());
        } else {
            repository.saveCountry(ProvisionDataManager.getAgreedCountryCode());
            repository.saveUserType(ProvisionDataManager.getAgreedMcc());
        }
        LogModule.OnBoarding.info(TAG, "registerCompanion");
        // The returned subscription is not kept and no observeOn is applied, so the callbacks run
        // on whatever thread the store emits on.
        DataRegistry.getPrimaryStore().registerCompanion().subscribe(
                response -> onCompanionRegistered(context, response),
                e -> onCompanionRegisterFailed(e));
    }

    private void showError(Throwable e) {
        CountryListView view = getView();
        if (view == null) {
            return;
        }
        view.onError(resolveErrorType(e));
    }

    private void notifyComplete() {
        CountryListView view = getView();
        if (view == null) {
            return;
        }
        view.onComplete();
    }

    /**
     * Both steps need a live view; if the view is gone by the time the delayed call runs, neither
     * the terms page nor completion happens.
     */
    private void openTerms() {
        CountryListView view = getView();
        if (view == null) {
            return;
        }
        view.onItemSelected(PageType.Terms);
        notifyComplete();
    }

    /**
     * Posted to the main looper so openTerms runs on the UI thread 500 ms later, whatever thread
     * the success callback came from.
     */
    private void openTermsDelayed() {
        new Handler(
                Looper.getMainLooper())
                .postDelayed(this::openTerms, 500);
    }

    // SelectedServicePresenter

    @Override
    public void loadDevices(final Context context) {
        CompanionDeviceList.loadDevices(context, list -> showCountries(context, list));
    }

    @Override
    public boolean hasNext() {
        // False only when headless provisioning is done and the companion-select-country flag is
        // set. For example, headless true with flag true gives false; any other pair gives true.
        return !ProvisionDataManager.isHeadlessProvisioned() || !ProvisionDataManager.isCompanionSelectCountry();
    }

    @Override
    public void selectCountry(final Context context, final String ignored) {
        // An existing provision string goes straight to companion registration and skips the terms
        // checks below.
        if (ProvisionDataManager.hasProvisionString()) {
            registerCompanion(context);
            return;
        }
        // With no latest terms loaded, provisioning starts without terms. The second argument is
        // used only here, and success opens the terms page after the delay.
        if (repository.getLatestTncs() == null) {
            startProvisionWithoutTerms(context, ignored, this::openTermsDelayed, this::handleError);
            return;
        }
        // Reached only when terms exist; completion comes through onSettingsChanged.
        OnboardingUtils.loadMarketingReceiving(this::onSettingsChanged);
    }

    @Override
    public void saveCountry(Context context, String countryCode) {
        if (repository == null) {
            LogModule.OnBoarding.info(TAG, "Repository is null");
            return;
        }

        // Only a non-empty code that differs from the saved one counts as a change.
        countryChanged = !TextUtils.isEmpty(countryCode) && !countryCode.equals(ProvisionDataManager.getAgreedCountryCode());

        // Example: with the stored code "US", saving "KR" sets countryChanged true and both
        // requests run. Saving "US" or an empty code leaves it false, both deferred sources
        // complete at once and onRetrieveSucceeded follows. concatArray runs the sources one after
        // another, and observeOn delivers both callbacks on the main thread, where the view is
        // touched.
        io.reactivex.disposables.Disposable disposable = Completable.concatArray(
                Completable.defer(() -> fetchServiceCountry(countryCode)),
                Completable.defer(() -> fetchCountryInfo(countryCode))
        )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        this::onRetrieveSucceeded,
                        e -> onRetrieveFailed(e)
                );

        // When disposables is null the chain still runs but is not tracked, so disposeAll cannot
        // cancel it.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }
}
