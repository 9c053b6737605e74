/*
 * Drives the settings main page the way a user would and checks each step against a fake wake-up
 * engine that both page instances share. Tapping the wake-up row's switch turns voice match on in
 * the engine. A page opened afterwards reads the switch back as checked. Tapping the row itself
 * yields an intent that resolves to RespondMyVoiceActivity, and that screen's switch bar turns
 * voice match off again.
 */
package com.samsung.android.bixby.settings.wakeup.respondmyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.main.SettingsMainPage;
import com.samsung.android.bixby.settings.main.WakeUpEngineSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RespondMyVoiceActivityTest {

    @Test
    public void theMainPagesWakeUpSwitchTurnsWakeUpOnAndItsRowOpensTheWakeUpScreen() throws Exception {
        // The user's voice is enrolled with the wake-up engine; wake-up is off.
        WakeUpEngineSettings engine = WakeUpEngineSettings.install().set("isMyVoiceEnrolled", true);
        // The page is closed when this block ends, before the second block opens a fresh one, so
        // the second block sees only what the engine stored.
        try (SettingsMainPage main = SettingsMainPage.open()) {
            // The switch beside the row, as the user taps it.
            RecyclerView list = main.rows.getListView();
            // The list's adapter maps a preference key to its row position, which is needed to
            // find the row's view.
            int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter())
                    .getPreferenceAdapterPosition("pref.voice.wakeup");
            // scrollToPosition only asks for a layout, so the list is measured at its current size
            // and laid out now; without this the view holder lookup below can return null.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // The switch widget inside the row is clicked, not the row: a row click opens the
            // wake-up screen instead, as the second block shows.
            list.findViewHolderForAdapterPosition(position).itemView
                    .findViewById(androidx.preference.R.id.switchWidget).performClick();
            // Runs the work posted to the main looper so the preference and engine writes are done
            // before they are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((SwitchPreferenceCompat) main.rows.findPreference("pref.voice.wakeup")).isChecked());
            // The engine stores the value as the string "true", not as a boolean.
            assertEquals("true", engine.get("isVoiceMatchEnabled"));
        }
        try (SettingsMainPage main = SettingsMainPage.open()) {
            SwitchPreferenceCompat wakeUp = main.rows.findPreference("pref.voice.wakeup");
            assertTrue(wakeUp.isChecked());

            // The row click returns the intent it starts and leaves the switch as it was, which
            // the next line confirms.
            Intent options = main.click("pref.voice.wakeup");
            assertTrue(wakeUp.isChecked());
            // The intent is resolved through the package manager so the check covers the manifest
            // entry as well as the intent's target.
            assertEquals(RespondMyVoiceActivity.class.getName(), main.activity.getPackageManager()
                    .resolveActivity(options, 0).activityInfo.name);
            RespondMyVoiceActivity screen = Robolectric.buildActivity(RespondMyVoiceActivity.class, options).setup().get();
            SeslSwitchBar bar = screen.findViewById(R.id.bixby_respond_my_voice_switch_bar);
            assertTrue(bar.isChecked());

            // Turning the bar off writes back to the same engine the main page used.
            bar.getSwitch().performClick();
            assertEquals("false", engine.get("isVoiceMatchEnabled"));
        }
    }
}
