/*
 * Declares storage operations for response events tied to a request id: batch insert, time-ordered
 * lookup and delete.
 */
package com.samsung.android.bixby.agent.db.dao;

import com.samsung.android.bixby.agent.db.entity.EventEntity;

import java.util.List;

public interface EventDao {

    void insertEvents(List<EventEntity> entities);

    List<EventEntity> getEventsByRequestId(long requestId);

    void deleteEventsByRequestId(long requestId);
}
