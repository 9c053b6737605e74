package com.samsung.android.bixby.assistanthome.tutorial;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.devicespecific.DeviceSpecificActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialListActivityTest {

    @Test
    public void theDevicePagesHowToUseListsTheTutorialsWhichOpenTheirPage() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            // This device's page, as its deep link opens it, and its "How to use" link.
            Activity device = Robolectric.buildActivity(DeviceSpecificActivity.class,
                    new Intent("com.samsung.android.bixby.assistanthome.DEVICE_SPECIFIC").putExtra("service_id", "service-1"))
                    .setup().get();
            String link = device.getString(StringResources.assi_home_menu_tutorials);
            assertTrue(awaitShown(device, link));
            ContentStandIns.tap(device, link);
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
