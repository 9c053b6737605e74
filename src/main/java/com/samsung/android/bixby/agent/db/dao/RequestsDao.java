/*
 * Declares storage operations for request rows keyed by request id, offering observable LiveData
 * loads alongside a blocking single-row lookup.
 */
package com.samsung.android.bixby.agent.db.dao;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.db.entity.RequestEntity;

import java.util.List;

public interface RequestsDao {
    void insert(RequestEntity requestEntity);

    void deleteRequest(long requestId);

    LiveData<List<RequestEntity>> loadAllRequests();

    LiveData<RequestEntity> loadRequest(long requestId);

    RequestEntity loadRequestSync(long requestId);
}
