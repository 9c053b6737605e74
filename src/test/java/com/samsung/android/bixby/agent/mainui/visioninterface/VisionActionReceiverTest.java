/*
 * Sends the save-parking-location broadcast with a text template, extracted text that contains
 * quotes, and no location. It then polls the recorded broadcasts for the show-conversation
 * broadcast and checks the request text it carries.
 */
package com.samsung.android.bixby.agent.mainui.visioninterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisionActionReceiverTest {

    @Test
    public void aSavedParkingSpotBecomesAConversationWithoutTheMissingLocation() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        // The template has two brace groups: one filled from ExtractedText, and one that needs
        // Longitude and Latitude, which this intent never supplies.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.agent.intent.action.SAVE_PARKING_LOCATION")
                .setPackage(app.getPackageName())
                .putExtra("IntentString", "Parking saved {[[ExtractedText]]} {at [[Longitude]],[[Latitude]]}")
                .putExtra("ExtractedText", "B2 \"blue\"")
                .putExtra("StatusCode", 0));
        // Idling delivers the broadcast to the receiver registered in this app.
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver waits up to five seconds for a location that the host never gives.
        Optional<Intent> shown = Optional.empty();
        // Checks every 50 ms for up to 20 seconds, well past the receiver's five-second wait,
        // stopping at the first sent broadcast with the show-conversation action.
        for (int waited = 0; !shown.isPresent() && waited < 20000; waited += 50, Thread.sleep(50)) {
            shown = shadowOf(app).getBroadcastIntents().stream()
                    .filter(i -> "com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW".equals(i.getAction()))
                    .findFirst();
        }
        // Each quote gains a backslash, the filled group keeps its braces with a space before the
        // closing one, and the location group is dropped, leaving the separating space and a
        // trailing newline.
        assertEquals("Parking saved {B2 \\\"blue\\\" } \n", shown.get().getStringExtra("action_request_value"));
    }
}
