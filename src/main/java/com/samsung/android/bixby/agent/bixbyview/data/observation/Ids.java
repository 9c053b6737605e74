package com.samsung.android.bixby.agent.bixbyview.data.observation;

import org.json.JSONArray;

/**
 * Collects result ids whose layouts are to be fetched
 */
public class Ids {
    public JSONArray mIds;

    public Ids() {
        mIds = new JSONArray();
    }

    /**
     * Ids are appended in call order and duplicates are kept.
     */
    public void addId(String id) {
        mIds.put(id);
    }

    public JSONArray getIds() {
        return mIds;
    }
}
