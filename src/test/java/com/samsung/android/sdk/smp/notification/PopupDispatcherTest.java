/*
 * Builds the Bundle that a popup message carries, then hands it to the notification handler chosen
 * by the string "2". The handler starts PopupService, and Robolectric only records that start, so
 * the test starts the service with the recorded intent. The newest view in the window manager is
 * then checked for the body text, the main image and the first button. Clicking the button must
 * broadcast MARKETING_CLICK with the message id and the first button's link bundle.
 */
package com.samsung.android.sdk.smp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sdk.smp.PopupService;
import com.samsung.android.sdk.smp.ResourceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * A marketing popup that the push SDK displays: its window shows what the message holds. The SDK
 * keeps its preferences (the notification channel it made) for the process, so this runs in a
 * class loader of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.sdk.smp.notification")
public class PopupDispatcherTest {

    @Test
    public void anImageAndTextPopupShowsItsImageTextAndButtonAndTheButtonReportsTheClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getFilesDir(), "main.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The popup message as MarketingMessage.display hands it on: its data and its content.
        Bundle popup = new Bundle();
        // The message id "m-1" returns in the click broadcast's "mid" extra.
        popup.putString("mid", "m-1");
        popup.putInt("displayid", 7);
        popup.putInt("channel_type", 2);
        popup.putInt("template_type", 3);
        popup.putBoolean("disturb", true);
        popup.putBoolean("close_visible", true);
        popup.putBoolean("bottom_visible", true);
        popup.putCharSequence("body_text", "Try the new timer");
        popup.putString("img_main", image.getPath());
        popup.putString("btn1_text", "Open");
        Bundle link = new Bundle();
        link.putString("link", "app://timer");
        // The first button's link is a nested bundle under "btn1_link0" and comes back under
        // "click_link0" in the click broadcast.
        popup.putBundle("btn1_link0", link);

        // Earlier starts are cleared so the next line reads the service that show starts.
        shadowOf(app).clearStartedServices();
        NotificationHandler.createForType("2").show(app, popup, new DisplayResultHandler("m-1", 60000L, true));
        // The result handler is given the same message id, 60000 ms and true.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PopupService.class.getName(), start.getComponent().getClassName());
        // Robolectric records startService instead of running it, so the service is built with
        // that intent and given start id 1 here.
        Robolectric.buildService(PopupService.class, start).create().startCommand(0, 1);
        // Runs the view work the service posted before the window is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
        // The last view added is taken as the popup, since other windows may have been added
        // earlier.
        View window = windows.get(windows.size() - 1);
        assertEquals("Try the new timer", ((TextView) window.findViewById(ResourceIds.ppmt_pop_body_message)).getText().toString());
        assertNotNull(((ImageView) window.findViewById(ResourceIds.ppmt_pop_main_image)).getDrawable());
        View button = window.findViewById(ResourceIds.ppmt_pop_button1);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Open", ((TextView) window.findViewById(ResourceIds.ppmt_pop_button1_text)).getText().toString());

        button.performClick();
        Intent click = null;
        // The loop keeps the last MARKETING_CLICK sent, so a later broadcast replaces an earlier
        // one.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.samsung.android.sdk.smp.MARKETING_CLICK".equals(sent.getAction())) {
                click = sent;
            }
        }
        assertNotNull(click);
        assertEquals("m-1", click.getStringExtra("mid"));
        assertEquals("app://timer", click.<Bundle>getParcelableExtra("click_link0").getString("link"));
        // With close_visible set, the close button is shown, and it still is after the button
        // click.
        assertTrue(window.findViewById(ResourceIds.ppmt_pop_close_btn).isShown());
    }
}
