package com.samsung.android.bixby.assistanthome.quickcommand;

import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.ASKED;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.playPageReady;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.rendererPage;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.shownWindow;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;
import com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.ContentStandIns;

import java.time.Duration;
import java.util.List;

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
 * Quick commands made on the phone from the list's add button: the member server (its stand-in) lists the phone
 * among the account's devices that take quick commands, so the editor makes each for the phone and Save opens My
 * commands. Typing a name in the typing window runs its commands, one turn each, through the capsule window against
 * the speech server (its stand-in); the test plays only the host's page loads and the page's ready call. The
 * servers' addresses are read once a process, so this runs in a class loader of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CapsuleWindowAnswerTest.HostWebView.class, instrumentedPackages = {
        "com.samsung.android.bixby.assistanthome.quickcommand.bixbykey", "com.tellerix.protos.service"})
public class QuickCommandOnThePhoneTest {

    @Test
    public void commandsMadeOnThePhoneAreListedAndTypingEachNameSendsItsCommandsInOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ContentStandIns servers = ContentStandIns.start()) {
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
            SettingsDataManager.setStringValue("bixby_locale", "en-US");
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

            Activity list = Robolectric.buildActivity(QuickCommandListActivity.class).setup().get();
            list = make(list, "garden night", "dim the garden lights", "play some jazz");
            make(list, "early start", "open the blinds", "read the news");

            CapsuleWindowAnswerTest.startStandIns();
            try {
                run("garden night", "dim the garden lights", "play some jazz");
                run("early start", "open the blinds", "read the news");
                type(null, "what time is it");
                answer("what time is it");

                assertEquals(List.of("dim the garden lights", "play some jazz", "open the blinds", "read the news",
                        "what time is it"), ASKED);
            } finally {
                CapsuleWindowAnswerTest.stopStandIns();
            }
        }
    }

    /**
     * Types the quick command's name in the typing window; the first command's answer shows in the capsule window,
     * whose page reports it ready, and the second command follows. The user waits until the window has closed.
     */
    private static void run(String name, String first, String second) throws Exception {
        type(null, name);
        answer(first);
        await(second);
        for (int i = 0; i < 300 && shownWindow(FlexCapsuleWindow.class) != null; i++) {
            settle();
        }
    }

    /** Time passes (a quick command waits between its commands) until the request reaches the speech stand-in. */
    private static void await(String request) throws InterruptedException {
        for (int i = 0; i < 300 && !ASKED.contains(request); i++) {
            settle();
        }
    }

    /** Once the request has reached the stand-in, the host loads the capsule window's page and the page reports the answer ready. */
    private static void answer(String request) throws Exception {
        await(request);
        playPageReady(rendererPage(), request);
    }

    /** Makes a quick command from the list's add button, as a user does; returns the My commands list that Save opens. */
    private static Activity make(Activity list, String name, String... commands) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Menu menu = ((CommonExtendedAppBar) list.findViewById(AssistantHomeResources.assi_home_myprofile_quickcommand_extended_appbar)).getMenu();
        for (int i = 0; i < 100 && !menu.findItem(AssistantHomeResources.quickcommand_menu_action_add).isEnabled(); i++) {
            settle();
        }
        menu.performIdentifierAction(AssistantHomeResources.quickcommand_menu_action_add, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals("mobile", edit.getStringExtra("extra_data_device_type"));
        ActivityController<QuickCommandEditActivity> editing = Robolectric.buildActivity(QuickCommandEditActivity.class, edit).setup();
        Activity editor = editing.get();
        for (String command : commands) {
            addCommand(editing, command);
        }
        ((EditText) editor.findViewById(AssistantHomeResources.quickcommand_quickcommand_edit_text)).setText(name);
        editor.findViewById(AssistantHomeResources.quickcommand_custom_save_button).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            settle();
        }
        Activity mine = ContentStandIns.openStarted();
        assertEquals(QuickCommandListActivity.class, mine.getClass());
        assertEquals(1, ((ViewPager) mine.findViewById(AssistantHomeResources.quickcommand_list_tab_view_pager)).getCurrentItem());
        assertTrue(ContentStandIns.awaitShown(mine, "\u201c" + name + "\u201d", commands[0], commands[1]));
        return mine;
    }

    /** The add button's dialog, with the command typed and done; the screen takes it back as a new intent. */
    private static void addCommand(ActivityController<QuickCommandEditActivity> editor, String command) {
        editor.get().findViewById(AssistantHomeResources.quickcommand_edit_activity_add_command_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(AssistantHomeResources.quickcommand_add_dialog_edit_text)).setText(command);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
