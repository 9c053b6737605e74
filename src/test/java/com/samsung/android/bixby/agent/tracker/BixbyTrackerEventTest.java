/*
 * Checks that an event tracked for a started request is sent in that request's first log row,
 * along with the user id and endpoint address set before it. The test subscribes to the tracker's
 * log data before sending. It then polls the batches it received for the row whose requestId
 * matches, because the send finishes off the test thread.
 */
package com.samsung.android.bixby.agent.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.ContextHolder;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tracked event lands in its own request's log, which carries the user and server region. */
@RunWith(RobolectricTestRunner.class)
public class BixbyTrackerEventTest {

    /**
     * The user id and endpoint address are held in the tracker's static state, so they are cleared
     * here rather than left to later tests.
     */
    @After
    public void forgetTheUser() {
        BixbyTracker.setUserId(null);
        BixbyTracker.setEndpointAddress(null);
    }

    @Test
    public void anEventForAStartedRequestIsSentInItsLogWithTheUserAndRegion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyTracker.destroy();
        BixbyTracker.init(app, () -> "3001", packageName -> packageName);
        // Subscribing before any send keeps every batch emitted afterwards in the observer's
        // values.
        TestObserver<ArrayList<ArrayList<String>>> sent = BixbyTracker.getLogData().test();
        BixbyTracker.setUserId("user-9");
        BixbyTracker.setEndpointAddress("stage-region");

        BixbyTracker.startTracking("3001");
        BixbyTracker.trackEvent("3001", TrackingEvent.EXECUTION_GOAL, "SetAlarm");
        BixbyTracker.sendTrackingLogs();

        JsonObject experience = null;
        // Up to 500 polls 20 ms apart, about 10 seconds, for the row of request 3001.
        for (int i = 0; i < 500 && experience == null; i++) {
            // A copy of the values is walked, as batches may still be added while it is read.
            for (ArrayList<ArrayList<String>> batch : new ArrayList<>(sent.values())) {
                for (List<String> request : batch) {
                    JsonObject first = JsonParser.parseString(request.get(0)).getAsJsonObject();
                    if (first.has("requestId") && "3001".equals(first.get("requestId").getAsString())) {
                        experience = first;
                    }
                }
            }
            if (experience == null) {
                Thread.sleep(20);
            }
        }

        assertNotNull("request 3001 was never sent", experience);
        assertEquals("SetAlarm", experience.get("executionGoal").getAsString());
        assertEquals("user-9", experience.get("userId").getAsString());
        assertEquals("stage-region", experience.get("serverRegion").getAsString());
    }
}
