/*
 * Robolectric test that feeds UtteranceAppWidgetProvider two added broadcasts for two placed
 * widgets, identical except for the icon file URL. One URL names a file inside the
 * appwidget_capsule_icons folder, while the other climbs out of it with '..'. Only the first
 * widget may be stored and drawn with its utterance.
 */
package com.samsung.android.bixby.assistanthome.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtteranceAppWidgetProviderTest {

    /**
     * Builds the broadcast the provider handles, carrying the widget id, the capsule id and name,
     * an icon URL and the utterance to show.
     */
    private static Intent added(int id, String iconUrl) {
        return new Intent("com.samsung.android.bixby.action.UTTERANCE_APP_WIDGET_ADDED")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra("capsule_id", "capsule.weather").putExtra("capsule_name", "Weather")
                .putExtra("capsule_icon_url", iconUrl).putExtra("utterance", "What's the weather?");
    }

    @Test
    public void aPinnedUtteranceIsStoredAndDrawnUnlessItsIconLiesOutsideTheIconFolder() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        int[] ids = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(UtteranceAppWidgetProvider.class, LayoutIds.utterance_app_widget, 2);
        // Both icon paths start from this folder under the app's data directory.
        File icons = new File(app.getDataDir(), "appwidget_capsule_icons");
        UtteranceAppWidgetProvider provider = new UtteranceAppWidgetProvider();

        provider.onReceive(app, added(ids[0], "file://" + new File(icons, "weather.png").getPath()));
        // With '..' this resolves to shared_prefs/secret.xml next to the icon folder, not inside
        // it.
        provider.onReceive(app, added(ids[1], "file://" + new File(icons, "../shared_prefs/secret.xml").getPath()));

        assertEquals("What's the weather?", AppWidgetStore.load(app, ids[0]).getUtterance());
        TextView shown = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(ids[0])
                .findViewById(AssistantHomeResources.utterance_appwidget_text);
        // The text is read from the views the shadow manager holds for this widget, and the
        // failure message shows the actual text.
        assertTrue(shown.getText().toString(), shown.getText().toString().contains("What's the weather?"));
        // Nothing may be stored for the widget whose icon path leaves the folder.
        assertNull(AppWidgetStore.load(app, ids[1]));
    }
}
