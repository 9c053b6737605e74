/*
 * Checks, through content resolver calls, that the on-device testing provider's enable, disable
 * and getState methods share one stored state. It also checks that enable sends the
 * endpoints-changed broadcast and that disable without arguments does not. Each test reaches the
 * provider by its authority URI through call(), as any client would. Broadcasts are read back from
 * the Robolectric shadow of the application.
 */
package com.samsung.android.bixby.agent.odt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnDeviceTestingProviderTest {

    /**
     * The provider is reached through the resolver by this authority, so the string must match the
     * one the provider is registered under.
     */
    private static final Uri URI = Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider");
    private static final String ENDPOINTS_CHANGED =
            "com.samsung.android.bixby.agent.common.action.ON_DEVICE_TESTING_ENDPOINTS_CHANGED";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before each test so that code taking its context from the holder sees this
        // application.
        ContextHolder.setContext(app);
    }

    /**
     * The arg parameter is always null here, so the method name and the extras bundle carry every
     * input.
     */
    private Bundle call(String method, Bundle args) {
        return app.getContentResolver().call(URI, method, null, args);
    }

    /**
     * Builds the extras that enable reads, under the keys revisionId and cesHost.
     */
    private static Bundle args(String revisionId, String cesHost) {
        Bundle args = new Bundle();
        args.putString("revisionId", revisionId);
        args.putString("cesHost", cesHost);
        return args;
    }

    /**
     * Scans every broadcast sent since the test began or since the last clear, not only the latest
     * one.
     */
    private boolean endpointsChangedSent() {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> ENDPOINTS_CHANGED.equals(i.getAction()));
    }

    @Test
    public void enableStoresTheStateReadBackByGetState() {
        // Before any enable, the state reads back as NONE.
        assertEquals("NONE", call("getState", null).getString("state"));

        assertNull(call("enable", args("rev-7", "https://ces.test.host")));

        Bundle state = call("getState", null);
        assertEquals("ENABLED", state.getString("state"));
        assertEquals("rev-7", state.getString("revisionId"));
        assertEquals("ces.test.host", state.getString("cesHost"));
        assertTrue(endpointsChangedSent());
    }

    @Test
    public void disableWithoutArgumentsKeepsRevisionAndHostAndSendsNoBroadcast() {
        call("enable", args("rev-7", "ces.test.host"));
        // Drops the broadcast that enable sent, so the later check sees only what disable does.
        shadowOf(app).clearBroadcastIntents();

        // An empty bundle rather than null, so disable is given no revision or host to change.
        call("disable", new Bundle());

        Bundle state = call("getState", null);
        assertEquals("DISABLED", state.getString("state"));
        assertEquals("rev-7", state.getString("revisionId"));
        assertEquals("ces.test.host", state.getString("cesHost"));
        assertTrue(!endpointsChangedSent());
        // An unrecognised method name returns null rather than a bundle.
        assertNull(call("unknownCommand", null));
    }
}
