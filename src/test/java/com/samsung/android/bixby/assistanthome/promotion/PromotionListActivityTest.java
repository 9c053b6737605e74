package com.samsung.android.bixby.assistanthome.promotion;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.companion.repository.server.PromotionServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Security;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The events (promotions) of the promotion server (its stand-in, named in the provisioned server list), listed and
 * opened as a user opens them. The promotion session is one per process, built with the app that first asks for it,
 * so this test runs in a class loader of its own (its package instrumented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.promotion")
public class PromotionListActivityTest {

    @Test
    public void theEventsListTheServersPromotionWhichOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpServer promotions = PromotionServerStandIn.start(port);
        String server = "http://localhost:" + port;
        // A device on a Korean network, provisioned in Korea, whose provisioned servers name the promotion stand-in,
        // with an account signed in.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("45005");
        ProvisionDataManager.setAgreedCountryCode("KR");
        ProvisionDataManager.setServerUrl("[{\"serverName\":\"SMCS\",\"url\":\"" + server + "\"}]");
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        SaHelper.storeLoginBundle(login);
        try (ContentStandIns servers = ContentStandIns.start()) {
            awaitDelayedStart();
            app.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("bixbyvoice://com.samsung.android.bixby.agent/promotion/launch?action=event_list"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            ContentStandIns.openStarted();
            Activity events = ContentStandIns.openStarted();
            assertTrue(awaitShown(events, "Spring quiz event"));

            ContentStandIns.tap(events, "Spring quiz event");
            ContentStandIns.openStarted();
            Activity detail = ContentStandIns.openStarted();
            WebView page = ContentStandIns.findView(detail.getWindow().getDecorView(), WebView.class);
            assertEquals(server + "/promotions/event-1?promotionId=event-1", shadowOf(page).getLastLoadedUrl());
        } finally {
            promotions.stop(0);
        }
    }

    /**
     * Waits (bounded) until the app's delayed start, a second after it is created, has run: it resets the promotion
     * session, as a user's first look at the events follows it.
     */
    private static void awaitDelayedStart() throws InterruptedException {
        for (int i = 0; i < 100 && !(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("startDiagMon"))
                && Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                        .noneMatch(frame -> frame.getMethodName().equals("initBackgroundServices"))); i++) {
            Thread.sleep(50);
        }
    }
}
