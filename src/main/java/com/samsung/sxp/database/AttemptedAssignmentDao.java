/*
 * Declares the reads and writes on stored assignments, with lookups filtered by experiment id or
 * by app id.
 */
package com.samsung.sxp.database;

import java.util.List;

public interface AttemptedAssignmentDao {
    List<AttemptedAssignment> getAll();

    AttemptedAssignment findByExperimentId(String expUuid);

    List<AttemptedAssignment> findByAppUuid(String appUuid);

    void insertAll(List<AttemptedAssignment> users);

    void insert(AttemptedAssignment attemptedAssignment);
}
