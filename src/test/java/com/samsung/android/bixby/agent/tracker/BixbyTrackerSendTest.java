/*
 * Stores the full rows of request 5001 through the tracker, then stores only the common row of
 * request 5002 straight through the DAO, and sends. The test passes once a batch holding 5001
 * reaches the log data subscriber. A request with missing rows must therefore not keep the
 * complete ones of the same send from going out.
 */
package com.samsung.android.bixby.agent.tracker;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.ContextHolder;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request whose log rows are incomplete is dropped on its own; the complete ones of the same send still go out. */
@RunWith(RobolectricTestRunner.class)
public class BixbyTrackerSendTest {

    /**
     * Looks only at each request's first row and matches the id together with its quotes, so 5001
     * does not match inside 15001.
     */
    private static boolean sent(TestObserver<ArrayList<ArrayList<String>>> observer, String requestId) {
        for (ArrayList<ArrayList<String>> batch : new ArrayList<>(observer.values())) {
            for (List<String> request : batch) {
                if (JsonParser.parseString(request.get(0)).getAsJsonObject().toString().contains("\"" + requestId + "\"")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anIncompleteRequestDoesNotCostTheCompleteOneBeforeIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyTracker.destroy();
        BixbyTracker.init(app, () -> "5001", packageName -> packageName);
        TestObserver<ArrayList<ArrayList<String>>> observer = BixbyTracker.getLogData().test();
        LogDao dao = BixbyTrackerDb.getInstance(app).logDao();

        BixbyTracker.startTracking("5001");
        // The DAO is queried on a pool thread. The loop waits up to about 10 seconds until
        // startTracking has stored the common row of 5001, so that row is in the database before
        // 5002 is added.
        for (int i = 0; i < 500 && CompletableFuture.supplyAsync(() -> dao.getCommonLogByRequestId("5001")).get() == null; i++) {
            Thread.sleep(20);
        }
        // Only the common row of a later request, as when the disk filled up while it was stored.
        CompletableFuture.runAsync(() -> dao.insert(new CommonLog("5002"))).get();
        BixbyTracker.sendTrackingLogs();

        for (int i = 0; i < 500 && !sent(observer, "5001"); i++) {
            Thread.sleep(20);
        }
        assertTrue("request 5001 was dropped with the incomplete 5002", sent(observer, "5001"));
    }
}
