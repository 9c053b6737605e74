/*
 * Tests the report flow that starts from a capsule's detail screen. Both tests set the forced
 * marketplace UI preference, open the detail for acme.tunes, and pick its report menu item. The
 * first test chooses "Other", moves on to the text step, and sends the report once text is
 * entered. It then reads back, from the content server, the reports that server kept. The second
 * test recreates the report screen as a rotation would and checks that its types are still
 * offered.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report;

import static com.samsung.android.bixby.assistanthome.ContentStandIns.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.CapsuleDetailActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void aCapsulesReportIsSentOnlyOnceItsTextIsFilledIn() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Application app = RuntimeEnvironment.getApplication();
            // The debug menu's "force marketplace UI" option, which offers the capsule's report.
            app.getSharedPreferences("default-bixby-prefs", 0).edit().putBoolean("force_marketplace_ui", true).commit();
            Intent open = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL")
                    .setPackage(app.getPackageName()).putExtra("intent_extra_capsule_id", "acme.tunes");
            Activity detail = Robolectric.buildActivity(CapsuleDetailActivity.class, open).setup().get();
            // Runs the tasks queued on the main looper during setup before the menu item is
            // clicked.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(shadowOf(detail).clickMenuItem(AssistantHomeResources.assi_home_capsule_detail_report_menu));
            Activity report = ContentStandIns.openStarted();
            assertTrue(report instanceof ReportActivity);
            Button next = report.findViewById(AssistantHomeResources.assi_home_report_next);
            // Next starts disabled; it turns on only after a report type is picked.
            assertFalse(next.isEnabled());
            RadioGroup types = report.findViewById(AssistantHomeResources.assi_home_report_radio_group);
            // Scans every child of the group, skips any that is not a RadioButton, and clicks the
            // one whose text is exactly "Other".
            for (int i = 0; i < types.getChildCount(); i++) {
                if (types.getChildAt(i) instanceof RadioButton && "Other".equals(((RadioButton) types.getChildAt(i)).getText().toString())) {
                    types.getChildAt(i).performClick();
                }
            }
            assertTrue(next.isEnabled());
            ContentStandIns.tap(report, "Next");

            // The text is required: send stays off while it is empty.
            EditText text = report.findViewById(AssistantHomeResources.assi_home_report_simple_edit_text);
            // The same button reference now reads "Send", so the text step reuses the button and
            // relabels it.
            assertEquals("Send", next.getText().toString());
            assertFalse(next.isEnabled());
            text.setText("It plays ads between songs");
            assertTrue(next.isEnabled());
            next.performClick();
            // Polls for up to 100 rounds of 50 ms, about 5 seconds. Each round idles the main
            // looper so callbacks posted after the send can run and finish the screen. The loop
            // stops as soon as isFinishing is true.
            for (int i = 0; i < 100 && !report.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(report.isFinishing());

            // Exactly one kept entry shows the report was posted once, under this capsule's report
            // path.
            JsonArray kept = kept(servers.contentUrl + "/companion/v1/capsule/acme.tunes/report");
            assertEquals(1, kept.size());
            JsonObject sent = kept.get(0).getAsJsonObject();
            // The "Other" radio choice must arrive at the server as type "OTHER", with the entered
            // text as its content.
            assertEquals("OTHER", sent.get("type").getAsString());
            assertEquals("It plays ads between songs", sent.get("content").getAsString());
        }
    }

    @Test
    public void theReportScreenRecreatedByARotationStillOffersItsTypes() throws Exception {
        try (ContentStandIns servers = ContentStandIns.start()) {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("default-bixby-prefs", 0).edit().putBoolean("force_marketplace_ui", true).commit();
            Intent open = new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_DETAIL")
                    .setPackage(app.getPackageName()).putExtra("intent_extra_capsule_id", "acme.tunes");
            Activity detail = Robolectric.buildActivity(CapsuleDetailActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(detail).clickMenuItem(AssistantHomeResources.assi_home_capsule_detail_report_menu));
            // Idling here lets the menu click's start request be recorded before it is read below.
            shadowOf(Looper.getMainLooper()).idle();

            // The host recreates the screen on a rotation, handing it its saved state.
            Activity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(app).getNextStartedActivity())
                    .setup().recreate().get();
            shadowOf(Looper.getMainLooper()).idle();

            // "Other" must show again, proving the report types survive recreation.
            assertTrue(awaitShown(report, "Other"));
        }
    }

    /**
     * Fetches the URL, decodes the body as UTF-8 JSON and returns the detail object's reportList
     * array. The stream is closed by try-with-resources.
     */
    private static JsonArray kept(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("detail").getAsJsonArray("reportList");
        }
    }
}
