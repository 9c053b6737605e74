/*
 * Calls startTracking for request 1001 before the tracker is initialized. It then initializes the
 * tracker, subscribes to its log data and sends, expecting the first batch emitted to mention
 * 1001.
 */
package com.samsung.android.bixby.agent.tracker;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.samsung.android.bixby.agent.common.ContextHolder;

import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbyTrackerTest {

    @Test
    public void aRequestTrackedBeforeTheTrackerStartsIsSentOnceItHas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyTracker.destroy();

        BixbyTracker.startTracking("1001");
        BixbyTracker.init(app, () -> "1000", packageName -> packageName);
        TestObserver<ArrayList<ArrayList<String>>> sent = BixbyTracker.getLogData().test();
        BixbyTracker.sendTrackingLogs();

        // Waits up to 10 seconds, checking every 10 ms, for the first batch; if none comes,
        // values().get(0) fails the test.
        sent.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10));
        assertTrue(sent.values().get(0).toString(), sent.values().get(0).toString().contains("1001"));
    }
}
