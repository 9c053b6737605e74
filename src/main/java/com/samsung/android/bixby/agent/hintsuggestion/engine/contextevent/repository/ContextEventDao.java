package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.repository;

import com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data.ContextEventData;

import java.util.List;

public interface ContextEventDao {

    // Retrieve the latest event of the given type
    ContextEventData getLatestByType(String type);

    // Retrieve all events of the given type between two times inclusive, newest first
    List<ContextEventData> getEventsBetween(String type, long start, long end);

    /**
     * Sets graph and timestamp on every row whose type and timestamp equal the given ones, so
     * oldTimestamp must match exactly.
     */
    void updateGraph(String type, long oldTimestamp, String newGraph, long newTimestamp);

    void insertAll(ContextEventData... eventData);

    /**
     * Removes rows of the type with timestamp strictly below `before`; rows at exactly `before`
     * stay.
     */
    void deleteOlderThan(String type, long before);

    void deleteByType(String type);
}
