/*
 * End-to-end check that the provisioning screen's intro reaches a provisioning HTTP server, then
 * moves on to the greeting page. The test marks the device as provisioned, sets a SIM operator,
 * and starts a local HTTP server on a free port. Before the screen is built, it points the app's
 * "provisioning" endpoint at that server through the debug endpoint setting and shared
 * preferences. The server is stopped in finally, so a failed assertion does not leave the port
 * bound.
 */
package com.samsung.android.bixby.onboarding.provision;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvisionServerIntroTest {

    @Test
    public void theIntroAsksTheProvisioningServerAndHandsOnToTheGreetingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("310260");
        int port;
        // Binding port 0 lets the system pick a free port. The socket is closed again right away
        // so the HTTP server can bind that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpServer server = ProvisioningServerStandIn.start(port);
        try {
            // The provisioning server's address, through the app's debug endpoint setting.
            SettingsDataManager.setStringValue("debug_server_pointing", "local");
            app.getSharedPreferences("debug_endpoints", 0).edit()
                    .putStringSet("local", Collections.singleton("provisioning@http://localhost:" + port + "/")).commit();

            ProvisionActivity setUp = Robolectric.buildActivity(ProvisionActivity.class,
                    new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION").setPackage(app.getPackageName()))
                    .setup().get();
            Fragment page = null;
            // The loop polls for up to 100 rounds, each a 100 ms real sleep plus 500 ms of looper
            // time, which allows about 10 s of wall time for the network round trip. It ends early
            // once the greeting page is in the container.
            for (int i = 0; i < 100 && !(page instanceof GreetingFragment); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                page = setUp.getSupportFragmentManager().findFragmentById(OnboardingViewIds.fragment_container);
            }

            // The failure message prints whatever page was last found, or "null".
            assertTrue(String.valueOf(page), page instanceof GreetingFragment);
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }
}
