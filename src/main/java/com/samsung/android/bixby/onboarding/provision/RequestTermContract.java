/*
 * Declares the presenter calls of the request-term screen: reading stored terms, retrieving fresh
 * ones, registering agreement after a token, saving choices, recording a legal representative and
 * releasing the view.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;

import com.samsung.android.bixby.onboarding.model.entity.Term;

import java.util.List;

/**
 * Actions the request-term screen asks of its presenter.
 */
public interface RequestTermContract {
    Term getPreliminaryTerm();

    List<Term> getLatestTerms();

    void retrieveTerms();

    void retrieveAfterConsent();

    void requestToken();

    boolean isRegistering();

    void saveTerms(List<Term> terms);

    void setLegalRep(String name, String birthDate, String ci);

    void showUpdatedTerms(Activity activity);

    void release(RequestTermView view);
}
