package com.samsung.svoice.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.sync.PLMSyncManager;

import com.google.gson.JsonObject;
import com.samsung.svoice.sync.server.SyncServerStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sync manager and its worker thread live for the process, so this runs in a class loader of its own (the
 * stand-in's package is the one instrumented: the host's clock would stand in for the wall clock of the code it instruments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.svoice.sync.server")
public class DataUploadTest {

    @Test
    public void aStartUploadsTheAppsToTheSyncServerAndRecordsTheUploadAsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        SyncServerStandIn sync = SyncServerStandIn.start(0);
        try {
            // The system hands the job service the work that the app's sender enqueued, naming the sync server.
            PlmUploadService service = Robolectric.buildService(PlmUploadService.class).create().get();
            service.onHandleWork(new Intent("com.velrinor.upload.START")
                    .putExtra("ip", "http://localhost").putExtra("port", String.valueOf(sync.port()))
                    .putExtra("locale", "en-US").putExtra("force", false).putExtra("svcId", "service-1")
                    .putExtra("rampcode", "mobile").putExtra("deviceId", "").putExtra("storecode", "US")
                    .putExtra("authId", "user").putExtra("authAccessToken", "token")
                    .putExtra("authServerUrl", "api.account.example").putExtra("accountUserId", "user@example.com"));
            // The app domain (1) is marked synced (2) once the upload is closed; a pending or failed one is retried.
            for (int i = 0; i < 100 && UploadDatabase.getInstance().getSyncStatus(1).status != 2; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }

            assertEquals(2, UploadDatabase.getInstance().getSyncStatus(1).status);
            List<JsonObject> documents = sync.documents(PLMSyncManager.getUploadState().getDeviceKey());
            assertEquals(1, documents.size());
            assertEquals("application", documents.get(0).get("type").getAsString());
            assertTrue(documents.get(0).get("_id").getAsString().endsWith("_" + app.getPackageName()));
        } finally {
            sync.stop();
        }
    }

    @Test
    // A class loader of its own (a package of its own in the configuration), apart from the other test's upload.
    @Config(instrumentedPackages = {"com.samsung.svoice.sync.server", "com.samsung.svoice.sync.failedclose"})
    public void anUploadWhoseCloseFailsKeepsTheTrackIdTheServerGave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        SyncServerStandIn sync = SyncServerStandIn.start(0);
        // The server takes the data but fails each call that closes the upload.
        sync.answerDoneWith(500);
        try {
            PlmUploadService service = Robolectric.buildService(PlmUploadService.class).create().get();
            service.onHandleWork(new Intent("com.velrinor.upload.START")
                    .putExtra("ip", "http://localhost").putExtra("port", String.valueOf(sync.port()))
                    .putExtra("locale", "en-US").putExtra("force", false).putExtra("svcId", "service-1")
                    .putExtra("rampcode", "mobile").putExtra("deviceId", "").putExtra("storecode", "US")
                    .putExtra("authId", "user").putExtra("authAccessToken", "token")
                    .putExtra("authServerUrl", "api.account.example").putExtra("accountUserId", "user@example.com"));
            // The app domain (1) is marked failed (3) once the close has failed.
            for (int i = 0; i < 100 && UploadDatabase.getInstance().getSyncStatus(1).status != 3; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }

            assertEquals(3, UploadDatabase.getInstance().getSyncStatus(1).status);
            assertFalse(PlmSharedPreference.getPlmUploadPreferences(app).getString("plm_id", "").isEmpty());
        } finally {
            sync.stop();
        }
    }
}
