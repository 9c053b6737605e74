package com.samsung.android.bixby.assistanthome.tutorial;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.devicespecific.items.LinkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialListActivityTest {

    @Test
    public void theDevicePagesHowToUseListsTheTutorialsWhichOpenTheirPage() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            LinkType.HOW_TO_USE.createAction("service-1").accept(RuntimeEnvironment.getApplication());
            Activity tutorials = ContentStandIns.openStarted();
            assertTrue(awaitShown(tutorials, "Basics", "Ask about the weather", "Say a city to hear its forecast."));

            // The tutorial's card, after its group's header.
            RecyclerView list = ContentStandIns.findView(tutorials.getWindow().getDecorView(), RecyclerView.class);
            assertTrue(ContentStandIns.shows(tutorials, "Say a city to hear its forecast."));
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Activity detail = ContentStandIns.openStarted();
            assertTrue(awaitShown(detail, "Basics"));
            WebView page = ContentStandIns.findView(detail.getWindow().getDecorView(), WebView.class);
            assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(servers.contentUrl + "/tutorials/1"));
        }
    }
}
