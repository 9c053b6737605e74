/*
 * Calls the push receiver's onTokenReceived directly with two kinds of message and checks where
 * each one ends up. A device-dispatch message must start the remote-attach service with its value
 * passed on unchanged. An app-data message carrying an on-device-testing ENABLE command must leave
 * the testing provider reporting ENABLED with that message's revision.
 */
package com.samsung.android.bixby.agent.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.CorePushMessageListener;
import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages are read from their extras and "{key=value, ...}" app data and handed to the handler for their kind. */
@RunWith(RobolectricTestRunner.class)
public class SmpSppReceiverTest {

    @Test
    public void aDeviceDispatchPushStartsTheRemoteAttachAndAnOdtPushEnablesTesting() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // As the Application's delayed start does.
        CorePushMessageListener.getInstance();
        SmpSppReceiver receiver = new SmpSppReceiver();

        // The type extra selects the handler; the value is a JSON string that must reach the
        // started service unchanged.
        receiver.onTokenReceived(app, new Intent()
                .putExtra("type", "DeviceDispatcher").putExtra("value", "{\"deviceId\":\"tv-1\"}"));
        Intent attach = null;
        // Each getNextStartedService call pops one started service, so the loop drains them all
        // and keeps the remote-attach intent while skipping any others.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if ("com.samsung.android.bixby.agent.common.action.MDE_REMOTE_ATTACH".equals(started.getAction())) {
                attach = started;
            }
        }
        assertNotNull(attach);
        assertEquals("{\"deviceId\":\"tv-1\"}", attach.getStringExtra("extraData"));

        // appData uses the braced key=value form rather than JSON, but the message value is JSON
        // with commas of its own, which must reach the handler intact for the revision to come
        // through.
        receiver.onTokenReceived(app, new Intent().putExtra("appData", "{code=CLIENT:MESSAGE, message="
                + "{\"type\":\"ON_DEVICE_TESTING\",\"command\":\"ENABLE\",\"revisionId\":\"rev-9\",\"cesHost\":\"https://ces.test.host\"}}"));
        // The testing state is read back through the provider's getState call, which returns a
        // Bundle.
        Bundle state = app.getContentResolver().call(
                Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider"), "getState", null, null);
        assertEquals("ENABLED", state.getString("state"));
        assertEquals("rev-9", state.getString("revisionId"));
    }
}
