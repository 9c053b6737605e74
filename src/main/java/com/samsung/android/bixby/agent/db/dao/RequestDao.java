/*
 * Declares request storage: insert, blocking lookup by id, observable lookups of one or all
 * requests, and delete by id.
 */
package com.samsung.android.bixby.agent.db.dao;

import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.db.entity.RequestEntity;

import java.util.List;

public interface RequestDao {

    void insert(RequestEntity entity);

    LiveData<List<RequestEntity>> getAllRequests();

    LiveData<RequestEntity> getRequestLiveData(long requestId);

    RequestEntity getRequestById(long requestId);

    void deleteByRequestId(long requestId);
}
