/*
 * Sends the mock server setup broadcast to the app's own package with port 8081. It then checks
 * that the agent's gRPC server, gRPC port, mock mode and debug server pointing setting all change
 * to match.
 */
package com.samsung.android.bixby.agent.util.mockserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.helpers.MockModeHelper;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MockSetupReceiverTest {

    @Test
    public void setupPointsTheAgentAtTheLocalMockServer() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP")
                .setPackage(app.getPackageName()).putExtra("PORT", 8081));
        // The broadcast is dispatched on the main looper, so the receiver has handled it only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        BixbyConfigPreferences preferences = new BixbyConfigPreferences();
        assertEquals("localhost", preferences.getGrpcServer());
        assertEquals(8081, preferences.getGrpcPort());
        assertTrue(MockModeHelper.isMockMode());
        assertEquals("localhost", SettingsDataManager.getStringPreference("debug_server_pointing"));
    }
}
