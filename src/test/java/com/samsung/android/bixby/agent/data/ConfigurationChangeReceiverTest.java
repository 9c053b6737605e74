/*
 * Two tests drive the app through broadcasts and check the visible result. The first sends a
 * marketing-push intent carrying a JSON appData payload and reads the title and text of the
 * notification that gets posted. The second starts a local HTTP server on a free port and points
 * the "local" debug endpoint set for marketPlace at it. It stores a non-default weather capsule
 * choice on that server, sends the reset broadcast, and polls the server until the choice returns
 * to viv.weather. The endpoint preferences must be written and announced before any call reaches
 * the server, and the finally block stops the server and removes the added security provider.
 */
package com.samsung.android.bixby.agent.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.companion.repository.server.ContentServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationChangeReceiverTest {

    @Test
    public void aMarketingPushIsShownAsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The context is set before the broadcast, so code that reads ContextHolder while handling
        // it sees the Robolectric application.
        ContextHolder.setContext(app);

        // As the push listener passes a marketing push on.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.action.SMCS_MARKETING_PUSH_ARRIVED")
                .putExtra("smp-requestID", "request-1")
                .putExtra("appData", "{\"data\":{\"title\":\"Try routines\",\"description\":\"Say it once, run it daily.\","
                        + "\"link\":\"https://routines.example/try\"}}")
                .setPackage(app.getPackageName()));
        // Robolectric delivers broadcasts on the main looper, so until it is idled the receiver
        // has not run and get(0) below would find an empty list.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the first posted notification; this throws if the receiver posted none, which
        // fails the test.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Try routines", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Say it once, run it daily.", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theDebugMenusResetPutsTheUsersCapsuleChoicesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Marks the device as provisioned in global settings before any server work starts.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // Port 0 asks the OS for any free port; the socket is closed right after so the local HTTP
        // server can bind that same number.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The server is stopped in the finally block whatever the test outcome.
        HttpServer server = ContentServerStandIn.start(port);
        // The provider added here is removed by the name AndroidKeyStore in the finally block, so
        // tests later in the same JVM do not see it.
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        try {
            // A stored login with a user id and access token is written before the server is
            // contacted.
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            SaHelper.storeLoginBundle(login);
            // Selecting "local" makes the entry stored under the "local" key in debug_endpoints
            // apply; commit() writes synchronously, so the value exists before
            // notifyEndpointChange runs.
            SettingsDataManager.setStringValue("debug_server_pointing", "local");
            app.getSharedPreferences("debug_endpoints", 0).edit()
                    .putStringSet("local", Collections.singleton("marketPlace@http://localhost:" + port + "/")).commit();
            // After the change is announced, idling the main looper runs any work it queued there,
            // before the first request goes out.
            EndpointUtils.notifyEndpointChange(null);
            shadowOf(Looper.getMainLooper()).idle();
            // The user has chosen another capsule for the weather.
            call(port, "PUT", "/companion/v1/user/category-list/weather/capsule-list/acme.forecast/state", "{\"isDefault\":true}");
            // Checking the PUT first means the later viv.weather result can only come from the
            // reset and not from an untouched default.
            assertEquals("acme.forecast", weatherCapsule(port));

            // As the debug menu's reset item sends it.
            app.sendBroadcast(new Intent("com.samsung.android.bixby.action.RESET_CONFIGURATION").setPackage(app.getPackageName()));
            // Runs the reset receiver; its server calls can finish later, which is why the loop
            // below polls.
            shadowOf(Looper.getMainLooper()).idle();

            String capsule = weatherCapsule(port);
            // Polls up to 100 times; each round sleeps 50 ms of real time and advances the looper
            // clock by 100 ms, so the wait caps near 5 s of wall time plus request time.
            for (int i = 0; i < 100 && !"viv.weather".equals(capsule); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                capsule = weatherCapsule(port);
            }
            // Runs after the loop ends either way, so a reset that never lands fails here with the
            // last capsule read.
            assertEquals("viv.weather", capsule);
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges to finish.
            server.stop(0);
            Security.removeProvider("AndroidKeyStore");
        }
    }

    /** The capsule the server holds as the user's choice for the weather. */
    private static String weatherCapsule(int port) throws Exception {
        // Posts an empty JSON object and reads detail.capsuleCategoryRelation[0].capsuleId; a
        // missing field or an empty array throws, which fails the test.
        return JsonParser.parseString(call(port, "POST", "/companion/v1/user/default/capsule-category-relation-list/fetch", "{}"))
                .getAsJsonObject().getAsJsonObject("detail").getAsJsonArray("capsuleCategoryRelation")
                .get(0).getAsJsonObject().get("capsuleId").getAsString();
    }

    /**
     * Sends body as UTF-8 JSON with the given method and returns the response body as a UTF-8
     * string.
     */
    private static String call(int port, String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        connection.setRequestMethod(method);
        // setDoOutput(true) is needed before getOutputStream can send a request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The output stream is closed before the response is read, which completes the request
        // body.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws an IOException for an error status, so a failing
        // server answer fails the calling test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
