/*
 * Declares the terms-page presenter contract bound to a TermsView: agreement queries, opening
 * links, showing a term list and handling the agree action.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.Context;

import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;

import java.util.List;

public interface TermsPresenter extends BasePresenter<TermsView> {

    boolean isAgreed();

    void openLink(Context context, String url);

    boolean hasAcceptedTerms();

    void showTerms(Context context, List<Term> terms);

    void onAgreeClicked();
}
