/*
 * Tracks foreground app usage from activity lifecycle callbacks through one shared instance.
 * Entering and exiting activities adjust a visible-activity count and per-activity start times
 * keyed by hashCode. Each exit adds a JSON session with its wall-clock start and elapsed-realtime
 * duration. Every 25 sessions, and when the last activity exits, a SAVE_APP_USAGE task is
 * dispatched with the same bundle keys that saveAppStart reads and writes to the database. A
 * configuration change is bridged so that it neither ends the app session nor loses the start
 * time. Upload alarms are cancelled on first start, and uploads are requested after the last exit.
 */
package com.samsung.android.sdk.smp.request;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.push.PushManager;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker {
    private static final String TAG = "i";

    private static SessionTracker instance;
    /**
     * Fixed at construction and false on Android Wear; it gates both per-activity tracking and the
     * app-start record.
     */
    private boolean sessionLogAllowed;
    /**
     * Recomputed from SmpPrefs only when the first activity enters, so a preference change takes
     * effect at the next app start.
     */
    private boolean trackingEnabled;
    private long appStartTime, appStartElapsed;
    private JSONArray sessions = new JSONArray();
    private final SparseArray<Long> startTimes = new SparseArray<>();
    private final SparseArray<Long> elapsedStartTimes = new SparseArray<>();

    private int activityCount = 0;
    /**
     * Set by an exit during a configuration change and consumed by the next entry, which then
     * neither counts the activity nor records start times.
     */
    private boolean changingConfigurations;

    // Hash of an activity stopped for a configuration change.
    // Its start times are used when the recreated activity stops, then it is reset to 0.
    private int pendingActivityHash;

    protected static void cleanup(Context context) {
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler != null) {
            dbHandler.deleteAllStarts();
            dbHandler.deleteAllSessions();
            dbHandler.close();
        }
    }

    public static SessionTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    instance = new SessionTracker(context);
                }
            }
        }
        return instance;
    }

    /**
     * Raises the fail counters of stored starts and sessions, then deletes by a maximum retry of
     * 3.
     */
    protected static void resetSessionDb(Context context) {
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler != null) {
            dbHandler.incrementStartFail();
            dbHandler.deleteStartsByMaxRetry(3);
            dbHandler.incrementSessionFail();
            dbHandler.deleteSessionsByMaxRetry(3);
            dbHandler.close();
        }
    }

    /**
     * Missing keys read as 0, so a bundle holding only sessions, like the 25-session flush, stores
     * no app start. Both time and duration must be positive.
     */
    public static void saveAppStart(Context context, Bundle bundle) {
        final long appStartTime = bundle.getLong("app_start");
        final long appStartDuration = bundle.getLong("app_duration");
        final String sessionsJson = bundle.getString("sessions");

        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler != null) {
            if (appStartTime > 0 && appStartDuration > 0) {
                JSONArray directMids = dbHandler.getDirectMids(appStartTime);
                JSONArray indirectMids = dbHandler.getIndirectMids(appStartTime);

                try {
                    JSONObject start = new JSONObject();
                    start.put("dts", appStartTime);
                    start.put("dur", appStartDuration);

                    if (directMids.length() > 0) {
                        start.put("direct", directMids);
                        SmpLog.debug(TAG, "Direct App Start : " + directMids);
                    }

                    if (indirectMids.length() > 0) {
                        start.put("indirect", indirectMids);
                        SmpLog.debug(TAG, "Indirect App Start : " + indirectMids);
                    }
                    // On a JSONException the start row is skipped, but trimStarts still runs.
                    dbHandler.insertStart(start);
                } catch (JSONException e) {
                    SmpLog.error(TAG, e.toString());
                }
                dbHandler.trimStarts();
            }


            if (!TextUtils.isEmpty(sessionsJson)) {
                int sessionCount = bundle.getInt("session_count", 25);
                dbHandler.insertSession(sessionsJson, sessionCount);
                dbHandler.trimSessions();
            }
            dbHandler.close();
        }
    }

    private SessionTracker(Context context) {
        // On Android-Wear, session tracking is not available
        sessionLogAllowed = !DeviceUtils.isAndroidWear(context);
    }

    /**
     * Acts only while no activity is counted. It cancels the upload alarm, then uploads here only
     * when data saver or power save is on. This is the opposite of the exit path, which requests
     * uploads only when both are off. Push must also be registered and the next upload time
     * reached.
     */
    public void onActivityStart(Activity activity) {
        if (activityCount == 0) {
            Context context = activity.getApplicationContext();
            UploadScheduler.setInitAlarmCanceled(true);
            UploadScheduler.cancelUploadAlarm(context);
            if (!(DeviceUtils.isDataSaverOn(context) || DeviceUtils.isPowerSaveOn(context))) {
                return;
            }
            if (PushManager.isPushRegistered(context)) {
                if (System.currentTimeMillis() >= UploadScheduler.getNextUploadTime(context)) {
                    SmpLog.info(TAG, "upload clients because data/power save mode on");
                    UploadScheduler.uploadClients(context, true);
                }
            }
        }
    }

    public void onActivityEntered(Activity activity) {
        final long initialTime = System.currentTimeMillis();
        final long initialElapsed = SystemClock.elapsedRealtime();

        // The recreated activity returns here without new start times, so its exit falls back to
        // the entry recorded under pendingActivityHash.
        if (changingConfigurations) {
            changingConfigurations = false;
            return;
        }

        // Post-increment makes this true only for the first visible activity: a count of 0 is
        // compared, then becomes 1.
        if (activityCount++ == 0) {
            final Context context = activity.getApplicationContext();
            SmpPrefs prefs = SmpPrefs.getInstance(context);
            appStartTime = initialTime;
            appStartElapsed = initialElapsed;
            sessions = new JSONArray();

            trackingEnabled = sessionLogAllowed && prefs.isTracking();
            prefs.setUploadFailCount(0);
        }

        if (trackingEnabled) {
            startTimes.put(activity.hashCode(), initialTime);
            elapsedStartTimes.put(activity.hashCode(), initialElapsed);
        }
    }

    public void onActivityExited(final Activity activity) {
        final long stopElapsed = SystemClock.elapsedRealtime();
        Context context = activity.getApplicationContext();

        changingConfigurations = activity.isChangingConfigurations();
        if (changingConfigurations) {
            // Only the first hash is kept if more activities stop for a configuration change
            // before it is reset.
            if (pendingActivityHash == 0) {
                pendingActivityHash = activity.hashCode();
            }
            return;
        }

        if (trackingEnabled) {
            try {
                int hashCode = activity.hashCode();

                final Long startTime = startTimes.get(hashCode) != null ? startTimes.get(hashCode) : startTimes.get(pendingActivityHash);
                final Long startElapsed = elapsedStartTimes.get(hashCode) != null ? elapsedStartTimes.get(hashCode) : elapsedStartTimes.get(pendingActivityHash);

                // Duration uses elapsed realtime so wall-clock changes do not distort it, while
                // dts keeps the wall-clock start.
                if (startElapsed != null && startTime != null && startTime > 0) {
                    final JSONObject session = new JSONObject();
                    session.put("dts", startTime);
                    session.put("dur", stopElapsed - startElapsed);
                    session.put("id", activity.getClass().getSimpleName());

                    sessions.put(session);

                    // With the 25th session the buffer is sent with session_count 25 and emptied,
                    // so it stays bounded during a long run.
                    if (sessions.length() >= 25) {
                        Bundle b = new Bundle();
                        b.putString("sessions", sessions.toString());
                        b.putInt("session_count", sessions.length());

                        TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.SAVE_APP_USAGE, b));

                        sessions = new JSONArray();
                    }
                }

                // Only the current hash is removed; an entry under the pending hash stays until
                // the clear after the last exit.
                startTimes.remove(hashCode);
                elapsedStartTimes.remove(hashCode);

            } catch (Exception e) {
                SmpLog.error(TAG, "error while handling session. " + e.toString());
            }

            pendingActivityHash = 0;
        }

        // The count drops even when tracking is off; only the last exit continues to the app-level
        // save.
        --activityCount;
        if (activityCount > 0) {
            return;
        }

        if (PushManager.isPushRegistered(context)) {
            if (sessionLogAllowed) {
                Bundle b = new Bundle();
                b.putLong("app_start", appStartTime);
                // Duration of the whole visit: an entry at elapsed 10,000 and a last exit at
                // 70,000 give 60,000 ms.
                b.putLong("app_duration", stopElapsed - appStartElapsed);

                // Sessions left after the last flush, fewer than 25, are sent along with the
                // app-start record.
                if (trackingEnabled && sessions.length() > 0) {
                    b.putString("sessions", sessions.toString());
                    b.putInt("session_count", sessions.length());
                }

                TaskScheduler.dispatchService(context, new Task(Task.SystemTaskType.SAVE_APP_USAGE, b));
            }

            // upload only when neither power save nor data saver mode is on
            if (!DeviceUtils.isPowerSaveOn(context) && !DeviceUtils.isDataSaverOn(context)) {
                UploadScheduler.requestUpload(context, true);
            }
        }

        // Reset runs even when push is not registered, so the next first entry starts from empty
        // buffers.
        sessions = new JSONArray();
        startTimes.clear();
        elapsedStartTimes.clear();
        appStartTime = 0;
        appStartElapsed = 0;
    }
}
