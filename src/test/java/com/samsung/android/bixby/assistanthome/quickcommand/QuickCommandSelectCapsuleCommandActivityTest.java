package com.samsung.android.bixby.assistanthome.quickcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.ContentStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A command picked from a capsule instead of typed: the edit screen's add dialog opens the picker,
 * which lists the capsules the content server (its stand-in) gives for the device's type, then the
 * picked capsule's commands, and hands the picked one back to the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickCommandSelectCapsuleCommandActivityTest {

    @Test
    public void aCommandPickedFromACapsuleJoinsTheEditScreensList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ContentStandIns servers = ContentStandIns.start()) {
            ActivityController<QuickCommandEditActivity> editor = Robolectric.buildActivity(QuickCommandEditActivity.class,
                    new Intent(app, QuickCommandEditActivity.class).putExtra("extra_data_device_type", "mobile")).setup();
            editor.get().findViewById(AssistantHomeResources.quickcommand_edit_activity_add_command_button).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(AssistantHomeResources.quickcommand_add_dialog_pick_command_wrapper).performClick();
            Activity picker = ContentStandIns.openStarted();

            // The phone's capsules; the speaker's alone is not offered.
            assertTrue(ContentStandIns.awaitShown(picker, "Weather", "Acme Forecast"));
            assertTrue(!ContentStandIns.shows(picker, "Acme Tunes"));
            ContentStandIns.tap(picker, "Weather");
            assertTrue(ContentStandIns.awaitShown(picker, "Will it rain tomorrow"));
            ContentStandIns.tap(picker, "Will it rain tomorrow");
            shadowOf(Looper.getMainLooper()).idle();
            Intent back = shadowOf(app).getNextStartedActivity();
            assertEquals(QuickCommandEditActivity.class.getName(), back.getComponent().getClassName());
            editor.newIntent(back);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(ContentStandIns.shows(editor.get(), "Will it rain tomorrow"));
        }
    }
}
