/*
 * Declares the operations on stored ProposalPreference rows, leaving most of them abstract, plus
 * one concrete method that replaces stored proposals with a new list. That method reads the
 * current rows through an abstract loader and passes both lists to NetUtils.makeUpdateList. It
 * then deletes the current rows before inserting the new list.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.preference.local;

import io.reactivex.rxjava3.core.Observable;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.utils.NetUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.ProposalPreference;

import java.util.List;

public abstract class ProposalPreferenceDao {
    private static final String TAG = "ProposalPreferenceDao";

    public abstract void deleteProposalAll();

    public abstract void deleteProposalPreferences(List<ProposalPreference> list);

    public abstract Observable<List<ProposalPreference>> getProposalByCapsuleId(String capsuleId);

    public abstract void insertProposalPreferences(List<ProposalPreference> list);

    public abstract List<ProposalPreference> loadProposalPreferencesAllSync();

    public abstract List<ProposalPreference> loadProposalPreferencesByCapsuleIdSync(String capsuleId);

    public abstract Observable<List<ProposalPreference>> loadProposalsAll();

    public abstract void updateProposalPreference(String id, String state);

    public void updateWithNewProposalPreferenceList(List<ProposalPreference> list, String capsuleId) {
        LogBridge.info(TAG, "updateWithNewProposalPreferenceList()");
        List<ProposalPreference> currentList;
        // A null capsuleId widens the replacement to every stored proposal rather than one
        // capsule's.
        if (capsuleId == null) {
            currentList = loadProposalPreferencesAllSync();
        } else {
            currentList = loadProposalPreferencesByCapsuleIdSync(capsuleId);
        }
        NetUtils.makeUpdateList(list, currentList);
        try {
            // The delete runs before the insert, on the list returned by the loader after
            // makeUpdateList has been given it.
            deleteProposalPreferences(currentList);
            insertProposalPreferences(list);
        } catch (SQLiteFullException e) {
            LogBridge.error(TAG, e.toString());
        }
    }
}
