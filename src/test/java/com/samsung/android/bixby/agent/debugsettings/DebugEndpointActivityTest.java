/*
 * Drives the endpoint chooser by typing into its field and confirming with the first menu item. A
 * known alias is answered with its full endpoint, an unknown word is refused and a URL is passed
 * back unchanged. Endpoints stored under "debug_endpoints" are added to the listed aliases. Each
 * accepted choice finishes the activity with RESULT_OK and the value in the "MESSAGE" extra.
 */
package com.samsung.android.bixby.agent.debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DebugEndpointActivityTest {

    private DebugEndpointActivity activity;

    @Before
    public void setUp() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(DebugEndpointActivity.class).setup().get();
    }

    /**
     * Types the text and then clicks menu item 0, which acts as the confirm action in every test
     * below.
     */
    private void choose(String typed) {
        ((EditText) activity.findViewById(ViewIds.editTextSelectedEndpoint)).setText(typed);
        shadowOf(activity).clickMenuItem(0);
    }

    @Test
    public void aliasIsReturnedAsItsFullEndpoint() {
        RecyclerView aliases = activity.findViewById(ViewIds.recycler_view);
        // With nothing stored, only the single built-in alias is listed.
        assertEquals(1, aliases.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.notification_qa_restriction).getVisibility());

        choose("LOCAL");

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("local:http://localhost", shadow.getResultIntent().getStringExtra("MESSAGE"));
    }

    @Test
    public void unknownAliasIsRefusedAndAUrlPassesAsTyped() {
        // An unknown alias leaves the activity open and sets no result, so the same activity can
        // take a second entry.
        choose("nowhere");
        assertFalse(activity.isFinishing());

        // Anything that looks like a URL is returned exactly as typed.
        choose("https://debug.test.example");
        assertTrue(activity.isFinishing());
        assertEquals("https://debug.test.example", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
    }

    @Test
    public void theStoredEndpointSetIsListed() {
        // The set README prescribes, as the first-run and settings tests store it.
        RuntimeEnvironment.getApplication().getSharedPreferences("debug_endpoints", 0).edit()
                .putStringSet("local", Collections.singleton("provisioning@http://localhost:8080/")).commit();
        // Rebuilt after the write because the list is read while the activity is set up; the
        // activity built in setUp still shows the old list.
        activity = Robolectric.buildActivity(DebugEndpointActivity.class).setup().get();

        RecyclerView aliases = activity.findViewById(ViewIds.recycler_view);
        // The built-in alias plus the one stored set gives 2.
        assertEquals(2, aliases.getAdapter().getItemCount());
    }
}
