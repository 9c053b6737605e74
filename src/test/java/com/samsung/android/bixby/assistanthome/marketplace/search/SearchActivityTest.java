/*
 * Drives the marketplace search screen under Robolectric. The first test sets the marketplace UI
 * preference, opens the main marketplace screen, taps its search menu item and types a series of
 * queries into the SearchView, checking which capsule names appear or vanish each time. It then
 * taps one result and checks the started intent resolves to the capsule detail screen with that
 * capsule's id. It ends by clicking each device filter button and matching the logged event detail
 * to that button's label. The second test binds a keyword row to an item and then to null,
 * checking that the icon and the text are both cleared.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static com.samsung.android.bixby.assistanthome.ContentStandIns.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.widget.SearchView;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.binding.SearchItemBinding;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailActivity;
import com.samsung.android.bixby.assistanthome.marketplace.main.MarketplaceMainActivity;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.KeywordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void theMarketplacesSearchListsTheCapsulesThatMatchEachKeywordAndOpensOne() throws Exception {
        // Try-with-resources closes the servers when the test ends, even when an assertion fails
        // first.
        try (ContentStandIns servers = ContentStandIns.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // The debug menu's "force marketplace UI" option, which shows the marketplace's search.
            app.getSharedPreferences("default-bixby-prefs", 0).edit().putBoolean("force_marketplace_ui", true).commit();
            // setup() runs the create, start and resume steps, so the options menu exists before
            // clickMenuItem looks for the search item.
            MarketplaceMainActivity market = Robolectric.buildActivity(MarketplaceMainActivity.class,
                    MarketplaceMainActivity.createIntent(app)).setup().get();
            // clickMenuItem returns true only when the item is found and handled; the search
            // screen it starts is then fetched by openStarted.
            assertTrue(shadowOf(market).clickMenuItem(AssistantHomeResources.assi_home_search));
            Activity search = ContentStandIns.openStarted();
            assertTrue(search instanceof SearchActivity);
            // The query is set on the SearchView found in the search window's view tree, not typed
            // key by key.
            SearchView field = ContentStandIns.findView(search.getWindow().getDecorView(), SearchView.class);

            // Typing suggests the capsules whose names hold the text.
            field.setQuery("acme", false);
            // With submit false the query is only typed, not submitted, so both names containing
            // "acme" must show up as suggestions.
            assertTrue(awaitShown(search, "Acme Forecast", "Acme Tunes"));

            // From here each query is submitted, and each following pair of checks makes sure a
            // name from an earlier result is gone, so results replace the list rather than add to
            // it.
            field.setQuery("weather", true);
            assertTrue(awaitShown(search, "Weather"));
            assertFalse(shows(search, "Acme Tunes"));

            field.setQuery("tunes", true);
            assertTrue(awaitShown(search, "Acme Tunes"));
            assertFalse(shows(search, "Weather"));

            field.setQuery("zebra", true);
            // A query that matches no capsule shows the empty-result text in place of rows.
            assertTrue(awaitShown(search, "No results found"));
            assertFalse(shows(search, "Acme Tunes"));

            field.setQuery("forecast", true);
            assertTrue(awaitShown(search, "Acme Forecast"));
            ContentStandIns.tap(search, "Acme Forecast");
            // Idling the main looper lets the tap's queued work run before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent detail = shadowOf(app).getNextStartedActivity();
            // The intent is copied and given the app's package so resolveActivityInfo maps it to a
            // declared activity, whose class must be the detail screen.
            assertEquals(CapsuleDetailActivity.class.getName(), new Intent(detail).setPackage(app.getPackageName())
                    .resolveActivityInfo(app.getPackageManager(), 0).name);
            // The detail screen receives the tapped capsule's id as a string extra.
            assertEquals("acme.forecast", detail.getStringExtra("intent_extra_capsule_id"));

            // Each device filter button reports its own choice.
            for (int button : new int[] {AssistantHomeResources.all_device_button, AssistantHomeResources.this_device_button}) {
                // Clearing the log before each click stops the previous button's log line from
                // satisfying this button's check.
                ShadowLog.clear();
                search.findViewById(button).performClick();
                // The expected label is the clicked button's own string, so a handler that
                // reported the other choice would fail the match.
                String label = search.getString(button == AssistantHomeResources.all_device_button
                        ? StringResources.assi_home_all_devices : StringResources.assi_home_this_device);
                // The space after the label keeps a label that is only the start of a longer event
                // detail from matching.
                assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("eventDetail:" + label + " ")));
            }
        }
    }

    @Test
    public void aKeywordRowWhoseItemIsClearedIsRebound() {
        // The row is inflated with no parent, so its binding is tested without any activity.
        SearchItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                LayoutIds.assi_home_search_auto_complete_item, null, false);
        // Icon and label are taken by child position, index 0 and index 1; reordering the layout's
        // children breaks these casts.
        ImageView icon = (ImageView) ((ViewGroup) row.getRoot()).getChildAt(0);
        TextView label = (TextView) ((ViewGroup) row.getRoot()).getChildAt(1);
        row.setItem(new KeywordItem("acme", "acme", Drawables.assi_home_list_search_ic));
        // executePendingBindings applies the item now instead of waiting for the next frame.
        row.executePendingBindings();
        assertNotNull(icon.getDrawable());
        assertEquals("acme", label.getText().toString());

        // A null item must clear both the icon and the text, not leave the previous keyword
        // showing.
        row.setItem(null);
        row.executePendingBindings();
        assertNull(icon.getDrawable());
        assertEquals("", label.getText().toString());
    }
}
