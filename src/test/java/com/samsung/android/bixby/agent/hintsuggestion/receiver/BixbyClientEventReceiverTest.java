/*
 * Runs the client event receiver against the shared suggestion history database on a simulated
 * Korean home hub. The debug-menu broadcasts are checked to clear the history and to schedule the
 * context event batch job. A conversation timeout after eight days of the same command at the same
 * time is checked to store a daily routine suggestion and open a request carrying its time.
 * Accepting through the deep link is checked to mark it confirmed. All database reads and writes
 * go through one worker thread in transactions, and results the receiver writes in the background
 * are polled with waitFor.
 */
package com.samsung.android.bixby.agent.hintsuggestion.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.history.ExecutedCapsuleGoal;
import com.samsung.android.bixby.agent.common.history.SuggestedAutomation;
import com.samsung.android.bixby.agent.common.history.SuggestionHistory;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;
import com.samsung.android.bixby.agent.externalactor.DeeplinkActivity;
import com.samsung.android.bixby.agent.hintsuggestion.service.BatchJobScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The suggestion history is one database per process, so this test runs in a class loader of its own
 * (its package instrumented): the rows it writes are left to no other test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.agent.hintsuggestion.receiver")
public class BixbyClientEventReceiverTest {

    /**
     * The stored intent text of the repeated command; history rows are written with it and looked
     * up by it through getByIntent.
     */
    private static final String TURN_ON = "intent { goal { viv.smartThingsVIHApp.DeviceTurnOnCapabilityResult } "
            + "value { bixby.iotHelper.DeviceName (living room light) } }";

