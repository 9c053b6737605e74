/*
 * Records experiment assignments in a local database and keeps per-app attempt limits in shared
 * preferences. One lazily built instance holds the DAO, the app context and a single-thread
 * executor. Reads hit the DAO on the caller's thread, while inserts from saveAssignment and
 * saveAssignments are queued on the executor, so they run one at a time in submission order.
 * Converting an assignment also pushes its bucket label to SxpConnector, and a status that marks
 * an experiment ended clears the stored assignment there. Limits written by saveAppRegistration
 * are read back by isAttemptAllowed under the same key prefixes plus the app id.
 */
package com.samsung.sxp.connectors;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.sxp.database.AttemptedAssignment;
import com.samsung.sxp.database.AttemptedAssignmentDao;
import com.samsung.sxp.database.SxpSdkDatabase;
import com.samsung.sxp.objects.AppRegistration;
import com.samsung.sxp.objects.Assignment;
import com.samsung.sxp.utils.SxpLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

//Database access for attempted assignments and shared preferences for app registration limits
class AssignmentRepository {
    private final String tag = "SxpRepository";

    private AttemptedAssignmentDao database;
    private Context context;

    private static AssignmentRepository sInstance;
    private Executor executor;

    /**
     * The first getInstance call fixes the context, DAO and executor that every later call shares.
     */
    private AssignmentRepository() {
        context = SxpConnector.getAppContext();
        database = SxpSdkDatabase.getInstance(context).attemptedAssignmentDao();
        executor = Executors.newSingleThreadExecutor();
    }

    static synchronized AssignmentRepository getInstance() {
        if (sInstance == null) {
            sInstance = new AssignmentRepository();
        }

        return sInstance;
    }

    /**
     * Only a NEW_ASSIGNMENT status is stored. An inactive-group or terminated status first clears
     * the assignment held by SxpConnector, and a null status is rejected without clearing
     * anything.
     */
    private boolean isRecordable(Assignment assignment) {
        if (assignment.getStatus() != null &&
                (assignment.getStatus().equals("EXPERIMENT_GROUP_INACTIVE") || assignment.getStatus().equals("EXPERIMENT_TERMINATED"))) {
            SxpConnector.clearAssignment(assignment.getExperimentGroupId(), assignment.getExperimentId());
            return false;
        }
        return "NEW_ASSIGNMENT".equals(assignment.getStatus());
    }

    /**
     * A missing max reads as -1 and means no limit. Otherwise the count must be below the max: max
     * 3 with count 2 allows, and count 3 refuses. A missing count also reads as -1, so any stored
     * max of 0 or more allows. Any exception refuses.
     */
    protected boolean isAttemptAllowed(String uuid) {
        try {
            SharedPreferences pref = context.getSharedPreferences("SHARED_PREFERENCES_SXP_APP_REGISTRATION_KEY", Context.MODE_PRIVATE);

            if (pref == null) {
                return true;
            }

            int maxAttempt = pref.getInt("SHARED_PREFERENCES_SXP_APP_REGISTRATION_MAX_ATTEMPTS" + uuid, -1);
            int assignmentCount = pref.getInt("SHARED_PREFERENCES_SXP_APP_REGISTRATION_AS_COUNTS" + uuid, -1);

            return (maxAttempt == -1) || maxAttempt > assignmentCount;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns null when the assignment or a value it dereferences is null, and both callers treat
     * that as a skip. A non-null bucket label is also saved through SxpConnector as a side effect
     * of converting.
     */
    private AttemptedAssignment toAttemptedAssignment(Assignment assignment) {
        try {
            AttemptedAssignment attemptedAssignment = new AttemptedAssignment();

            attemptedAssignment.setExperimentGroupId(assignment.getExperimentGroupId());
            attemptedAssignment.setAppUuid(assignment.getAppId()); //appId and AppUuid is same value
            attemptedAssignment.setExperimentId(assignment.getExperimentId());
            attemptedAssignment.setStatus(assignment.getStatus());

            if (assignment.getBucketLabel() != null) {
                attemptedAssignment.setBucketLabel(assignment.getBucketLabel());
                SxpConnector.saveAssignment(assignment.getExperimentGroupId(), assignment.getExperimentId(), assignment.getBucketLabel());
            }

            return attemptedAssignment;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * This method and the two lookups below run on the caller's thread and return null when the
     * DAO call throws, so callers must handle null.
     */
    protected List<AttemptedAssignment> getAttemptedAssignments() {
        List<AttemptedAssignment> list = null;

        try {
            list = database.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    protected List<AttemptedAssignment> getAttemptedAssignmentsByApp(String uuid) {
        List<AttemptedAssignment> list = null;

        try {
            list = database.findByAppUuid(uuid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    protected AttemptedAssignment getAttemptedAssignment(String breId) {
        AttemptedAssignment attemptedAssignment = null;

        try {
            attemptedAssignment = database.findByExperimentId(breId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attemptedAssignment;
    }

    //Runs database work on a single background thread.
    public synchronized void execute(Runnable runner) {
        try {
            executor.execute(runner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys are the shared prefixes plus the registration id, matching isAttemptAllowed. A -1 max,
     * which AppRegistrationDeserializer stores for a missing field, later reads as unlimited.
     */
    protected void saveAppRegistration(AppRegistration appRegistration) {
        try {
            if (appRegistration == null || appRegistration.getId() == null) {
                SxpLogger.error(tag, (appRegistration == null) ? "appRegistration is null" : "appRegistration.getId() is null");
                return;
            }

            SharedPreferences.Editor pref = context.getSharedPreferences("SHARED_PREFERENCES_SXP_APP_REGISTRATION_KEY", Context.MODE_PRIVATE).edit();

            pref.putInt("SHARED_PREFERENCES_SXP_APP_REGISTRATION_MAX_ATTEMPTS" + appRegistration.getId(), appRegistration.getMaxAttempt());
            pref.putInt("SHARED_PREFERENCES_SXP_APP_REGISTRATION_AS_COUNTS" + appRegistration.getId(), appRegistration.getAssignmentCount());
            // commit blocks until the values are written.
            pref.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saveAssignment, entries are not filtered by isRecordable, so every convertible
     * assignment is stored whatever its status. A null entry converts to null and is skipped.
     */
    protected void saveAssignments(Assignment[] assignments) {
        if (assignments == null || assignments.length == 0) {
            return;
        }

        final List<AttemptedAssignment> list = new ArrayList<>();

        for (Assignment assignment : assignments) {
            AttemptedAssignment attemptedAssignment = toAttemptedAssignment(assignment);

            if (attemptedAssignment == null) {
                continue;
            }

            //save all attempted assignments here.
            list.add(attemptedAssignment);
        }

        // The list is fully built before the task is queued, so the background insert sees every
        // entry.
        execute(new Runnable() {
            @Override
            public void run() {
                database.insertAll(list);
            }
        });
    }

    /**
     * isRecordable runs before conversion, so an ended experiment clears its stored assignment
     * without saving a bucket label.
     */
    protected void saveAssignment(Assignment assignment) {
        if (assignment == null) {
            return;
        }

        if (assignment.getExperimentGroupId() == null) {
            return;
        }

        if (isRecordable(assignment) == false) {
            return;
        }

        final AttemptedAssignment attemptedAssignment = toAttemptedAssignment(assignment);

        if (attemptedAssignment == null) {
            return;
        }

        this.execute(new Runnable() {
            @Override
            public void run() {
                database.insert(attemptedAssignment);
            }
        });
    }
}
