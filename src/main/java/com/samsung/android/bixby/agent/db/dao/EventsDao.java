package com.samsung.android.bixby.agent.db.dao;

import com.samsung.android.bixby.agent.db.entity.BixbyEventEntity;

import java.util.List;

/**
 * Events are stored per request and looked up or deleted by requestId.
 */
public interface EventsDao {

    void insertAll(List<BixbyEventEntity> events);

    void deleteEvents(long requestId);

    /**
     * Returns that request's events oldest first, or an empty list.
     */
    List<BixbyEventEntity> loadEventsSync(long requestId);
}
