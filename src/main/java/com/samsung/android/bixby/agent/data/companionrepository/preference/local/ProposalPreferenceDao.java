/*
 * Declares the Room DAO whose single query empties the ProposalPreference table.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference.local;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public abstract class ProposalPreferenceDao {

    @Query("DELETE FROM ProposalPreference")
    public abstract void deleteProposalAll();

}
