/*
 * Presenter contract for the terms and consent step of provisioning, working with terms, consent
 * values and per-country languages. It is bound to this package's ProvisionView, not the presenter
 * package's interface of the same simple name.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;

import java.util.List;

public interface ProvisionPresenter extends BasePresenter<ProvisionView> {
    void fetchTerms();

    void acceptTerms(Context context);

    void saveConsent(String checkBoxValues, String privacyVersion, String htmlDownloadType);

    void openTermsPage(Context context, String type);

    List<Term> getTerms();

    List<BixbyLanguage> getLanguages(String country);
}
