/*
 * Declares context-session storage: varargs insert, a read of sessions between two timestamps, and
 * deletion of sessions up to a cutoff timestamp.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository;

import com.samsung.android.bixby.agent.hintsuggestion.data.ContextSession;

import java.util.List;

public interface ContextSessionDao {

    void deleteOlderThan(long timestamp);

    List<ContextSession> getSessionsBetween(long fromTimestamp, long toTimestamp);

    void insert(ContextSession... contextSession);
}
