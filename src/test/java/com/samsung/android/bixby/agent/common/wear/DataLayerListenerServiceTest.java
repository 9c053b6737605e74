/*
 * Delivers a wearable message straight to DataLayerListenerService's onMessageReceived. An
 * onboardingFinished POST whose JSON body says false must make the phone start the provision
 * activity.
 */
package com.samsung.android.bixby.agent.common.wear;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.samsung.android.bixby.agent.common.ContextHolder;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerListenerServiceTest {

    @Test
    public void aWatchThatHasNotFinishedOnboardingStartsProvisioningOnThePhone() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // buildService().create() runs onCreate, so the service is ready before the message is
        // handed to it.
        DataLayerListenerService service = Robolectric.buildService(DataLayerListenerService.class).create().get();

        // The MessageEvent is implemented inline with a path, a UTF-8 JSON payload and a source
        // node id, so no wearable connection is involved.
        service.onMessageReceived(new MessageEvent() {
            @Override public int getRequestId() { return 1; }
            @Override public String getPath() { return "/bixby/bixbyvoice/onboardingFinished/POST"; }
            @Override public byte[] getData() { return "{\"onboardingFinished\":false}".getBytes(StandardCharsets.UTF_8); }
            @Override public String getSourceNodeId() { return "watch-1"; }
        });

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.samsung.android.bixby.onboarding.action.START_PROVISION", started.getAction());
    }
}
