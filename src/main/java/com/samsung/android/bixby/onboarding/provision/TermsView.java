/*
 * Declares what a terms-page view offers its presenter: error reporting, the term list with agreed
 * and last-page flags, content display, progress and next-button state.
 */
package com.samsung.android.bixby.onboarding.provision;

import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionView;

import java.util.List;

public interface TermsView extends ProvisionView {
    void onError(int errorType);

    void showTermsList(List<Term> terms, boolean agreed, boolean last);

    void showContent();

    void setProgress(boolean shown);

    void setNextEnabled(boolean enabled);
}
