package com.samsung.android.bixby.agent.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.IJobCallback;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.os.Message;
import android.os.Messenger;

import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.provision.FirstRunTest;
import com.samsung.android.sdk.smp.SmpJobService;
import com.samsung.android.sdk.smp.server.SmpServerStandIn;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

/**
 * The device's Google services are played here: they answer the messaging library's token request with a token and
 * hand the app's declared messaging service its messages. The system's job scheduler, which the host keeps without
 * the work it is given, is played by a scheduler that keeps the work and runs the SDK's job service on it. The push
 * client is set up once a process, so each test runs in a class loader of its own.
 */
@RunWith(FirstRunTest.ProcessPerTest.class)
@Config(shadows = SmpFcmServiceTest.WorkKeepingJobScheduler.class)
public class SmpFcmServiceTest {

    private Application app;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A provisioned device: the Application's delayed start (a second after it is created) starts the push client.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0).edit().putString("provision_service_id", "service-1").commit();
        // The host neither names the app's process nor lists it as running, as a device does.
        app.getApplicationInfo().processName = app.getPackageName();
        // The app's notifications are on, as on a new device.
        shadowOf(app.getSystemService(NotificationManager.class)).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        // Room on the data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // A German SIM.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator("26201");
        server = SmpServerStandIn.start(0);
        System.setProperty("smp.server_url", server());
    }

    @After
    public void tearDown() {
        System.clearProperty("smp.server_url");
        server.stop(0);
    }

    @Test
    public void twoDataMessagesEachPostANotificationThatOpensItsOwnLink() throws Exception {
        register("fcm-token-1");

        deliver(data("Try routines", "https://routines.example/try"));
        assertTrue(await(() -> notifications().size() == 1));
        // Each notification's id is the millisecond it is posted in.
        Thread.sleep(2);
        deliver(data("Bake with timers", "https://timers.example/bake"));
        assertTrue(await(() -> notifications().size() == 2));
        Intent opened = tap("Try routines");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://routines.example/try", opened.getDataString());
        assertEquals("https://timers.example/bake", tap("Bake with timers").getDataString());
    }

    @Test
    public void aTokenGoogleServicesRefreshReachesTheServer() throws Exception {
        register("fcm-token-4");

        Robolectric.buildService(SmpFcmService.class).create().get().onNewToken("fcm-token-4b");
        runScheduledJobs(() -> SmpServerStandIn.CLIENTS.values().stream().anyMatch(body -> body.contains("fcm-token-4b")));
        assertEquals(1, SmpServerStandIn.CLIENTS.size());
    }

    @Test
    public void aMarketingMessageEndsInItsNotificationWithTheServersImage() throws Exception {
        register("fcm-token-2");

        deliver(marketing("mkt-banner-1", "passive"));
        assertTrue(await(() -> !notifications().isEmpty()));
        Notification shown = notifications().get(0);
        // The SDK marks the title's direction (left to right).
        assertEquals("\u200eSpring offer", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(8, ((android.graphics.Bitmap) shown.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
    }

    @Test
    public void beforeRegistrationAMessageIsDropped() throws Exception {
        // No Google services on this device: the app's push start cannot register.
        assertNotNull(awaitBroadcast("com.samsung.android.sdk.smp.pushRegistrationResult"));

        deliver(data("Try routines", "https://routines.example/try"));
        deliver(marketing("mkt-banner-1", "passive"));
        assertEquals(List.of(), notifications());
    }

    @Test
    public void aMarketingMessageWithoutItsContentsIsDropped() throws Exception {
        register("fcm-token-3");

        deliver(marketing("mkt-banner-1", "passive", "contents"));
        assertEquals(List.of(), notifications());
    }

    /** A data message of the app's marketing service, with its title and link. */
    private static RemoteMessage data(String title, String link) {
        return new RemoteMessage.Builder("100000000001@fcm.googleapis.com").addData("sessionInfo", "mcs").addData("appData",
                "{\"data\":{\"title\":\"" + title + "\",\"description\":\"Say it once.\",\"link\":\"" + link + "\"}}").build();
    }

    /** A notification message of the server's, shown in the whole of today, with its resources on the server. */
    private RemoteMessage marketing(String mid, String type, String... without) throws Exception {
        long now = System.currentTimeMillis();
        JSONObject userdata = new JSONObject().put("marketingType", "1").put("st", new JSONObject().put("f", 1).put("e", 2))
                .put("cardDisplayTime", "0,23").put("cardDisplayTimeMin", "0,59").put("random", 0)
                .put("ttl", (now - 3_600_000L) + "," + (now + 86_400_000L))
                .put("contents", new JSONObject().put("type1", server() + "/res/" + mid + ".zip"));
        for (String field : without) {
            userdata.remove(field);
        }
        JSONObject ppmt = new JSONObject().put("type", type).put("mid", mid).put("userdata", userdata.toString());
        return new RemoteMessage.Builder("100000000001@fcm.googleapis.com").addData("ppmt", ppmt.toString())
                .addData("smp-requestID", "smp-" + mid + "-1").build();
    }

    private String server() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The app's push start registers with the messaging service (Google services give the token) and the server. */
    private void register(String token) throws Exception {
        installGoogleServices();
        answerTokenRequest(token);
        runScheduledJobs(() -> SmpServerStandIn.CLIENTS.values().stream().anyMatch(body -> body.contains(token)));
        // The push client counts its first upload done once it has read the server's answer.
        assertTrue(awaitBroadcast("com.samsung.android.sdk.smp.smpInitializeResult").getBooleanExtra("is_success", false));
    }

    /** The user taps the notification of this title: the activity its content intent starts. */
    private Intent tap(String title) throws Exception {
        for (Notification shown : notifications()) {
            if (title.equals(shown.extras.getString(Notification.EXTRA_TITLE))) {
                shown.contentIntent.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private void installGoogleServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 11000000;
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    /** Google services answer the messaging library's token request through the messenger it names. */
    private void answerTokenRequest(String token) throws Exception {
        Intent request = awaitBroadcast("com.google.iid.TOKEN_REQUEST");
        Messenger replyTo = request.getParcelableExtra("google.messenger");
        Message reply = Message.obtain();
        reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .putExtra("registration_id", request.getStringExtra("kid") + token);
        replyTo.send(reply);
    }

    /** The messaging library hands each message to the service on a worker thread of its own. */
    private void deliver(RemoteMessage message) throws Exception {
        SmpFcmService service = Robolectric.buildService(SmpFcmService.class).create().get();
        Thread worker = new Thread(() -> service.onMessageReceived(message));
        worker.start();
        await(() -> !worker.isAlive());
    }

    /** The system's job scheduler runs the SDK's job service on each work item given to it, until done. */
    private void runScheduledJobs(BooleanSupplier done) throws Exception {
        SmpJobService jobs = Robolectric.buildService(SmpJobService.class).create().get();
        assertTrue(await(() -> {
            JobWorkItem work = WorkKeepingJobScheduler.WORK.poll();
            if (work != null) {
                Queue<JobWorkItem> items = new ConcurrentLinkedQueue<>(List.of(work));
                jobs.onStartJob(new JobParameters(new JobCallback(items), "smp", 1, null, null, null, 0, false, false,
                        false, null, null, null));
            }
            return done.getAsBoolean();
        }));
    }

    private Intent awaitBroadcast(String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent intent : shadowOf(app).getBroadcastIntents()) {
                if (action.equals(intent.getAction())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** The job scheduler, keeping the work each job is given. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Queue<JobWorkItem> WORK = new ConcurrentLinkedQueue<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            WORK.add(work);
            return super.enqueue(job, work);
        }
    }

    private static final class JobCallback extends IJobCallback.Stub {
        private final Queue<JobWorkItem> items;

        JobCallback(Queue<JobWorkItem> items) {
            this.items = items;
        }

        @Override
        public JobWorkItem dequeueWork(int jobId) {
            return items.poll();
        }

        @Override
        public boolean completeWork(int jobId, int workId) {
            return true;
        }

        @Override
        public void jobFinished(int jobId, boolean reschedule) {
        }

        @Override
        public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long bytes) {
        }

        @Override
        public void acknowledgeStartMessage(int jobId, boolean ongoing) {
        }

        @Override
        public void acknowledgeStopMessage(int jobId, boolean reschedule) {
        }

        @Override
        public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
        }

        @Override
        public void setNotification(int jobId, int id, Notification notification, int policy) {
        }
    }
}
