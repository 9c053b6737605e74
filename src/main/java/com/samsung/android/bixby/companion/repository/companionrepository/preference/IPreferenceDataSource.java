/*
 * Declares the preference data source: two completables that write one proposal or preference
 * value, two observables that load lists scoped by a tag, and two synchronous calls that clear all
 * stored entries.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import java.util.List;

public interface IPreferenceDataSource {
    /**
     * Completes with no value when the write finishes, or signals an error.
     */
    Completable updateUserProposalCompletable(String tag, String proposalId, String value);

    Completable updatePreferenceCompletable(String tag, String preferenceId, String value);

    /**
     * An Observable rather than a Single, so an implementation may emit the list more than once.
     */
    Observable<List<Preference>> getUserCapsulePreference(boolean forceUpdate, String tag);

    Observable<List<ProposalPreference>> getPreferenceProposalList(boolean forceUpdate, String tag);

    void deletePreferenceAll();

    void deleteProposalAll();
}
