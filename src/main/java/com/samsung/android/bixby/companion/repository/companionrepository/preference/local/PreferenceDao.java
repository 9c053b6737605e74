/*
 * Abstract data access for stored preferences. The abstract methods insert, load, delete and
 * update rows. updateWithNewPreferenceList combines a synchronous full load, a bulk delete and a
 * bulk insert to replace the stored set with a new list.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference.local;

import io.reactivex.rxjava3.core.Observable;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.utils.NetUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.Preference;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceDao {
    private static final String TAG = "PreferenceDao";

    public abstract void insertPreference(Preference preference);

    public abstract void insertPreferences(List<Preference> list);

    public abstract Observable<List<Preference>> loadPreferencesAll();

    public abstract List<Preference> loadPreferencesAllSync();

    public abstract Observable<List<Preference>> getPreferenceByCapsuleId(String capsuleId);

    public abstract Observable<Preference> getPreferenceByPrefId(String prefId);

    public abstract void deletePreference(ProposalPreference proposalPreference);

    public abstract void deletePreferenceAll();

    public abstract void deletePreferenceById(String preferencesId);

    public abstract int deletePreferences(List<Preference> list);

    public abstract List<Preference> getPreferenceByCapsuleIdSync(String capsuleId);

    public abstract void updatePreference(String id, String state);

    public void updateWithNewPreferenceList(List<Preference> newPrefsArrays) {
        LogBridge.debug(TAG, "updateWithNewPreferenceList()");
        try {
            // A synchronous load, so the whole replace runs on the calling thread.
            List<Preference> localPrefsResults = loadPreferencesAllSync();
            // The copy keeps the caller's list untouched if makeUpdateList changes newPrefs.
            List<Preference> newPrefs = new ArrayList<>(newPrefsArrays);
            // Whatever this call leaves in localPrefsResults is deleted next, and whatever it
            // leaves in newPrefs is inserted after that.
            NetUtils.makeUpdateList(newPrefs, localPrefsResults);
            deletePreferences(localPrefsResults);
            insertPreferences(newPrefs);
        } catch (SQLiteFullException e) {
            LogBridge.error(TAG, e.getMessage());
        }
    }
}
