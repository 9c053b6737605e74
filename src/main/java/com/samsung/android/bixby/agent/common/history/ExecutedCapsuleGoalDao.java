/*
 * Data access for executed_capsule_goal rows. The queries are declared abstract for Room to
 * implement, and insertAndPrune combines them into the single write path used when a history entry
 * is submitted.
 */
package com.samsung.android.bixby.agent.common.history;

import android.database.sqlite.SQLiteFullException;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ExecutedCapsuleGoalDao implements BaseDao<ExecutedCapsuleGoal> {

    /**
     * Treats requestId as a millisecond timestamp: with requestId 1,000,000,000,000 the cutoff is
     * 997,408,000,000, i.e. 2,592,000,000 ms (30 days) earlier. Rows from findAll are deleted
     * first, then rows older than the cutoff, then the new row is inserted. A SQLiteFullException
     * at any step is logged and the remaining steps are skipped.
     */
    public void insertAndPrune(ExecutedCapsuleGoal capsuleGoal) {
        long millis = TimeUnit.DAYS.toMillis(30);
        try {
            deleteAll(findAll());
            deleteAll(findOlderThan(capsuleGoal.requestId - millis));
            insertAndReturnIds(Collections.singletonList(capsuleGoal));
        } catch (SQLiteFullException error) {
            LogModule.Common.error("ExecutedCapsuleGoalDao", error.getMessage());
        }
    }

    abstract List<ExecutedCapsuleGoal> findOlderThan(long timestamp);

    abstract List<ExecutedCapsuleGoal> findAll();

    public abstract io.reactivex.Flowable<List<ExecutedCapsuleGoal>> observeByRequestId(Long requestId);

    public abstract List<ExecutedCapsuleGoal> getAll();

    public abstract List<ExecutedCapsuleGoal> findByGoalAndTime(String goalString, long startTime);

    public abstract ExecutedCapsuleGoal getLatest();
}
