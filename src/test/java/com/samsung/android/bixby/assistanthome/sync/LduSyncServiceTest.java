/*
 * Hands LduSyncService a work intent whose "request_result_receiver" extra carries a
 * ResultReceiver, and expects exactly one result code, 0, when no server answers.
 */
package com.samsung.android.bixby.assistanthome.sync;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LduSyncServiceTest {

    @Test
    public void theCallerHearsThatTheMarketCouldNotBeSetWithoutItsServer() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        List<Integer> results = new ArrayList<>();
        // With a null Handler the ResultReceiver calls onReceiveResult on the sending thread, so
        // the list is filled before the assertion runs and no looper needs idling.
        ResultReceiver caller = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
            }
        };
        LduSyncService service = Robolectric.buildService(LduSyncService.class).create().get();

        // onHandleWork is called directly, so the work runs on the test thread instead of going
        // through the JobIntentService queue.
        service.onHandleWork(new Intent().putExtra("request_result_receiver", caller));

        // List.of(0) fails both when no result arrives and when a second one follows.
        assertEquals(List.of(0), results);
    }
}
