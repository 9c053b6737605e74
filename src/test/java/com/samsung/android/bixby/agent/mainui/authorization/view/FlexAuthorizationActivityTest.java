/*
 * Drives an authorization prompt from AuthorizationEventHandler into FlexAuthorizationActivity and
 * checks how the prompt screen ends. Each test builds an AuthorizationEvent with a URL and a
 * provider name, gives it a 10-second conversation timeout, and lets the handler start the
 * activity. It then builds that activity from the started intent. The first test closes the screen
 * with a local broadcast; the second allows overlay drawing and lets the main looper's clock run
 * past the timeout.
 */
package com.samsung.android.bixby.agent.mainui.authorization.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.mainui.view.authorization.AuthorizationEventHandler;
import com.tellerix.protos.viv.AuthorizationPrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlexAuthorizationActivityTest {

    @Test
    public void anOAuthPromptShowsItsTappablePromptAndTheCloseEventEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        AuthorizationEvent event = new AuthorizationEvent(
                AuthorizationPrompt.newBuilder().setUrl("https://auth.example/authorize").setProviderName("Music").build());
        // UiStateController pairs each prompt with the response's conversation timeout.
        event.setConversationTimeout(10);
        // The intent the handler starts, read back from the shadow application, is what carries
        // the prompt into the screen built below.
        new AuthorizationEventHandler(app).handleAuthorizationEvent(event);
        Intent started = shadowOf(app).getNextStartedActivity();

        FlexAuthorizationActivity prompt = Robolectric.buildActivity(FlexAuthorizationActivity.class, started).setup().get();

        assertFalse(prompt.isFinishing());
        // An enabled message view with text is the tappable prompt, and the hidden progress bar
        // shows the screen is not still loading.
        assertTrue(prompt.binding.messageView.isEnabled());
        assertTrue(prompt.binding.messageView.getText().length() > 0);
        assertEquals(View.GONE, prompt.progressBar.getVisibility());

        // Delivered synchronously, so isFinishing reflects the close event at once.
        LocalBroadcastManager.getInstance(prompt).sendBroadcastSync(new Intent("close_flexible_activity"));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void aPromptOfAnAppThatMayDrawOverOtherAppsClosesAfterItsOwnTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Set on the shadow settings before the event is handled, so both the handler and the
        // screen see that the app may draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        AuthorizationEvent event = new AuthorizationEvent(
                AuthorizationPrompt.newBuilder().setUrl("https://auth.example/authorize").setProviderName("Music").build());
        event.setConversationTimeout(10);
        new AuthorizationEventHandler(app).handleAuthorizationEvent(event);
        FlexAuthorizationActivity prompt = Robolectric.buildActivity(FlexAuthorizationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // Advances the main looper's clock by the full 10 seconds set on the event and runs any
        // delayed message due by then; the finishing screen shows it acted on the timeout itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(prompt.isFinishing());
    }
}