    /**
     * A single thread runs every database call of the test in order, away from the main looper
     * that the test idles.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;
    private SuggestionHistory history;

    @Before
    public void aKoreanHomeHub() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // One connection to the history database, which outlives each test's host: a second reader that the
        // host opens after its reset would find no tables.
        shadowOf(app.getSystemService(ActivityManager.class)).setIsLowRamDevice(true);
        history = SuggestionHistory.getInstance();
        // Each test starts from an empty history; the database outlives the test that wrote it.
        worker.submit(history::clearAllTables).get();
        // Routine suggestions are made on a home hub whose assistant speaks Korean; the receiver
        // takes the language from the settings' change broadcast.
        FeatureFlag.IS_HOME_HUB_SUPPORTED.setEnabled(true);
        SettingsDataManager.setLanguage("ko-KR");
        // Lets the language change broadcast reach the receiver before any test sends its own
        // broadcast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void notAHomeHub() {
        // Restores the flag so later tests do not run as a home hub, and stops the worker thread.
        FeatureFlag.IS_HOME_HUB_SUPPORTED.setEnabled(false);
        worker.shutdown();
    }

    @Test
    public void theDebugMenusClearEmptiesTheSuggestionHistory() throws Exception {
        long now = System.currentTimeMillis();
        // One row in each table, so the clear has something to remove from both.
        onWorker(() -> history.getExecutedCapsuleGoalDao().insertAndReturnIds(Collections.singletonList(goal(now))));
        onWorker(() -> history.getSuggestedHintDao().insert(new SuggestedAutomation(now, "viv.smartThingsVIHApp",
                "viv.smartThingsVIHApp.DeviceTurnOnCapabilityResult", TURN_ON, "DAILY", "NO")));

        // setPackage keeps the broadcast within the app's own receivers.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.agent.debugsettings.CLEAR_SUGGESTION_HISTORY").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // Polls until the suggestion table is empty. If time runs out, waitFor returns the last
        // non-empty answer and the assertion fails.
        assertTrue(waitFor(() -> history.getSuggestedHintDao().getByIntent(TURN_ON), List::isEmpty).isEmpty());
        // Read once, after the suggestion table has been seen empty.
        assertTrue(onWorker(() -> history.getExecutedCapsuleGoalDao().getAll()).isEmpty());
    }

    @Test
    public void theDebugMenusBatchTriggerSchedulesTheContextEventMappingAtOnce() {
        // Personalization allowed, and a diagnostics agent new enough to give context events.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // Grants the permission stored under this key for the provisioned service id "service-1".
        PrefPermissionUtils.updateSystemPermission(0x0067, "service-1", "ALLOWED");
        PackageInfo agent = new PackageInfo();
        agent.packageName = "com.sec.android.diagmonagent";
        agent.setLongVersionCode(710000000L);
        shadowOf(app.getPackageManager()).installPackage(agent);

        app.sendBroadcast(new Intent("com.samsung.android.bixby.agent.debugsettings.TRIGGER_CONTEXT_EVENT_BATCH_JOB").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // The immediate mapping job must be pending with a minimum latency of 1000 ms; if it was
        // never scheduled, getPendingJob returns null and the test fails.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(BatchJobScheduler.CONTEXT_EVENT_MAPPING_IMMEDIATE_ID);
        assertEquals(1000L, job.getMinLatencyMillis());
    }

    @Test
    public void aTimeoutAfterTheSameCommandAtThisTimeAllWeekSuggestsADailyRoutine() throws Exception {
        long now = System.currentTimeMillis();
        List<ExecutedCapsuleGoal> week = new ArrayList<>();
        // Runs from 7 down to 0, giving eight goals at the same clock time: one a day for the past
        // seven days, plus one now.
        for (int daysAgo = 7; daysAgo >= 0; daysAgo--) {
            week.add(goal(now - TimeUnit.DAYS.toMillis(daysAgo)));
        }
        onWorker(() -> history.getExecutedCapsuleGoalDao().insertAndReturnIds(week));

        // As the capsule window sends it when a conversation times out.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.action.ACTION_CONVERSATION_TIMEOUT")
                .putExtra("conversation_timeout_reason", "timeout").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // Waits for the receiver's background work to store the suggestion. It is stored as DAILY
        // and not yet confirmed ("NO").
        List<SuggestedAutomation> suggested = waitFor(() -> history.getSuggestedHintDao().getByIntent(TURN_ON), list -> !list.isEmpty());
        assertEquals("DAILY", suggested.get(0).repeatType);
        assertEquals("NO", suggested.get(0).confirmType);
        // The suggestion is sent as a started activity whose data URI holds the request in its
        // "intent" query parameter.
        Intent request = shadowOf(app).getNextStartedActivity();
        String asked = Uri.parse(request.getDataString()).getQueryParameter("intent");
        // The request id in the text is the row's suggestedTime, so the later answer can be
        // matched to the row.
        assertTrue(asked, asked.contains("viv.smartThingsVIHApp.RoutineSuggestionResult")
                && asked.contains("RequestId (" + suggested.get(0).suggestedTime + ")") && asked.contains("repeat=everyday"));
    }

    @Test
    public void theSuggestedDailyRoutineRunsAtTheClockTimeOfTheCommand() throws Exception {
        long now = System.currentTimeMillis();
        List<ExecutedCapsuleGoal> week = new ArrayList<>();
        for (int daysAgo = 7; daysAgo >= 0; daysAgo--) {
            week.add(goal(now - TimeUnit.DAYS.toMillis(daysAgo)));
        }
        onWorker(() -> history.getExecutedCapsuleGoalDao().insertAndReturnIds(week));

        app.sendBroadcast(new Intent("com.samsung.android.bixby.action.ACTION_CONVERSATION_TIMEOUT")
                .putExtra("conversation_timeout_reason", "timeout").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> history.getSuggestedHintDao().getByIntent(TURN_ON), list -> !list.isEmpty());
        String asked = Uri.parse(shadowOf(app).getNextStartedActivity().getDataString()).getQueryParameter("intent");
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(now);
        // Built from the local clock with no zero padding: a command at 07:05 gives
        // "&hour=7&min=5&".
        String time = "&hour=" + at.get(Calendar.HOUR_OF_DAY) + "&min=" + at.get(Calendar.MINUTE) + "&";
        assertTrue(asked, asked.contains(time));
    }

    @Test
    public void acceptingTheSuggestionThroughItsLinkCreatesTheAutomation() throws Exception {
        // Marks the device provisioned, with "service-1" in the cache and in the provision
        // preferences, so the deep link is handled and not redirected to provisioning.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // The same value is the row's key and the link's requestId parameter, so the answer finds
        // this row.
        long requestId = System.currentTimeMillis();
        onWorker(() -> history.getSuggestedHintDao().insert(new SuggestedAutomation(requestId, "viv.smartThingsVIHApp",
                "viv.smartThingsVIHApp.DeviceTurnOnCapabilityResult", TURN_ON, "DAILY", "NO")));

        // The routine suggestion's answer comes back through the app's deep link.
        Robolectric.buildActivity(DeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "bixbyvoice://com.samsung.android.bixby.agent/CreateHintAutomation?requestId=" + requestId + "&response=YES")))
                .create().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Polls until the row's confirmType changes from "NO" to "YES".
        assertEquals("YES", waitFor(() -> history.getSuggestedHintDao().getByIntent(TURN_ON),
                list -> "YES".equals(list.get(0).confirmType)).get(0).confirmType);
    }

    /**
     * Every goal shares the capsule, goal and intent; only requestId differs, and it carries the
     * time of the command.
     */
    private static ExecutedCapsuleGoal goal(long requestId) {
        ExecutedCapsuleGoal goal = new ExecutedCapsuleGoal();
        goal.requestId = requestId;
        goal.capsuleId = "viv.smartThingsVIHApp";
        goal.utterance = "turn on the living room light";
        goal.goal = "viv.smartThingsVIHApp.DeviceTurnOnCapabilityResult";
        goal.intent = TURN_ON;
        return goal;
    }

    /** In a transaction, so that it waits for the app's own writes (a clear ends with a VACUUM) instead of racing them. */
    private <T> T onWorker(Callable<T> query) throws Exception {
        // Blocks the caller until the worker finishes and rethrows any failure from the query.
        return worker.submit(() -> history.runInTransaction(query)).get();
    }

    /** Reads until the answer passes (the receiver works on a background coroutine), for at most 20 s. */
    private <T> T waitFor(Callable<T> query, Predicate<T> done) throws Exception {
        T answer = onWorker(query);
        // The deadline is 20 000 000 000 ns, which is 20 s, with a 50 ms pause between reads. The
        // last answer is returned whether or not it passed, so the caller's assertion reports the
        // failure.
        for (long end = System.nanoTime() + 20_000_000_000L; !done.test(answer) && System.nanoTime() < end; ) {
            Thread.sleep(50);
            answer = onWorker(query);
        }
        return answer;
    }
}
