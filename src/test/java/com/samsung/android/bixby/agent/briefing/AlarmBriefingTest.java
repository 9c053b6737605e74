package com.samsung.android.bixby.agent.briefing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.samsung.android.bixby.agent.briefing.server.BriefingServerStandIn;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The briefing manager keeps the first context of its process, so this runs in a class loader of its own (the
 * stand-in's package is the one instrumented: the host's clock would stand in for the wall clock of the code it instruments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.agent.briefing.server")
public class AlarmBriefingTest {

    @Test
    public void anAlarmsBriefingIsTheServersForTheAlarmTimeAndTheNewLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 lets the OS pick a free port, read back from the server's address below.
        HttpServer briefing = BriefingServerStandIn.start(0);
        // ContentStandIns is closed by try-with-resources and the briefing server in finally, so
        // both stop even when an assertion fails.
        try (ContentStandIns servers = ContentStandIns.start()) {
            // The stored set is copied first, because a set returned by getStringSet must not be
            // modified.
            Set<String> endpoints = new HashSet<>(app.getSharedPreferences("debug_endpoints", 0).getStringSet("local", Set.of()));
            // The entry format is name@url, with the name written as it stands.
            endpoints.add("bixbyExtention@http://localhost:" + briefing.getAddress().getPort());
            // commit() stores the endpoints synchronously before the alarm is sent.
            app.getSharedPreferences("debug_endpoints", 0).edit().putStringSet("local", endpoints).commit();
            SettingsDataManager.setLanguage("en-US");
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
            // With GPS off and network on, the app's location request can only go to the network
            // provider, which the loop below watches.
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            // The stale last fix is in Seoul; the answer must not use it.
            locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, place(37.5665, 126.9780));
            // The clock app asks for the briefing and is answered through its pending intent.
            List<Intent> answers = new ArrayList<>();
            // Collects the app's reply, delivered through the pending intent below.
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    answers.add(intent);
                }
            }, new IntentFilter("clock.BRIEFING_READY"), Context.RECEIVER_EXPORTED);
            // FLAG_MUTABLE lets the app add its extras (success, spoken_text, play_time, uri) when
            // it sends the reply.
            PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent("clock.BRIEFING_READY"), PendingIntent.FLAG_MUTABLE);

            // setPackage keeps the alarm broadcast inside the app; alarm id 3, time 07:30.
            app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.BIXBY_ALARM")
                    .setPackage(app.getPackageName())
                    .putExtra("com.samsung.android.bixby.intent.extra.TTS_URI_ACTION", "request_tts")
                    .putExtra("com.samsung.android.bixby.intent.extra.BIXBY_ALARM_ID", 3)
                    .putExtra("com.samsung.android.bixby.intent.extra.BIXBY_ALARM_TIME", "07:30")
                    .putExtra("com.samsung.android.bixby.intent.extra.TTS_URI_PENDING_INTENT", reply));
            // Waits until the app has asked the network provider for a location, so the simulated
            // fix below reaches a live request rather than only replacing the last known one.
            for (int i = 0; i < 100 && locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty(); i++) {
                idle();
            }
            // The phone has moved from Seoul to Busan since its last fix.
            locations.simulateLocation(LocationManager.NETWORK_PROVIDER, place(35.1796, 129.0756));
            // Up to 100 rounds, each 50 ms of real time plus 100 ms of looper time.
            for (int i = 0; i < 100 && answers.isEmpty(); i++) {
                idle();
            }

            // Throws if no reply arrived within the rounds above.
            Intent answer = answers.get(0);
            assertTrue(answer.getBooleanExtra("success", false));
            String spoken = answer.getStringExtra("spoken_text");
            // The spoken text is also the failure message.
            assertTrue(spoken, spoken.contains("It's 07:30 AM.") && spoken.contains("In Busan it is cloudy"));
            assertFalse(spoken.contains("Seoul"));
            // 100 ms of audio a word of what it says, in the file the clock app plays.
            long words = spoken.split("\\s+").length;
            // 100 ms of play time per word: a 12-word text gives 1200.
            assertEquals(words * 100, answer.getLongExtra("play_time", 0));
            // The uri's path is resolved under the app's cache directory.
            Uri wav = answer.getParcelableExtra("uri");
            // A 44-byte WAV header plus 3200 bytes per word: a 12-word text gives 44 + 38,400 =
            // 38,444 bytes.
            assertEquals(44 + words * 3200, new File(app.getCacheDir(), wav.getPath()).length());
        } finally {
            briefing.stop(0);
        }
    }

    private static Location place(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, so the fix is recent.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
