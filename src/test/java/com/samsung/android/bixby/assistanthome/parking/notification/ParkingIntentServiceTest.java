/*
 * Calls ParkingIntentService.onHandleIntent directly with the save-parking action and a latitude
 * and longitude, then picks out the broadcast carrying the show-conversation action and checks
 * that its request string names the parking reminder with both coordinates.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParkingIntentServiceTest {

    @Test
    public void tappingTheDrivingSuggestionAsksForAParkingReminderAtThatSpot() {
        Application app = RuntimeEnvironment.getApplication();
        // ContextHolder gets the application before the service is built, so code reading it finds
        // a context.
        ContextHolder.setContext(app);
        ParkingIntentService service = Robolectric.buildService(ParkingIntentService.class).create().get();

        service.onHandleIntent(new Intent("com.samsung.android.bixby.intent.action.SAVE_PARKING_BY_DRIVING")
                .putExtra("latitude", 37.5).putExtra("longitude", 127.25));

        // findFirst().get() throws NoSuchElementException when no broadcast with that action was
        // sent.
        Intent conversation = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW".equals(i.getAction()))
                .findFirst().get();
        String request = conversation.getStringExtra("action_request_value");
        // The request string is the failure message, so a mismatch shows what was actually sent.
        assertTrue(request, request.contains("CreateParkingLocationReminder")
                && request.contains("viv.geo.Latitude(37.5)") && request.contains("viv.geo.Longitude(127.25)"));
    }
}
