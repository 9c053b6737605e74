package com.samsung.android.bixby.companion.repository.preference;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.companion.repository.common.vo.Resource;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import f.d.b_2;
import f.d.q;

import java.util.List;

public interface PreferenceRepository {

    q<List<Preference>> getPreferences(boolean refresh, String locale);
    q<List<ProposalPreference>> getProposalPreferences(boolean refresh, String locale);

    LiveData<Resource<List<Preference>>> getPreferenceLiveData(boolean refresh, String locale);

    /**
     * Neither refresh nor clearCache takes a locale argument.
     */
    void refresh();
    void clearCache();

    /**
     * Update and delete both take id, value and locale, so delete needs the value as well as the
     * id.
     */
    b_2 updatePreference(String id, String value, String locale);
    b_2 deletePreference(String id, String value, String locale);
}
