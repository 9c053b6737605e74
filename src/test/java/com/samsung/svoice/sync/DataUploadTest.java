/*
 * Drives PlmUploadService end to end against a local SyncServerStandIn. Each test calls
 * onHandleWork with a START intent naming the server's port. It then sleeps and advances the main
 * looper in turns, until either the server holds the expected documents or UploadDatabase reports
 * the expected status for a domain. Documents are looked up under the device key held by
 * PLMSyncManager's upload state and told apart by their "type" field. The two nested providers
 * supply what the upload reads, and later steps send TRIGGER_SYNC work to see what a second diff
 * does to the server's copy.
 */
package com.samsung.svoice.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import app.prefs2.PlmSharedPreference;
import app.prefs2.UploadDatabase;
import app.sync.PLMSyncManager;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase;
import com.samsung.android.bixby.agent.data.quickcommandrepository.dao.QuickCommandDao;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.svoice.sync.server.SyncServerStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sync manager and its worker thread live for the process, so each test runs in a class loader of its own (the
 * stand-in's package is the one instrumented: the host's clock would stand in for the wall clock of the code it instruments).
 */
@RunWith(FirstRunTest.ProcessPerTest.class)
@Config(instrumentedPackages = "com.samsung.svoice.sync.server")
public class DataUploadTest {

    private static Intent start(SyncServerStandIn sync) {
        return new Intent("com.velrinor.upload.START")
                .putExtra("ip", "http://localhost").putExtra("port", String.valueOf(sync.port()))
                .putExtra("locale", "en-US").putExtra("force", false).putExtra("svcId", "service-1")
                .putExtra("rampcode", "mobile").putExtra("deviceId", "").putExtra("storecode", "US")
                .putExtra("authId", "user").putExtra("authAccessToken", "token")
                .putExtra("authServerUrl", "api.account.example").putExtra("accountUserId", "user@example.com");
    }

    /**
     * Keeps only the documents whose type is "routine". The device key is read from PLMSyncManager
     * on each call, so it follows the current upload state.
     */
    private static List<JsonObject> routinesOn(SyncServerStandIn sync) {
        List<JsonObject> documents = sync.documents(PLMSyncManager.getUploadState().getDeviceKey());
        documents.removeIf(document -> !"routine".equals(document.get("type").getAsString()));
        return documents;
    }

    /**
     * The 100 ms sleep lets the upload's own threads move on. Idling one second of main-looper
     * time then runs any main-thread steps that are due, so both kinds of step advance between
     * polls.
     */
    private static void runTheLoopAWhile() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The routines app's provider of routine names; while it is failing it answers no cursor. */
    public static class RoutinesApp extends ContentProvider {
        /**
         * volatile, so a query made on another thread sees the flag the test thread sets.
         */
        static volatile boolean failing;
        /**
         * Counted down by a query made while failing, so the test can wait until the failing
         * provider has really been asked. It starts at 1, so it releases waiters once.
         */
        static final CountDownLatch askedWhileFailing = new CountDownLatch(1);

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A failing query answers null rather than an empty cursor.
            if (failing) {
                askedWhileFailing.countDown();
                return null;
            }
            MatrixCursor names = new MatrixCursor(new String[]{"name"});
            names.addRow(new Object[]{"Good morning"});
            return names;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Uploads once while RoutinesApp answers one name, then makes the provider fail and triggers a
     * full diff. The single routine must still be on the server afterwards.
     */
    @Test
    public void aRoutineStaysUploadedWhenTheRoutinesAppFailsToListThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Set up before the first onHandleWork, so the first upload already finds the "Good
        // morning" row.
        Robolectric.setupContentProvider(RoutinesApp.class, "com.samsung.android.app.routines.routineinfoprovider");
        // The service is given whatever sync.port() reports, not the argument 0.
        SyncServerStandIn sync = SyncServerStandIn.start(0);
        try {
            PlmUploadService service = Robolectric.buildService(PlmUploadService.class).create().get();
            service.onHandleWork(start(sync));
            // Up to 100 rounds of a 100 ms sleep plus one looper second each, stopping once a
            // routine document appears.
            for (int i = 0; i < 100 && routinesOn(sync).isEmpty(); i++) {
                runTheLoopAWhile();
            }
            assertEquals(1, routinesOn(sync).size());

            // The routines app fails; the app's own sender then asks the service for a full diff.
            RoutinesApp.failing = true;
            service.onHandleWork(new Intent(app, PlmUploadService.class).putExtra("com.velrinor.upload.TRIGGER_SYNC", true));
            // Waits until the diff has read the failing provider, so the later check cannot run
            // before that read.
            for (int i = 0; i < 100 && RoutinesApp.askedWhileFailing.getCount() > 0; i++) {
                runTheLoopAWhile();
            }
            // await with zero timeout does not wait; it reports whether the count already reached
            // zero, and so fails the test if the loop above ran out.
            assertTrue(RoutinesApp.askedWhileFailing.await(0, TimeUnit.SECONDS));
            // A deletion the diff queued would reach the server within these few seconds.
            for (int i = 0; i < 30 && !routinesOn(sync).isEmpty(); i++) {
                runTheLoopAWhile();
            }

            assertEquals(1, routinesOn(sync).size());
        } finally {
            sync.stop();
        }
    }

