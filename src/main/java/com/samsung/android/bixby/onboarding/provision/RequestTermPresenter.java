/*
 * The presenter holds its view through a weak reference, so it does not keep the screen alive. It
 * tracks requests tied to the screen in one CompositeDisposable that release clears. Term lists
 * are rebuilt from ProvisionDataManager on every call rather than cached. Registration starts only
 * after the token listener reports a result, and setLegalRep must come before that point for the
 * representative to be sent.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.common.util.provisiondata.PreliminaryTnc;
import com.samsung.android.bixby.onboarding.model.entity.AgreedTnc;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Presenter of RequestTermActivity: reads the stored terms, retrieves fresh ones, and registers the
 * user's agreement once an account token is obtained. Results go back through RequestTermView.
 */
public class RequestTermPresenter implements RequestTermContract {
    private static final String TAG = "RequestTermPresenter";

    /**
     * Set to null by release, after which getView returns null and results are dropped.
     */
    private WeakReference<RequestTermView> viewRef;
    /**
     * Shared model from ModelProvider, used by both the retrieve request and the registration
     * request.
     */
    private final ProvisioningRepository repository = ModelProvider.getModel();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until setLegalRep runs; while it is null, registration sends only the language.
     */
    private AgreedTnc.LegalRep legalRep;
    /**
     * True from requestRegistration until notifyRegistrationResult; if release disposes the
     * request first, it stays true.
     */
    private boolean registering;

    public RequestTermPresenter(RequestTermView view) {
        viewRef = new WeakReference<>(view);
    }

    private RequestTermView getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public Term getPreliminaryTerm() {
        // A missing preliminary notice gives null. Unlike the latest terms, this term also copies
        // the effective date and the agreed state into selected.
        PreliminaryTnc tnc = ProvisionDataManager.getPreliminaryPrivacyNotice();
        if (tnc == null) {
            return null;
        }
        return Term.create(term -> term.setTnc(tnc.getType())
                .setUrl(tnc.getUrl())
                .setMandatory(!tnc.isOptional())
                .setCode(tnc.getCode())
                .setVersion(tnc.getVersion())
                .setEffectiveDate(tnc.getEffectiveDate())
                .setSelected(tnc.isAgreed()));
    }

    /**
     * Null when no terms are stored. Mandatory terms come first.
     */
    @Override
    public List<Term> getLatestTerms() {
        List<LatestTnc> tncs = ProvisionDataManager.getLatestTncs();
        // Only a null list becomes null; an empty list gives an empty result.
        if (tncs == null) {
            return null;
        }
        // Sorting on isMandatory reversed puts true before false, and the ordered stream sort
        // keeps order within each group: [optional A, mandatory B] gives [B, A].
        return tncs.stream()
                .map(tnc -> Term.create(term -> term.setTnc(tnc.getType())
                        .setUrl(tnc.getUrl())
                        .setMandatory(!tnc.isOptional())
                        .setCode(tnc.getCode())
                        .setVersion(tnc.getVersion())))
                .sorted(Comparator.comparing(Term::isMandatory).reversed())
                .collect(Collectors.toList());
    }

    @Override
    public void retrieveTerms() {
        // Added to disposables so release cancels it; observeOn makes the view callbacks run on
        // the main thread.
        disposables.add(requestRetrieve()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> notifyRetrieveResult(true), e -> {
                    LogModule.OnBoarding.info(TAG, "Retrieve failed, " + e.getMessage());
                    notifyRetrieveResult(false);
                }));
    }

    /**
     * The screen closes right after, so the result is only logged.
     */
    @Override
    public void retrieveAfterConsent() {
        // Not added to disposables, so release does not cancel it, and with no observeOn the log
        // lines run on whichever thread the request completes on.
        requestRetrieve().subscribe(() -> LogModule.OnBoarding.info(TAG, "Retrieve after consent succeeded"),
                e -> LogModule.OnBoarding.info(TAG, "Retrieve after consent failed, " + e.getMessage()));
    }

    private Completable requestRetrieve() {
        // Retrieval is keyed by the agreed country code that ProvisionDataManager holds.
        return repository.requestRetrieve(ProvisionDataManager.getAgreedCountryCode());
    }

    private void notifyRetrieveResult(boolean success) {
        // Skipped silently when the view was released or collected.
        RequestTermView view = getView();
        if (view != null) {
            view.onRetrieveResult(success);
        }
    }

    @Override
    public void requestToken() {
        // Only onResult leads to registration; on error the view gets onTokenFailed and
        // registering is left unchanged.
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                requestRegistration();
            }

            @Override
            public void onError(int errorCode) {
                LogModule.OnBoarding.info(TAG, "Token failed, " + errorCode);
                RequestTermView view = getView();
                if (view != null) {
                    view.onTokenFailed();
                }
            }
        });
    }

    /**
     * Sends the agreement in the Bixby language ("ko-KR" gives "ko"), with the legal
     * representative when one was given.
     */
    private void requestRegistration() {
        registering = true;
        String locale = SettingsDataManager.getStringPreference("bixby_locale");
        // A null, empty or one-character preference falls back to the language of Locale.US, "en".
        String language = !TextUtils.isEmpty(locale) && locale.length() >= 2
                ? locale.substring(0, 2) : Locale.US.getLanguage();
        // Without a legal representative the request is requestAgreeTnc; with one, it is
        // requestAgreeTncList with the terms that TermsUtils builds from it.
        Completable request = legalRep == null
                ? repository.requestAgreeTnc(language)
                : repository.requestAgreeTncList(language, TermsUtils.getAgreedTncs(legalRep));
        disposables.add(request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> notifyRegistrationResult(true), e -> {
                    LogModule.OnBoarding.info(TAG, "Registration failed, " + e.getMessage());
                    notifyRegistrationResult(false);
                }));
    }

    private void notifyRegistrationResult(boolean success) {
        // Cleared before the view check, so isRegistering turns false even when no view remains.
        registering = false;
        RequestTermView view = getView();
        if (view != null) {
            view.onRegistrationResult(success);
        }
    }

    @Override
    public boolean isRegistering() {
        return registering;
    }

    @Override
    public void saveTerms(List<Term> terms) {
        // Saving is left to TermsUtils; the presenter keeps no copy of the list.
        TermsUtils.saveOptionalTerms(terms);
    }

    @Override
    public void setLegalRep(String name, String birthDate, String ci) {
        // Replaces any earlier representative; the next requestRegistration sends it.
        legalRep = new AgreedTnc.LegalRep(name, birthDate, ci);
    }

    /**
     * The terms dialog is already on screen; this only records that a key-triggered launch showed
     * the updated terms.
     */
    @Override
    public void showUpdatedTerms(Activity activity) {
        LogModule.OnBoarding.info(TAG, "showUpdatedTerms, " + activity.getLocalClassName());
    }

    @Override
    public void release(RequestTermView view) {
        // The reference is cleared only when the given view is the one held, but disposables are
        // cleared either way, cancelling pending retrieve and registration callbacks.
        if (getView() == view) {
            viewRef = null;
        }
        disposables.clear();
    }
}
