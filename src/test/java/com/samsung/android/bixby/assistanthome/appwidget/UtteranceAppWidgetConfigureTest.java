/*
 * Robolectric test that places a widget through the shadow AppWidgetManager, opens its configure
 * activity with that widget id, types an utterance and taps save. It then checks three things: the
 * activity finishes with RESULT_OK, its result intent returns the same widget id, and
 * AppWidgetStore holds the typed text under that id.
 */
package com.samsung.android.bixby.assistanthome.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtteranceAppWidgetConfigureTest {

    @Test
    public void aPlacedWidgetKeepsTheUtteranceTypedOnItsSetUpScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // createWidget returns the id that the configure intent must carry, and both the result
        // intent and the store are checked against it.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(UtteranceAppWidgetProvider.class, LayoutIds.utterance_app_widget);

        UtteranceAppWidgetConfigure setUp = Robolectric.buildActivity(UtteranceAppWidgetConfigure.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                .setup().get();
        ((EditText) setUp.findViewById(AssistantHomeResources.custom_appwidget_keyword)).setText("Turn on the lights");
        setUp.findViewById(AssistantHomeResources.custom_appwidget_save_button).performClick();
        // Idling the main looper runs any work posted by the save click before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(setUp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setUp).getResultCode());
        assertEquals(id, shadowOf(setUp).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals("Turn on the lights", AppWidgetStore.load(app, id).getUtterance());
    }
}
