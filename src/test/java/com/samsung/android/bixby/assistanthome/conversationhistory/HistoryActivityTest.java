package com.samsung.android.bixby.assistanthome.conversationhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkType;
import com.samsung.android.bixby.companion.repository.conversationhistory.ConversationHistoryServerStandIn;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void theHistoryLinkListsThisDevicesStoredRequests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        HttpServer member = ProvisioningServerStandIn.start(freePort());
        HttpServer history = ConversationHistoryServerStandIn.start(freePort());
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        try {
            // A signed-in account, as the account sign-in stores it.
            Bundle login = new Bundle();
            login.putString("user_id", "user");
            login.putString("access_token", "token");
            SaHelper.storeLoginBundle(login);
            // Both servers' addresses, through the app's debug endpoint setting, as its debug menu sets them.
            SettingsDataManager.setStringValue("debug_server_pointing", "local");
            app.getSharedPreferences("debug_endpoints", 0).edit().putStringSet("local", new HashSet<>(Arrays.asList(
                    "provisioning@http://localhost:" + member.getAddress().getPort() + "/",
                    "conversationHistory@http://localhost:" + history.getAddress().getPort() + "/"))).commit();
            EndpointUtils.notifyEndpointChange2(null);
            shadowOf(Looper.getMainLooper()).idle();

            LinkType.CONVERSATION_HISTORY.createAction("service-1").accept(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            ActivityInfo info = started.resolveActivityInfo(app.getPackageManager(), 0);
            assertEquals(HistoryActivity.class.getName(), info.name);
            HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();

            List<String> texts = new ArrayList<>();
            for (int i = 0; i < 100 && !texts.contains("\"set an alarm for 7 am\""); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                texts.clear();
                collectTexts(screen.getWindow().getDecorView(), texts);
            }

            // This device's requests, each conversation under its day, with the answers; not another device's.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("\"what's the weather\"", "It is sunny and twenty degrees.",
                    "\"and tomorrow?\"", "\"set an alarm for 7 am\"")));
            assertFalse(texts.contains("\"turn on the living room light\""));
        } finally {
            member.stop(0);
            history.stop(0);
            Security.removeProvider("AndroidKeyStore");
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
