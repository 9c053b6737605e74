package com.samsung.android.bixby.settings.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.samsung.android.bixby.resources.ViewIds;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings main page of a provisioned phone with a signed-in account (as SettingsMainActivityTest
 * opens it), the screens its rows start, and the settings provider that answers other apps.
 */
public final class SettingsMainPage implements AutoCloseable {

    private final HttpServer server;
    public final SettingsMainActivity activity;
    /** This device's rows. */
    public final PreferenceFragmentCompat rows;

    private SettingsMainPage(HttpServer server, SettingsMainActivity activity) {
        this.server = server;
        this.activity = activity;
        this.rows = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.current_device_setting);
    }

    public static SettingsMainPage open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpServer server = ProvisioningServerStandIn.start(port);
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        app.getSharedPreferences("debug_endpoints", 0).edit()
                .putStringSet("local", Collections.singleton("provisioning@http://localhost:" + port + "/")).commit();
        // As the debug settings announce a new pointing, so that clients made earlier are made again.
        EndpointUtils.notifyEndpointChange(null);
        shadowOf(Looper.getMainLooper()).idle();
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        SaHelper.storeLoginBundle(login);

        SettingsMainPage page = new SettingsMainPage(server, Robolectric.buildActivity(SettingsMainActivity.class).setup().get());
        Preference voices = page.rows.findPreference("pref.voice.voices");
        for (int i = 0; i < 50 && voices.getSummary() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return page;
    }

    /** Clicks this device's row and gives the intent of the screen it starts (null for none). */
    public Intent click(String key) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Preference row = rows.findPreference(key);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What the settings provider answers another app for a key, as text. */
    public static String answer(String key) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.samsung.android.bixby.agent.common.settings/" + key), null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(key));
        }
    }

    @Override
    public void close() {
        Security.removeProvider("AndroidKeyStore");
        server.stop(0);
    }
}
