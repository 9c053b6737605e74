/*
 * Declares the Room DAO whose single query empties the Preference table.
 */
package com.samsung.android.bixby.agent.data.companionrepository.preference.local;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public abstract class PreferenceDao {

    @Query("DELETE FROM Preference")
    public abstract void deletePreferenceAll();
}
