/*
 * Starts ThirdPartyDisclaimerActivity with a partner client id and a "uri" extra, then follows,
 * through Robolectric's shadow, the activities it starts for result. With an id, it first opens
 * the account view in disclaimer mode with request 2000. An agreeing result is expected to lead to
 * request 3000 for the same client, and an id_token result to request 1000 for the partner link
 * carrying that token. An empty id, or a refused disclaimer, is expected to start nothing more and
 * finish the screen, the refusal with RESULT_CANCELED.
 */
package com.sybebex.app.signin.sasdk.disclaimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyDisclaimerActivityTest {

    /**
     * Only create() runs, so onCreate alone decides what has been started when each test looks.
     */
    private static ThirdPartyDisclaimerActivity start(String clientId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ThirdPartyDisclaimerActivity.class)
                .putExtra("partner_client_id", clientId)
                .putExtra("uri", "partner://link");
        return Robolectric.buildActivity(ThirdPartyDisclaimerActivity.class, intent).create().get();
    }

    @Test
    public void partnerLinkingOpensTheAccountDisclaimerForThePartner() {
        ThirdPartyDisclaimerActivity activity = start("partner-1");

        // Each call takes the next recorded request off the shadow's queue, in order, and gives
        // null once none is left.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2000, started.requestCode);
        assertEquals("com.sybebex.app.signin.AccountView", started.intent.getComponent().getClassName());
        assertEquals("partner-1", started.intent.getStringExtra("client_id"));
        assertEquals("AGREE_TO_DISCLAIMER", started.intent.getStringExtra("account_mode"));
    }

    @Test
    public void withoutAClientIdNothingStartsAndTheScreenCloses() {
        ThirdPartyDisclaimerActivity activity = start("");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreedDisclaimerFetchesAnIdTokenAndHandsItToThePartnerLink() {
        ThirdPartyDisclaimerActivity activity = start("partner-1");
        ShadowActivity shadow = shadowOf(activity);
        Intent disclaimer = shadow.getNextStartedActivityForResult().intent;

        // receiveResult matches the given intent to the request code it was started with, so it
        // must be the intent just taken from the queue.
        shadow.receiveResult(disclaimer, Activity.RESULT_OK, new Intent().putExtra("is_agree_to_disclaimer", true));
        ShadowActivity.IntentForResult authCode = shadow.getNextStartedActivityForResult();
        assertEquals(3000, authCode.requestCode);
        assertEquals("partner-1", authCode.intent.getStringExtra("client_id"));

        shadow.receiveResult(authCode.intent, Activity.RESULT_OK, new Intent().putExtra("id_token", "token-1"));
        ShadowActivity.IntentForResult partner = shadow.getNextStartedActivityForResult();
        assertEquals(1000, partner.requestCode);
        // The link's data is the "uri" extra from the starting intent, and its id_token comes from
        // the 3000 result.
        assertEquals("partner://link", partner.intent.getDataString());
        assertEquals("token-1", partner.intent.getStringExtra("id_token"));
    }

    @Test
    public void refusedDisclaimerCancelsTheLinking() {
        ThirdPartyDisclaimerActivity activity = start("partner-1");
        ShadowActivity shadow = shadowOf(activity);

        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("is_agree_to_disclaimer", false));

        // Null shows no auth request followed the refusal.
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }
}
