/*
 * Loads the latest terms from the repository, turns them into Term objects with mandatory ones
 * first, and pushes them to the view. On Next, showTerms starts provisioning with the chosen
 * optional terms; on success onTermsLoaded saves those terms for full terms, then either sends a
 * companion-country update or tells the view to finish. openLink captures fullTerms,
 * initialFullTerms, gdprCountry and locale, which later calls use, so it must run before
 * showTerms. Failures reach the view through onError.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class TermsPresenterImpl extends ProvisionBasePresenter<TermsView> implements TermsPresenter {
    /** A provision string when the terms loaded: the full terms of a provisioned device, not a new user's. */
    private boolean fullTerms;
    /**
     * Set together with fullTerms, only in openLink, and handed to the view as its isLastPage
     * flag.
     */
    private boolean initialFullTerms;
    private boolean gdprCountry;
    private String locale;
    /**
     * Once non-empty, openLink replays this list instead of reading the repository again.
     */
    private List<Term> terms;

    private void handleLoadError(Throwable t) {
        // Pending subscriptions are disposed before the error is shown.
        disposeAll();
        showError(t);
    }

    private void showTerms(@NonNull TermsView view) {
        // Passes initialFullTerms as isLastPage.
        view.showTermsList(terms, gdprCountry, initialFullTerms);
    }

    private void showInitialTerms(@NonNull TermsView view) {
        view.showTermsList(terms, gdprCountry, initialFullTerms);
    }

    private void onCompanionCountryFailed(@NonNull Throwable e) {
        LogModule.OnBoarding.info("TermsPresenter", "Companion country failed, " + e.getMessage());
        showError(e);
    }

    private void onCompanionCountrySucceeded(@NonNull Context context, @NonNull ResponseSimple result) {
        LogModule.OnBoarding.info("TermsPresenter", "Companion country succeeded");
        // Retrieval is started without waiting for it, then the broadcast goes out and the view is
        // told to finish.
        retrieveCompanionCountry();
        sendCompanionCountryChanged(context);

        final TermsView view = getView();
        if (view == null) {
            return;
        }
        showTermsView(view);
    }

    private void sendCompanionCountryChanged(@NonNull Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED");
        // setPackage limits the broadcast to this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void subscribeCompanionCountry(@NonNull Context context) {
        // The result is handled on the main thread; the subscription is tracked only when the
        // disposables container exists.
        Disposable disposable = DataRegistry.getPrimaryStore().putCompanionCountry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCompanionCountrySucceeded(context, result), e -> onCompanionCountryFailed(e));

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    private void retrieveCompanionCountry() {
        // The subscription is not tracked and its outcome is only logged.
        ModelProvider.getModel().requestRetrieveCompanion()
                .subscribe(() -> LogModule.OnBoarding.info("TermsPresenter", "Retrieve companion succeeded"),
                        e -> LogModule.OnBoarding.info("TermsPresenter", "Retrieve companion failed, " + e.getMessage()));
    }

    @NonNull
    private List<Term> toTerms(@NonNull List<LatestTnc> tncs) {
        // Builds one Term per tnc in input order with mandatory as the inverse of optional; the
        // sort is stable, so [optional A, mandatory B, optional C] becomes [B, A, C].
        final List<Term> termsList = new ArrayList<>();
        tncs.forEach(tnc -> termsList.add(Term.create(item -> item
                .setTnc(tnc.getType())
                .setUrl(tnc.getUrl())
                .setMandatory(!tnc.isOptional())
                .setCode(tnc.getCode())
                .setVersion(tnc.getVersion()))));

        // Mandatory terms first
        return termsList.stream()
                .sorted(Comparator.comparing(Term::isMandatory).reversed())
                .collect(Collectors.toList());
    }

    /**
     * A new user goes on to the next page; a provisioned device's terms finish.
     */
    private void showTermsView(@Nullable TermsView view) {
        if (view == null) {
            return;
        }
        // Progress is hidden before the view is told how to go on.
        view.setProgress(false);
        view.setNextEnabled(!fullTerms);
    }

    private void showError(@NonNull Throwable e) {
        final TermsView view = getView();
        if (view == null) {
            return;
        }
        view.setProgress(false);
        // resolveErrorType turns the throwable into the code that TermsFragment.onError branches
        // on.
        view.onError(resolveErrorType(e));
    }

    private void onTermsLoaded(@NonNull List terms, boolean acceptedTerms, @NonNull Context context) {
        // Optional terms are stored and synced only for a device that had a provision string when
        // the terms loaded.
        if (fullTerms) {
            TermsUtils.saveOptionalTerms(terms);
            TermsUtils.syncAgreedOptionalTerms(terms);
        }

        final TermsView view = getView();
        if (view == null) {
            return;
        }
        // acceptedTerms was read before provisioning began, so it reflects the state at the Next
        // click.
        if (initialFullTerms && acceptedTerms) {
            LogModule.OnBoarding.info("TermsPresenter", "Companion country is changed");
            subscribeCompanionCountry(context);
        } else {
            showTermsView(view);
        }
    }

    @Override
    public boolean isAgreed() {
        return fullTerms && ProvisionDataManager.isTncsUpdated();
    }

    @Override
    public void openLink(@NonNull Context context, @NonNull String language) {
        if (terms != null && !terms.isEmpty()) {
            Optional.ofNullable(getView()).ifPresent(this::showTerms);
            return;
        }

        final String locale = SettingsDataManager.getStringPreference("bixby_locale");
        // A non-empty stored locale overrides the language argument.
        this.locale = TextUtils.isEmpty(locale) ? language : locale;
        fullTerms = ProvisionDataManager.hasProvisionString();
        initialFullTerms = fullTerms;
        gdprCountry = ProvisionDataManager.isTncsGdprCountry();

        final List<LatestTnc> tncs = repository.getLatestTncs();
        // Without tncs the updated flag is cleared and the view gets code 0; terms stays null, so
        // the next openLink reads the repository again.
        if (tncs == null) {
            LogModule.OnBoarding.info("TermsPresenter", "Failed to load tnc");
            ProvisionDataManager.setTncsUpdated(false);
            Optional.ofNullable(getView())
                    .ifPresent(view -> view.onError(0));
            return;
        }
        terms = toTerms(tncs);
        Optional.ofNullable(getView())
                .ifPresent(this::showInitialTerms);
    }

    @Override
    public boolean hasAcceptedTerms() {
        // True for full terms when the service country differs from the country code. A null
        // service country throws here.
        return fullTerms && !(ProvisionDataManager.getAgreedCountryCode().equals(ProvisionDataManager.getCountryCode()));
    }

    @Override
    public void showTerms(@NonNull Context context, @NonNull List<Term> optionalTerms) {
        // The view is told to apply its pending update before provisioning starts.
        Optional.ofNullable(getView())
                .ifPresent(TermsView::showContent);

        // Captured now because provisioning can change the stored country values before
        // onTermsLoaded runs.
        final boolean optionalTermsAccepted = hasAcceptedTerms();

        startProvision(
                context,
                locale,
                optionalTerms,
                () -> onTermsLoaded(optionalTerms, optionalTermsAccepted, context),
                t -> handleLoadError(t));
    }

    @Override
    public void onAgreeClicked() {
        // The updated flag is cleared first, then the endpoints and retrieve requests run in
        // sequence with the agreed country code as language; the second starts only after the
        // first completes, and failures are only logged.
        ProvisionDataManager.setTncsUpdated(false);

        final String language = ProvisionDataManager.getAgreedCountryCode();
        io.reactivex.Completable.concatArray(
                repository.requestEndpointsForLocale(true, language),
                repository.requestRetrieve(language))
                .subscribe(() -> LogModule.OnBoarding.info("TermsPresenter", "Endpoints and retrieve API with " + language + " succeeded"),
                        e -> LogModule.OnBoarding.info("TermsPresenter", "Endpoints and retrieve API with " + language + " failed, " + e.getMessage()));
    }
}
