/*
 * Combines two asynchronous results into one list of PreferenceItem. The capsule name arrives
 * through onCapsuleLoaded, and the preference list arrives from the repository's LiveData that
 * loadCapsuleDetail observes. notifyPreferences publishes only once both have arrived, whichever
 * comes first. updatePreference sends one change to the repository and only logs the outcome.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.market.item.PreferenceItem;
import com.samsung.android.bixby.companion.repository.common.vo.Resource;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.preference.PreferenceRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PreferenceCompanionViewModel extends PreferenceViewModel {

    /**
     * Stays null until the repository answers. Null means "not loaded yet", which
     * notifyPreferences relies on.
     */
    private List<Preference> preferences;
    private MutableLiveData<List<PreferenceItem>> preferencesLiveData = new MutableLiveData<>();
    private String capsuleName;

    public PreferenceCompanionViewModel(
            Application application) {
        super(application);
    }

    private void onPreferencesLoaded(Resource resource) {
        // The base class's loadResource unwraps the resource and passes its list to
        // setPreferenceList.
        loadResource(resource, this::setPreferenceList);
    }

    // Publishes the items once both the capsule name and the preferences are loaded
    private void notifyPreferences() {
        if (capsuleName == null || preferences == null) {
            return;
        }

        // Every call after both values are present posts a new list, so a later update of either
        // one republishes. postValue works off the main thread and may merge quick successive
        // posts into the latest one.
        List<PreferenceItem> preferenceItems = new ArrayList<>();
        for (Preference preference : preferences) {
            preferenceItems.add(new PreferenceItem(preference, capsuleName));
        }

        preferencesLiveData.postValue(preferenceItems);
    }

    private PreferenceRepository getRepository() {
        return ServiceAccessor.getNetworkService();
    }

    private void setPreferenceList(List preferences) {
        // A null result becomes an empty list, so it still counts as loaded and an empty list is
        // published once the capsule name is known.
        this.preferences = Optional.ofNullable(preferences)
                                   .orElseGet(ArrayList::new);
        notifyPreferences();
    }

    @Override
    public void loadCapsuleDetail(LifecycleOwner owner, String capsuleId) {
        super.loadCapsuleDetail(owner, capsuleId);

        LogModule.AssiHome.info("PreferenceCompanionViewModel", "load() : " + capsuleId);

        PreferenceRepository r = getRepository();
        // Observing with the caller's lifecycle owner ties repository updates to that screen's
        // lifecycle.
        r.getPreferenceLiveData(true, capsuleId)
         .observe(owner, this::onPreferencesLoaded);
    }

    @Override
    protected void onCapsuleLoaded(CapsuleDetail capsule) {
        super.onCapsuleLoaded(capsule);
        capsuleName = capsule.getCapsuleName();
        notifyPreferences();
    }

    @Override
    public LiveData<List<PreferenceItem>> getPreferences() {
        return preferencesLiveData;
    }

    @Override
    public void updatePreference(String capsuleId, String key, String value) {
        LogModule.AssiHome.info("PreferenceCompanionViewModel", "updatePreference() : " + capsuleId + ", " + key + ", " + value);
        // Completion and errors are only logged. The caller is not told whether the update
        // succeeded, and there is no retry.
        getRepository().updatePreference(capsuleId, key, value)
                       .subscribe(() -> LogModule.AssiHome.debug("PreferenceCompanionViewModel", "updatePreference completed updatePreferenceCompletable!"),
                          throwable -> LogModule.AssiHome.debug("PreferenceCompanionViewModel", "updatePreferenceCompletable error: " + throwable.getMessage()));

    }

}
