/*
 * Common surface of the two terms layouts, TermsViewImpl and TermsViewBinder, so TermsFragment can
 * drive either binding alike: wire Next, show terms, replay pending updates, read the adapter,
 * refresh and release.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;

import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.widget.TermsAdapter;

import java.util.List;

public interface TermsLayout {
    void setListener(NextClickListener listener);

    void showTerms(Activity activity, List<Term> termList, boolean isGDPRCountry);

    void setLastPage(boolean isLastPage);

    void applyPendingUpdate();

    void release();

    TermsAdapter getTermsAdapter();

    void refreshLayout();
}
