/*
 * Drives the tutorial list from three entry points: the device page's "How to use" link, a direct
 * intent, and the public deep link. Each runs against local content servers from ContentStandIns,
 * which close at the end of the try block. ContentStandIns.start can take a callback that edits
 * the catalogue JSON before it is served, which lets one test add a second tutorial and another
 * empty the list. Tapping a card opens a detail screen whose WebView URL must begin with
 * servers.contentUrl followed by that tutorial's path.
 */
package com.samsung.android.bixby.assistanthome.tutorial;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.deeplink.DeepLinkPublicActivity;
import com.samsung.android.bixby.assistanthome.devicespecific.DeviceSpecificActivity;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialListActivityTest {

    @Test
    public void theDevicePagesHowToUseListsTheTutorialsWhichOpenTheirPage() throws Exception {
        // Try-with-resources stops the servers even when an assertion fails midway.
        try (ContentStandIns servers = ContentStandIns.start()) {
            // This device's page, as its deep link opens it, and its "How to use" link.
            Activity device = Robolectric.buildActivity(DeviceSpecificActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.DEVICE_SPECIFIC").putExtra("service_id", "service-1"))
                    .setup().get();
            // The link text is read from the app's resources, so the tap still finds it when the
            // string changes.
            String link = device.getString(StringResources.assi_home_menu_tutorials);
            assertTrue(awaitShown(device, link));
            ContentStandIns.tap(device, link);
            // The tap only asks for a screen to start; openStarted builds that requested screen so
            // the test can inspect it.
            Activity tutorials = ContentStandIns.openStarted();
            assertTrue(awaitShown(tutorials, "Basics", "Ask about the weather", "Say a city to hear its forecast."));

            // The tutorial's card, after its group's header.
            RecyclerView list = ContentStandIns.findView(tutorials.getWindow().getDecorView(), RecyclerView.class);
            assertTrue(ContentStandIns.shows(tutorials, "Say a city to hear its forecast."));
            // Adapter position 1, not 0: position 0 holds the "Basics" group header, and the first
            // tutorial card follows it.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Activity detail = ContentStandIns.openStarted();
            assertTrue(awaitShown(detail, "Basics"));
            WebView page = ContentStandIns.findView(detail.getWindow().getDecorView(), WebView.class);
            // startsWith leaves room for anything the screen appends after the tutorial path, such
            // as query parameters.
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(servers.contentUrl + "/tutorials/1"));
        }
    }

    @Test
    public void eachOpenedTutorialLoadsItsOwnPage() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start(catalogue -> {
            // deepCopy keeps the second entry from sharing a JsonObject with the first, so the
            // property changes below leave the first tutorial untouched.
            JsonObject second = catalogue.getAsJsonArray("tutorials").get(0).getAsJsonObject().deepCopy();
            // The id "tutorial-2" must keep its nine-character "tutorial-" prefix: the check below
            // strips it with substring(9) to get "2", matching "/tutorials/2".
            second.addProperty("id", "tutorial-2");
            second.addProperty("title", "Set a timer");
            second.addProperty("detailUrl", "/tutorials/2");
            catalogue.getAsJsonArray("tutorials").add(second);
        })) {
            Activity tutorials = Robolectric.buildActivity(TutorialListActivity.class,
                    new Intent().putExtra("target_device_service_id", "service-1")).setup().get();
            assertTrue(awaitShown(tutorials, "Ask about the weather", "Set a timer"));

            // Both cards tapped in turn: each screen started loads the page of its own tutorial.
            RecyclerView list = ContentStandIns.findView(tutorials.getWindow().getDecorView(), RecyclerView.class);
            // Both cards are tapped before any detail screen is opened, so two start requests are
            // queued.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            // Each queued screen is matched by the id in its own intent, not by its position in
            // the queue, so the check holds whichever order the screens start in.
            for (int i = 0; i < 2; i++) {
                Activity detail = ContentStandIns.openStarted();
                String id = detail.getIntent().getStringExtra("assistanthome_tutorial_id_key");
                WebView page = ContentStandIns.findView(detail.getWindow().getDecorView(), WebView.class);
                assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(servers.contentUrl + "/tutorials/" + id.substring(9)));
            }
        }
    }

    @Test
    public void withNoTutorialsOnTheServerTheListShowsItsEmptyState() throws Exception {
        // JsonObject.add replaces the existing "tutorials" array with an empty one.
        try (ContentStandIns servers = ContentStandIns.start(catalogue -> catalogue.add("tutorials", new JsonArray()))) {
            // The public "How to use" link, as another app opens it.
            Robolectric.buildActivity(DeepLinkPublicActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("bixbyvoice://com.samsung.android.bixby.agent/HowToUseBixby"))).create();
            // The deep link screen only forwards; the tutorial list is the screen it started.
            Activity tutorials = ContentStandIns.openStarted();

            // Until the load has finished (its progress bar gone), and a moment more.
            View screen = tutorials.getWindow().getDecorView();
            ProgressBar progress = ContentStandIns.findView(screen, ProgressBar.class);
            // Each pass sleeps 50 ms of real time so background loads can answer, then runs 100 ms
            // of main-looper time. The counter after counts consecutive passes with the progress
            // bar hidden, and returns to 0 whenever the bar shows again. The loop ends after five
            // such passes or 100 passes in all; for example, a bar hidden from pass 3 onward ends
            // the loop after pass 7.
            for (int i = 0, after = 0; i < 100 && after < 5; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                after = progress.isShown() ? 0 : after + 1;
            }
            // The empty-state container must show, and the list must be hidden beside it.
            assertTrue(ContentStandIns.findView(screen, AssiHomeNoItemContainer.class).isShown());
            assertFalse(ContentStandIns.findView(screen, RecyclerView.class).isShown());
        }
    }
}
