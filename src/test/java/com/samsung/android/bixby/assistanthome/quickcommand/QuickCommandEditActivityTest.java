/*
 * Runs the quick command editor against a provisioning server started on a free local port, whose
 * address is given through the debug endpoint preferences. Before each test the device is marked
 * provisioned, online and signed in; after it the keystore provider is removed and the server
 * stopped. The first test adds two commands through the add dialog, checks that saving is refused
 * without a name, saves with a name, waits for the screen to finish, then reads the provider off
 * the main thread and scans the list screen's visible texts. The second opens the editor through
 * an in-app link. settle pairs looper idling with real sleeps so main-thread and background work
 * both progress.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.agent.data.quickcommandrepository.QuickCommandContentProvider;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.deeplink.DeepLinkActivity;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A user's own quick command, made in the edit screen and kept on the member server (its stand-in,
 * through the app's debug endpoint). The server's address is read once a process, so this runs in
 * a class loader of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.quickcommand")
public class QuickCommandEditActivityTest {

    private Application app;
    private HttpServer server;

    @Before
    public void signedInOnlineWithTheMemberServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A provisioned device, with the same service id cached and stored in the provision
        // preferences.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        SettingsDataManager.setStringValue("bixby_locale", "en-US");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is given internet and validated capabilities so the app sees itself
        // as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        int port;
        // Port 0 lets the system pick a free port; the socket is closed so the server can bind
        // that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = ProvisioningServerStandIn.start(port);
        // The "local" pointing selects the endpoint set stored under the same key, whose one entry
        // gives the local server's address with a trailing slash.
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        app.getSharedPreferences("debug_endpoints", 0).edit()
                .putStringSet("local", Collections.singleton("provisioning@http://localhost:" + port + "/")).commit();
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        SaHelper.storeLoginBundle(login);
    }

    @After
    public void stop() {
        // Removing the provider by name lets the next test's setup add a new one.
        Security.removeProvider("AndroidKeyStore");
        server.stop(0);
    }

    /** The edit screen as the list's add button opens it. */
    private ActivityController<QuickCommandEditActivity> openEditor() {
        // The device type extra is given as "mobile", and setup() runs the screen through create,
        // start and resume.
        return Robolectric.buildActivity(QuickCommandEditActivity.class,
                new Intent(app, QuickCommandEditActivity.class).putExtra("extra_data_device_type", "mobile")).setup();
    }

    /** The add button's dialog, with the command typed and done; the screen takes it back as a new intent. */
    private void addCommand(ActivityController<QuickCommandEditActivity> editor, String command) {
        // The add button opens a dialog, which ShadowDialog returns as the latest dialog shown.
        editor.get().findViewById(AssistantHomeResources.quickcommand_edit_activity_add_command_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(AssistantHomeResources.quickcommand_add_dialog_edit_text)).setText(command);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's positive action start an activity; that intent is handed back
        // to the editor as a new intent and idled again so the command is added.
        shadowOf(Looper.getMainLooper()).idle();
        editor.newIntent(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round moves the main looper's clock on by 50 ms and sleeps 50 ms of real time, so
     * posted and background work both get a chance to run.
     */
    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Collects the non-empty texts of visible views only; an invisible or gone view is skipped
     * together with all its children.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aCommandMadeInTheEditorNeedsANameAndIsThenKeptAndShownInTheListAndTheProvider() throws Exception {
        ActivityController<QuickCommandEditActivity> editor = openEditor();
        addCommand(editor, "dim the lights");
        addCommand(editor, "play some jazz");
        View save = editor.get().findViewById(AssistantHomeResources.quickcommand_custom_save_button);

        // Without a name the command is not saved.
        assertFalse(save.isEnabled());
        // Saving with no name given, then waiting ten rounds (about half a second), must leave the
        // editor open.
        save.performClick();
        settle(10);
        assertFalse(editor.get().isFinishing());

        ((EditText) editor.get().findViewById(AssistantHomeResources.quickcommand_quickcommand_edit_text)).setText("garden night");
        save.performClick();
        // Polls at most 100 rounds, about five seconds of real sleep, for the save to finish the
        // screen.
        for (int i = 0; i < 100 && !editor.get().isFinishing(); i++) {
            settle(1);
        }

        assertTrue(editor.get().isFinishing());
        List<String> commands = new ArrayList<>();
        // The provider answers on its caller's thread, and the database refuses the main one.
        try (Cursor found = CompletableFuture.supplyAsync(() -> app.getContentResolver().query(
                QuickCommandContentProvider.contentUri, null, null, null, null)).get()) {
            // Each row is turned into "name: command" so the two stored commands can be compared
            // in one list.
            while (found.moveToNext()) {
                commands.add(found.getString(found.getColumnIndex("quick_command")) + ": " + found.getString(found.getColumnIndex("command")));
            }
        }
        // Both commands are stored under the one name, in the order they were added.
        assertEquals(List.of("garden night: dim the lights", "garden night: play some jazz"), commands);
        QuickCommandListActivity list = Robolectric.buildActivity(QuickCommandListActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        // The list shows the name inside curly quotes, so the poll waits for that exact quoted
        // form.
        for (int i = 0; i < 100 && !shown.contains("\u201cgarden night\u201d"); i++) {
            settle(1);
            shown.clear();
            collect(list.getWindow().getDecorView(), shown);
        }
        // The collected texts are the failure message, showing what the list did show.
        assertTrue(shown.toString(), shown.containsAll(List.of("\u201cgarden night\u201d", "dim the lights", "play some jazz")));
    }

    @Test
    public void aLinkToEditAQuickCommandByItsNameWithoutCommandsOpensTheEditor() throws Exception {
        // The in-app link that names the quick command and gives no command yet.
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("bixbyvoice://com.samsung.android.bixby.agent/EditQuickCommand?title=garden%20night"))).create();
        // The link screen is only created; the editor is built from the intent it started.
        ActivityController<QuickCommandEditActivity> editor = Robolectric.buildActivity(QuickCommandEditActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Five settle rounds let any loading the link starts run before the checks.
        settle(5);

        assertFalse(editor.get().isFinishing());
        // The name field is shown and the screen stays open, though the link gave no command.
        assertTrue(editor.get().findViewById(AssistantHomeResources.quickcommand_quickcommand_edit_text).isShown());
    }
}
