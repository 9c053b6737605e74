/*
 * Declares storage operations for event rows grouped by request id: bulk insert, delete by
 * request, and an ordered blocking load.
 */
package com.samsung.android.bixby.agent.db.dao;

import com.samsung.android.bixby.agent.db.entity.EventEntity;

import java.util.List;

public interface EventsDao {

    void insertAll(List<EventEntity> events);

    void deleteEvents(long requestId);

    List<EventEntity> loadEventsSync(long requestId);
}
