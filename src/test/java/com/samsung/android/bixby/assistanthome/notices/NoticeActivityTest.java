package com.samsung.android.bixby.assistanthome.notices;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.assistanthome.ContentStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The notice fetch is dropped within 1.5 s of the one before it (the throttle keeps its call times for the
 * process), and the home screens of other tests ask for notices too, so this runs in a class loader of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.notices")
public class NoticeActivityTest {

    @Test
    public void theNoticesListTheServersNoticeWhichOpensItsPage() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            RuntimeEnvironment.getApplication().startActivity(new Intent("com.samsung.android.bixby.assistanthome.NOTICES").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Activity notices = ContentStandIns.openStarted();
            assertTrue(awaitShown(notices, "Service update"));

            ContentStandIns.tap(notices, "Service update");
            Activity detail = ContentStandIns.openStarted();
            assertTrue(awaitShown(detail, "Service update"));
            WebView page = ContentStandIns.findView(detail.getWindow().getDecorView(), WebView.class);
            assertEquals(servers.contentUrl + "/notices/1", shadowOf(page).getLastLoadedUrl());
        }
    }

    /** A notice the list has stored opens from the store, though the server no longer lists it. */
    @Test
    public void aListedNoticeOpensFromTheStoreOnceTheServerDropsIt() throws Exception {
        JsonObject[] catalogue = new JsonObject[1];
        try (ContentStandIns servers = ContentStandIns.start(data -> catalogue[0] = data)) {
            RuntimeEnvironment.getApplication().startActivity(new Intent("com.samsung.android.bixby.assistanthome.NOTICES").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Activity notices = ContentStandIns.openStarted();
            assertTrue(awaitShown(notices, "Service update"));

            catalogue[0].add("notices", new JsonArray());
            ContentStandIns.tap(notices, "Service update");
            Activity detail = ContentStandIns.openStarted();
            assertTrue(awaitShown(detail, "Service update"));
        }
    }
}
