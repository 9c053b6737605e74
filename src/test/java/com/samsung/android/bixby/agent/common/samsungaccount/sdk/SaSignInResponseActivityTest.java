/*
 * Checks that the activity receiving the sign-in redirect URI finishes itself at once. It forwards
 * the result to SaSignInActivity under a fixed action, copying the code and state query parameters
 * into extras named auth_code and state.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaSignInResponseActivityTest {

    @Test
    public void theSignInRedirectIsHandedBackToTheSignInScreenWithItsCode() {
        // create() alone runs onCreate, and that is enough for the redirect to be handled and
        // forwarded. The URI also carries api_server_url, but no extra for it is asserted.
        SaSignInResponseActivity response = Robolectric.buildActivity(SaSignInResponseActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sasdk://saccount.auth.com.samsung.android.bixby.agent/signIn"
                        + "?code=c-1&state=s-1&api_server_url=api.example"))).create().get();

        assertTrue(response.isFinishing());
        Intent forwarded = shadowOf(response).getNextStartedActivity();
        assertEquals(SaSignInActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("com.samsung.android.bixby.common.SAMSUNGACCOUNT_SIGNIN_RESULT", forwarded.getAction());
        assertEquals("c-1", forwarded.getStringExtra("auth_code"));
        assertEquals("s-1", forwarded.getStringExtra("state"));
    }
}
