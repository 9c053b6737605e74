/*
 * Checks the tailored-results switch on the personalization screen while the servers that
 * ContentStandIns starts are running. It reads the row's summary and unchecked state. It then taps
 * the switch widget inside the row's list item, accepts the agreement dialog and waits. Last, it
 * opens the screen again to see the state read back as checked. personalization builds the
 * activity and pumps the main looper so its background loads land before the rows are read.
 */
package com.samsung.android.bixby.settings.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersonalizationActivityTest {

    @Test
    public void aSignedInAccountSeesTheTailoredResultsSwitchAndTurningItOnIsKept() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            PreferenceFragmentCompat rows = personalization();
            String key = rows.getString(StringResources.pref_key_personalization_tailor_result_suggestion);
            TwoStatePreference tailored = rows.findPreference(key);
            assertEquals(tailored.getContext().getString(StringResources.settings_personalization_bixby_result_and_suggesstion),
                    tailored.getSummary().toString());
            assertFalse(tailored.isChecked());

            // Turned on, the switch beside the row asks for the agreement, which the user gives.
            RecyclerView list = rows.getListView();
            // Maps the preference key to its position in the list's adapter.
            int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
            // Measuring and laying out at the list's current size binds its items; without it
            // findViewHolderForAdapterPosition finds no holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // The switchWidget view is the toggle inside the row's layout; tapping it goes through
            // the switch's own listener rather than the row's click.
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(androidx.preference.R.id.switchWidget).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            // A fixed 20 tries of 50 ms (1 s) with no exit condition, time for the save request to
            // finish.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Opened again, the screen shows the state the server keeps.
            assertTrue(((TwoStatePreference) personalization().findPreference(key)).isChecked());
        }
    }

    private static PreferenceFragmentCompat personalization() throws InterruptedException {
        PersonalizationActivity activity = Robolectric.buildActivity(PersonalizationActivity.class).setup().get();
        // A fixed 40 tries of 50 ms (2 s) of idling before the fragment is returned.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.setting_personalization_activity_content);
    }
}
