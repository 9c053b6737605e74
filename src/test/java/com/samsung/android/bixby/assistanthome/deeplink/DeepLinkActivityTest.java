/*
 * Drives the deep-link entry activities under Robolectric and checks where each link leads. The
 * first four tests build an entry activity from an ACTION_VIEW intent, require it to finish during
 * creation, and read the next activity the application started; a null result means the link
 * started nothing. The last two tests give bindService a BixbyCoreService binder directly. They
 * point the app at a local gRPC server through the MOCK_SERVER_SETUP broadcast and read the
 * utterances that server receives. Every test starts from the provision values written in
 * provisioned(), and stopTheServer undoes what bindTheCoreToTheServer set up.
 */
package com.samsung.android.bixby.assistanthome.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.agent.data.common.database.QuickCommandDatabase;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommandDeviceType;
import com.samsung.android.bixby.assistanthome.marketplace.main.MarketplaceMainActivity;
import com.samsung.android.bixby.assistanthome.notices.NoticeActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandListActivity;
import com.tellerix.protos.service.SpeechServerStandIn;
import com.tellerix.protos.viv.VivRequest;

import io.grpc.ForwardingServerCallListener;
import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A deep link opens the screen its path names, from the launchers open to its entry point. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    /**
     * Runs before every test. The context is set first because the next two calls go through
     * ContextHolder. The preference write uses commit(), which writes synchronously, so the id is
     * stored before any activity under test reads it.
     */
    @Before
    public void provisioned() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
    }

    /**
     * Builds the entry activity with the link as its data and runs only its creation. The entry
     * must have called finish() by then, or the assertion fails. Returns the next started intent
     * from the application's shadow, which Robolectric removes from its queue as it returns it, or
     * null when nothing was started.
     */
    private static Intent follow(Class<? extends Activity> entry, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = Robolectric.buildActivity(entry, intent).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void publicNoticeLinkOpensTheNotices() {
        // The component is read directly, so the entry must start NoticeActivity by explicit
        // component; an implicit intent would throw on getComponent().
        Intent started = follow(DeepLinkPublicActivity.class, "bixbyvoice://com.samsung.android.bixby.agent/Notice");

        assertEquals(NoticeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void inAppQuickCommandLinkWithoutItsCommandOpensTheList() {
        // Through the in-app entry, a QuickCommand link that names no command leads to the list.
        Intent started = follow(DeepLinkActivity.class, "bixbyvoice://com.samsung.android.bixby.agent/QuickCommand");

        assertEquals(QuickCommandListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPublicEntryDoesNotReachInAppOnlyLinks() {
        // The same QuickCommand path through the public entry still finishes, as follow checks,
        // but starts nothing.
        assertNull(follow(DeepLinkPublicActivity.class, "bixbyvoice://com.samsung.android.bixby.agent/QuickCommand"));
    }

    @Test
    public void aCapsuleLinkWithoutItsCapsuleOpensTheCapsuleList() {
        // The started intent is resolved through the package manager rather than read from its
        // component, so it passes whether it names a class or only an action; setPackage keeps
        // resolution inside this app.
        Intent started = follow(DeepLinkPublicActivity.class, "bixbyvoice://com.samsung.android.bixby.agent/GoToCapsule");

        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MarketplaceMainActivity.class.getName(),
                new Intent(started).setPackage(app.getPackageName()).resolveActivityInfo(app.getPackageManager(), 0).name);
    }

    /** What the speech server stand-in is asked: the utterance of each intent request. */
    private final LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
    /**
     * Set only by bindTheCoreToTheServer. JUnit creates a fresh instance for each test, so this
     * stays null in tests that never bind, and stopTheServer then does nothing.
     */
    private Server speechServer;
    /**
     * The binder taken straight from a created BixbyCoreService; awaitHeard reports UI readiness
     * through it.
     */
    private BixbyCoreService.CoreServiceBinder core;

    /**
     * A signed-in device whose core, bound by the host, talks to the speech server stand-in (through
     * the app's mock-server setup broadcast).
     */
    private void bindTheCoreToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the device as provisioned in global settings before the core is created.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        int port;
        // Binding port 0 lets the OS pick a free port, and the socket is closed at once so the
        // gRPC server can bind that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Wraps each call's listener so every incoming message is looked at before the service
        // gets it. A VivRequest whose metadata event carries an intent request has its nl text
        // queued in heard, on the server's thread. Every message is then passed on, so the service
        // answers as it would without the wrapper.
        ServerInterceptor listening = new ServerInterceptor() {
            @Override
            public <Q, A> ServerCall.Listener<Q> interceptCall(ServerCall<Q, A> call, Metadata headers, ServerCallHandler<Q, A> next) {
                return new ForwardingServerCallListener.SimpleForwardingServerCallListener<Q>(next.startCall(call, headers)) {
                    @Override
                    public void onMessage(Q message) {
                        if (message instanceof VivRequest && ((VivRequest) message).getMetadataEvent().hasIntentRequest()) {
                            heard.add(((VivRequest) message).getMetadataEvent().getIntentRequest().getNl());
                        }
                        super.onMessage(message);
                    }
                };
            }
        };
        // A plaintext OkHttp gRPC server on the chosen port, serving SpeechServerStandIn's
        // bindings through the interceptor.
        speechServer = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .addService(ServerInterceptors.intercept(new SpeechServerStandIn().bindService(), listening))
                .build()
                .start();
        // Security providers are JVM-wide, so stopTheServer removes a provider named
        // AndroidKeyStore after the test.
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        // A stored sign-in bundle, so the device counts as signed in.
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        login.putString("api_server_url", "localhost");
        SaHelper.storeLoginBundle(login);
        // The broadcast carries the chosen port. It is delivered on the main looper, so idling the
        // looper lets its receiver run before the core service is created below.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.intent.action.MOCK_SERVER_SETUP").putExtra("PORT", port));
        shadowOf(Looper.getMainLooper()).idle();
        // Creates the service and takes its binder without a real bind; the cast requires onBind
        // to return a CoreServiceBinder.
        core = (BixbyCoreService.CoreServiceBinder) Robolectric.buildService(BixbyCoreService.class).create().get().onBind(null);
        // Any bindService call for the BixbyCoreService component now receives this binder, so the
        // activities under test share this one core.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BixbyCoreService.class), core);
    }

    /** What the stand-in heard, up to count requests; meanwhile the capsule renderer (the host has none) reports itself ready. */
    private List<String> awaitHeard(int count) throws InterruptedException {
        // Each round advances the main looper's clock by 100 ms, tells the core the UI is ready,
        // and waits up to 100 ms of real time for the server thread to queue an utterance. The
        // loop ends at count utterances or after 300 rounds. On timeout it returns a shorter list,
        // and the caller's assertEquals shows what did arrive. For example, with count 2 and
        // arrivals in rounds 4 and 9, it returns two items after round 9.
        List<String> utterances = new ArrayList<>();
        for (int i = 0; i < 300 && utterances.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            core.getSessionStateListener().onUiReady();
            String utterance = heard.poll(100, TimeUnit.MILLISECONDS);
            if (utterance != null) {
                utterances.add(utterance);
            }
        }
        return utterances;
    }

    /**
     * Runs after every test but acts only when a server was started. It removes the provider named
     * AndroidKeyStore from the process-wide Security list, where it would otherwise remain for
     * later tests. It then stops the server without waiting for calls in progress.
     */
    @After
    public void stopTheServer() {
        if (speechServer != null) {
            Security.removeProvider("AndroidKeyStore");
            speechServer.shutdownNow();
        }
    }

    /**
     * Unlike the other follow, this creates DeepLinkActivity without checking that it finished and
     * without reading a started activity; these tests look for the effect at the speech server.
     */
    private static void follow(String link) {
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
    }

    /** The windows these links open are one per process, so each runs in a class loader of its own. */
    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.deeplink")
    public void performUtteranceSendsItsTextThroughTheCoreToTheServer() throws Exception {
        bindTheCoreToTheServer();

        // The NL query value is percent-decoded from the URI, so each %20 is a space in the
        // utterance the server is expected to hear.
        follow("bixbyvoice://com.samsung.android.bixby.agent/PerformUtterance?NL=turn%20on%20the%20radio");

        assertEquals(List.of("turn on the radio"), awaitHeard(1));
    }

    @Test
    @Config(instrumentedPackages = {"com.samsung.android.bixby.assistanthome.deeplink", "com.samsung.android.bixby.assistanthome.quickcommand"})
    public void performUtteranceOfAQuickCommandsNameSendsItsCommandsInTurn() throws Exception {
        bindTheCoreToTheServer();
        // Two rows of one quick command. Each row's order is the list size before it is added, so
        // 0 then 1, which is the order the server is expected to hear them in.
        List<QuickCommand> gardenNight = new ArrayList<>();
        for (String command : new String[] {"dim the lights", "play some jazz"}) {
            QuickCommand step = new QuickCommand("garden night", command);
            step.setCommandOrder(gardenNight.size());
            step.setDeviceType("mobile");
            step.setDeviceTypeList(Collections.singletonList(new QuickCommandDeviceType("mobile", "", "", "", "")));
            gardenNight.add(step);
        }
        // The database refuses the main thread.
        CompletableFuture.runAsync(() -> QuickCommandDatabase.getInstance().getQuickCommandDao().insertAll(gardenNight)).get();

        // The name in the link is capitalised differently from the stored garden night, yet both
        // commands are expected, in stored order.
        follow("bixbyvoice://com.samsung.android.bixby.agent/PerformUtterance?NL=Garden%20night");

        assertEquals(List.of("dim the lights", "play some jazz"), awaitHeard(2));
    }
}
