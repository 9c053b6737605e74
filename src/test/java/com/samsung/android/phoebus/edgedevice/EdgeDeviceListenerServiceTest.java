/*
 * Sends one Wear message into EdgeDeviceListenerService and checks that it reaches the observer
 * registered on Edge.manager for its path. The observer is registered before the service is
 * created, and a future collects what the observer receives.
 */
package com.samsung.android.phoebus.edgedevice;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.wearable.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EdgeDeviceListenerServiceTest {

    @Test
    public void wearMessageReachesTheObserverOfItsPath() throws Exception {
        CompletableFuture<EdgeDevice.Message> received = new CompletableFuture<>();
        // The observer's path has no query string, while the message path below does.
        Edge.manager.startObserveMessage("/edgedevice/test", received::complete);
        EdgeDeviceListenerService service =
                Robolectric.buildService(EdgeDeviceListenerService.class).create().get();

        service.onMessageReceived(new MessageEvent() {
            @Override public byte[] getData() { return "hello".getBytes(); }
            // The "?id=1" query does not stop delivery to the "/edgedevice/test" observer, so
            // paths are matched without their query.
            @Override public String getPath() { return "/edgedevice/test?id=1"; }
            @Override public int getRequestId() { return 3; }
            @Override public String getSourceNodeId() { return "node-1"; }
        });

        // The timeout makes a message that never arrives fail the check after five seconds instead
        // of hanging.
        EdgeDevice.Message message = received.get(5, TimeUnit.SECONDS);
        assertEquals("node-1", message.getNodeId());
        assertEquals("hello", message.getDataStr());
    }
}
