package com.samsung.android.bixby.assistanthome.quickcommand;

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
 * A quick command made on the phone from the list's add button: the member server (its stand-in) lists the phone
 * among the account's devices that take quick commands, so the editor makes it for the phone, Save opens My commands,
 * and typing its name runs its commands against the speech server (its stand-in). The servers' addresses are read
 * once a process, so this runs in a class loader of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.quickcommand.bixbykey")
public class QuickCommandOnThePhoneTest {

    @Test
    public void aCommandMadeOnThePhoneIsListedUnderMyCommandsAndTypingItsNameRunsItsCommands() throws Exception {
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

            addCommand(editing, "dim the lights");
            addCommand(editing, "play some jazz");
            ((EditText) editor.findViewById(AssistantHomeResources.quickcommand_quickcommand_edit_text)).setText("garden night");
            editor.findViewById(AssistantHomeResources.quickcommand_custom_save_button).performClick();
            for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
                settle();
            }
            Activity mine = ContentStandIns.openStarted();
            assertEquals(QuickCommandListActivity.class, mine.getClass());
            assertEquals(1, ((ViewPager) mine.findViewById(AssistantHomeResources.quickcommand_list_tab_view_pager)).getCurrentItem());
            assertTrue(ContentStandIns.awaitShown(mine, "\u201cgarden night\u201d", "dim the lights", "play some jazz"));

            try (CoreWithSpeechStandIn speech = new CoreWithSpeechStandIn()) {
                // As the typing window sends a typed command (BixbyController.sendTextInput).
                speech.core.getIntentRequestSender().sendExtended("garden night", null, null, false, null);
                assertEquals(List.of("dim the lights", "play some jazz"), speech.awaitHeard(2));
            }
        }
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
