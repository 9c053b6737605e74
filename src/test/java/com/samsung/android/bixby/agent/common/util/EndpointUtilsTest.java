/*
 * Checks endpoint resolution from two sources: a provisioned JSON list of server names and URLs,
 * and per-farm debug preference sets. The lookup names deviceCog and marketPlace are matched to
 * the provisioned entries "Device cog" and "marketplace". The empty farm name always uses the
 * provisioned URL.
 */
package com.samsung.android.bixby.agent.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A debug server farm ("name@url" entries) overrides the provisioned server addresses. */
@RunWith(RobolectricTestRunner.class)
public class EndpointUtilsTest {

    @Test
    public void aFarmEntryWinsAndOtherServersFallBackToTheProvisionedUrl() {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setServerUrl("[{\"serverName\":\"Device cog\",\"url\":\"https://cog.example.com\"},"
                + "{\"serverName\":\"marketplace\",\"url\":\"https://market.example.com\"}]");
        app.getSharedPreferences("debug_endpoints", Context.MODE_PRIVATE).edit()
                .putStringSet("stage", Set.of("deviceCog@https://stg-cog.example.com", "renderer"))
                .commit();

        // The stage farm has a deviceCog entry with a URL, so that URL replaces the provisioned
        // one.
        assertEquals("https://stg-cog.example.com", EndpointUtils.getEndpoint("stage", "deviceCog"));
        assertEquals("https://market.example.com", EndpointUtils.getEndpoint("stage", "marketPlace"));
        assertEquals("https://cog.example.com", EndpointUtils.getEndpoint("", "deviceCog"));
        // findEndpointUrl returns null both for a farm entry with no "@url" part and for a farm
        // that has no preference set.
        assertNull(EndpointUtils.findEndpointUrl("stage", "renderer"));
        assertNull(EndpointUtils.findEndpointUrl("prod", "deviceCog"));

        // Only the stage entry that has a URL shows up as "farm:url"; the bare renderer entry is
        // left out, and the fixed local and edit items follow.
        assertEquals(List.of("stage:https://stg-cog.example.com", "local:http://localhost", "edit"),
                EndpointUtils.getDebugEndpointList());
    }
}