    /**
     * With no providers registered, the test expects exactly one document, of type "application",
     * whose _id ends with "_" plus this app's package name. What comes before the underscore is
     * not checked.
     */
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

            // Checked again because the loop also ends after 100 rounds without reaching the
            // status.
            assertEquals(2, UploadDatabase.getInstance().getSyncStatus(1).status);
            List<JsonObject> documents = sync.documents(PLMSyncManager.getUploadState().getDeviceKey());
            assertEquals(1, documents.size());
            assertEquals("application", documents.get(0).get("type").getAsString());
            assertTrue(documents.get(0).get("_id").getAsString().endsWith("_" + app.getPackageName()));
        } finally {
            sync.stop();
        }
    }

    /**
     * Expects the app domain to reach status 3 while the "plm_id" upload preference stays
     * non-empty, because every close call is answered with 500.
     */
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
            // The default "" makes a missing key fail as well, so the check proves an id was
            // stored.
            assertFalse(PlmSharedPreference.getPlmUploadPreferences(app).getString("plm_id", "").isEmpty());
        } finally {
            sync.stop();
        }
    }

    /**
     * With ContactsApp registered, waits for the contacts domain to close. It then expects the
     * first contact document's first meta_data phone entry to carry the value "5", exactly as
     * stored.
     */
    @Test
    // A class loader of its own (its configuration names a package of its own), for the sync manager of its own run.
    @Config(instrumentedPackages = "com.samsung.svoice.sync.contacts")
    public void aContactsNumberTheFormatterCannotFormatIsUploadedAsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Under ContactsContract.AUTHORITY, every contacts URI the upload resolves reaches
        // ContactsApp.
        Robolectric.setupContentProvider(ContactsApp.class, ContactsContract.AUTHORITY);
        SyncServerStandIn sync = SyncServerStandIn.start(0);
        try {
            PlmUploadService service = Robolectric.buildService(PlmUploadService.class).create().get();
            service.onHandleWork(new Intent("com.velrinor.upload.START")
                    .putExtra("ip", "http://localhost").putExtra("port", String.valueOf(sync.port()))
                    .putExtra("locale", "en-US").putExtra("force", false).putExtra("svcId", "service-1")
                    .putExtra("rampcode", "mobile").putExtra("deviceId", "").putExtra("storecode", "US")
                    .putExtra("authId", "user").putExtra("authAccessToken", "token")
                    .putExtra("authServerUrl", "api.account.example").putExtra("accountUserId", "user@example.com"));
            // The contacts domain (3) is marked synced (2) once its upload is closed.
            for (int i = 0; i < 100 && UploadDatabase.getInstance().getSyncStatus(3).status != 2; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }

            // Fails with a plain message instead of NoSuchElementException when no contact
            // document arrived.
            JsonObject contact = sync.documents(PLMSyncManager.getUploadState().getDeviceKey()).stream()
                    .filter(document -> "contact".equals(document.get("type").getAsString()))
                    .findFirst().orElseThrow(() -> new AssertionError("no contact uploaded"));
            JsonObject phone = contact.getAsJsonObject("meta_data").getAsJsonArray("phone").get(0).getAsJsonObject();
            // A missing "value" key compares as null, and the message is the entry's JSON, so a
            // dropped number shows the whole entry instead of throwing.
            assertEquals(phone.toString(), "5", phone.has("value") ? phone.get("value").getAsString() : null);
        } finally {
            sync.stop();
        }
    }

    /**
     * Stores one quick command with unique id "qc-1" and uploads it. It then renames the command
     * under the same id and triggers a full diff; the server must end with only the new name as a
     * macro keyword.
     */
    @Test
    // A class loader of its own (its configuration names a package of its own), for the sync manager of its own run.
    @Config(instrumentedPackages = "com.samsung.svoice.sync.quickcommand")
    public void aQuickCommandRenamedUnderItsUniqueIdIsUploadedWithItsNewName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        QuickCommand command = new QuickCommand("Movie time", "dim the lights");
        command.setBixbyLocale("en-US");
        command.setUniqueId("qc-1");
        // The device type's first field is "mobile", the same string start() sends as rampcode.
        command.setDeviceTypeList(Collections.singletonList(new QuickCommandDeviceType("mobile", "", "", "", "")));
        QuickCommandDao commands = QuickCommandDatabase.getInstance().getQuickCommandDao();
        // The DAO write runs on a pool thread, and get() blocks until it is done, so the command
        // is stored before the upload starts.
        CompletableFuture.runAsync(() -> commands.replaceAll(Collections.singletonList(command))).get();
        SyncServerStandIn sync = SyncServerStandIn.start(0);
        try {
            PlmUploadService service = Robolectric.buildService(PlmUploadService.class).create().get();
            service.onHandleWork(start(sync));
            for (int i = 0; i < 100 && macrosOn(sync).isEmpty(); i++) {
                runTheLoopAWhile();
            }
            // Equality with a one-element list also fails if the command was uploaded twice.
            assertEquals(List.of("Movie time"), macrosOn(sync));

            // The command keeps its unique id under a new name; the app's own sender then asks for a full diff.
            command.setQuickCommand("Cinema time");
            CompletableFuture.runAsync(() -> commands.replaceAll(Collections.singletonList(command))).get();
            service.onHandleWork(new Intent(app, PlmUploadService.class).putExtra("com.velrinor.upload.TRIGGER_SYNC", true));
            // Keeps polling while the old name remains or a second copy exists; it stops only at
            // exactly ["Cinema time"].
            for (int i = 0; i < 100 && !macrosOn(sync).equals(List.of("Cinema time")); i++) {
                runTheLoopAWhile();
            }

            assertEquals(List.of("Cinema time"), macrosOn(sync));
        } finally {
            sync.stop();
        }
    }

    /**
     * Reads meta_data.macro_keyword from each "macro" document under the current device key, in
     * the order the server returns them.
     */
    private static List<String> macrosOn(SyncServerStandIn sync) {
        List<String> macros = new ArrayList<>();
        for (JsonObject document : sync.documents(PLMSyncManager.getUploadState().getDeviceKey())) {
            if ("macro".equals(document.get("type").getAsString())) {
                macros.add(document.getAsJsonObject("meta_data").get("macro_keyword").getAsString());
            }
        }
        return macros;
    }

    /** The contacts app's provider: one contact, whose number is a one-digit speed dial. */
    public static final class ContactsApp extends ContentProvider {
        private static final List<Map<String, Object>> RAW_CONTACTS = List.of(
                Map.of(ContactsContract.RawContacts.CONTACT_ID, 7L, ContactsContract.RawContacts.VERSION, 1));
        /**
         * Both data rows belong to contact 7, the CONTACT_ID of the single raw contact: a
         * structured name, and a phone row whose NUMBER is the one digit "5".
         */
        private static final List<Map<String, Object>> DATA = List.of(
                Map.of(ContactsContract.Data.CONTACT_ID, 7L, ContactsContract.Data._ID, 70L,
                        ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE,
                        ContactsContract.Data.DISPLAY_NAME, "Voicemail", StructuredName.GIVEN_NAME, "Voicemail"),
                Map.of(ContactsContract.Data.CONTACT_ID, 7L, ContactsContract.Data._ID, 71L,
                        ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.Data.DISPLAY_NAME, "Voicemail", Phone.NUMBER, "5", Phone.TYPE, "2"));

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // URIs are matched by exact equality, so a URI with an appended id gets no rows, and
            // so does any other URI.
            List<Map<String, Object>> rows = uri.equals(ContactsContract.RawContacts.CONTENT_URI) ? RAW_CONTACTS
                    : uri.equals(ContactsContract.Data.CONTENT_URI) ? DATA : List.of();
            // Without a projection, the columns are the key set of the last row, so for DATA the
            // name row gets null in NUMBER and TYPE. With a projection, any column a row lacks is
            // filled with null by row::get.
            String[] columns = projection != null ? projection : rows.isEmpty() ? new String[0]
                    : rows.get(rows.size() - 1).keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            rows.forEach(row -> cursor.addRow(Arrays.stream(columns).map(row::get).toArray()));
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
