package com.samsung.android.bixby.companion.repository.companionrepository.preference;

import Vp.b_2;
import Vp.p_2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import java.util.List;

/**
 * Data source for user preferences and proposal preferences. Each kind has its own delete method,
 * so clearing both takes two calls.
 */
public interface IPreferenceDataSource {
    b_2 updateUserProposalCompletable(String tag, String proposalId, String value);

    b_2 updatePreferenceCompletable(String tag, String preferenceId, String value);

    p_2<List<Preference>> getUserCapsulePreference(boolean forceUpdate, String tag);

    p_2<List<ProposalPreference>> getPreferenceProposalList(boolean forceUpdate, String tag);

    void deletePreferenceAll();

    void deleteProposalAll();
}
