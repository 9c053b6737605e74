/*
 * Builds the provisioning body three times from the same agreed country and push token: once with
 * push type fcm, once with spp, and once with a null context. The push type picks which of
 * fcmToken and sppRegId carries the token, while the other holds an empty string. The capabilities
 * list keeps a fixed order, and with no context the token fields are absent and the list is one
 * shorter.
 */
package com.samsung.android.bixby.agent.data.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The provisioning request names the push token by its push service and lists the client's capabilities. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionRequestBuilderTest {

    @Test
    public void thePushTokenGoesUnderItsServiceAndCapabilitiesKeepTheirOrder() {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // The agreed country becomes the body's bixbyCountryCode.
        ProvisionDataManager.setAgreedCountryCode("KR");
        // SmpPrefs is a process-wide singleton: what this test sets is put back for the tests after it.
        SmpPrefs prefs = SmpPrefs.getInstance(app);
        // The current pid and ptype are read before anything changes, so the finally block can
        // restore them.
        String pid = prefs.getPid();
        String ptype = prefs.getPtype();
        try {
            // The same token serves both push types, so only ptype decides which field holds it.
            SmpPrefs.getInstance(app).setPid("token-1");

            SmpPrefs.getInstance(app).setPtype("fcm");
            // With ptype fcm the token goes to fcmToken and sppRegId is an empty string.
            JsonObject fcmBody = ProvisionRequestBuilder.buildProvisionBody(app);
            assertEquals("KR", fcmBody.get("bixbyCountryCode").getAsString());
            assertEquals("token-1", fcmBody.get("fcmToken").getAsString());
            assertEquals("", fcmBody.get("sppRegId").getAsString());
            JsonArray capabilities = fcmBody.getAsJsonArray("capabilities");
            // There are three entries in a fixed order; only the prefix of the second is checked,
            // not the JSON text after "OnDeviceTestingSupported:{".
            assertEquals(3, capabilities.size());
            assertEquals("QuickCommandSupported", capabilities.get(0).getAsString());
            assertTrue(capabilities.get(1).getAsString().startsWith("OnDeviceTestingSupported:{"));
            assertEquals("DeviceSubtypeSupported", capabilities.get(2).getAsString());

            // Switching ptype to spp swaps the fields: the token moves to sppRegId and fcmToken
            // becomes empty.
            SmpPrefs.getInstance(app).setPtype("spp");
            JsonObject sppBody = ProvisionRequestBuilder.buildProvisionBody(app);
            assertEquals("", sppBody.get("fcmToken").getAsString());
            assertEquals("token-1", sppBody.get("sppRegId").getAsString());

            // With no context the body has no fcmToken key at all and only two capabilities; which
            // two is not checked.
            JsonObject noContextBody = ProvisionRequestBuilder.buildProvisionBody(null);
            assertFalse(noContextBody.has("fcmToken"));
            assertEquals(2, noContextBody.getAsJsonArray("capabilities").size());
        } finally {
            prefs.setPid(pid);
            prefs.setPtype(ptype);
        }
    }
}
