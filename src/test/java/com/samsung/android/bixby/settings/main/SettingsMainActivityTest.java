package com.samsung.android.bixby.settings.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {

    @Test
    public void withASignedInAccountTheMainPageShowsThisDevicesSettingsWithoutTheSignInRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpServer server = ProvisioningServerStandIn.start(port);
        // The member server's address, through the app's debug endpoint setting.
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        app.getSharedPreferences("debug_endpoints", 0).edit()
                .putStringSet("local", Collections.singleton("provisioning@http://localhost:" + port + "/")).commit();
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        try {
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            SaHelper.storeLoginBundle(login);

            SettingsMainActivity main = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
            PreferenceFragmentCompat page = (PreferenceFragmentCompat) main.getSupportFragmentManager()
                    .findFragmentById(ViewIds.current_device_setting);
            Preference voices = page.findPreference("pref.voice.voices");
            for (int i = 0; i < 50 && voices.getSummary() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }

            assertNotNull("this device's rows are filled in", voices.getSummary());
            assertFalse(page.findPreference(main.getString(StringResources.pref_key_samsung_account)).isVisible());
        } finally {
            Security.removeProvider("AndroidKeyStore");
            server.stop(0);
        }
    }
}
