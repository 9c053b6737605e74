/*
 * Declares the preference data operations: reading preferences and proposal preferences as RxJava
 * Observables or as LiveData wrapped in Resource, each keyed by locale and a refresh flag; cache
 * control through refresh and clearCache; and update and delete calls that report only completion
 * through a Completable.
 */
package com.samsung.android.bixby.companion.repository.preference;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.companion.repository.common.vo.Resource;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface PreferenceRepository {

    Observable<List<Preference>> getPreferences(boolean refresh, String locale);
    Observable<List<ProposalPreference>> getProposalPreferences(boolean refresh, String locale);

    LiveData<Resource<List<Preference>>> getPreferenceLiveData(boolean refresh, String locale);

    void refresh();
    void clearCache();

    Completable updatePreference(String id, String value, String locale);
    Completable deletePreference(String id, String value, String locale);
}
