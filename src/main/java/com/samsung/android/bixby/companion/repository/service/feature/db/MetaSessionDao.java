/*
 * DAO for a Feature table holding only an id and a read flag. MetaSessionDaoImpl implements the
 * abstract queries; updateWithNewList combines them to replace stored rows while keeping each
 * feature's read flag.
 */
package com.samsung.android.bixby.companion.repository.service.feature.db;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;
import com.samsung.android.bixby.bridge.LogBridge;

import java.util.ArrayList;
import java.util.List;

public abstract class MetaSessionDao {
    public abstract void insertAll(List<Feature> featureList);

    public abstract boolean isFeatureRead(String featureId);

    public abstract void setFeatureRead(String featureId, boolean isRead);

    public abstract void deleteByIds(List<String> ids);

    private void updateReadState(Feature feature) {
        feature.setIsRead(isFeatureRead(feature.getId()));
    }

    /**
     * Null input is ignored. Read flags are loaded into the incoming items before their rows are
     * deleted, so reinserted rows keep the stored state; an id with no row gets false. Rows whose
     * ids are absent from the new list stay in place.
     */
    public void updateWithNewList(List<Feature> featureList) {
        LogBridge.debug("FeatureDao", "updateWithNewList()");

        if (featureList == null) {
            return;
        }

        for (Feature feature : featureList) {
            updateReadState(feature);
        }

        List<String> deleteFeatureId = new ArrayList<>();

        for (Feature feature : featureList) {
            deleteFeatureId.add(feature.getId());
        }

        // A full database is only logged; the caller sees no error.
        try {
            deleteByIds(deleteFeatureId);
            insertAll(featureList);
        } catch (SQLiteFullException e) {
            LogBridge.error("FeatureDao", e.getMessage());
        }
    }
}
