/*
 * Tests the assistant home against servers from ContentStandIns. One test waits for the server's
 * hints and capsules to appear. The other turns Labs on and has the catalogue report the
 * marketplace closed. It then triggers every visible item of the app bar's menu and maps each
 * item's title to the class of the activity it opened. The expected map has no Search item because
 * the marketplace is closed.
 */
package com.samsung.android.bixby.assistanthome.main;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryActivity;
import com.samsung.android.bixby.assistanthome.labs.LabsActivity;
import com.samsung.android.bixby.assistanthome.notices.NoticeActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandListActivity;
import com.samsung.android.bixby.settings.main.SettingsMainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssistantHomeActivityTest {

    @Test
    public void theHomeShowsTheServersHintsAndCapsules() throws Exception {
        // try-with-resources closes the servers even if the home never shows the content.
        try (ContentStandIns servers = ContentStandIns.start()) {
            AssistantHomeActivity home = Robolectric.buildActivity(AssistantHomeActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN")
                            .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();

            // The three hints the home asks for, and the capsules.
            assertTrue(awaitShown(home, "What's the weather like today", "Will it rain tomorrow",
                    "Ask Acme Forecast about the wind", "Weather"));
        }
    }

    @Test
    public void theHomeMenuShowsItsItemsAndEachOpensItsScreen() throws Exception {
        // The marketplace closed, as the content server answers the endpoint change's status check: no Search item.
        try (ContentStandIns servers = ContentStandIns.start(catalogue -> catalogue.getAsJsonObject("marketplaceStatus")
                .addProperty("isMarketplaceOpen", false))) {
            // Labs turned on (the debug settings' switch), in the preferences the home reads.
            PreferenceHelper.putBoolean("default-bixby-prefs", "enable_bixby_labs", true);
            // The home is built after the preference is written, since the home reads it when it
            // builds its menu.
            AssistantHomeActivity home = Robolectric.buildActivity(AssistantHomeActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.MAIN_SCREEN")
                            .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();

            // Keyed by title, so two items with the same title would leave one entry. assertEquals
            // compares maps by content, so the insertion order kept here does not matter.
            Map<String, Class<?>> opened = new LinkedHashMap<>();
            // Lets the home finish work it posted during setup, which can change which menu items
            // are visible.
            shadowOf(Looper.getMainLooper()).idle();
            Menu menu = ContentStandIns.findView(home.getWindow().getDecorView(), CommonExtendedAppBar.class).getMenu();
            // Walks every menu item but triggers only visible ones; an item hidden here, such as
            // Search, appears nowhere in the result.
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) {
                    menu.performIdentifierAction(item.getItemId(), 0);
                    // Each triggered item must start an activity, which openStarted builds, and
                    // that activity's class is recorded under the item's title.
                    opened.put(item.getTitle().toString(), ContentStandIns.openStarted().getClass());
                }
            }
            // Exact equality, so a visible item that is not expected, or an expected item that is
            // missing, fails the test.
            assertEquals(Map.of("Quick commands", QuickCommandListActivity.class, "Conversation history", HistoryActivity.class,
                    "Notices", NoticeActivity.class, "Settings", SettingsMainActivity.class, "Labs", LabsActivity.class), opened);
        }
    }
}
