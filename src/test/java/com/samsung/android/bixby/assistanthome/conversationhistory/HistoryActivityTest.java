/*
 * Robolectric tests of the conversation history screen against two local HTTP servers, one for the
 * member record and one for history, reached through the debug endpoint setting. Setup marks the
 * device provisioned, signs in an account and registers a key store provider, and teardown stops
 * both servers and removes that provider. Each test opens the screen through the conversation
 * history link, polls the main looper until an expected request text appears, and then inspects
 * the recycler view's rows by collecting their texts. The tests cover listing, deleting after a
 * long press, pinning a shortcut, and the capsule name shown for a hidden capsule.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.R;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Started for each test in setup and stopped in stop(); each server listens on a port from
     * freePort.
     */
    private HttpServer member;
    private HttpServer history;

    /** A signed-in device whose debug endpoint setting points at the member and history server stand-ins. */
    @Before
    public void signedInWithTheHistoryServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Sets the global DEVICE_PROVISIONED flag to 1 through the Robolectric content resolver.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        member = ProvisioningServerStandIn.start(freePort());
        history = ConversationHistoryServerStandIn.start(freePort());
        // Registered for the test's duration and removed again in stop() by the name
        // AndroidKeyStore.
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        // A signed-in account, as the account sign-in stores it.
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        SaHelper.storeLoginBundle(login);
        // Both servers' addresses, through the app's debug endpoint setting, as its debug menu sets them.
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        // Each entry has the form name@base URL, and the set is stored under 'local', the pointing
        // chosen on the line before.
        app.getSharedPreferences("debug_endpoints", 0).edit().putStringSet("local", new HashSet<>(Arrays.asList(
                "provisioning@http://localhost:" + member.getAddress().getPort() + "/",
                "conversationHistory@http://localhost:" + history.getAddress().getPort() + "/"))).commit();
        // Announcing the endpoint change and then draining the looper makes clients built earlier
        // pick up the new addresses.
        EndpointUtils.notifyEndpointChange(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        member.stop(0);
        history.stop(0);
        Security.removeProvider("AndroidKeyStore");
    }

    /** The history screen as the link opens it, once it shows the request or after a bounded wait. */
    private static HistoryActivity open(String request, List<String> texts) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the link's action on the application; the next started intent must resolve to
        // HistoryActivity before the screen is built from it.
        LinkType.CONVERSATION_HISTORY.createAction("service-1").accept(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityInfo info = started.resolveActivityInfo(app.getPackageManager(), 0);
        assertEquals(HistoryActivity.class.getName(), info.name);
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        // texts is the caller's list, cleared and refilled on each poll so that it ends up holding
        // the screen's latest texts.
        texts.clear();
        // The loop runs at most 100 rounds of a 50 ms sleep plus 100 ms of looper time, which lets
        // a background server reply land. The screen is returned even if the request never shows,
        // leaving the caller's asserts to fail.
        for (int i = 0; i < 100 && !texts.contains(request); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            collectTexts(screen.getWindow().getDecorView(), texts);
        }
        return screen;
    }

    @Test
    public void theHistoryLinkListsThisDevicesStoredRequests() throws Exception {
        List<String> texts = new ArrayList<>();
        open("\"set an alarm for 7 am\"", texts);

        // This device's requests, each conversation under its day, with the answers; not another device's.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("\"what's the weather\"", "It is sunny and twenty degrees.",
                "\"and tomorrow?\"", "\"set an alarm for 7 am\"")));
        assertFalse(texts.contains("\"turn on the living room light\""));
    }

    @Test
    public void aRequestSelectedByALongPressIsDeletedWithTheDeleteBarAndStaysGone() throws Exception {
        List<String> texts = new ArrayList<>();
        HistoryActivity screen = open("\"set an alarm for 7 am\"", texts);
        // The first child of the delete bar, which must stay hidden until a row is selected.
        View delete = ((ViewGroup) screen.findViewById(AssistantHomeResources.delete_layout)).getChildAt(0);
        assertFalse(delete.isShown());

        row(screen.findViewById(AssistantHomeResources.assistanthome_conversation_history_recycler_view), "\"set an alarm for 7 am\"")
                .performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delete.isShown());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bar hides right after the tap, before the background server call has finished.
        assertFalse(delete.isShown());
        // The server is asked in the background; the user comes back later.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // Reopening waits for a request that is still present, because waiting for the deleted one
        // would always use all 100 rounds.
        open("\"what's the weather\"", texts);
        assertTrue(texts.toString(), texts.contains("\"what's the weather\""));
        assertFalse(texts.contains("\"set an alarm for 7 am\""));
    }

    @Test
    public void aRequestsShortcutButtonPinsItWithItsCapsule() throws Exception {
        List<String> texts = new ArrayList<>();
        HistoryActivity screen = open("\"set an alarm for 7 am\"", texts);
        View shortcut = row(screen.findViewById(AssistantHomeResources.assistanthome_conversation_history_recycler_view),
                "\"set an alarm for 7 am\"").findViewById(AssistantHomeResources.shortcut_icon);
        assertTrue(shortcut.isShown());
        shortcut.performClick();

        // The click must pin exactly one shortcut, read back from ShortcutManager without idling
        // the looper first.
        List<ShortcutInfo> pinned = screen.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("viv.clock", pinned.get(0).getIntent().getData().getQueryParameter("capsuleId"));
    }

    @Test
    public void aHiddenCapsulesRequestShowsTheHiddenNameAndAVisibleOneItsOwn() throws Exception {
        List<String> texts = new ArrayList<>();
        HistoryActivity screen = open("\"set an alarm for 7 am\"", texts);
        RecyclerView list = screen.findViewById(AssistantHomeResources.assistanthome_conversation_history_recycler_view);
        // The user scrolls down to the oldest request.
        for (int i = 0; i < 100 && !texts.contains("\"what can you do\""); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            collectTexts(list, texts);
        }

        View hidden = row(list, "\"what can you do\"");
        assertEquals(screen.getString(R.string.assi_home_conversation_history_hidden_capsule_name),
                ((TextView) hidden.findViewById(R.id.name_view)).getText().toString());
        // For the hidden capsule's row the status icon is not shown, while the visible capsule's
        // row keeps its own name.
        assertFalse(hidden.findViewById(R.id.status_icon).isShown());
        assertEquals("Clock", ((TextView) row(list, "\"set an alarm for 7 am\"").findViewById(R.id.name_view)).getText().toString());
    }

    /** The list's row that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Searches only the children currently laid out, not every adapter position, so the row
        // must be on screen; if no child matches, the test fails with the text as the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free port, and the socket is closed on return so a server
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only non-empty texts are added, in depth-first order, and recursion reaches texts in
        // nested groups.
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
